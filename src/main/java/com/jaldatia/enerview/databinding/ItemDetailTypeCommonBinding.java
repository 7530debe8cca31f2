/*
 * Binds the item_detail_type_common layout: its root LinearLayout, a nested llContainer and the
 * txtTypeName TextView. Both inflate paths end in bind, which requires llContainer and txtTypeName
 * beneath the root and otherwise throws with the missing id's resource name.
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

/**
 * View binding for the layout res/layout/item_detail_type_common.xml.
 */
public final class ItemDetailTypeCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id, unlike llRoot, so it is a separate LinearLayout inside the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * The root itself cast to LinearLayout, identical to getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView txtTypeName;

  private ItemDetailTypeCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRoot,
      @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_detail_type_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // llContainer is checked before txtTypeName, so if both are absent the error names
    // ll_container.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // No lookup; a root that is not a LinearLayout fails here with ClassCastException before
      // txtTypeName is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txt_type_name;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      return new ItemDetailTypeCommonBinding((LinearLayout) rootView, llContainer, llRoot,
          txtTypeName);
    }
    // Reached only by break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
