/*
 * Gives typed access to the pop_evse layout: a RelativeLayout root holding a RecyclerView list and
 * three TextViews. inflate builds the tree from the layout and then calls bind, while callers that
 * already hold an inflated root call bind directly. bind looks up the four children by id and
 * builds the binding only when every one exists, so the public fields are never null once a
 * binding is returned.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopEvseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopEvseBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEvseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEvseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach false only so layout params can be built from it. The view is
    // added on the next line when asked, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_evse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEvseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break at any null lookup leaves id set to that child's id; only when rv_list, tv_cancel,
    // tv_confirm and tv_title are all found does the return run.
    missingId: {
      id = R.id.rv_list;
      // A view with this id but a type other than RecyclerView fails with ClassCastException on
      // assignment, not with the missing-view message.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopEvseBinding((RelativeLayout) rootView, rvList, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if tv_confirm is the first child not found, id still equals R.id.tv_confirm, and
    // the exception text ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
