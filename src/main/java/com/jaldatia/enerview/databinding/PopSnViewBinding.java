/*
 * Binds the pop_sn_view layout: a LinearLayout root with a RelativeLayout under rl_container and a
 * RecyclerView under rv_device. inflate builds the view tree and passes its root to bind. bind
 * finds both children by id in that order and throws, naming the first one missing. Here
 * rlContainer is a child found by id, distinct from the root.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class PopSnViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by id under the root, unlike the root-cast container fields elsewhere, so it is a
     * separate view from getRoot().
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvDevice;

    private PopSnViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContainer,
            @NonNull RecyclerView rvDevice) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
        this.rvDevice = rvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSnViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSnViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params; attaching through the inflater would
        // return the parent instead of the new root. When attachToParent is true, a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.pop_sn_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSnViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            // The root cast runs only after both children are found, and it throws
            // ClassCastException if the root is not a LinearLayout.
            return new PopSnViewBinding((LinearLayout) rootView, rlContainer, rvDevice);
        }
        // For example, if rl_container exists but rv_device does not, the message ends with
        // id/rv_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
