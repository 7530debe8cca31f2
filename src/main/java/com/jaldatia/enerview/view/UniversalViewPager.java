/*
 * A ViewPager whose swiping can be turned off at runtime and which negotiates touch ownership with
 * its parent. While scrolling is allowed, it asks the parent not to intercept down and move
 * events. It hands control back only on the first page, when the finger moves mostly rightward.
 * The positions stored on down events feed that test. While scrolling is off it neither intercepts
 * nor handles touches, and it reports that it cannot scroll horizontally. Every call to super is
 * wrapped so that an exception yields false instead of propagating.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UniversalViewPager extends ViewPager {

    private float mLastMotionX;

    private float mLastMotionY;

    /**
     * Starts true. updateScrollState sets it, and the touch methods and canScrollHorizontally read
     * it.
     */
    private boolean mIsScrollAllowed = true;

    public UniversalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalViewPager(Context context) {
        this(context, null);
    }

    public void updateScrollState(boolean isScrollAllowed) {
        this.mIsScrollAllowed = isScrollAllowed;
    }

    public boolean isScrollAllowed() {
        return mIsScrollAllowed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, events are still dispatched so child views inside the pages keep working,
        // but the parent is not asked to hold off.
        if (!mIsScrollAllowed) {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception exception) {
                return false;
            }
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Claiming down and move events stops an enclosing scrolling container from
                // stealing horizontal swipes. onTouchEvent may release this claim again.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mIsScrollAllowed) {
            return false;
        }
        // The down position is recorded here as well as in onTouchEvent, because a down that a
        // child consumes never reaches onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastMotionX = event.getX();
            mLastMotionY = event.getY();
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsScrollAllowed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (getParent() != null) {
                    float x = event.getX();
                    float y = event.getY();
                    float xDiff = Math.abs(x - mLastMotionX);
                    float yDiff = Math.abs(y - mLastMotionY);
                    // On page 0, a move from x=100,y=50 to x=160,y=70 gives xDiff 60 and yDiff 20
                    // with a positive dx. That lets the parent intercept again, so a rightward
                    // swipe past the first page reaches it.
                    if (getCurrentItem() <= 0) {
                        if ((x - mLastMotionX) > 0 && xDiff > yDiff) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            } break;
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = event.getX();
                mLastMotionY = event.getY();
            } break;
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returning false while disabled tells code that checks scroll capability that this pager
        // cannot move.
        return mIsScrollAllowed && super.canScrollHorizontally(direction);
    }
}
