/*
 * Binds item_new_device_tab to a RelativeLayout root and two children, rlTabContainer and txtName.
 * inflate produces the views, and bind resolves the children in that order, throwing a
 * NullPointerException with the resource name of the first absent id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemNewDeviceTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final TextView txtName;

  private ItemNewDeviceTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabContainer, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ItemNewDeviceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDeviceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the root is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.item_new_device_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDeviceTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // If rl_tab_container is absent, txt_name is never searched and the message names
      // rl_tab_container.
      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout root to be a RelativeLayout.
      return new ItemNewDeviceTabBinding((RelativeLayout) rootView, rlTabContainer, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
