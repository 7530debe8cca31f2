/*
 * Holds the pop_device layout's LinearLayout root together with its RelativeLayout container and
 * its RecyclerView. Callers use inflate, which inflates and then binds, or call bind on a tree
 * they already have.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Private; reached only from bind once both children are known to be non-null.
   */
  private PopDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent feeds layout parameters to the inflater even when attachToParent is false; attaching
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static PopDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // Both children resolved; a root that is not a LinearLayout still throws ClassCastException
      // at this cast.
      return new PopDeviceBinding((LinearLayout) rootView, rlContainer, rvDevice);
    }
    // With two checks, id is R.id.rl_container when the first lookup failed and R.id.rv_device
    // when only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
