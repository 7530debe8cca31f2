// Stand-in for the chart library's line renderer: draws line data sets as straight segments, with optional fill, circles and dashes.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.function.Function;
import java.util.function.Supplier;

public class LineChartRenderer extends DataRenderer {

    private final Supplier<LineData> data;
    private final Function<YAxis.AxisDependency, Transformer> transformers;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(Supplier<LineData> data, Function<YAxis.AxisDependency, Transformer> transformers,
                             ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.data = data;
        this.transformers = transformers;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = data.get();
        if (lineData == null) {
            return;
        }
        boolean breakAtZero = lineData.isNeedBreakPoint();
        for (ILineDataSet set : lineData.getDataSets()) {
            drawDataSet(c, set, breakAtZero);
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set, boolean breakAtZero) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        if (count == 0) {
            return;
        }
        Transformer trans = transformers.apply(set.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float[] px = new float[count];
        float[] py = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            px[i] = trans.xToPixel(e.getX());
            py[i] = trans.yToPixel(e.getY() * phaseY);
        }
        boolean[] segment = new boolean[Math.max(0, count - 1)];
        for (int i = 0; i + 1 < count; i++) {
            segment[i] = !(breakAtZero && set.getEntryForIndex(i).getY() == 0f
                    && set.getEntryForIndex(i + 1).getY() == 0f);
        }

        if (set.isDrawFilledEnabled()) {
            // The fill always reaches down to value 0, while the library takes that level from the
            // data set's fill formatter.
            float zeroY = trans.yToPixel(0f);
            Path fill = new Path();
            int i = 0;
            while (i < count - 1) {
                if (!segment[i]) {
                    i++;
                    continue;
                }
                int start = i;
                fill.moveTo(px[start], zeroY);
                fill.lineTo(px[start], py[start]);
                while (i < count - 1 && segment[i]) {
                    fill.lineTo(px[i + 1], py[i + 1]);
                    i++;
                }
                fill.lineTo(px[i], zeroY);
                fill.close();
            }
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                fillPaint.setColor(set.getFillColor());
                // Fill alpha is fixed at 85 here, where the library uses the data set's own fill
                // alpha.
                fillPaint.setAlpha(85);
                c.drawPath(fill, fillPaint);
            }
        }

        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        float[] dash = set.getDashIntervals();
        linePaint.setPathEffect(set.isDashedLineEnabled() && dash != null ? new DashPathEffect(dash, 0f) : null);
        Path path = new Path();
        for (int i = 0; i + 1 < count; i++) {
            if (segment[i]) {
                if (i == 0 || !segment[i - 1]) {
                    path.moveTo(px[i], py[i]);
                }
                path.lineTo(px[i + 1], py[i + 1]);
            }
        }
        c.drawPath(path, linePaint);
        linePaint.setPathEffect(null);

        fillPaint.setAlpha(255);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            boolean reached = (i > 0 && segment[i - 1]) || (i < count - 1 && segment[i]);
            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getCircleColor());
                // Circles are drawn solid, while the library by default also draws a hole in each
                // circle.
                c.drawCircle(px[i], py[i], Utils.convertDpToPixel(set.getCircleRadius()), fillPaint);
            } else if (breakAtZero && e.getNeedDrawPoint() && !reached && e.getY() != 0f) {
                fillPaint.setColor(set.getColor());
                c.drawCircle(px[i], py[i], Math.max(Utils.convertDpToPixel(set.getLineWidth()), Utils.convertDpToPixel(1.5f)), fillPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = data.get();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = transformers.apply(set.getAxisDependency());
            float x = trans.xToPixel(high.getX());
            float y = trans.yToPixel(high.getY() * mAnimator.getPhaseY());
            high.setDraw(x, y);
            highlightPaint.setColor(set.getHighLightColor());
            // The vertical line is always drawn and is 1 dp wide, while the library checks the
            // vertical indicator flag and uses the set's highlight line width and dash effect.
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), highlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, highlightPaint);
            }
        }
    }
}
