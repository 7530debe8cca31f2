/*
 * Shows one device's energy diagram full-screen. The day type uses a line chart, and the month,
 * year and total types use a grouped bar chart, with tabs, date stepping and one checkbox per
 * series. Start-up reads the intent extras, sets up colors, both charts, the click handlers and
 * the result observer; checking the initial tab then fires the first request. Each result arrives
 * in initObserver, which decides which optional series to offer, updates lineDataList and renders
 * through initChartData. lineDataList and serverLineChartData are the shared state: a checkbox
 * toggle edits the first and redraws from the second without a new request.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonCallBack
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityHorizontalChartBinding
import com.jaldatia.enerview.fragment.StaticsFragment
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StaticBarChartRender
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.PopMarkerView
import com.jaldatia.enerview.view.StaticEnergyPop
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

/**
 * Implements View.OnClickListener itself, so every view registered in initClick goes through
 * onClick. getViewBinding and createViewModel below give the base class its binding and view
 * model.
 */
class HorizontalChartActivity : BaseViewBindActivity<ActivityHorizontalChartBinding, StaticsViewModel>(),
    View.OnClickListener {

    /**
     * Loading dialog. showDialog creates it on first use and reuses it afterwards; the result
     * observer dismisses it.
     */
    var mDialog : Dialog? = null

    /**
     * Maps a series type to its line or bar color and is filled once in initColor. The renderers
     * look colors up with !!, so every type that can enter lineDataList must have an entry here.
     */
    var dataColorTypeMap : HashMap<String, Int> = HashMap()
    /**
     * Set from each result in dealShowNcLoadGridM: true when any exportToGrid or importFromGrid
     * value is nonzero in either direction.
     */
    var needShowGrid : Boolean = false
    /**
     * Starts from the needShowNcLoad extra and is replaced by each result: true only when some
     * nonCriticalLoad value is nonzero. It controls the NC-load checkbox and whether TYPE_NC_LOAD
     * stays in lineDataList.
     */
    var isShowNcLoad: Boolean = false
    /**
     * Starts from the needShowPvInv extra and is replaced by each result: true only when some
     * powerGridInverter value is nonzero. It drives checkPvInv and TYPE_PV_INV in lineDataList.
     */
    var isShowPvInv: Boolean = false

    /**
     * Maps a series type to the gradient drawable used as the fill under line-chart series; the
     * bar path does not read it.
     */
    var dataLineFadeTypeMap : HashMap<String, Drawable?> = HashMap()

    /**
     * Read once on first access and never refreshed. The default dates chosen by the tabs and the
     * forward limit in plusOne all use the moment of that first read as "today".
     */
    val calendar :Calendar by lazy { Calendar.getInstance() }

    /**
     * Holds one of the StaticsFragment TYPE_ values. TYPE_DAY selects the line chart and any other
     * value selects the bar chart. Set from the intent and then by each tab selection.
     */
    var currentDateType :String = StaticsFragment.TYPE_DAY
    /**
     * Series currently selected for display, in the order they were added. The checkbox listeners,
     * the observer (which may add or drop NC load and PV inv), both renderers and the marker all
     * share it.
     */
    var lineDataList: ArrayList<String> = arrayListOf()
    /**
     * Tap tooltip. It is rebuilt on each tab switch for whichever chart is active, and
     * initChartData hands it the current series list and rows at its end.
     */
    var popMarkerView: PopMarkerView? = null
    var leftAxis: YAxis? = null
    /**
     * True while initClick restores the initial check states and false afterwards. The false value
     * is also what lets onResume reload.
     */
    var isFirstChecked = true
    /**
     * Number of days in the month being shown, taken from TimeUtil.getDay; it caps the month-tab x
     * labels. Stays 30 until initView or setDayOfMonthCountByText sets it.
     */
    var dayOfMonthCount = 30
    /**
     * Date text passed in by the caller. setTimeText shows it once in place of today's date and
     * then clears it.
     */
    var currentDate = ""
    /**
     * When this serial is empty, requestEnergyDiagram reports an empty result through the view
     * model instead of asking for data.
     */
    var currentDeviceSn = ""
    var currentDeviceSnType = -1
    /**
     * Provides serverPostdeviceSnList for each request. It is null when the extra is missing.
     */
    var currentDevice : StationSnBean? = null

    var isFirstEnter = true

    //曲线图数据，将服务器数据先保存下来，再在绘制曲线图时取出来。
    var serverLineChartData : ArrayList<EnergyDiagramVoBean> = arrayListOf()

    /**
     * After initClick has run, isFirstChecked is false. From then on every resume requests the
     * diagram again, with the loading dialog, for the current tab and shown date.
     */
    override fun onResume() {
        super.onResume()
       if(!isFirstChecked){
            requestEnergyDiagram(true)
        }

        isFirstEnter = false
    }

    /**
     * The dialog is shown before the serial check, so it also appears when setEmptyResult is used
     * instead of a request. The date sent is the current txtCurrentTime text, so callers must
     * update that text before calling. On the total tab it is whatever text was last shown.
     */
    private fun requestEnergyDiagram(needShowDialog: Boolean = true){
        if (needShowDialog){
            showDialog()
        }

        if (TextUtils.isEmpty(currentDeviceSn)) {
            viewModel?.setEmptyResult()
            return
        }

        viewModel?.getEnergyDiagram(
           Common.station_id,
           currentDeviceSn,
           currentDateType,
           binding?.txtCurrentTime?.text?.toString() ?: "",
           currentDevice?.serverPostdeviceSnList)
    }

    /**
     * Extras are read first because initView and initClick depend on currentDateType and
     * lineDataList. In initClick, checking the initial tab sets up the marker and starts the first
     * request; initObserver, registered last, receives that result.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        // A missing date_type gives an empty string. That matches no tab, so initClick checks none
        // and starts no request, and initView falls through to the bar chart.
        currentDateType = intent.getStringExtra("date_type") ?: ""
        // The caller's series list becomes the working lineDataList; initClick checks the matching
        // checkboxes from it.
        lineDataList = intent.getStringArrayListExtra("line_type") ?: arrayListOf()
        currentDate = intent.getStringExtra("current_date") ?: ""
        currentDeviceSn = intent.getStringExtra("device_sn") ?: ""
        // A missing extra gives null through the nullable cast.
        currentDevice = intent.getSerializableExtra("current_device") as StationSnBean?
        currentDeviceSnType = intent.getIntExtra("device_sn_type", -1)

        // These are only starting values; the first result replaces both in dealShowNcLoadGridM.
        isShowNcLoad = intent.getBooleanExtra("needShowNcLoad", false)
        isShowPvInv = intent.getBooleanExtra("needShowPvInv", false)
        initColor()
        initView()
        initCharBaseParams()
        initClick()
        initObserver()
    }

    /**
     * Both maps are keyed by the same ten series types. The renderers read them with !!, so a type
     * missing here fails at draw time.
     */
    private fun initColor(){
        dataColorTypeMap[StaticsFragment.TYPE_SOLAR] = resources.getColor(R.color.color_EC6025)
        dataColorTypeMap[StaticsFragment.TYPE_LOAD] = resources.getColor(R.color.color_FFB82E)
        dataColorTypeMap[StaticsFragment.TYPE_GRID_EXPORT] = resources.getColor(R.color.color_345FCF)
        dataColorTypeMap[StaticsFragment.TYPE_GRID_IMPORT] = resources.getColor(R.color.color_76C5EB)
        dataColorTypeMap[StaticsFragment.TYPE_CHARGED] = resources.getColor(R.color.color_17AD6D)
        dataColorTypeMap[StaticsFragment.TYPE_DISCHARGED] = resources.getColor(R.color.color_98D2AC)
        dataColorTypeMap[StaticsFragment.TYPE_DG] = resources.getColor(R.color.color_A795FF)
        dataColorTypeMap[StaticsFragment.TYPE_SOC] = resources.getColor(R.color.color_8C9198)
        dataColorTypeMap[StaticsFragment.TYPE_NC_LOAD] = resources.getColor(R.color.color_E71AFF)
        dataColorTypeMap[StaticsFragment.TYPE_PV_INV] = resources.getColor(R.color.color_00CAC7)


        dataLineFadeTypeMap[StaticsFragment.TYPE_SOLAR] = ContextCompat.getDrawable(this, R.drawable.chart_fade_solar)
        dataLineFadeTypeMap[StaticsFragment.TYPE_LOAD] = ContextCompat.getDrawable(this, R.drawable.chart_fade_load)
        dataLineFadeTypeMap[StaticsFragment.TYPE_GRID_EXPORT] = ContextCompat.getDrawable(this, R.drawable.chart_fade_grid_export)
        dataLineFadeTypeMap[StaticsFragment.TYPE_GRID_IMPORT] = ContextCompat.getDrawable(this, R.drawable.chart_fade_grid_import)
        dataLineFadeTypeMap[StaticsFragment.TYPE_CHARGED] = ContextCompat.getDrawable(this, R.drawable.chart_fade_charged)
        dataLineFadeTypeMap[StaticsFragment.TYPE_DISCHARGED] = ContextCompat.getDrawable(this, R.drawable.chart_fade_discharged)
        dataLineFadeTypeMap[StaticsFragment.TYPE_DG] = ContextCompat.getDrawable(this, R.drawable.chart_fade_dg)
        dataLineFadeTypeMap[StaticsFragment.TYPE_SOC] = ContextCompat.getDrawable(this, R.drawable.chart_fade_dg)
        dataLineFadeTypeMap[StaticsFragment.TYPE_NC_LOAD] = ContextCompat.getDrawable(this, R.drawable.chart_fade_nc_load)
        dataLineFadeTypeMap[StaticsFragment.TYPE_PV_INV] = ContextCompat.getDrawable(this, R.drawable.chart_fade_pv_inv)
    }

    /**
     * Picks the starting chart from the intent date type. For non-day types, dayOfMonthCount is
     * taken from today's month. INVISIBLE rather than GONE keeps the hidden chart's place in the
     * layout.
     */
    private fun initView(){
        binding?.checkNcLoad?.visibility = if(isShowNcLoad) View.VISIBLE else View.GONE
        if (currentDateType == StaticsFragment.TYPE_DAY){
            binding?.barChart?.visibility = View.INVISIBLE
            binding?.lineChart?.visibility = View.VISIBLE
            initChartLineParams()
        } else {
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            dayOfMonthCount = TimeUtil.getDay(year, month)

            binding?.barChart?.visibility = View.VISIBLE
            binding?.lineChart?.visibility = View.INVISIBLE
            initChartBarParams()
        }
    }

    /**
     * The order is fixed. Zoom and highlights are reset and the rows are kept for checkbox
     * redraws. Then dealShowNcLoadGridM sets the flags that the two check methods read. Only after
     * lineDataList has been adjusted is anything drawn.
     */
    private fun initObserver(){
        viewModel?.energyDiagramResult?.observe(this){
            mDialog?.dismiss()
            resetCheckParams()
            serverLineChartData = it.energyDiagramVo

            dealShowNcLoadGridM(it.energyDiagramVo)
            checkNeedShowNcLoadOrGridM(it, needShowGrid)
            checkNeedShowPowerInv(it)
            //第一步：设置跟柱形图、图表相关的视图
            setOtherViewData(it)

            //第二步：渲染柱形图、图表数据
            initChartData(it.energyDiagramVo)
        }
    }

    /**
     * Scans every row and keeps, per category, the largest absolute value, so negative readings
     * also count. For example, nonCriticalLoad values "0" and "-1.5" give 1.5, which makes
     * isShowNcLoad true. A null or empty list leaves every maximum at 0 and turns all three flags
     * off.
     */
    private fun dealShowNcLoadGridM(chartListData : ArrayList<EnergyDiagramVoBean>?){
        var maxMeterValue = 0f
        var maxNoneLoadValue = 0f
        var maxNcLoadValue = 0f
        var maxPgiValue = 0f
        chartListData?.forEach{
            val importM = abs(StringUtil.getChartDataValue(it.importMeter))
            val exportM = abs(StringUtil.getChartDataValue(it.exportMeter))
            if (importM > maxMeterValue){
                maxMeterValue = importM
            }
            if (exportM > maxMeterValue){
                maxMeterValue = exportM
            }


            val exportGrid = abs(StringUtil.getChartDataValue(it.exportToGrid))
            val importGrid = abs(StringUtil.getChartDataValue(it.importFromGrid))
            if (exportGrid > maxNoneLoadValue){
                maxNoneLoadValue = exportGrid
            }
            if (importGrid > maxNoneLoadValue){
                maxNoneLoadValue = importGrid
            }


            val nc = abs(StringUtil.getChartDataValue(it.nonCriticalLoad))
            if (nc > maxNcLoadValue){
                maxNcLoadValue = nc
            }

            val powerGridInverter = abs(StringUtil.getChartDataValue(it.powerGridInverter))
            if (powerGridInverter > maxPgiValue){
                maxPgiValue = powerGridInverter
            }
        }

        // Each flag is reassigned on every result, so an option shown for one date disappears when
        // the next date has only zeros.
        needShowGrid = maxNoneLoadValue > 0
        isShowNcLoad = maxNcLoadValue > 0
        isShowPvInv = maxPgiValue > 0
    }

    /**
     * Keeps the NC-load checkbox, its visibility and lineDataList in line with isShowNcLoad.
     * Setting isChecked here does not reach lineDataList a second time, because the checkbox
     * listener only reacts to presses. When the data has NC load, the type is re-added and
     * re-checked on each result, even if the user had unchecked it.
     */
    private fun checkNeedShowNcLoadOrGridM(bean : EnergyDiagramBean, showGridM : Boolean){
        binding?.checkNcLoad?.visibility = if(isShowNcLoad) View.VISIBLE else View.GONE

        if (isShowNcLoad){
            if (!lineDataList.contains(StaticsFragment.TYPE_NC_LOAD)){
                lineDataList.add(StaticsFragment.TYPE_NC_LOAD)
                binding?.checkNcLoad?.isChecked = true
            }
        } else {
            lineDataList.remove(StaticsFragment.TYPE_NC_LOAD)
            binding?.checkNcLoad?.isChecked = false
        }
    }

    /**
     * Same pattern as the NC-load check, applied to TYPE_PV_INV and checkPvInv.
     */
    private fun checkNeedShowPowerInv(bean : EnergyDiagramBean){
        binding?.checkPvInv?.visibility = if(isShowPvInv) View.VISIBLE else View.GONE

        if (isShowPvInv){
            if (!lineDataList.contains(StaticsFragment.TYPE_PV_INV)){
                lineDataList.add(StaticsFragment.TYPE_PV_INV)
                binding?.checkPvInv?.isChecked = true
            }
        } else {
            lineDataList.remove(StaticsFragment.TYPE_PV_INV)
            binding?.checkPvInv?.isChecked = false
        }
    }

    /**
     * Day shows the kW unit, the SOC unit and the SOC checkbox. Other types show kWh here, which
     * setChartUnit then replaces during the bar render. Hiding checkSoc leaves TYPE_SOC in
     * lineDataList; the bar code skips it instead.
     */
    private fun setOtherViewData(it : EnergyDiagramBean){

        binding?.rlUnit?.visibility = View.VISIBLE

        binding?.txtUnit?.text = resources.getString(
            if (currentDateType == StaticsFragment.TYPE_DAY) R.string.unit_kw else R.string.kwh
        )

        //只有在日的情况下，才显示SOC单位
        binding?.txtSocUnit?.visibility = if(currentDateType == StaticsFragment.TYPE_DAY) View.VISIBLE else View.GONE

        binding?.checkSoc?.visibility = if(currentDateType == StaticsFragment.TYPE_DAY) View.VISIBLE else View.GONE
    }

    /**
     * Sets up both charts in advance, so either can be shown after a tab switch with no further
     * setup. On the day path, initView has already set up the line chart once.
     */
    private fun initCharBaseParams(){
        initChartLineParams()
        initChartBarParams()
    }

    /**
     * Line chart setup: horizontal drag and zoom up to 45x, no vertical zoom. The left axis
     * carries the energy series and the right axis, fixed at 0 to 100 with five labels, carries
     * SOC. renderLineChartData replaces the left-axis limits set here.
     */
    private fun initChartLineParams(){
        binding?.lineChart?.description?.isEnabled = false
        binding?.lineChart?.setBackgroundColor(if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))
        binding?.lineChart?.setDrawBarShadow(false)
        binding?.lineChart?.setHighlightFullBarEnabled(false)
        binding?.lineChart?.isDragEnabled = true
        binding?.lineChart?.setScaleEnabled(true)
        binding?.lineChart?.isDoubleTapToZoomEnabled = false
        binding?.lineChart?.setPinchZoom(false)
        binding?.lineChart?.setTouchEnabled(true)
        binding?.lineChart?.viewPortHandler?.setMaximumScaleX(45f)
        binding?.lineChart?.axisRight?.isEnabled = true
        binding?.lineChart?.isScaleYEnabled = false
        binding?.lineChart?.xAxis!!.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            yOffset = 10f
            // A granularity of 5 keeps neighbouring x labels at least five sample positions apart.
            granularity = 5f
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)
        }

        //左Y轴
        binding?.lineChart?.axisLeft!!.apply {
            setDrawGridLines(true)
            gridLineWidth = 0.5f
            // setLabelCount(n, true) forces exactly n evenly spaced labels across the range. This
            // is what lets the left and right axes share grid positions.
            setLabelCount(5, true)
            gridColor =  if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E) else resources.getColor(R.color.color_E6E8EA)
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)
            setDrawNegativeValueToPositive(true)
            setDrawZeroLine(true)
            zeroLineColor = resources.getColor(R.color.color_8C9198)
            zeroLineWidth = 0.5f
            axisMinimum = 0f
            axisMaximum = 100f
        }
        //右Y轴
        binding?.lineChart?.axisRight!!.apply {
            setDrawGridLines(false)
            setLabelCount(5, true)
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)
            setDrawZeroLine(false)
            axisMinimum = 0f
            axisMaximum = 100f
        }
    }

    /**
     * Bar chart setup: the StaticBarChartRender renderer, zoom up to 25x and no right axis. The
     * starting y range is -100 to 100 with 9 forced labels; generateBarData replaces it for each
     * result.
     */
    private fun initChartBarParams(){
        binding?.barChart?.description?.isEnabled = false
        binding?.barChart?.let {
            it.renderer = StaticBarChartRender(it, it.animator, it.viewPortHandler)
        }

        binding?.barChart?.setDrawBarShadow(false)
        binding?.barChart?.setHighlightFullBarEnabled(false)
        binding?.barChart?.isDragEnabled = true
        binding?.barChart?.setScaleEnabled(true)
        binding?.barChart?.isDoubleTapToZoomEnabled = false
        binding?.barChart?.setPinchZoom(false)
        binding?.barChart?.setTouchEnabled(true)
        binding?.barChart?.viewPortHandler?.setMaximumScaleX(25f)
        binding?.barChart?.setBackgroundColor(if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))
        binding?.barChart?.axisRight?.isEnabled = false
        binding?.barChart?.isScaleYEnabled = false
        binding?.barChart?.xAxis!!.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            yOffset = 10f
            // A granularity of 1 keeps labels on whole bar indexes. The formatter stays null until
            // setChartBarWhenChangeTab or the total branch of initChartData installs one.
            granularity = 1f
            axisMinimum = 0f
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)

            //柱形图 日期X轴格式化器
            valueFormatter = null
        }

        //左Y轴
        binding?.barChart?.axisLeft!!.apply {
            setDrawGridLines(true)
            gridLineWidth = 0.5f
            gridColor =
                if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E)
                else resources.getColor(R.color.color_E6E8EA)
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)
            setDrawNegativeValueToPositive(true)
            setDrawZeroLine(true)
            setLabelCount(9, true)
            zeroLineColor = resources.getColor(R.color.color_8C9198)
            zeroLineWidth = 0.5f
            axisMinimum = -100f
            axisMaximum = 100f
            setLabelXOffset(-10f)
        }
    }

    /***切换到日时，重新创建曲线图的点击提示框*/
    private fun setChartLineWhenChangeTab(){
        // renderLineChartData reattaches this marker when rows exist and removes it for an empty
        // result.
        popMarkerView = PopMarkerView(this, R.layout.pop_mark_view)
        popMarkerView?.apply {
            chartView = binding?.lineChart // For bounds control
        }

        binding?.lineChart?.marker = popMarkerView
    }

    /***切换到月、年、总时，重新创建柱形图的点击提示框，并设置X轴格式化器*/
    private fun setChartBarWhenChangeTab(){
        // Runs on each switch to month, year or total. The marker is rebuilt for the bar chart,
        // and the month and year x formatters are installed from the current dayOfMonthCount.
        val chart = binding?.barChart
        popMarkerView = PopMarkerView(this, R.layout.pop_mark_view)
        popMarkerView?.apply {
            chartView = chart // For bounds control
        }
        chart?.marker = popMarkerView

        val xAxis = binding?.barChart?.xAxis!!

        //柱形图 x轴格式化器 只在tab切换时加载。
        if(currentDateType == StaticsFragment.TYPE_MONTH){
            // Asks for labels about every other day: a 31-day month gives 32 / 2 = 16 labels, and
            // a 30-day month gives 15.
            val labelCount = if (dayOfMonthCount % 2 != 0) dayOfMonthCount + 1 else dayOfMonthCount
            xAxis.setLabelCount(labelCount / 2)
            // Grouped bars center labels between x and x+1, so a label at 0.5 truncates to 0 and
            // shows day 1. Values past the month end are capped: 31.5 in a 30-day month would give
            // 32 and is shown as 30.
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val valueDataSeconds = (value.toInt() + 1)
                (if (valueDataSeconds > dayOfMonthCount) dayOfMonthCount else valueDataSeconds).toString()
            }
        } else if(currentDateType == StaticsFragment.TYPE_YEAR){
            // Twelve labels. Index 0 shows month 1, and anything past index 11 shows 12.
            xAxis.setLabelCount(12)
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val valueMonthSeconds = value.toInt() + 1
                (if (valueMonthSeconds > 12) 12 else valueMonthSeconds).toString()
            }
        }
    }

    /**
     * Registers the shared click handler, restores the checkbox states from lineDataList, and then
     * checks the initial tab. The radio listener fires on that check, so the first marker setup
     * and request happen inside this method. The checkbox listeners are attached only after all of
     * this.
     */
    private fun initClick(){
        binding?.imgLeft?.setOnClickListener(this)
        binding?.imgRight?.setOnClickListener(this)
        binding?.imgExit?.setOnClickListener(this)
        binding?.imgBack?.setOnClickListener(this)
        binding?.txtCurrentTime?.setOnClickListener(this)
        // rlRoot has no branch in onClick, so tapping it only clears the chart highlights.
        binding?.rlRoot?.setOnClickListener(this)

        isFirstChecked = true

        lineDataList.forEach {
            when(it){
                StaticsFragment.TYPE_CHARGED -> binding?.checkCharged?.isChecked = true
                StaticsFragment.TYPE_DG -> binding?.checkDg?.isChecked = true
                StaticsFragment.TYPE_DISCHARGED -> binding?.checkDisCharged?.isChecked = true
                StaticsFragment.TYPE_LOAD -> binding?.checkLoad?.isChecked = true
                StaticsFragment.TYPE_GRID_EXPORT -> binding?.checkGridExport?.isChecked = true
                StaticsFragment.TYPE_GRID_IMPORT -> binding?.checkGridImport?.isChecked = true
                StaticsFragment.TYPE_SOLAR -> binding?.checkSolar?.isChecked = true
                StaticsFragment.TYPE_SOC -> binding?.checkSoc?.isChecked = true
                StaticsFragment.TYPE_NC_LOAD -> binding?.checkNcLoad?.isChecked = true
                StaticsFragment.TYPE_PV_INV -> binding?.checkPvInv?.isChecked = true
            }
        }

        // Each tab sets the type, swaps chart visibility, and sets the date text to today's date,
        // zero-padded (month 3 becomes "03"), unless a caller date is still pending. It then sets
        // up the marker and requests data.
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]

            val monthStr = if(month >= 10) month.toString() else "0$month"
            val dayStr = if(day >= 10) day.toString() else "0$day"

            when (checkedId) {
                R.id.tab_day -> {
                    currentDateType = StaticsFragment.TYPE_DAY
                    setChartVisible()
                    setTimeText("$year-$monthStr-$dayStr")
                    binding?.rlTime?.visibility = View.VISIBLE
                    setChartLineWhenChangeTab()
                    requestEnergyDiagram()
                }
                R.id.tab_month -> {
                    currentDateType = StaticsFragment.TYPE_MONTH
                    setChartVisible()
                    setTimeText("$year-$monthStr")
                    binding?.rlTime?.visibility = View.VISIBLE
                    // Recomputed from the shown month whenever the month tab is chosen, before the
                    // formatter is built from it.
                    setDayOfMonthCountByText()
                    setChartBarWhenChangeTab()
                    requestEnergyDiagram()
                }
                // The total tab hides the time row but leaves txtCurrentTime unchanged, and that
                // text is still sent with the request.
                R.id.tab_total -> {
                    currentDateType = StaticsFragment.TYPE_TOTAL
                    setChartVisible()
                    setChartBarWhenChangeTab()
                    binding?.rlTime?.visibility = View.GONE
                    requestEnergyDiagram()
                }
                R.id.tab_year -> {
                    currentDateType = StaticsFragment.TYPE_YEAR
                    setChartVisible()
                    setTimeText(year.toString())
                    binding?.rlTime?.visibility = View.VISIBLE
                    setChartBarWhenChangeTab()
                    requestEnergyDiagram()
                }
            }
        }

        // An unknown date type checks no tab, so no request starts here.
        if(currentDateType == StaticsFragment.TYPE_DAY){
            binding?.radioGroup?.findViewById<RadioButton>(R.id.tab_day)?.isChecked = true
        } else if(currentDateType == StaticsFragment.TYPE_MONTH){
            binding?.radioGroup?.findViewById<RadioButton>(R.id.tab_month)?.isChecked = true
        } else if(currentDateType == StaticsFragment.TYPE_YEAR){
            binding?.radioGroup?.findViewById<RadioButton>(R.id.tab_year)?.isChecked = true
        } else if (currentDateType == StaticsFragment.TYPE_TOTAL){
            binding?.radioGroup?.findViewById<RadioButton>(R.id.tab_total)?.isChecked = true
        }


        // From here on, onResume reloads. The isChecked calls above ran before any checkbox
        // listener was attached, so they never reach the listeners below.
        isFirstChecked = false
        // Each checkbox listener acts only on a user press (isPressed). It edits lineDataList and
        // redraws from serverLineChartData without a new request. Programmatic isChecked changes,
        // such as those made in the check methods, are ignored.
        binding?.checkCharged?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_CHARGED)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_CHARGED)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkDg?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_DG)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_DG)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkDisCharged?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_DISCHARGED)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_DISCHARGED)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkLoad?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_LOAD)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_LOAD)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkGridExport?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_GRID_EXPORT)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_GRID_EXPORT)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkGridImport?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_GRID_IMPORT)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_GRID_IMPORT)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkSolar?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_SOLAR)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_SOLAR)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkSoc?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    lineDataList.add(StaticsFragment.TYPE_SOC)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_SOC)
                }
                initChartData(serverLineChartData)
            }
        }

        // NC load and PV inv check for duplicates before adding, because the observer may already
        // have put them in the list.
        binding?.checkNcLoad?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){

                    if (!lineDataList.contains(StaticsFragment.TYPE_NC_LOAD))
                        lineDataList.add(StaticsFragment.TYPE_NC_LOAD)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_NC_LOAD)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.checkPvInv?.setOnCheckedChangeListener { it, isChecked ->
            if (!isFirstChecked && it.isPressed){
                if(isChecked){
                    if (!lineDataList.contains(StaticsFragment.TYPE_PV_INV))
                        lineDataList.add(StaticsFragment.TYPE_PV_INV)
                } else {
                    lineDataList.remove(StaticsFragment.TYPE_PV_INV)
                }
                initChartData(serverLineChartData)
            }
        }
    }

    /**
     * Uses the caller's currentDate once and then clears it, so later tab switches fall back to
     * today's text.
     */
    private fun setTimeText(content : String){
        binding?.txtCurrentTime?.text =
            if (!TextUtils.isEmpty(currentDate)) currentDate else content

        currentDate = ""
    }

    /**
     * Runs before each new result is drawn. It undoes zoom and clears the highlight on both
     * charts, so no marker stays on entries from the previous data.
     */
    private fun resetCheckParams(){
        binding?.lineChart?.fitScreen()
        binding?.lineChart?.highlightValue(null)

        binding?.barChart?.fitScreen()
        binding?.barChart?.highlightValue(null)
    }

    private fun setChartVisible(){
        val isLineChart = currentDateType == StaticsFragment.TYPE_DAY
        binding?.lineChart?.visibility = if(isLineChart) View.VISIBLE else View.INVISIBLE
        binding?.barChart?.visibility = if(isLineChart) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Day goes to renderLineChartData; every other type builds grouped bars here. The group size
     * counts only non-SOC series, matching the data sets generateBarData creates. At the end the
     * marker receives the same list and rows, unless an unknown type has already returned.
     */
    private fun initChartData(chartListData: ArrayList<EnergyDiagramVoBean>){

        if(currentDateType == StaticsFragment.TYPE_DAY){
            renderLineChartData(chartListData)
        } else {
            //柱形图，每次都要重置X轴的XMax和XMin属性。
            binding?.barChart?.xAxis?.resetAxisMinimum()
            binding?.barChart?.xAxis?.resetAxisMaximum()
            // Example: lineDataList of solar, load and SOC gives 2, so each group has two bars.
            val finalBarTypeList = if (lineDataList.contains(StaticsFragment.TYPE_SOC))
                lineDataList.size - 1
            else lineDataList.size

            val totalFormatterValue = arrayListOf<String>()
            // The same flag is passed to every value read in generateBarData and also picks the
            // MkWh or kWh unit label, so the two always change together.
            val isStaticDataLarge = CommonUtil.isStaticDataLarge(chartListData)
            setChartUnit(isStaticDataLarge)

            val barTopData = if (currentDateType == StaticsFragment.TYPE_MONTH){
                BarData(generateBarData(chartListData, lineDataList, isStaticDataLarge))
            } else if(currentDateType == StaticsFragment.TYPE_YEAR){
                BarData(generateBarData(chartListData, lineDataList, isStaticDataLarge))
            } else if(currentDateType == StaticsFragment.TYPE_TOTAL){

                // Adds one x label for each row with a non-empty dateTime.
                chartListData?.forEach {
                    if (!TextUtils.isEmpty(it.dateTime)){
                        totalFormatterValue.add(it.dateTime)
                    }
                }

                // With no labels at all, today's year and a zero row are appended to
                // chartListData. On a checkbox redraw this list is serverLineChartData, so the row
                // stays and later redraws already find a label.
                if(totalFormatterValue.size == 0){
                    totalFormatterValue.add(calendar[Calendar.YEAR].toString())
                    chartListData.add(
                        EnergyDiagramVoBean(
                            calendar[Calendar.YEAR].toString(),
                            "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "0.0", "",
                        ))
                }

                binding?.barChart?.xAxis!!.apply {
                    // Indexes are clamped to the list. With 3 labels, a value of -1.5 truncates to
                    // -1 and shows the first label, and 4.5 shows the last.
                    labelCount = totalFormatterValue.size
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        var index = value.toInt()
                        if (index < 0){
                            index = 0
                        } else if(index > totalFormatterValue.size - 1){
                            index = totalFormatterValue.size - 1
                        }
                        totalFormatterValue[index]
                    }
                }

                BarData(generateBarData(chartListData, lineDataList, isStaticDataLarge))
            } else null

            // An unknown date type returns here without touching the chart or the marker.
            barTopData?:return


            //设置柱形图的宽度,间距,每组的柱形图方式
            if (currentDateType == StaticsFragment.TYPE_TOTAL && totalFormatterValue.size < 11){
                dealTotalBarWidth(finalBarTypeList, barTopData, totalFormatterValue.size)
            } else {
                dealMonthOrYearBarWidth(finalBarTypeList, barTopData)
            }

            barTopData?.isHighlightEnabled = true

            // Touch and zoom stay on only when there are rows. In the total branch the appended
            // zero row means the list is never empty.
            if (((chartListData?.isNotEmpty()) == true) || (chartListData?.size != 0)){
                binding?.barChart?.setScaleEnabled(true)
                binding?.barChart?.setTouchEnabled(true)
                binding?.barChart?.isScaleYEnabled = false
            } else{
                binding?.barChart?.setScaleEnabled(false)
                binding?.barChart?.setTouchEnabled(false)
            }

            binding?.barChart?.animateY(500)
            binding?.barChart?.highlightValue(null)
            binding?.barChart?.data = barTopData
            binding?.barChart?.invalidate()
        }

        popMarkerView?.setDataLists(lineDataList, chartListData, currentDateType)
    }

    /**
     * Shows MkWh when isStaticDataLarge is true and kWh otherwise, overwriting the unit set
     * earlier in setOtherViewData.
     */
    private fun setChartUnit(isStaticDataLarge: Boolean){
        binding?.txtUnit?.text = resources.getString(if(isStaticDataLarge) R.string.mkwh else R.string.kwh)
    }

    /**
     * Builds one line data set per selected series. max starts at 0.8 and min at 0, and neither
     * includes SOC, because SOC uses the right axis with its fixed top of 100. The left axis top
     * then comes from getYMaxValue. When any value is negative, both axes are extended below zero
     * so that left and right ticks still line up.
     */
    private fun renderLineChartData(chartListData: ArrayList<EnergyDiagramVoBean>?){

        val combinedData = CombinedData()
        val dataList: ArrayList<ILineDataSet> = ArrayList()


        //曲线图的实时数据的X轴是根据服务器返回数据来的
        val finalChartShowDataList = ArrayList<String>()
        var max = 0.8f
        var min = 0f

        // Null or empty data goes to the else branch, which draws a flat, invisible line.
        if (chartListData != null && chartListData.size > 0){
            // Only the first series fills the x-label list, so the labels are not repeated once
            // per series.
            var isFirst = true

            lineDataList.forEach {

                val lineEntityList = ArrayList<Entry>()
                // This local shadows the leftAxis field. It is passed as needFade and is false
                // only for SOC, so the SOC line is never filled.
                val leftAxis = it != StaticsFragment.TYPE_SOC

                chartListData.forEachIndexed { index, energyDiagramVoBean ->

                    if (!TextUtils.isEmpty(energyDiagramVoBean.dateTime)){
                        // dateTime is split on a space, and the last ':' segment of the time part
                        // is dropped, so "HH:mm:ss" becomes "HH:mm". Rows without a time part get
                        // no entry, while every entry takes the row's index as its x value.
                        val strings = energyDiagramVoBean.dateTime.split(" ")
                        if(strings.size > 1){
                            val chartShowTime = strings[1].substringBeforeLast(":")
                            energyDiagramVoBean.chartShowTime = chartShowTime
                            if(isFirst){
                                finalChartShowDataList.add(chartShowTime)
                            }

                            var value = 0f

                            // Any type not matched in this chain reads the dg field.
                            if(it == StaticsFragment.TYPE_SOLAR){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.solar)
                            } else if(it == StaticsFragment.TYPE_LOAD){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.load)
                            } else if(it == StaticsFragment.TYPE_GRID_EXPORT){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.exportToGrid)
                            } else if(it == StaticsFragment.TYPE_GRID_IMPORT){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.importFromGrid)
                            } else if(it == StaticsFragment.TYPE_CHARGED){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.charged)
                            } else if(it == StaticsFragment.TYPE_DISCHARGED){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.discharge)
                            } else if(it == StaticsFragment.TYPE_SOC){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.soc)
                            } else if(it == StaticsFragment.TYPE_NC_LOAD){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.nonCriticalLoad)
                            } else if(it == StaticsFragment.TYPE_PV_INV){
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.powerGridInverter)
                            } else {
                                value = StringUtil.getChartDataValue(energyDiagramVoBean.dg)
                            }

                            // Example: solar peaking at 3.2 and grid import dipping to -1.1 give
                            // max 3.2 and min -1.1. A SOC of 85 changes neither.
                            if(value > max && it != StaticsFragment.TYPE_SOC){
                                max = value
                            }

                            if(value < min && it != StaticsFragment.TYPE_SOC)
                                min = value

                            lineEntityList.add(
                                Entry(index.toFloat(), value)
                            )
                        }
                    }
                }

                //画点
                lineEntityList.forEachIndexed { index, it ->
                    it.setNeedDrawPoint(true)
                    // Every point starts flagged. A non-negative point loses the flag when either
                    // neighbour is above zero; the index-0 and last-index clauses are already
                    // covered by the first two. For values 0, 3, 0 only the middle point keeps the
                    // flag, and negative points always keep it.
                    val lastPointData = if (index - 1 in 0 until lineEntityList.size) lineEntityList[index - 1] else null
                    val nextPointData = if (index + 1 in 0 until lineEntityList.size) lineEntityList[index + 1] else null

                    if(it.y >= 0){
                        if ((lastPointData?.y?:0f) > 0f
                            || (nextPointData?.y?:0f) > 0f
                            || (index == 0) && (nextPointData?.y?:0f) > 0f
                            || (index == lineEntityList.size - 1) && (lastPointData?.y?:0f) > 0f){
                            it.setNeedDrawPoint(false)
                        }
                    }
                }

                // The series type also serves as the data set label. The !! lookups require it to
                // be a key in both maps.
                val lineDataSet = LineDataSet(lineEntityList, it)
                val color = dataColorTypeMap[it]!!
                val fadeDrawable = dataLineFadeTypeMap[it]!!
                dataList.add(setLineDataParams(lineDataSet, color, fadeDrawable, chartListData.size, it, leftAxis))


                isFirst = false
            }

            // Shows at most 7 x labels, forced evenly only when there is more than one row. For
            // example, 4 rows give 4 labels and 48 rows give 7.
            binding?.lineChart?.xAxis?.setLabelCount(
                if (chartListData.size < 7) chartListData.size else 7,
                chartListData.size != 1
            )

            binding?.lineChart?.marker = popMarkerView
        } else {
            // Three fixed labels and three zero entries, with a transparent line and highlight and
            // with circles and values off, keep the axes laid out while nothing visible is drawn.
            // The marker is removed, so taps show nothing.
            finalChartShowDataList.add("09:00")
            finalChartShowDataList.add("09:30")
            finalChartShowDataList.add("10:00")

            binding?.lineChart?.xAxis?.apply {
                labelCount = 3
            }

            val lineEntityList = ArrayList<Entry>()
            lineEntityList.add(Entry(0f, 0f))
            lineEntityList.add(Entry(1f, 0f))
            lineEntityList.add(Entry(2f, 0f))

            val lineDataSet2 = LineDataSet(lineEntityList, "")
            lineDataSet2.apply {
                setDrawCircles(false)
                setDrawValues(false)
                highLightColor = resources.getColor(R.color.transparent)
                color = resources.getColor(R.color.transparent)
                valueTextSize = 0f
            }

            dataList.add(lineDataSet2)

            binding?.lineChart?.xAxis?.setLabelCount(3, true)
            binding?.lineChart?.marker = null
            min = 0f
        }

        //曲线图X轴格式化器
        val valueFormatter = IAxisValueFormatter { value, _ ->
            when {
                // A negative x shows the first label, and anything beyond the list shows an empty
                // label.
                value < 0 -> {
                    finalChartShowDataList[0]
                }
                (value >= 0) && (value < finalChartShowDataList.size) -> {
                    finalChartShowDataList[value.toInt()]
                }
                else -> ""
            }
        }
        binding?.lineChart?.xAxis?.valueFormatter = valueFormatter

        val mMax = max
        val lineData = LineData(dataList)
        lineData.setNeedBreakPoint(true)
        combinedData.setData(lineData)

        //设置左Y轴坐标最大值，右Y轴按照相同的刻度数去匹配
        val maxValue = getYMaxValue(mMax)

        binding?.lineChart?.axisLeft?.axisMaximum = maxValue
        val leftAxis = binding?.lineChart?.axisLeft
        val rightAxis = binding?.lineChart?.axisRight

        // Below zero, the left axis keeps the step size of its positive side. The right axis top
        // is always 100, which is 25 per step over its four positive steps.
        if(min < 0){

            val absMin = abs(min)
            val bottomMaxValue = getYMaxValue(absMin)

            // When the negative side needs the larger bound, both axes become symmetric. Data max
            // 3 (axis 4) with min -10 gives ±12 on the left with 9 labels in steps of 3, and ±100
            // on the right in steps of 25.
            if (bottomMaxValue > maxValue){
                leftAxis?.setLabelCount(9, true)
                leftAxis?.axisMaximum = bottomMaxValue
                leftAxis?.axisMinimum = -bottomMaxValue

                rightAxis?.setLabelCount(9, true)
                rightAxis?.axisMaximum = 100f
                rightAxis?.axisMinimum = -100f
            } else {
                //按正数部分的刻度间距，计算负数部分需要的刻度数
                val gap = maxValue / 4
                // Example: an axis top of 8 gives a gap of 2. A min of -3 gives (-1.5).toInt() =
                // -1, so there are two steps below zero: the left axis runs -4 to 8 with 7 labels,
                // and the right axis -50 to 100 with the same 7. An exact multiple such as -4
                // still adds one step and ends at -6.
                val labelCount = abs((min / gap).toInt()) + 1
                leftAxis?.setLabelCount(labelCount + 5, true)
                leftAxis?.axisMinimum = -gap * labelCount

                rightAxis?.setLabelCount(labelCount + 5, true)
                rightAxis?.axisMinimum = -25f * labelCount
            }
        } else{
            // With no negatives, both axes start at 0 with 5 labels, which is four steps up to the
            // top.
            leftAxis?.setLabelCount(5, true)
            leftAxis?.axisMinimum = 0f
            rightAxis?.setLabelCount(5, true)
            rightAxis?.axisMinimum = 0f
        }

        binding?.lineChart?.animateX(500)
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = combinedData
        binding?.lineChart?.invalidate()
    }

    /**
     * Builds one bar data set per non-SOC type, and as a side effect sizes the bar chart's left
     * axis with the same tick rules as the line chart, minus the right axis. lastMax starts at
     * 1.2, so the smallest axis top is 1.2. A null list still yields one empty data set per type,
     * with that smallest top.
     */
    private fun generateBarData(
        chartListData: ArrayList<EnergyDiagramVoBean>?,
        finalBarTypeList: ArrayList<String>,
        isStaticDataLarge: Boolean = false
    ): ArrayList<IBarDataSet> {
        val barDataList: ArrayList<IBarDataSet> = ArrayList()
        var lastMax = 1.2f
        var lastMin = 0f

        finalBarTypeList.forEach{
            // SOC gets no bars; it is skipped both here and in the group size in initChartData.
            if(it != StaticsFragment.TYPE_SOC){
                val barEntityList = ArrayList<BarEntry>()
                chartListData?.forEachIndexed { index, it2 ->
                    val value = getValueByType(it2, it, isStaticDataLarge)

                    if ( value > lastMax) lastMax = value
                    if ( value < lastMin) lastMin = value

                    barEntityList.add(
                        BarEntry(index.toFloat(), value)
                    )
                }


                //是否显示图表所显示的num
                val barDataSet = BarDataSet(barEntityList, it)
                barDataSet.color = dataColorTypeMap[it]!!
                barDataSet.setDrawValues(false)
                barDataSet.highLightColor = ThemeUtil.getBarLineHightColor(this@HorizontalChartActivity)
                barDataList.add(barDataSet)
            }
        }

        //设置Y轴坐标最大值，负数部分按照刻度去匹配
        val maxValue = getYMaxValue(lastMax)
        binding?.barChart?.axisLeft?.axisMaximum = maxValue

        // Example: max 18 gives a top of 20, and lastMin -7 gives a bottom bound of 8, which is
        // below 20, so the gap is 5. (-1.4).toInt() = -1 gives two steps, so the axis runs -10 to
        // 20 with 7 labels.
        if (lastMin < 0){
            val absMin = abs(lastMin)
            val bottomMaxValue = getYMaxValue(absMin)

            if (bottomMaxValue > maxValue){
                binding?.barChart?.axisLeft?.setLabelCount(9, true)
                binding?.barChart?.axisLeft?.axisMaximum = bottomMaxValue
                binding?.barChart?.axisLeft?.axisMinimum = -bottomMaxValue
            } else {
                //按正数部分的刻度间距，计算负数部分需要的刻度数
                val gap = maxValue / 4
                val labelCount = abs((lastMin / gap).toInt()) + 1
                binding?.barChart?.axisLeft?.setLabelCount(labelCount + 5, true)
                binding?.barChart?.axisLeft?.axisMinimum = -gap * labelCount
            }
        } else{
            binding?.barChart?.axisLeft?.setLabelCount(5, true)
            binding?.barChart?.axisLeft?.axisMinimum = 0f
        }



        return barDataList
    }

    /**
     * Sets bar width and grouping from the number of series per group. In every grouped case, (bar
     * width + 0.01) × count + group space adds up to 1. For 3 series, (0.25 + 0.01) × 3 + 0.22 =
     * 1, so each group fills exactly one x unit from 0 and its label is centered in it. A count of
     * 0 or above 10 leaves width and grouping unchanged.
     */
    private fun dealMonthOrYearBarWidth(groupMaxSize : Int, barTopData : BarData){
        when(groupMaxSize){
            // A single series is not grouped: bars sit on whole indexes, labels are not centered,
            // and the x range is left to the data.
            1 -> {
                barTopData.barWidth = 0.65f
                binding?.barChart?.xAxis?.setCenterAxisLabels(false)
                binding?.barChart?.xAxis?.axisMinimum = 0f
                binding?.barChart?.xAxis?.resetAxisMinimum()
                binding?.barChart?.xAxis?.resetAxisMaximum()
            }
            2 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.35f
                barTopData.groupBars(0f, 0.28f, 0.01f)
                // Setting the maximum to xMax + 1 leaves room for the whole last group to the
                // right of its start.
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            3 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.25f
                barTopData.groupBars(0f, 0.22f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            4 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.2f
                barTopData.groupBars(0f, 0.16f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            5 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.16f
                barTopData.groupBars(0f, 0.15f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            6 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.13f
                barTopData.groupBars(0f, 0.16f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            7 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.11f
                barTopData.groupBars(0f, 0.16f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            8 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.098f
                barTopData.groupBars(0f, 0.136f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            9 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.085f
                barTopData.groupBars(0f, 0.145f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            10 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.08f
                barTopData.groupBars(0f, 0.1f, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            else -> {

            }
        }
    }

    /**
     * 处理总电量柱形图的宽度 --单独处理
     * 每个宽柱形图的间距都是0.01f，而每条柱形图的宽度根据年份数量动态计算
     * @param groupMaxSize
     * @param barTopData
     * @param totalFormatterValueSize
     */
    private fun dealTotalBarWidth(groupMaxSize : Int, barTopData : BarData, totalFormatterValueSize : Int){
        //根据年份数量计算每条柱形图的附加宽度，数量大于4个时换用递减的系数
        val tempBarWidth = if(totalFormatterValueSize > 4){
            (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
        } else (totalFormatterValueSize - 1) * (0.025f)
        // tempBarWidth grows with the number of years: 3 years give 2 × 0.025 = 0.05, and 6 years
        // give 5 × (0.02 − 2 × 0.002) = 0.08. Each grouped case takes a base width that shrinks as
        // the series count grows, and sets the group space to 1 − (width + 0.01) × count so each
        // group still spans one x unit. For example, 3 years with 2 series give a width of 0.1 and
        // a group space of 0.78.
        when(groupMaxSize){
            1 -> {
                // One year gives a tempBarWidth of 0, so a lone series is drawn 0.05 wide.
                barTopData.barWidth = 0.05f + tempBarWidth
                binding?.barChart?.xAxis?.setCenterAxisLabels(false)
                binding?.barChart?.xAxis?.axisMinimum = 0f
                binding?.barChart?.xAxis?.resetAxisMinimum()
                binding?.barChart?.xAxis?.resetAxisMaximum()
            }
            2 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.05f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 2, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            3 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.05f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 3, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            4 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.05f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 4, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            5 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.045f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 5, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            6 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.042f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 6, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            7 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.04f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 7, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            8 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.038f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 8, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            9 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.035f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 9, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            10 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                val tempBarSpace = 0.032f + tempBarWidth
                barTopData.barWidth = tempBarSpace
                barTopData.groupBars(0f, 1 - (tempBarSpace + 0.01f) * 10, 0.01f)
                binding?.barChart?.xAxis?.axisMaximum = (barTopData.xMax + 1f)
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            else -> {

            }
        }
    }

    /**
     * Reads the value field for a series type, passing the large-data flag along. SOC and any
     * unmatched type give 0, unlike the line chart, where unmatched types read dg.
     */
    private fun getValueByType(bean : EnergyDiagramVoBean, type : String, isStaticDataLarge: Boolean = false) : Float {
        return if(type == StaticsFragment.TYPE_SOLAR){
            StringUtil.getChartDataValue(bean.solar, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_LOAD){
            StringUtil.getChartDataValue(bean.load, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_GRID_EXPORT){
            StringUtil.getChartDataValue(bean.exportToGrid, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_GRID_IMPORT){
            StringUtil.getChartDataValue(bean.importFromGrid, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_CHARGED){
            StringUtil.getChartDataValue(bean.charged, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_DISCHARGED){
            StringUtil.getChartDataValue(bean.discharge, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_DG){
            StringUtil.getChartDataValue(bean.dg, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_NC_LOAD){
            StringUtil.getChartDataValue(bean.nonCriticalLoad, isStaticDataLarge)
        } else if(type == StaticsFragment.TYPE_PV_INV){
            StringUtil.getChartDataValue(bean.powerGridInverter, isStaticDataLarge)
        } else {
            0f
        }
    }

    private fun checkIsNegative(type : String): Boolean{
        return type == StaticsFragment.TYPE_SOLAR ||
                type == StaticsFragment.TYPE_LOAD ||
                type == StaticsFragment.TYPE_GRID_IMPORT ||
                type == StaticsFragment.TYPE_GRID_EXPORT
    }

    /**
     * Styles one line series. A series with a single row draws a size-2 circle so the lone point
     * stays visible. SOC goes on the right axis as a dashed line (8 on, 4 off), and every other
     * type goes on the left. needFade adds the gradient fill from the drawable on API 18 and up,
     * and otherwise sets a fill color of 0.
     */
    private fun setLineDataParams(
        set: LineDataSet,
        color: Int,
        fillDrawable : Drawable,
        linedDataSize : Int,
        lineType: String,
        needFade : Boolean = true): LineDataSet {
        set.color = color
        set.lineWidth = 1f
        set.mode = LineDataSet.Mode.LINEAR
        if (linedDataSize == 1){
            set.setCircleColor(color)
            set.setCircleSize(2f)
            set.setDrawCircles(true)
        } else {
            set.setDrawCircles(false)
        }

        set.setDrawValues(false)
        set.valueTextSize = 0f

        if (lineType == StaticsFragment.TYPE_SOC){
            set.axisDependency = YAxis.AxisDependency.RIGHT

            //设置虚线
            set.enableDashedLine(8f, 4f, 0f)
        }else{
            set.axisDependency = YAxis.AxisDependency.LEFT
        }

        set.setDrawHorizontalHighlightIndicator(false)

        if(needFade){
            set.setDrawFilled(true)
            //设置渐变
            if (Utils.getSDKInt() >= 18) {
                set.fillDrawable = fillDrawable
            } else {
                set.fillColor = 0
            }
        }

        return set
    }

    private fun showDialog(){
        if (mDialog == null)
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    /**
     * Every click first clears the highlight on both charts, which also hides any open marker.
     */
    override fun onClick(v: View?) {

        binding?.barChart?.highlightValue(null)
        binding?.lineChart?.highlightValue(null)
        when (v?.id) {
            // The picker's isDay and isMonth flags are both true for day and for total (total
            // falls into the else branch), only isMonth for month, and neither for year. On
            // success, the month tab recomputes dayOfMonthCount from txtCurrentTime, and data is
            // then requested for that text.
            R.id.txt_current_time -> {
                var isDay = false
                var isMonth = false

                if(currentDateType == StaticsFragment.TYPE_DAY){
                    isDay = true
                    isMonth = true
                } else if(currentDateType == StaticsFragment.TYPE_MONTH){
                    isDay = false
                    isMonth = true
                } else if(currentDateType == StaticsFragment.TYPE_YEAR){
                    isDay = false
                    isMonth = false
                } else {
                    isDay = true
                    isMonth = true
                }

                DatePopView.showDateDialog(binding?.txtCurrentTime, this,
                    resources.getString(R.string.date_time), isDay, isMonth, true, object : CommonCallBack {
                        override fun success() {
                            if (currentDateType == StaticsFragment.TYPE_MONTH) {
                                setDayOfMonthCountByText()
                            }
                            requestEnergyDiagram()
                        }

                        override fun fail() {

                        }
                    })
            }
            R.id.img_left -> {
                minusOne()
            }
            R.id.img_right -> {
                plusOne()
            }

            R.id.img_tips_energy ->{
                val staticEnergyPop = StaticEnergyPop(this)
                PopUtils.showBottomPopOut(this, staticEnergyPop)
            }

            R.id.img_exit,R.id.img_back -> {
                finish()
            }
        }
    }

    /**
     * Moves the shown date forward one step, but only while it is before today's day, month or
     * year as held in calendar. At the limit nothing changes and no request is made. The text must
     * be yyyy-MM-dd, yyyy-MM or yyyy, because the !! and toInt calls throw on anything else. On
     * the total tab this does nothing.
     */
    private fun plusOne(){
        val currentText = binding?.txtCurrentTime?.text?.toString()

        if (currentDateType == StaticsFragment.TYPE_DAY){
            val strings = currentText!!.split("-")
            val textYear = strings[0].toInt()
            val textMonth = strings[1].toInt()
            val textDay = strings[2].toInt()

            // True for an earlier year, the same year with an earlier month, or the same month
            // with an earlier day.
            if(strings[0].toInt() < calendar[Calendar.YEAR] ||
                (strings[0].toInt() == calendar[Calendar.YEAR] && textMonth < calendar[Calendar.MONTH] + 1) ||
                (strings[0].toInt() == calendar[Calendar.YEAR] && textMonth == calendar[Calendar.MONTH] + 1 && textDay < calendar[Calendar.DATE])){

                val plusDay = textDay + 1
                val plusMonth = textMonth + 1

                // Going past the month's last day (as TimeUtil.getDay gives it) rolls over to day
                // 01 of the next month, and after December to 01-01 of the next year. Otherwise
                // the new day is padded to two digits.
                val newText = if(plusDay > TimeUtil.getDay(textYear, textMonth)){

                    if (plusMonth > 12){
                        "${textYear + 1}-01-01"
                    } else {
                        "${strings[0]}-${if (plusMonth > 9) plusMonth.toString() else "0$plusMonth"}-01"
                    }
                } else{

                    if(plusDay > 9){
                        "${strings[0]}-${strings[1]}-$plusDay"
                    } else "${strings[0]}-${strings[1]}-0$plusDay"
                }

                binding?.txtCurrentTime?.text = newText
                requestEnergyDiagram()
            }
        } else if(currentDateType == StaticsFragment.TYPE_MONTH){
            val strings = currentText!!.split("-")
            val textMonth = strings[1].toInt()

            // December rolls over to month 01 of the next year, and months below 10 are
            // zero-padded. dayOfMonthCount then follows the new text.
            if(strings[0].toInt() < calendar[Calendar.YEAR] || (strings[0].toInt() == calendar[Calendar.YEAR] && textMonth < calendar[Calendar.MONTH] + 1)){

                val plusMonth = textMonth + 1

                val newText = if(plusMonth > 12){
                    "${strings[0].toInt() + 1}-01"
                } else if (plusMonth > 9){
                    "${strings[0]}-$plusMonth"
                } else {
                    "${strings[0]}-0$plusMonth"
                }

                binding?.txtCurrentTime?.text = newText
                setDayOfMonthCountByText()
                requestEnergyDiagram()
            }
        } else if(currentDateType == StaticsFragment.TYPE_YEAR){

            // The year only advances while it is below the calendar year.
            if(IntegerUtil.parseInt(currentText) < calendar[Calendar.YEAR]){
                val newText = (IntegerUtil.parseInt(currentText) + 1).toString()
                binding?.txtCurrentTime?.text = newText
                requestEnergyDiagram()
            }
        }
    }

    /**
     * Moves back with no lower limit. Day 1 goes to the last day of the previous month, and the
     * first day of January goes to the last day of December of the previous year. That day count
     * comes from TimeUtil.getDay and is written without padding.
     */
    private fun minusOne(){
        val currentText = binding?.txtCurrentTime?.text?.toString()

        if(currentDateType == StaticsFragment.TYPE_DAY){
            val strings = currentText!!.split("-")
            val textYear = strings[0].toInt()
            val textMonth = strings[1].toInt()
            val minusDay = strings[2].toInt() - 1

            val newText = if(minusDay == 0){

                val minusMonth = textMonth - 1

                if (minusMonth == 0){
                    "${textYear - 1}-12-${TimeUtil.getDay(textYear - 1, 12)}"
                } else {
                    "${strings[0]}-${if (minusMonth > 9) minusMonth.toString() else "0$minusMonth"}-${TimeUtil.getDay(textYear, minusMonth)}"
                }
            }  else if(minusDay > 9){
                "${strings[0]}-${strings[1]}-$minusDay"
            } else  "${strings[0]}-${strings[1]}-0$minusDay"

            binding?.txtCurrentTime?.text = newText
            requestEnergyDiagram()
        } else if(currentDateType == StaticsFragment.TYPE_MONTH){
            // Month 01 becomes month 12 of the previous year. A single-digit result is padded, so
            // 10 − 1 = 9 gives "09".
            val strings = currentText!!.split("-")
            val minusMonth = strings[1].toInt() - 1

            val newText = if (minusMonth == 0){
                "${strings[0].toInt() - 1}-12"
            } else {
                if(minusMonth.toString().length > 1) "${strings[0]}-$minusMonth" else "${strings[0]}-0$minusMonth"
            }

            binding?.txtCurrentTime?.text = newText
            setDayOfMonthCountByText()
            requestEnergyDiagram()
        } else if(currentDateType == StaticsFragment.TYPE_YEAR){
            val newText = (IntegerUtil.parseInt(currentText) - 1).toString()
            binding?.txtCurrentTime?.text = newText
            requestEnergyDiagram()
        }
    }

    override fun getViewBinding(): ActivityHorizontalChartBinding {
        return ActivityHorizontalChartBinding.inflate(layoutInflater)
    }

    /**
     * These base callbacks are left empty. Loading is shown here through mDialog, which showDialog
     * opens and the observer dismisses.
     */
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(msg: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun toast(msg: String?) {
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(action: Any?) {
    }

    override fun createViewModel(): StaticsViewModel {
        return StaticsViewModel()
    }

    /**
     * Rounds a positive maximum up to an axis top whose four tick gaps are round numbers. Zero,
     * negative and NaN input match no range and give 0.8. Both renderers pass a positive maximum
     * or the absolute value of a minimum.
     */
    private fun getYMaxValue(maxValue : Float) : Float{
        /**
         * Y轴的刻度只要不是在一个范围内，最大值就是这个范围的最大值。
         * 也就是说，比如传过来的5，那么最大值就不是5，而是8
         * 也有直接确定的，比如值在0.8~1.2， 那最大值就是1.2
         */
        var finalMaxValue = 0.8f

        //返回给Y轴的最大值
        if(maxValue > 0.8f && maxValue <= 1.2f){
            finalMaxValue = 1.2f
        } else if(maxValue > 1.2f && maxValue <= 2f){
            finalMaxValue = 2f
        } else if(maxValue > 2f && maxValue <= 4f){
            finalMaxValue = 4f
        } else if(maxValue > 4f && maxValue <= 16f){
            // The next multiple of 4 strictly above the value, so exact multiples move up a full
            // step: 8 → 12, 16 → 20, 13.5 → 16.
            finalMaxValue = 4 - maxValue % 4 + maxValue
        } else if(maxValue > 16f){
            // The next multiple of 20 strictly above the value: 25 → 40, 40 → 60.
            finalMaxValue = 20 - maxValue % 20 + maxValue
        }

        return finalMaxValue
    }

    /** Sets dayOfMonthCount from the month shown in txtCurrentTime ("yyyy-MM"). */
    private fun setDayOfMonthCountByText() {
        // getOrNull stops text without a '-' from throwing here. The day count then depends on
        // what IntegerUtil.parseInt returns for null.
        val shown = binding?.txtCurrentTime?.text?.toString()?.split("-")
        dayOfMonthCount = TimeUtil.getDay(IntegerUtil.parseInt(shown?.getOrNull(0)), IntegerUtil.parseInt(shown?.getOrNull(1)))
    }

}
