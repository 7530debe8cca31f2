// Stand-in for the chart library's BarChartRenderer: draws each bar as a filled rectangle and a translucent rectangle over a highlighted bar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        barPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        RectF rect = new RectF();
        for (IBarDataSet set : data.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            barPaint.setColor(set.getColor());
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Each entry becomes one plain bar from its y down to 0 in the set's single color,
                // whereas the library also draws stacked values, bar shadows, borders and
                // per-entry colors.
                rect.set(e.getX() - half, e.getY(), e.getX() + half, 0f);
                trans.rectToPixelPhase(rect, mAnimator.getPhaseY());
                rect.sort();
                c.drawRect(rect, barPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = findEntry(set, high.getX());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            prepareBarHighlight(e.getX(), e.getY(), 0f, half, half, trans, set);
            setHighlightDrawPos(high, mBarRect);
            highlightPaint.setColor(set.getHighLightColor());
            // Highlight alpha is fixed at 120 (0 for a fully transparent color), where the library
            // uses the data set's configurable highlight alpha.
            highlightPaint.setAlpha(Color.alpha(set.getHighLightColor()) == 0 ? 0 : 120);
            RectF draw = new RectF(mBarRect);
            draw.sort();
            c.drawRect(draw, highlightPaint);
        }
    }

    /**
     * Puts into mBarRect, in pixels, the rectangle from x - left to x + right and from y1 to y2
     * (values), with y scaled by the animation phase.
     */
    protected void prepareBarHighlight(float x, float y1, float y2, float left, float right,
                                       Transformer trans, IBarDataSet set) {
        mBarRect.set(x - left, y1, x + right, y2);
        trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
    }

    /** The marker of a highlighted bar is drawn at the middle of the bar's top edge. */
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }

    private static BarEntry findEntry(IBarDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }
}
