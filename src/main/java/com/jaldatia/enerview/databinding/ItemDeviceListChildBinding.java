/*
 * Binds a LinearLayout-rooted child row with an image, three inner LinearLayouts, a RelativeLayout
 * and eight TextViews. Both inflate overloads build the view detached, optionally add it to a
 * parent, and hand it to bind. bind looks up thirteen children in constructor order, takes the
 * root itself as llRoot, and throws a NullPointerException naming the first child it cannot find.
 * A returned instance therefore never holds a null field.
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

public final class ItemDeviceListChildBinding implements ViewBinding {
  /**
   * Same object as llRoot; bind passes the one root view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfo3;

  @NonNull
  public final LinearLayout llInfo4;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtBmsLabel;

  @NonNull
  public final TextView txtDeviceName;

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
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemDeviceListChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumb,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfo3, @NonNull LinearLayout llInfo4,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop, @NonNull TextView txtBmsLabel,
      @NonNull TextView txtDeviceName, @NonNull TextView txtInfo3, @NonNull TextView txtPeriod,
      @NonNull TextView txtSn, @NonNull TextView txtSnValue, @NonNull TextView txtStatus,
      @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.llInfo = llInfo;
    this.llInfo3 = llInfo3;
    this.llInfo4 = llInfo4;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.txtBmsLabel = txtBmsLabel;
    this.txtDeviceName = txtDeviceName;
    this.txtInfo3 = txtInfo3;
    this.txtPeriod = txtPeriod;
    this.txtSn = txtSn;
    this.txtSnValue = txtSnValue;
    this.txtStatus = txtStatus;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no parent LayoutParams; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the inflated root that bind needs. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_device_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes every lookup return null, so such a root is reported
      // as missing img_thumb.
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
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

      // llRoot is not looked up by id; it is the root itself. Because this cast sits after four
      // lookups, a ViewGroup root of another class throws ClassCastException here only once those
      // four have been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The lookup searches the root's children and their subtrees, not the root, so rl_top must
      // be a descendant.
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

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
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

      // The root is cast again for the rootView parameter, giving the same object that llRoot
      // already holds.
      return new ItemDeviceListChildBinding((LinearLayout) rootView, imgThumb, llInfo, llInfo3,
          llInfo4, llRoot, rlTop, txtBmsLabel, txtDeviceName, txtInfo3, txtPeriod, txtSn, txtSnValue,
          txtStatus, txtUpdateTime);
    }
    // Only the first gap is reported; if txt_sn and txt_status are both missing, the message names
    // txt_sn, as in package:id/txt_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
