/*
 * Binds the activity_parallel_parameters layout: a LinearLayout root with four BasicItemView rows,
 * a HeadView and a TextView. Either inflate overload produces the root and passes it to bind. bind
 * checks the six ids in a fixed order and either stores them all in a new instance or throws a
 * NullPointerException naming the first one that was not found.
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

public final class ActivityParallelParametersBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, narrowing the View that ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicNumberOfParallel;

  @NonNull
  public final BasicItemView basicParallelAddress;

  @NonNull
  public final BasicItemView basicParallelEnable;

  @NonNull
  public final BasicItemView basicSystemIdSign;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private; bind calls it only after all six views are found, so every field is non-null.
   */
  private ActivityParallelParametersBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicNumberOfParallel, @NonNull BasicItemView basicParallelAddress,
      @NonNull BasicItemView basicParallelEnable, @NonNull BasicItemView basicSystemIdSign,
      @NonNull HeadView header, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.basicNumberOfParallel = basicNumberOfParallel;
    this.basicParallelAddress = basicParallelAddress;
    this.basicParallelEnable = basicParallelEnable;
    this.basicSystemIdSign = basicSystemIdSign;
    this.header = header;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityParallelParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParallelParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_parallel_parameters, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParallelParametersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.basic_number_of_parallel;
      BasicItemView basicNumberOfParallel = ViewBindings.findChildViewById(rootView, id);
      if (basicNumberOfParallel == null) {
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

      id = R.id.basic_system_id_sign;
      BasicItemView basicSystemIdSign = ViewBindings.findChildViewById(rootView, id);
      if (basicSystemIdSign == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityParallelParametersBinding((LinearLayout) rootView, basicNumberOfParallel,
          basicParallelAddress, basicParallelEnable, basicSystemIdSign, header, txtUpdateTime);
    }
    // Example: basic_number_of_parallel and basic_parallel_address are found but
    // basic_parallel_enable is not. Then id still equals R.id.basic_parallel_enable, and the
    // message names it in package:id/basic_parallel_enable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
