/*
 * Binds the pop_select_parameter_type_horizontal layout with the same fields and lookup order as
 * the vertical parameter-type binding: a LinearLayout root, a close image, a RecyclerView and a
 * title text. inflate creates the view tree and calls bind on its root. bind checks img_close,
 * recycle_view and tv_title and throws at the first absent one. rlContainer is the root itself,
 * not a child found by id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopSelectParameterTypeHorizontalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Same object as rootView; set by cast in bind, so the layout need not contain a separate
     * container view.
     */
    @NonNull
    public final LinearLayout rlContainer;

    @NonNull
    public final TextView tvTitle;

    private PopSelectParameterTypeHorizontalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClose, @NonNull RecyclerView recycleView,
            @NonNull LinearLayout rlContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.recycleView = recycleView;
        this.rlContainer = rlContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectParameterTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectParameterTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params; attaching through the inflater would
        // return the parent and hand bind the wrong view. When attachToParent is true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.pop_select_parameter_type_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectParameterTypeHorizontalBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Depends on no lookup, and the id variable is left unchanged. A root of another class
            // throws ClassCastException here, before tv_title is checked.
            LinearLayout rlContainer = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PopSelectParameterTypeHorizontalBinding((LinearLayout) rootView, imgClose,
                    recycleView, rlContainer, tvTitle);
        }
        // id is the last one assigned before the break. For example, if img_close is missing, the
        // message ends with id/img_close, and nothing after it has been looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
