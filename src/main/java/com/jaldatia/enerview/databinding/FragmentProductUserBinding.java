/*
 * Wraps the fragment_product_user layout, whose root is a LinearLayout with no child views bound
 * by id. inflate builds the tree and bind only checks for null and casts, so the binding exposes
 * nothing but getRoot.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldatia.enerview.R;

public final class FragmentProductUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentProductUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_product_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductUserBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root. The
    // cast below still throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProductUserBinding((LinearLayout) rootView);
  }
}
