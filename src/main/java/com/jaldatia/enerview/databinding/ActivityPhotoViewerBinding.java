/*
 * Binds the activity_photo_viewer layout to its back image, top bar, title text and ViewPager.
 * inflate produces the view tree and hands it to bind, which resolves each ID under the root
 * before calling the private constructor. A missing ID stops binding with a NullPointerException
 * that names it, so a constructed binding holds all four views.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jaldatia.enerview.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPage;

  private ActivityPhotoViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; the inflater is told not to attach, and the
   * add happens here instead.
   */
  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the tree from the root, so img_back and tv_title are found whether or not
   * they sit inside rl_top; the order only decides which absent ID is reported first.
   */
  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the rootView field and the value from
      // getRoot are this same object.
      return new ActivityPhotoViewerBinding((RelativeLayout) rootView, imgBack, rlTop, tvTitle,
          viewPage);
    }
    // For example, a tree without view_page passes the first three lookups, leaves id at
    // R.id.view_page, and reports com.jaldatia.enerview:id/view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
