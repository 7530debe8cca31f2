/*
 * Connects the views of the item_detail_type_output layout to typed public fields so callers reach
 * them without their own lookups. Control enters through one of the inflate methods, which create
 * the layout and pass its root to bind, or through bind directly with a root inflated elsewhere.
 * bind resolves and checks each required child by ID and only then calls the private constructor,
 * so once an instance exists every public field refers to a real view. A root that is not a
 * LinearLayout, or a layout lacking a required ID, makes bind throw instead of returning.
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

public final class ItemDetailTypeOutputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and into llRoot, so both fields refer
   * to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvVoltage;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not a separate child: bind assigns the root view itself, so llRoot and getRoot() give the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVoltageFirst;

  @NonNull
  public final LinearLayout llVoltageFirstValue;

  @NonNull
  public final LinearLayout llVoltageSecond;

  @NonNull
  public final LinearLayout llVoltageSecondValue;

  @NonNull
  public final TextView txtCurrentU;

  @NonNull
  public final TextView txtCurrentV;

  @NonNull
  public final TextView txtCurrentW;

  @NonNull
  public final TextView txtInvUv;

  @NonNull
  public final TextView txtInvVv;

  @NonNull
  public final TextView txtInvWv;

  @NonNull
  public final TextView txtLCurrentA;

  @NonNull
  public final TextView txtLCurrentB;

  @NonNull
  public final TextView txtLCurrentC;

  @NonNull
  public final TextView txtLoadP;

  @NonNull
  public final TextView txtLoadQ;

  @NonNull
  public final TextView txtLoadS;

  @NonNull
  public final TextView txtOutputMore;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVolU;

  @NonNull
  public final TextView txtVolUv;

  @NonNull
  public final TextView txtVolV;

  @NonNull
  public final TextView txtVolVw;

  @NonNull
  public final TextView txtVolW;

  @NonNull
  public final TextView txtVolWu;

  @NonNull
  public final TextView txtVoltageSecond;

  private ItemDetailTypeOutputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvVoltage, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llVoltageFirst,
      @NonNull LinearLayout llVoltageFirstValue, @NonNull LinearLayout llVoltageSecond,
      @NonNull LinearLayout llVoltageSecondValue, @NonNull TextView txtCurrentU,
      @NonNull TextView txtCurrentV, @NonNull TextView txtCurrentW, @NonNull TextView txtInvUv,
      @NonNull TextView txtInvVv, @NonNull TextView txtInvWv, @NonNull TextView txtLCurrentA,
      @NonNull TextView txtLCurrentB, @NonNull TextView txtLCurrentC, @NonNull TextView txtLoadP,
      @NonNull TextView txtLoadQ, @NonNull TextView txtLoadS, @NonNull TextView txtOutputMore,
      @NonNull TextView txtTitle, @NonNull TextView txtVolU, @NonNull TextView txtVolUv,
      @NonNull TextView txtVolV, @NonNull TextView txtVolVw, @NonNull TextView txtVolW,
      @NonNull TextView txtVolWu, @NonNull TextView txtVoltageSecond) {
    this.rootView = rootView;
    this.llInvVoltage = llInvVoltage;
    this.llMore = llMore;
    this.llRoot = llRoot;
    this.llVoltageFirst = llVoltageFirst;
    this.llVoltageFirstValue = llVoltageFirstValue;
    this.llVoltageSecond = llVoltageSecond;
    this.llVoltageSecondValue = llVoltageSecondValue;
    this.txtCurrentU = txtCurrentU;
    this.txtCurrentV = txtCurrentV;
    this.txtCurrentW = txtCurrentW;
    this.txtInvUv = txtInvUv;
    this.txtInvVv = txtInvVv;
    this.txtInvWv = txtInvWv;
    this.txtLCurrentA = txtLCurrentA;
    this.txtLCurrentB = txtLCurrentB;
    this.txtLCurrentC = txtLCurrentC;
    this.txtLoadP = txtLoadP;
    this.txtLoadQ = txtLoadQ;
    this.txtLoadS = txtLoadS;
    this.txtOutputMore = txtOutputMore;
    this.txtTitle = txtTitle;
    this.txtVolU = txtVolU;
    this.txtVolUv = txtVolUv;
    this.txtVolV = txtVolV;
    this.txtVolVw = txtVolVw;
    this.txtVolW = txtVolW;
    this.txtVolWu = txtVolWu;
    this.txtVoltageSecond = txtVoltageSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container to build layout params from and the root's
   * own layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ItemDetailTypeOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only lends layout params, and the call returns the
    // layout's own root, which bind can cast to LinearLayout; passing true would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_detail_type_output, parent, false);
    // Attachment is done by hand instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view still leaves the root attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the binding from an existing root: casts it to LinearLayout, looks up each required
   * descendant with ViewBindings.findChildViewById, and leaves the labeled block on the first
   * null; only a full set of hits reaches the constructor.
   */
  @NonNull
  public static ItemDetailTypeOutputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labeled block has one normal exit, the return at its end; any break skips it and falls
    // to the error path with id still holding the ID that failed.
    missingId: {
      // Lookups follow the alphabetical order of the ID names, which decides what is reported when
      // several are missing: with both ll_more and txt_title absent, the ll_more check fails
      // first, id stays R.id.ll_more, and txt_title is never tried.
      id = R.id.ll_inv_voltage;
      LinearLayout llInvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llInvVoltage == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // The cast sits after the ll_inv_voltage and ll_more checks, so if either is missing a
      // NullPointerException naming it comes first; otherwise a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_voltage_first;
      LinearLayout llVoltageFirst = ViewBindings.findChildViewById(rootView, id);
      if (llVoltageFirst == null) {
        break missingId;
      }

      id = R.id.ll_voltage_first_value;
      LinearLayout llVoltageFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (llVoltageFirstValue == null) {
        break missingId;
      }

      id = R.id.ll_voltage_second;
      LinearLayout llVoltageSecond = ViewBindings.findChildViewById(rootView, id);
      if (llVoltageSecond == null) {
        break missingId;
      }

      id = R.id.ll_voltage_second_value;
      LinearLayout llVoltageSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (llVoltageSecondValue == null) {
        break missingId;
      }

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

      id = R.id.txt_inv_uv;
      TextView txtInvUv = ViewBindings.findChildViewById(rootView, id);
      if (txtInvUv == null) {
        break missingId;
      }

      id = R.id.txt_inv_vv;
      TextView txtInvVv = ViewBindings.findChildViewById(rootView, id);
      if (txtInvVv == null) {
        break missingId;
      }

      id = R.id.txt_inv_wv;
      TextView txtInvWv = ViewBindings.findChildViewById(rootView, id);
      if (txtInvWv == null) {
        break missingId;
      }

      id = R.id.txt_l_current_a;
      TextView txtLCurrentA = ViewBindings.findChildViewById(rootView, id);
      if (txtLCurrentA == null) {
        break missingId;
      }

      id = R.id.txt_l_current_b;
      TextView txtLCurrentB = ViewBindings.findChildViewById(rootView, id);
      if (txtLCurrentB == null) {
        break missingId;
      }

      id = R.id.txt_l_current_c;
      TextView txtLCurrentC = ViewBindings.findChildViewById(rootView, id);
      if (txtLCurrentC == null) {
        break missingId;
      }

      id = R.id.txt_load_p;
      TextView txtLoadP = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadP == null) {
        break missingId;
      }

      id = R.id.txt_load_q;
      TextView txtLoadQ = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadQ == null) {
        break missingId;
      }

      id = R.id.txt_load_s;
      TextView txtLoadS = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadS == null) {
        break missingId;
      }

      id = R.id.txt_output_more;
      TextView txtOutputMore = ViewBindings.findChildViewById(rootView, id);
      if (txtOutputMore == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_vol_u;
      TextView txtVolU = ViewBindings.findChildViewById(rootView, id);
      if (txtVolU == null) {
        break missingId;
      }

      id = R.id.txt_vol_uv;
      TextView txtVolUv = ViewBindings.findChildViewById(rootView, id);
      if (txtVolUv == null) {
        break missingId;
      }

      id = R.id.txt_vol_v;
      TextView txtVolV = ViewBindings.findChildViewById(rootView, id);
      if (txtVolV == null) {
        break missingId;
      }

      id = R.id.txt_vol_vw;
      TextView txtVolVw = ViewBindings.findChildViewById(rootView, id);
      if (txtVolVw == null) {
        break missingId;
      }

      id = R.id.txt_vol_w;
      TextView txtVolW = ViewBindings.findChildViewById(rootView, id);
      if (txtVolW == null) {
        break missingId;
      }

      id = R.id.txt_vol_wu;
      TextView txtVolWu = ViewBindings.findChildViewById(rootView, id);
      if (txtVolWu == null) {
        break missingId;
      }

      id = R.id.txt_voltage_second;
      TextView txtVoltageSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtVoltageSecond == null) {
        break missingId;
      }

      // Every local is non-null at this point; rootView is cast a second time, giving the same
      // object already held in llRoot.
      return new ItemDetailTypeOutputBinding((LinearLayout) rootView, llInvVoltage, llMore, llRoot,
          llVoltageFirst, llVoltageFirstValue, llVoltageSecond, llVoltageSecondValue, txtCurrentU,
          txtCurrentV, txtCurrentW, txtInvUv, txtInvVv, txtInvWv, txtLCurrentA, txtLCurrentB,
          txtLCurrentC, txtLoadP, txtLoadQ, txtLoadS, txtOutputMore, txtTitle, txtVolU, txtVolUv,
          txtVolV, txtVolVw, txtVolW, txtVolWu, txtVoltageSecond);
    }
    // getResourceName gives the full form, for example "com.jaldatia.enerview:id/ll_more", which
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
