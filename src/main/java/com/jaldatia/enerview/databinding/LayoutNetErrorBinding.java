/*
 * Binds the network-error layout, a LinearLayout root holding an image and a text view with the
 * same IDs and fields as the empty-state binding. inflate produces the root and passes it to bind,
 * which fills the fields or throws, naming the first missing ID.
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

public final class LayoutNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtName;

  /**
   * llContainer is the same object as rootView; bind passes the root for both.
   */
  private LayoutNetErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llContainer, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.llContainer = llContainer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching, if requested,
    // is done by addView below.
    View root = inflater.inflate(R.layout.layout_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // llContainer is not searched for: the root carries that role and is cast directly, throwing
      // ClassCastException if it is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new LayoutNetErrorBinding((LinearLayout) rootView, imgEmpty, llContainer, txtName);
    }
    // If txt_name is missing, id holds R.id.txt_name here, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
