/*
 * Binds item_map_address, a RelativeLayout-rooted layout with a LinearLayout content container,
 * three TextViews and a divider View. inflate builds the tree and passes its root to bind, which
 * uses the root itself as llContainer and looks up the other five children by id. The first child
 * not found stops binding with a NullPointerException that names its id.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemMapAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llContainer refers to the same object as the root returned by getRoot, since bind passes the
   * root for both.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewLine;

  private ItemMapAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull TextView txtLat, @NonNull TextView txtLong, @NonNull TextView txtName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtName = txtName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    RelativeLayout llContainer = (RelativeLayout) rootView;

    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before missing children are checked. The bindings that cast only at the
    // end behave differently.
    int id;
    missingId: {
      // Lookups run in the order ll_content, txt_lat, txt_long, txt_name, view_line. If txt_lat is
      // missing, id stays R.id.txt_lat and the remaining three lookups are skipped.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_long;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as llContainer.
      return new ItemMapAddressBinding((RelativeLayout) rootView, llContainer, llContent, txtLat,
          txtLong, txtName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
