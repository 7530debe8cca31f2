package com.jaldatia.enerview.fragment

import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.view.PopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Calendar

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(),
    View.OnClickListener {

    private var lineDataList: ArrayList<String>? = null
    private var popMarkerView: PopMarkerView? = null
    private var currentDateType = TYPE_DAY


    /**
     * 图表数据
     */
    private fun initChartData(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        if (lineDataList != null) {
            for (s in lineDataList!!) {
                LogUtil.e("line的值", s)
            }
        }
        if (currentDateType == TYPE_DAY) {
            renderLineChartData(chartListData)
        } else {
            // Clear any fixed axis range left by an earlier render.
            binding?.barChart?.xAxis?.resetAxisMinimum()
            binding?.barChart?.xAxis?.resetAxisMaximum()
            //组个数
            val lineSize = if (lineDataList!!.contains(TYPE_SOC)) {
                lineDataList!!.size - 1
            } else {
                lineDataList!!.size
            }
            val formatterValues = ArrayList<String>()
            //获取当前柱状图计量单位
            val isStaticDataLarge = CommonUtil.isStaticDataLarge(chartListData)
            // The same flag scales the bar values, so the unit label matches them.
            setChartUnit(isStaticDataLarge)
            val barData = when (currentDateType) {
                TYPE_MONTH -> {
                    BarData(generateBarData(chartListData, lineDataList!!, isStaticDataLarge))
                }
                TYPE_YEAR -> {
                    BarData(generateBarData(chartListData, lineDataList!!, isStaticDataLarge))
                }
                TYPE_TOTAL -> {
                    chartListData?.forEach { chartData ->
                        if (!TextUtils.isEmpty(chartData.dateTime)) {
                            formatterValues.add(chartData.dateTime)
                        }
                    }
                    // With no dated entries, the current year becomes the only label and a
                    // zero-valued bean keeps one group on the chart. The bean is only added when
                    // chartListData is non-null.
                    if (formatterValues.size == 0) {
                        formatterValues.add(calendar.get(Calendar.YEAR).toString())
                        chartListData?.add(
                            EnergyDiagramVoBean(
                                calendar.get(Calendar.YEAR).toString(),
                                "0.0", "0.0", "0.0",
                                "0.0", "0.0", "0.0", "0.0",
                                "", "", ""
                            )
                        )
                    }
                    val xAxis: XAxis? = binding?.barChart?.xAxis
                    xAxis!!.labelCount = formatterValues.size
                    xAxis.valueFormatter =
                        IAxisValueFormatter { value, axis ->
                            var index: Int = value.toInt()
                            // Clamp the axis value to the label range, e.g. with 3 labels, 5.0
                            // gives index 2 and -1.0 gives 0. The list is never empty here.
                            if (index < 0) {
                                index = 0;
                            } else if (index > formatterValues.size - 1) {
                                index = formatterValues.size - 1
                            }
                            formatterValues[index].toString()
                        }
                    BarData(generateBarData(chartListData, lineDataList!!, isStaticDataLarge))
                }
                else -> {
                    null
                }
            } ?: return
            // Only totals with fewer than 11 labels use the label-count width; totals with 11 or
            // more share the month/year sizing.
            if (currentDateType == TYPE_TOTAL && formatterValues.size < 11) {
                dealTotalBarWidth(lineSize, barData, formatterValues.size)
            } else {
                dealMonthOrYearBarWidth(lineSize, barData)
            }

            barData.isHighlightEnabled = true
            // An empty list disables zoom and touch; otherwise only X zooming is allowed.
            if (chartListData?.isEmpty() == true || chartListData?.size == 0) {
                binding?.barChart?.isScaleEnabled = false
                binding?.barChart?.isTouchEnabled = false
            } else {
                binding?.barChart?.isScaleEnabled = true
                binding?.barChart?.isTouchEnabled = true
                binding?.barChart?.isScaleYEnabled = false
            }
            //展示动画
            binding?.barChart?.animateY(500)
            //隐藏markerView
            binding?.barChart?.highlightValue(null)
            //设置柱状图数据
            binding?.barChart?.data = barData
            binding?.barChart?.invalidate()
        }
        if (popMarkerView != null) {
            popMarkerView!!.setDataLists(lineDataList, chartListData, currentDateType)
        }
    }

    /**
     * 设置图表单位
     */
    private fun setChartUnit(isStaticDataLarge: Boolean) {
        binding?.txtUnit?.text =
            if (isStaticDataLarge) resources.getString(R.string.mkwh) else resources.getString(R.string.kwh)
    }

}
