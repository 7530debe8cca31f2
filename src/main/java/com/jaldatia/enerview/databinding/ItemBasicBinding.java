/*
 * Gives typed access to the ten named views of the item_basic layout, whose root is a
 * RelativeLayout, including left and right text views, two images and a divider view. inflate
 * builds the layout detached and hands it to bind, and bind can also wrap a view tree inflated
 * elsewhere. bind resolves each id in turn and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlTxtLeft;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed only as View, so any view class declared under view_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, and reached only from bind once each of the ten views has been found.
   */
  private ItemBasicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRight,
      @NonNull ImageView imageTips, @NonNull LinearLayout llRight, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlTxtLeft, @NonNull TextView tvLeft, @NonNull TextView tvLeftTop,
      @NonNull TextView tvOtherContent, @NonNull TextView tvRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.imageTips = imageTips;
    this.llRight = llRight;
    this.rlLeft = rlLeft;
    this.rlTxtLeft = rlTxtLeft;
    this.tvLeft = tvLeft;
    this.tvLeftTop = tvLeftTop;
    this.tvOtherContent = tvOtherContent;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied against a container. Use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the RelativeLayout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_basic, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control jumps past the return to the exception, with id holding
    // the id of that lookup.
    missingId: {
      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_txt_left;
      RelativeLayout rlTxtLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlTxtLeft == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_other_content;
      TextView tvOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root. Any other root type throws a
      // ClassCastException here.
      return new ItemBasicBinding((RelativeLayout) rootView, imageRight, imageTips, llRight, rlLeft,
          rlTxtLeft, tvLeft, tvLeftTop, tvOtherContent, tvRight, viewLine);
    }
    // For example, if tv_left were absent, id would still hold R.id.tv_left, and the message would
    // end with that package's id/tv_left name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
