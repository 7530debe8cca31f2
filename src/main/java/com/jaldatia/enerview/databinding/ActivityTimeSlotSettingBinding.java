/*
 * Wraps the activity_time_slot_setting layout, whose root is a RelativeLayout, in an object
 * exposing its header, tab strip, pager and two bottom text views by type. Callers inflate through
 * either inflate overload or pass an existing root to bind; all three paths end in bind, which
 * checks every child before the private constructor runs. A missing child aborts with a
 * NullPointerException that names its resource, and nothing is returned.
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

/**
 * Each field is public and final, set once from bind's lookups; getRoot gives the layout's top
 * view, which has no separate field here.
 */
public final class ActivityTimeSlotSettingBinding implements ViewBinding {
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

  private ActivityTimeSlotSettingBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params; the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSlotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout root even when attachToParent is
    // true, since the view is added to parent only afterward.
    View root = inflater.inflate(R.layout.activity_time_slot_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSlotSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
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
      // tabLayout is declared as GsTabLayout, so a view with id tab_layout of any other class
      // fails here with ClassCastException rather than returning null.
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

      // The root cast is checked only here, after all seven lookups, so a missing child is
      // reported before a wrong root type is.
      return new ActivityTimeSlotSettingBinding((RelativeLayout) rootView, header, llBottom, rlTab,
          tabLayout, tvSetting, txtCancel, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
