/*
 * Exposes the pop_bms_module layout's two images, its container LinearLayout, its ScrollView and
 * its message TextView as final fields over a LinearLayout root. inflate creates the tree and
 * passes it to bind, which checks the five children in order and builds the instance only when all
 * are present.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopBmsModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMessage;

  private PopBmsModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBottom,
      @NonNull ImageView imgTop, @NonNull LinearLayout llContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no parent-derived layout parameters.
   */
  @NonNull
  public static PopBmsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBmsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bms_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBmsModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // Found by id among the root's children, unlike layouts where the root itself fills a field;
      // a view with this id that is not a LinearLayout throws ClassCastException.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all five children were found, so a root of the wrong
      // type shows up as ClassCastException only once the children all exist.
      return new PopBmsModuleBinding((LinearLayout) rootView, imgBottom, imgTop, llContainer,
          scrollView, tvMessage);
    }
    // Reports the first failure only: if img_bottom was found but img_top was not, id is
    // R.id.img_top and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
