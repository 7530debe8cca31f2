/*
 * Wraps the activity_register layout in a holder with six EditView fields, a HeadView header, an
 * ImageView and three TextViews under a LinearLayout root. inflate reads the layout and hands its
 * root to bind, which can also wrap an existing tree. bind resolves the eleven ids in a fixed
 * order and constructs the holder only when each is present.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Every field is final and set once, through the private constructor that bind calls after its
 * null checks.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditView evCode;

  @NonNull
  public final EditView evCountry;

  @NonNull
  public final EditView evEmail;

  @NonNull
  public final EditView evPhoneNum;

  @NonNull
  public final EditView evPwd;

  @NonNull
  public final EditView evPwdNew;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView tvChars;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRegister;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditView evCode,
      @NonNull EditView evCountry, @NonNull EditView evEmail, @NonNull EditView evPhoneNum,
      @NonNull EditView evPwd, @NonNull EditView evPwdNew, @NonNull HeadView header,
      @NonNull ImageView imageCheck, @NonNull TextView tvChars, @NonNull TextView tvMessage,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.evCode = evCode;
    this.evCountry = evCountry;
    this.evEmail = evEmail;
    this.evPhoneNum = evPhoneNum;
    this.evPwd = evPwd;
    this.evPwdNew = evPwdNew;
    this.header = header;
    this.imageCheck = imageCheck;
    this.tvChars = tvChars;
    this.tvMessage = tvMessage;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no container layout parameters and is
   * not attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional addView below does that, so bind always receives
    // the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is the root itself. The root is cast to LinearLayout only when the holder is
   * built, so a root of another type fails with ClassCastException only after all eleven lookups
   * succeed.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is written before each lookup, so on a break it holds exactly the id that came back null.
    missingId: {
      id = R.id.ev_code;
      EditView evCode = ViewBindings.findChildViewById(rootView, id);
      if (evCode == null) {
        break missingId;
      }

      id = R.id.ev_country;
      EditView evCountry = ViewBindings.findChildViewById(rootView, id);
      if (evCountry == null) {
        break missingId;
      }

      id = R.id.ev_email;
      EditView evEmail = ViewBindings.findChildViewById(rootView, id);
      if (evEmail == null) {
        break missingId;
      }

      id = R.id.ev_phone_num;
      EditView evPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (evPhoneNum == null) {
        break missingId;
      }

      id = R.id.ev_pwd;
      EditView evPwd = ViewBindings.findChildViewById(rootView, id);
      if (evPwd == null) {
        break missingId;
      }

      id = R.id.ev_pwd_new;
      EditView evPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (evPwdNew == null) {
        break missingId;
      }

      // Lookups run in the listed order. If ev_code and header are both absent, only ev_code
      // appears in the message.
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.tv_chars;
      TextView tvChars = ViewBindings.findChildViewById(rootView, id);
      if (tvChars == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Returned from inside the labeled block; the code after the block runs only after a break.
      return new ActivityRegisterBinding((LinearLayout) rootView, evCode, evCountry, evEmail,
          evPhoneNum, evPwd, evPwdNew, header, imageCheck, tvChars, tvMessage, tvRegister);
    }
    // Converts the integer id into a readable name such as "<package>:id/header" for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
