/*
 * Wraps the view tree of layout item_detail_type_mbms_voltage, exposing the root layout and five
 * text views as final public fields. inflate builds the tree and forwards it to bind; bind also
 * works on a tree the caller already holds. bind fetches each of the five children by id in a
 * fixed order, returning a binding only if all are found and throwing otherwise, so no field of a
 * returned object is null.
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

public final class ItemDetailTypeMbmsVoltageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView because bind passes the cast root for both; llRoot and
   * getRoot() are one view.
   */
  public final LinearLayout llRoot;

  public final TextView txtMaxCell;

  public final TextView txtMaxCellGroup;

  public final TextView txtMinCell;

  public final TextView txtMinGroup;

  public final TextView txtMore;

  private ItemDetailTypeMbmsVoltageBinding(LinearLayout rootView, LinearLayout llRoot,
      TextView txtMaxCell, TextView txtMaxCellGroup, TextView txtMinCell, TextView txtMinGroup,
      TextView txtMore) {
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
  public static ItemDetailTypeMbmsVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container resolves the root's layout params and nothing is attached;
    // the caller adds getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeMbmsVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of the parent, and
    // attaching is a separate step. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_detail_type_mbms_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeMbmsVoltageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup and no id is reported.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new ItemDetailTypeMbmsVoltageBinding((LinearLayout) rootView, llRoot, txtMaxCell,
          txtMaxCellGroup, txtMinCell, txtMinGroup, txtMore);
    }
    // Only the first missing id in lookup order is named, e.g. "com.jaldatia.enerview:id/txt_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
