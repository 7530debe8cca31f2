/*
 * Binds the views of R.layout.activity_hps_small_multi_stage to typed final fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves all nineteen required children, throws NullPointerException naming the
 * first absent id, and otherwise builds the instance through the private constructor. The root
 * must be a LinearLayout, which getRoot returns. The class holds no state beyond these references,
 * all fixed at construction.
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
import com.jaldatia.enerview.view.HeadView;

/**
 * Implements ViewBinding, whose single method getRoot is met by returning the stored root.
 */
public final class ActivityHpsSmallMultiStageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the view it is
   * given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five BasicTimeSlotView fields map to ids basic_first, basic_second, basic_three,
   * basic_four and basic_five. They are declared and bound in alphabetical id order, so basicFive
   * comes before basicFour and basicSecond.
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
  public final HeadView header;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRightPower;

  @NonNull
  public final ImageView powerSet;

  @NonNull
  public final ImageView timeSet;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView txtBottomTips;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtLeftNumber;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPowerAndOther;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view_point; every other field
   * needs a view of its declared class.
   */
  @NonNull
  public final View viewPoint;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself just stores the references.
   */
  private ActivityHpsSmallMultiStageBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTimeSlotView basicFirst, @NonNull BasicTimeSlotView basicFive,
      @NonNull BasicTimeSlotView basicFour, @NonNull BasicTimeSlotView basicSecond,
      @NonNull BasicTimeSlotView basicThree, @NonNull HeadView header,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llRightPower, @NonNull ImageView powerSet, @NonNull ImageView timeSet,
      @NonNull TextView tvSetting, @NonNull TextView txtBottomTips, @NonNull TextView txtCancel,
      @NonNull TextView txtLeftNumber, @NonNull TextView txtName, @NonNull TextView txtPowerAndOther,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.basicFirst = basicFirst;
    this.basicFive = basicFive;
    this.basicFour = basicFour;
    this.basicSecond = basicSecond;
    this.basicThree = basicThree;
    this.header = header;
    this.imgEmpty = imgEmpty;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llRightPower = llRightPower;
    this.powerSet = powerSet;
    this.timeSet = timeSet;
    this.tvSetting = tvSetting;
    this.txtBottomTips = txtBottomTips;
    this.txtCancel = txtCancel;
    this.txtLeftNumber = txtLeftNumber;
    this.txtName = txtName;
    this.txtPowerAndOther = txtPowerAndOther;
    this.viewPoint = viewPoint;
  }

  /**
   * Returns the same root instance on every call with no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no LayoutParams from a container
   * and is left for the caller to place.
   */
  @NonNull
  public static ActivityHpsSmallMultiStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHpsSmallMultiStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent only supplies the root's
    // layout parameters, and inflate then returns the layout's own root for bind. Attaching here
    // would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_hps_small_multi_stage, parent, false);
    // addView runs before bind, so a missing child throws after root is already in parent.
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHpsSmallMultiStageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on break id holds the one that failed. A full pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are absent. With both basic_second and basic_five missing, the message names
      // basic_five.
      id = R.id.basic_first;
      // findChildViewById searches the descendants of rootView, not rootView itself. The generic
      // result is checked against the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException instead.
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

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tips;
      TextView txtBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTips == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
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

      id = R.id.txt_power_and_other;
      TextView txtPowerAndOther = ViewBindings.findChildViewById(rootView, id);
      if (txtPowerAndOther == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nineteen lookups succeed. A root of another
      // class fails here with ClassCastException, while a missing child is reported first through
      // the NullPointerException path.
      return new ActivityHpsSmallMultiStageBinding((LinearLayout) rootView, basicFirst, basicFive,
          basicFour, basicSecond, basicThree, header, imgEmpty, llBottom, llEmpty, llRightPower,
          powerSet, timeSet, tvSetting, txtBottomTips, txtCancel, txtLeftNumber, txtName,
          txtPowerAndOther, viewPoint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with, for example, id/view_point rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
