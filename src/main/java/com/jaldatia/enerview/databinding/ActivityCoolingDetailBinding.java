/*
 * Holds typed references to the views of the activity_cooling_detail layout, so callers use fields
 * instead of searching by id each time. Both inflate methods build the view tree and hand its root
 * to bind. bind resolves all thirteen child views and is the only caller of the private
 * constructor. Because bind either returns a complete object or throws, every public field of a
 * returned binding is non-null and never changes. A layout that lacks any listed id makes bind
 * throw a NullPointerException that names that id.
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 * The class only stores references and adds no behaviour to the views.
 */
public final class ActivityCoolingDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCool;

  @NonNull
  public final TextView txtCh01;

  @NonNull
  public final TextView txtCh02;

  @NonNull
  public final TextView txtChp01;

  @NonNull
  public final TextView txtChp02;

  @NonNull
  public final TextView txtCt1;

  @NonNull
  public final TextView txtCt2;

  @NonNull
  public final TextView txtPr;

  @NonNull
  public final TextView txtPs;

  @NonNull
  public final TextView txtTr;

  @NonNull
  public final TextView txtTs;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; the assignments below need no checks of their own.
   */
  private ActivityCoolingDetailBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCool, @NonNull TextView txtCh01,
      @NonNull TextView txtCh02, @NonNull TextView txtChp01, @NonNull TextView txtChp02,
      @NonNull TextView txtCt1, @NonNull TextView txtCt2, @NonNull TextView txtPr,
      @NonNull TextView txtPs, @NonNull TextView txtTr, @NonNull TextView txtTs) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.imgBack = imgBack;
    this.imgCool = imgCool;
    this.txtCh01 = txtCh01;
    this.txtCh02 = txtCh02;
    this.txtChp01 = txtChp01;
    this.txtChp02 = txtChp02;
    this.txtCt1 = txtCt1;
    this.txtCt2 = txtCt2;
    this.txtPr = txtPr;
    this.txtPs = txtPs;
    this.txtTr = txtTr;
    this.txtTs = txtTs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and
   * nothing is attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCoolingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachToRoot stays
    // false, so addView below is the only attaching step. attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cooling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, so when several ids are absent only the first one is
    // reported. With both img_cool and txt_ts missing, the block exits at img_cool and txt_ts is
    // never checked.
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img_back;
      // findChildViewById returns its generic type, so this assignment casts to ImageView. A view
      // with this id but of another class throws ClassCastException here rather than reaching the
      // null check.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cool;
      ImageView imgCool = ViewBindings.findChildViewById(rootView, id);
      if (imgCool == null) {
        break missingId;
      }

      id = R.id.txt_ch01;
      TextView txtCh01 = ViewBindings.findChildViewById(rootView, id);
      if (txtCh01 == null) {
        break missingId;
      }

      id = R.id.txt_ch02;
      TextView txtCh02 = ViewBindings.findChildViewById(rootView, id);
      if (txtCh02 == null) {
        break missingId;
      }

      id = R.id.txt_chp_01;
      TextView txtChp01 = ViewBindings.findChildViewById(rootView, id);
      if (txtChp01 == null) {
        break missingId;
      }

      id = R.id.txt_chp_02;
      TextView txtChp02 = ViewBindings.findChildViewById(rootView, id);
      if (txtChp02 == null) {
        break missingId;
      }

      id = R.id.txt_ct1;
      TextView txtCt1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCt1 == null) {
        break missingId;
      }

      id = R.id.txt_ct2;
      TextView txtCt2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCt2 == null) {
        break missingId;
      }

      id = R.id.txt_pr;
      TextView txtPr = ViewBindings.findChildViewById(rootView, id);
      if (txtPr == null) {
        break missingId;
      }

      id = R.id.txt_ps;
      TextView txtPs = ViewBindings.findChildViewById(rootView, id);
      if (txtPs == null) {
        break missingId;
      }

      id = R.id.txt_tr;
      TextView txtTr = ViewBindings.findChildViewById(rootView, id);
      if (txtTr == null) {
        break missingId;
      }

      id = R.id.txt_ts;
      TextView txtTs = ViewBindings.findChildViewById(rootView, id);
      if (txtTs == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast requires the
      // layout's root element to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityCoolingDetailBinding((RelativeLayout) rootView, centerView, imgBack,
          imgCool, txtCh01, txtCh02, txtChp01, txtChp02, txtCt1, txtCt2, txtPr, txtPs, txtTr, txtTs);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, for example com.jaldatia.enerview:id/txt_pr, so the message
    // shows a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
