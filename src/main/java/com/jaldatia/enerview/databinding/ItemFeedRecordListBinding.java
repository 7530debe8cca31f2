/*
 * Binds the item_feed_record_list layout. inflate builds the views, and bind resolves eight child
 * views by id and stores them with the LinearLayout root in final fields. Lookups run in a fixed
 * order and stop at the first absent id, whose resource name becomes the message of a
 * NullPointerException. A caller either gets a binding with every field set or no binding at all.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemFeedRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txtIssueContact;

  @NonNull
  public final TextView txtIssueContent;

  @NonNull
  public final TextView txtIssueType;

  @NonNull
  public final TextView txtSolvedContent;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  private ItemFeedRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearImg, @NonNull LinearLayout llContent,
      @NonNull TextView txtIssueContact, @NonNull TextView txtIssueContent,
      @NonNull TextView txtIssueType, @NonNull TextView txtSolvedContent,
      @NonNull TextView txtStatus, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.linearImg = linearImg;
    this.llContent = llContent;
    this.txtIssueContact = txtIssueContact;
    this.txtIssueContent = txtIssueContent;
    this.txtIssueType = txtIssueType;
    this.txtSolvedContent = txtSolvedContent;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent type; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_feed_record_list, parent, false);
    // When attachToParent is true, a null parent fails at addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.linear_img;
      LinearLayout linearImg = ViewBindings.findChildViewById(rootView, id);
      if (linearImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txt_issue_contact;
      TextView txtIssueContact = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueContact == null) {
        break missingId;
      }

      id = R.id.txt_issue_content;
      TextView txtIssueContent = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueContent == null) {
        break missingId;
      }

      id = R.id.txt_issue_type;
      TextView txtIssueType = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueType == null) {
        break missingId;
      }

      id = R.id.txt_solved_content;
      TextView txtSolvedContent = ViewBindings.findChildViewById(rootView, id);
      if (txtSolvedContent == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed; the root is cast to LinearLayout
      // here.
      return new ItemFeedRecordListBinding((LinearLayout) rootView, linearImg, llContent,
          txtIssueContact, txtIssueContent, txtIssueType, txtSolvedContent, txtStatus, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
