/*
 * Inflates the activity_message_center layout and binds its LinearLayout root to a HeadView header
 * and two MessageItemView entries, found under msg_notice and msg_system. inflate builds the tree
 * and passes it to bind. bind checks the three IDs in order and throws a NullPointerException
 * naming the first absent one.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.MessageItemView;

/**
 * A view binding for the activity_message_center layout
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * The view given to bind, exposed by getRoot as a LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final HeadView header;

  @androidx.annotation.NonNull
  public final MessageItemView msgNotice;

  @androidx.annotation.NonNull
  public final MessageItemView msgSystem;

  /**
   * Only bind constructs instances, after checking that all three views exist.
   */
  private ActivityMessageCenterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadView header, @androidx.annotation.NonNull MessageItemView msgNotice,
      @androidx.annotation.NonNull MessageItemView msgSystem) {
    this.rootView = rootView;
    this.header = header;
    this.msgNotice = msgNotice;
    this.msgSystem = msgSystem;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMessageCenterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageCenterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root instead of the parent. A
    // true attachToParent then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageCenterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.msg_notice;
      MessageItemView msgNotice = ViewBindings.findChildViewById(rootView, id);
      if (msgNotice == null) {
        break missingId;
      }

      // Both message entries share the MessageItemView type and differ only by the ID looked up.
      id = R.id.msg_system;
      MessageItemView msgSystem = ViewBindings.findChildViewById(rootView, id);
      if (msgSystem == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so a root of a different type fails here
      // with ClassCastException.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, header, msgNotice, msgSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
