/*
 * Exposes the four child views of the activity_forget_pwd layout, two EditViews, a HeadView and a
 * TextView, as typed final fields. inflate builds the tree and passes the root to bind. bind
 * resolves each id in turn and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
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
import com.jaldatia.enerview.view.EditView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * email and requestCode share the EditView type and differ only by id, email versus
   * request_code.
   */
  @NonNull
  public final EditView email;

  @NonNull
  public final HeadView header;

  @NonNull
  public final EditView requestCode;

  @NonNull
  public final TextView tvNext;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditView email,
      @NonNull HeadView header, @NonNull EditView requestCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.email = email;
    this.header = header;
    this.requestCode = requestCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the only attaching step. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With email present but request_code absent, the block exits on the third lookup and tv_next
    // is never checked.
    missingId: {
      id = R.id.email;
      EditView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.request_code;
      EditView requestCode = ViewBindings.findChildViewById(rootView, id);
      if (requestCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, email, header, requestCode,
          tvNext);
    }
    // getResourceName gives the full name, for example com.jaldatia.enerview:id/tv_next, for the
    // id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
