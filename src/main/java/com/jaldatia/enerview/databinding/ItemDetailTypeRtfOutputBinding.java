/*
 * Inflates or wraps a row whose root is a LinearLayout and keeps final references to three
 * TextViews inside it, so callers can set text without repeated lookups. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order. It either builds the holder
 * through the private constructor or throws, naming the first view it could not find.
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

public final class ItemDetailTypeRtfOutputBinding implements ViewBinding {
  /**
   * Same object as llRoot, because bind casts the passed root once for each of the two.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtOutCurrent;

  @NonNull
  public final TextView txtOutPower;

  @NonNull
  public final TextView txtOutVol;

  private ItemDetailTypeRtfOutputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView txtOutCurrent,
      @NonNull TextView txtOutPower, @NonNull TextView txtOutVol) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.txtOutCurrent = txtOutCurrent;
    this.txtOutPower = txtOutPower;
    this.txtOutVol = txtOutVol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeRtfOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent LayoutParams to resolve
    // against, so the caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeRtfOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the inflated root rather than the
    // parent; a non-null parent still shapes the root's LayoutParams. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_detail_type_rtf_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeRtfOutputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_out_current;
      TextView txtOutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtOutCurrent == null) {
        break missingId;
      }

      id = R.id.txt_out_power;
      TextView txtOutPower = ViewBindings.findChildViewById(rootView, id);
      if (txtOutPower == null) {
        break missingId;
      }

      id = R.id.txt_out_vol;
      TextView txtOutVol = ViewBindings.findChildViewById(rootView, id);
      if (txtOutVol == null) {
        break missingId;
      }

      return new ItemDetailTypeRtfOutputBinding((LinearLayout) rootView, llRoot, txtOutCurrent,
          txtOutPower, txtOutVol);
    }
    // Only the first absent view is reported; if txt_out_power is missing, the lookups stop there
    // and the message ends with a name of the form package:id/txt_out_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
