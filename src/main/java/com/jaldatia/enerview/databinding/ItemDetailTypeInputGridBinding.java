/*
 * Wraps the view tree of layout item_detail_type_input_grid, exposing the root, one nested
 * LinearLayout and eleven text views as final public fields. inflate builds the tree and hands it
 * to bind; bind can also be called directly on an existing tree. bind looks up all twelve children
 * by id in a fixed order and returns a binding only when every one is found, otherwise it throws
 * and names the first id it could not find. A returned object therefore never has a null field.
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

public final class ItemDetailTypeInputGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llBottomMore;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so llRoot and
   * getRoot() are one view.
   */
  public final LinearLayout llRoot;

  public final TextView txtCurrentU;

  public final TextView txtCurrentV;

  public final TextView txtCurrentW;

  public final TextView txtInputMore;

  public final TextView txtPowerP;

  public final TextView txtPowerQ;

  public final TextView txtPowerS;

  public final TextView txtTitle;

  public final TextView txtVolUv;

  public final TextView txtVolVw;

  public final TextView txtVolWu;

  private ItemDetailTypeInputGridBinding(LinearLayout rootView, LinearLayout llBottomMore,
      LinearLayout llRoot, TextView txtCurrentU, TextView txtCurrentV, TextView txtCurrentW,
      TextView txtInputMore, TextView txtPowerP, TextView txtPowerQ, TextView txtPowerS,
      TextView txtTitle, TextView txtVolUv, TextView txtVolVw, TextView txtVolWu) {
    this.rootView = rootView;
    this.llBottomMore = llBottomMore;
    this.llRoot = llRoot;
    this.txtCurrentU = txtCurrentU;
    this.txtCurrentV = txtCurrentV;
    this.txtCurrentW = txtCurrentW;
    this.txtInputMore = txtInputMore;
    this.txtPowerP = txtPowerP;
    this.txtPowerQ = txtPowerQ;
    this.txtPowerS = txtPowerS;
    this.txtTitle = txtTitle;
    this.txtVolUv = txtVolUv;
    this.txtVolVw = txtVolVw;
    this.txtVolWu = txtVolWu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeInputGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be resolved against a container and nothing
    // is attached; the caller adds getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeInputGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; attaching
    // is done separately below. Passing attachToParent true requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_type_input_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeInputGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking both txt_input_more and txt_vol_wu stops at txt_input_more, the
    // fifth lookup, and id still holds that value when the block is left, so txt_vol_wu is never
    // checked or reported.
    missingId: {
      // Runs before the root cast, so a root that is not a ViewGroup makes findChildViewById
      // return null and yields a missing ll_bottom_more error instead of a ClassCastException; a
      // ViewGroup root of another type that does contain ll_bottom_more gets past this check and
      // then fails the cast.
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

      id = R.id.txt_input_more;
      TextView txtInputMore = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMore == null) {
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

      id = R.id.txt_vol_uv;
      TextView txtVolUv = ViewBindings.findChildViewById(rootView, id);
      if (txtVolUv == null) {
        break missingId;
      }

      id = R.id.txt_vol_vw;
      TextView txtVolVw = ViewBindings.findChildViewById(rootView, id);
      if (txtVolVw == null) {
        break missingId;
      }

      id = R.id.txt_vol_wu;
      TextView txtVolWu = ViewBindings.findChildViewById(rootView, id);
      if (txtVolWu == null) {
        break missingId;
      }

      return new ItemDetailTypeInputGridBinding((LinearLayout) rootView, llBottomMore, llRoot,
          txtCurrentU, txtCurrentV, txtCurrentW, txtInputMore, txtPowerP, txtPowerQ, txtPowerS,
          txtTitle, txtVolUv, txtVolVw, txtVolWu);
    }
    // The thrown type is NullPointerException with this message, e.g. "Missing required view with
    // ID: com.jaldatia.enerview:id/txt_vol_wu" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
