/*
 * Binds the pop_device_environment layout: a close ImageView, a title TextView and six further
 * TextViews under a LinearLayout root. inflate builds the tree and forwards it to bind, which
 * resolves all eight children in field order and throws on the first absent one. No instance
 * exists with a missing view, so every field can be read without null checks.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopDeviceEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBackplaneTemp;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtSolarRadiation;

  @NonNull
  public final TextView txtTemp;

  @NonNull
  public final TextView txtWindDirection;

  @NonNull
  public final TextView txtWindSpeed;

  /**
   * Private, so the only path to an instance is bind, after eight successful lookups.
   */
  private PopDeviceEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvTitle, @NonNull TextView txtBackplaneTemp, @NonNull TextView txtHumidity,
      @NonNull TextView txtSolarRadiation, @NonNull TextView txtTemp,
      @NonNull TextView txtWindDirection, @NonNull TextView txtWindSpeed) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
    this.txtBackplaneTemp = txtBackplaneTemp;
    this.txtHumidity = txtHumidity;
    this.txtSolarRadiation = txtSolarRadiation;
    this.txtTemp = txtTemp;
    this.txtWindDirection = txtWindDirection;
    this.txtWindSpeed = txtWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces attachToRoot to false and attaches manually, so the parent only shapes layout
   * parameters unless attachToParent is true; true with a null parent throws NullPointerException.
   */
  @NonNull
  public static PopDeviceEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class under any of these ids throws ClassCastException at its assignment,
   * not the missing-view exception below.
   */
  @NonNull
  public static PopDeviceEnvironmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // R.id.tv_title is the same id constant that layout_user_info uses; the lookup is limited to
      // this rootView's children, so that other layout has no effect here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_backplane_temp;
      TextView txtBackplaneTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtBackplaneTemp == null) {
        break missingId;
      }

      id = R.id.txt_humidity;
      TextView txtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidity == null) {
        break missingId;
      }

      id = R.id.txt_solar_radiation;
      TextView txtSolarRadiation = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarRadiation == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      TextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction;
      TextView txtWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirection == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed;
      TextView txtWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeed == null) {
        break missingId;
      }

      // The root is cast only after every child check passes; a non-LinearLayout root throws
      // ClassCastException here.
      return new PopDeviceEnvironmentBinding((LinearLayout) rootView, imgClose, tvTitle,
          txtBackplaneTemp, txtHumidity, txtSolarRadiation, txtTemp, txtWindDirection, txtWindSpeed);
    }
    // If txt_humidity is absent, id is R.id.txt_humidity and the four later lookups never run, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
