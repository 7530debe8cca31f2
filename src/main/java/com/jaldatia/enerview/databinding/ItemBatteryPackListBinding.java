/*
 * Gives typed access to the views of the battery pack list row, so callers read fields instead of
 * looking up each child by id. Both inflate methods build R.layout.item_battery_pack_list and pass
 * the result to bind. bind finds the seven required children, fails on the first one that is
 * absent, and otherwise hands them with the root to the private constructor. getRoot returns that
 * root LinearLayout so the row can be placed in its container.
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

public final class ItemBatteryPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewLine;

  private ItemBatteryPackListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBattery,
      @NonNull ImageView imgRight, @NonNull LinearLayout llMax, @NonNull TextView txtMaxValue,
      @NonNull TextView txtMinValue, @NonNull TextView txtName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgRight = imgRight;
    this.llMax = llMax;
    this.txtMaxValue = txtMaxValue;
    this.txtMinValue = txtMinValue;
    this.txtName = txtName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens in the next step, so calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_battery_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryPackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // For example, if img_battery and txt_name are both absent, only img_battery is named, because
    // the checks run in this order.
    missingId: {
      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.txt_max_value;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, before
      // any binding is returned.
      return new ItemBatteryPackListBinding((LinearLayout) rootView, imgBattery, imgRight, llMax,
          txtMaxValue, txtMinValue, txtName, viewLine);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
