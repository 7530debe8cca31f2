package com.jaldatia.enerview.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.PopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.absoluteValue

// This file holds part 5 of 10 of the StaticsFragment class: the code that builds
// the line chart and the bar chart data, and sets their axes and labels.
// Members used here but declared in other parts:
//   private fun getValueByType(bean: EnergyDiagramVoBean, type: String, isStaticDataLarge: Boolean): Float
//   private fun setLineDataParams(set: LineDataSet, color: Int, fillDrawable: Drawable, linedDataSize: Int, lineType: String, needFade: Boolean): LineDataSet
//   private fun getYMaxValue(maxValue: Float): Float
class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {

    private var popMarkerView: PopMarkerView? = null

    /**
     * These are lateinit, so they must be assigned before either chart builder runs, or the first
     * comparison throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var TYPE_SOLAR: String
        private lateinit var TYPE_LOAD: String
        private lateinit var TYPE_GRID_EXPORT: String
        private lateinit var TYPE_GRID_IMPORT: String
        private lateinit var TYPE_CHARGED: String
        private lateinit var TYPE_DISCHARGED: String
        private lateinit var TYPE_SOC: String
        private lateinit var TYPE_NC_LOAD: String
        private lateinit var TYPE_PV_INV: String
    }

    /**
     * Every type in lineDataList and in the bar type list needs an entry here; the chart builders
     * read it with !! and throw otherwise.
     */
    private var dataColorTypeMap: HashMap<String, Int> = HashMap()
    private var dataLineFadeTypeMap: HashMap<String, Drawable> = HashMap()
    private var lineDataList: ArrayList<String> = ArrayList()

