/*
 * Binds the fragment_time_slot layout, a LinearLayout root holding five BasicTimeSlotView rows
 * plus images, text labels and two further LinearLayouts, to final typed fields. Both inflate
 * overloads inflate the layout detached and then call bind, which can also be used directly on an
 * existing view tree. bind searches for each of the thirteen required ids in turn and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.BasicTimeSlotView;

public final class FragmentTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five slot fields are looked up as BasicTimeSlotView, so the layout must declare that class
   * for these ids. Any other class makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final BasicTimeSlotView basicFirst;

  @NonNull
  public final BasicTimeSlotView basicFive;

  @NonNull
  public final BasicTimeSlotView basicFour;

  @NonNull
  public final BasicTimeSlotView basicSecond;

  @NonNull
  public final BasicTimeSlotView basicThree;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRightPower;

  @NonNull
  public final ImageView powerSet;

  @NonNull
  public final ImageView timeSet;

  @NonNull
  public final TextView txtBottomTips;

  @NonNull
  public final TextView txtLeftNumber;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after it has confirmed a non-null view for every parameter.
   */
  private FragmentTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTimeSlotView basicFirst, @NonNull BasicTimeSlotView basicFive,
      @NonNull BasicTimeSlotView basicFour, @NonNull BasicTimeSlotView basicSecond,
      @NonNull BasicTimeSlotView basicThree, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRightPower,
      @NonNull ImageView powerSet, @NonNull ImageView timeSet, @NonNull TextView txtBottomTips,
      @NonNull TextView txtLeftNumber, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.basicFirst = basicFirst;
    this.basicFive = basicFive;
    this.basicFour = basicFour;
    this.basicSecond = basicSecond;
    this.basicThree = basicThree;
    this.imgEmpty = imgEmpty;
    this.llEmpty = llEmpty;
    this.llRightPower = llRightPower;
    this.powerSet = powerSet;
    this.timeSet = timeSet;
    this.txtBottomTips = txtBottomTips;
    this.txtLeftNumber = txtLeftNumber;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is the layout's own LinearLayout. The parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_time_slot, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw below. A full pass returns
    // from inside the block.
    missingId: {
      id = R.id.basic_first;
      BasicTimeSlotView basicFirst = ViewBindings.findChildViewById(rootView, id);
      if (basicFirst == null) {
        break missingId;
      }

      // Lookups follow the alphabetical field order, not the first-to-fifth order, so basic_five
      // is checked before basic_four and is reported first if both are missing.
      id = R.id.basic_five;
      BasicTimeSlotView basicFive = ViewBindings.findChildViewById(rootView, id);
      if (basicFive == null) {
        break missingId;
      }

      id = R.id.basic_four;
      BasicTimeSlotView basicFour = ViewBindings.findChildViewById(rootView, id);
      if (basicFour == null) {
        break missingId;
      }

      id = R.id.basic_second;
      BasicTimeSlotView basicSecond = ViewBindings.findChildViewById(rootView, id);
      if (basicSecond == null) {
        break missingId;
      }

      id = R.id.basic_three;
      BasicTimeSlotView basicThree = ViewBindings.findChildViewById(rootView, id);
      if (basicThree == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_right_power;
      LinearLayout llRightPower = ViewBindings.findChildViewById(rootView, id);
      if (llRightPower == null) {
        break missingId;
      }

      id = R.id.power_set;
      ImageView powerSet = ViewBindings.findChildViewById(rootView, id);
      if (powerSet == null) {
        break missingId;
      }

      id = R.id.time_set;
      ImageView timeSet = ViewBindings.findChildViewById(rootView, id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tips;
      TextView txtBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTips == null) {
        break missingId;
      }

      id = R.id.txt_left_number;
      TextView txtLeftNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftNumber == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws a
      // ClassCastException here, even after all lookups have succeeded.
      return new FragmentTimeSlotBinding((LinearLayout) rootView, basicFirst, basicFive, basicFour,
          basicSecond, basicThree, imgEmpty, llEmpty, llRightPower, powerSet, timeSet,
          txtBottomTips, txtLeftNumber, txtName);
    }
    // id still holds the failed lookup, e.g. "com.jaldatia.enerview:id/basic_five" if that is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the numeric id, so it can be
    // matched directly against the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
