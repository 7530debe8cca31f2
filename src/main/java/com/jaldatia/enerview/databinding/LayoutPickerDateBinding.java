/*
 * Binds the date-picker layout: a LinearLayout root holding two frame layouts, an inner linear
 * layout, three LoopView wheels and three text views. The inflate methods inflate without
 * attaching and hand the root to bind. bind looks up each of the nine children in a fixed order
 * and builds the binding only when all are found. Otherwise it throws, naming the first missing
 * ID.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

import fule.com.mydatapicker.LoopView;

public final class LayoutPickerDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDay;

  @NonNull
  public final FrameLayout flMonth;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * LoopView comes from the fule.com.mydatapicker library; the three wheels are bound by ID like
   * the plain widgets.
   */
  @NonNull
  public final LoopView loopDay;

  @NonNull
  public final LoopView loopMonth;

  @NonNull
  public final LoopView loopYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txFinish;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private LayoutPickerDateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDay,
      @NonNull FrameLayout flMonth, @NonNull LinearLayout llContainer, @NonNull LoopView loopDay,
      @NonNull LoopView loopMonth, @NonNull LoopView loopYear, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull TextView txFinish) {
    this.rootView = rootView;
    this.flDay = flDay;
    this.flMonth = flMonth;
    this.llContainer = llContainer;
    this.loopDay = loopDay;
    this.loopMonth = loopMonth;
    this.loopYear = loopYear;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.txFinish = txFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the picker's root rather than the parent, which is what bind
    // expects; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerDateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the ID that failed. If
      // fl_day and fl_month exist but ll_container does not, the exception names ll_container and
      // the loop views are never searched.
      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.fl_month;
      FrameLayout flMonth = ViewBindings.findChildViewById(rootView, id);
      if (flMonth == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // Here llContainer is a child found by ID, not the root, so a layout without an ll_container
      // descendant makes bind throw.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loop_day;
      // findChildViewById infers LoopView from the assignment, so a view with this ID of another
      // class fails with ClassCastException instead of returning null.
      LoopView loopDay = ViewBindings.findChildViewById(rootView, id);
      if (loopDay == null) {
        break missingId;
      }

      id = R.id.loop_month;
      LoopView loopMonth = ViewBindings.findChildViewById(rootView, id);
      if (loopMonth == null) {
        break missingId;
      }

      id = R.id.loop_year;
      LoopView loopYear = ViewBindings.findChildViewById(rootView, id);
      if (loopYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_finish;
      TextView txFinish = ViewBindings.findChildViewById(rootView, id);
      if (txFinish == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, even after all
      // nine lookups have passed.
      return new LayoutPickerDateBinding((LinearLayout) rootView, flDay, flMonth, llContainer,
          loopDay, loopMonth, loopYear, tvCancel, tvTitle, txFinish);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
