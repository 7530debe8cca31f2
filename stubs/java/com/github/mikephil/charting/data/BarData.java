// Stand-in for the chart library's BarData: the bar series of a chart, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Places the bars of all sets side by side. Group i starts at fromX + i * groupWidth, where
     * groupWidth = sets * (barWidth + barSpace) + groupSpace; inside it, after groupSpace / 2, bar j
     * of each group is centred in its slot of width barWidth + barSpace. Entries' x are rewritten.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float slot = barWidth + barSpace;
        float groupWidth = setCount * slot + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float groupStart = fromX + i * groupWidth;
            for (int j = 0; j < setCount; j++) {
                IBarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(groupStart + groupSpace / 2f + j * slot + slot / 2f);
                }
            }
        }
    }
}
