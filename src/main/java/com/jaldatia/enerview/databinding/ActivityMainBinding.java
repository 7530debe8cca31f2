/*
 * Inflates the activity_main layout, whose root is a DrawerLayout. It exposes typed references to
 * a header, a left menu, a tab content frame, a radio group with four tab buttons, a user info
 * view and a line view. Both inflate overloads delegate to bind. bind first casts the root for
 * drawLayout, then looks up ten children by ID in order, and throws a NullPointerException naming
 * the first one absent. The private constructor is reached only with every view found, and
 * drawLayout and getRoot() return the same DrawerLayout.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.UserInfoView;

/**
 * A view binding for the activity_main layout
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this with its DrawerLayout type; bind passes the same instance it stores in
   * drawLayout.
   */
  @androidx.annotation.NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by ID: bind assigns the root view itself, so calls made through this field act on
   * the screen's root drawer.
   */
  @androidx.annotation.NonNull
  public final DrawerLayout drawLayout;

  @androidx.annotation.NonNull
  public final HeadView header;

  @androidx.annotation.NonNull
  public final LinearLayout llLeftMenu;

  @androidx.annotation.NonNull
  public final RadioGroup radioGroup;

  /**
   * Found under tab_content; the binding only holds the reference and puts nothing into it.
   */
  @androidx.annotation.NonNull
  public final FrameLayout tabContent;

  /**
   * The four tab buttons are each searched from the root, separately from radioGroup, and bind
   * does not check that they sit inside that group.
   */
  @androidx.annotation.NonNull
  public final RadioButton tabDevice;

  @androidx.annotation.NonNull
  public final RadioButton tabFault;

  @androidx.annotation.NonNull
  public final RadioButton tabHome;

  @androidx.annotation.NonNull
  public final RadioButton tabStatic;

  @androidx.annotation.NonNull
  public final UserInfoView userInfo;

  @androidx.annotation.NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * drawLayout.
   */
  private ActivityMainBinding(@androidx.annotation.NonNull DrawerLayout rootView,
      @androidx.annotation.NonNull DrawerLayout drawLayout, @androidx.annotation.NonNull HeadView header,
      @androidx.annotation.NonNull LinearLayout llLeftMenu,
      @androidx.annotation.NonNull RadioGroup radioGroup,
      @androidx.annotation.NonNull FrameLayout tabContent,
      @androidx.annotation.NonNull RadioButton tabDevice,
      @androidx.annotation.NonNull RadioButton tabFault,
      @androidx.annotation.NonNull RadioButton tabHome,
      @androidx.annotation.NonNull RadioButton tabStatic,
      @androidx.annotation.NonNull UserInfoView userInfo, @androidx.annotation.NonNull View viewLine) {
    this.rootView = rootView;
    this.drawLayout = drawLayout;
    this.header = header;
    this.llLeftMenu = llLeftMenu;
    this.radioGroup = radioGroup;
    this.tabContent = tabContent;
    this.tabDevice = tabDevice;
    this.tabFault = tabFault;
    this.tabHome = tabHome;
    this.tabStatic = tabStatic;
    this.userInfo = userInfo;
    this.viewLine = viewLine;
  }

  @Override
  @androidx.annotation.NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false the returned view is the
    // DrawerLayout root that bind casts, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a DrawerLayout fails here with
      // ClassCastException before any ID is checked.
      DrawerLayout drawLayout = (DrawerLayout) rootView;

      // Each id assignment comes before its lookup, so a break leaves the failing ID in id for the
      // message below.
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_left_menu;
      LinearLayout llLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLeftMenu == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tab_device;
      RadioButton tabDevice = ViewBindings.findChildViewById(rootView, id);
      if (tabDevice == null) {
        break missingId;
      }

      id = R.id.tab_fault;
      RadioButton tabFault = ViewBindings.findChildViewById(rootView, id);
      if (tabFault == null) {
        break missingId;
      }

      id = R.id.tab_home;
      RadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_static;
      RadioButton tabStatic = ViewBindings.findChildViewById(rootView, id);
      if (tabStatic == null) {
        break missingId;
      }

      id = R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups have found a view.
      return new ActivityMainBinding((DrawerLayout) rootView, drawLayout, header, llLeftMenu,
          radioGroup, tabContent, tabDevice, tabFault, tabHome, tabStatic, userInfo, viewLine);
    }
    // For example, a layout without user_info produces a message ending in the user_info resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
