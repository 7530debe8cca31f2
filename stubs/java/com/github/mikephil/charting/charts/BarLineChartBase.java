// Stand-in for the chart library's BarLineChartBase: a chart with an x axis and left/right y axes, drawn plainly (grid, data, labels, marker) and tapped to highlight the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Each onDraw recomputes the axis ranges, the content rectangle and both transformers through
 * prepareAxes, then paints the grid, the clipped data and highlights, the labels and the markers,
 * so data changes show on the next redraw.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private boolean highlightFullBar;
    private boolean drawBarShadow;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private Highlight touchedHighlight;
    private boolean toggleOnUp;
    private float downX;
    private float downY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Top of the shown left-axis range. */
    public float getYChartMax() {
        // MPAndroidChart returns the larger of the left and right axis maxima here; this ignores
        // the right axis.
        return mAxisLeft.getAxisMaximum();
    }

    /** Bottom of the shown left-axis range. */
    public float getYChartMin() {
        // Left axis only, where MPAndroidChart takes the smaller of both axes' minima.
        return mAxisLeft.getAxisMinimum();
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Stored only: the stand-in does not pan or zoom. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleXEnabled || scaleYEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /**
     * Stored only, so no grid background is drawn, while MPAndroidChart fills the content area
     * with its grid background colour when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /**
     * Stored only and never read, so no bar shadow appears; in MPAndroidChart, true draws a
     * full-height shadow behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Resets zoom and pan; the stand-in never zooms, so this only redraws. */
    public void fitScreen() {
        invalidate();
    }

    /** Smallest x to show when the x axis has no custom minimum. */
    protected float getDataXMin() {
        return mData.getXMin();
    }

    /** Largest x to show when the x axis has no custom maximum. */
    protected float getDataXMax() {
        return mData.getXMax();
    }

    /** Whether the y range must include 0 (bars grow from 0). */
    protected boolean includeZeroInYRange() {
        return false;
    }

    /** Computes the axes' ranges, the content rectangle and the transformers for the current data. */
    protected void prepareAxes() {
        mXAxis.computeAxis(getDataXMin(), getDataXMax());
        computeYAxis(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        computeYAxis(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);

        float left = getPaddingLeft() + yAxisWidth(mAxisLeft);
        float right = getPaddingRight() + yAxisWidth(mAxisRight);
        float textHeight = textHeight(mXAxis.getTextSize());
        float xAxisHeight = mXAxis.isEnabled() ? textHeight + Utils.convertDpToPixel(mXAxis.getYOffset()) : 0f;
        float top = getPaddingTop() + Math.max(textHeight / 2f, Utils.convertDpToPixel(4f));
        float bottom = getPaddingBottom() + Utils.convertDpToPixel(4f);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xAxisHeight;
        } else {
            bottom += xAxisHeight;
        }
        if (left == getPaddingLeft()) {
            left += Utils.convertDpToPixel(8f);
        }
        if (right == getPaddingRight()) {
            right += Utils.convertDpToPixel(8f);
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.setRanges(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.setRanges(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    private void computeYAxis(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = mData.getYMin(own);
        float max = mData.getYMax(own);
        if (Float.isNaN(min)) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        if (Float.isNaN(min)) {
            min = 0f;
            max = 1f;
        }
        if (includeZeroInYRange()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        // Padding differs from MPAndroidChart's YAxis, which adds 10% of the range at both ends
        // and widens a zero range by 1 each way; here the bottom gets 10% only when min is below
        // 0, so data 5..20 passes 5 and 21.5 to computeAxis instead of 3.5 and 21.5.
        float range = Math.abs(max - min);
        if (range == 0f) {
            range = Math.abs(max) > 0 ? Math.abs(max) : 1f;
        }
        if (!axis.isAxisMaxCustom()) {
            max += range * 0.1f;
        }
        if (!axis.isAxisMinCustom() && min < 0f) {
            min -= range * 0.1f;
        }
        axis.computeAxis(min, max);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        labelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float width = 0f;
        float[] entries = axis.getEntries();
        for (int i = 0; i < entries.length; i++) {
            width = Math.max(width, labelPaint.measureText(axis.getLabelText(i)));
        }
        width += Utils.convertDpToPixel(axis.getXOffset()) * 2f;
        return Math.max(width, Utils.convertDpToPixel(axis.getMinWidth()));
    }

    private float textHeight(float textSizeDp) {
        labelPaint.setTextSize(Utils.convertDpToPixel(textSizeDp));
        labelPaint.getTextBounds("Q8", 0, 2, textBounds);
        return textBounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            drawNoData(canvas);
            return;
        }
        prepareAxes();
        drawGrid(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (mIndicesToHighlight != null) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
        }
        canvas.restoreToCount(save);

        drawAxisLabels(canvas);
        drawMarkers(canvas);
    }

    private void drawGrid(Canvas canvas) {
        float cl = mViewPortHandler.contentLeft();
        float cr = mViewPortHandler.contentRight();
        float ct = mViewPortHandler.contentTop();
        float cb = mViewPortHandler.contentBottom();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            gridPaint.setColor(mXAxis.getGridColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getGridLineWidth()));
            for (float v : mXAxis.getEntries()) {
                float x = mLeftAxisTransformer.xToPixel(v);
                if (x >= cl - 1 && x <= cr + 1) {
                    canvas.drawLine(x, ct, x, cb, gridPaint);
                }
            }
        }
        drawYGrid(canvas, mAxisLeft, mLeftAxisTransformer, cl, cr, ct, cb);
        drawYGrid(canvas, mAxisRight, mRightAxisTransformer, cl, cr, ct, cb);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            gridPaint.setColor(mXAxis.getAxisLineColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? ct : cb;
            canvas.drawLine(cl, y, cr, y, gridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            gridPaint.setColor(mAxisLeft.getAxisLineColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawLine(cl, ct, cl, cb, gridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            gridPaint.setColor(mAxisRight.getAxisLineColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            canvas.drawLine(cr, ct, cr, cb, gridPaint);
        }
    }

    private void drawYGrid(Canvas canvas, YAxis axis, Transformer trans, float cl, float cr, float ct, float cb) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
            for (float v : axis.getEntries()) {
                float y = trans.yToPixel(v);
                if (y >= ct - 1 && y <= cb + 1) {
                    canvas.drawLine(cl, y, cr, y, gridPaint);
                }
            }
        }
        if (axis.isDrawZeroLine() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
            gridPaint.setColor(axis.getZeroLineColor());
            gridPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getZeroLineWidth()));
            float y = trans.yToPixel(0f);
            canvas.drawLine(cl, y, cr, y, gridPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        float cl = mViewPortHandler.contentLeft();
        float cr = mViewPortHandler.contentRight();
        float ct = mViewPortHandler.contentTop();
        float cb = mViewPortHandler.contentBottom();

        if (mXAxis.isEnabled()) {
            labelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
            labelPaint.setColor(mXAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float textHeight = textHeight(mXAxis.getTextSize());
            float offset = Utils.convertDpToPixel(mXAxis.getYOffset());
            float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? ct - offset : cb + offset + textHeight;
            for (float v : mXAxis.getEntries()) {
                float x = mLeftAxisTransformer.xToPixel(v);
                if (x < cl - 1 || x > cr + 1) {
                    continue;
                }
                String text = mXAxis.getFormattedLabel(v);
                float w = labelPaint.measureText(text);
                float start = Math.max(0f, Math.min(x - w / 2f, getWidth() - w));
                canvas.drawText(text, start, baseline, labelPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, true, cl, cr, ct, cb);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, false, cl, cr, ct, cb);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer trans, boolean left,
                             float cl, float cr, float ct, float cb) {
        if (!axis.isEnabled()) {
            return;
        }
        labelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textHeight = textHeight(axis.getTextSize());
        float offset = Utils.convertDpToPixel(axis.getXOffset());
        float shift = Utils.convertDpToPixel(axis.getLabelXOffset());
        float x = left ? cl - offset + shift : cr + offset + shift;
        float[] entries = axis.getEntries();
        for (int i = 0; i < entries.length; i++) {
            float y = trans.yToPixel(entries[i]);
            if (y < ct - 1 || y > cb + 1) {
                continue;
            }
            canvas.drawText(axis.getLabelText(i), x, y + textHeight / 2f, labelPaint);
        }
    }

    /** The highlight for the entry nearest to a touch point (nearest in x first, then in y), or null. */
    private Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        // There is no distance cap, so a tap anywhere picks some entry, whereas MPAndroidChart
        // gives no highlight beyond its maximum highlight distance (500dp by default).
        if (!hasData() || !mData.isHighlightEnabled()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(trans.xToPixel(e.getX()) - touchX);
                float dy = Math.abs(trans.yToPixel(e.getY()) - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !hasData()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                toggleOnUp = h != null && touchedHighlight != null && mIndicesToHighlight != null
                        && sameEntry(h, touchedHighlight);
                touchedHighlight = h;
                highlightValue(h);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (Math.abs(event.getX() - downX) > Utils.convertDpToPixel(4f)
                        || Math.abs(event.getY() - downY) > Utils.convertDpToPixel(4f)) {
                    toggleOnUp = false;
                }
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                if (h != null && (touchedHighlight == null || !sameEntry(h, touchedHighlight))) {
                    touchedHighlight = h;
                    highlightValue(h);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (toggleOnUp) {
                    touchedHighlight = null;
                    highlightValue(null);
                }
                toggleOnUp = false;
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static boolean sameEntry(Highlight a, Highlight b) {
        return a.getDataSetIndex() == b.getDataSetIndex() && a.getX() == b.getX();
    }
}
