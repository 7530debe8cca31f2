/*
 * Binds the activity_power_station_list layout, whose root is a DrawerLayout, to a left menu, a
 * user info view and a nested binding for the main content. bind finds ll_left_menu and user_info
 * by ID, wraps the ll_main view with LayoutPowerStationListBinding.bind, and passes everything to
 * the private constructor. A missing ID throws a NullPointerException naming it.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.UserInfoView;

public final class ActivityPowerStationListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawLayout;

  @NonNull
  public final LinearLayout llLeftMenu;

  @NonNull
  public final LayoutPowerStationListBinding llMain;

  @NonNull
  public final UserInfoView userInfo;

  private ActivityPowerStationListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawLayout, @NonNull LinearLayout llLeftMenu,
      @NonNull LayoutPowerStationListBinding llMain, @NonNull UserInfoView userInfo) {
    this.rootView = rootView;
    this.drawLayout = drawLayout;
    this.llLeftMenu = llLeftMenu;
    this.llMain = llMain;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is itself the drawer, so drawLayout comes from casting the root, not from a
      // lookup, and can never trigger the missing-ID error. drawLayout and getRoot() return the
      // same object, and a root that is not a DrawerLayout fails here with ClassCastException.
      DrawerLayout drawLayout = (DrawerLayout) rootView;

      id = R.id.ll_left_menu;
      LinearLayout llLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLeftMenu == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // Fetched as a plain View because it goes to another binding's bind instead of being stored
      // directly.
      View llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }
      // The nested binding is built before user_info is checked, so if user_info is missing, the
      // nested binding built here is dropped when the exception is thrown.
      LayoutPowerStationListBinding binding_llMain = LayoutPowerStationListBinding.bind(llMain);

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new ActivityPowerStationListBinding((DrawerLayout) rootView, drawLayout, llLeftMenu,
          binding_llMain, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
