/*
 * Maps the activity_grid_parameters layout onto a binding object. inflate loads the layout and
 * forwards the resulting root to bind, which resolves six BasicItemView rows, a HeadView and a
 * TextView by ID, in declaration order, and passes them to the private constructor. The eight
 * lookups share one id variable and one labeled block, so the first failure skips the rest and
 * jumps to the code that reports it. The fields are final and public, set once and never
 * reassigned.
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
import com.jaldatia.enerview.view.BasicItemView;
import com.jaldatia.enerview.view.HeadView;

/** Auto-generated layout bindings for activity_grid_parameters.xml. */
public final class ActivityGridParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicGridChargeCutOffSoc;

  @NonNull
  public final BasicItemView basicGridChargeCutOffVolt;

  @NonNull
  public final BasicItemView basicMaxExport;

  @NonNull
  public final BasicItemView basicMaxGridCharge;

  @NonNull
  public final BasicItemView basicMaxImport;

  @NonNull
  public final BasicItemView basicZeroExportEnable;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Only reachable from bind, after each of the eight lookups has produced a non-null view; it
   * just stores the references.
   */
  private ActivityGridParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicGridChargeCutOffSoc,
      @NonNull BasicItemView basicGridChargeCutOffVolt, @NonNull BasicItemView basicMaxExport,
      @NonNull BasicItemView basicMaxGridCharge, @NonNull BasicItemView basicMaxImport,
      @NonNull BasicItemView basicZeroExportEnable, @NonNull HeadView header,
      @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicGridChargeCutOffSoc = basicGridChargeCutOffSoc;
    this.basicGridChargeCutOffVolt = basicGridChargeCutOffVolt;
    this.basicMaxExport = basicMaxExport;
    this.basicMaxGridCharge = basicMaxGridCharge;
    this.basicMaxImport = basicMaxImport;
    this.basicZeroExportEnable = basicZeroExportEnable;
    this.header = header;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it yet; the add happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_grid_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridParametersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basic_grid_charge_cut_off_soc;
      // The variable's declared type fixes the generic return type of findChildViewById, so a view
      // of another class under this ID fails with ClassCastException rather than a null.
      BasicItemView basicGridChargeCutOffSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicGridChargeCutOffSoc == null) {
        break missingId;
      }

      id = R.id.basic_grid_charge_cut_off_volt;
      BasicItemView basicGridChargeCutOffVolt = ViewBindings.findChildViewById(rootView, id);
      if (basicGridChargeCutOffVolt == null) {
        break missingId;
      }

      id = R.id.basic_max_export;
      BasicItemView basicMaxExport = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxExport == null) {
        break missingId;
      }

      id = R.id.basic_max_grid_charge;
      BasicItemView basicMaxGridCharge = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxGridCharge == null) {
        break missingId;
      }

      id = R.id.basic_max_import;
      BasicItemView basicMaxImport = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxImport == null) {
        break missingId;
      }

      id = R.id.basic_zero_export_enable;
      BasicItemView basicZeroExportEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicZeroExportEnable == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all eight IDs were found.
      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      return new ActivityGridParametersBinding((LinearLayout) rootView, basicGridChargeCutOffSoc,
          basicGridChargeCutOffVolt, basicMaxExport, basicMaxGridCharge, basicMaxImport,
          basicZeroExportEnable, header, txtUpdateTime);
    }
    // If two views are missing, only the earlier one in the order above is named, e.g.
    // basic_max_export before header, since the break fires at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not the raw
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
