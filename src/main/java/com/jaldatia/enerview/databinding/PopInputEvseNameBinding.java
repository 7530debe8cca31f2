/*
 * Gives typed access to the pop_input_evse_name layout: a RelativeLayout root with one EditText,
 * four TextViews and a bottomLine view typed only as View. inflate creates the tree and calls
 * bind. bind looks up the six children in field order and builds the binding only when all of them
 * are found. The fields are final and public, so callers read and change the views through them
 * after one lookup pass.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopInputEvseNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRange;

  private PopInputEvseNameBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView txtRange) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.txtRange = txtRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputEvseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent-derived layout params; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputEvseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false so the inflater can size layout params from it. The add
    // happens on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_input_evse_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputEvseNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first null lookup breaks out of the block with id holding that child's id; the
    // constructor call runs only when all six children were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.et_input;
      // A child with id et_input that is not an EditText throws ClassCastException here rather
      // than the missing-view message; the same holds for each TextView lookup below.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.txt_range;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new PopInputEvseNameBinding((RelativeLayout) rootView, bottomLine, etInput, tvCancel,
          tvConfirm, tvTitle, txtRange);
    }
    // Example: if bottom_line and et_input exist but tv_cancel does not, id is R.id.tv_cancel, so
    // the exception text ends in id/tv_cancel even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
