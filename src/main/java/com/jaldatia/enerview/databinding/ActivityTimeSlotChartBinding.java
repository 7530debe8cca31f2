/*
 * Builds a typed holder for the views of the activity_time_slot_chart layout, either by inflating
 * it or by wrapping a root that is already inflated. Both inflate overloads finish in bind. bind
 * looks up every required child by id and throws before construction if one is absent, so a caller
 * never receives a holder with a null view. The root must be a RelativeLayout; it is returned by
 * getRoot and also held as rlRoot.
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

/**
 * Only bind calls the private constructor, and all references are final, so a holder keeps the
 * same views for its whole life.
 */
public final class ActivityTimeSlotChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlChart;

  /**
   * Same object as the root; bind takes it from rootView rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtUnit;

  private ActivityTimeSlotChartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull CombinedChart lineChart, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llTop, @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlUnit, @NonNull TextView txtCurrentTime, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.rlUnit = rlUnit;
    this.txtCurrentTime = txtCurrentTime;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSlotChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root element, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSlotChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, not the layout
    // root that bind needs; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_time_slot_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSlotChartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      // Null only when no view beneath rootView carries this id; a match of another class fails
      // the implicit cast with ClassCastException.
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

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.txt_current_time;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      return new ActivityTimeSlotChartBinding((RelativeLayout) rootView, imgBack, lineChart,
          llBottom, llTop, rlChart, rlRoot, rlUnit, txtCurrentTime, txtUnit);
    }
    // If line_chart alone is absent, id still equals R.id.line_chart here and the message ends
    // with its full resource name, such as com.jaldatia.enerview:id/line_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
