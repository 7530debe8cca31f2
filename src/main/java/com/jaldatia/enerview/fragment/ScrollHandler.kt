/*
 * Drives an auto-scroll loop for the fragment's list. Each scroll message moves scrollPosition one
 * step forward and smooth-scrolls there, unless the user is dragging. The listener posts the
 * message again two seconds after scrolling stops, so the loop keeps itself going. Dragging sets
 * the fragment's isUserDragRecycle flag, which pauses the advance and clears the chart highlight.
 * At the next idle state the position is reset to what the user left visible.
 */
package com.jaldatia.enerview.fragment

import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.util.LogUtil

internal class ScrollHandler(private val fragment: StaticsFragment) : Handler() {
    override fun handleMessage(msg: Message) {
        if (msg.what == fragment.CODE_SCROLL && !fragment.isUserDragRecycle) {
            fragment.scrollPosition++
            fragment.binding?.recycleView?.smoothScrollToPosition(fragment.scrollPosition)
            // setOnScrollListener replaces any earlier listener, so installing it again on every
            // message does not add duplicates.
            fragment.binding?.recycleView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                        if (fragment.isUserDragRecycle) {
                            fragment.layoutManager?.apply {
                                fragment.scrollPosition = findFirstCompletelyVisibleItemPosition()
                            }
                        }
                        fragment.isUserDragRecycle = false
                        removeCallbacksAndMessages(null)
                        sendEmptyMessageDelayed(fragment.CODE_SCROLL, 2000)
                    } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {//拖动
                        fragment.isUserDragRecycle = true
                        fragment.binding?.lineChart?.highlightValue(null)
                        LogUtil.d("正在拖动")
                    }
                }
            })
        }
    }
}
