// Stand-in for the chart library's CombinedData: the data of a combined chart (here its line data).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        this.lineData = data;
        mDataSets = new ArrayList<>();
        if (data != null) {
            mDataSets.addAll(data.getDataSets());
        }
    }

    public LineData getLineData() {
        return lineData;
    }
}
