/*
 * Wraps the view tree of layout item_detail_type_mbms_temperature, giving typed access to the root
 * layout and four text views through final public fields. inflate creates the tree and passes it
 * to bind, which can also be called directly on an existing tree. bind checks the four child ids
 * in turn and either returns a fully set binding or throws naming the first id not found.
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

public final class ItemDetailTypeMbmsTemperatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so llRoot and
   * getRoot() return one view.
   */
  public final LinearLayout llRoot;

  public final TextView txtMaxTemp;

  public final TextView txtMaxTempGroup;

  public final TextView txtMinTemp;

  public final TextView txtMinTempGroup;

  private ItemDetailTypeMbmsTemperatureBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView txtMaxTemp, TextView txtMaxTempGroup, TextView txtMinTemp,
      TextView txtMinTempGroup) {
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
  public static ItemDetailTypeMbmsTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeMbmsTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own; attaching happens
    // separately, while a non-null parent still supplies layout params. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_detail_type_mbms_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeMbmsTemperatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException without
      // reporting any id.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new ItemDetailTypeMbmsTemperatureBinding((LinearLayout) rootView, llRoot, txtMaxTemp,
          txtMaxTempGroup, txtMinTemp, txtMinTempGroup);
    }
    // Reports the first missing id in lookup order, e.g. "com.jaldatia.enerview:id/txt_min_temp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
