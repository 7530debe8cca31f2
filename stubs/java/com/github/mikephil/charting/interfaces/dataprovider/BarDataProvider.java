// Stand-in for the chart library's BarDataProvider: what a bar renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {

    BarData getBarData();

    /** Top of the shown y range (left axis). */
    float getYChartMax();

    /** Bottom of the shown y range (left axis). */
    float getYChartMin();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
