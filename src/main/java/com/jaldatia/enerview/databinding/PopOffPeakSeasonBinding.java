/*
 * Holds typed references to the six TextViews of the pop_off_peak_season layout under a
 * LinearLayout root: an off group and a peak group, each with a working-day, a Saturday and a
 * Sunday view. Callers get an instance from inflate, which builds the layout and passes its root
 * to bind, or from bind directly on a view tree that already exists. bind looks up the children in
 * a fixed order and, at the first one that is absent, throws with that view's resource name
 * instead of returning a partly filled object.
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

public final class PopOffPeakSeasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView offSaturday;

    @NonNull
    public final TextView offSunday;

    @NonNull
    public final TextView offWorkingDay;

    @NonNull
    public final TextView peakSaturday;

    @NonNull
    public final TextView peakSunday;

    @NonNull
    public final TextView peakWorkingDay;

    /**
     * Private, so within this class instances come only from bind, after every argument has been
     * found by id.
     */
    private PopOffPeakSeasonBinding(@NonNull LinearLayout rootView, @NonNull TextView offSaturday,
            @NonNull TextView offSunday, @NonNull TextView offWorkingDay,
            @NonNull TextView peakSaturday, @NonNull TextView peakSunday,
            @NonNull TextView peakWorkingDay) {
        this.rootView = rootView;
        this.offSaturday = offSaturday;
        this.offSunday = offSunday;
        this.offWorkingDay = offWorkingDay;
        this.peakSaturday = peakSaturday;
        this.peakSunday = peakSunday;
        this.peakWorkingDay = peakWorkingDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopOffPeakSeasonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes get no parent to build params
        // from, and the root stays detached until the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopOffPeakSeasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // stays false because inflating with true would return the parent, and bind needs the new
        // root. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.pop_off_peak_season, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopOffPeakSeasonBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            id = R.id.off_saturday;
            TextView offSaturday = ViewBindings.findChildViewById(rootView, id);
            if (offSaturday == null) {
                break missingId;
            }

            id = R.id.off_sunday;
            TextView offSunday = ViewBindings.findChildViewById(rootView, id);
            if (offSunday == null) {
                break missingId;
            }

            id = R.id.off_working_day;
            TextView offWorkingDay = ViewBindings.findChildViewById(rootView, id);
            if (offWorkingDay == null) {
                break missingId;
            }

            id = R.id.peak_saturday;
            TextView peakSaturday = ViewBindings.findChildViewById(rootView, id);
            if (peakSaturday == null) {
                break missingId;
            }

            id = R.id.peak_sunday;
            TextView peakSunday = ViewBindings.findChildViewById(rootView, id);
            if (peakSunday == null) {
                break missingId;
            }

            id = R.id.peak_working_day;
            TextView peakWorkingDay = ViewBindings.findChildViewById(rootView, id);
            if (peakWorkingDay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, and it is
            // reached only after all six children were found.
            return new PopOffPeakSeasonBinding((LinearLayout) rootView, offSaturday, offSunday,
                    offWorkingDay, peakSaturday, peakSunday, peakWorkingDay);
        }
        // id still holds the lookup that failed. For example, if off_saturday is found but
        // off_sunday is not, the break leaves id at R.id.off_sunday, so the message ends with its
        // package:id/off_sunday name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
