// Stand-in for the chart library's BarChart: draws its BarData with a bar renderer (replaceable with setRenderer).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * Always pads the x range by half a bar width on each side, where MPAndroidChart does so only
 * after setFitBars(true).
 */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    public BarChart(Context context) {
        super(context);
        initRenderer();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRenderer();
    }

    private void initRenderer() {
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float getDataXMin() {
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float getDataXMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean includeZeroInYRange() {
        return true;
    }
}
