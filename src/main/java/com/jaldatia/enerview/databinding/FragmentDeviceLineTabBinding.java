/*
 * Binds the fragment_device_line_tab layout. inflate produces the view tree, and bind resolves
 * nine child views into final public fields, with the LinearLayout root kept private behind
 * getRoot. A binding is built only when every view is present. Otherwise bind throws a
 * NullPointerException naming the first missing ID. Nothing here sets data or listeners on the
 * views.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.jaldatia.enerview.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_device_line_tab: the date switcher, the parameter type picker and the
 * line chart of one device, inside a refresh layout.
 */
public final class FragmentDeviceLineTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed as CombinedChart from MPAndroidChart, so the field named lineChart can take combined
   * chart data, not only line data.
   */
  @NonNull
  public final CombinedChart lineChart;

  /**
   * The ID is refreshLayout in camel case, so the field name equals it unchanged. Snake_case IDs
   * such as tv_select_date become tvSelectDate.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  private FragmentDeviceLineTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFull,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull CombinedChart lineChart,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlType,
      @NonNull TextView tvSelectDate, @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgFull = imgFull;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lineChart = lineChart;
    this.refreshLayout = refreshLayout;
    this.rlType = rlType;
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
  public static FragmentDeviceLineTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds its root to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDeviceLineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_line_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so the missing-view check runs on every inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLineTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Nine lookups run from img_full to tv_unit in alphabetical order. Each reassigns id before
    // searching, so at a break id still holds the ID that was just searched for.
    missingId: {
      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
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
      // The requested type is inferred from the variable. A view with this ID but of another class
      // therefore fails here with ClassCastException, not with the missing-view error.
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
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

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new FragmentDeviceLineTabBinding((LinearLayout) rootView, imgFull, ivLeft, ivRight,
          lineChart, refreshLayout, rlType, tvSelectDate, tvType, tvUnit);
    }
    // Reached only after a break; a full match returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as this NullPointerException, whose message ends
    // with a name such as the one ending in id/tv_unit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
