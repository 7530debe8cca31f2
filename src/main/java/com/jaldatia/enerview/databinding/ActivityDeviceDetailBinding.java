/*
 * Resolves the fourteen child views of the activity_device_detail layout once and exposes them as
 * typed final fields, among them a HeadView, a CombinedChart and a SmartRefreshLayout. inflate
 * builds the tree from the layout and passes its root to bind. bind looks each id up in a set
 * order and calls the private constructor only when all of them are present. If any lookup fails,
 * nothing is constructed and a NullPointerException carrying the resource name of the first
 * missing id is thrown, so a returned binding never holds a null field.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root of this layout is a LinearLayout, and getRoot returns that narrower type so callers
 * need no cast.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * The field is declared as a CombinedChart, so callers use that chart class's API on it
   * directly.
   */
  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Its id is refreshLayout, in camel case unlike the snake_case ids around it, so the layout must
   * declare exactly that spelling for bind to find it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvBatString;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind after every view was found, so each final field is set once to a
   * non-null view and never reassigned.
   */
  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadView header,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull CombinedChart lineChart,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llParams, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlType, @NonNull TextView tvBatString, @NonNull TextView tvSelectDate,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.header = header;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llParams = llParams;
    this.llRight = llRight;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rlType = rlType;
    this.tvBatString = tvBatString;
    this.tvSelectDate = tvSelectDate;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root is therefore not placed anywhere, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. Attaching is then done only by the addView call, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups follow the order of the ids' names. If both ll_top and tv_unit are absent, the
    // block exits at ll_top, the earlier lookup, and tv_unit is never checked.
    missingId: {
      id = R.id.header;
      // Each assignment casts the found view to the local's type, so a view with the id header
      // that is not a HeadView throws ClassCastException before the null check is reached.
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_bat_string;
      TextView tvBatString = ViewBindings.findChildViewById(rootView, id);
      if (tvBatString == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This line is reached only when all fourteen views were found. The cast requires the
      // layout's root element to be a LinearLayout, or it throws ClassCastException.
      return new ActivityDeviceDetailBinding((LinearLayout) rootView, header, ivLeft, ivRight,
          lineChart, llBottom, llParams, llRight, llTop, refreshLayout, rlType, tvBatString,
          tvSelectDate, tvType, tvUnit);
    }
    // The message uses the full resource name of the id that failed, for example
    // com.jaldatia.enerview:id/tv_unit when only tv_unit is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
