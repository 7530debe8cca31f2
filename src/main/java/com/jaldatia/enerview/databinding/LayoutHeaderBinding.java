/*
 * Binds the header layout: six images, three relative layouts, three text views and two plain
 * views under a RelativeLayout root. The inflate methods inflate the layout without attaching and
 * hand the root to bind. bind resolves each child by ID in declaration order, stopping at the
 * first miss and throwing with that ID's resource name. On success it passes every view to the
 * private constructor, which stores them in final fields.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class LayoutHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageRow;

  @NonNull
  public final ImageView imgMsgRed;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtLeftTitle;

  @NonNull
  public final TextView txtRight;

  /**
   * Typed as plain View, so the lookups for viewDot and viewLine accept any widget class carrying
   * their IDs.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLine;

  /**
   * All fifteen views arrive already checked for null by bind, so the constructor only stores
   * them.
   */
  private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCenter,
      @NonNull ImageView imageLeft, @NonNull ImageView imageMsg, @NonNull ImageView imageRight,
      @NonNull ImageView imageRow, @NonNull ImageView imgMsgRed, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlMsg,
      @NonNull TextView tvTitle, @NonNull TextView txtLeftTitle, @NonNull TextView txtRight,
      @NonNull View viewDot, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageMsg = imageMsg;
    this.imageRight = imageRight;
    this.imageRow = imageRow;
    this.imgMsgRed = imgMsgRed;
    this.rlCenter = rlCenter;
    this.rlContainer = rlContainer;
    this.rlMsg = rlMsg;
    this.tvTitle = tvTitle;
    this.txtLeftTitle = txtLeftTitle;
    this.txtRight = txtRight;
    this.viewDot = viewDot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the header's own root and not the parent;
    // when attachToParent is true the root is added to the parent below.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the shared id variable is reassigned before each one.
      // After a break, id names the first missing view: if image_left is missing, id is
      // R.id.image_left and the views after it are never searched.
      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_row;
      ImageView imageRow = ViewBindings.findChildViewById(rootView, id);
      if (imageRow == null) {
        break missingId;
      }

      id = R.id.img_msg_red;
      ImageView imgMsgRed = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgRed == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      // The root stands in for rlContainer, so no lookup can fail here; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_left_title;
      TextView txtLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so all arguments are non-null.
      return new LayoutHeaderBinding((RelativeLayout) rootView, imageCenter, imageLeft, imageMsg,
          imageRight, imageRow, imgMsgRed, rlCenter, rlContainer, rlMsg, tvTitle, txtLeftTitle,
          txtRight, viewDot, viewLine);
    }
    // Builds the error text from the full resource name of the ID held in id when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
