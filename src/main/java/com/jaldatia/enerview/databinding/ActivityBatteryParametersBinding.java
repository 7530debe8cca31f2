/*
 * Binds the activity_battery_parameters layout and exposes its views as final fields: eleven
 * BasicItemView rows, a HeadView and a TextView under a LinearLayout root. Instances are built
 * only through bind. Callers reach bind directly on an existing tree or through the inflate
 * overloads after the layout is inflated. bind checks the thirteen ids in declaration order and
 * builds the object only when every one resolves. A missing id ends the lookup at once and is
 * reported by its resource name.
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

public final class ActivityBatteryParametersBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below holds a view that bind has already found, so none is null once the
   * constructor has run. The fields are references into the same tree that getRoot returns.
   */
  @NonNull
  public final BasicItemView basicBatCharge;

  @NonNull
  public final BasicItemView basicBatOcCharge;

  @NonNull
  public final BasicItemView basicBatOcDischarge;

  @NonNull
  public final BasicItemView basicBatOverVolt;

  @NonNull
  public final BasicItemView basicBatUnderVolt;

  @NonNull
  public final BasicItemView basicChargeCutOff;

  @NonNull
  public final BasicItemView basicDischargeCutOffSoc;

  @NonNull
  public final BasicItemView basicDischargeCutOffVol;

  @NonNull
  public final BasicItemView basicFloatLimit;

  @NonNull
  public final BasicItemView basicFloatVol;

  @NonNull
  public final BasicItemView basicReDischarge;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private, so the only way to get an instance is bind, which supplies all thirteen views only
   * after each has passed its null check.
   */
  private ActivityBatteryParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicBatCharge, @NonNull BasicItemView basicBatOcCharge,
      @NonNull BasicItemView basicBatOcDischarge, @NonNull BasicItemView basicBatOverVolt,
      @NonNull BasicItemView basicBatUnderVolt, @NonNull BasicItemView basicChargeCutOff,
      @NonNull BasicItemView basicDischargeCutOffSoc,
      @NonNull BasicItemView basicDischargeCutOffVol, @NonNull BasicItemView basicFloatLimit,
      @NonNull BasicItemView basicFloatVol, @NonNull BasicItemView basicReDischarge,
      @NonNull HeadView header, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicBatCharge = basicBatCharge;
    this.basicBatOcCharge = basicBatOcCharge;
    this.basicBatOcDischarge = basicBatOcDischarge;
    this.basicBatOverVolt = basicBatOverVolt;
    this.basicBatUnderVolt = basicBatUnderVolt;
    this.basicChargeCutOff = basicChargeCutOff;
    this.basicDischargeCutOffSoc = basicDischargeCutOffSoc;
    this.basicDischargeCutOffVol = basicDischargeCutOffVol;
    this.basicFloatLimit = basicFloatLimit;
    this.basicFloatVol = basicFloatVol;
    this.basicReDischarge = basicReDischarge;
    this.header = header;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not the parent. The parent,
    // if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_battery_parameters, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryParametersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip to the throw below with id still naming the
    // view that was not found. Falling through the block is impossible, because it ends in a
    // return.
    missingId: {
      id = R.id.basic_bat_charge;
      // If a view with this id exists but is not a BasicItemView, the assignment fails with
      // ClassCastException instead of breaking out.
      BasicItemView basicBatCharge = ViewBindings.findChildViewById(rootView, id);
      if (basicBatCharge == null) {
        break missingId;
      }

      id = R.id.basic_bat_oc_charge;
      BasicItemView basicBatOcCharge = ViewBindings.findChildViewById(rootView, id);
      if (basicBatOcCharge == null) {
        break missingId;
      }

      id = R.id.basic_bat_oc_discharge;
      BasicItemView basicBatOcDischarge = ViewBindings.findChildViewById(rootView, id);
      if (basicBatOcDischarge == null) {
        break missingId;
      }

      id = R.id.basic_bat_over_volt;
      BasicItemView basicBatOverVolt = ViewBindings.findChildViewById(rootView, id);
      if (basicBatOverVolt == null) {
        break missingId;
      }

      id = R.id.basic_bat_under_volt;
      BasicItemView basicBatUnderVolt = ViewBindings.findChildViewById(rootView, id);
      if (basicBatUnderVolt == null) {
        break missingId;
      }

      id = R.id.basic_charge_cut_off;
      BasicItemView basicChargeCutOff = ViewBindings.findChildViewById(rootView, id);
      if (basicChargeCutOff == null) {
        break missingId;
      }

      id = R.id.basic_discharge_cut_off_soc;
      BasicItemView basicDischargeCutOffSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeCutOffSoc == null) {
        break missingId;
      }

      id = R.id.basic_discharge_cut_off_vol;
      BasicItemView basicDischargeCutOffVol = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeCutOffVol == null) {
        break missingId;
      }

      id = R.id.basic_float_limit;
      BasicItemView basicFloatLimit = ViewBindings.findChildViewById(rootView, id);
      if (basicFloatLimit == null) {
        break missingId;
      }

      id = R.id.basic_float_vol;
      BasicItemView basicFloatVol = ViewBindings.findChildViewById(rootView, id);
      if (basicFloatVol == null) {
        break missingId;
      }

      id = R.id.basic_re_discharge;
      BasicItemView basicReDischarge = ViewBindings.findChildViewById(rootView, id);
      if (basicReDischarge == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast then requires the root
      // itself to be a LinearLayout.
      return new ActivityBatteryParametersBinding((LinearLayout) rootView, basicBatCharge,
          basicBatOcCharge, basicBatOcDischarge, basicBatOverVolt, basicBatUnderVolt,
          basicChargeCutOff, basicDischargeCutOffSoc, basicDischargeCutOffVol, basicFloatLimit,
          basicFloatVol, basicReDischarge, header, txtUpdateTime);
    }
    // Example: if basic_float_vol is absent but every earlier id resolves, id equals
    // R.id.basic_float_vol here and the message names it. Later ids such as header and
    // txt_update_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
