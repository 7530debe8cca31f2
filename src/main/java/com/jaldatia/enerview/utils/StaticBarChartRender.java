/*
 * Replaces how MPAndroidChart's bar renderer places its highlight. prepareBarHighlight caches the
 * Transformer it receives and derives left and right offsets from the highlighted data set's
 * position in the chart. It then hands the chart's full y range and those offsets to the
 * superclass. setHighlightDrawPos reuses the cached Transformer to build a highlight rectangle
 * from the highlight value down to zero. Until prepareBarHighlight has run once, the transformer
 * is null and the default rectangle is kept.
 */
package com.jaldatia.enerview.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * 混合柱状图 重写绘制处理
 */
public class StaticBarChartRender extends BarChartRenderer {

    /**
     * Transformer from the most recent prepareBarHighlight call; null until that method has run.
     */
    private Transformer transformer;

    public StaticBarChartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void prepareBarHighlight(float x, float y1, float y2, float groupspace,
                                       float barspasce, Transformer trans,IBarDataSet set) {
        this.transformer = trans;
        // The chart's y max and min are passed on in place of y1 and y2, so the highlight spans
        // the whole value range.
        float top = mChart.getYChartMax();
        float bottom = mChart.getYChartMin();

        //dataset加入到数据集合中的索引值
        int index = 0;
        List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();
        int dataSize = dataSets.size();
        // Labels are compared, so the first data set with an equal label wins; if none matches,
        // index stays 0.
        for (int i = 0; i < dataSets.size(); i++) {
            if (set.getLabel().equals(dataSets.get(i).getLabel())) {
                index = i;
                break;
            }
        }
        // 按数据集所在位置计算左右偏移
        float left = (index+1)* (groupspace *2)+ index* 0.01f;
        int remaining = dataSize - index;
        // With 3 data sets and index 1, remaining is 2, so with barspasce 0.02, right = 2 × 0.04 +
        // 1 × 0.01 = 0.09.
        float right = remaining* (barspasce*2)+ (remaining-1)* 0.01f;
        super.prepareBarHighlight(x, top, bottom, left, right, transformer, set);
    }

    @Override
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        if (transformer != null) {
            float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
            float x = high.getX();
            RectF rectF = new RectF();
            // The rectangle is in value units: half the bar width on each side of the highlighted
            // x, from the highlighted y down to 0. The bar passed in is ignored.
            rectF.set(x - barWidthHalf, high.getY(),
                    x + barWidthHalf, 0);
            // Converts to pixels with the animator's y phase applied, so the highlight follows the
            // bars while they animate.
            transformer.rectToPixelPhase(rectF, mAnimator.getPhaseY());
            super.setHighlightDrawPos(high, rectF);
        } else {
            super.setHighlightDrawPos(high, bar);
        }
    }
}
