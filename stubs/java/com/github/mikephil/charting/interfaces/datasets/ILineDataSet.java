// Stand-in for the chart library's ILineDataSet: a series drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    boolean isDashedLineEnabled();

    /**
     * The library's interface exposes getDashPathEffect instead of raw intervals.
     */
    float[] getDashIntervals();

    boolean isHorizontalHighlightIndicatorEnabled();
}
