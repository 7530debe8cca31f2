// Stand-in for the chart library's DataRenderer: draws a chart's data and its highlighted entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {

    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
    }

    public abstract void drawData(Canvas c);

    /** Draws the highlights and sets each one's draw position (Highlight.setDraw) for the marker. */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
