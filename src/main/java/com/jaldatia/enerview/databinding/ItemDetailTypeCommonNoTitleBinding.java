/*
 * Binds the item_detail_type_common_no_title layout, a root LinearLayout holding one required
 * llContainer. Because there is only one lookup, bind checks it directly and throws at once
 * instead of using a labeled block. Both inflate methods route through bind.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

/**
 * View binding for the layout res/layout/item_detail_type_common_no_title.xml.
 */
public final class ItemDetailTypeCommonNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemDetailTypeCommonNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTypeCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTypeCommonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; addView
    // does that when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_type_common_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTypeCommonNoTitleBinding bind(@NonNull View rootView) {
    // llContainer is found before the root is cast, so a missing container is reported even when
    // the root type is also wrong.
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
    if (llContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new ItemDetailTypeCommonNoTitleBinding((LinearLayout) rootView, llContainer, llRoot
        );
  }
}
