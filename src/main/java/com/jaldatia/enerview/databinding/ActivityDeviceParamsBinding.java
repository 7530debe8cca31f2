/*
 * Binds the three child views of the activity_device_params layout, an EmptyView, a HeadView and a
 * RecyclerView, to final fields. inflate creates the view tree and delegates to bind. bind either
 * finds all three ids and builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EmptyView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityDeviceParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HeadView header;

  /**
   * bind looks this view up by the id recycle_view, so the layout must use exactly that spelling.
   */
  @NonNull
  public final RecyclerView recycleView;

  private ActivityDeviceParamsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HeadView header, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.header = header;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached, so the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below decides whether the root is attached. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order matters only for the error message. With header present but recycle_view absent,
    // the block exits on the third lookup and the message names recycle_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeviceParamsBinding((LinearLayout) rootView, emptyView, header,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
