/*
 * Inflates the activity_message_list layout and binds its RelativeLayout root to eight child
 * views: an EmptyView, a HeadView header, a NetErrorView, a RecyclerView, a SmartRefreshLayout, a
 * top time bar with its day text, and a line view. Both inflate overloads end in bind. bind looks
 * up each ID in order and throws a NullPointerException carrying the resource name of the first
 * absent view. This class sets no visibility or content on any of these views; it only holds the
 * references.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EmptyView;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the activity_message_list layout
 */
public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final HeadView header;

  @androidx.annotation.NonNull
  public final NetErrorView netErrorView;

  @androidx.annotation.NonNull
  public final RecyclerView recycleView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; its ID is refreshLayout in
   * camel case, unlike the snake-case IDs around it.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTopTime;

  @androidx.annotation.NonNull
  public final TextView tvDay;

  @androidx.annotation.NonNull
  public final View viewLine;

  /**
   * Private; bind supplies all eight children after their null checks.
   */
  private ActivityMessageListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EmptyView emptyView, @androidx.annotation.NonNull HeadView header,
      @androidx.annotation.NonNull NetErrorView netErrorView,
      @androidx.annotation.NonNull RecyclerView recycleView,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull RelativeLayout rlTopTime, @androidx.annotation.NonNull TextView tvDay,
      @androidx.annotation.NonNull View viewLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.netErrorView = netErrorView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlTopTime = rlTopTime;
    this.tvDay = tvDay;
    this.viewLine = viewLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMessageListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs to cast; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMessageListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is refreshed before each lookup. When several views are absent, the first in this
      // order, starting at empty_view, is the one reported.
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

      id = R.id.net_error_view;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Because the ID is declared as refreshLayout, a failure here is reported under that
      // camel-case resource name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_time;
      RelativeLayout rlTopTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the RelativeLayout cast can still
      // throw ClassCastException for a root of another type.
      return new ActivityMessageListBinding((RelativeLayout) rootView, emptyView, header,
          netErrorView, recycleView, refreshLayout, rlTopTime, tvDay, viewLine);
    }
    // For example, a layout lacking tv_day leaves id at R.id.tv_day, whose resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
