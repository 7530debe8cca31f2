/*
 * Wraps the activity_mode_and_other_setting layout in one object with a public final field per
 * view. The layout is a LinearLayout root holding six BasicItemView rows, a HeadView, four
 * LinearLayout containers and two TextViews. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the thirteen ids in a fixed order and either builds the object with
 * all of them or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityModeAndOtherSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicMode;

  @NonNull
  public final BasicItemView basicMultiStageChargeSetting;

  @NonNull
  public final BasicItemView basicOffPeak;

  @NonNull
  public final BasicItemView basicSwitch;

  @NonNull
  public final BasicItemView basicTimeSlotSetting;

  @NonNull
  public final BasicItemView basicUnifyTime;

  @NonNull
  public final HeadView header;

  @NonNull
  public final LinearLayout llEconomicMode;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llMultiStageChargeSetting;

  @NonNull
  public final LinearLayout llTimeSlotSetting;

  @NonNull
  public final TextView txtOffPeakTips;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null in a constructed
   * instance.
   */
  private ActivityModeAndOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicMode, @NonNull BasicItemView basicMultiStageChargeSetting,
      @NonNull BasicItemView basicOffPeak, @NonNull BasicItemView basicSwitch,
      @NonNull BasicItemView basicTimeSlotSetting, @NonNull BasicItemView basicUnifyTime,
      @NonNull HeadView header, @NonNull LinearLayout llEconomicMode, @NonNull LinearLayout llModel,
      @NonNull LinearLayout llMultiStageChargeSetting, @NonNull LinearLayout llTimeSlotSetting,
      @NonNull TextView txtOffPeakTips, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicMode = basicMode;
    this.basicMultiStageChargeSetting = basicMultiStageChargeSetting;
    this.basicOffPeak = basicOffPeak;
    this.basicSwitch = basicSwitch;
    this.basicTimeSlotSetting = basicTimeSlotSetting;
    this.basicUnifyTime = basicUnifyTime;
    this.header = header;
    this.llEconomicMode = llEconomicMode;
    this.llModel = llModel;
    this.llMultiStageChargeSetting = llMultiStageChargeSetting;
    this.llTimeSlotSetting = llTimeSlotSetting;
    this.txtOffPeakTips = txtOffPeakTips;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root carries no parent layout
   * params until something adds it.
   */
  @NonNull
  public static ActivityModeAndOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeAndOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. With false the inflater returns the inflated root itself,
    // which bind needs, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_mode_and_other_setting, parent, false);
    // A true flag with a null parent fails here, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeAndOtherSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The block either returns at its end or is left by a break, so the code after it runs only
    // for a missing view.
    missingId: {
      id = R.id.basic_mode;
      BasicItemView basicMode = ViewBindings.findChildViewById(rootView, id);
      if (basicMode == null) {
        break missingId;
      }

      id = R.id.basic_multi_stage_charge_setting;
      BasicItemView basicMultiStageChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (basicMultiStageChargeSetting == null) {
        break missingId;
      }

      id = R.id.basic_off_peak;
      BasicItemView basicOffPeak = ViewBindings.findChildViewById(rootView, id);
      if (basicOffPeak == null) {
        break missingId;
      }

      id = R.id.basic_switch;
      BasicItemView basicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (basicSwitch == null) {
        break missingId;
      }

      id = R.id.basic_time_slot_setting;
      BasicItemView basicTimeSlotSetting = ViewBindings.findChildViewById(rootView, id);
      if (basicTimeSlotSetting == null) {
        break missingId;
      }

      id = R.id.basic_unify_time;
      BasicItemView basicUnifyTime = ViewBindings.findChildViewById(rootView, id);
      if (basicUnifyTime == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_economic_mode;
      LinearLayout llEconomicMode = ViewBindings.findChildViewById(rootView, id);
      if (llEconomicMode == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_multi_stage_charge_setting;
      LinearLayout llMultiStageChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMultiStageChargeSetting == null) {
        break missingId;
      }

      id = R.id.ll_time_slot_setting;
      LinearLayout llTimeSlotSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSlotSetting == null) {
        break missingId;
      }

      id = R.id.txt_off_peak_tips;
      TextView txtOffPeakTips = ViewBindings.findChildViewById(rootView, id);
      if (txtOffPeakTips == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // bind's argument must be a LinearLayout, or this cast throws ClassCastException even after
      // all thirteen lookups have passed.
      return new ActivityModeAndOtherSettingBinding((LinearLayout) rootView, basicMode,
          basicMultiStageChargeSetting, basicOffPeak, basicSwitch, basicTimeSlotSetting,
          basicUnifyTime, header, llEconomicMode, llModel, llMultiStageChargeSetting,
          llTimeSlotSetting, txtOffPeakTips, txtUpdateTime);
    }
    // Worked case: the six BasicItemView rows and header are found but ll_economic_mode is not.
    // Then id still equals R.id.ll_economic_mode, and getResourceName yields a name of the form
    // package:id/ll_economic_mode, which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets either every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
