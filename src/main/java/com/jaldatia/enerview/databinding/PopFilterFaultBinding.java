/*
 * Gives typed access to the pop_filter_fault layout, whose root is a LinearLayout. The layout
 * holds two EditTexts, two ImageViews, a RecyclerView and three TextViews. inflate creates the
 * tree and passes it to bind, and bind resolves each child by id before the private constructor
 * stores them all. rlContainer is not found by a lookup: bind assigns the root itself to it, so
 * rlContainer and getRoot() return one object. A binding is returned only when all eight looked-up
 * children exist.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopFilterFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycleFilter;

  /**
   * Holds the same view as rootView, because bind assigns the root to it rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtReset;

  private PopFilterFaultBinding(@NonNull LinearLayout rootView, @NonNull EditText editEnd,
      @NonNull EditText editStart, @NonNull ImageView imgCheck, @NonNull ImageView imgClose,
      @NonNull RecyclerView recycleFilter, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvCancel, @NonNull TextView txtOk, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.editEnd = editEnd;
    this.editStart = editStart;
    this.imgCheck = imgCheck;
    this.imgClose = imgClose;
    this.recycleFilter = recycleFilter;
    this.rlContainer = rlContainer;
    this.tvCancel = tvCancel;
    this.txtOk = txtOk;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attach is false. The next step adds the view
    // itself, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_filter_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterFaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out with id naming that child. Reaching the return needs all of
    // edit_end, edit_start, img_check, img_close, recycle_filter, tv_cancel, txt_ok and txt_reset.
    missingId: {
      id = R.id.edit_end;
      EditText editEnd = ViewBindings.findChildViewById(rootView, id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.edit_start;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle_filter;
      RecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout partway through the checks. A root of another type
      // therefore fails with ClassCastException once the first five children are found, before
      // tv_cancel, txt_ok or txt_reset are checked, and never reaches the missing-view message for
      // those.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // rootView and rlContainer both refer to the root, cast to LinearLayout, which fills both
      // constructor slots.
      return new PopFilterFaultBinding((LinearLayout) rootView, editEnd, editStart, imgCheck,
          imgClose, recycleFilter, rlContainer, tvCancel, txtOk, txtReset);
    }
    // Example: with all children present except txt_ok, id equals R.id.txt_ok when the block
    // exits, so the message ends with id/txt_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
