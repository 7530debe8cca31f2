/*
 * Inflates fragment_child_fault and binds its four required views: the empty view, the
 * network-error view, the recycler view and the refresh layout, under a LinearLayout root. Both
 * inflate overloads pass the inflated root to bind. bind checks the ids one by one and either
 * returns a filled binding or throws with the name of the first id not found. The public final
 * fields are the views the fault list screen works with.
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
import com.jaldatia.enerview.view.NetErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_child_fault: the fault list of one tab, with its empty and
 * network-error views, inside a refresh layout.
 */
public final class FragmentChildFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NetErrorView netErrorView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null.
   */
  private FragmentChildFaultBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NetErrorView netErrorView, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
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
  public static FragmentChildFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentChildFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_child_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildFaultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order here fixes which id the exception reports: with net_error_view and recycle_view
      // both absent, it names net_error_view, the earlier check.
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // Each lookup searches the views below rootView for the id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; another root type fails on this cast with
      // ClassCastException.
      return new FragmentChildFaultBinding((LinearLayout) rootView, emptyView, netErrorView,
          recycleView, refreshLayout);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
