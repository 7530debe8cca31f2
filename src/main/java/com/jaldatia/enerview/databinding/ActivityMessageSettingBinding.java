/*
 * Wraps the activity_message_setting layout in a typed object: a LinearLayout root with a
 * HeadView, a RelativeLayout, two Switch widgets and a TextView. Both inflate overloads end in
 * bind. bind looks up each child by id and returns an instance only when all five exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final RelativeLayout llUpgradeVersion;

  @NonNull
  public final Switch switchNotice;

  @NonNull
  public final Switch switchSystem;

  @NonNull
  public final TextView txtUpgrade;

  /**
   * Private, so bind is the only route to an instance, and every field has been found before it is
   * stored.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView, @NonNull HeadView header,
      @NonNull RelativeLayout llUpgradeVersion, @NonNull Switch switchNotice,
      @NonNull Switch switchSystem, @NonNull TextView txtUpgrade) {
    this.rootView = rootView;
    this.header = header;
    this.llUpgradeVersion = llUpgradeVersion;
    this.switchNotice = switchNotice;
    this.switchSystem = switchSystem;
    this.txtUpgrade = txtUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, which
    // is the view bind casts; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_version;
      RelativeLayout llUpgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeVersion == null) {
        break missingId;
      }

      id = R.id.switch_notice;
      Switch switchNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchNotice == null) {
        break missingId;
      }

      id = R.id.switch_system;
      Switch switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, header, llUpgradeVersion,
          switchNotice, switchSystem, txtUpgrade);
    }
    // Only reached through a break, so id still holds the failed lookup. For example, if header
    // and ll_upgrade_version are found but switch_notice is not, the message ends with a name of
    // the form package:id/switch_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
