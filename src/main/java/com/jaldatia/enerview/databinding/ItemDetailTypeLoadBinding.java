/*
 * Wraps the view tree of layout item_detail_type_load, exposing the root, one nested LinearLayout
 * and eight text views as final public fields. inflate builds the tree and hands it to bind; bind
 * also accepts a tree the caller already has. bind looks up nine children by id in a fixed order
 * and returns a binding only when all are present, otherwise it throws naming the first id
 * missing. So a returned object never holds a null field.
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

public final class ItemDetailTypeLoadBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llBottomMore;

  /**
   * Same object as rootView; bind passes the cast root for both, making llRoot and getRoot() one
   * view.
   */
  public final LinearLayout llRoot;

  public final TextView txtCurrentU;

  public final TextView txtCurrentV;

  public final TextView txtCurrentW;

  public final TextView txtLoadMore;

  public final TextView txtPowerP;

  public final TextView txtPowerQ;

  public final TextView txtPowerS;

  public final TextView txtTitle;

  private ItemDetailTypeLoadBinding(LinearLayout rootView, LinearLayout llBottomMore,
      LinearLayout llRoot, TextView txtCurrentU, TextView txtCurrentV, TextView txtCurrentW,
      TextView txtLoadMore, TextView txtPowerP, TextView txtPowerQ, TextView txtPowerS,
      TextView txtTitle) {
    this.rootView = rootView;
    this.llBottomMore = llBottomMore;
    this.llRoot = llRoot;
    this.txtCurrentU = txtCurrentU;
    this.txtCurrentV = txtCurrentV;
    this.txtCurrentW = txtCurrentW;
    this.txtLoadMore = txtLoadMore;
    this.txtPowerP = txtPowerP;
    this.txtPowerQ = txtPowerQ;
    this.txtPowerS = txtPowerS;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container and the
    // view is not attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent;
    // attaching follows as its own step. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_type_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This lookup precedes the root cast: a root that is not a ViewGroup makes findChildViewById
      // return null, so the error names ll_bottom_more instead of raising ClassCastException; a
      // ViewGroup root of another type holding ll_bottom_more passes here and then fails the cast.
      id = R.id.ll_bottom_more;
      LinearLayout llBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMore == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_current_u;
      TextView txtCurrentU = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentU == null) {
        break missingId;
      }

      id = R.id.txt_current_v;
      TextView txtCurrentV = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentV == null) {
        break missingId;
      }

      id = R.id.txt_current_w;
      TextView txtCurrentW = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentW == null) {
        break missingId;
      }

      id = R.id.txt_load_more;
      TextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txt_power_p;
      TextView txtPowerP = ViewBindings.findChildViewById(rootView, id);
      if (txtPowerP == null) {
        break missingId;
      }

      id = R.id.txt_power_q;
      TextView txtPowerQ = ViewBindings.findChildViewById(rootView, id);
      if (txtPowerQ == null) {
        break missingId;
      }

      id = R.id.txt_power_s;
      TextView txtPowerS = ViewBindings.findChildViewById(rootView, id);
      if (txtPowerS == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDetailTypeLoadBinding((LinearLayout) rootView, llBottomMore, llRoot,
          txtCurrentU, txtCurrentV, txtCurrentW, txtLoadMore, txtPowerP, txtPowerQ, txtPowerS,
          txtTitle);
    }
    // Example: with txt_load_more and txt_title both absent, the chain stops at txt_load_more, the
    // fifth lookup, and the message ends in "id/txt_load_more" while txt_title goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
