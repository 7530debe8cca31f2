// Stand-in for the chart library's AxisBase: an axis' range, label positions and formatter, and the grid/axis-line settings it stores.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private final IAxisValueFormatter defaultFormatter = (value, axis) -> axis.formatDefault(value);

    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity;
    private boolean centerAxisLabels;

    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMinimum;
    private float axisMaximum;

    /** Values where labels (and grid lines) go, filled by computeAxis. */
    private float[] entries = new float[0];
    private int decimals;

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : defaultFormatter;
    }

    /** null restores the default number formatter. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        // This stub clamps the count to 1..25, while the library's AxisBase raises any count below
        // 2 to 2.
        this.labelCount = Math.max(1, Math.min(count, 25));
        this.forceLabels = false;
    }

    /** force: put exactly count labels evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /** Label positions from the last computeAxis. */
    public float[] getEntries() {
        return entries;
    }

    /**
     * Sets the shown range from the data range (keeping a custom minimum/maximum) and computes the
     * label positions.
     */
    public void computeAxis(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (Float.isNaN(min) || Float.isInfinite(min)) {
            min = 0f;
        }
        if (Float.isNaN(max) || Float.isInfinite(max)) {
            max = min + 1f;
        }
        if (max < min) {
            if (customAxisMin && !customAxisMax) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        if (max == min) {
            max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        computeLabels(min, max);
    }

    private void computeLabels(float min, float max) {
        float range = max - min;
        double interval;
        if (forceLabels) {
            int count = labelCount;
            interval = count > 1 ? range / (count - 1) : range;
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                entries[i] = (float) (min + i * interval);
            }
        } else {
            double raw = range / labelCount;
            if (granularity > 0 && raw < granularity) {
                raw = granularity;
            }
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normal = raw / magnitude;
            // The step is always snapped to 1, 2, 5 or 10 times its power of ten. The library
            // rounds the raw step to its next significant digit and snaps it up only when that
            // leading digit is above 5.
            interval = normal > 5 ? 10 * magnitude : normal > 2 ? 5 * magnitude : normal > 1 ? 2 * magnitude : magnitude;
            if (granularity > 0 && interval < granularity) {
                interval = granularity;
            }
            double first = Math.ceil(min / interval) * interval;
            if (centerAxisLabels) {
                first -= interval;
            }
            int n = 0;
            for (double v = first; v <= max + interval * 1e-6 && n < 100; v += interval) {
                n++;
            }
            entries = new float[n];
            for (int i = 0; i < n; i++) {
                entries[i] = (float) (first + i * interval);
            }
        }
        if (centerAxisLabels && entries.length > 0) {
            float shift = (float) interval / 2f;
            int kept = 0;
            float[] shifted = new float[entries.length];
            for (float v : entries) {
                float c = v + shift;
                if (c >= min - 1e-4f && c <= max + 1e-4f) {
                    shifted[kept++] = c;
                }
            }
            entries = java.util.Arrays.copyOf(shifted, kept);
        }
        decimals = interval > 0 && interval < 1 ? (int) Math.min(6, Math.ceil(-Math.log10(interval))) : 0;
    }

    /** The label text for an axis value, through the value formatter. */
    public String getFormattedLabel(float value) {
        // Takes an axis value and maps a null formatter result to "". The library's
        // getFormattedLabel takes an index into the entries instead, and gives "" for an index out
        // of range.
        String text = getValueFormatter().getFormattedValue(value, this);
        return text != null ? text : "";
    }

    private String formatDefault(float value) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }
}
