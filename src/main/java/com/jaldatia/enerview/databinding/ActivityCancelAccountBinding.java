/*
 * Binds the activity_cancel_account layout, which must contain a TextView with id
 * btn_cancel_account and a HeadView with id header inside a LinearLayout root. inflate passes the
 * newly inflated root to bind. bind resolves both ids in that order and either builds the binding
 * or throws, naming the first id that is missing.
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
import com.jaldatia.enerview.view.HeadView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final HeadView header;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelAccount, @NonNull HeadView header) {
    this.rootView = rootView;
    this.btnCancelAccount = btnCancelAccount;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. Attaching happens next, only on request,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so if btn_cancel_account is missing the throw names it and
    // header is never checked.
    missingId: {
      id = R.id.btn_cancel_account;
      TextView btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Both views are non-null here. The cast requires the given root to be a LinearLayout, or a
      // ClassCastException follows.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, btnCancelAccount, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
