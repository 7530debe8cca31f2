/*
 * Gives typed access to every view of the activity_horizontal_chart layout, whose root is a
 * RelativeLayout holding a bar chart and a combined chart, ten CheckBoxes, four ImageViews, a
 * RadioGroup, four RadioButtons, three TextViews and several nested layouts. inflate loads the
 * layout and calls bind. bind resolves twenty-nine child IDs in a fixed order, stopping at the
 * first that is absent. Otherwise it passes thirty-one references to the private constructor: the
 * twenty-nine views, plus the root twice, once as rootView and once as rlRoot.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/** Auto-generated layout bindings for activity_horizontal_chart.xml. */
public final class ActivityHorizontalChartBinding implements ViewBinding {
  /**
   * The root of the tree; rlRoot below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BarChart and CombinedChart come from the MPAndroidChart library; the binding only holds them
   * and sets no data.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Ten CheckBoxes, from checkCharged to checkSolar, each bound as its own field; their checked
   * state is not read here.
   */
  @NonNull
  public final CheckBox checkCharged;

  @NonNull
  public final CheckBox checkDg;

  @NonNull
  public final CheckBox checkDisCharged;

  @NonNull
  public final CheckBox checkGridExport;

  @NonNull
  public final CheckBox checkGridImport;

  @NonNull
  public final CheckBox checkLoad;

  @NonNull
  public final CheckBox checkNcLoad;

  @NonNull
  public final CheckBox checkPvInv;

  @NonNull
  public final CheckBox checkSoc;

  @NonNull
  public final CheckBox checkSolar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Declared as CombinedChart even though its ID is line_chart; the type comes from the lookup in
   * bind.
   */
  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A RelativeLayout despite the ll prefix. The lookup in bind assigns it as a RelativeLayout, so
   * changing that view's class in the layout means changing this type too.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlChart;

  /**
   * Same object as rootView, not a separate child; it has no failure check because it is never
   * looked up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * The RadioGroup and the four RadioButtons are bound as separate fields; the binding does not
   * tie them together or track which one is checked.
   */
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
  public final TextView txtSocUnit;

  @NonNull
  public final TextView txtUnit;

  /**
   * Thirty-one arguments in the same order as the fields, passed positionally by bind. Swapping
   * two of the same type, say tabDay and tabMonth, would still compile but wire the wrong views.
   */
  private ActivityHorizontalChartBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart, @NonNull CheckBox checkCharged, @NonNull CheckBox checkDg,
      @NonNull CheckBox checkDisCharged, @NonNull CheckBox checkGridExport,
      @NonNull CheckBox checkGridImport, @NonNull CheckBox checkLoad, @NonNull CheckBox checkNcLoad,
      @NonNull CheckBox checkPvInv, @NonNull CheckBox checkSoc, @NonNull CheckBox checkSolar,
      @NonNull ImageView imgBack, @NonNull ImageView imgExit, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull CombinedChart lineChart,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout llTop,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlUnit, @NonNull RadioButton tabDay,
      @NonNull RadioButton tabMonth, @NonNull RadioButton tabTotal, @NonNull RadioButton tabYear,
      @NonNull TextView txtCurrentTime, @NonNull TextView txtSocUnit, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.checkCharged = checkCharged;
    this.checkDg = checkDg;
    this.checkDisCharged = checkDisCharged;
    this.checkGridExport = checkGridExport;
    this.checkGridImport = checkGridImport;
    this.checkLoad = checkLoad;
    this.checkNcLoad = checkNcLoad;
    this.checkPvInv = checkPvInv;
    this.checkSoc = checkSoc;
    this.checkSolar = checkSolar;
    this.imgBack = imgBack;
    this.imgExit = imgExit;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.lineChart = lineChart;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.radioGroup = radioGroup;
    this.rlChart = rlChart;
    this.rlRoot = rlRoot;
    this.rlTime = rlTime;
    this.rlUnit = rlUnit;
    this.tabDay = tabDay;
    this.tabMonth = tabMonth;
    this.tabTotal = tabTotal;
    this.tabYear = tabYear;
    this.txtCurrentTime = txtCurrentTime;
    this.txtSocUnit = txtSocUnit;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's XML layout params are dropped because no container is given
    // to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root here; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.activity_horizontal_chart, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup also catches a root that is not a ViewGroup: findChildViewById then
      // returns null for every ID, so the error names bar_chart.
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.check_charged;
      CheckBox checkCharged = ViewBindings.findChildViewById(rootView, id);
      if (checkCharged == null) {
        break missingId;
      }

      id = R.id.check_dg;
      CheckBox checkDg = ViewBindings.findChildViewById(rootView, id);
      if (checkDg == null) {
        break missingId;
      }

      id = R.id.check_dis_charged;
      CheckBox checkDisCharged = ViewBindings.findChildViewById(rootView, id);
      if (checkDisCharged == null) {
        break missingId;
      }

      id = R.id.check_grid_export;
      CheckBox checkGridExport = ViewBindings.findChildViewById(rootView, id);
      if (checkGridExport == null) {
        break missingId;
      }

      id = R.id.check_grid_import;
      CheckBox checkGridImport = ViewBindings.findChildViewById(rootView, id);
      if (checkGridImport == null) {
        break missingId;
      }

      id = R.id.check_load;
      CheckBox checkLoad = ViewBindings.findChildViewById(rootView, id);
      if (checkLoad == null) {
        break missingId;
      }

      id = R.id.check_nc_load;
      CheckBox checkNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (checkNcLoad == null) {
        break missingId;
      }

      id = R.id.check_pv_inv;
      CheckBox checkPvInv = ViewBindings.findChildViewById(rootView, id);
      if (checkPvInv == null) {
        break missingId;
      }

      id = R.id.check_soc;
      CheckBox checkSoc = ViewBindings.findChildViewById(rootView, id);
      if (checkSoc == null) {
        break missingId;
      }

      id = R.id.check_solar;
      CheckBox checkSolar = ViewBindings.findChildViewById(rootView, id);
      if (checkSolar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_exit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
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

      id = R.id.line_chart;
      // The generic lookup returns whatever view carries line_chart. Assigning it to CombinedChart
      // inserts a cast, so a view of another class there throws ClassCastException instead of
      // reporting a missing ID.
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

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so it could never return the root;
      // the root's own view is therefore taken by a cast instead of a lookup.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      // Both the first argument and rlRoot are this one rootView cast to RelativeLayout; a root of
      // another type already fails with ClassCastException at the rlRoot cast above.
      return new ActivityHorizontalChartBinding((RelativeLayout) rootView, barChart, checkCharged,
          checkDg, checkDisCharged, checkGridExport, checkGridImport, checkLoad, checkNcLoad,
          checkPvInv, checkSoc, checkSolar, imgBack, imgExit, imgLeft, imgRight, lineChart, llBottom,
          llTop, radioGroup, rlChart, rlRoot, rlTime, rlUnit, tabDay, tabMonth, tabTotal, tabYear,
          txtCurrentTime, txtSocUnit, txtUnit);
    }
    // Example: with every view present except txt_soc_unit, twenty-seven lookups succeed, the
    // break leaves id at R.id.txt_soc_unit, and the message ends with its full resource name;
    // txt_unit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, however many are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
