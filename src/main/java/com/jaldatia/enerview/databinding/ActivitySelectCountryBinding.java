/*
 * Wraps the activity_select_country layout in a holder with an EmptyView, a HeadView header and a
 * RecyclerView under a LinearLayout root. inflate reads the layout and passes its root to bind.
 * bind looks up the three ids in turn and builds the holder only once each is found; otherwise it
 * throws with the missing id's name.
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

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final RecyclerView recycleView;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): there is no parent for layout parameters and no
   * attaching.
   */
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches only on request, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Its type is checked only by the cast in the final step, after
   * all three lookups succeed.
   */
  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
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

      // Reached only after emptyView, header and recycleView were all found.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, emptyView, header,
          recycleView);
    }
    // Produces a name such as "<package>:id/recycle_view" when that lookup was the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
