/*
 * Holds the three EditView fields, the header and two text views of the activity_update_pwd
 * layout, whose root is a LinearLayout. The inflate overloads create the view tree and pass its
 * root to bind. bind accepts only a tree where every one of the six ids resolves; otherwise it
 * throws.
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

/**
 * Fields are assigned once in the private constructor and never change; the object holds
 * references only and keeps no other state.
 */
public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditView evConfirmPwd;

  @NonNull
  public final EditView evNewPwd;

  @NonNull
  public final EditView evOriginPwd;

  @NonNull
  public final HeadView header;

  @NonNull
  public final TextView tvChars;

  @NonNull
  public final TextView tvSubmit;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull EditView evConfirmPwd,
      @NonNull EditView evNewPwd, @NonNull EditView evOriginPwd, @NonNull HeadView header,
      @NonNull TextView tvChars, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.evConfirmPwd = evConfirmPwd;
    this.evNewPwd = evNewPwd;
    this.evOriginPwd = evOriginPwd;
    this.header = header;
    this.tvChars = tvChars;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only when attachToParent is true is the root added to parent, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so if ev_new_pwd and tv_submit are both absent, only
      // ev_new_pwd is reported.
      id = R.id.ev_confirm_pwd;
      EditView evConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (evConfirmPwd == null) {
        break missingId;
      }

      id = R.id.ev_new_pwd;
      EditView evNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (evNewPwd == null) {
        break missingId;
      }

      id = R.id.ev_origin_pwd;
      EditView evOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (evOriginPwd == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // Casting to LinearLayout throws ClassCastException when the root is another type, even
      // after all lookups succeed.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, evConfirmPwd, evNewPwd,
          evOriginPwd, header, tvChars, tvSubmit);
    }
    // id holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
