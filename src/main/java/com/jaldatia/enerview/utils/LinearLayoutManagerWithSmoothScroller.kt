/*
 * Each smoothScrollToPosition call builds a new LinearSmoothScroller that reads scrollSpeed
 * through the outer instance, so a speed set before the scroll starts applies to it.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal LinearLayoutManager whose smoothScrollToPosition scrolls at an adjustable speed:
 * setScrollSpeed(f) makes each pixel take f times the default time.
 */
class LinearLayoutManagerWithSmoothScroller(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * 1 keeps the default speed.
     */
    private var scrollSpeed = 1f

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // With a factor of 2, each pixel takes twice the default time, so the scroll runs
                // at half speed; 0.5 doubles the speed.
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeed
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
