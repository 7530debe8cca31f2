/*
 * Binds the item_detail_type_rtf_input_line_vol layout, a LinearLayout root plus three TextViews,
 * to typed fields; inflate creates the layout and passes its root to bind, which checks all three
 * IDs before the private constructor runs and otherwise throws a NullPointerException naming the
 * missing one.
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

public final class ItemDetailTypeRtfInputLineVolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself, so llRoot and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtAbV;

  @NonNull
  public final TextView txtBcV;

  @NonNull
  public final TextView txtCaV;

  private ItemDetailTypeRtfInputLineVolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtAbV, @NonNull TextView txtBcV,
      @NonNull TextView txtCaV) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtAbV = txtAbV;
    this.txtBcV = txtBcV;
    this.txtCaV = txtCaV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeRtfInputLineVolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeRtfInputLineVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to cast; parent, if
    // given, only supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_type_rtf_input_line_vol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeRtfInputLineVolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Checked in the order ab, bc, ca: if txt_bc_v and txt_ca_v are both missing, the txt_bc_v
      // check breaks first and only it is named.
      id = R.id.txt_ab_v;
      TextView txtAbV = ViewBindings.findChildViewById(rootView, id);
      if (txtAbV == null) {
        break missingId;
      }

      id = R.id.txt_bc_v;
      TextView txtBcV = ViewBindings.findChildViewById(rootView, id);
      if (txtBcV == null) {
        break missingId;
      }

      id = R.id.txt_ca_v;
      TextView txtCaV = ViewBindings.findChildViewById(rootView, id);
      if (txtCaV == null) {
        break missingId;
      }

      return new ItemDetailTypeRtfInputLineVolBinding((LinearLayout) rootView, llRoot, txtAbV,
          txtBcV, txtCaV);
    }
    // id is the last ID tried, so this names the first missing view, for example
    // "com.jaldatia.enerview:id/txt_ab_v".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
