/*
 * Binds the view_station_tab layout, a LinearLayout root with a tab name and a tab number
 * TextView, into typed fields. Both inflate overloads delegate to bind, which checks that the
 * children exist. Lookups run in order, name first and then number, and the first absent one stops
 * the search. That missing id's resource name is reported through a NullPointerException, so a
 * returned binding never holds a null view.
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

public final class ViewStationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTabName;

  @NonNull
  public final TextView txtTabNum;

  private ViewStationTabBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTabName,
      @NonNull TextView txtTabNum) {
    this.rootView = rootView;
    this.txtTabName = txtTabName;
    this.txtTabNum = txtTabNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the parent's layout params apply;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_station_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStationTabBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break keeps in id the id of the first child that was not
    // found; a normal exit returns instead.
    missingId: {
      id = R.id.txt_tab_name;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      id = R.id.txt_tab_num;
      TextView txtTabNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTabNum == null) {
        break missingId;
      }

      return new ViewStationTabBinding((LinearLayout) rootView, txtTabName, txtTabNum);
    }
    // If txt_tab_name is present but txt_tab_num is not, id here is R.id.txt_tab_num and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
