package com.jaldatia.enerview.fragment

import android.view.View
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.data.BarData

class StaticsFragment :
    BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(),
    View.OnClickListener {

    // Sets the bar width, grouping and axis limits of the bar chart for a given group count.
    private fun dealMonthOrYearBarWidth(groupMaxSize: Int, barTopData: BarData) {
        // Only counts 1 to 10 are handled; any other groupMaxSize leaves the bar width, grouping
        // and axis limits unchanged.
        when (groupMaxSize) {
            // A single data set is drawn as plain bars without groupBars(), so the labels stay
            // uncentred on each x value.
            1 -> {
                barTopData.barWidth = 0.65f
                binding?.barChart?.xAxis?.setCenterAxisLabels(false)
                binding?.barChart?.xAxis?.axisMinimum = 0f
                binding?.barChart?.xAxis?.resetAxisMinimum()
                binding?.barChart?.xAxis?.resetAxisMaximum()
            }
            2 -> {
                // The minimum matches the fromX of 0 passed to groupBars(), so the first group
                // starts at the axis origin.
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.35f//0.35+0.01 0.35+0.01+0.35=0.71+0.29=1
                // groupBars() lays the bars out using the current barWidth, so the width has to be
                // set first; every branch keeps each group exactly 1 x-unit wide, so group i
                // starts at i.
                barTopData.groupBars(0f, 0.28f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.35+0.01)*2+0.28=1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                // With groups spanning whole units, centred labels sit under the middle of each
                // group instead of at its left edge.
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            3 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.25f
                barTopData.groupBars(0f, 0.22f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.25+0.01)*3+0.22=1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            4 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.2f
                barTopData.groupBars(0f, 0.16f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.2+0.01)*4+0.16=1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            5 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.16f
                barTopData.groupBars(0f, 0.15f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.16 + 0.01) * 5 + 0.15 = 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            6 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.13f
                barTopData.groupBars(0f, 0.16f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.13 + 0.01) * 6 + 0.16= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            7 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.11f
                barTopData.groupBars(0f, 0.16f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.11 + 0.01) * 7 + 0.16= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            8 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.095f
                barTopData.groupBars(0f, 0.16f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.095 + 0.01) * 8 + 0.16= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            9 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.085f
                // The 0.145 group space is tuned so nine bars still total 1: 0.095 × 9 + 0.145 =
                // 1.
                barTopData.groupBars(0f, 0.145f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.085 + 0.01) * 9 + 0.145= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            10 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.08f
                // Ten bars leave only 0.1 for the gap between groups: 0.09 × 10 + 0.1 = 1.
                barTopData.groupBars(0f, 0.1f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.08 + 0.01) * 10 + 0.1= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }

        }
    }

}
