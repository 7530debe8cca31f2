/*
 * Holds typed references to the five required views of the activity_add_device layout: two
 * EditView inputs, the header and two TextViews under a LinearLayout root. inflate creates the
 * tree, and bind resolves the children by ID in order. bind returns the holder, or throws on the
 * first absent view.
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
import com.jaldatia.enerview.view.EditView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditView evCheckCode;

  @NonNull
  public final EditView evDataSn;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditView evCheckCode, @NonNull EditView evDataSn, @NonNull HeadView header,
      @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.evCheckCode = evCheckCode;
    this.evDataSn = evDataSn;
    this.header = header;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. The view joins it below on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ev_check_code;
      // This is the first lookup, so a missing ev_check_code throws before ev_data_sn is checked.
      EditView evCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (evCheckCode == null) {
        break missingId;
      }

      id = R.id.ev_data_sn;
      EditView evDataSn = ViewBindings.findChildViewById(rootView, id);
      if (evDataSn == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast is unchecked and fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, evCheckCode, evDataSn, header,
          tvSubmit, tvTips);
    }
    // For example, with tv_tips absent, the four earlier lookups succeed and the message ends in
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
