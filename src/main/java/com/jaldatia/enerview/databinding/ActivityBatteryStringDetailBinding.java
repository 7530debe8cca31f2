/*
 * Binds the activity_battery_string_detail layout: an EmptyView, a HeadView, a RecyclerView and a
 * SmartRefreshLayout beneath a LinearLayout root. inflate loads the layout and delegates to bind,
 * which resolves the four ids in declaration order and throws on the first one missing. getRoot
 * returns the root that bind was given, so the fields and the root always come from one tree.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EmptyView;
import com.jaldatia.enerview.view.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBatteryStringDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, after the four lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBatteryStringDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HeadView header, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryStringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryStringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, and not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_battery_string_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryStringDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the throw below.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityBatteryStringDetailBinding((LinearLayout) rootView, emptyView, header,
          recycleView, refreshLayout);
    }
    // Example: a layout without empty_view fails on the first check. id is then R.id.empty_view,
    // and header, recycle_view and refreshLayout are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
