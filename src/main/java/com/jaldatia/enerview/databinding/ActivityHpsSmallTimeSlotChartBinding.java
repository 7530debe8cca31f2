/*
 * Inflates the activity_hps_small_time_slot_chart layout and holds typed references to its
 * RelativeLayout root, nine child views (a CombinedChart, a back image, title and unit texts,
 * several containers and a point view), and the root again as rlRoot. Both inflate overloads end
 * in bind. bind looks up each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Because the private constructor runs only after every lookup
 * succeeds, no public field of a built binding is null.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * A view binding for the activity_hps_small_time_slot_chart layout
 */
public final class ActivityHpsSmallTimeSlotChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that bind stores in
   * rlRoot.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final CombinedChart lineChart;

  @androidx.annotation.NonNull
  public final LinearLayout llBottom;

  @androidx.annotation.NonNull
  public final RelativeLayout llTop;

  @androidx.annotation.NonNull
  public final RelativeLayout rlChart;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() refer to
   * one instance.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlRoot;

  @androidx.annotation.NonNull
  public final RelativeLayout rlUnit;

  @androidx.annotation.NonNull
  public final TextView txtTitle;

  @androidx.annotation.NonNull
  public final TextView txtUnit;

  @androidx.annotation.NonNull
  public final View viewPoint;

  private ActivityHpsSmallTimeSlotChartBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imgBack, @androidx.annotation.NonNull CombinedChart lineChart,
      @androidx.annotation.NonNull LinearLayout llBottom, @androidx.annotation.NonNull RelativeLayout llTop,
      @androidx.annotation.NonNull RelativeLayout rlChart, @androidx.annotation.NonNull RelativeLayout rlRoot,
      @androidx.annotation.NonNull RelativeLayout rlUnit, @androidx.annotation.NonNull TextView txtTitle,
      @androidx.annotation.NonNull TextView txtUnit, @androidx.annotation.NonNull View viewPoint) {
    // Only bind calls this private constructor, and only after every lookup has returned a view,
    // so none of these assignments receives null.
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.rlUnit = rlUnit;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
    this.viewPoint = viewPoint;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityHpsSmallTimeSlotChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityHpsSmallTimeSlotChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and the parent only lends layout params. Attaching is left to the flag check below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hps_small_time_slot_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityHpsSmallTimeSlotChartBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that when a lookup fails and the block is left, id still
      // holds the ID that was missing.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a RelativeLayout throws
      // ClassCastException here, after the five earlier lookups, instead of the missing-view
      // error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when all nine child lookups have found a view.
      return new ActivityHpsSmallTimeSlotChartBinding((RelativeLayout) rootView, imgBack, lineChart,
          llBottom, llTop, rlChart, rlRoot, rlUnit, txtTitle, txtUnit, viewPoint);
    }
    // getResourceName turns the integer ID into its package:type/name form. For example, a layout
    // without txt_unit is reported by that resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
