/*
 * Binds item_off_peak_season, a LinearLayout-rooted row with an ImageView, a time container, three
 * TextViews and a bottom divider View. inflate builds the tree and hands its root to bind. bind
 * checks img_delete, takes the root itself as llRoot, then resolves the rest in order. The first
 * absent child turns into a NullPointerException naming its id, so no partly filled binding is
 * ever returned.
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

public final class ItemOffPeakSeasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * llRoot is the root view itself, so the same object is reachable both as llRoot and through
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final View viewBottomLine;

  private ItemOffPeakSeasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTimeContainer,
      @NonNull TextView txtEndTime, @NonNull TextView txtNumber, @NonNull TextView txtStartTime,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llRoot = llRoot;
    this.llTimeContainer = llTimeContainer;
    this.txtEndTime = txtEndTime;
    this.txtNumber = txtNumber;
    this.txtStartTime = txtStartTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffPeakSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffPeakSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root as the row itself rather than
    // the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_off_peak_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffPeakSeasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // This cast runs after img_delete is found, so a wrong root type surfaces as
      // ClassCastException before ll_time_container and the TextViews are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // view_bottom_line is the last lookup. If it alone is missing, id equals
      // R.id.view_bottom_line and the message ends with its entry name.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemOffPeakSeasonBinding((LinearLayout) rootView, imgDelete, llRoot,
          llTimeContainer, txtEndTime, txtNumber, txtStartTime, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
