/*
 * TabLayout that can be told to swallow all touch input: while intercept is on, touches reach
 * neither the tabs nor their children.
 */
package com.jaldatia.enerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

public class GsTabLayout extends TabLayout {
    private boolean isIntercept = false;

    public boolean isIntercept() {
        return isIntercept;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    public GsTabLayout(Context context) {
        super(context);
    }

    public GsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks the event as handled without dispatching it, so tab taps and swipes
        // stop until setIntercept(false) is called.
        if(!isIntercept)
        return super.dispatchTouchEvent(ev);
        else
            return isIntercept;
    }
}
