/*
 * Binds the activity_new_device_detail layout: a LinearLayout root holding a HeadView, a
 * GsTabLayout and a UniversalViewPager. Inflating goes through bind, which looks the three ids up
 * in that order. It returns a filled instance, or throws a NullPointerException naming the first
 * id not found.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.GsTabLayout;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.UniversalViewPager;

public final class ActivityNewDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final GsTabLayout tabLayout;

  @NonNull
  public final UniversalViewPager viewpager;

  private ActivityNewDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadView header,
      @NonNull GsTabLayout tabLayout, @NonNull UniversalViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent. Attaching, when
    // asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityNewDeviceDetailBinding((LinearLayout) rootView, header, tabLayout,
          viewpager);
    }
    // For example, if header is present but tab_layout is not, id still holds R.id.tab_layout and
    // the message names it in package:id/tab_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
