/*
 * Holds typed references to the views of the activity_time_slot_only_chart layout, produced by
 * inflating that layout or by binding a root already inflated. bind resolves the children in
 * alphabetical order of id and throws on the first one missing, so every field is set on success.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.github.mikephil.charting.charts.CombinedChart;

public final class ActivityTimeSlotOnlyChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView txtTitle;

  private ActivityTimeSlotOnlyChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull CombinedChart lineChart, @NonNull RelativeLayout llTop,
      @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlRoot,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lineChart = lineChart;
    this.llTop = llTop;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSlotOnlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSlotOnlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; the view joins parent through addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_slot_only_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSlotOnlyChartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // lineChart is an MPAndroidChart CombinedChart, which can draw several data kinds, such as
      // lines and bars, on shared axes.
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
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

      // No lookup: rl_root is the root itself, and this cast throws ClassCastException if the root
      // is another type, but only after the four lookups above succeed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityTimeSlotOnlyChartBinding((RelativeLayout) rootView, imgBack, lineChart,
          llTop, rlChart, rlRoot, txtTitle);
    }
    // Reached only through a break; with txt_title absent, the message names R.id.txt_title as
    // package:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
