/*
 * Gives typed access to the five child views of the activity_feed_back_record layout, among them a
 * RecyclerView, a SmartRefreshLayout and the EmptyView and NetErrorView types. inflate creates the
 * tree and hands the root to bind. bind checks each id in turn and builds the binding only when
 * all five exist. If one is absent, bind throws a NullPointerException with that id's resource
 * name, so a returned binding holds no null field.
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
import com.jaldatia.enerview.view.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedBackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityFeedBackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HeadView header, @NonNull NetErrorView netErrorView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.netErrorView = netErrorView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups stop at the first absent id. If net_error_view and refreshLayout are both missing,
    // only net_error_view appears in the message.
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

      id = R.id.net_error_view;
      // The assignment casts the found view to NetErrorView, so a view with this id of another
      // class throws ClassCastException instead of returning null.
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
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

      // All five lookups succeeded to get here. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityFeedBackRecordBinding((LinearLayout) rootView, emptyView, header,
          netErrorView, recycleView, refreshLayout);
    }
    // The message names the missing id in package:type/entry form, for example
    // com.jaldatia.enerview:id/recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
