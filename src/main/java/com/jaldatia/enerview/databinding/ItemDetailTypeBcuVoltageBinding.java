/*
 * Gives typed access to the views of a voltage detail item whose root is a LinearLayout. The
 * inflate methods build R.layout.item_detail_type_bcu_voltage and call bind. bind requires five
 * text views, including txt_more, and throws at the first missing one. llRoot is the root itself,
 * taken by a cast in bind rather than found by id, so it and getRoot return one object.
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

public final class ItemDetailTypeBcuVoltageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is not a child view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtMaxCell;

  @NonNull
  public final TextView txtMaxCellGroup;

  @NonNull
  public final TextView txtMinCell;

  @NonNull
  public final TextView txtMinGroup;

  @NonNull
  public final TextView txtMore;

  private ItemDetailTypeBcuVoltageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtMaxCell, @NonNull TextView txtMaxCellGroup,
      @NonNull TextView txtMinCell, @NonNull TextView txtMinGroup, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtMaxCell = txtMaxCell;
    this.txtMaxCellGroup = txtMaxCellGroup;
    this.txtMinCell = txtMinCell;
    this.txtMinGroup = txtMinGroup;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeBcuVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeBcuVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_type_bcu_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeBcuVoltageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // rather than the missing-view exception. llRoot also never takes part in the id checks.
      LinearLayout llRoot = (LinearLayout) rootView;
      // id is assigned ahead of each search, so a break leaves it set to the missing view. With
      // txt_min_cell and txt_more both absent, txt_min_cell is named, because it is checked first.
      id = R.id.txt_max_cell;
      TextView txtMaxCell = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxCell == null) {
        break missingId;
      }

      id = R.id.txt_max_cell_group;
      TextView txtMaxCellGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxCellGroup == null) {
        break missingId;
      }

      id = R.id.txt_min_cell;
      TextView txtMinCell = ViewBindings.findChildViewById(rootView, id);
      if (txtMinCell == null) {
        break missingId;
      }

      id = R.id.txt_min_group;
      TextView txtMinGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtMinGroup == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Arguments are positional, and four of them are TextViews next to each other. Swapping two
      // of them would still compile but would wire the fields to the wrong views.
      return new ItemDetailTypeBcuVoltageBinding((LinearLayout) rootView, llRoot, txtMaxCell,
          txtMaxCellGroup, txtMinCell, txtMinGroup, txtMore);
    }
    // Converts the id into its resource name, so the exception message names the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
