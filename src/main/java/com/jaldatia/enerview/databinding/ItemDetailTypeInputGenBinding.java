/*
 * Wraps the view tree of layout item_detail_type_input_gen in one object whose public fields give
 * typed access to the root layout and six text views. Callers either use inflate, which builds the
 * tree and passes it to bind, or call bind on a tree they already hold. bind fetches every
 * required child by id and either returns a binding with all fields set or throws, so no field of
 * a returned object is null.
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

public final class ItemDetailTypeInputGenBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both, so llRoot and
   * getRoot() return one view.
   */
  public final LinearLayout llRoot;

  public final TextView txtCurrentU;

  public final TextView txtCurrentV;

  public final TextView txtCurrentW;

  public final TextView txtPowerP;

  public final TextView txtPowerQ;

  public final TextView txtPowerS;

  private ItemDetailTypeInputGenBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView txtCurrentU, TextView txtCurrentV, TextView txtCurrentW, TextView txtPowerP,
      TextView txtPowerQ, TextView txtPowerS) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtCurrentU = txtCurrentU;
    this.txtCurrentV = txtCurrentV;
    this.txtCurrentW = txtCurrentW;
    this.txtPowerP = txtPowerP;
    this.txtPowerQ = txtPowerQ;
    this.txtPowerS = txtPowerS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeInputGenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container to build the root's layout params from
    // and the view is left unattached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeInputGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned binding's root is
    // the layout's root and not the parent, while a non-null parent still supplies layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_detail_type_input_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeInputGenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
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

      return new ItemDetailTypeInputGenBinding((LinearLayout) rootView, llRoot, txtCurrentU,
          txtCurrentV, txtCurrentW, txtPowerP, txtPowerQ, txtPowerS);
    }
    // getResourceName gives the full form, e.g. "com.jaldatia.enerview:id/txt_power_q". Only the
    // first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
