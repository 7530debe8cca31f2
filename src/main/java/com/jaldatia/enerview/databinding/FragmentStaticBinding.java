/*
 * Holds typed references to the views of the fragment_static layout, whose root is a
 * SmartRefreshLayout containing a bar chart, a combined chart, a radio group with four tabs, text
 * labels, a RecyclerView and three included sub-layouts. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already inflated. bind looks
 * up each required id in a fixed order and passes the results to the private constructor only when
 * all of them are present. The first absent id stops binding with a NullPointerException that
 * names it. The finished object only stores references and adds no behavior.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStaticBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also exposed as refreshLayout, because bind
   * casts the root instead of searching for a child with that id.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * Holds the binding of an included layout rather than a view, so reach its views through that
   * binding's own fields. The included layout's root is the view found under R.id.chart_bottom.
   */
  @NonNull
  public final LayoutChartBottomBinding chartBottom;

  @NonNull
  public final ClassicsHeader classicHeader;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTipsEnergy;

  @NonNull
  public final ImageView imgTipsEnvironment;

  @NonNull
  public final CombinedChart lineChart;

  /**
   * Like chartBottom, both llBottom and llBottomLight hold bindings of included layouts, each
   * built from the view found under its own id.
   */
  @NonNull
  public final LayoutStaticEcoBinding llBottom;

  @NonNull
  public final LayoutStaticEcoLightBinding llBottomLight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Same instance as rootView and getRoot(), set in bind by casting the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final RadioButton tabDay;

  @NonNull
  public final RadioButton tabMonth;

  @NonNull
  public final RadioButton tabTotal;

  @NonNull
  public final RadioButton tabYear;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtSocUnit;

  @NonNull
  public final TextView txtUnit;

  private FragmentStaticBinding(@NonNull SmartRefreshLayout rootView, @NonNull BarChart barChart,
      @NonNull LayoutChartBottomBinding chartBottom, @NonNull ClassicsHeader classicHeader,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView imgTipsEnergy,
      @NonNull ImageView imgTipsEnvironment, @NonNull CombinedChart lineChart,
      @NonNull LayoutStaticEcoBinding llBottom, @NonNull LayoutStaticEcoLightBinding llBottomLight,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSn,
      @NonNull NestedScrollView nestScrollView, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlUnit,
      @NonNull RadioButton tabDay, @NonNull RadioButton tabMonth, @NonNull RadioButton tabTotal,
      @NonNull RadioButton tabYear, @NonNull TextView txtCurrentTime, @NonNull TextView txtSn,
      @NonNull TextView txtSocUnit, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartBottom = chartBottom;
    this.classicHeader = classicHeader;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTipsEnergy = imgTipsEnergy;
    this.imgTipsEnvironment = imgTipsEnvironment;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llBottomLight = llBottomLight;
    this.llRoot = llRoot;
    this.llSn = llSn;
    this.nestScrollView = nestScrollView;
    this.radioGroup = radioGroup;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlTime = rlTime;
    this.rlUnit = rlUnit;
    this.tabDay = tabDay;
    this.tabMonth = tabMonth;
    this.tabTotal = tabTotal;
    this.tabYear = tabYear;
    this.txtCurrentTime = txtCurrentTime;
    this.txtSn = txtSn;
    this.txtSocUnit = txtSocUnit;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Narrows the ViewBinding return type to SmartRefreshLayout, so callers get the refresh layout
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent, when given, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_static, parent, false);
    // Because attaching happens here, parent must be non-null whenever attachToParent is true. A
    // null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the exception below, with id still set to the view that was not found.
    missingId: {
      // id is assigned before each lookup, so it always names the most recent search. When several
      // views are absent, the one earliest in this order is the one reported.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_bottom;
      View chartBottom = ViewBindings.findChildViewById(rootView, id);
      if (chartBottom == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding, so chartBottom exposes that
      // layout's children rather than a bare View.
      LayoutChartBottomBinding binding_chartBottom = LayoutChartBottomBinding.bind(chartBottom);

      id = R.id.classic_header;
      ClassicsHeader classicHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicHeader == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_tips_energy;
      ImageView imgTipsEnergy = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsEnergy == null) {
        break missingId;
      }

      id = R.id.img_tips_environment;
      ImageView imgTipsEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsEnvironment == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }
      LayoutStaticEcoBinding binding_llBottom = LayoutStaticEcoBinding.bind(llBottom);

      id = R.id.ll_bottom_light;
      View llBottomLight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLight == null) {
        break missingId;
      }
      LayoutStaticEcoLightBinding binding_llBottomLight = LayoutStaticEcoLightBinding.bind(llBottomLight);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sn;
      LinearLayout llSn = ViewBindings.findChildViewById(rootView, id);
      if (llSn == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // There is no lookup here, because the refresh layout is the root itself and is cast
      // directly. If the root is not a SmartRefreshLayout, this throws a ClassCastException
      // instead of the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tab_day;
      RadioButton tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_month;
      RadioButton tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_total;
      RadioButton tabTotal = ViewBindings.findChildViewById(rootView, id);
      if (tabTotal == null) {
        break missingId;
      }

      id = R.id.tab_year;
      RadioButton tabYear = ViewBindings.findChildViewById(rootView, id);
      if (tabYear == null) {
        break missingId;
      }

      id = R.id.txt_current_time;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      TextView txtSn = ViewBindings.findChildViewById(rootView, id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_soc_unit;
      TextView txtSocUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSocUnit == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument is a
      // real view or binding.
      return new FragmentStaticBinding((SmartRefreshLayout) rootView, barChart, binding_chartBottom,
          classicHeader, imgLeft, imgRight, imgTipsEnergy, imgTipsEnvironment, lineChart,
          binding_llBottom, binding_llBottomLight, llRoot, llSn, nestScrollView, radioGroup,
          recycleView, refreshLayout, rlTime, rlUnit, tabDay, tabMonth, tabTotal, tabYear,
          txtCurrentTime, txtSn, txtSocUnit, txtUnit);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.jaldatia.enerview:id/bar_chart" when the bar chart is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view counts as a broken layout, so binding fails at once instead of returning an
    // object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
