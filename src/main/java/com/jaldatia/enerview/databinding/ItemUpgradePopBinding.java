/*
 * Binds an item_upgrade_pop layout, exposing a ScrollView, four text views and a divider view
 * under a RelativeLayout root. inflate builds the layout and calls bind. bind looks up the six
 * required children in the order written and throws a NullPointerException naming the first one
 * missing. A caller may also call bind on a root it inflated itself, as long as that root is a
 * RelativeLayout containing all six ids.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemUpgradePopBinding implements ViewBinding {
  /**
   * Root of the layout, as the RelativeLayout that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ScrollView, so the view at R.id.scroll_view must be a ScrollView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class at R.id.view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemUpgradePopBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvLater,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only derives layout params from parent. The
    // attachment, if requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upgrade_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradePopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Each failed lookup breaks out with id naming that child. For example, a missing tv_later
    // leaves id at R.id.tv_later and skips the tv_title and view_line lookups.
    missingId: {
      id = R.id.scroll_view;
      // Searches among rootView's descendants for the id. A null result means the layout lacks it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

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

      // Reached only when all six children exist. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemUpgradePopBinding((RelativeLayout) rootView, scrollView, tvConfirm, tvContent,
          tvLater, tvTitle, viewLine);
    }
    // Only the first missing id is reported, through its full resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
