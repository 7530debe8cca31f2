/*
 * Holds typed references to twelve required views of the activity_account_info layout under a
 * LinearLayout root: six BasicItemView rows, the header, two images, a RelativeLayout, a TextView
 * and a plain View. inflate builds the tree, and bind resolves each child by ID in declaration
 * order. bind returns the holder only when all children are found, and otherwise throws with the
 * name of the first missing ID.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.BasicItemView;
import com.jaldatia.enerview.view.HeadView;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicItemView basicCancelAccount;

  @NonNull
  public final BasicItemView basicCompany;

  @NonNull
  public final BasicItemView basicCountry;

  @NonNull
  public final BasicItemView basicEmail;

  @NonNull
  public final BasicItemView basicModifyPwd;

  @NonNull
  public final BasicItemView basicPhone;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Typed as View, so no cast is checked for it and any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: bind is the only path to an instance, and it passes only non-null views found beneath
   * the root.
   */
  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BasicItemView basicCancelAccount, @NonNull BasicItemView basicCompany,
      @NonNull BasicItemView basicCountry, @NonNull BasicItemView basicEmail,
      @NonNull BasicItemView basicModifyPwd, @NonNull BasicItemView basicPhone,
      @NonNull HeadView header, @NonNull ImageView imgRight, @NonNull ImageView imgUserHead,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvPhoto, @NonNull View viewLine) {
    this.rootView = rootView;
    this.basicCancelAccount = basicCancelAccount;
    this.basicCompany = basicCompany;
    this.basicCountry = basicCountry;
    this.basicEmail = basicEmail;
    this.basicModifyPwd = basicModifyPwd;
    this.basicPhone = basicPhone;
    this.header = header;
    this.imgRight = imgRight;
    this.imgUserHead = imgUserHead;
    this.rlHead = rlHead;
    this.tvPhoto = tvPhoto;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout's own root.
    // parent then receives it through addView and must be non-null.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Reordering them changes which ID is reported
      // when several views are absent.
      id = R.id.basic_cancel_account;
      BasicItemView basicCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (basicCancelAccount == null) {
        break missingId;
      }

      id = R.id.basic_company;
      BasicItemView basicCompany = ViewBindings.findChildViewById(rootView, id);
      if (basicCompany == null) {
        break missingId;
      }

      id = R.id.basic_country;
      BasicItemView basicCountry = ViewBindings.findChildViewById(rootView, id);
      if (basicCountry == null) {
        break missingId;
      }

      id = R.id.basic_email;
      BasicItemView basicEmail = ViewBindings.findChildViewById(rootView, id);
      if (basicEmail == null) {
        break missingId;
      }

      id = R.id.basic_modify_pwd;
      BasicItemView basicModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (basicModifyPwd == null) {
        break missingId;
      }

      id = R.id.basic_phone;
      BasicItemView basicPhone = ViewBindings.findChildViewById(rootView, id);
      if (basicPhone == null) {
        break missingId;
      }

      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_right;
      // A view of a different class under img_right throws ClassCastException at this assignment
      // instead of being reported missing.
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // The view under rl_head must be a RelativeLayout or a subclass of it.
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, basicCancelAccount,
          basicCompany, basicCountry, basicEmail, basicModifyPwd, basicPhone, header, imgRight,
          imgUserHead, rlHead, tvPhoto, viewLine);
    }
    // If basic_email is the first absent view, the first three lookups succeeded, id holds
    // R.id.basic_email, and the message ends in package:id/basic_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
