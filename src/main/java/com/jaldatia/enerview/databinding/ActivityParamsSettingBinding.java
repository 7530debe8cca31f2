/*
 * Binds the activity_params_setting layout: a LinearLayout root holding eight SettingItem rows, a
 * HeadView and seven plain View children named view_line1 to view_line7. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up all sixteen ids one after another
 * and returns a filled instance only if every lookup succeeds. The first failed lookup ends the
 * search and raises a NullPointerException with that id's resource name, so later ids are never
 * checked.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.SettingItem;

public final class ActivityParamsSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than the View type
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight SettingItem fields, like all public fields here, are final and set once in the
   * constructor; none can be null in an instance built by bind.
   */
  @NonNull
  public final SettingItem basicBattery;

  @NonNull
  public final SettingItem basicGen;

  @NonNull
  public final SettingItem basicGrid;

  @NonNull
  public final SettingItem basicMode;

  @NonNull
  public final SettingItem basicOther;

  @NonNull
  public final SettingItem basicParallel;

  @NonNull
  public final SettingItem basicProtectParameters;

  @NonNull
  public final SettingItem basicVoltageParameters;

  @NonNull
  public final HeadView header;

  /**
   * Declared as plain View, so the lookup accepts whatever view type the layout gives view_line1;
   * the same holds for viewLine2 to viewLine7.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * Private; instances come only from bind, after all sixteen views have been found.
   */
  private ActivityParamsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem basicBattery, @NonNull SettingItem basicGen,
      @NonNull SettingItem basicGrid, @NonNull SettingItem basicMode,
      @NonNull SettingItem basicOther, @NonNull SettingItem basicParallel,
      @NonNull SettingItem basicProtectParameters, @NonNull SettingItem basicVoltageParameters,
      @NonNull HeadView header, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.basicBattery = basicBattery;
    this.basicGen = basicGen;
    this.basicGrid = basicGrid;
    this.basicMode = basicMode;
    this.basicOther = basicOther;
    this.basicParallel = basicParallel;
    this.basicProtectParameters = basicProtectParameters;
    this.basicVoltageParameters = basicVoltageParameters;
    this.header = header;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params until a
   * container adds it.
   */
  @NonNull
  public static ActivityParamsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParamsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which keeps the returned view as the layout
    // root that bind casts, instead of parent.
    View root = inflater.inflate(R.layout.activity_params_setting, parent, false);
    // Calling with attachToParent true and a null parent throws here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParamsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The block exits either through the return at its end or through a break, so the code after
    // it handles only a missing view.
    missingId: {
      id = R.id.basic_battery;
      SettingItem basicBattery = ViewBindings.findChildViewById(rootView, id);
      if (basicBattery == null) {
        break missingId;
      }

      id = R.id.basic_gen;
      SettingItem basicGen = ViewBindings.findChildViewById(rootView, id);
      if (basicGen == null) {
        break missingId;
      }

      id = R.id.basic_grid;
      SettingItem basicGrid = ViewBindings.findChildViewById(rootView, id);
      if (basicGrid == null) {
        break missingId;
      }

      id = R.id.basic_mode;
      SettingItem basicMode = ViewBindings.findChildViewById(rootView, id);
      if (basicMode == null) {
        break missingId;
      }

      id = R.id.basic_other;
      SettingItem basicOther = ViewBindings.findChildViewById(rootView, id);
      if (basicOther == null) {
        break missingId;
      }

      id = R.id.basic_parallel;
      SettingItem basicParallel = ViewBindings.findChildViewById(rootView, id);
      if (basicParallel == null) {
        break missingId;
      }

      id = R.id.basic_protect_parameters;
      SettingItem basicProtectParameters = ViewBindings.findChildViewById(rootView, id);
      if (basicProtectParameters == null) {
        break missingId;
      }

      id = R.id.basic_voltage_parameters;
      SettingItem basicVoltageParameters = ViewBindings.findChildViewById(rootView, id);
      if (basicVoltageParameters == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after all sixteen lookups pass.
      return new ActivityParamsSettingBinding((LinearLayout) rootView, basicBattery, basicGen,
          basicGrid, basicMode, basicOther, basicParallel, basicProtectParameters,
          basicVoltageParameters, header, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5,
          viewLine6, viewLine7);
    }
    // Example: basic_battery through header and view_line1 to view_line3 are found, but view_line4
    // is not. Then id holds R.id.view_line4, and the message ends with a name of the form
    // package:id/view_line4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
