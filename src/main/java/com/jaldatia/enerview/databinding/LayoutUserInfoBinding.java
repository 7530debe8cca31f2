/*
 * Binds the layout_user_info layout to typed fields: five SettingItem rows, three ImageViews, two
 * RelativeLayouts and five TextViews under a LinearLayout root. inflate builds the tree and
 * delegates to bind, which checks fifteen child ids in a fixed order and constructs the object
 * only when every one resolves. The root is stored twice, as rootView and as llLeftMenu, so both
 * refer to one object.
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
import com.jaldatia.enerview.view.SettingItem;

public final class LayoutUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SettingItem; findChildViewById returns its result by inferred type, so a view with id
   * basic_about of another class fails with ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final SettingItem basicAbout;

  @NonNull
  public final SettingItem basicMsg;

  @NonNull
  public final SettingItem basicProduct;

  @NonNull
  public final SettingItem basicStation;

  @NonNull
  public final SettingItem basicTheme;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgUpdate;

  /**
   * Same reference as rootView: bind assigns the root here rather than searching for a child, so
   * this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout llLeftMenu;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlStation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so every instance comes from bind with all fifteen child views already checked.
   */
  private LayoutUserInfoBinding(@NonNull LinearLayout rootView, @NonNull SettingItem basicAbout,
      @NonNull SettingItem basicMsg, @NonNull SettingItem basicProduct,
      @NonNull SettingItem basicStation, @NonNull SettingItem basicTheme,
      @NonNull ImageView imgHead, @NonNull ImageView imgLeft, @NonNull ImageView imgUpdate,
      @NonNull LinearLayout llLeftMenu, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlStation, @NonNull TextView tvLogout, @NonNull TextView tvTitle,
      @NonNull TextView txtFeedback, @NonNull TextView txtQuestion, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.basicAbout = basicAbout;
    this.basicMsg = basicMsg;
    this.basicProduct = basicProduct;
    this.basicStation = basicStation;
    this.basicTheme = basicTheme;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgUpdate = imgUpdate;
    this.llLeftMenu = llLeftMenu;
    this.rlHead = rlHead;
    this.rlStation = rlStation;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
    this.txtFeedback = txtFeedback;
    this.txtQuestion = txtQuestion;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the same LinearLayout as llLeftMenu; a caller that inflated without a parent must add
   * this view itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the tree is returned unattached but with layout parameters taken
   * from parent; with true, parent must be non-null or parent.addView throws.
   */
  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fields are filled in declaration order, and only the failing lookup's id reaches the
   * error, so reordering the checks changes which id is reported when several are absent.
   */
  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_about;
      SettingItem basicAbout = ViewBindings.findChildViewById(rootView, id);
      if (basicAbout == null) {
        break missingId;
      }

      id = R.id.basic_msg;
      SettingItem basicMsg = ViewBindings.findChildViewById(rootView, id);
      if (basicMsg == null) {
        break missingId;
      }

      id = R.id.basic_product;
      SettingItem basicProduct = ViewBindings.findChildViewById(rootView, id);
      if (basicProduct == null) {
        break missingId;
      }

      id = R.id.basic_station;
      SettingItem basicStation = ViewBindings.findChildViewById(rootView, id);
      if (basicStation == null) {
        break missingId;
      }

      id = R.id.basic_theme;
      SettingItem basicTheme = ViewBindings.findChildViewById(rootView, id);
      if (basicTheme == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      // Does no lookup: a root that is not a LinearLayout throws ClassCastException here, after
      // the five SettingItem and three ImageView children have already been found.
      LinearLayout llLeftMenu = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_station;
      RelativeLayout rlStation = ViewBindings.findChildViewById(rootView, id);
      if (rlStation == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; casting rootView again yields the same object already held
      // in llLeftMenu.
      return new LayoutUserInfoBinding((LinearLayout) rootView, basicAbout, basicMsg, basicProduct,
          basicStation, basicTheme, imgHead, imgLeft, imgUpdate, llLeftMenu, rlHead, rlStation,
          tvLogout, tvTitle, txtFeedback, txtQuestion, txtUserName);
    }
    // If rl_head and tv_logout were both missing, id equals R.id.rl_head here, because the block
    // is left at the first failed check and tv_logout is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
