/*
 * Wraps the activity_feed_back layout, exposing its eight child views as typed final fields:
 * EditView and EditText inputs, a FlexboxLayout, a HeadView, an ImageView and a TextView. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up the ids one by one
 * and only constructs the binding once all eight are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first absent id, so every field of a
 * returned binding is non-null.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EditView;
import com.jaldatia.enerview.view.HeadView;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * et_email resolves to an EditView, while et_issue_content and et_issue_title are plain
   * EditText. The et_ prefix alone does not tell which type a field has.
   */
  @NonNull
  public final EditView etEmail;

  @NonNull
  public final EditText etIssueContent;

  @NonNull
  public final EditText etIssueTitle;

  @NonNull
  public final EditView evPhone;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Called only by bind with views it has already null-checked, so each field is set exactly once
   * to a non-null view.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull EditView etEmail,
      @NonNull EditText etIssueContent, @NonNull EditText etIssueTitle, @NonNull EditView evPhone,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull HeadView header, @NonNull ImageView imgTips,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etIssueContent = etIssueContent;
    this.etIssueTitle = etIssueTitle;
    this.evPhone = evPhone;
    this.flexBoxLayout = flexBoxLayout;
    this.header = header;
    this.imgTips = imgTips;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned unplaced, and the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root fitting layout params
    // without attaching it. The addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // When several ids are absent, only the first in this order is reported. For example, if
    // ev_phone and tv_submit are both missing, the message names ev_phone.
    missingId: {
      id = R.id.et_email;
      EditView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_issue_content;
      // The generic lookup casts to EditText on assignment, so a view with this id of an unrelated
      // class throws ClassCastException here.
      EditText etIssueContent = ViewBindings.findChildViewById(rootView, id);
      if (etIssueContent == null) {
        break missingId;
      }

      id = R.id.et_issue_title;
      EditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.ev_phone;
      EditView evPhone = ViewBindings.findChildViewById(rootView, id);
      if (evPhone == null) {
        break missingId;
      }

      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the root element of activity_feed_back to be a RelativeLayout; any other
      // root type throws ClassCastException.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, etEmail, etIssueContent,
          etIssueTitle, evPhone, flexBoxLayout, header, imgTips, tvSubmit);
    }
    // id holds the failed lookup's value, which getResourceName turns into a form such as
    // com.jaldatia.enerview:id/img_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
