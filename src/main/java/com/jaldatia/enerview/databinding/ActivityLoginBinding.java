/*
 * Inflates the activity_login layout and gives typed access to its LinearLayout root and eight
 * child views: two EditView inputs, a Switch and five TextViews. The two inflate overloads both
 * finish in bind. bind fetches each child by ID in a fixed order and throws a NullPointerException
 * carrying the resource name of the first one absent, so only a complete set reaches the private
 * constructor.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.EditView;

/**
 * A view binding for the activity_login layout
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view handed to bind, cast to LinearLayout once all child
   * lookups have passed.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final EditView evEmail;

  @androidx.annotation.NonNull
  public final EditView evPwd;

  @androidx.annotation.NonNull
  public final Switch switchRemember;

  @androidx.annotation.NonNull
  public final TextView tvCreateAccount;

  @androidx.annotation.NonNull
  public final TextView tvForgetPwd;

  @androidx.annotation.NonNull
  public final TextView tvLogin;

  @androidx.annotation.NonNull
  public final TextView tvRemember;

  @androidx.annotation.NonNull
  public final TextView tvVisitor;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull EditView evEmail, @androidx.annotation.NonNull EditView evPwd,
      @androidx.annotation.NonNull Switch switchRemember,
      @androidx.annotation.NonNull TextView tvCreateAccount,
      @androidx.annotation.NonNull TextView tvForgetPwd, @androidx.annotation.NonNull TextView tvLogin,
      @androidx.annotation.NonNull TextView tvRemember,
      @androidx.annotation.NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.evEmail = evEmail;
    this.evPwd = evPwd;
    this.switchRemember = switchRemember;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvRemember = tvRemember;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind must cast.
    // The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The ID is stored before searching so that the failure path after the block can name it.
      id = R.id.ev_email;
      EditView evEmail = ViewBindings.findChildViewById(rootView, id);
      if (evEmail == null) {
        break missingId;
      }

      id = R.id.ev_pwd;
      EditView evPwd = ViewBindings.findChildViewById(rootView, id);
      if (evPwd == null) {
        break missingId;
      }

      id = R.id.switch_remember;
      // The lookup is generic, so if the view under switch_remember is not an
      // android.widget.Switch, the assignment throws ClassCastException rather than the
      // missing-view error.
      Switch switchRemember = ViewBindings.findChildViewById(rootView, id);
      if (switchRemember == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // The root cast happens after all lookups. A layout whose root is another type passes the ID
      // checks and then throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, evEmail, evPwd, switchRemember,
          tvCreateAccount, tvForgetPwd, tvLogin, tvRemember, tvVisitor);
    }
    // For example, if tv_visitor is absent, id still holds R.id.tv_visitor, and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
