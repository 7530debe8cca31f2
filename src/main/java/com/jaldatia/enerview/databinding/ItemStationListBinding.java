/*
 * Holds typed references to the twenty-two views of an item_station_list layout, so an adapter or
 * screen can fill a row without searching the tree each time. inflate builds the layout and hands
 * its root to bind. bind looks up every required child in a fixed order and stops at the first
 * absent one with a NullPointerException naming its id. The root itself must be a RelativeLayout,
 * because bind casts it to one for getRoot.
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
import com.jaldatia.enerview.view.RoundImageView;

public final class ItemStationListBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgThumb;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Typed RelativeLayout, so the view at R.id.ll_right must be one. Assigning the generic lookup
   * result inserts a cast that throws ClassCastException for any other view type.
   */
  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlThumbContainer;

  @NonNull
  public final TextView txtDate;

  /**
   * txtInfo1 through txtInfo8 are eight independent required TextViews. bind looks them up one by
   * one in numeric order.
   */
  @NonNull
  public final TextView txtInfo1;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtInfo3;

  @NonNull
  public final TextView txtInfo4;

  @NonNull
  public final TextView txtInfo5;

  @NonNull
  public final TextView txtInfo6;

  @NonNull
  public final TextView txtInfo7;

  @NonNull
  public final TextView txtInfo8;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtStationName;

  @NonNull
  public final TextView txtStatus;

  /**
   * viewLine and viewTopLine are typed as plain View, so any view class at those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopLine;

  private ItemStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView imgThumb, @NonNull ImageView imgUpdate,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout llRight, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlThumbContainer,
      @NonNull TextView txtDate, @NonNull TextView txtInfo1, @NonNull TextView txtInfo2,
      @NonNull TextView txtInfo3, @NonNull TextView txtInfo4, @NonNull TextView txtInfo5,
      @NonNull TextView txtInfo6, @NonNull TextView txtInfo7, @NonNull TextView txtInfo8,
      @NonNull TextView txtLocation, @NonNull TextView txtStationName, @NonNull TextView txtStatus,
      @NonNull View viewLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.imgUpdate = imgUpdate;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.llRight = llRight;
    this.llShare = llShare;
    this.rlName = rlName;
    this.rlThumbContainer = rlThumbContainer;
    this.txtDate = txtDate;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
    this.txtInfo3 = txtInfo3;
    this.txtInfo4 = txtInfo4;
    this.txtInfo5 = txtInfo5;
    this.txtInfo6 = txtInfo6;
    this.txtInfo7 = txtInfo7;
    this.txtInfo8 = txtInfo8;
    this.txtLocation = txtLocation;
    this.txtStationName = txtStationName;
    this.txtStatus = txtStatus;
    this.viewLine = viewLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then keeps only the layout params it
    // declares itself, not ones derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. Whether to add it is decided just below.
    View root = inflater.inflate(R.layout.item_station_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order written and share one id variable. For example, if txt_info3 is
    // absent, the checks from img_thumb through txt_info2 pass, id becomes R.id.txt_info3, and the
    // break skips all later lookups. The thrown message then names txt_info3.
    missingId: {
      id = R.id.img_thumb;
      // Each lookup searches among rootView's descendants. A view of the wrong class fails at this
      // assignment with ClassCastException, before the null check is reached.
      RoundImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_thumb_container;
      RelativeLayout rlThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbContainer == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_info1;
      TextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_info2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_info3;
      TextView txtInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo3 == null) {
        break missingId;
      }

      id = R.id.txt_info4;
      TextView txtInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo4 == null) {
        break missingId;
      }

      id = R.id.txt_info5;
      TextView txtInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo5 == null) {
        break missingId;
      }

      id = R.id.txt_info6;
      TextView txtInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo6 == null) {
        break missingId;
      }

      id = R.id.txt_info7;
      TextView txtInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo7 == null) {
        break missingId;
      }

      id = R.id.txt_info8;
      TextView txtInfo8 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo8 == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_station_name;
      TextView txtStationName = ViewBindings.findChildViewById(rootView, id);
      if (txtStationName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ItemStationListBinding((RelativeLayout) rootView, imgThumb, imgUpdate, llContent,
          llInfo, llRight, llShare, rlName, rlThumbContainer, txtDate, txtInfo1, txtInfo2, txtInfo3,
          txtInfo4, txtInfo5, txtInfo6, txtInfo7, txtInfo8, txtLocation, txtStationName, txtStatus,
          viewLine, viewTopLine);
    }
    // getResourceName gives the full resource name of the missing id, so the error identifies
    // which required view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
