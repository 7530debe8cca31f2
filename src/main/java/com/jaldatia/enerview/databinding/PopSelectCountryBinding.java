/*
 * Gives typed access to the pop_select_country layout: a RelativeLayout root with a delete image,
 * an EditText, a RecyclerView, cancel, confirm and title texts, and a plain View under view_line.
 * inflate builds the layout and passes its root to bind, which checks seven child ids one by one
 * and throws, naming the first one absent. The rlContainer field is not found by id: it is the
 * root itself, so it is the same object that getRoot() returns.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopSelectCountryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final EditText inputEd;

    /**
     * Same object as rootView; bind sets it by cast, not by id lookup.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContentTitle;

    /**
     * Typed only as View, so a view of any class with id view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private PopSelectCountryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDelete, @NonNull EditText inputEd,
            @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvCountry,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvContentTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.inputEd = inputEd;
        this.rlContainer = rlContainer;
        this.rvCountry = rvCountry;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContentTitle = tvContentTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached, and the caller must add getRoot()
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params, because attaching through it
        // would return the parent instead of the new root. When attachToParent is true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.pop_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectCountryBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.input_ed;
            // The generic lookup lets the result be typed EditText. A view with this id of another
            // class fails here with ClassCastException, not with the missing-view message.
            EditText inputEd = ViewBindings.findChildViewById(rootView, id);
            if (inputEd == null) {
                break missingId;
            }

            // No id check exists for rlContainer. If rootView is not a RelativeLayout, this cast
            // throws ClassCastException before rv_country and the views after it are checked.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.rv_country;
            RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvCountry == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new PopSelectCountryBinding((RelativeLayout) rootView, imgDelete, inputEd,
                    rlContainer, rvCountry, tvCancel, tvConfirm, tvContentTitle, viewLine);
        }
        // For example, if img_delete and input_ed are found but rv_country is not, id is left at
        // R.id.rv_country and the message ends with id/rv_country.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
