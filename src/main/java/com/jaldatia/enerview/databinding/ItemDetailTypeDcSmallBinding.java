/*
 * Binds the item_detail_type_dc_small layout, exposing the root LinearLayout, fifteen TextViews
 * and a plain View, viewEmpty. The TextViews form a txtBat set, txtPv1, txtPv2 and txtPv3 sets,
 * and the txtTitle, txtMore and txtTotalPv fields. inflate produces the view tree, and bind finds
 * each required id beneath the root. It returns a binding only when all sixteen are found and
 * otherwise throws with the first missing id's resource name.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

/**
 * View binding for the layout res/layout/item_detail_type_dc_small.xml.
 */
public final class ItemDetailTypeDcSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root cast to LinearLayout, the same object as getRoot(); it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtBatCurrent;

  @NonNull
  public final TextView txtBatPower;

  @NonNull
  public final TextView txtBatVol;

  @NonNull
  public final TextView txtMore;

  /**
   * Each of the three txtPv groups has a current, a power and a vol TextView, declared and bound
   * in the same order.
   */
  @NonNull
  public final TextView txtPv1Current;

  @NonNull
  public final TextView txtPv1Power;

  @NonNull
  public final TextView txtPv1Vol;

  @NonNull
  public final TextView txtPv2Current;

  @NonNull
  public final TextView txtPv2Power;

  @NonNull
  public final TextView txtPv2Vol;

  @NonNull
  public final TextView txtPv3Current;

  @NonNull
  public final TextView txtPv3Power;

  @NonNull
  public final TextView txtPv3Vol;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalPv;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast; bind only checks that some view carries the id.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private; reached only from bind after all sixteen lookups returned non-null.
   */
  private ItemDetailTypeDcSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtBatCurrent, @NonNull TextView txtBatPower,
      @NonNull TextView txtBatVol, @NonNull TextView txtMore, @NonNull TextView txtPv1Current,
      @NonNull TextView txtPv1Power, @NonNull TextView txtPv1Vol, @NonNull TextView txtPv2Current,
      @NonNull TextView txtPv2Power, @NonNull TextView txtPv2Vol, @NonNull TextView txtPv3Current,
      @NonNull TextView txtPv3Power, @NonNull TextView txtPv3Vol, @NonNull TextView txtTitle,
      @NonNull TextView txtTotalPv, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtBatCurrent = txtBatCurrent;
    this.txtBatPower = txtBatPower;
    this.txtBatVol = txtBatVol;
    this.txtMore = txtMore;
    this.txtPv1Current = txtPv1Current;
    this.txtPv1Power = txtPv1Power;
    this.txtPv1Vol = txtPv1Vol;
    this.txtPv2Current = txtPv2Current;
    this.txtPv2Power = txtPv2Power;
    this.txtPv2Vol = txtPv2Vol;
    this.txtPv3Current = txtPv3Current;
    this.txtPv3Power = txtPv3Power;
    this.txtPv3Vol = txtPv3Vol;
    this.txtTitle = txtTitle;
    this.txtTotalPv = txtTotalPv;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeDcSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attachToParent true adds the root with
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ItemDetailTypeDcSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_type_dc_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeDcSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The root cast comes first, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    missingId: {
      LinearLayout llRoot = (LinearLayout) rootView;

      // Ids are checked in alphabetical order of their names, from txt_bat_current through
      // view_empty; with txt_pv2_vol and txt_title both missing, the message names txt_pv2_vol.
      id = R.id.txt_bat_current;
      TextView txtBatCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtBatCurrent == null) {
        break missingId;
      }

      id = R.id.txt_bat_power;
      TextView txtBatPower = ViewBindings.findChildViewById(rootView, id);
      if (txtBatPower == null) {
        break missingId;
      }

      id = R.id.txt_bat_vol;
      TextView txtBatVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBatVol == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_pv1_current;
      TextView txtPv1Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Current == null) {
        break missingId;
      }

      id = R.id.txt_pv1_power;
      TextView txtPv1Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Power == null) {
        break missingId;
      }

      id = R.id.txt_pv1_vol;
      TextView txtPv1Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv1Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv2_current;
      TextView txtPv2Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Current == null) {
        break missingId;
      }

      id = R.id.txt_pv2_power;
      TextView txtPv2Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Power == null) {
        break missingId;
      }

      id = R.id.txt_pv2_vol;
      TextView txtPv2Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv2Vol == null) {
        break missingId;
      }

      id = R.id.txt_pv3_current;
      TextView txtPv3Current = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Current == null) {
        break missingId;
      }

      id = R.id.txt_pv3_power;
      TextView txtPv3Power = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Power == null) {
        break missingId;
      }

      id = R.id.txt_pv3_vol;
      TextView txtPv3Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtPv3Vol == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_pv;
      TextView txtTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPv == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Found as a plain View, so its XML element may be any view type.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the root is passed as both rootView and
      // llRoot.
      return new ItemDetailTypeDcSmallBinding((LinearLayout) rootView, llRoot, txtBatCurrent,
          txtBatPower, txtBatVol, txtMore, txtPv1Current, txtPv1Power, txtPv1Vol, txtPv2Current,
          txtPv2Power, txtPv2Vol, txtPv3Current, txtPv3Power, txtPv3Vol, txtTitle, txtTotalPv,
          viewEmpty);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
