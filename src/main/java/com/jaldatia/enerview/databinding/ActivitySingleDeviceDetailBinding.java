/*
 * Wraps the activity_single_device_detail layout in a holder with a HeadView header, six
 * LinearLayout containers and a SmartRefreshLayout, beneath a LinearLayout root. Both inflate
 * overloads inflate that layout and pass its root to bind, which also accepts an existing tree.
 * bind resolves the eight ids in declaration order and constructs the holder only when each is
 * present, so every public field is non-null.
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
import com.jaldatia.enerview.view.HeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once by the private constructor.
 */
public final class ActivitySingleDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final LinearLayout llParams2;

  @NonNull
  public final LinearLayout llParams3;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivitySingleDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView header, @NonNull LinearLayout llParams, @NonNull LinearLayout llParams2,
      @NonNull LinearLayout llParams3, @NonNull LinearLayout llTop, @NonNull LinearLayout llTop2,
      @NonNull LinearLayout llTop3, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.llParams = llParams;
    this.llParams2 = llParams2;
    this.llParams3 = llParams3;
    this.llTop = llTop;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated with no container and is not
   * attached.
   */
  @NonNull
  public static ActivitySingleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the return value is the layout root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_single_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all eight ids. The cast happens only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivitySingleDeviceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.ll_params2;
      LinearLayout llParams2 = ViewBindings.findChildViewById(rootView, id);
      if (llParams2 == null) {
        break missingId;
      }

      id = R.id.ll_params3;
      LinearLayout llParams3 = ViewBindings.findChildViewById(rootView, id);
      if (llParams3 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      // This id is spelled in camel case, so a failure here is reported as
      // "<package>:id/refreshLayout".
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root itself is not looked up but
      // cast.
      return new ActivitySingleDeviceDetailBinding((LinearLayout) rootView, header, llParams,
          llParams2, llParams3, llTop, llTop2, llTop3, refreshLayout);
    }
    // Converts the failed integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
