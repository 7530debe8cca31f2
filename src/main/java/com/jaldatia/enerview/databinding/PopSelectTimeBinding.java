/*
 * Exposes the pop_select_time layout's GsTabLayout, ViewPager2, title, cancel and confirm texts
 * under a RelativeLayout root as typed fields. inflate creates the layout and hands its root to
 * bind. bind resolves tab_layout, tv_cancel, tv_confirm, tv_title and view_pager in that order.
 * The first id that yields no view ends the lookup with a NullPointerException naming it, so a
 * returned binding always has all five fields set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaldatia.enerview.R;
import com.jaldatia.enerview.view.GsTabLayout;

public final class PopSelectTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GsTabLayout tabLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; reached only from bind with views already found by id.
     */
    private PopSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull GsTabLayout tabLayout,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and its layout_ attributes without a parent to
        // build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root rather than the parent,
        // and bind searches the right tree. When attachToParent is true, parent must be non-null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.pop_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSelectTimeBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            id = R.id.tab_layout;
            // The lookup matches only by id. If the view with this id is not a GsTabLayout, the
            // assignment throws ClassCastException instead of reaching the missing-view message.
            GsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a RelativeLayout fails with
            // ClassCastException only after all five children were found.
            return new PopSelectTimeBinding((RelativeLayout) rootView, tabLayout, tvCancel,
                    tvConfirm, tvTitle, viewPager);
        }
        // For example, if everything up to tv_title is found but view_pager is not, id is
        // R.id.view_pager, and the message ends with id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
