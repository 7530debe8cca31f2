// Stand-in for the date picker library's LoopView: a vertical wheel of text items that snaps to the middle row and reports the picked index.
package fule.com.mydatapicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    /** Told the index of the item that ends up in the middle after the user scrolls. */
    public interface LoopListener {
        void onItemSelect(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSizePx;
    private boolean cyclic = true;
    private LoopListener listener;

    /** Scroll position in items: the middle row shows item round(position). */
    private float position;
    private float lastY;
    private float downY;
    private boolean moved;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    /** Replaces the items (null means none), keeping the current index when it still exists. */
    public void setArrayList(List<String> list) {
        int current = getCurrentItem();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        position = items.isEmpty() ? 0 : Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Selects an item without telling the listener. */
    public void setCurrentItem(int index) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        if (items.isEmpty()) {
            position = 0;
        } else if (cyclic) {
            position = Math.floorMod(index, items.size());
        } else {
            position = Math.max(0, Math.min(index, items.size() - 1));
        }
        invalidate();
    }

    int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(index, items.size() - 1));
    }

    /** Text of the middle item, or "" when there are no items. */
    public String getCurrentItemValue() {
        return items.isEmpty() ? "" : items.get(getCurrentItem());
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return textSizePx * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        textPaint.setTextSize(textSizePx);
        float textWidth = textPaint.measureText("0000");
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        int wantedWidth = (int) (textWidth * 1.4f) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        textPaint.setTextSize(textSizePx);
        centerPaint.setTextSize(textSizePx * 1.1f);
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        int selected = Math.round(position);
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = Math.floorMod(i, items.size());
            } else if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            Paint paint = i == selected ? centerPaint : textPaint;
            paint.setAlpha(isEnabled() ? 255 : 110);
            canvas.drawText(items.get(index), centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                downY = lastY;
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > itemHeight() / 4f) {
                    moved = true;
                }
                position += (lastY - event.getY()) / itemHeight();
                lastY = event.getY();
                clampPosition();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target = Math.round(position - velocity / itemHeight() * 0.3f);
                if (!cyclic) {
                    target = Math.max(0, Math.min(target, items.size() - 1));
                }
                settleTo(target, event.getActionMasked() == MotionEvent.ACTION_UP && !moved ? event.getY() : Float.NaN);
                return true;
            default:
                return true;
        }
    }

    /** Scrolls to the target item; a tap (tapY not NaN) on another row moves to that row. */
    private void settleTo(float target, float tapY) {
        if (!Float.isNaN(tapY)) {
            float rows = (tapY - getHeight() / 2f) / itemHeight();
            if (Math.abs(rows) >= 0.5f) {
                target = Math.round(position + rows);
                if (!cyclic) {
                    target = Math.max(0, Math.min(target, items.size() - 1));
                }
            }
        }
        final float end = target;
        settleAnimator = ValueAnimator.ofFloat(position, end);
        settleAnimator.setDuration((long) Math.min(600, 120 + Math.abs(end - position) * 60));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                position = end;
                if (cyclic && !items.isEmpty()) {
                    position = Math.floorMod(Math.round(end), items.size());
                }
                invalidate();
                if (listener != null) {
                    listener.onItemSelect(getCurrentItem());
                }
            }
        });
        settleAnimator.start();
    }

    private void clampPosition() {
        if (!cyclic) {
            position = Math.max(-0.4f, Math.min(position, items.size() - 1 + 0.4f));
        }
    }
}
