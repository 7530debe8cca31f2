/*
 * Gives typed access to the pop_select_timezone layout: a RelativeLayout root holding a
 * RecyclerView, a content title and cancel and confirm texts. inflate builds the layout and hands
 * its root to bind. bind first takes the root as rlContainer, then resolves rv_timezone,
 * tv_cancel, tv_confirm and tv_content_title in order and throws at the first one absent.
 * rlContainer and getRoot() return the same object.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopSelectTimezoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set in bind from the root by cast, not by id, so it is always the root view itself.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvTimezone;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContentTitle;

    private PopSelectTimezoneBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvTimezone,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvContentTitle) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
        this.rvTimezone = rvTimezone;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContentTitle = tvContentTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that the caller must add to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that bind gets the new root; inflating with attach set
        // would return the parent. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.pop_select_timezone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectTimezoneBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        RelativeLayout rlContainer = (RelativeLayout) rootView;

        // The root cast above runs before any lookup. A root that is not a RelativeLayout
        // therefore throws ClassCastException even when every child exists, and the missing-view
        // message is never reached.
        int id;
        missingId: {
            id = R.id.rv_timezone;
            RecyclerView rvTimezone = ViewBindings.findChildViewById(rootView, id);
            if (rvTimezone == null) {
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

            // The cast here and rlContainer refer to the same root object, so both constructor
            // arguments are identical.
            return new PopSelectTimezoneBinding((RelativeLayout) rootView, rlContainer, rvTimezone,
                    tvCancel, tvConfirm, tvContentTitle);
        }
        // For example, with rv_timezone and tv_cancel present but tv_confirm absent, id is left at
        // R.id.tv_confirm, and the message ends with id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
