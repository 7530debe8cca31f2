package com.jaldatia.enerview.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import java.util.Date

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(),
    View.OnClickListener {

    /**
     * These must be assigned before getValueByType, checkIsNegative or setLineDataParams reads
     * them. Reading one first throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var TYPE_SOLAR: String
        private lateinit var TYPE_LOAD: String
        private lateinit var TYPE_GRID_EXPORT: String
        private lateinit var TYPE_GRID_IMPORT: String
        private lateinit var TYPE_CHARGED: String
        private lateinit var TYPE_DISCHARGED: String
        private lateinit var TYPE_DG: String
        private lateinit var TYPE_SOC: String
        private lateinit var TYPE_NC_LOAD: String
        private lateinit var TYPE_PV_INV: String
    }

    /**
     * Sets bar width and x-axis range from the number of bars per x position (1 to 10). Any other
     * groupMaxSize leaves the bar width and axis unchanged.
     */
    private fun dealTotalBarWidth(
        groupMaxSize: Int,
        barTopData: BarData,
        totalFormatterValueSize: Int
    ) {
        if (groupMaxSize == 1) {
            // Base width is (n - 1) × 0.025 up to 4 values, then (n - 1) × (0.02 - (n - 4) ×
            // 0.002). Example: n = 6 gives 5 × 0.016 = 0.08, and adding 0.05 gives 0.13. A single
            // value gives 0 before the addition.
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.05f
            // One bar per x needs no grouping, so labels stay on the bar positions.
            binding?.barChart?.xAxis?.setCenterAxisLabels(false)
            binding?.barChart?.xAxis?.axisMinimum = 0f
            // Resetting the minimum and maximum lets the chart take its limits from the data
            // again, which undoes the 0f set just above.
            binding?.barChart?.xAxis?.resetAxisMinimum()
            binding?.barChart?.xAxis?.resetAxisMaximum()
        } else if (groupMaxSize == 2) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.05f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 2
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            // groupBars(fromX, groupSpace, barSpace) makes each group count × (barWidth +
            // barSpace) + groupSpace wide. Passing 1 - groupWidth as groupSpace with barSpace 0.01
            // makes every group exactly 1 x unit wide, so groups stay on whole x steps. Example: 2
            // groups, barWidth 0.13: groupWidth = 0.26 + 0.01 + 0.01 = 0.28, groupSpace 0.72, and
            // 2 × 0.14 + 0.72 = 1.0.
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            // Grouping starts at x = 0 and moves each group one unit to the right, so the extra
            // unit keeps the last group inside the axis.
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            // Labels are centered under each group instead of sitting on the group's left edge.
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 3) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.05f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 3
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 4) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.05f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 4
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 5) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            // The added width shrinks as the group count grows (0.05 down to 0.032), so more bars
            // still fit inside the 1-unit group.
            barTopData.barWidth += 0.045f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 5
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 6) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.042f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 6
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 7) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.04f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 7
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 8) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.038f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 8
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 9) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.035f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 9
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        } else if (groupMaxSize == 10) {
            binding?.barChart?.xAxis?.axisMinimum = 0f
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.032f
            val groupSpace = 0.01f
            val barSpace = 0.01f
            // 建议按照分组个数设置即可
            val groupCount = 10
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
            binding?.barChart?.xAxis?.setCenterAxisLabels(true)
        }

    }

    private fun getValueByType(
        bean: EnergyDiagramVoBean,
        type: String,
        isStaticDataLarge: Boolean = false
    ): Float {
        // Branches compare string values in order. If two type constants hold the same text, the
        // first matching branch wins.
        return when (type) {
            TYPE_SOLAR -> {
                StringUtil.getChartDataValue(bean.solar, isStaticDataLarge)
            }

            TYPE_LOAD -> {
                StringUtil.getChartDataValue(bean.load, isStaticDataLarge)
            }

            TYPE_GRID_EXPORT -> {
                StringUtil.getChartDataValue(bean.exportToGrid, isStaticDataLarge)
            }

            TYPE_GRID_IMPORT -> {
                StringUtil.getChartDataValue(bean.importFromGrid, isStaticDataLarge)
            }

            TYPE_CHARGED -> {
                StringUtil.getChartDataValue(bean.charged, isStaticDataLarge)
            }

            TYPE_DISCHARGED -> {
                StringUtil.getChartDataValue(bean.discharge, isStaticDataLarge)

            }

            TYPE_DG -> {
                StringUtil.getChartDataValue(bean.dg, isStaticDataLarge)
            }

            TYPE_NC_LOAD -> {
                StringUtil.getChartDataValue(bean.nonCriticalLoad, isStaticDataLarge)
            }

            TYPE_PV_INV -> {
                StringUtil.getChartDataValue(bean.powerGridInverter, isStaticDataLarge)
            }

            else -> {
                // Unknown types yield 0, and so does TYPE_SOC, which has no branch here.
                0f
            }
        }
    }

    private fun checkIsNegative(type: String): Boolean {
        // True only for the solar, load, grid import and grid export types.
        return type == TYPE_SOLAR || type == TYPE_LOAD || type == TYPE_GRID_IMPORT || type == TYPE_GRID_EXPORT
    }

    //增加色块样式---需单独处理
    private fun setLineDataParams(
        set: LineDataSet,
        color: Int,
        fillDrawable: Drawable,
        linedDataSize: Int,
        lineType: String,
        needFade: Boolean = true
    ): LineDataSet {
        //设置一条LineDataSet的颜色，以及该线条的一些参数设置
        set.color = color //设置线条的颜色
        set.lineWidth = 1f
        set.mode = LineDataSet.Mode.LINEAR
        // A set with one point has no segment to draw, so a circle marks the point instead.
        if (linedDataSize == 1) {
            set.setCircleColor(color)//圆点颜色
            set.setCircleSize(2f)  //设置圆点的大小
            set.setDrawCircles(true) //绘制点
        } else {
            set.setDrawCircles(false)
        }
        set.setDrawValues(false) //隐藏数值(圆点上的数字)
        // Zero text size keeps labels hidden even if value drawing gets switched back on
        // elsewhere.
        set.valueTextSize = 0f
        // SOC is plotted against the right axis as a dashed line (10 on, 10 off). Every other type
        // uses the left axis.
        if (lineType == TYPE_SOC) {
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.enableDashedLine(10f, 10f, 0f) //开辟虚线
        } else {
            set.axisDependency = YAxis.AxisDependency.LEFT
        }
        set.setDrawHorizontalHighlightIndicator(false)
        // With needFade false, the line is drawn with no filled area under it.
        if (needFade) {
            // set the filled area
            set.setDrawFilled(true)
            // On SDK levels below 18, the fill is enabled but transparent, so no colored area
            // shows.
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set.fillDrawable = fillDrawable
            } else {
                set.fillColor = Color.TRANSPARENT
            }
        }
        return set
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh stays active. Load-more and auto load-more are turned off.
        binding?.refreshLayout?.setEnableAutoLoadMore(false)//是否启用列表惯性滑动到底部时自动加载更多
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        // The header's last-update time is set when the layout is set up, not after each refresh.
        binding?.classicHeader?.setLastUpdateTime(Date(System.currentTimeMillis()))
        // Each pull runs initData(false).
        binding?.refreshLayout?.setOnRefreshListener { initData(false) }//刷新
    }

}
