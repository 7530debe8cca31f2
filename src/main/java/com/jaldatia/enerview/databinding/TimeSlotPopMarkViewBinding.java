/*
 * Binds the time_slot_pop_mark_view layout: a LinearLayout root with three TextViews under
 * tv_type, txt_power and txt_time. inflate creates the layout and passes its root to bind, which
 * finds the three texts in that order. bind throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field.
 */
package com.jaldatia.enerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldatia.enerview.R;

public final class TimeSlotPopMarkViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView txtPower;

    @NonNull
    public final TextView txtTime;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private TimeSlotPopMarkViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
            @NonNull TextView txtPower, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.txtPower = txtPower;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSlotPopMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with no parent-derived layout params, until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSlotPopMarkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not delegated to the inflater, because that would return the parent and
        // bind would search the wrong view. When attachToParent is true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.time_slot_pop_mark_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSlotPopMarkViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Each lookup assigns id before it searches, so id always names the check that broke out.
        missingId: {
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.txt_power;
            TextView txtPower = ViewBindings.findChildViewById(rootView, id);
            if (txtPower == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root cast runs last and throws ClassCastException if the root is not a
            // LinearLayout.
            return new TimeSlotPopMarkViewBinding((LinearLayout) rootView, tvType, txtPower,
                    txtTime);
        }
        // For example, if tv_type is found but txt_power is not, id stays R.id.txt_power, txt_time
        // is never looked up, and the message ends with id/txt_power.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
