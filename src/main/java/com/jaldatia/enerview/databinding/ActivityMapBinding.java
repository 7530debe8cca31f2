/*
 * Inflates the activity_map layout and gives typed access to its RelativeLayout root and seven
 * child views: an address EditText, three ImageViews, a RecyclerView, a top bar container and an
 * OK text. The inflate overloads build the tree and hand it to bind. bind looks up each child by
 * ID in order and throws a NullPointerException naming the first one it cannot find, so every
 * public field is non-null once an instance exists.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

/**
 * A view binding for the activity_map layout
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to RelativeLayout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final EditText evAddress;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final ImageView imgLabel;

  @androidx.annotation.NonNull
  public final ImageView imgSearch;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recycleView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTop;

  @androidx.annotation.NonNull
  public final TextView txtOk;

  /**
   * Private; bind calls it only when all seven lookups have succeeded.
   */
  private ActivityMapBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EditText evAddress, @androidx.annotation.NonNull ImageView imgBack,
      @androidx.annotation.NonNull ImageView imgLabel, @androidx.annotation.NonNull ImageView imgSearch,
      @androidx.annotation.NonNull RecyclerView recycleView, @androidx.annotation.NonNull RelativeLayout rlTop,
      @androidx.annotation.NonNull TextView txtOk) {
    this.rootView = rootView;
    this.evAddress = evAddress;
    this.imgBack = imgBack;
    this.imgLabel = imgLabel;
    this.imgSearch = imgSearch;
    this.recycleView = recycleView;
    this.rlTop = rlTop;
    this.txtOk = txtOk;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, which bind then casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMapBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: the earliest in
      // this sequence wins.
      id = R.id.ev_address;
      EditText evAddress = ViewBindings.findChildViewById(rootView, id);
      if (evAddress == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_label;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // The cast happens here, after every ID check, so a root of the wrong type gets a
      // ClassCastException rather than the missing-view message.
      return new ActivityMapBinding((RelativeLayout) rootView, evAddress, imgBack, imgLabel,
          imgSearch, recycleView, rlTop, txtOk);
    }
    // For example, if txt_ok is absent, id still holds R.id.txt_ok, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
