// Stand-in for the chart library's LineData: the line series of a chart, with the modified version's needBreakPoint flag.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    private boolean needBreakPoint;

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * When true, a line is not drawn between two neighbouring entries that are both 0, and an
     * entry marked with Entry.setNeedDrawPoint(true) that no segment reaches is drawn as a dot.
     */
    public void setNeedBreakPoint(boolean needBreakPoint) {
        this.needBreakPoint = needBreakPoint;
    }

    public boolean isNeedBreakPoint() {
        return needBreakPoint;
    }
}
