/*
 * Binds the power-station list layout: a LinearLayout root with a search field, a search image and
 * three custom views from the app's view package, a HeadView, a GsTabLayout and a
 * UniversalViewPager. The inflate methods inflate without attaching and pass the root to bind.
 * bind looks each child up by ID and returns a binding only when all five are present. Otherwise
 * it throws, naming the first missing ID.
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
import com.jaldatia.enerview.view.GsTabLayout;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.UniversalViewPager;

public final class LayoutPowerStationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evStation;

  /**
   * Custom HeadView instance; the lookup requires the view with ID header to be a HeadView or a
   * subclass of it.
   */
  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final GsTabLayout tabLayout;

  @NonNull
  public final UniversalViewPager viewpager;

  /**
   * Private; bind is the only caller and passes views that have already been null-checked.
   */
  private LayoutPowerStationListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evStation, @NonNull HeadView header, @NonNull ImageView imgSearch,
      @NonNull GsTabLayout tabLayout, @NonNull UniversalViewPager viewpager) {
    this.rootView = rootView;
    this.evStation = evStation;
    this.header = header;
    this.imgSearch = imgSearch;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPowerStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPowerStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the list's own root; when attachToParent is true it is added
    // to the parent explicitly.
    View root = inflater.inflate(R.layout.layout_power_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPowerStationListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from ev_station to viewpager; id always holds the current lookup's ID, so a
      // missing view_pager-side failure reports viewpager and a missing field reports ev_station.
      id = R.id.ev_station;
      EditText evStation = ViewBindings.findChildViewById(rootView, id);
      if (evStation == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with ID tab_layout that is not a GsTabLayout fails with ClassCastException at this
      // assignment rather than reaching the null check.
      GsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      UniversalViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutPowerStationListBinding((LinearLayout) rootView, evStation, header, imgSearch,
          tabLayout, viewpager);
    }
    // The resource name of the failing ID, not the bare number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
