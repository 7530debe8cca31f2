/*
 * Binds a LinearLayout-rooted row with four inner LinearLayouts and ten TextViews, keeping each as
 * a final public field. inflate always builds the view detached, adds it to the parent by hand
 * when asked, and passes it to bind. bind looks up fourteen children in constructor order and
 * stops at the first one it cannot find, throwing a NullPointerException that carries its resource
 * name. Only a complete set of views reaches the private constructor, so an instance never holds a
 * null field.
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

public final class ItemFaultListBinding implements ViewBinding {
  /**
   * The passed root itself; llEvevt, llInfo, llInfoFault and llRecoverTime are separate layouts
   * found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEvevt;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoFault;

  @NonNull
  public final LinearLayout llRecoverTime;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtEventSn;

  @NonNull
  public final TextView txtEventSnValue;

  @NonNull
  public final TextView txtFaultInfo;

  @NonNull
  public final TextView txtFaultType;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtRecoverTime;

  @NonNull
  public final TextView txtSn;

  @NonNull
  public final TextView txtSnValue;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only caller, and it reaches this line only after all fourteen lookups
   * succeed.
   */
  private ItemFaultListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEvevt,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfoFault,
      @NonNull LinearLayout llRecoverTime, @NonNull TextView txtDeviceName,
      @NonNull TextView txtEventSn, @NonNull TextView txtEventSnValue,
      @NonNull TextView txtFaultInfo, @NonNull TextView txtFaultType, @NonNull TextView txtMsg,
      @NonNull TextView txtRecoverTime, @NonNull TextView txtSn, @NonNull TextView txtSnValue,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.llEvevt = llEvevt;
    this.llInfo = llInfo;
    this.llInfoFault = llInfoFault;
    this.llRecoverTime = llRecoverTime;
    this.txtDeviceName = txtDeviceName;
    this.txtEventSn = txtEventSn;
    this.txtEventSnValue = txtEventSnValue;
    this.txtFaultInfo = txtFaultInfo;
    this.txtFaultType = txtFaultType;
    this.txtMsg = txtMsg;
    this.txtRecoverTime = txtRecoverTime;
    this.txtSn = txtSn;
    this.txtSnValue = txtSnValue;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have nothing to resolve against; the
    // caller must supply LayoutParams when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root and not the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_fault_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // A break leaves this block and falls through to the error lines, so the only normal exit is
    // the return at its end.
    missingId: {
      // A root that is not a ViewGroup makes this lookup return null, so it is reported as missing
      // ll_evevt rather than failing on the cast.
      id = R.id.ll_evevt;
      LinearLayout llEvevt = ViewBindings.findChildViewById(rootView, id);
      if (llEvevt == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_info_fault;
      LinearLayout llInfoFault = ViewBindings.findChildViewById(rootView, id);
      if (llInfoFault == null) {
        break missingId;
      }

      id = R.id.ll_recover_time;
      LinearLayout llRecoverTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecoverTime == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_event_sn;
      TextView txtEventSn = ViewBindings.findChildViewById(rootView, id);
      if (txtEventSn == null) {
        break missingId;
      }

      id = R.id.txt_event_sn_value;
      TextView txtEventSnValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEventSnValue == null) {
        break missingId;
      }

      id = R.id.txt_fault_info;
      TextView txtFaultInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFaultInfo == null) {
        break missingId;
      }

      id = R.id.txt_fault_type;
      TextView txtFaultType = ViewBindings.findChildViewById(rootView, id);
      if (txtFaultType == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Both ll_recover_time and txt_recover_time are required, so a layout that drops only the
      // text view still fails here.
      id = R.id.txt_recover_time;
      TextView txtRecoverTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRecoverTime == null) {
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a ViewGroup root of another class throws
      // ClassCastException here.
      return new ItemFaultListBinding((LinearLayout) rootView, llEvevt, llInfo, llInfoFault,
          llRecoverTime, txtDeviceName, txtEventSn, txtEventSnValue, txtFaultInfo, txtFaultType,
          txtMsg, txtRecoverTime, txtSn, txtSnValue, txtTime);
    }
    // If txt_msg is absent, the lookups for txt_recover_time through txt_time never run, and the
    // message ends with package:id/txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
