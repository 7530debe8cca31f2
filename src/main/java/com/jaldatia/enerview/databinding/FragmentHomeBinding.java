/*
 * Turns the home-screen layout into a holder of typed view references, so callers reach each
 * widget through a field instead of repeated lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind; bind can also be called directly
 * on a root inflated elsewhere. bind fetches every required child by resource id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that id, and
 * otherwise passes all found views to the private constructor. The resulting object only stores
 * references, so it shares the views with whatever tree holds the root and keeps no state of its
 * own.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.DirectionView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only come from bind, directly or through inflate, so every non-null field below
 * refers to a view that bind actually found under the same root. The class is final and all fields
 * are final, so the set of references is fixed for the life of the object; if the fragment
 * replaces its view tree, a new binding must be built for the new root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the very same object as refreshLayout, because bind casts rootView to SmartRefreshLayout
   * for both arguments; this field backs getRoot while refreshLayout exposes the same view
   * publicly.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsHeader classicHeader;

  /**
   * The DirectionView fields come from the custom view class in this app's view package; bind only
   * checks that each id exists and is assigned to this type, so the layout must declare these ids
   * with that class or the assignment fails with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final DirectionView directCircleToHome;

  @NonNull
  public final DirectionView directCircleToNc;

  @NonNull
  public final DirectionView directCircleToTower;

  @NonNull
  public final DirectionView directDianbiaoToHome;

  @NonNull
  public final DirectionView directHomeToCircle;

  @NonNull
  public final DirectionView directHomeToStation;

  @NonNull
  public final DirectionView directHomeToTower;

  @NonNull
  public final DirectionView directSolarToDianbiao;

  @NonNull
  public final DirectionView directStationToHome;

  @NonNull
  public final DirectionView directToCool;

  @NonNull
  public final DirectionView directToCoolInvalid;

  @NonNull
  public final DirectionView directTowerToCircle;

  @NonNull
  public final DirectionView directTowerToHome;

  /**
   * The image fields are fetched the same way as the rest; a layout entry with one of these ids
   * but a type that is not an ImageView or a subclass of it would fail at the typed assignment in
   * bind, not through the labeled break.
   */
  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgCool;

  @NonNull
  public final ImageView imgNcCircle;

  @NonNull
  public final ImageView imgNcLoad;

  @NonNull
  public final ImageView imgOilEnergy;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTempLabel;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ImageView imgTopBattery;

  @NonNull
  public final ImageView imgTopStation;

  @NonNull
  public final ImageView imgTower;

  @NonNull
  public final ImageView imgTowerNcLoad;

  @NonNull
  public final ImageView imgWeather;

  /**
   * The LinearLayout and RelativeLayout containers are held alongside their child text and image
   * views, so a caller can show or hide a whole group through the container or update single
   * widgets through their own fields.
   */
  @NonNull
  public final LinearLayout llGrid;

  @NonNull
  public final LinearLayout llGridNcLoad;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final LinearLayout llWeather;

  /**
   * Found among the root's children like the other views, unlike refreshLayout, which is the root
   * itself.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to the private
   * rootView and to the value returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBat;

  @NonNull
  public final RelativeLayout rlBatRight;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final RelativeLayout rlGridNcLoad;

  @NonNull
  public final RelativeLayout rlGridRight;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final RelativeLayout rlNcLoad;

  @NonNull
  public final RelativeLayout rlSoc;

  @NonNull
  public final RelativeLayout rlSolar;

  @NonNull
  public final RelativeLayout rlSolarInv;

  /**
   * The TextView fields are the last group bind looks up; txtYear is the final check, so it is the
   * last field whose absence is reported before construction.
   */
  @NonNull
  public final TextView txtBatValue;

  @NonNull
  public final TextView txtBatValueRight;

  @NonNull
  public final TextView txtBmsStatus;

  @NonNull
  public final TextView txtCooling;

  @NonNull
  public final TextView txtEnergy;

  @NonNull
  public final TextView txtGridName;

  @NonNull
  public final TextView txtGridNameNcLoad;

  @NonNull
  public final TextView txtGridNameRight;

  @NonNull
  public final TextView txtGridValue;

  @NonNull
  public final TextView txtGridValueNcLoad;

  @NonNull
  public final TextView txtGridValueRight;

  @NonNull
  public final TextView txtLoadValue;

  @NonNull
  public final TextView txtNcLoad;

  @NonNull
  public final TextView txtNcLoadValue;

  @NonNull
  public final TextView txtPriorityLabel;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtSoc;

  @NonNull
  public final TextView txtSocPercent;

  @NonNull
  public final TextView txtSolar;

  @NonNull
  public final TextView txtSolarInv;

  @NonNull
  public final TextView txtSolarValue;

  @NonNull
  public final TextView txtStationStatus;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWeather;

  @NonNull
  public final TextView txtYear;

  /**
   * Private so that the only path to an instance runs through the null checks in bind. The
   * parameter order must match the argument list in bind exactly; since most parameters share a
   * type, swapping two of the same type would still compile but wire the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsHeader classicHeader, @NonNull DirectionView directCircleToHome,
      @NonNull DirectionView directCircleToNc, @NonNull DirectionView directCircleToTower,
      @NonNull DirectionView directDianbiaoToHome, @NonNull DirectionView directHomeToCircle,
      @NonNull DirectionView directHomeToStation, @NonNull DirectionView directHomeToTower,
      @NonNull DirectionView directSolarToDianbiao, @NonNull DirectionView directStationToHome,
      @NonNull DirectionView directToCool, @NonNull DirectionView directToCoolInvalid,
      @NonNull DirectionView directTowerToCircle, @NonNull DirectionView directTowerToHome,
      @NonNull ImageView imgBattery, @NonNull ImageView imgCool, @NonNull ImageView imgNcCircle,
      @NonNull ImageView imgNcLoad, @NonNull ImageView imgOilEnergy, @NonNull ImageView imgRight,
      @NonNull ImageView imgTempLabel, @NonNull ImageView imgTips, @NonNull ImageView imgTopBattery,
      @NonNull ImageView imgTopStation, @NonNull ImageView imgTower,
      @NonNull ImageView imgTowerNcLoad, @NonNull ImageView imgWeather,
      @NonNull LinearLayout llGrid, @NonNull LinearLayout llGridNcLoad,
      @NonNull LinearLayout llLoad, @NonNull LinearLayout llSn, @NonNull LinearLayout llWeather,
      @NonNull NestedScrollView nestScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBat, @NonNull RelativeLayout rlBatRight,
      @NonNull RelativeLayout rlGrid, @NonNull RelativeLayout rlGridNcLoad,
      @NonNull RelativeLayout rlGridRight, @NonNull RelativeLayout rlLoad,
      @NonNull RelativeLayout rlNcLoad, @NonNull RelativeLayout rlSoc,
      @NonNull RelativeLayout rlSolar, @NonNull RelativeLayout rlSolarInv,
      @NonNull TextView txtBatValue, @NonNull TextView txtBatValueRight,
      @NonNull TextView txtBmsStatus, @NonNull TextView txtCooling, @NonNull TextView txtEnergy,
      @NonNull TextView txtGridName, @NonNull TextView txtGridNameNcLoad,
      @NonNull TextView txtGridNameRight, @NonNull TextView txtGridValue,
      @NonNull TextView txtGridValueNcLoad, @NonNull TextView txtGridValueRight,
      @NonNull TextView txtLoadValue, @NonNull TextView txtNcLoad,
      @NonNull TextView txtNcLoadValue, @NonNull TextView txtPriorityLabel,
      @NonNull TextView txtSn, @NonNull TextView txtSoc, @NonNull TextView txtSocPercent,
      @NonNull TextView txtSolar, @NonNull TextView txtSolarInv, @NonNull TextView txtSolarValue,
      @NonNull TextView txtStationStatus, @NonNull TextView txtToday, @NonNull TextView txtTotal,
      @NonNull TextView txtWeather, @NonNull TextView txtYear) {
    // Plain assignments with no checks; the @NonNull guarantee rests entirely on bind having
    // rejected every null before calling here.
    this.rootView = rootView;
    this.classicHeader = classicHeader;
    this.directCircleToHome = directCircleToHome;
    this.directCircleToNc = directCircleToNc;
    this.directCircleToTower = directCircleToTower;
    this.directDianbiaoToHome = directDianbiaoToHome;
    this.directHomeToCircle = directHomeToCircle;
    this.directHomeToStation = directHomeToStation;
    this.directHomeToTower = directHomeToTower;
    this.directSolarToDianbiao = directSolarToDianbiao;
    this.directStationToHome = directStationToHome;
    this.directToCool = directToCool;
    this.directToCoolInvalid = directToCoolInvalid;
    this.directTowerToCircle = directTowerToCircle;
    this.directTowerToHome = directTowerToHome;
    this.imgBattery = imgBattery;
    this.imgCool = imgCool;
    this.imgNcCircle = imgNcCircle;
    this.imgNcLoad = imgNcLoad;
    this.imgOilEnergy = imgOilEnergy;
    this.imgRight = imgRight;
    this.imgTempLabel = imgTempLabel;
    this.imgTips = imgTips;
    this.imgTopBattery = imgTopBattery;
    this.imgTopStation = imgTopStation;
    this.imgTower = imgTower;
    this.imgTowerNcLoad = imgTowerNcLoad;
    this.imgWeather = imgWeather;
    this.llGrid = llGrid;
    this.llGridNcLoad = llGridNcLoad;
    this.llLoad = llLoad;
    this.llSn = llSn;
    this.llWeather = llWeather;
    this.nestScrollView = nestScrollView;
    this.refreshLayout = refreshLayout;
    this.rlBat = rlBat;
    this.rlBatRight = rlBatRight;
    this.rlGrid = rlGrid;
    this.rlGridNcLoad = rlGridNcLoad;
    this.rlGridRight = rlGridRight;
    this.rlLoad = rlLoad;
    this.rlNcLoad = rlNcLoad;
    this.rlSoc = rlSoc;
    this.rlSolar = rlSolar;
    this.rlSolarInv = rlSolarInv;
    this.txtBatValue = txtBatValue;
    this.txtBatValueRight = txtBatValueRight;
    this.txtBmsStatus = txtBmsStatus;
    this.txtCooling = txtCooling;
    this.txtEnergy = txtEnergy;
    this.txtGridName = txtGridName;
    this.txtGridNameNcLoad = txtGridNameNcLoad;
    this.txtGridNameRight = txtGridNameRight;
    this.txtGridValue = txtGridValue;
    this.txtGridValueNcLoad = txtGridValueNcLoad;
    this.txtGridValueRight = txtGridValueRight;
    this.txtLoadValue = txtLoadValue;
    this.txtNcLoad = txtNcLoad;
    this.txtNcLoadValue = txtNcLoadValue;
    this.txtPriorityLabel = txtPriorityLabel;
    this.txtSn = txtSn;
    this.txtSoc = txtSoc;
    this.txtSocPercent = txtSocPercent;
    this.txtSolar = txtSolar;
    this.txtSolarInv = txtSolarInv;
    this.txtSolarValue = txtSolarValue;
    this.txtStationStatus = txtStationStatus;
    this.txtToday = txtToday;
    this.txtTotal = txtTotal;
    this.txtWeather = txtWeather;
    this.txtYear = txtYear;
  }

  /**
   * Satisfies the ViewBinding contract; callers such as a fragment's view-creation step typically
   * return this value as the fragment's content view.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the stored root rather than a lookup, so repeated calls are cheap and always give
    // the same SmartRefreshLayout.
    return rootView;
  }

  /**
   * Convenience form for callers that have no container: with a null parent the root comes back
   * detached, and layout parameters that a parent would have produced are not applied, so the
   * caller must attach the root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which also keeps the overload below from touching the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, because the root is then
   * added to it directly; with false, parent may be null and only influences how the root's layout
   * parameters are created.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller wants attachment, so the call
    // returns the layout's own root instead of the parent; bind needs that root, and the optional
    // attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true and a null parent this branch dereferences null, so the flag and
    // the parent must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    // By this point the root may already sit in parent; if bind then throws because a view is
    // missing, the root stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Checks each required view under rootView in a fixed order and returns the populated binding
   * only when all are present; the first absent id ends the search and is the only one reported,
   * even if later ids are also missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id whose lookup
    // failed and can be turned into a readable name for the exception.
    int id;
    // A labeled block serves as a shared failure exit: every break missingId jumps past the return
    // to the message-building code after the block, so the error path is written once instead of
    // after each lookup.
    missingId: {
      id = R.id.classic_header;
      // findChildViewById searches among rootView's children and their descendants and returns
      // null when nothing matches; it is generic, so the returned view is assigned straight to the
      // declared type.
      ClassicsHeader classicHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicHeader == null) {
        break missingId;
      }

      // Each lookup follows the same three steps, set id, find the view, break if null. For
      // example, if the layout lacked direct_circle_to_home, the check below breaks with id equal
      // to R.id.direct_circle_to_home, and none of the later lookups run.
      id = R.id.direct_circle_to_home;
      DirectionView directCircleToHome = ViewBindings.findChildViewById(rootView, id);
      if (directCircleToHome == null) {
        break missingId;
      }

      id = R.id.direct_circle_to_nc;
      DirectionView directCircleToNc = ViewBindings.findChildViewById(rootView, id);
      if (directCircleToNc == null) {
        break missingId;
      }

      id = R.id.direct_circle_to_tower;
      DirectionView directCircleToTower = ViewBindings.findChildViewById(rootView, id);
      if (directCircleToTower == null) {
        break missingId;
      }

      id = R.id.direct_dianbiao_to_home;
      DirectionView directDianbiaoToHome = ViewBindings.findChildViewById(rootView, id);
      if (directDianbiaoToHome == null) {
        break missingId;
      }

      id = R.id.direct_home_to_circle;
      DirectionView directHomeToCircle = ViewBindings.findChildViewById(rootView, id);
      if (directHomeToCircle == null) {
        break missingId;
      }

      id = R.id.direct_home_to_station;
      DirectionView directHomeToStation = ViewBindings.findChildViewById(rootView, id);
      if (directHomeToStation == null) {
        break missingId;
      }

      id = R.id.direct_home_to_tower;
      DirectionView directHomeToTower = ViewBindings.findChildViewById(rootView, id);
      if (directHomeToTower == null) {
        break missingId;
      }

      id = R.id.direct_solar_to_dianbiao;
      DirectionView directSolarToDianbiao = ViewBindings.findChildViewById(rootView, id);
      if (directSolarToDianbiao == null) {
        break missingId;
      }

      id = R.id.direct_station_to_home;
      DirectionView directStationToHome = ViewBindings.findChildViewById(rootView, id);
      if (directStationToHome == null) {
        break missingId;
      }

      id = R.id.direct_to_cool;
      DirectionView directToCool = ViewBindings.findChildViewById(rootView, id);
      if (directToCool == null) {
        break missingId;
      }

      id = R.id.direct_to_cool_invalid;
      DirectionView directToCoolInvalid = ViewBindings.findChildViewById(rootView, id);
      if (directToCoolInvalid == null) {
        break missingId;
      }

      id = R.id.direct_tower_to_circle;
      DirectionView directTowerToCircle = ViewBindings.findChildViewById(rootView, id);
      if (directTowerToCircle == null) {
        break missingId;
      }

      id = R.id.direct_tower_to_home;
      DirectionView directTowerToHome = ViewBindings.findChildViewById(rootView, id);
      if (directTowerToHome == null) {
        break missingId;
      }

      // The image lookups begin here; a failure at any of them leaves every view found earlier
      // unused and unreferenced once bind throws.
      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_cool;
      ImageView imgCool = ViewBindings.findChildViewById(rootView, id);
      // If both img_cool and img_tips were absent, this check breaks first, so the exception names
      // only img_cool; fixing it and retrying would then surface img_tips on the next attempt.
      if (imgCool == null) {
        break missingId;
      }

      id = R.id.img_nc_circle;
      ImageView imgNcCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgNcCircle == null) {
        break missingId;
      }

      id = R.id.img_nc_load;
      ImageView imgNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgNcLoad == null) {
        break missingId;
      }

      id = R.id.img_oil_energy;
      ImageView imgOilEnergy = ViewBindings.findChildViewById(rootView, id);
      if (imgOilEnergy == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_temp_label;
      ImageView imgTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgTempLabel == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.img_top_battery;
      ImageView imgTopBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBattery == null) {
        break missingId;
      }

      id = R.id.img_top_station;
      ImageView imgTopStation = ViewBindings.findChildViewById(rootView, id);
      if (imgTopStation == null) {
        break missingId;
      }

      id = R.id.img_tower;
      ImageView imgTower = ViewBindings.findChildViewById(rootView, id);
      if (imgTower == null) {
        break missingId;
      }

      id = R.id.img_tower_nc_load;
      ImageView imgTowerNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgTowerNcLoad == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      // The container lookups do not depend on the views found above; they are only ordered by the
      // sequence of checks, which also fixes which missing id gets reported first.
      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.ll_grid_nc_load;
      LinearLayout llGridNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (llGridNcLoad == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_sn;
      LinearLayout llSn = ViewBindings.findChildViewById(rootView, id);
      if (llSn == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // This is the last lookup before refreshLayout is taken from the root itself.
      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      // Casting here instead of searching means a root that is not a SmartRefreshLayout fails with
      // a ClassCastException, not the missing-view message; it also gives refreshLayout the same
      // object that the constructor later stores as rootView.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume after the cast; id still holds nest_scroll_view's id until it is replaced
      // here, which does not matter because the cast line has no null check and never breaks.
      id = R.id.rl_bat;
      RelativeLayout rlBat = ViewBindings.findChildViewById(rootView, id);
      if (rlBat == null) {
        break missingId;
      }

      id = R.id.rl_bat_right;
      RelativeLayout rlBatRight = ViewBindings.findChildViewById(rootView, id);
      if (rlBatRight == null) {
        break missingId;
      }

      id = R.id.rl_grid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      id = R.id.rl_grid_nc_load;
      RelativeLayout rlGridNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlGridNcLoad == null) {
        break missingId;
      }

      id = R.id.rl_grid_right;
      RelativeLayout rlGridRight = ViewBindings.findChildViewById(rootView, id);
      if (rlGridRight == null) {
        break missingId;
      }

      id = R.id.rl_load;
      RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.rl_nc_load;
      RelativeLayout rlNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlNcLoad == null) {
        break missingId;
      }

      id = R.id.rl_soc;
      RelativeLayout rlSoc = ViewBindings.findChildViewById(rootView, id);
      if (rlSoc == null) {
        break missingId;
      }

      id = R.id.rl_solar;
      RelativeLayout rlSolar = ViewBindings.findChildViewById(rootView, id);
      if (rlSolar == null) {
        break missingId;
      }

      id = R.id.rl_solar_inv;
      RelativeLayout rlSolarInv = ViewBindings.findChildViewById(rootView, id);
      if (rlSolarInv == null) {
        break missingId;
      }

      // The text lookups run last; reaching this point means all image, container and direction
      // views were found.
      id = R.id.txt_bat_value;
      TextView txtBatValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBatValue == null) {
        break missingId;
      }

      id = R.id.txt_bat_value_right;
      TextView txtBatValueRight = ViewBindings.findChildViewById(rootView, id);
      if (txtBatValueRight == null) {
        break missingId;
      }

      id = R.id.txt_bms_status;
      TextView txtBmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBmsStatus == null) {
        break missingId;
      }

      id = R.id.txt_cooling;
      TextView txtCooling = ViewBindings.findChildViewById(rootView, id);
      if (txtCooling == null) {
        break missingId;
      }

      id = R.id.txt_energy;
      TextView txtEnergy = ViewBindings.findChildViewById(rootView, id);
      if (txtEnergy == null) {
        break missingId;
      }

      id = R.id.txt_grid_name;
      TextView txtGridName = ViewBindings.findChildViewById(rootView, id);
      if (txtGridName == null) {
        break missingId;
      }

      id = R.id.txt_grid_name_nc_load;
      TextView txtGridNameNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtGridNameNcLoad == null) {
        break missingId;
      }

      id = R.id.txt_grid_name_right;
      TextView txtGridNameRight = ViewBindings.findChildViewById(rootView, id);
      if (txtGridNameRight == null) {
        break missingId;
      }

      id = R.id.txt_grid_value;
      TextView txtGridValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGridValue == null) {
        break missingId;
      }

      id = R.id.txt_grid_value_nc_load;
      TextView txtGridValueNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtGridValueNcLoad == null) {
        break missingId;
      }

      id = R.id.txt_grid_value_right;
      TextView txtGridValueRight = ViewBindings.findChildViewById(rootView, id);
      if (txtGridValueRight == null) {
        break missingId;
      }

      id = R.id.txt_load_value;
      TextView txtLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadValue == null) {
        break missingId;
      }

      id = R.id.txt_nc_load;
      TextView txtNcLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtNcLoad == null) {
        break missingId;
      }

      id = R.id.txt_nc_load_value;
      TextView txtNcLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNcLoadValue == null) {
        break missingId;
      }

      id = R.id.txt_priority_label;
      TextView txtPriorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPriorityLabel == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      TextView txtSn = ViewBindings.findChildViewById(rootView, id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_soc;
      TextView txtSoc = ViewBindings.findChildViewById(rootView, id);
      if (txtSoc == null) {
        break missingId;
      }

      id = R.id.txt_soc_percent;
      TextView txtSocPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSocPercent == null) {
        break missingId;
      }

      id = R.id.txt_solar;
      TextView txtSolar = ViewBindings.findChildViewById(rootView, id);
      if (txtSolar == null) {
        break missingId;
      }

      id = R.id.txt_solar_inv;
      TextView txtSolarInv = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarInv == null) {
        break missingId;
      }

      id = R.id.txt_solar_value;
      TextView txtSolarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarValue == null) {
        break missingId;
      }

      id = R.id.txt_station_status;
      TextView txtStationStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStationStatus == null) {
        break missingId;
      }

      id = R.id.txt_today;
      TextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      TextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      // txt_year is the final required view; passing this check means nothing broke out of the
      // block, and control falls through to the constructor call.
      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Casts rootView again to supply the first argument; the cast above already succeeded, so
      // this cannot fail, and both the root field and refreshLayout receive the same object.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, classicHeader, directCircleToHome,
          directCircleToNc, directCircleToTower, directDianbiaoToHome, directHomeToCircle,
          directHomeToStation, directHomeToTower, directSolarToDianbiao, directStationToHome,
          directToCool, directToCoolInvalid, directTowerToCircle, directTowerToHome, imgBattery,
          imgCool, imgNcCircle, imgNcLoad, imgOilEnergy, imgRight, imgTempLabel, imgTips,
          imgTopBattery, imgTopStation, imgTower, imgTowerNcLoad, imgWeather, llGrid, llGridNcLoad,
          llLoad, llSn, llWeather, nestScrollView, refreshLayout, rlBat, rlBatRight, rlGrid,
          rlGridNcLoad, rlGridRight, rlLoad, rlNcLoad, rlSoc, rlSolar, rlSolarInv, txtBatValue,
          txtBatValueRight, txtBmsStatus, txtCooling, txtEnergy, txtGridName, txtGridNameNcLoad,
          txtGridNameRight, txtGridValue, txtGridValueNcLoad, txtGridValueRight, txtLoadValue,
          txtNcLoad, txtNcLoadValue, txtPriorityLabel, txtSn, txtSoc, txtSocPercent, txtSolar,
          txtSolarInv, txtSolarValue, txtStationStatus, txtToday, txtTotal, txtWeather, txtYear);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the resource's full name so the message identifies the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding's expectations; the exception type and
    // text are what callers see, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
