/*
 * Gives typed access to the views of a selectable row whose root is a RelativeLayout. The inflate
 * methods build R.layout.item_child_select_paramter and then call bind. bind requires img_select,
 * rl_bg and tv_title among the root's descendants and throws on the first one it cannot find.
 * getRoot returns the root passed to the constructor.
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

import com.jaldatia.enerview.R;

public final class ItemChildSelectParamterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  private ItemChildSelectParamterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout rlBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSelectParamterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSelectParamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding the view is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_select_paramter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSelectParamterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches only the root's children and their subtrees, so
    // rl_bg is a view below the root, not the root itself. The id value tracks the view being
    // sought, so a break reports it.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ItemChildSelectParamterBinding((RelativeLayout) rootView, imgSelect, rlBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
