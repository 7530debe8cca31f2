/*
 * Holds typed references to the views of the fragment_hps_small_time_slot layout, so callers avoid
 * repeated id lookups. Either inflate overload leads into bind, which looks up fourteen required
 * child views by id in a fixed sequence. It then hands them, with the root cast to LinearLayout,
 * to the private constructor. An instance exists only when every lookup succeeded. All fields are
 * final and set once, so the references stay tied to the one tree that was bound.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.BasicTimeSlotView;

public final class FragmentHpsSmallTimeSlotBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so this is the same
   * object the caller inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five BasicTimeSlotView slots are separate fields, not an array, so code that picks a slot
   * by position has to map basicFirst through basicFive itself.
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
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView timeSet;

  @NonNull
  public final TextView txtBottomTips;

  @NonNull
  public final TextView txtLeftNumber;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentHpsSmallTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTimeSlotView basicFirst, @NonNull BasicTimeSlotView basicFive,
      @NonNull BasicTimeSlotView basicFour, @NonNull BasicTimeSlotView basicSecond,
      @NonNull BasicTimeSlotView basicThree, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRightPower, @NonNull ImageView powerSet,
      @NonNull RelativeLayout rlContent, @NonNull ImageView timeSet, @NonNull TextView txtBottomTips,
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
    this.rlContent = rlContent;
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
  public static FragmentHpsSmallTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpsSmallTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to build layout
    // params, and attaching is done by addView below. This keeps root as the layout's own root
    // rather than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_hps_small_time_slot, parent, false);
    // A non-null parent is required when attachToParent is true; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpsSmallTimeSlotBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // In this labeled block, each failed lookup breaks out to the error path below, and only
    // falling through every check reaches the return.
    missingId: {
      // Lookups run in the alphabetical order of the id names (first, five, four, second, three,
      // then the rest). So if both basic_four and basic_second were absent, the error names
      // basic_four.
      id = R.id.basic_first;
      BasicTimeSlotView basicFirst = ViewBindings.findChildViewById(rootView, id);
      if (basicFirst == null) {
        break missingId;
      }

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

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      // The cast is unchecked and throws ClassCastException if rootView is not a LinearLayout,
      // because only the children were looked up.
      return new FragmentHpsSmallTimeSlotBinding((LinearLayout) rootView, basicFirst, basicFive,
          basicFour, basicSecond, basicThree, imgEmpty, llEmpty, llRightPower, powerSet, rlContent,
          timeSet, txtBottomTips, txtLeftNumber, txtName);
    }
    // Turns the int id into its full package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
