/*
 * Gives typed access to the views of the largest detail item in these classes. Its text views
 * cover three pv groups and a bat group, each with current, power and voltage, plus title, total
 * pv and more views, and an empty view. The inflate methods build
 * R.layout.item_detail_type_big_hps_dc and call bind. bind looks up sixteen children in a fixed
 * order and throws at the first missing one. llRoot is the root itself, cast rather than looked
 * up, so llRoot and getRoot return the same LinearLayout.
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

public final class ItemDetailTypeBigHpsDcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root cast, so no lookup can fail for it.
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
   * Typed as a plain View, so bind accepts any view type for view_empty.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private, so every instance comes from bind, after all sixteen looked-up views have been found.
   */
  private ItemDetailTypeBigHpsDcBinding(@NonNull LinearLayout rootView,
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
  public static ItemDetailTypeBigHpsDcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeBigHpsDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, without attaching.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_detail_type_big_hps_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeBigHpsDcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;
      // Each lookup stores its id first, so a break leaves id naming the absent view. The lookups
      // run bat, more, pv1, pv2, pv3, then title, total pv and empty. If both txt_pv2_vol and
      // view_empty are missing, only txt_pv2_vol is reported.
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
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, and fifteen consecutive ones are
      // TextViews. Swapping two, such as txtPv1Vol and txtPv2Vol, compiles unchanged but binds
      // those fields to the wrong views.
      return new ItemDetailTypeBigHpsDcBinding((LinearLayout) rootView, llRoot, txtBatCurrent,
          txtBatPower, txtBatVol, txtMore, txtPv1Current, txtPv1Power, txtPv1Vol, txtPv2Current,
          txtPv2Power, txtPv2Vol, txtPv3Current, txtPv3Power, txtPv3Vol, txtTitle, txtTotalPv,
          viewEmpty);
    }
    // getResourceName turns the stored id into its readable name, so the message identifies the
    // one view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
