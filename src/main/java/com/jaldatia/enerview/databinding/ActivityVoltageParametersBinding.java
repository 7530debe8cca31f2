/*
 * Gives typed access to the views of the activity_voltage_parameters layout: three BasicItemView
 * rows, a HeadView header, two LinearLayout groups and a TextView. A caller either inflates the
 * layout through one of the inflate overloads or hands an inflated root to bind; each path builds
 * the object only in bind. bind checks the seven ids in alphabetical order and stops at the first
 * absent one, throwing a NullPointerException with its resource name, so a returned object never
 * holds a null view. The root must be a LinearLayout.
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
 * Immutable after construction: the private constructor is reached only from bind and every field
 * is final.
 */
public final class ActivityVoltageParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicBcuInsulation;

  @NonNull
  public final BasicItemView basicCellChargeVoltage;

  @NonNull
  public final BasicItemView basicCellDischargeVoltage;

  @NonNull
  public final HeadView header;

  @NonNull
  public final LinearLayout llBcuInsulation;

  @NonNull
  public final LinearLayout llVoltage;

  @NonNull
  public final TextView txtUpdateTime;

  private ActivityVoltageParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicBcuInsulation,
      @NonNull BasicItemView basicCellChargeVoltage,
      @NonNull BasicItemView basicCellDischargeVoltage, @NonNull HeadView header,
      @NonNull LinearLayout llBcuInsulation, @NonNull LinearLayout llVoltage,
      @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicBcuInsulation = basicBcuInsulation;
    this.basicCellChargeVoltage = basicCellChargeVoltage;
    this.basicCellDischargeVoltage = basicCellDischargeVoltage;
    this.header = header;
    this.llBcuInsulation = llBcuInsulation;
    this.llVoltage = llVoltage;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoltageParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoltageParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voltage_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoltageParametersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.basic_bcu_insulation;
      // A view found under this id but not of class BasicItemView makes the assignment throw
      // ClassCastException instead of taking the break.
      BasicItemView basicBcuInsulation = ViewBindings.findChildViewById(rootView, id);
      if (basicBcuInsulation == null) {
        break missingId;
      }

      id = R.id.basic_cell_charge_voltage;
      BasicItemView basicCellChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicCellChargeVoltage == null) {
        break missingId;
      }

      id = R.id.basic_cell_discharge_voltage;
      BasicItemView basicCellDischargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (basicCellDischargeVoltage == null) {
        break missingId;
      }

      // With both header and txt_update_time missing, the break happens here and only header is
      // named; txt_update_time is never checked.
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_bcu_insulation;
      LinearLayout llBcuInsulation = ViewBindings.findChildViewById(rootView, id);
      if (llBcuInsulation == null) {
        break missingId;
      }

      id = R.id.ll_voltage;
      LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout fails after all seven
      // views have been found.
      return new ActivityVoltageParametersBinding((LinearLayout) rootView, basicBcuInsulation,
          basicCellChargeVoltage, basicCellDischargeVoltage, header, llBcuInsulation, llVoltage,
          txtUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
