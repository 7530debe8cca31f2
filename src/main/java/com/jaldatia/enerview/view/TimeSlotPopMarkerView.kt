/*
 * Fills and positions a tap popup for MPAndroidChart charts: when a point is highlighted, it finds
 * the TimeSlotChartBean whose time equals the formatted x-axis label and writes its type, time
 * range and power into the three text views. setDataLists supplies that list and the display
 * flags; until it is called every lookup misses and power shows "- -". draw keeps the popup inside
 * the chart by flipping it left near the right edge, and on bar charts shifts it past neighbouring
 * bar sets using computeBarRightX, which stores its result in currentBarSetRightX, which getOffset
 * also reads.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.graphics.Canvas
import android.widget.TextView

import com.jaldatia.common_base.base.TimeSlotChartBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF

class TimeSlotPopMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    var tv_type: TextView? = findViewById(R.id.tv_type)
    var txt_time: TextView? = findViewById(R.id.txt_time)
    var txt_power: TextView? = findViewById(R.id.txt_power)

    // 自定义属性：显示数据列表
    var allTimeList: ArrayList<TimeSlotChartBean>? = null

    var isOnlyTimeSlot: Boolean = false

    var isHpsSmallType: Boolean = false

    var showUnit: String = "kW"

    var currentBarSetRightX = 0f//hps中当前set的右侧位置距离left同度

    var currentBarSetIndex = -1

    var highlight: Highlight? = null

    /**
     * Keeps the highlight so draw can pass it to computeBarRightX; text is only refreshed for a
     * CombinedChart, so other chart types keep whatever text the views already hold.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val chartView = chartView
        this.highlight = highlight
        val xVal = chartView.xAxis.valueFormatter.getFormattedValue(e.x, chartView.xAxis)
        if (chartView is CombinedChart) {
            // Matching is by formatted label, so duplicate time strings resolve to the first bean;
            // a null list or no match leaves itemBean null.
            val itemBean = allTimeList?.find { it.time == xVal }

            // When only the time slot is shown, the localized "time slot：" prefix is dropped and
            // the raw range stands alone.
            val timeSlotStr = if (isOnlyTimeSlot) "" else (context.resources.getString(R.string.time_slot) + "：")
            tv_type?.text=itemBean?.type ?:""
            txt_time?.text = timeSlotStr + (itemBean?.originTimeRange ?: "")

            // In HPS small mode the bean's own type labels the value; otherwise the localized
            // power label is used.
            val type = if (isHpsSmallType) {
                itemBean?.type
            } else {
                context.resources.getString(R.string.power)
            }

            txt_power?.text = type + "：" + if (itemBean == null) {
                "- -"
            } else {
                StringUtil.getEmptyValueWithUnit(itemBean.power.toString(), showUnit, "", "")
            }
        }
        super.refreshContent(e, highlight)
    }

    fun setDataLists(
        allTimeList: ArrayList<TimeSlotChartBean>,
        isOnlyTimeSlot: Boolean = false,
        isHpsSmallType: Boolean = false,
        showUnit: String = "kW"
    ) {
        this.allTimeList = allTimeList
        this.isOnlyTimeSlot = isOnlyTimeSlot
        this.isHpsSmallType = isHpsSmallType
        this.showUnit = showUnit
        // The power row is only hidden here, while tv_type visibility is set in both directions on
        // every call.
        if(isOnlyTimeSlot){
            txt_power?.visibility = GONE
        }
        if(isHpsSmallType){
            tv_type?.visibility= GONE
        }else{
            tv_type?.visibility = VISIBLE
        }
    }

    /**
     * Places the popup one popup height above the point and 20px to its right, plus the last
     * computed bar-set shift on a bar chart.
     */
    override fun getOffset(): MPPointF {
        val chartView = chartView
        return if (chartView is BarChart) {
            MPPointF(currentBarSetRightX + 20, -height.toFloat())
        } else {
            MPPointF(20f, -height.toFloat())
        }
    }

    //绘制在左右两侧，left 0，right 竖线x坐标
    fun computeBarRightX(highlight: Highlight?, isRight: Boolean): Float {
        // Without a highlight the result is 0; otherwise it returns currentBarSetRightX, which
        // keeps its previous value if no set label matches.
        if (highlight == null) return 0f

        // Only called from the bar-chart branches of draw, so the cast holds there.
        val chart = chartView as BarChart
        val barWidth = 0.01f//设置柱间间隔
        val allBarSetList = chart.barData.dataSets
        val allBarSetLength = allBarSetList.size
        val currentDataSet: IBarDataSet = chart.barData.getDataSetByIndex(highlight.dataSetIndex)
        // A set with highlighting disabled skips the search, leaving currentBarSetIndex from an
        // earlier call.
        if (currentDataSet.isHighlightEnabled) {
            //当前hs的第几个set
            for ((index, set) in allBarSetList.withIndex()) {
                if (currentDataSet.label == set.label) {
                    currentBarSetIndex = index
                    break
                }
            }
        }
        if (currentBarSetIndex != -1) {
            // Width of one bar slot, e.g. a 1000px chart with 10 entries and 2 sets gives 50px.
            var averageValue = 1f * chartView.width / currentDataSet.entryCount / allBarSetLength//根据entry算一个区间值

            if (isRight) {//竖线在bar右侧，popView在区间值右侧
                // Span of the sets to the right of the current one, e.g. 3 sets, index 0, slot 50:
                // 2*50 - 2*0.01 = 99.98.
                currentBarSetRightX =
                    (allBarSetLength - 1 - currentBarSetIndex) * averageValue - (allBarSetLength - currentBarSetIndex - 1) * barWidth
            } else {//竖线在bar左侧，popView在区间值左侧
                // Span up to the current set's right edge, e.g. index 1, slot 50: 2*50 + 1*0.01 =
                // 100.01.
                currentBarSetRightX = (currentBarSetIndex + 1) * averageValue + currentBarSetIndex * barWidth
            }

        }
        return currentBarSetRightX
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Starts from getOffset's y; the x part is replaced below in every case except when
        // iconLeftMargin is negative.
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val chartView = chartView
        val d = width.toFloat() // 悬浮框的宽

        val h = chartView.width.toFloat() // 所在图的宽
        // Placing the popup to the right with a 15dp margin would pass the chart's right edge, so
        // it goes left of the point instead.
        if (h < posX + d + DeviceUtil.dip2px(context, 15f)) {
            // 超过了右边界
            if (chartView is BarChart) {
                val marginWidth = DeviceUtil.dip2px(context, 1f)
                val iconLeftMargin = posX - width - marginWidth // 竖线的左边界x坐标值
                val maxLeftDistance = computeBarRightX(highlight, false) + DeviceUtil.dip2px(context, 15f) // 竖线到 bar 左边的距离
                // With offset -(width + iconLeftMargin) the popup's left edge lands at posX +
                // offset.x = marginWidth, i.e. pinned 1dp from the chart's left edge.
                if (iconLeftMargin < maxLeftDistance && iconLeftMargin >= 0) {
                    // 竖线距离左边 bar 的距离不足定宽，即 popView 默认定在竖线的左边，放在左 bar 的右边框
                    offset.x = -(width + iconLeftMargin)
                } else if (iconLeftMargin >= maxLeftDistance) {
                    // 竖线距离左边 bar 的距离大于定宽
                    offset.x = -(width + maxLeftDistance)
                }

            } else {
                val marginWidth = DeviceUtil.dip2px(context, 1f)
                val iconLeftMargin = posX - width - marginWidth // 竖线的左边界x坐标值
                val maxLeftDistance = DeviceUtil.dip2px(context, 15f)      // 竖线到 bar 左边的距离
                if (iconLeftMargin < maxLeftDistance && iconLeftMargin >= 0) {
                    // 竖线距离左边 bar 的距离不足定宽，即 popView 默认定在竖线的左边，放在左 bar 的右边框
                    offset.x = -(width + iconLeftMargin)
                } else if (iconLeftMargin > maxLeftDistance) {
                    // 竖线距离左边 bar 的距离大于定宽
                    offset.x = -(width + maxLeftDistance).toFloat()
                }
            }


        } else {
            if(chartView is BarChart){
                // If the bar-set shift would overflow, the popup sits just 15dp right of the
                // point.
                if (h < posX + d + DeviceUtil.dip2px(context, 8f) + computeBarRightX(highlight, true)) {
                    // 放到右表格会超过右边界
                    offset.x = DeviceUtil.dip2px(context, 15f).toFloat()
                } else {
                    offset.x = DeviceUtil.dip2px(context, 15f) + computeBarRightX(highlight, true) // 放到右表格
                }
            }else{
                offset.x = DeviceUtil.dip2px(context, 15f).toFloat()
            }
        }

        // Saving and restoring keeps the translate from leaking into later chart drawing.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
