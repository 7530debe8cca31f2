/*
 * Binds the activity_battery_pack_detail layout: a HeadView, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. The inflate overloads inflate that layout and pass
 * its root to bind. bind looks up header, recycle_view and refreshLayout in that order and throws,
 * naming the first id it cannot find.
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
import com.jaldatia.enerview.view.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBatteryPackDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the top element of the layout
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBatteryPackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView header, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static ActivityBatteryPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. When attaching is requested it
    // follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryPackDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so a break leaves it set to the view that was not
    // found. For example, a missing recycle_view yields a message ending in id/recycle_view, and
    // refreshLayout is never checked.
    missingId: {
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

      return new ActivityBatteryPackDetailBinding((LinearLayout) rootView, header, recycleView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
