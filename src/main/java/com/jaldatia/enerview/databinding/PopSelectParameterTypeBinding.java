/*
 * Binds the pop_select_parameter_type layout: a LinearLayout root with a close image, a
 * RecyclerView and a title text, exposed as public final fields. inflate creates the view tree and
 * passes its root to bind, which resolves img_close, recycle_view and tv_title in that order and
 * throws at the first one missing. rlContainer refers to the root itself, so only three ids are
 * checked.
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

public final class PopSelectParameterTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Same object as rootView and getRoot(); bind assigns it by cast, not by lookup.
     */
    @NonNull
    public final LinearLayout rlContainer;

    @NonNull
    public final TextView tvTitle;

    private PopSelectParameterTypeBinding(@NonNull LinearLayout rootView,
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
    public static PopSelectParameterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with no parent-derived layout params, until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectParameterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not delegated to the inflater, because that would return the parent and
        // bind needs the new root. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.pop_select_parameter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectParameterTypeBinding bind(@NonNull View rootView) {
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

            // This step uses no id, so id keeps R.id.recycle_view here. A root that is not a
            // LinearLayout throws ClassCastException, and tv_title is then never checked.
            LinearLayout rlContainer = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PopSelectParameterTypeBinding((LinearLayout) rootView, imgClose, recycleView,
                    rlContainer, tvTitle);
        }
        // For example, if only tv_title is absent, the last assignment left id at R.id.tv_title,
        // and the message ends with id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
