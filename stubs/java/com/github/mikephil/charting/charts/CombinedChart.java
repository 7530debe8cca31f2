// Stand-in for the chart library's CombinedChart: draws the line data of its CombinedData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
        initRenderer();
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRenderer();
    }

    private void initRenderer() {
        // Only the line data gets a renderer here. The library's CombinedChart also draws bar,
        // candle, bubble and scatter data.
        mRenderer = new LineChartRenderer(() -> mData != null ? mData.getLineData() : null,
                this::getTransformer, mAnimator, mViewPortHandler);
    }
}
