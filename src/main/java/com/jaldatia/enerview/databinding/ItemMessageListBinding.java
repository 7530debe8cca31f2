/*
 * Binds item_message_list, a LinearLayout-rooted row with an ImageView, four TextViews and a
 * divider View. inflate builds the tree and passes the root to bind. bind checks img_read first,
 * then takes the root itself as llNoticeItem and looks up the remaining children in order. Any
 * absent child aborts binding with a NullPointerException that carries its resource name.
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

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRead;

  /**
   * llNoticeItem is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llNoticeItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRead,
      @NonNull LinearLayout llNoticeItem, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgRead = imgRead;
    this.llNoticeItem = llNoticeItem;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params suited to that
    // parent; the manual addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.img_read;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      // The root is cast here, after img_read is found but before the TextViews are checked. A
      // root that is not a LinearLayout but has img_read therefore fails with ClassCastException
      // before any missing child is reported.
      LinearLayout llNoticeItem = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is searched after tv_content, tv_day and tv_time, so it is reported missing only
      // when those three were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMessageListBinding((LinearLayout) rootView, imgRead, llNoticeItem, tvContent,
          tvDay, tvTime, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
