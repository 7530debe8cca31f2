/*
 * Binds the fragment_real_info layout: a LinearLayout (llTopTitle), a RecyclerView, a
 * SmartRefreshLayout and two TextViews, txtTitle and txtUpdateTime. inflate creates the tree and
 * calls bind, which resolves the five children by id in order and throws NullPointerException
 * naming the first one missing. Only when all are found does the private constructor store them
 * beside the root cast to LinearLayout.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdateTime;

  private FragmentRealInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTopTitle,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtTitle, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.llTopTitle = llTopTitle;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.txtTitle = txtTitle;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_real_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealInfoBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so that a break leaves it pointing at the absent view for the
    // message.
    int id;
    missingId: {
      id = R.id.ll_top_title;
      LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      // recycle_view and refreshLayout are also looked up by FragmentPowerStationListBinding.
      // Sharing the ids is fine because each lookup searches only under its own rootView.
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // Unchecked cast; a root of another type throws ClassCastException.
      return new FragmentRealInfoBinding((LinearLayout) rootView, llTopTitle, recycleView,
          refreshLayout, txtTitle, txtUpdateTime);
    }
    // Converts the missing int id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
