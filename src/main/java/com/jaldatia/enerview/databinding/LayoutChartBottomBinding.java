/*
 * Holds typed references to the widgets of the chart-bottom layout: ten check boxes, an image, a
 * linear layout and a relative layout under a LinearLayout root. Both inflate methods end in bind,
 * and bind can also be called on a view that already exists. bind looks up each child by ID in a
 * fixed order. It then either builds the object through the private constructor or throws, naming
 * the first ID it could not find.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class LayoutChartBottomBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public widget field is set once in the constructor and is non-null once bind returns,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CheckBox checkCharged;

  @NonNull
  public final CheckBox checkDg;

  @NonNull
  public final CheckBox checkDisCharged;

  @NonNull
  public final CheckBox checkGridExport;

  @NonNull
  public final CheckBox checkGridImport;

  @NonNull
  public final CheckBox checkLoad;

  @NonNull
  public final CheckBox checkNcLoad;

  @NonNull
  public final CheckBox checkPvInv;

  @NonNull
  public final CheckBox checkSoc;

  @NonNull
  public final CheckBox checkSolar;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final LinearLayout llFourBottom;

  @NonNull
  public final RelativeLayout rlThird;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutChartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkCharged, @NonNull CheckBox checkDg, @NonNull CheckBox checkDisCharged,
      @NonNull CheckBox checkGridExport, @NonNull CheckBox checkGridImport,
      @NonNull CheckBox checkLoad, @NonNull CheckBox checkNcLoad, @NonNull CheckBox checkPvInv,
      @NonNull CheckBox checkSoc, @NonNull CheckBox checkSolar, @NonNull ImageView imgFull,
      @NonNull LinearLayout llFourBottom, @NonNull RelativeLayout rlThird) {
    this.rootView = rootView;
    this.checkCharged = checkCharged;
    this.checkDg = checkDg;
    this.checkDisCharged = checkDisCharged;
    this.checkGridExport = checkGridExport;
    this.checkGridImport = checkGridImport;
    this.checkLoad = checkLoad;
    this.checkNcLoad = checkNcLoad;
    this.checkPvInv = checkPvInv;
    this.checkSoc = checkSoc;
    this.checkSolar = checkSolar;
    this.imgFull = imgFull;
    this.llFourBottom = llFourBottom;
    this.rlThird = rlThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static LayoutChartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root instead of
    // the parent, which bind needs; a non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_chart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it holding the ID that failed; if
      // check_charged is found but check_dg is not, id equals R.id.check_dg when control leaves
      // the block.
      id = R.id.check_charged;
      // findChildViewById searches below rootView, so a view is found at any depth; if the view
      // with this ID is not a CheckBox, the assignment fails with ClassCastException rather than a
      // null.
      CheckBox checkCharged = ViewBindings.findChildViewById(rootView, id);
      if (checkCharged == null) {
        break missingId;
      }

      id = R.id.check_dg;
      CheckBox checkDg = ViewBindings.findChildViewById(rootView, id);
      if (checkDg == null) {
        break missingId;
      }

      id = R.id.check_dis_charged;
      CheckBox checkDisCharged = ViewBindings.findChildViewById(rootView, id);
      if (checkDisCharged == null) {
        break missingId;
      }

      id = R.id.check_grid_export;
      CheckBox checkGridExport = ViewBindings.findChildViewById(rootView, id);
      if (checkGridExport == null) {
        break missingId;
      }

      id = R.id.check_grid_import;
      CheckBox checkGridImport = ViewBindings.findChildViewById(rootView, id);
      if (checkGridImport == null) {
        break missingId;
      }

      id = R.id.check_load;
      CheckBox checkLoad = ViewBindings.findChildViewById(rootView, id);
      if (checkLoad == null) {
        break missingId;
      }

      id = R.id.check_nc_load;
      CheckBox checkNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (checkNcLoad == null) {
        break missingId;
      }

      id = R.id.check_pv_inv;
      CheckBox checkPvInv = ViewBindings.findChildViewById(rootView, id);
      if (checkPvInv == null) {
        break missingId;
      }

      id = R.id.check_soc;
      CheckBox checkSoc = ViewBindings.findChildViewById(rootView, id);
      if (checkSoc == null) {
        break missingId;
      }

      id = R.id.check_solar;
      CheckBox checkSolar = ViewBindings.findChildViewById(rootView, id);
      if (checkSolar == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.ll_four_bottom;
      LinearLayout llFourBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFourBottom == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = ViewBindings.findChildViewById(rootView, id);
      if (rlThird == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutChartBottomBinding((LinearLayout) rootView, checkCharged, checkDg,
          checkDisCharged, checkGridExport, checkGridImport, checkLoad, checkNcLoad, checkPvInv,
          checkSoc, checkSolar, imgFull, llFourBottom, rlThird);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in something like
    // ":id/check_dg", so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; views later in the order are not checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
