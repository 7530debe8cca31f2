/*
 * Gives typed access to the pop_message layout: a RelativeLayout root, a LinearLayout container, a
 * ScrollView and one TextView for the message. inflate builds the tree from the layout and then
 * calls bind. bind resolves the three children by id and builds the binding only when all of them
 * exist. Callers then reach the message view and its scroll container through the public final
 * fields.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Kept as a field so callers can scroll or measure the message area through the binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMessage;

  private PopMessageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false only so layout params can be built from it. A true
    // attachToParent needs a non-null parent for the addView call that follows.
    View root = inflater.inflate(R.layout.pop_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out with id naming that child; the return runs only when
    // ll_container, scroll_view and tv_message are all found.
    missingId: {
      id = R.id.ll_container;
      // R.id.ll_container is the same constant used in the environment binding. The lookup
      // searches only under this rootView, so it returns this layout's child.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new PopMessageBinding((RelativeLayout) rootView, llContainer, scrollView, tvMessage);
    }
    // Example: if scroll_view is absent, id equals R.id.scroll_view on exit, and the exception
    // text ends with id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
