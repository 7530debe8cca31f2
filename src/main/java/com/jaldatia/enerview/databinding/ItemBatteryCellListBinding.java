/*
 * Wraps the item_battery_cell_list layout in a binding with one final field per view: a
 * LinearLayout root with an image, a nested LinearLayout, two text views and a divider. The
 * inflate overloads inflate the layout detached and delegate to bind. bind finds all five children
 * or throws a NullPointerException naming the first missing id.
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

public final class ItemBatteryCellListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final View viewLine;

  /**
   * Only bind constructs this, with all five views already checked non-null.
   */
  private ItemBatteryCellListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBattery,
      @NonNull LinearLayout llMax, @NonNull TextView txtSn, @NonNull TextView txtValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.llMax = llMax;
    this.txtSn = txtSn;
    this.txtValue = txtValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryCellListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the item's own LinearLayout root.
    View root = inflater.inflate(R.layout.item_battery_cell_list, parent, false);
    // Attaching requires a non-null parent. With attachToParent false, the root is returned
    // detached and the caller places it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryCellListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order img_battery, ll_max, txt_sn, txt_value, view_line decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      TextView txtSn = ViewBindings.findChildViewById(rootView, id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout. Any other root type throws a ClassCastException
      // instead of the missing-view exception.
      return new ItemBatteryCellListBinding((LinearLayout) rootView, imgBattery, llMax, txtSn,
          txtValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding here, so a binding that is returned never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
