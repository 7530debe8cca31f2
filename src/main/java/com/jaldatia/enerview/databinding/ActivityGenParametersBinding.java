/*
 * Builds and checks a set of typed references for the activity_gen_parameters layout: a
 * LinearLayout root holding six BasicItemView rows, a HeadView header and an update-time TextView.
 * inflate creates the tree from that layout resource and delegates to bind; bind can also be
 * called on a tree inflated elsewhere. bind checks the eight child IDs in a fixed order. It either
 * returns a binding with every field set or throws, so callers never see a binding with null
 * views.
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

/** Auto-generated layout bindings for activity_gen_parameters.xml. */
public final class ActivityGenParametersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicDgEnable;

  @NonNull
  public final BasicItemView basicGenManualControl;

  @NonNull
  public final BasicItemView basicGenOffSoc;

  @NonNull
  public final BasicItemView basicGenOnSoc;

  @NonNull
  public final BasicItemView basicMaxGenChargePower;

  @NonNull
  public final BasicItemView basicMaxGenPower;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView txtUpdateTime;

  private ActivityGenParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicDgEnable, @NonNull BasicItemView basicGenManualControl,
      @NonNull BasicItemView basicGenOffSoc, @NonNull BasicItemView basicGenOnSoc,
      @NonNull BasicItemView basicMaxGenChargePower, @NonNull BasicItemView basicMaxGenPower,
      @NonNull HeadView header, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicDgEnable = basicDgEnable;
    this.basicGenManualControl = basicGenManualControl;
    this.basicGenOffSoc = basicGenOffSoc;
    this.basicGenOnSoc = basicGenOnSoc;
    this.basicMaxGenChargePower = basicMaxGenChargePower;
    this.basicMaxGenPower = basicMaxGenPower;
    this.header = header;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent; with a null parent the root view gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gen_parameters, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenParametersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basic_dg_enable;
      // findChildViewById searches only the children of rootView and returns null if rootView is
      // not a ViewGroup, so a wrong root fails here at the first ID.
      BasicItemView basicDgEnable = ViewBindings.findChildViewById(rootView, id);
      if (basicDgEnable == null) {
        break missingId;
      }

      id = R.id.basic_gen_manual_control;
      BasicItemView basicGenManualControl = ViewBindings.findChildViewById(rootView, id);
      if (basicGenManualControl == null) {
        break missingId;
      }

      id = R.id.basic_gen_off_soc;
      BasicItemView basicGenOffSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicGenOffSoc == null) {
        break missingId;
      }

      id = R.id.basic_gen_on_soc;
      BasicItemView basicGenOnSoc = ViewBindings.findChildViewById(rootView, id);
      if (basicGenOnSoc == null) {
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

      // The cast needs the root to be a LinearLayout; any other root type makes this line throw
      // ClassCastException.
      return new ActivityGenParametersBinding((LinearLayout) rootView, basicDgEnable,
          basicGenManualControl, basicGenOffSoc, basicGenOnSoc, basicMaxGenChargePower,
          basicMaxGenPower, header, txtUpdateTime);
    }
    // Example: if basic_gen_on_soc is absent while the first three rows exist, id still holds
    // R.id.basic_gen_on_soc, and getResourceName turns it into a package:id/basic_gen_on_soc style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