    private fun renderLineChartData(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        // Stays 1 only during the first pass over lineDataList, so the x-axis time labels are
        // collected once and not once per line.
        var xAxisPointCount1 = 1
        // Starting at 0.8 keeps the left axis from shrinking below getYMaxValue(0.8) when all
        // values are small or zero.
        var dataMaxValue = 0.8f
        var dataMinValue = 0.0f
        val data = CombinedData()
        val linedDataSets: ArrayList<ILineDataSet> = ArrayList()//存放所有线条
        val xAxisShowTimeList = arrayListOf<String>() //x 轴显示的时间

        if (chartListData != null && chartListData.size > 0) {

            //获取需要显示的折线 ,有数据的才绘制出来
            //拼接线条的图标数据   折线从左点（x = 0）开始计算
            for (lineType in lineDataList) {
                val yVals = ArrayList<Entry>()
                // The SOC line is drawn without the faded fill.
                val needFade = lineType != TYPE_SOC

                chartListData.forEachIndexed { index, energyDiagramVoBean ->
                    if (!TextUtils.isEmpty(energyDiagramVoBean.dateTime)) {
                        val timeArray =
                            energyDiagramVoBean.dateTime.split(" ")
                        if (timeArray.size > 1) {
                            // Drops the seconds, e.g. "09:30:00" becomes "09:30". A time without
                            // seconds, such as "09:30", becomes "09".
                            val hmTime = timeArray[1].substringBeforeLast(":")
                            energyDiagramVoBean.chartShowTime = hmTime
                            if (xAxisPointCount1 == 1) {
                                xAxisShowTimeList.add(hmTime)
                            }

                            // Any type not matched below falls back to the dg field.
                            val value = if (lineType == TYPE_SOLAR) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.solar)
                            } else if (lineType == TYPE_LOAD) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.load)
                            } else if (lineType == TYPE_GRID_EXPORT) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.exportToGrid)
                            } else if (lineType == TYPE_GRID_IMPORT) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.importFromGrid)
                            } else if (lineType == TYPE_CHARGED) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.charged)
                            } else if (lineType == TYPE_DISCHARGED) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.discharge)
                            } else if (lineType == TYPE_SOC) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.soc)
                            } else if (lineType == TYPE_NC_LOAD) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.nonCriticalLoad)
                            } else if (lineType == TYPE_PV_INV) {
                                StringUtil.getChartDataValue(energyDiagramVoBean.powerGridInverter)
                            } else {
                                StringUtil.getChartDataValue(energyDiagramVoBean.dg)
                            }
                            //y 轴值最大值
                            if (value > dataMaxValue && lineType != TYPE_SOC) {
                                dataMaxValue = value
                            }
                            //最小值
                            if (value < dataMinValue && lineType != TYPE_SOC) {
                                dataMinValue = value
                            }
                            val isNullOrEmpty = if (lineType == TYPE_SOLAR) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.solar)
                            } else if (lineType == TYPE_LOAD) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.load)
                            } else if (lineType == TYPE_GRID_EXPORT) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.exportToGrid)
                            } else if (lineType == TYPE_GRID_IMPORT) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.importFromGrid)
                            } else if (lineType == TYPE_CHARGED) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.charged)
                            } else if (lineType == TYPE_DISCHARGED) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.discharge)
                            } else if (lineType == TYPE_SOC) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.soc)
                            } else if (lineType == TYPE_NC_LOAD) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.nonCriticalLoad)
                            } else if (lineType == TYPE_PV_INV) {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.powerGridInverter)
                            } else {
                                StringUtil.isChartDataNullOrEmpty(energyDiagramVoBean.dg)
                            }
                            // x is the index in chartListData, not a count of accepted points, so
                            // a skipped bean leaves a gap in x.
                            yVals.add(Entry(index.toFloat(), value))
                        }
                    }
                }
                //循环线上每个点跟左右两边两个点比较y 值，判断是否需要绘制点实心圆
                yVals.forEachIndexed { index, entry ->
                    entry.needDrawPoint = true
                    val pre =
                        if ((index - 1 < 0) || ((index - 1) >= yVals.size)) null else yVals[index - 1]  //前一个点
                    val next =
                        if ((index + 1 < 0) || ((index + 1) >= yVals.size)) null else yVals[index + 1] //后一个点

                    // A point at or above zero gets no circle when a neighbour is positive,
                    // because the line segment already shows it. Isolated points and negative
                    // points keep their circle.
                    if (entry.y >= 0) {
                        if ((pre != null && pre.y > 0) || (next != null && next.y > 0)
                            || (index == 0 && (next?.y ?: -9999f) > 0)
                            || (index == yVals.size - 1 && (pre?.y
                                ?: -9999f) > 0) //最后一个点，同时前一个点有值
                        ) {
                            entry.needDrawPoint = false
                        }
                    }
                }
                val set = LineDataSet(yVals, lineType)
                val colorRes = dataColorTypeMap[lineType]!!
                val fillDrawable = dataLineFadeTypeMap[lineType]!!
                val lineDataSet = setLineDataParams(
                    set,
                    colorRes,
                    fillDrawable,
                    chartListData.size,
                    lineType,
                    needFade = needFade
                )
                linedDataSets.add(lineDataSet)
                xAxisPointCount1 = 0
            }

            val xAxis = getBinding()?.lineChart?.xAxis
            // Shows at most 7 labels. Even spacing is forced only when there is more than one
            // point.
            xAxis?.setLabelCount(
                if (chartListData.size < 7) chartListData.size else 7,
                chartListData.size != 1
            )
            getBinding()?.lineChart?.setMarker(popMarkerView)
        } else {
            //如果没有数据显示空数据走势
            xAxisShowTimeList.add("09:00")
            xAxisShowTimeList.add("09:30")
            xAxisShowTimeList.add("10:00")
            val xAxis = getBinding()?.lineChart?.xAxis
            xAxis?.setLabelCount(3)
            val yVals = ArrayList<Entry>()
            yVals.add(Entry(0f, 0f))
            yVals.add(Entry(1f, 0f))
            yVals.add(Entry(2f, 0f))
            val set = LineDataSet(yVals, "")
            set.setDrawCircles(false)
            set.setDrawValues(false)
            set.highLightColor = resources.getColor(R.color.transparent)
            set.color = resources.getColor(R.color.transparent)
            set.valueTextSize = 0f
            linedDataSets.add(set)
            val xAxis1 = getBinding()?.lineChart?.xAxis
            xAxis1?.setLabelCount(3, true)
            // Removes the marker so no popup appears over the placeholder points.
            getBinding()?.lineChart?.setMarker(null)
        }

        val xAxisValueFormatter =
            IAxisValueFormatter { value, axis ->
                if (value < 0) {
                    // Negative x values are labelled with the first time.
                    xAxisShowTimeList[0]
                } else if (value >= 0 && value < xAxisShowTimeList.size)
                    xAxisShowTimeList[value.toInt()]
                else ""
            }
        getBinding()?.lineChart?.xAxis?.valueFormatter = xAxisValueFormatter
        val lineData = LineData(linedDataSets)
        lineData.setNeedBreakPoint(true)
        data.setData(lineData)

        val yMaxValue = getYMaxValue(dataMaxValue)

        getBinding()?.lineChart?.axisLeft?.axisMaximum = yMaxValue

        val leftAxis = getBinding()?.lineChart?.axisLeft
        val rightAxis = getBinding()?.lineChart?.axisRight
        // With negatives there are two layouts. If the negative range is larger, both axes are
        // made symmetric. Otherwise, whole steps of the positive scale are added below zero.
        if (dataMinValue < 0) {
            //有负数
            val absMinValue = dataMinValue.absoluteValue
            //负限值计算
            val yMinValueAbs = getYMaxValue(absMinValue)
            // The right axis keeps ±100 so the SOC line stays aligned with the symmetric left
            // axis.
            if (yMinValueAbs > yMaxValue) {
                leftAxis?.setLabelCount(9, true)
                leftAxis?.axisMaximum = yMinValueAbs
                leftAxis?.axisMinimum = -yMinValueAbs
                rightAxis?.setLabelCount(9, true)
                rightAxis?.axisMaximum = 100f
                rightAxis?.axisMinimum = -100f
            } else {
                // Worked example: yMaxValue 8 gives step 2. A minimum of -3.5 gives i = -1,
                // because toInt truncates toward zero. needShowStep is then 2, the minimum is -4,
                // and there are 7 labels: the 5 for 0..8 plus 2 below zero.
                val step = yMaxValue / 4
                val i = (dataMinValue / step).toInt()
                val absI = i.absoluteValue
                val needShowStep = absI + 1
                leftAxis?.setLabelCount(needShowStep + 5, true)
                leftAxis?.axisMinimum = -needShowStep * step
                rightAxis?.setLabelCount(needShowStep + 5, true)
                // 25 is 100 / 4, one right-axis step per left-axis step, so the grid lines of both
                // axes coincide.
                rightAxis?.axisMinimum = -needShowStep * 25f
            }
        } else {
            leftAxis?.setLabelCount(5, true)
            leftAxis?.axisMinimum = 0f
            rightAxis?.setLabelCount(5, true)
            rightAxis?.axisMinimum = 0f
        }
        getBinding()?.lineChart?.animateX(500)
        //重置高亮
        getBinding()?.lineChart?.highlightValue(null)
        getBinding()?.lineChart?.data = data
        getBinding()?.lineChart?.invalidate()

    }

    /**
     * bar chart data info
     */
    private fun generateBarData(
        chartListData: ArrayList<EnergyDiagramVoBean>?,
        finalBarTypeList: ArrayList<String>,
        isStaticDataLarge: Boolean = false
    ): ArrayList<IBarDataSet> {
        val barDataSets: ArrayList<IBarDataSet> = ArrayList()//存放所有柱状图数据集
        // Starting at 1.2 sets a floor for the left axis maximum. A null list yields no entries
        // and an axis of 0 to getYMaxValue(1.2).
        var maxYValue = 1.2f
        var minYValue = 0f
        for (barType in finalBarTypeList) {
            // SOC is not drawn as a bar.
            if (barType == TYPE_SOC) {
                continue
            }
            val yVals = ArrayList<BarEntry>()
            chartListData?.forEachIndexed { index, energyDiagramVoBean ->
                val value =
                    getValueByType(energyDiagramVoBean, barType, isStaticDataLarge)
                if (value > maxYValue) {
                    maxYValue = value
                }
                if (value < minYValue) {
                    minYValue = value
                }
                yVals.add(BarEntry(index.toFloat(), value))
            }
            val set = BarDataSet(yVals, barType)
            val color = dataColorTypeMap[barType]
            set.setColor(color!!)
            set.setDrawValues(false)
            set.highLightColor = ThemeUtil.getBarLineHightColor(requireContext())
            barDataSets.add(set)
        }
        val yMaxValue = getYMaxValue(maxYValue)
        getBinding()?.barChart?.axisLeft?.axisMaximum = yMaxValue
        // Same axis layout as the line chart, but only the left axis is set here.
        val tempMinYValue = minYValue
        if (tempMinYValue < 0) {
            val absMinValue = tempMinYValue.absoluteValue
            val yMinValue = getYMaxValue(absMinValue)
            // The negative range is larger, so the axis becomes symmetric with 9 labels.
            if (yMinValue > yMaxValue) {
                getBinding()?.barChart?.axisLeft?.setLabelCount(9, true)
                getBinding()?.barChart?.axisLeft?.axisMaximum = yMinValue
                getBinding()?.barChart?.axisLeft?.axisMinimum = -yMinValue
            } else {
                // Whole steps of a quarter of the maximum are added below zero; the label count
                // grows by the same number.
                val step = yMaxValue / 4
                val i = (minYValue / step).toInt()
                val absI = i.absoluteValue
                val needShowStep = absI + 1
                getBinding()?.barChart?.axisLeft?.setLabelCount(needShowStep + 5, true)
                getBinding()?.barChart?.axisLeft?.axisMinimum = -needShowStep * step
            }
        } else {
            getBinding()?.barChart?.axisLeft?.setLabelCount(5, true)
            getBinding()?.barChart?.axisLeft?.axisMinimum = 0f
        }
        return barDataSets
    }

}
