/*
 * Inflates the activity_message_detail layout and binds its LinearLayout root to a HeadView header
 * and three TextViews for content, time and title. bind looks up the four IDs in the order header,
 * txt_content, txt_time, txt_title. It throws a NullPointerException with the resource name of the
 * first missing one, so only a full set reaches the private constructor.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;

/**
 * A view binding for the activity_message_detail layout
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final HeadView header;

  @androidx.annotation.NonNull
  public final TextView txtContent;

  @androidx.annotation.NonNull
  public final TextView txtTime;

  @androidx.annotation.NonNull
  public final TextView txtTitle;

  /**
   * Private constructor, called only from bind after all four lookups succeed, so no field is
   * null.
   */
  private ActivityMessageDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadView header, @androidx.annotation.NonNull TextView txtContent,
      @androidx.annotation.NonNull TextView txtTime, @androidx.annotation.NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.header = header;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMessageDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is neither attached
    // nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returning the layout's own root depends on attachToRoot being false; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so if the header is the missing view, the error reports
      // header.
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The lookups are done before this cast, so a root that is not a LinearLayout surfaces as a
      // ClassCastException here.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, header, txtContent, txtTime,
          txtTitle);
    }
    // The resource name replaces the raw integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
