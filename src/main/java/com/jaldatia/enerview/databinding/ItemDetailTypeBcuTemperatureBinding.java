/*
 * Gives typed access to the views of a temperature detail item with a LinearLayout root. The
 * inflate methods build R.layout.item_detail_type_bcu_temperature and call bind, which finds four
 * required text views and throws on the first one that is missing. llRoot is not a separate child.
 * bind takes it directly from the root, so llRoot and getRoot refer to the same object.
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

public final class ItemDetailTypeBcuTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; setting properties through either one affects the whole
   * item.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtMaxTemp;

  @NonNull
  public final TextView txtMaxTempGroup;

  @NonNull
  public final TextView txtMinTemp;

  @NonNull
  public final TextView txtMinTempGroup;

  private ItemDetailTypeBcuTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtMaxTemp, @NonNull TextView txtMaxTempGroup,
      @NonNull TextView txtMinTemp, @NonNull TextView txtMinTempGroup) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtMaxTemp = txtMaxTemp;
    this.txtMaxTempGroup = txtMaxTempGroup;
    this.txtMinTemp = txtMinTemp;
    this.txtMinTempGroup = txtMinTempGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeBcuTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeBcuTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true needs a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_detail_type_bcu_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeBcuTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llRoot comes from the root cast rather than a lookup, so it can never be reported missing.
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout llRoot = (LinearLayout) rootView;
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      // For example, if txt_max_temp is absent, the message names txt_max_temp, even when later
      // views are also missing.
      id = R.id.txt_max_temp;
      TextView txtMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTemp == null) {
        break missingId;
      }

      id = R.id.txt_max_temp_group;
      TextView txtMaxTempGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTempGroup == null) {
        break missingId;
      }

      id = R.id.txt_min_temp;
      TextView txtMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTemp == null) {
        break missingId;
      }

      id = R.id.txt_min_temp_group;
      TextView txtMinTempGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTempGroup == null) {
        break missingId;
      }

      return new ItemDetailTypeBcuTemperatureBinding((LinearLayout) rootView, llRoot, txtMaxTemp,
          txtMaxTempGroup, txtMinTemp, txtMinTempGroup);
    }
    // The numeric id becomes a package:type/name string, so the thrown message identifies the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
