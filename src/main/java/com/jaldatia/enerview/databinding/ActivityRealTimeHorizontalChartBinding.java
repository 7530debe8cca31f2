/*
 * Wraps the activity_real_time_horizontal_chart layout in a holder with typed fields for its
 * images, CombinedChart, containers and text views, beneath a RelativeLayout root. Both inflate
 * overloads inflate that layout and pass its root to bind, and bind can also wrap a tree built
 * elsewhere. bind looks up twelve child ids in a fixed order and builds the holder only when every
 * one is found, so no field is null afterwards. rlRoot and getRoot return the same object.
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
import com.github.mikephil.charting.charts.CombinedChart;

public final class ActivityRealTimeHorizontalChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityRealTimeHorizontalChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull CombinedChart lineChart, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout llTop, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlType, @NonNull TextView tvSelectDate, @NonNull TextView tvType,
      @NonNull TextView tvUnit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llRight = llRight;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.rlType = rlType;
    this.tvSelectDate = tvSelectDate;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container, and nothing is attached.
   */
  @NonNull
  public static ActivityRealTimeHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root's layout
    // parameters can be built, and the return value stays the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_real_time_horizontal_chart, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout that holds all twelve ids. A root of another type ends in
   * ClassCastException at a cast once the lookups get that far, instead of the
   * NullPointerException used for missing children.
   */
  @NonNull
  public static ActivityRealTimeHorizontalChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each id is stored before its lookup, so a break leaves the id that just failed in place. A
    // successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // rlRoot is the root view itself, so it is obtained by a cast rather than searched for among
      // the children, and it needs no null check.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the holder keeps one object under two references: rootView
      // and rlRoot.
      return new ActivityRealTimeHorizontalChartBinding((RelativeLayout) rootView, imgBack, ivLeft,
          ivRight, lineChart, llBottom, llRight, llTop, rlRoot, rlType, tvSelectDate, tvType,
          tvUnit, txtTitle);
    }
    // getResourceName turns the integer into a name such as "<package>:id/iv_left" when iv_left
    // failed, so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
