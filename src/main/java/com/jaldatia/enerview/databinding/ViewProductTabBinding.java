/*
 * Binds the view_product_tab layout, whose root is a LinearLayout, into typed fields. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. The root is stored
 * twice, as rootView and as llContainer. The one required child, the tab name TextView, is looked
 * up by id, and a NullPointerException naming that id is thrown when it is absent.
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

public final class ViewProductTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtTabName;

  private ViewProductTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtTabName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtTabName = txtTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTabBinding bind(@NonNull View rootView) {
    // llContainer is the root view itself rather than a child looked up by id, so the layout's
    // root must be a LinearLayout or this cast fails.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_tab_name;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      // Both the rootView and llContainer arguments refer to the same LinearLayout object.
      return new ViewProductTabBinding((LinearLayout) rootView, llContainer, txtTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
