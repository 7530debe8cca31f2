// Stand-in for the chart library's Utils: SDK level and dp-to-px conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

public final class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Converts dp to px with the system display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
