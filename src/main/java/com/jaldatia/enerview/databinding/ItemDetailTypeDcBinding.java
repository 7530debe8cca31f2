/*
 * Binds the item_detail_type_dc layout, giving typed fields for the root LinearLayout, the
 * llBottomMore layout and eight TextViews. inflate creates the tree, and bind resolves each
 * required id under the root, building the binding when all are present or throwing with the
 * resource name of the first missing id. Fields are final and set once by the private constructor,
 * so the binding always refers to the views of the tree it was built from.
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

/**
 * View binding for the layout res/layout/item_detail_type_dc.xml.
 */
public final class ItemDetailTypeDcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id, so unlike llRoot it is distinct from the root.
   */
  @NonNull
  public final LinearLayout llBottomMore;

  /**
   * The root view cast to LinearLayout, the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtBatCurrent;

  @NonNull
  public final TextView txtBatPower;

  @NonNull
  public final TextView txtBatVol;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtPvCurrent;

  @NonNull
  public final TextView txtPvPower;

  @NonNull
  public final TextView txtPvVol;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private ItemDetailTypeDcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomMore, @NonNull LinearLayout llRoot,
      @NonNull TextView txtBatCurrent, @NonNull TextView txtBatPower, @NonNull TextView txtBatVol,
      @NonNull TextView txtMore, @NonNull TextView txtPvCurrent, @NonNull TextView txtPvPower,
      @NonNull TextView txtPvVol, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llBottomMore = llBottomMore;
    this.llRoot = llRoot;
    this.txtBatCurrent = txtBatCurrent;
    this.txtBatPower = txtBatPower;
    this.txtBatVol = txtBatVol;
    this.txtMore = txtMore;
    this.txtPvCurrent = txtPvCurrent;
    this.txtPvPower = txtPvPower;
    this.txtPvVol = txtPvVol;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attachment happens through
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemDetailTypeDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_type_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeDcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookup order is ll_bottom_more, then the TextView ids alphabetically from txt_bat_current to
    // txt_title; if txt_more and txt_title are both absent, the message names txt_more.
    missingId: {
      id = R.id.ll_bottom_more;
      LinearLayout llBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMore == null) {
        break missingId;
      }

      // The cast comes after ll_bottom_more is resolved, so a missing ll_bottom_more is reported
      // before a wrong root type could raise ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_bat_current;
      TextView txtBatCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtBatCurrent == null) {
        break missingId;
      }

      id = R.id.txt_bat_power;
      TextView txtBatPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBatPower == null) {
        break missingId;
      }

      id = R.id.txt_bat_vol;
      TextView txtBatVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBatVol == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_pv_current;
      TextView txtPvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtPvCurrent == null) {
        break missingId;
      }

      id = R.id.txt_pv_power;
      TextView txtPvPower = ViewBindings.findChildViewById(rootView, id);
      if (txtPvPower == null) {
        break missingId;
      }

      id = R.id.txt_pv_vol;
      TextView txtPvVol = ViewBindings.findChildViewById(rootView, id);
      if (txtPvVol == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // Last lookup; reaching the constructor below means all nine ids were found.
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDetailTypeDcBinding((LinearLayout) rootView, llBottomMore, llRoot,
          txtBatCurrent, txtBatPower, txtBatVol, txtMore, txtPvCurrent, txtPvPower, txtPvVol,
          txtTitle);
    }
    // id still holds the failed lookup, turned into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
