/*
 * Holds typed references to the views of the fragment_device layout, found once when the binding
 * is built. Both inflate overloads end in bind. bind looks up nine child IDs in a fixed order and
 * either returns a binding over the LinearLayout root or throws, naming the first ID it could not
 * find. The fields are public and final, so callers read views directly and a binding always
 * points at one inflated tree.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EmptyView;
import com.jaldatia.enerview.view.GsTabLayout;
import com.jaldatia.enerview.view.NetErrorView;
import com.jaldatia.enerview.view.UniversalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_device: the search field, the device-type tabs and pager (llContent),
 * and the empty or network-error state (llEmpty) shown instead of them.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText evDevice;

  @NonNull
  public final ImageView imgSearch;

  /**
   * llContent and llEmpty are separate children. Nothing in this binding switches between them;
   * their visibility is left to the code using it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GsTabLayout tabLayout;

  @NonNull
  public final UniversalViewPager viewpager;

  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull EditText evDevice, @NonNull ImageView imgSearch, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull NetErrorView netErrorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GsTabLayout tabLayout,
      @NonNull UniversalViewPager viewpager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.evDevice = evDevice;
    this.imgSearch = imgSearch;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.netErrorView = netErrorView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, typed narrower than the View the interface
    // requires.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root of fragment_device are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind receives the layout root, not the parent, in
      // both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups follow the IDs in alphabetical order, so when several views are missing the
    // error names the earliest. For example, with ll_empty and tab_layout both absent it reports
    // ll_empty. Reaching the return at the end of the block means every view was found.
    missingId: {
      id = R.id.empty_view;
      // findChildViewById searches only the root's descendants, so an ID placed on the root itself
      // would not be found here.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ev_device;
      EditText evDevice = ViewBindings.findChildViewById(rootView, id);
      if (evDevice == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      GsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      UniversalViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new FragmentDeviceBinding((LinearLayout) rootView, emptyView, evDevice, imgSearch,
          llContent, llEmpty, netErrorView, refreshLayout, tabLayout, viewpager);
    }
    // getResourceName returns the full package:id/entry form, for example ending in
    // id/net_error_view when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
