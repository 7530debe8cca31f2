/*
 * Reserves mDividerHeight pixels below every RecyclerView item and draws a divider drawable under
 * each visible child, across the parent's padded width and optionally inset on both sides. The
 * drawable defaults to the line_divider resource when none is given.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatia.enerview.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * 0 unless set by the (context, inset, dividerHeight) constructor; it is applied equally to
     * the left and right ends.
     */
    private int inset;
    private int mDividerHeight;

    public DividerItemDecoration(Context context, int dividerHeight) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        mDividerHeight = dividerHeight;
    }

    public DividerItemDecoration(Context context, int inset, int dividerHeight){
        this.inset = inset;
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        mDividerHeight = dividerHeight;
    }

    /**
     * @param dividerHeight 单位px
     */
    public DividerItemDecoration(Context context, Drawable drawable, int dividerHeight) {
        if(drawable == null) {
            mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            mDivider = drawable;
        }
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only a bottom offset is reserved, including below the last item.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            // Example: parent width 400, side padding 16 and inset 20 give bounds from 36 to 364.
            if(inset > 0) {
                mDivider.setBounds(left + inset, top, right - inset, bottom);
            } else {
                mDivider.setBounds(left, top, right, bottom);
            }
            mDivider.draw(canvas);
        }
    }
}
