/*
 * Binds a RelativeLayout-rooted list row holding two images, eleven layout containers and ten
 * TextViews, and exposes each as a final public field. inflate always builds the view detached and
 * optionally adds it to the parent by hand, then passes it to bind. bind looks up all twenty-one
 * children in the same order as the constructor's parameters and stops at the first one it cannot
 * find. It then throws a NullPointerException that carries that child's resource name. Only when
 * every lookup succeeds is the root cast and the private constructor called, so a returned
 * instance never holds a null field.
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

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * The passed root itself; rlContent, rlRight and rlTop are separate RelativeLayouts found below
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public field below is final and assigned once, so a binding always points at the
   * views it was built with and never follows a replaced child.
   */
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfo3;

  @NonNull
  public final LinearLayout llInfo4;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtBmsLabel;

  @NonNull
  public final TextView txtCooling;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtExpand;

  @NonNull
  public final TextView txtInfo3;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtSnValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * was found.
   */
  private ItemDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgThumb, @NonNull LinearLayout llBottom, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfo3, @NonNull LinearLayout llInfo4,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTop,
      @NonNull TextView txtBmsLabel, @NonNull TextView txtCooling, @NonNull TextView txtDeviceName,
      @NonNull TextView txtExpand, @NonNull TextView txtInfo3, @NonNull TextView txtPeriod,
      @NonNull TextView txtSn, @NonNull TextView txtSnValue, @NonNull TextView txtStatus,
      @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgThumb = imgThumb;
    this.llBottom = llBottom;
    this.llExpand = llExpand;
    this.llInfo = llInfo;
    this.llInfo3 = llInfo3;
    this.llInfo4 = llInfo4;
    this.llTop = llTop;
    this.rlContent = rlContent;
    this.rlRight = rlRight;
    this.rlTop = rlTop;
    this.txtBmsLabel = txtBmsLabel;
    this.txtCooling = txtCooling;
    this.txtDeviceName = txtDeviceName;
    this.txtExpand = txtExpand;
    this.txtInfo3 = txtInfo3;
    this.txtPeriod = txtPeriod;
    this.txtSn = txtSn;
    this.txtSnValue = txtSnValue;
    this.txtStatus = txtStatus;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent LayoutParams; the caller must
    // provide them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root; passing true would
    // return the parent and bind would search the wrong view. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // A break jumps past the return straight to the error lines below, so leaving the block
    // normally happens only through that return.
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as missing img_arrow instead of failing on a cast.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_info3;
      LinearLayout llInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_info4;
      LinearLayout llInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo4 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The search covers the root's children and their subtrees but not the root itself, so each
      // id here must be on a descendant.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txt_bms_label;
      TextView txtBmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBmsLabel == null) {
        break missingId;
      }

      // If both txt_cooling and txt_status are absent, binding stops here and reports only
      // txt_cooling, since it is checked first.
      id = R.id.txt_cooling;
      TextView txtCooling = ViewBindings.findChildViewById(rootView, id);
      if (txtCooling == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_expand;
      TextView txtExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtExpand == null) {
        break missingId;
      }

      id = R.id.txt_info3;
      TextView txtInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo3 == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_sn;
      TextView txtSn = ViewBindings.findChildViewById(rootView, id);
      if (txtSn == null) {
        break missingId;
      }

      id = R.id.txt_sn_value;
      TextView txtSnValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSnValue == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass; a ViewGroup root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemDeviceListBinding((RelativeLayout) rootView, imgArrow, imgThumb, llBottom,
          llExpand, llInfo, llInfo3, llInfo4, llTop, rlContent, rlRight, rlTop, txtBmsLabel,
          txtCooling, txtDeviceName, txtExpand, txtInfo3, txtPeriod, txtSn, txtSnValue, txtStatus,
          txtUpdateTime);
    }
    // getResourceName returns the form package:type/entry, so a missing txt_period yields a
    // message ending in package:id/txt_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
