/*
 * Chart marker that shows the highlighted point's x label and the value found for that label in
 * the list given to setDataLists, followed by the unit. The lookup compares strings, so each
 * dateTime must match the x axis formatter's output exactly.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.TextView
import com.jaldatia.common_base.base.LineChartBean
import com.jaldatia.enerview.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class DetailPopMarkerView(context: Context,layoutResource:Int) : MarkerView(context,layoutResource) {

    var tv_value:TextView ? = null
    var tv_date:TextView ? = null

    var lineDataList = arrayListOf<LineChartBean>()
    var unit= ""

    init {
        tv_date = findViewById(R.id.tv_date)
        tv_value = findViewById(R.id.tv_value)
    }

    fun setDataLists(lineDataList:ArrayList<LineChartBean>, unit:String) {
        this.lineDataList = lineDataList
        this.unit = unit
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val mChart = chartView
        val xAxis = mChart.xAxis
        // Used when no dateTime matches; the loop never breaks, so if dateTime strings repeat, the
        // last match wins.
        var value = " 0 $unit"
        val x = xAxis.valueFormatter.getFormattedValue(e.x, xAxis)
        for(i in lineDataList.indices) {
            if(lineDataList[i].dateTime.equals(x)) {
                value = "${lineDataList[i].value} $unit"
            }
        }
        tv_value?.text = value
        tv_date?.text = x
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker 20 px right and up by its own full height, so it is drawn above the
        // touched point.
        return MPPointF(20f, -height.toFloat())
    }


}
