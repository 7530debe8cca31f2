/*
 * Binds item_input, a RelativeLayout-rooted layout holding an EditText, four ImageViews, two
 * containers, two TextViews and a plain View. inflate creates the tree and passes its root to
 * bind, which resolves each child in turn by id and fills the final fields only after all ten are
 * found. If any child is missing, the id of the first one not found becomes a resource-name
 * message on a NullPointerException, so a binding never holds a null field.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageRightSecond;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStar;

  /**
   * viewLine is typed as a plain View, so no particular widget subclass is assumed for it.
   */
  @NonNull
  public final View viewLine;

  private ItemInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ImageView imageRightSecond, @NonNull ImageView imgClear,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvRight, @NonNull TextView tvStar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageRightSecond = imageRightSecond;
    this.imgClear = imgClear;
    this.llContainer = llContainer;
    this.rlRight = rlRight;
    this.tvRight = tvRight;
    this.tvStar = tvStar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with false and then calling
    // addView keeps bind working on the layout root, rather than on the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.item_input, parent, false);
    // Precondition: parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Ten lookups follow in field order. For example, if edit_text through img_clear exist but
      // ll_container does not, the block breaks with id equal to R.id.ll_container, and the later
      // views are never searched.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_right_second;
      ImageView imageRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageRightSecond == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after every lookup returned non-null; the root cast assumes a
      // RelativeLayout.
      return new ItemInputBinding((RelativeLayout) rootView, editText, imageLeft, imageRight,
          imageRightSecond, imgClear, llContainer, rlRight, tvRight, tvStar, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
