/*
 * Binds the activity_product_info layout to a header, a search image, a GsTabLayout and a
 * UniversalViewPager under a LinearLayout root. inflate creates the tree and passes it to bind,
 * which resolves the four IDs in order and constructs the binding. If an ID is missing, bind
 * throws a NullPointerException naming the first one absent.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.GsTabLayout;
import com.jaldatia.enerview.view.HeadView;
import com.jaldatia.enerview.view.UniversalViewPager;

public final class ActivityProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView header;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final GsTabLayout tabLayout;

  @NonNull
  public final UniversalViewPager viewpager;

  private ActivityProductInfoBinding(@NonNull LinearLayout rootView, @NonNull HeadView header,
      @NonNull ImageView imgSearch, @NonNull GsTabLayout tabLayout,
      @NonNull UniversalViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.imgSearch = imgSearch;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; views are added to it only when attachToParent
   * is true, and then it must be non-null.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree the caller already holds and applies the same checks as after inflate, so
   * either path yields a binding whose four fields are all non-null.
   */
  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.header;
      HeadView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      GsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      UniversalViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires a LinearLayout root.
      return new ActivityProductInfoBinding((LinearLayout) rootView, header, imgSearch, tabLayout,
          viewpager);
    }
    // For example, a tree without tab_layout finds header and img_search, then stops with id set
    // to R.id.tab_layout and reports com.jaldatia.enerview:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
