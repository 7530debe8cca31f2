/*
 * Binds the activity_pbd_parameters layout to typed fields. inflate turns the layout resource into
 * a view tree and hands its root to bind, which looks up twenty-one child views by ID and passes
 * them, with the root, to the private constructor. Callers either inflate a fresh tree or call
 * bind on a tree they already hold, and both paths run the same checks. The finished binding never
 * changes, and getRoot returns the root LinearLayout to set as content or add to a parent.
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

public final class ActivityPbdParametersBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout there; getRoot returns it, so it is the
   * view to attach or set as content, not any of the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null: the constructor is private, and bind reaches it
   * only after each lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final BasicItemView basicBattUnserVoltWarning;

  @NonNull
  public final BasicItemView basicBmsCommunication;

  @NonNull
  public final BasicItemView basicFloatChargeVolt;

  @NonNull
  public final BasicItemView basicMaxMpptVoltage;

  @NonNull
  public final BasicItemView basicMaxOutputVoltage;

  @NonNull
  public final BasicItemView basicMaxPvVoltage;

  @NonNull
  public final BasicItemView basicMinMpptVoltage;

  @NonNull
  public final BasicItemView basicMinOutputVoltage;

  @NonNull
  public final BasicItemView basicNumberOfParallel;

  @NonNull
  public final BasicItemView basicOverVoltFault;

  @NonNull
  public final BasicItemView basicParallelAddress;

  @NonNull
  public final BasicItemView basicParallelEnable;

  @NonNull
  public final BasicItemView basicPvStartPower;

  @NonNull
  public final BasicItemView basicPvStartVoltage;

  @NonNull
  public final BasicItemView basicSystemIdSign;

  @NonNull
  public final BasicItemView basicUnderVoltFault;

  /**
   * findChildViewById returns whatever type the variable asks for, so the view carrying
   * R.id.header must really be a HeadView, or the assignment throws ClassCastException.
   */
  @NonNull
  public final HeadView header;

  /**
   * The item views are looked up from the root on their own, not through llBattery, llParallel or
   * llProtect, so moving an item between these containers in the layout leaves bind unchanged.
   */
  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llParallel;

  @NonNull
  public final LinearLayout llProtect;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Only bind calls this, after all twenty-one views are found; it stores the references exactly
   * as passed.
   */
  private ActivityPbdParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicBattUnserVoltWarning, @NonNull BasicItemView basicBmsCommunication,
      @NonNull BasicItemView basicFloatChargeVolt, @NonNull BasicItemView basicMaxMpptVoltage,
      @NonNull BasicItemView basicMaxOutputVoltage, @NonNull BasicItemView basicMaxPvVoltage,
      @NonNull BasicItemView basicMinMpptVoltage, @NonNull BasicItemView basicMinOutputVoltage,
      @NonNull BasicItemView basicNumberOfParallel, @NonNull BasicItemView basicOverVoltFault,
      @NonNull BasicItemView basicParallelAddress, @NonNull BasicItemView basicParallelEnable,
      @NonNull BasicItemView basicPvStartPower, @NonNull BasicItemView basicPvStartVoltage,
      @NonNull BasicItemView basicSystemIdSign, @NonNull BasicItemView basicUnderVoltFault,
      @NonNull HeadView header, @NonNull LinearLayout llBattery, @NonNull LinearLayout llParallel,
      @NonNull LinearLayout llProtect, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicBattUnserVoltWarning = basicBattUnserVoltWarning;
    this.basicBmsCommunication = basicBmsCommunication;
    this.basicFloatChargeVolt = basicFloatChargeVolt;
    this.basicMaxMpptVoltage = basicMaxMpptVoltage;
    this.basicMaxOutputVoltage = basicMaxOutputVoltage;
    this.basicMaxPvVoltage = basicMaxPvVoltage;
    this.basicMinMpptVoltage = basicMinMpptVoltage;
    this.basicMinOutputVoltage = basicMinOutputVoltage;
    this.basicNumberOfParallel = basicNumberOfParallel;
    this.basicOverVoltFault = basicOverVoltFault;
    this.basicParallelAddress = basicParallelAddress;
    this.basicParallelEnable = basicParallelEnable;
    this.basicPvStartPower = basicPvStartPower;
    this.basicPvStartVoltage = basicPvStartVoltage;
    this.basicSystemIdSign = basicSystemIdSign;
    this.basicUnderVoltFault = basicUnderVoltFault;
    this.header = header;
    this.llBattery = llBattery;
    this.llParallel = llParallel;
    this.llProtect = llProtect;
    this.txtUpdateTime = txtUpdateTime;
  }

  /**
   * The root is fixed at construction, so repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets layout params only once it is added
   * somewhere, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPbdParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true the code calls parent.addView,
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPbdParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching, so attaching happens below under this method's own flag.
    View root = inflater.inflate(R.layout.activity_pbd_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first ID not found ends the search, so one failure names
   * only one missing ID, even if several are absent.
   */
  @NonNull
  public static ActivityPbdParametersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // reaching the return means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if only basic_bms_communication is absent, the first lookup succeeds, then id
      // becomes R.id.basic_bms_communication, that lookup returns null, and the error names it.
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

      id = R.id.basic_float_charge_volt;
      BasicItemView basicFloatChargeVolt = ViewBindings.findChildViewById(rootView, id);
      if (basicFloatChargeVolt == null) {
        break missingId;
      }

      id = R.id.basic_max_mppt_voltage;
      BasicItemView basicMaxMpptVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxMpptVoltage == null) {
        break missingId;
      }

      id = R.id.basic_max_output_voltage;
      BasicItemView basicMaxOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxOutputVoltage == null) {
        break missingId;
      }

      id = R.id.basic_max_pv_voltage;
      BasicItemView basicMaxPvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicMaxPvVoltage == null) {
        break missingId;
      }

      id = R.id.basic_min_mppt_voltage;
      BasicItemView basicMinMpptVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicMinMpptVoltage == null) {
        break missingId;
      }

      id = R.id.basic_min_output_voltage;
      BasicItemView basicMinOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicMinOutputVoltage == null) {
        break missingId;
      }

      id = R.id.basic_number_of_parallel;
      BasicItemView basicNumberOfParallel = ViewBindings.findChildViewById(rootView, id);
      if (basicNumberOfParallel == null) {
        break missingId;
      }

      id = R.id.basic_over_volt_fault;
      BasicItemView basicOverVoltFault = ViewBindings.findChildViewById(rootView, id);
      if (basicOverVoltFault == null) {
        break missingId;
      }

      id = R.id.basic_parallel_address;
      BasicItemView basicParallelAddress = ViewBindings.findChildViewById(rootView, id);
      if (basicParallelAddress == null) {
        break missingId;
      }

      id = R.id.basic_parallel_enable;
      BasicItemView basicParallelEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicParallelEnable == null) {
        break missingId;
      }

      id = R.id.basic_pv_start_power;
      BasicItemView basicPvStartPower = ViewBindings.findChildViewById(rootView, id);
      if (basicPvStartPower == null) {
        break missingId;
      }

      id = R.id.basic_pv_start_voltage;
      BasicItemView basicPvStartVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicPvStartVoltage == null) {
        break missingId;
      }

      id = R.id.basic_system_id_sign;
      BasicItemView basicSystemIdSign = ViewBindings.findChildViewById(rootView, id);
      if (basicSystemIdSign == null) {
        break missingId;
      }

      id = R.id.basic_under_volt_fault;
      BasicItemView basicUnderVoltFault = ViewBindings.findChildViewById(rootView, id);
      if (basicUnderVoltFault == null) {
        break missingId;
      }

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

      id = R.id.ll_parallel;
      LinearLayout llParallel = ViewBindings.findChildViewById(rootView, id);
      if (llParallel == null) {
        break missingId;
      }

      id = R.id.ll_protect;
      LinearLayout llProtect = ViewBindings.findChildViewById(rootView, id);
      if (llProtect == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-ID error.
      return new ActivityPbdParametersBinding((LinearLayout) rootView, basicBattUnserVoltWarning,
          basicBmsCommunication, basicFloatChargeVolt, basicMaxMpptVoltage, basicMaxOutputVoltage,
          basicMaxPvVoltage, basicMinMpptVoltage, basicMinOutputVoltage, basicNumberOfParallel,
          basicOverVoltFault, basicParallelAddress, basicParallelEnable, basicPvStartPower,
          basicPvStartVoltage, basicSystemIdSign, basicUnderVoltFault, header, llBattery,
          llParallel, llProtect, txtUpdateTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.jaldatia.enerview:id/basic_bms_communication, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
