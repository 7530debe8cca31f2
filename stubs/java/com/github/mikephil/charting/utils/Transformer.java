// Stand-in for the chart library's Transformer: maps data values (x, y) to pixels in the chart's content rectangle.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown on the x axis and on this transformer's y axis. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    public float xToPixel(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
    }

    public float yToPixel(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
    }

    /** Transforms a rectangle in value space into pixels, scaling its y values by phaseY. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        float left = xToPixel(r.left);
        float right = xToPixel(r.right);
        float top = yToPixel(r.top * phaseY);
        float bottom = yToPixel(r.bottom * phaseY);
        r.set(left, top, right, bottom);
    }
}
