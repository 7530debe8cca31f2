/*
 * Binds the activity_off_peak_season_setting layout, whose root is a RelativeLayout rather than a
 * LinearLayout. The root holds a HeadView, a LinearLayout, a RelativeLayout, a GsTabLayout, two
 * TextViews and a UniversalViewPager. The inflate overloads pass the inflated root to bind, which
 * resolves all seven ids in a fixed order. It returns the instance only when every view exists;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.GsTabLayout;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.UniversalViewPager;

public final class ActivityOffPeakSeasonSettingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that type; the cast in bind requires the same
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final GsTabLayout tabLayout;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final UniversalViewPager viewpager;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private ActivityOffPeakSeasonSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView header, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlTab,
      @NonNull GsTabLayout tabLayout, @NonNull TextView tvSetting, @NonNull TextView txtCancel,
      @NonNull UniversalViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.llBottom = llBottom;
    this.rlTab = rlTab;
    this.tabLayout = tabLayout;
    this.tvSetting = tvSetting;
    this.txtCancel = txtCancel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffPeakSeasonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffPeakSeasonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; returning the layout root rather than parent is what lets bind
    // cast it. Layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.activity_off_peak_season_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffPeakSeasonSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      GsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      UniversalViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // bind's argument must be a RelativeLayout here; a LinearLayout root fails with
      // ClassCastException.
      return new ActivityOffPeakSeasonSettingBinding((RelativeLayout) rootView, header, llBottom,
          rlTab, tabLayout, tvSetting, txtCancel, viewpager);
    }
    // Worked case: header, ll_bottom and rl_tab are present but tab_layout is absent. Then id
    // holds R.id.tab_layout, so the thrown message names tab_layout rather than any later view
    // that may also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
