// Stand-in for the chart library's Chart: base chart view holding the data, x axis, description, marker, animator, renderer and highlights.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(this::postInvalidateOnAnimation);
    protected DataRenderer mRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    private boolean touchEnabled = true;
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    /** Shows new data; clears any highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    /** Highlights one entry, or clears the highlight when null. */
    public void highlightValue(Highlight highlight) {
        // A highlight is stored even when getEntryForHighlight finds no entry for it. The
        // library's Chart looks the entry up first and clears the highlight when that lookup gives
        // null.
        mIndicesToHighlight = highlight == null ? null : new Highlight[]{highlight};
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** True when there is data with at least one data set. */
    protected boolean hasData() {
        return mData != null && mData.getDataSetCount() > 0;
    }

    protected void drawNoData(Canvas canvas) {
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, noDataPaint);
    }

    /** Draws the marker at each highlighted entry. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null || mData == null) {
            return;
        }
        // Each marker is drawn at the highlight's own draw position, with no bounds check. The
        // library's Chart gets the position from getMarkerPosition and skips points outside the
        // view port.
        for (Highlight high : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, high.getDrawX(), high.getDrawY());
        }
    }
}
