/*
 * Gives typed access to the views of the battery string list row. Callers use the public fields
 * instead of searching the row for each child. Either inflate method builds
 * R.layout.item_battery_string_list and passes it to bind. bind looks up eight required children
 * in a fixed order and stops at the first one that is missing. When all are found, it passes them
 * together with the root LinearLayout to the private constructor, and getRoot later hands that
 * root back for display.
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

public final class ItemBatteryStringListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView txtLeftName;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtVol;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance only comes from bind, after every view it receives has been found
   * non-null.
   */
  private ItemBatteryStringListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBattery, @NonNull ImageView imgRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInfo, @NonNull TextView txtLeftName, @NonNull TextView txtSn,
      @NonNull TextView txtVol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgRight = imgRight;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.txtLeftName = txtLeftName;
    this.txtSn = txtSn;
    this.txtVol = txtVol;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryStringListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is neither attached nor given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached here. attachToParent
    // true therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_battery_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryStringListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it still holds the view that was not
    // found. If ll_info and txt_sn are both missing, ll_info is reported because it is checked
    // first.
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.txt_left_name;
      TextView txtLeftName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftName == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      TextView txtSn = ViewBindings.findChildViewById(rootView, id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_vol;
      TextView txtVol = ViewBindings.findChildViewById(rootView, id);
      if (txtVol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different top view type fails here with
      // ClassCastException, not with the missing-view error.
      return new ItemBatteryStringListBinding((LinearLayout) rootView, imgBattery, imgRight,
          llBottom, llInfo, txtLeftName, txtSn, txtVol, viewLine);
    }
    // The numeric id becomes a readable resource name for the message. Only the first missing view
    // is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
