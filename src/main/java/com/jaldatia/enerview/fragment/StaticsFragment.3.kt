package com.jaldatia.enerview.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.StaticRecycleItemBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.StaticRecycleListAdapter
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.StaticBarChartRender
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.PopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class StaticsFragment :
    BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {

    private var dataColorTypeMap: HashMap<String, Int> = HashMap()
    private var dataLineFadeTypeMap: HashMap<String, Drawable?> = HashMap()
    private var currentDateType: String = TYPE_DAY
    private var dayOfMonthCount: Int = 0
    private var mAdapter: StaticRecycleListAdapter? = null
    private var scrollPosition: Int = 0
    private var popMarkerView: PopMarkerView? = null

    private var isShowNcLoad = false
    private var isShowPvInc = false

    /**
     * requireContext throws if the fragment is not attached, so call this only after attach. The
     * keys must be the same TYPE_* strings used for the list items, or their lookups return null.
     */
    private fun initColor() {
        dataColorTypeMap[TYPE_SOLAR] = resources.getColor(R.color.color_EC6025)
        dataColorTypeMap[TYPE_LOAD] = resources.getColor(R.color.color_FFB82E)
        dataColorTypeMap[TYPE_DG] = resources.getColor(R.color.color_A795FF)
        dataColorTypeMap[TYPE_SOC] = resources.getColor(R.color.color_8C9198)
        dataColorTypeMap[TYPE_GRID_EXPORT] = resources.getColor(R.color.color_345FCF)
        dataColorTypeMap[TYPE_GRID_IMPORT] = resources.getColor(R.color.color_76C5EB)
        dataColorTypeMap[TYPE_CHARGED] = resources.getColor(R.color.color_17AD6D)
        dataColorTypeMap[TYPE_DISCHARGED] = resources.getColor(R.color.color_98D2AC)
        dataColorTypeMap[TYPE_NC_LOAD] = resources.getColor(R.color.color_E71AFF)
        dataColorTypeMap[TYPE_PV_INV] = resources.getColor(R.color.color_00CAC7)

        dataLineFadeTypeMap[TYPE_SOLAR] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_solar)
        dataLineFadeTypeMap[TYPE_LOAD] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_load)
        dataLineFadeTypeMap[TYPE_GRID_EXPORT] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_grid_export)
        dataLineFadeTypeMap[TYPE_GRID_IMPORT] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_grid_import)
        dataLineFadeTypeMap[TYPE_CHARGED] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_charged)
        dataLineFadeTypeMap[TYPE_DISCHARGED] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_discharged)
        dataLineFadeTypeMap[TYPE_DG] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_dg)
        dataLineFadeTypeMap[TYPE_SOC] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_dg)
        dataLineFadeTypeMap[TYPE_NC_LOAD] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_nc_load)
        dataLineFadeTypeMap[TYPE_PV_INV] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_pv_inv)
    }

    /**
     * Each call builds a new adapter and replaces the old one, so no list data carries over
     * between loads.
     */
    private fun initRecycleView(energyDiagramBean: EnergyDiagramBean) {
        mAdapter = StaticRecycleListAdapter(requireContext())

        // Item order here is display order: seven fixed rows first, then the optional non-critical
        // load and PV inverter rows.
        val listData = arrayListOf<StaticRecycleItemBean>()
        listData.add(
            StaticRecycleItemBean(
                TYPE_SOLAR,
                StringUtil.getInvalidValue(energyDiagramBean.solar, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_LOAD,
                StringUtil.getInvalidValue(energyDiagramBean.load, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_CHARGED,
                StringUtil.getInvalidValue(energyDiagramBean.charged, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_DISCHARGED,
                StringUtil.getInvalidValue(energyDiagramBean.discharge, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_GRID_IMPORT,
                StringUtil.getInvalidValue(energyDiagramBean.importFromGrid, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_GRID_EXPORT,
                StringUtil.getInvalidValue(energyDiagramBean.exportToGrid, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        listData.add(
            StaticRecycleItemBean(
                TYPE_DG,
                StringUtil.getInvalidValue(energyDiagramBean.dg, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
            )
        )

        // isShowNcLoad and isShowPvInc start false, so these rows are left out until the flags are
        // set before this call.
        if (isShowNcLoad) {
            listData.add(
                StaticRecycleItemBean(
                    TYPE_NC_LOAD,
                    StringUtil.getInvalidValue(energyDiagramBean.nonCriticalLoad, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
                )
            )
        }

        if (isShowPvInc) {
            listData.add(
                StaticRecycleItemBean(
                    TYPE_PV_INV,
                    StringUtil.getInvalidValue(energyDiagramBean.powerGridInverter, resources.getString(R.string.kwh), true, true, resources.getString(R.string.mkwh), resources.getString(R.string.gkwh))
                )
            )
        }
        mAdapter?.setDataList(listData)

        // The position is reset before the new adapter is attached and scrolling restarts, so it
        // never points into the previous list.
        scrollPosition = 0
        binding?.recycleView?.adapter = mAdapter
        startRectScroll()
    }

    private fun initCharBaseParams() {
        initChartLineParams()
        initChartBarParams()
    }

    private fun initChartLineParams() {
        binding?.lineChart?.description?.isEnabled = false
        binding?.lineChart?.setBackgroundColor(Color.WHITE)
        binding?.lineChart?.setDrawBarShadow(false)
        binding?.lineChart?.isHighlightFullBarEnabled = false
        binding?.lineChart?.isDragEnabled = true
        binding?.lineChart?.setScaleEnabled(true)
        binding?.lineChart?.isDoubleTapToZoomEnabled = false
        binding?.lineChart?.setPinchZoom(false)
        binding?.lineChart?.isTouchEnabled = true
        binding?.lineChart?.viewPortHandler?.setMaximumScaleX(45F)
        // This theme-based colour replaces the white background set above, because the later call
        // wins.
        binding?.lineChart?.setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))


        binding?.lineChart?.axisRight?.isEnabled = true
        binding?.lineChart?.isScaleYEnabled = false
        // The !! throws if binding or the chart is null, so this must only run while the view
        // binding exists.
        val xAxis = binding?.lineChart?.xAxis!!
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setDrawGridLines(false)
        xAxis?.yOffset = 10f
        // Line chart x labels are spaced at least 5 units apart.
        xAxis?.granularity = 5f
        xAxis?.textColor = resources.getColor(R.color.color_8C9198)
        xAxis?.axisLineColor = resources.getColor(R.color.transparent)

        val axisLeft = binding?.lineChart?.axisLeft!!
        axisLeft?.setDrawGridLines(true)
        axisLeft?.setGridLineWidth(0.5f)
        // Forced label count on a fixed 0–100 range gives labels at 0, 25, 50, 75 and 100.
        axisLeft?.setLabelCount(5, true)
        axisLeft?.gridColor = if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E) else resources.getColor(R.color.color_E6E8EA)
        axisLeft?.textColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.axisLineColor = resources.getColor(R.color.transparent)
        axisLeft?.setDrawNegativeValueToPositive(true)
        axisLeft?.setDrawZeroLine(true)
        axisLeft?.zeroLineColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.zeroLineWidth = 0.5f

        axisLeft?.axisMinimum = 0f
        axisLeft?.axisMaximum = 100f


        val axisRight = binding?.lineChart?.axisRight!!
        axisRight?.setDrawGridLines(false)
        axisRight?.setLabelCount(5, true)
        axisRight?.textColor = resources.getColor(R.color.color_8C9198)
        axisRight?.axisLineColor = resources.getColor(R.color.transparent)
        axisRight?.setDrawZeroLine(false)

        axisRight?.axisMinimum = 0f
        axisRight?.axisMaximum = 100f
    }

    private fun initChartBarParams() {
        binding?.barChart?.description?.isEnabled = false
        binding?.barChart?.let {
            // The custom renderer is built from this chart's own animator and viewport handler, so
            // it draws with the same animation and scaling as the default renderer it replaces.
            it.renderer = StaticBarChartRender(it, it.animator, it.viewPortHandler)
        }
        binding?.barChart?.setBackgroundColor(Color.WHITE)
        binding?.barChart?.setDrawGridBackground(false)
        binding?.barChart?.setDrawBarShadow(false)
        binding?.barChart?.isHighlightFullBarEnabled = false
        binding?.barChart?.isDragEnabled = true
        binding?.barChart?.isDoubleTapToZoomEnabled = false
        binding?.barChart?.setPinchZoom(false)
        // With touch disabled the bar chart takes no gestures, so the drag and zoom settings above
        // have no effect. The marker can only appear through a highlight set in code.
        binding?.barChart?.isTouchEnabled = false
        binding?.barChart?.setScaleEnabled(false)
        binding?.barChart?.viewPortHandler?.setMaximumScaleX(20F)
        binding?.barChart?.setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))

        val axisRight = binding?.barChart?.axisRight
        axisRight?.isEnabled = false
        binding?.barChart?.isScaleYEnabled = false

        val xAxis = binding?.barChart?.xAxis!!
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setDrawGridLines(false)
        xAxis?.yOffset = 10f
        xAxis?.granularity = 1f
        // The bar x-axis starts at 0 to match the 0-based indices used by the month and year
        // formatters.
        xAxis?.axisMinimum = 0f
        xAxis?.textColor = resources.getColor(R.color.color_8C9198)
        xAxis?.axisLineColor = resources.getColor(R.color.transparent)
        // A null formatter makes the axis fall back to the library's default numeric formatter,
        // which undoes any month or year formatter set earlier.
        xAxis?.valueFormatter = null

        val axisLeft = binding?.barChart?.axisLeft!!
        axisLeft?.setDrawGridLines(true)
        axisLeft?.setGridLineWidth(0.5f)
        axisLeft?.gridColor = if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E) else resources.getColor(R.color.color_E6E8EA)
        axisLeft?.textColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.axisLineColor = resources.getColor(R.color.transparent)
        axisLeft?.setDrawNegativeValueToPositive(true)
        axisLeft?.setDrawZeroLine(true)
        // Forced label count on the fixed −100 to 100 range gives labels at −100, −50, 0, 50 and
        // 100, so the zero line sits in the middle.
        axisLeft?.setLabelCount(5, true)
        axisLeft?.zeroLineColor = resources.getColor(R.color.color_8C9198)

        axisLeft?.axisMinimum = -100f
        axisLeft?.axisMaximum = 100f

        axisLeft?.setLabelXOffset(-10F)
    }

    private fun setChartLineWhenChangeTab() {
        // A new marker is created on every tab change and replaces the field, so popMarkerView
        // always belongs to whichever chart was set up last.
        popMarkerView = PopMarkerView(requireContext(), R.layout.pop_mark_view)
        // The marker needs its chart so it can position itself inside that chart's bounds.
        popMarkerView?.setChartView(binding?.lineChart)
        binding?.lineChart?.marker = popMarkerView
    }

    private fun setChartBarWhenChangeTab() {
        val barChart = binding?.barChart
        popMarkerView = PopMarkerView(requireContext(), R.layout.pop_mark_view)
        popMarkerView?.setChartView(barChart)

        barChart?.marker = popMarkerView

        // 设置新的 X 轴标签
        val xAxis = binding?.barChart?.xAxis!!
        // For any date type other than month or year, the label count and formatter already on the
        // axis are left unchanged.
        if (currentDateType == TYPE_MONTH) {
            // The label count is half the days, rounded up. For example, 31 days gives 32 / 2 = 16
            // labels and 30 days gives 15. If dayOfMonthCount is still 0, the count is 0.
            val labelCount = if (dayOfMonthCount % 2 != 0) dayOfMonthCount + 1 else dayOfMonthCount
            xAxis?.setLabelCount(labelCount / 2)

            xAxis?.valueFormatter =
                IAxisValueFormatter { value, axis ->
                    val col = (value.toInt() + 1)
                    if (col > dayOfMonthCount) dayOfMonthCount.toString() else col.toString()
                }
        } else if (currentDateType == TYPE_YEAR) {
            xAxis?.setLabelCount(12)
            xAxis?.valueFormatter =
                IAxisValueFormatter { value, axis ->
                    when (value) {
                        0f -> {
                            "01"
                        }

                        1f -> {
                            "02"
                        }

                        2f -> {
                            "03"
                        }

                        3f -> {
                            "04"
                        }

                        4f -> {
                            "05"
                        }

                        5f -> {
                            "06"
                        }

                        6f -> {
                            "07"
                        }

                        7f -> {
                            "08"
                        }

                        8f -> {
                            "09"
                        }

                        9f -> {
                            "10"
                        }

                        10f -> {
                            "11"
                        }

                        11f -> 12.toString()
                        else -> {
                            ""
                        }
                    }
                }
        }

    }

    /**
     * TYPE_* strings are used both as map keys and as item types, so renaming one means changing
     * every place that uses it.
     */
    companion object {
        private const val TYPE_MONTH = "TYPE_MONTH"
        private const val TYPE_YEAR = "TYPE_YEAR"
        private const val TYPE_SOLAR = "TYPE_SOLAR"
        private const val TYPE_LOAD = "TYPE_LOAD"
        private const val TYPE_GRID_IMPORT = "TYPE_GRID_IMPORT"
        private const val TYPE_GRID_EXPORT = "TYPE_GRID_EXPORT"
        private const val TYPE_CHARGED = "TYPE_CHARGED"
        private const val TYPE_DISCHARGED = "TYPE_DISCHARGED"
        private const val TYPE_DG = "TYPE_DG"
        private const val TYPE_SOC = "TYPE_SOC"
        private const val TYPE_NC_LOAD = "ncLoad"
        private const val TYPE_PV_INV = "pvInv"
    }
}
