/*
 * Holds typed references to the views of the fragment_off_season layout. inflate creates the tree
 * and passes it to bind, which looks up ten required children by id in sequence and stops at the
 * first missing one. Otherwise it hands them, with the root cast to LinearLayout, to the private
 * constructor. Four BasicOffPeakSeasonView fields are bound, named first through four.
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
import com.jaldatia.enerview.view.BasicOffPeakSeasonView;

public final class FragmentOffSeasonBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicOffPeakSeasonView basicFirst;

  @NonNull
  public final BasicOffPeakSeasonView basicFour;

  @NonNull
  public final BasicOffPeakSeasonView basicSecond;

  @NonNull
  public final BasicOffPeakSeasonView basicThree;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView timeSet;

  @NonNull
  public final TextView txtBottomTips;

  @NonNull
  public final TextView txtLeftNumber;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * null-checked there.
   */
  private FragmentOffSeasonBinding(@NonNull LinearLayout rootView,
      @NonNull BasicOffPeakSeasonView basicFirst, @NonNull BasicOffPeakSeasonView basicFour,
      @NonNull BasicOffPeakSeasonView basicSecond, @NonNull BasicOffPeakSeasonView basicThree,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout llEmpty, @NonNull ImageView timeSet,
      @NonNull TextView txtBottomTips, @NonNull TextView txtLeftNumber, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.basicFirst = basicFirst;
    this.basicFour = basicFour;
    this.basicSecond = basicSecond;
    this.basicThree = basicThree;
    this.imgEmpty = imgEmpty;
    this.llEmpty = llEmpty;
    this.timeSet = timeSet;
    this.txtBottomTips = txtBottomTips;
    this.txtLeftNumber = txtLeftNumber;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root. The parent only supplies layout
    // params, and attaching happens by addView below.
    View root = inflater.inflate(R.layout.fragment_off_season, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffSeasonBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after a break reports exactly the view
    // that was absent.
    int id;
    missingId: {
      // Order follows the id names alphabetically (first, four, second, three). If basic_four and
      // basic_three were both missing, basic_four would be reported.
      id = R.id.basic_first;
      BasicOffPeakSeasonView basicFirst = ViewBindings.findChildViewById(rootView, id);
      if (basicFirst == null) {
        break missingId;
      }

      id = R.id.basic_four;
      BasicOffPeakSeasonView basicFour = ViewBindings.findChildViewById(rootView, id);
      if (basicFour == null) {
        break missingId;
      }

      id = R.id.basic_second;
      BasicOffPeakSeasonView basicSecond = ViewBindings.findChildViewById(rootView, id);
      if (basicSecond == null) {
        break missingId;
      }

      id = R.id.basic_three;
      BasicOffPeakSeasonView basicThree = ViewBindings.findChildViewById(rootView, id);
      if (basicThree == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.time_set;
      ImageView timeSet = ViewBindings.findChildViewById(rootView, id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tips;
      TextView txtBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTips == null) {
        break missingId;
      }

      id = R.id.txt_left_number;
      TextView txtLeftNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftNumber == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentOffSeasonBinding((LinearLayout) rootView, basicFirst, basicFour,
          basicSecond, basicThree, imgEmpty, llEmpty, timeSet, txtBottomTips, txtLeftNumber,
          txtName);
    }
    // Resolves the int id to its package:type/name resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
