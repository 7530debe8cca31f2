/*
 * Binds the pop_energy_view layout, whose root is a RelativeLayout, so getRoot and the final cast
 * in bind use that type. inflate produces the tree, and bind resolves four required children and
 * throws with the name of the first absent one.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopEnergyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.ll_container, the same id PopBmsModuleBinding expects as a LinearLayout; in
   * this layout that view must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as plain View, so a view of any class with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private PopEnergyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContainer, @NonNull TextView txtClose, @NonNull TextView txtTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtClose = txtClose;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned unattached and without parent-derived layout parameters.
   */
  @NonNull
  public static PopEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnergyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new PopEnergyViewBinding((RelativeLayout) rootView, llContainer, txtClose, txtTitle,
          viewLine);
    }
    // If txt_close is missing, id is R.id.txt_close and txt_title and view_line are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
