/*
 * Wraps the view tree of layout item_detail_type_input_meter, giving typed access to the root
 * layout and seven text views through final public fields. inflate creates the tree and forwards
 * it to bind, and bind can be called on a tree that already exists. bind checks each child id in
 * turn, returning a binding only when all seven are present and throwing otherwise, so every field
 * of a returned object is set.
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

public final class ItemDetailTypeInputMeterBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the cast root for both; llRoot
   * and getRoot() return one view.
   */
  public final LinearLayout llRoot;

  public final TextView txtCurrentU;

  public final TextView txtCurrentV;

  public final TextView txtCurrentW;

  public final TextView txtPowerP;

  public final TextView txtPowerQ;

  public final TextView txtPowerS;

  public final TextView txtTitle;

  private ItemDetailTypeInputMeterBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView txtCurrentU, TextView txtCurrentV, TextView txtCurrentW, TextView txtPowerP,
      TextView txtPowerQ, TextView txtPowerS, TextView txtTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtCurrentU = txtCurrentU;
    this.txtCurrentV = txtCurrentV;
    this.txtCurrentW = txtCurrentW;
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
  public static ItemDetailTypeInputMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeInputMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the call yields the layout's root, then attaches
    // separately; a non-null parent still lends its layout params. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_type_input_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeInputMeterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // and no id is reported.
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

      // Checked last: a layout missing only txt_title passes the six earlier lookups before the
      // block is left with this id.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDetailTypeInputMeterBinding((LinearLayout) rootView, llRoot, txtCurrentU,
          txtCurrentV, txtCurrentW, txtPowerP, txtPowerQ, txtPowerS, txtTitle);
    }
    // Names only the first missing view in lookup order, e.g.
    // "com.jaldatia.enerview:id/txt_current_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
