/*
 * Binds the views of R.layout.activity_hps_small_parameters to typed final fields: twenty-nine
 * BasicItemView children, one HeadView, three LinearLayout containers and one TextView. Callers
 * get an instance from either inflate overload, which builds the tree and hands it to bind, or
 * call bind directly on an already inflated root. bind resolves all thirty-four ids in
 * alphabetical order and throws NullPointerException naming the first absent one. Only after every
 * lookup succeeds does it cast the root to LinearLayout and construct the instance. Each reference
 * is final and set once in the private constructor.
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

/**
 * Implements ViewBinding by returning the stored root from getRoot; every child is resolved once,
 * at bind time, rather than per use.
 */
public final class ActivityHpsSmallParametersBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror their ids in camel case, spelling included. basicAntiReflusEnable is bound
   * to R.id.basic_anti_reflus_enable, and basicBattUnserVoltWarning to
   * R.id.basic_batt_unser_volt_warning.
   */
  @NonNull
  public final BasicItemView basicAntiReflusEnable;

  @NonNull
  public final BasicItemView basicBatDischargeCurrent;

  @NonNull
  public final BasicItemView basicBatOverVoltProtect;

  @NonNull
  public final BasicItemView basicBatUnderVoltProtect;

  @NonNull
  public final BasicItemView basicBattUnserVoltWarning;

  @NonNull
  public final BasicItemView basicBmsCommunication;

  /**
   * Fields are declared in the same alphabetical order bind uses for lookups. This places each soc
   * field directly before its voltage counterpart, as with basicChargeStopSoc and
   * basicChargeStopVoltage.
   */
  @NonNull
  public final BasicItemView basicChargeStopSoc;

  @NonNull
  public final BasicItemView basicChargeStopVoltage;

  @NonNull
  public final BasicItemView basicDischargeRecoverySoc;

  @NonNull
  public final BasicItemView basicDischargeRecoveryVoltage;

  @NonNull
  public final BasicItemView basicDischargeStopSoc;

  @NonNull
  public final BasicItemView basicDischargeStopVoltage;

  @NonNull
  public final BasicItemView basicFloatChargeVolt;

  /**
   * basicGenEnable through basicGenStopVoltage precede basicGeneratorChargeEnable because, in id
   * order, the underscore after basic_gen sorts before the letter e of basic_generator.
   */
  @NonNull
  public final BasicItemView basicGenEnable;

  @NonNull
  public final BasicItemView basicGenStartSoc;

  @NonNull
  public final BasicItemView basicGenStartVoltage;

  @NonNull
  public final BasicItemView basicGenStopSoc;

  @NonNull
  public final BasicItemView basicGenStopVoltage;

  @NonNull
  public final BasicItemView basicGeneratorChargeEnable;

  @NonNull
  public final BasicItemView basicGridChargePower;

  @NonNull
  public final BasicItemView basicGridPvChargeEnable;

  /**
   * basicMaxGenChargePower and basicMaxGenPower sit between basicMaxExport and basicMaxImport for
   * the same alphabetical reason.
   */
  @NonNull
  public final BasicItemView basicMaxExport;

  @NonNull
  public final BasicItemView basicMaxGenChargePower;

  @NonNull
  public final BasicItemView basicMaxGenPower;

  @NonNull
  public final BasicItemView basicMaxImport;

  @NonNull
  public final BasicItemView basicSelectVoltOrSoc;

  @NonNull
  public final BasicItemView basicSocDownLimit;

  @NonNull
  public final BasicItemView basicSocUpLimit;

  @NonNull
  public final BasicItemView basicTrickleChargeSet;

  /**
   * The only HeadView. It is looked up after all BasicItemView fields because header sorts after
   * every basic_ id.
   */
  @NonNull
  public final HeadView header;

  /**
   * llBattery, llGen and llGrid are typed LinearLayout. A view of another class under ll_battery,
   * ll_gen or ll_grid therefore fails in bind with ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llGen;

  @NonNull
  public final LinearLayout llGrid;

  /**
   * Last field and last lookup. If it is the only missing view, every other lookup in bind still
   * runs before the throw.
   */
  @NonNull
  public final TextView txtUpdateTime;

  private ActivityHpsSmallParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicAntiReflusEnable,
      @NonNull BasicItemView basicBatDischargeCurrent,
      @NonNull BasicItemView basicBatOverVoltProtect,
      @NonNull BasicItemView basicBatUnderVoltProtect,
      @NonNull BasicItemView basicBattUnserVoltWarning,
      @NonNull BasicItemView basicBmsCommunication, @NonNull BasicItemView basicChargeStopSoc,
      @NonNull BasicItemView basicChargeStopVoltage,
      @NonNull BasicItemView basicDischargeRecoverySoc,
      @NonNull BasicItemView basicDischargeRecoveryVoltage,
      @NonNull BasicItemView basicDischargeStopSoc,
      @NonNull BasicItemView basicDischargeStopVoltage,
      @NonNull BasicItemView basicFloatChargeVolt, @NonNull BasicItemView basicGenEnable,
      @NonNull BasicItemView basicGenStartSoc, @NonNull BasicItemView basicGenStartVoltage,
      @NonNull BasicItemView basicGenStopSoc, @NonNull BasicItemView basicGenStopVoltage,
      @NonNull BasicItemView basicGeneratorChargeEnable,
      @NonNull BasicItemView basicGridChargePower,
      @NonNull BasicItemView basicGridPvChargeEnable, @NonNull BasicItemView basicMaxExport,
      @NonNull BasicItemView basicMaxGenChargePower, @NonNull BasicItemView basicMaxGenPower,
      @NonNull BasicItemView basicMaxImport, @NonNull BasicItemView basicSelectVoltOrSoc,
      @NonNull BasicItemView basicSocDownLimit, @NonNull BasicItemView basicSocUpLimit,
      @NonNull BasicItemView basicTrickleChargeSet, @NonNull HeadView header,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llGen, @NonNull LinearLayout llGrid,
      @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicAntiReflusEnable = basicAntiReflusEnable;
    this.basicBatDischargeCurrent = basicBatDischargeCurrent;
    this.basicBatOverVoltProtect = basicBatOverVoltProtect;
    this.basicBatUnderVoltProtect = basicBatUnderVoltProtect;
    this.basicBattUnserVoltWarning = basicBattUnserVoltWarning;
    this.basicBmsCommunication = basicBmsCommunication;
    this.basicChargeStopSoc = basicChargeStopSoc;
    this.basicChargeStopVoltage = basicChargeStopVoltage;
    this.basicDischargeRecoverySoc = basicDischargeRecoverySoc;
    this.basicDischargeRecoveryVoltage = basicDischargeRecoveryVoltage;
    this.basicDischargeStopSoc = basicDischargeStopSoc;
    this.basicDischargeStopVoltage = basicDischargeStopVoltage;
    this.basicFloatChargeVolt = basicFloatChargeVolt;
    this.basicGenEnable = basicGenEnable;
    this.basicGenStartSoc = basicGenStartSoc;
    this.basicGenStartVoltage = basicGenStartVoltage;
    this.basicGenStopSoc = basicGenStopSoc;
    this.basicGenStopVoltage = basicGenStopVoltage;
    this.basicGeneratorChargeEnable = basicGeneratorChargeEnable;
    this.basicGridChargePower = basicGridChargePower;
    this.basicGridPvChargeEnable = basicGridPvChargeEnable;
    this.basicMaxExport = basicMaxExport;
    this.basicMaxGenChargePower = basicMaxGenChargePower;
    this.basicMaxGenPower = basicMaxGenPower;
    this.basicMaxImport = basicMaxImport;
    this.basicSelectVoltOrSoc = basicSelectVoltOrSoc;
    this.basicSocDownLimit = basicSocDownLimit;
    this.basicSocUpLimit = basicSocUpLimit;
    this.basicTrickleChargeSet = basicTrickleChargeSet;
    this.header = header;
    this.llBattery = llBattery;
    this.llGen = llGen;
    this.llGrid = llGrid;
    this.txtUpdateTime = txtUpdateTime;
  }

  /**
   * Returns the stored root on each call with no new lookup, typed LinearLayout to match the cast
   * made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout attributes get no LayoutParams
   * from a container; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityHpsSmallParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpsSmallParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate, but attachToRoot stays false. inflate then returns the layout's
    // own root, which bind must receive. Attaching here would make inflate return parent, and bind
    // would then treat parent as the root.
    View root = inflater.inflate(R.layout.activity_hps_small_parameters, parent, false);
    // addView runs before bind, so a missing child throws after root has already been added to
    // parent. attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpsSmallParametersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits either by returning a complete binding or by break, which leaves id set to
    // the failed lookup. The lines after the block are reached only through break.
    missingId: {
      // For example, a layout lacking both basic_gen_enable and ll_grid breaks at
      // basic_gen_enable, the fourteenth lookup, and the remaining twenty lookups never run.
      id = R.id.basic_anti_reflus_enable;
      // findChildViewById searches rootView's descendants but not rootView itself, so an id on the
      // root element alone would not satisfy any of these lookups.
      BasicItemView basicAntiReflusEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicAntiReflusEnable == null) {
        break missingId;
      }

      id = R.id.basic_bat_discharge_current;
      BasicItemView basicBatDischargeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (basicBatDischargeCurrent == null) {
        break missingId;
      }

      id = R.id.basic_bat_over_volt_protect;
      BasicItemView basicBatOverVoltProtect = ViewBindings.findChildViewById(rootView, id);
      if (basicBatOverVoltProtect == null) {
        break missingId;
      }

      id = R.id.basic_bat_under_volt_protect;
      BasicItemView basicBatUnderVoltProtect = ViewBindings.findChildViewById(rootView, id);
      if (basicBatUnderVoltProtect == null) {
        break missingId;
      }

      id = R.id.basic_batt_unser_volt_warning;
      BasicItemView basicBattUnserVoltWarning = ViewBindings.findChildViewById(rootView, id);
      if (basicBattUnserVoltWarning == null) {
        break missingId;
      }

      id = R.id.basic_bms_communication;
      BasicItemView basicBmsCommunication = ViewBindings.findChildViewById(rootView, id);
      if (basicBmsCommunication == null) {
        break missingId;
      }

      id = R.id.basic_charge_stop_soc;
      BasicItemView basicChargeStopSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicChargeStopSoc == null) {
        break missingId;
      }

      id = R.id.basic_charge_stop_voltage;
      BasicItemView basicChargeStopVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicChargeStopVoltage == null) {
        break missingId;
      }

      id = R.id.basic_discharge_recovery_soc;
      BasicItemView basicDischargeRecoverySoc = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeRecoverySoc == null) {
        break missingId;
      }

      id = R.id.basic_discharge_recovery_voltage;
      BasicItemView basicDischargeRecoveryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeRecoveryVoltage == null) {
        break missingId;
      }

      id = R.id.basic_discharge_stop_soc;
      BasicItemView basicDischargeStopSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeStopSoc == null) {
        break missingId;
      }

      id = R.id.basic_discharge_stop_voltage;
      BasicItemView basicDischargeStopVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicDischargeStopVoltage == null) {
        break missingId;
      }

      id = R.id.basic_float_charge_volt;
      BasicItemView basicFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (basicFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.basic_gen_enable;
      BasicItemView basicGenEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicGenEnable == null) {
        break missingId;
      }

      id = R.id.basic_gen_start_soc;
      BasicItemView basicGenStartSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicGenStartSoc == null) {
        break missingId;
      }

      id = R.id.basic_gen_start_voltage;
      BasicItemView basicGenStartVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicGenStartVoltage == null) {
        break missingId;
      }

      id = R.id.basic_gen_stop_soc;
      BasicItemView basicGenStopSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicGenStopSoc == null) {
        break missingId;
      }

      id = R.id.basic_gen_stop_voltage;
      BasicItemView basicGenStopVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicGenStopVoltage == null) {
        break missingId;
      }

      id = R.id.basic_generator_charge_enable;
      BasicItemView basicGeneratorChargeEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicGeneratorChargeEnable == null) {
        break missingId;
      }

      id = R.id.basic_grid_charge_power;
      BasicItemView basicGridChargePower = ViewBindings.findChildViewById(rootView, id);
      if (basicGridChargePower == null) {
        break missingId;
      }

      id = R.id.basic_grid_pv_charge_enable;
      BasicItemView basicGridPvChargeEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicGridPvChargeEnable == null) {
        break missingId;
      }

      id = R.id.basic_max_export;
      BasicItemView basicMaxExport = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxExport == null) {
        break missingId;
      }

      id = R.id.basic_max_gen_charge_power;
      BasicItemView basicMaxGenChargePower = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxGenChargePower == null) {
        break missingId;
      }

      id = R.id.basic_max_gen_power;
      BasicItemView basicMaxGenPower = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxGenPower == null) {
        break missingId;
      }

      id = R.id.basic_max_import;
      BasicItemView basicMaxImport = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxImport == null) {
        break missingId;
      }

      id = R.id.basic_select_volt_or_soc;
      BasicItemView basicSelectVoltOrSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicSelectVoltOrSoc == null) {
        break missingId;
      }

      id = R.id.basic_soc_down_limit;
      BasicItemView basicSocDownLimit = ViewBindings.findChildViewById(rootView, id);
      if (basicSocDownLimit == null) {
        break missingId;
      }

      id = R.id.basic_soc_up_limit;
      BasicItemView basicSocUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (basicSocUpLimit == null) {
        break missingId;
      }

      id = R.id.basic_trickle_charge_set;
      BasicItemView basicTrickleChargeSet = ViewBindings.findChildViewById(rootView, id);
      if (basicTrickleChargeSet == null) {
        break missingId;
      }

      // header is checked after all twenty-nine BasicItemView lookups. The multi-stage binding
      // looks up the same id, but each bind searches only the root it is given.
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_gen;
      LinearLayout llGen = ViewBindings.findChildViewById(rootView, id);
      if (llGen == null) {
        break missingId;
      }

      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child is found. A root of another
      // class with all children present throws ClassCastException; one missing a child throws the
      // NullPointerException below first.
      return new ActivityHpsSmallParametersBinding((LinearLayout) rootView, basicAntiReflusEnable,
          basicBatDischargeCurrent, basicBatOverVoltProtect, basicBatUnderVoltProtect,
          basicBattUnserVoltWarning, basicBmsCommunication, basicChargeStopSoc,
          basicChargeStopVoltage, basicDischargeRecoverySoc, basicDischargeRecoveryVoltage,
          basicDischargeStopSoc, basicDischargeStopVoltage, basicFloatChargeVolt, basicGenEnable,
          basicGenStartSoc, basicGenStartVoltage, basicGenStopSoc, basicGenStopVoltage,
          basicGeneratorChargeEnable, basicGridChargePower, basicGridPvChargeEnable, basicMaxExport,
          basicMaxGenChargePower, basicMaxGenPower, basicMaxImport, basicSelectVoltOrSoc,
          basicSocDownLimit, basicSocUpLimit, basicTrickleChargeSet, header, llBattery, llGen,
          llGrid, txtUpdateTime);
    }
    // getResourceName yields the package:type/entry form, so the message ends with, for example,
    // id/txt_update_time instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent id. Views later in the lookup order were not checked
    // and may also be missing, so adding one id can surface another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
