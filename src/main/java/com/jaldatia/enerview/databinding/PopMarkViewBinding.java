/*
 * Gives typed access to the pop_mark_view layout, whose root is a LinearLayout. The layout holds
 * ten LinearLayout rows and eleven TextViews. Each row has a TextView with a matching name; tvDate
 * is the only TextView with no row. inflate creates the tree and calls bind, and bind then
 * resolves all twenty-one children by id in field order. The binding is built only when every
 * lookup succeeds, so the public fields are never null in a returned binding. Callers update the
 * labels and can show or hide the rows through these fields.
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

public final class PopMarkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten LinearLayout fields are separate from the TextViews, so a whole row can be hidden or
   * shown while its TextView is updated on its own.
   */
  @NonNull
  public final LinearLayout llCharged;

  @NonNull
  public final LinearLayout llDg;

  /**
   * Field name llDisCharged maps to id ll_dis_charged, while its TextView tvDischarged maps to
   * tv_discharged. The two ids are spelled differently, so a rename in the layout must be matched
   * in the lookups in bind.
   */
  @NonNull
  public final LinearLayout llDisCharged;

  @NonNull
  public final LinearLayout llGridExport;

  @NonNull
  public final LinearLayout llGridImport;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llNcLoad;

  @NonNull
  public final LinearLayout llPvInv;

  @NonNull
  public final LinearLayout llSoc;

  @NonNull
  public final LinearLayout llSolar;

  @NonNull
  public final TextView tvCharged;

  /**
   * The only TextView without a matching LinearLayout row field.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDg;

  @NonNull
  public final TextView tvDischarged;

  @NonNull
  public final TextView tvGridExport;

  @NonNull
  public final TextView tvGridImport;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvNcLoad;

  @NonNull
  public final TextView tvPvInv;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvSolar;

  /**
   * The parameters are positional, and many share a type: ten LinearLayouts, then eleven
   * TextViews. Swapping two arguments of the same type in the call from bind still compiles but
   * binds the wrong view to a field, so keep the order of parameters, assignments and call
   * arguments the same.
   */
  private PopMarkViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCharged,
      @NonNull LinearLayout llDg, @NonNull LinearLayout llDisCharged,
      @NonNull LinearLayout llGridExport, @NonNull LinearLayout llGridImport,
      @NonNull LinearLayout llLoad, @NonNull LinearLayout llNcLoad, @NonNull LinearLayout llPvInv,
      @NonNull LinearLayout llSoc, @NonNull LinearLayout llSolar, @NonNull TextView tvCharged,
      @NonNull TextView tvDate, @NonNull TextView tvDg, @NonNull TextView tvDischarged,
      @NonNull TextView tvGridExport, @NonNull TextView tvGridImport, @NonNull TextView tvLoad,
      @NonNull TextView tvNcLoad, @NonNull TextView tvPvInv, @NonNull TextView tvSoc,
      @NonNull TextView tvSolar) {
    this.rootView = rootView;
    this.llCharged = llCharged;
    this.llDg = llDg;
    this.llDisCharged = llDisCharged;
    this.llGridExport = llGridExport;
    this.llGridImport = llGridImport;
    this.llLoad = llLoad;
    this.llNcLoad = llNcLoad;
    this.llPvInv = llPvInv;
    this.llSoc = llSoc;
    this.llSolar = llSolar;
    this.tvCharged = tvCharged;
    this.tvDate = tvDate;
    this.tvDg = tvDg;
    this.tvDischarged = tvDischarged;
    this.tvGridExport = tvGridExport;
    this.tvGridImport = tvGridImport;
    this.tvLoad = tvLoad;
    this.tvNcLoad = tvNcLoad;
    this.tvPvInv = tvPvInv;
    this.tvSoc = tvSoc;
    this.tvSolar = tvSolar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params, since attach is false. The add is done next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMarkViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Twenty-one lookups run in order. A null result breaks out with id set to that child's id,
    // and the constructor call is reached only when all of them succeed.
    missingId: {
      id = R.id.ll_charged;
      // A view with this id but another type throws ClassCastException on assignment, not the
      // missing-view message; the same holds for every lookup below.
      LinearLayout llCharged = ViewBindings.findChildViewById(rootView, id);
      if (llCharged == null) {
        break missingId;
      }

      id = R.id.ll_dg;
      LinearLayout llDg = ViewBindings.findChildViewById(rootView, id);
      if (llDg == null) {
        break missingId;
      }

      id = R.id.ll_dis_charged;
      LinearLayout llDisCharged = ViewBindings.findChildViewById(rootView, id);
      if (llDisCharged == null) {
        break missingId;
      }

      id = R.id.ll_grid_export;
      LinearLayout llGridExport = ViewBindings.findChildViewById(rootView, id);
      if (llGridExport == null) {
        break missingId;
      }

      id = R.id.ll_grid_import;
      LinearLayout llGridImport = ViewBindings.findChildViewById(rootView, id);
      if (llGridImport == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_nc_load;
      LinearLayout llNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (llNcLoad == null) {
        break missingId;
      }

      id = R.id.ll_pv_inv;
      LinearLayout llPvInv = ViewBindings.findChildViewById(rootView, id);
      if (llPvInv == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayout llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      id = R.id.ll_solar;
      LinearLayout llSolar = ViewBindings.findChildViewById(rootView, id);
      if (llSolar == null) {
        break missingId;
      }

      // TextView lookups begin only after all ten rows are found, so a missing row is reported
      // before any missing TextView.
      id = R.id.tv_charged;
      TextView tvCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvCharged == null) {
        break missingId;
      }

      // tv_date is checked between tv_charged and tv_dg, following field order rather than row
      // pairing.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dg;
      TextView tvDg = ViewBindings.findChildViewById(rootView, id);
      if (tvDg == null) {
        break missingId;
      }

      id = R.id.tv_discharged;
      TextView tvDischarged = ViewBindings.findChildViewById(rootView, id);
      if (tvDischarged == null) {
        break missingId;
      }

      id = R.id.tv_grid_export;
      TextView tvGridExport = ViewBindings.findChildViewById(rootView, id);
      if (tvGridExport == null) {
        break missingId;
      }

      id = R.id.tv_grid_import;
      TextView tvGridImport = ViewBindings.findChildViewById(rootView, id);
      if (tvGridImport == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_nc_load;
      TextView tvNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvNcLoad == null) {
        break missingId;
      }

      id = R.id.tv_pv_inv;
      TextView tvPvInv = ViewBindings.findChildViewById(rootView, id);
      if (tvPvInv == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The argument
      // order matches the constructor's parameter list exactly.
      return new PopMarkViewBinding((LinearLayout) rootView, llCharged, llDg, llDisCharged,
          llGridExport, llGridImport, llLoad, llNcLoad, llPvInv, llSoc, llSolar, tvCharged, tvDate,
          tvDg, tvDischarged, tvGridExport, tvGridImport, tvLoad, tvNcLoad, tvPvInv, tvSoc,
          tvSolar);
    }
    // Example: if every row exists but tv_grid_export and tv_soc are both missing, id holds
    // R.id.tv_grid_export because it is checked first, and the message ends with
    // id/tv_grid_export.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
