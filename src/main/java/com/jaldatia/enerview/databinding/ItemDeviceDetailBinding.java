/*
 * Holds typed references to the parts of a RelativeLayout-rooted row: an inner RelativeLayout, two
 * TextViews and a plain View. Both inflate overloads funnel into bind, which looks up four
 * children in turn and only then casts the root and calls the private constructor. A missing child
 * stops binding with a NullPointerException that names that child.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class ItemDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLine;

  private ItemDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, so bind receives the inflated view and
    // not the parent. If attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rl_content;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, so this id must sit on a descendant.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so a widget of any class with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a ViewGroup root of another class
      // then throws ClassCastException here.
      return new ItemDeviceDetailBinding((RelativeLayout) rootView, rlContent, tvLeft, tvRight,
          viewLine);
    }
    // If tv_right is absent, tv_left has already been found and the message names tv_right; later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
