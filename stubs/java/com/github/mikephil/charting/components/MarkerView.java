// Stand-in for the chart library's MarkerView: a layout inflated once and drawn next to the highlighted entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {

    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public Chart<?> getChartView() {
        return chartView;
    }

    public void setChartView(Chart<?> chart) {
        this.chartView = chart;
    }

    @Override
    public MPPointF getOffset() {
        // Always a fresh (0, 0) here, and this class has no setOffset. The library's MarkerView
        // returns a stored offset that setOffset can change.
        return new MPPointF(0f, 0f);
    }

    /** getOffset(), moved so the marker stays inside the chart when drawn at (posX, posY). */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF result = new MPPointF(offset.x, offset.y);
        Chart<?> chart = getChartView();
        if (chart != null) {
            float width = getWidth();
            float height = getHeight();
            if (posX + result.x < 0) {
                result.x = -posX;
            } else if (posX + width + result.x > chart.getWidth()) {
                result.x = chart.getWidth() - posX - width;
            }
            if (posY + result.y < 0) {
                result.y = -posY;
            } else if (posY + height + result.y > chart.getHeight()) {
                result.y = chart.getHeight() - posY - height;
            }
        }
        return result;
    }

    /** Subclasses fill their views, then call this to re-measure the marker. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
