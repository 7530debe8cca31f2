// Stand-in for the chart library's YAxis: a vertical axis, with the modified version's negative-as-positive labels, user labels and label x offset.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;
    private boolean drawNegativeValueToPositive;
    private List<String> userLabels;
    private float minWidth;
    private float labelXOffset;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLine() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public void setZeroLineWidth(float width) {
        this.zeroLineWidth = width;
    }

    /** When true, labels of negative values show their absolute value. */
    public void setDrawNegativeValueToPositive(boolean enabled) {
        this.drawNegativeValueToPositive = enabled;
    }

    public boolean isDrawNegativeValueToPositive() {
        return drawNegativeValueToPositive;
    }

    /** Texts shown instead of the numbers, in order from the lowest label up. */
    public void setDrawUserLabel(List<String> labels) {
        this.userLabels = labels != null ? new ArrayList<>(labels) : null;
    }

    /** Minimum width of the axis label area, in dp. */
    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    /** Extra horizontal shift of the labels, in dp. */
    public float getLabelXOffset() {
        return labelXOffset;
    }

    public void setLabelXOffset(float offset) {
        this.labelXOffset = offset;
    }

    /** The text of the label at index i of getEntries(), after user labels and negative-as-positive. */
    public String getLabelText(int index) {
        if (userLabels != null && index >= 0 && index < userLabels.size()) {
            return userLabels.get(index);
        }
        float value = getEntries()[index];
        if (drawNegativeValueToPositive && value < 0) {
            value = -value;
        }
        return getFormattedLabel(value);
    }
}
