/*
 * Wraps the activity_rtf_setting layout in a holder with eleven BasicItemView rows, a HeadView
 * header, two LinearLayout groups and a TextView, beneath a LinearLayout root. Both inflate
 * overloads inflate that layout and pass its root to bind, which can also wrap a tree built
 * elsewhere. bind searches the fifteen child ids in declaration order and builds the holder only
 * when all are found, so no field is null afterwards. getRoot returns the root that bind received.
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
 * Holds one final field per required view, plus the private root returned by getRoot.
 */
public final class ActivityRtfSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicCoolingStatus;

  @NonNull
  public final BasicItemView basicCoolingSystemStartTemp;

  @NonNull
  public final BasicItemView basicCoolingSystemStopTemp;

  @NonNull
  public final BasicItemView basicDcOutputOverCurrent;

  @NonNull
  public final BasicItemView basicDcOutputOverVoltage;

  @NonNull
  public final BasicItemView basicFanStartTemp;

  @NonNull
  public final BasicItemView basicParallelAddress;

  @NonNull
  public final BasicItemView basicRftDerateTemp;

  @NonNull
  public final BasicItemView basicRftModel;

  @NonNull
  public final BasicItemView basicRftOverTemp;

  @NonNull
  public final BasicItemView basicSwitch;

  /**
   * R.id.header is an id that several holders use. bind searches only the tree it is given, so the
   * id finds this layout's header.
   */
  @NonNull
  public final HeadView header;

  @NonNull
  public final LinearLayout llMbms;

  @NonNull
  public final LinearLayout llRtf;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private; bind is its only caller and passes the root already cast to LinearLayout.
   */
  private ActivityRtfSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicCoolingStatus,
      @NonNull BasicItemView basicCoolingSystemStartTemp,
      @NonNull BasicItemView basicCoolingSystemStopTemp,
      @NonNull BasicItemView basicDcOutputOverCurrent,
      @NonNull BasicItemView basicDcOutputOverVoltage, @NonNull BasicItemView basicFanStartTemp,
      @NonNull BasicItemView basicParallelAddress, @NonNull BasicItemView basicRftDerateTemp,
      @NonNull BasicItemView basicRftModel, @NonNull BasicItemView basicRftOverTemp,
      @NonNull BasicItemView basicSwitch, @NonNull HeadView header, @NonNull LinearLayout llMbms,
      @NonNull LinearLayout llRtf, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicCoolingStatus = basicCoolingStatus;
    this.basicCoolingSystemStartTemp = basicCoolingSystemStartTemp;
    this.basicCoolingSystemStopTemp = basicCoolingSystemStopTemp;
    this.basicDcOutputOverCurrent = basicDcOutputOverCurrent;
    this.basicDcOutputOverVoltage = basicDcOutputOverVoltage;
    this.basicFanStartTemp = basicFanStartTemp;
    this.basicParallelAddress = basicParallelAddress;
    this.basicRftDerateTemp = basicRftDerateTemp;
    this.basicRftModel = basicRftModel;
    this.basicRftOverTemp = basicRftOverTemp;
    this.basicSwitch = basicSwitch;
    this.header = header;
    this.llMbms = llMbms;
    this.llRtf = llRtf;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityRtfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind expects. Attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_rtf_setting, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding all fifteen ids. A missing id gives
   * NullPointerException; a wrong root type gives ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityRtfSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each id assignment comes before its lookup, so the failed id is still in place when a break
    // leaves the block.
    missingId: {
      // The order affects only the error message. If basic_switch and txt_update_time are both
      // missing, the message names basic_switch.
      id = R.id.basic_cooling_status;
      BasicItemView basicCoolingStatus = ViewBindings.findChildViewById(rootView, id);
      if (basicCoolingStatus == null) {
        break missingId;
      }

      id = R.id.basic_cooling_system_start_temp;
      BasicItemView basicCoolingSystemStartTemp = ViewBindings.findChildViewById(rootView, id);
      if (basicCoolingSystemStartTemp == null) {
        break missingId;
      }

      id = R.id.basic_cooling_system_stop_temp;
      BasicItemView basicCoolingSystemStopTemp = ViewBindings.findChildViewById(rootView, id);
      if (basicCoolingSystemStopTemp == null) {
        break missingId;
      }

      id = R.id.basic_dc_output_over_current;
      BasicItemView basicDcOutputOverCurrent = ViewBindings.findChildViewById(rootView, id);
      if (basicDcOutputOverCurrent == null) {
        break missingId;
      }

      id = R.id.basic_dc_output_over_voltage;
      BasicItemView basicDcOutputOverVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicDcOutputOverVoltage == null) {
        break missingId;
      }

      id = R.id.basic_fan_start_temp;
      BasicItemView basicFanStartTemp = ViewBindings.findChildViewById(rootView, id);
      if (basicFanStartTemp == null) {
        break missingId;
      }

      id = R.id.basic_parallel_address;
      BasicItemView basicParallelAddress = ViewBindings.findChildViewById(rootView, id);
      if (basicParallelAddress == null) {
        break missingId;
      }

      id = R.id.basic_rft_derate_temp;
      BasicItemView basicRftDerateTemp = ViewBindings.findChildViewById(rootView, id);
      if (basicRftDerateTemp == null) {
        break missingId;
      }

      id = R.id.basic_rft_model;
      BasicItemView basicRftModel = ViewBindings.findChildViewById(rootView, id);
      if (basicRftModel == null) {
        break missingId;
      }

      id = R.id.basic_rft_over_temp;
      BasicItemView basicRftOverTemp = ViewBindings.findChildViewById(rootView, id);
      if (basicRftOverTemp == null) {
        break missingId;
      }

      id = R.id.basic_switch;
      BasicItemView basicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (basicSwitch == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_mbms;
      LinearLayout llMbms = ViewBindings.findChildViewById(rootView, id);
      if (llMbms == null) {
        break missingId;
      }

      id = R.id.ll_rtf;
      LinearLayout llRtf = ViewBindings.findChildViewById(rootView, id);
      if (llRtf == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast here is the only check of
      // the root's type.
      return new ActivityRtfSettingBinding((LinearLayout) rootView, basicCoolingStatus,
          basicCoolingSystemStartTemp, basicCoolingSystemStopTemp, basicDcOutputOverCurrent,
          basicDcOutputOverVoltage, basicFanStartTemp, basicParallelAddress, basicRftDerateTemp,
          basicRftModel, basicRftOverTemp, basicSwitch, header, llMbms, llRtf, txtUpdateTime);
    }
    // Turns the failed integer id into its resource name, for example "<package>:id/ll_rtf", for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
