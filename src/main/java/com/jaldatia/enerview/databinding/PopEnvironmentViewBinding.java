/*
 * Gives typed access to the views of the pop_environment_view layout: a RelativeLayout root, one
 * LinearLayout container and four TextViews. Callers either call inflate, which builds the view
 * tree and then hands it to bind, or pass an already inflated root straight to bind. bind resolves
 * each child by id once, so later code reads the public final fields instead of searching again.
 * Each field is set only by the private constructor, which bind calls after every lookup has
 * succeeded.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopEnvironmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtCo2;

  @NonNull
  public final TextView txtCoal;

  @NonNull
  public final TextView txtDefore;

  private PopEnvironmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtClose, @NonNull TextView txtCo2,
      @NonNull TextView txtCoal, @NonNull TextView txtDefore) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtClose = txtClose;
    this.txtCo2 = txtCo2;
    this.txtCoal = txtCoal;
    this.txtDefore = txtDefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEnvironmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and its layout_ attributes
    // get no container to turn into layout params; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEnvironmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the next step. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.pop_environment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEnvironmentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block is left through break at the first lookup that returns null, with id
    // still holding that child's id. The return inside the block runs only when all five children
    // are found.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_co2;
      TextView txtCo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2 == null) {
        break missingId;
      }

      id = R.id.txt_coal;
      TextView txtCoal = ViewBindings.findChildViewById(rootView, id);
      if (txtCoal == null) {
        break missingId;
      }

      id = R.id.txt_defore;
      TextView txtDefore = ViewBindings.findChildViewById(rootView, id);
      if (txtDefore == null) {
        break missingId;
      }

      // The cast throws ClassCastException instead of the missing-view message when the root given
      // to bind is not a RelativeLayout.
      return new PopEnvironmentViewBinding((RelativeLayout) rootView, llContainer, txtClose, txtCo2,
          txtCoal, txtDefore);
    }
    // Example: with ll_container present but txt_close absent, id holds R.id.txt_close here, so
    // the message ends with id/txt_close. Checks run in field order, so when several children are
    // missing only the earliest one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
