/*
 * Gives typed access to the pop_select_bottom layout: a RelativeLayout root holding a
 * RecyclerView, a content title and cancel and confirm texts. inflate builds the layout and passes
 * its root to bind. bind resolves rv_country, tv_cancel, tv_confirm and tv_content_title in that
 * order and throws on the first one it cannot find.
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

public final class PopSelectBottomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContentTitle;

    /**
     * Private; bind is the only caller and passes only views it has already null-checked.
     */
    private PopSelectBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvCountry, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvContentTitle) {
        this.rootView = rootView;
        this.rvCountry = rvCountry;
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
    public static PopSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand rather than by the inflater, so that bind receives the new
        // root and not the parent. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.pop_select_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectBottomBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Each lookup sets id before it searches, so whichever check breaks, id names the missing
        // view. The block ends normally only through the return.
        missingId: {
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

            return new PopSelectBottomBinding((RelativeLayout) rootView, rvCountry, tvCancel,
                    tvConfirm, tvContentTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // only tv_confirm is absent, the message ends in id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
