/*
 * Two process-wide debounce checks, each keeping its own last-call time in a static field shared
 * by every caller.
 */
package com.jaldatia.common_base.util;

public class ClickCheck {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final int MIN_INTERVAL_DELAY_TIME = 1000;
    private static long lastClickTime = 0;
    private static long lastIntervalClickTime = 0;

    /**
     * @return 是否是快速双击事件
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long curClickTime = System.currentTimeMillis();
        // Only a gap strictly over 500 ms counts as a normal click. For example, calls at 1000 and
        // then 1300 ms give true, and a call at 1900 ms then gives false.
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * @return 距上次点击是否已超过间隔时间
     */
    public static boolean interval() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastIntervalClickTime) >= MIN_INTERVAL_DELAY_TIME) {
            flag = true;
        }
        // The time is updated even when false is returned, so calls every 900 ms keep returning
        // false after the first.
        lastIntervalClickTime = curClickTime;
        return flag;
    }
}
