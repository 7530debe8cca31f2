/*
 * Turns the activity_forget_pwd_end layout into a holder of typed view references. inflate builds
 * the tree from that layout and passes it to bind. bind finds the two password EditViews, the
 * HeadView and two TextViews by ID and hands them, with the root, to a private constructor. All
 * fields are final and set once, so a binding always reflects the tree it was built from; a layout
 * lacking any of these IDs fails in bind instead.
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

/** Auto-generated layout bindings for activity_forget_pwd_end.xml. */
public final class ActivityForgetPwdEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditView confirmPwd;

  @NonNull
  public final HeadView head;

  @NonNull
  public final EditView newPwd;

  @NonNull
  public final TextView tvChars;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private ActivityForgetPwdEndBinding(@NonNull LinearLayout rootView,
      @NonNull EditView confirmPwd, @NonNull HeadView head, @NonNull EditView newPwd,
      @NonNull TextView tvChars, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.confirmPwd = confirmPwd;
    this.head = head;
    this.newPwd = newPwd;
    this.tvChars = tvChars;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding it to
    // the parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_forget_pwd_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdEndBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null the break
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.confirm_pwd;
      EditView confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.head;
      HeadView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditView newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.tv_chars;
      TextView tvChars = ViewBindings.findChildViewById(rootView, id);
      if (tvChars == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityForgetPwdEndBinding((LinearLayout) rootView, confirmPwd, head, newPwd,
          tvChars, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
