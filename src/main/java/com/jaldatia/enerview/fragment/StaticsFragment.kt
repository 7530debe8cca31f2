/*
 * Shows a device's energy statistics for a chosen day, month, year or all-time span. A day is
 * drawn as a line chart and the other spans as grouped bars, alongside a scrolling list of totals
 * and an environmental summary. The device selection is read from the hosting MainActivity and
 * written back to it, and EventBus messages keep it in step when the device list loads or another
 * screen changes the device. Each request goes through StaticsViewModel; the energyDiagramResult
 * observer resets the charts, works out whether the optional series apply, fills the list and
 * bottom panel, then renders the chart for currentDateType. lineDataList holds the ticked series
 * and is shared by both chart builders, the marker view and the full-screen chart. The text in
 * txtCurrentTime is both the shown period and the date sent with every request, so the tabs,
 * arrows and date picker all rewrite it before requesting.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.StandardBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.adapter.StaticRecycleListAdapter
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.LinearLayoutManagerWithSmoothScroller
import com.jaldatia.enerview.view.PopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import java.util.Calendar
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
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
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonCallBack
import com.jaldatia.common_base.base.EventStationMessage
import com.jaldatia.common_base.base.StaticRecycleItemBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.HorizontalChartActivity
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StaticBarChartRender
import com.jaldatia.enerview.utils.StationSnUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SnPop
import com.jaldatia.enerview.view.StaticEnergyPop
import com.jaldatia.enerview.view.StaticEnvironmentalPop
import java.io.Serializable
import java.util.Date
import kotlin.math.absoluteValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs MainActivity as its host: initData, setTimeByCurrent, setMainStationDeviceSn and the SN
 * picker all cast the host activity to it. As the View.OnClickListener it has one onClick for the
 * arrows, date text, tips icons, full-screen button and SN row that initClick registers.
 */
class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {
    /**
     * The selected device bean. Requests send its serverPostdeviceSnList, the SN picker and
     * full-screen chart receive it, and it is copied to and from MainActivity together with
     * currentDeviceSn and currentDeviceSnType.
     */
    var currentDevice: StationSnBean? = null
    /**
     * Set just before this fragment posts MSG_CHANGE_DEVICE_SN so that onEvent skips its own
     * message; onEvent clears it again after every such message.
     */
    var isSelectSNInCurrent: Boolean = false

    /**
     * Set by dealShowNcLoadGridM on each result; decides whether the non-critical load series, its
     * checkbox and its list item appear, and is passed on to the full-screen chart.
     */
    var isShowNcLoad: Boolean = false

    /**
     * Counterpart of isShowNcLoad for the PV inverter series, set in the same pass over the rows.
     */
    var isShowPvInc: Boolean = false

    var isUserDragRecycle: Boolean = false

    /**
     * Layout manager of the totals list, created once in initView.
     */
    var layoutManager: LinearLayoutManagerWithSmoothScroller? = null

    /**
     * Loading dialog, created on first use by showDialog and reused. The result observer, toast
     * and the failure and no-device paths of onEvent dismiss it.
     */
    var mDialog: Dialog? = null

    /**
     * Reset to 0 whenever the totals list is rebuilt or the date tab changes.
     */
    var scrollPosition: Int = 0

    /**
     * Standard values from the last result, handed to the environmental tips pop-up; null until a
     * result arrives.
     */
    var standardBean: StandardBean? = null

    companion object {

        const val TAG = "StaticsFragment"

        /**
         * The four period types. currentDateType holds one of them, it is sent as the date type of
         * each request and passed to the full-screen chart. Day draws the line chart; the other
         * three draw bars.
         */
        const val TYPE_DAY = "Day"

        const val TYPE_MONTH = "Month"

        const val TYPE_YEAR = "Year"

        const val TYPE_TOTAL = "Total"

        /**
         * Series keys. Each maps to one field of EnergyDiagramVoBean, keys dataColorTypeMap and
         * dataLineFadeTypeMap, labels its chart data set and is the value stored in lineDataList.
         */
        const val TYPE_SOLAR = "solar"

        const val TYPE_LOAD = "load"

        const val TYPE_GRID_EXPORT = "grid_export"

        const val TYPE_GRID_IMPORT = "grid_import"

        const val TYPE_CHARGED = "charged"

        const val TYPE_DISCHARGED = "discharged"

        const val TYPE_DG = "dg"

        /**
         * State of charge is plotted only on the line chart, against the right axis and without
         * fill. Bar building and bar group counting skip it.
         */
        const val TYPE_SOC = "soc"

        const val TYPE_NC_LOAD = "nc_load"

        const val TYPE_PV_INV = "pv_inv"



    }

    /**
     * Colour per series key, filled in initColor. The chart builders read it with !!, so every key
     * that can reach lineDataList needs an entry.
     */
    var dataColorTypeMap: HashMap<String, Int> = HashMap()

    /**
     * Fill drawable per series key for line charts, filled in initColor and read with !! in
     * renderLineChartData.
     */
    var dataLineFadeTypeMap: HashMap<String, Drawable?> = HashMap()

    /**
     * The period now shown. Only the radio group listener assigns it, and nearly every formatter,
     * unit and stepping method branches on it.
     */
    var currentDateType: String = TYPE_DAY

    /**
     * Message code that startRectScroll sends to mHandler after a delay.
     */
    val CODE_SCROLL = 1

    /**
     * Ticked series in the order they were added; chart data sets follow this order. It starts
     * with the eight defaults from initClick, gains or loses NC load and PV inverter with each
     * result, and changes on checkbox taps.
     */
    var lineDataList: ArrayList<String> = ArrayList()
    /**
     * True only while initClick sets the default checkbox states, so the checkbox listeners ignore
     * those changes.
     */
    var isFirstChecked: Boolean = true

    /**
     * True until initialize finishes, so the Day tab selected during setup sends no request of its
     * own before initData sends the first one.
     */
    var isFirstRequestDiagram = true

    /**
     * Adapter of the totals list; each result replaces it with a new instance.
     */
    var mAdapter: StaticRecycleListAdapter? = null

    //每月天数
    var dayOfMonthCount = 30

    //设备sn
    var currentDeviceSn: String = ""

    //设备类型
    var currentDeviceSnType: Int = -1

    /**
     * Rows of the last result. Checkbox taps redraw from it without a new request. The Total tab
     * may append a placeholder row to this same list.
     */
    var serverLineChartData: ArrayList<EnergyDiagramVoBean> = ArrayList()

    /**
     * Marker view for the current tab's chart. Each tab change recreates it, and each render hands
     * it the series list and rows.
     */
    var popMarkerView: PopMarkerView? = null

    /**
     * Returns a fresh Calendar on every read, so it always reflects the current time; two reads in
     * one expression use two separate instances.
     */
    val calendar: Calendar get() = Calendar.getInstance()

    /** 自动滚动 */
    var mHandler: Handler = ScrollHandler(this)

    private var splitDate = ""

    /**
     * Restarts the list's auto-scroll only while the fragment is visible; onHiddenChanged handles
     * a hidden fragment that becomes visible.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume===")
        if (!isHidden) {
            startRectScroll()
        }
    }


    override fun initialize(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // initColor has to run before any render because the chart builders read the colour maps
        // with !!. initClick selects the Day tab and seeds lineDataList before initData sends the
        // first request.
        initColor()
        initView()
        initRefreshLayout()
        initClick()
        initCharBaseParams()
        initData()
        initObserver()
        // Cleared only now, so from here on selecting the Day tab sends its own request.
        isFirstRequestDiagram = false
    }

    /**
     * Copies the device selection from MainActivity. With a device list already loaded it requests
     * data for the shown period. Otherwise it shows the dialog and asks MainActivity for the
     * station list, and onEvent or the resulting request closes the dialog later. needShowDialog
     * is false for pull-to-refresh and when the fragment is shown again.
     */
    fun initData(needShowDialog: Boolean = true) {
        val activity = ActivityUtil.getActivityFromContext(context)

        if (activity != null && !activity.isFinishing) {
            val mainActivity = activity as MainActivity
            val deviceList = mainActivity.stationDeviceList

            currentDeviceSn = mainActivity.currentDeviceSn
            currentDeviceSnType = mainActivity.currentDeviceSnType
            currentDevice = mainActivity.currentDevice

            binding?.txtSn?.text = currentDeviceSn

            if (deviceList != null && deviceList.size != 0) {

                requestEnergyDiagram(needShowDialog)

            } else {
                showDialog()

                mainActivity.requestStationSystemList()
            }
        }
    }

    /**
     * Runs for every result, and the later steps depend on its order. Zoom and highlights are
     * reset first. The NC load and PV inverter flags are computed before the checkboxes, list and
     * charts read them. serverLineChartData is replaced before rendering so that checkbox redraws
     * use the same rows.
     */
    private fun initObserver() {
        viewModel?.energyDiagramResult?.observe(this) {
            // Every result, with or without rows, ends both loading indicators.
            mDialog?.dismiss()
            binding?.refreshLayout?.finishRefresh()

            resetCheckParams()

            standardBean = it.standard

            val energyDiagramVo = it.energyDiagramVo

            dealShowNcLoadGridM(energyDiagramVo)

            checkNeedShowNcLoadOrGridM(it)

            checkNeedShowPowerInv(it)

            // Runs before initChartData, so on the bar tabs setChartUnit overwrites the unit text
            // set here.
            setOtherViewData(it)

            initRecycleView(it)

            // Checkbox taps redraw from this list until the next result replaces it.
            serverLineChartData = energyDiagramVo

            initChartData(energyDiagramVo)


            setChartVisible()


        }    }

    // The non-critical load and PV inverter series are only shown when they carry any non-zero value
    private fun dealShowNcLoadGridM(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        // Each value is parsed with StringUtil.getChartDataValue and compared by absolute value,
        // so a series with only negative readings still counts as present. A null or empty list
        // leaves both flags false, which hides both optional series.
        var maxNcLoadv = 0f

        var maxMeterv = 0f

        var maxGridv = 0f

        var maxPowerGridInverterv = 0f


        chartListData?.forEach {

            val importMeter = StringUtil.getChartDataValue(it.importMeter)

            val exportMeter = StringUtil.getChartDataValue(it.exportMeter)

            val importMeterAbs = abs(importMeter)
            val exportMeterAbs = abs(exportMeter)

            if (importMeterAbs > maxMeterv) {
                maxMeterv = importMeterAbs
            }

            if (exportMeterAbs > maxMeterv) {
                maxMeterv = exportMeterAbs
            }


            val exportToGrid = StringUtil.getChartDataValue(it.exportToGrid)
            val importFromGrid = StringUtil.getChartDataValue(it.importFromGrid)

            val exportToGridAbs = abs(exportToGrid)
            val importFromGridAbs = abs(importFromGrid)

            if (exportToGridAbs > maxGridv) {
                maxGridv = exportToGridAbs
            }

            if (importFromGridAbs > maxGridv) {
                maxGridv = importFromGridAbs
            }

            val nonCriticalLoadv = StringUtil.getChartDataValue(it.nonCriticalLoad)
            val nonCriticalLoadAbs = abs(nonCriticalLoadv)

            if (nonCriticalLoadAbs > maxNcLoadv) {
                maxNcLoadv = nonCriticalLoadAbs
            }

            val powerGridInverterv = StringUtil.getChartDataValue(it.powerGridInverter)
            val powerGridInverterAbs = abs(powerGridInverterv)
            if (powerGridInverterAbs > maxPowerGridInverterv) {
                maxPowerGridInverterv = powerGridInverterAbs
            }
        }

        isShowNcLoad = maxNcLoadv > 0f
        isShowPvInc = maxPowerGridInverterv > 0f
    }




    /**
     * Day values are power, so the unit reads kW. The other tabs show energy in kWh until
     * setChartUnit may replace it. The SOC checkbox and SOC unit only apply to the day line chart.
     */
    private fun setOtherViewData(bean: EnergyDiagramBean) {
        binding?.rlUnit?.visibility = View.VISIBLE
        binding?.txtUnit?.text =
            resources.getString(if (currentDateType == TYPE_DAY) R.string.unit_kw else R.string.kwh)

        binding?.txtSocUnit?.visibility = if (currentDateType == TYPE_DAY) View.VISIBLE else View.GONE
        binding?.chartBottom?.checkSoc?.visibility = if (currentDateType == TYPE_DAY) View.VISIBLE else View.GONE

        // There are two copies of the bottom panel, one per theme. Only the copy for the current
        // theme is shown and filled; the other keeps its old text.
        if (ThemeUtil.isBlackTheme()) {
            binding?.llBottomLight?.llContent?.visibility = View.GONE
            binding?.llBottom?.llContent?.visibility = View.VISIBLE
            binding?.llBottom?.txtDeforestation?.text =
                StringUtil.getInvalidValue(bean.deforestation)

            // 煤数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.coal) && !"null".equals(bean.coal, true)) {
                // A coal or CO2 value that is empty or the text null, compared without case, hides
                // the unit. The value text itself always goes through getInvalidValue.
                binding?.llBottom?.txtCoalUnit?.text = bean.coalUnit
                binding?.llBottom?.txtCoalUnit?.visibility = View.VISIBLE
            } else {
                binding?.llBottom?.txtCoalUnit?.visibility = View.GONE
            }
            binding?.llBottom?.txtCoal?.text = StringUtil.getInvalidValue(bean.coal)

            // 二氧化碳数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.co2) && !"null".equals(bean.co2, true)) {
                binding?.llBottom?.txtCo2Unit?.text = bean.co2Unit
                binding?.llBottom?.txtCo2Unit?.visibility = View.VISIBLE
            } else {
                binding?.llBottom?.txtCo2Unit?.visibility = View.GONE
            }
            binding?.llBottom?.txtCo2?.text = StringUtil.getInvalidValue(bean.co2)
        } else {
            binding?.llBottomLight?.llContent?.visibility = View.VISIBLE
            binding?.llBottom?.llContent?.visibility = View.GONE
            binding?.llBottomLight?.txtDeforestation?.text =
                StringUtil.getInvalidValue(bean.deforestation)

            // 煤数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.coal) && !"null".equals(bean.coal, true)) {
                binding?.llBottomLight?.txtCoalUnit?.text =
                    bean.coalUnit
                binding?.llBottomLight?.txtCoalUnit?.visibility = View.VISIBLE
            } else {
                binding?.llBottomLight?.txtCoalUnit?.visibility = View.GONE
            }
            binding?.llBottomLight?.txtCoal?.text = StringUtil.getInvalidValue(bean.coal)

            // 二氧化碳数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.co2) && !"null".equals(bean.co2, true)) {
                binding?.llBottomLight?.txtCo2Unit?.text = bean.co2Unit
                binding?.llBottomLight?.txtCo2Unit?.visibility = View.VISIBLE
            } else {
                binding?.llBottomLight?.txtCo2Unit?.visibility = View.GONE
            }
            binding?.llBottomLight?.txtCo2?.text = StringUtil.getInvalidValue(bean.co2)
        }
    }

    /**
     * The dialog is shown before the SN check, so it also appears when no request follows. The
     * period sent is whatever txtCurrentTime shows: yyyy-MM-dd, yyyy-MM or yyyy, or on the Total
     * tab the text left from the last tab. Callers therefore update that text first.
     */
    private fun requestEnergyDiagram(needShowDialog: Boolean = true) {
        if (needShowDialog) {
            showDialog()
        }

        // Without an SN no request is made, and the view model's setEmptyResult is called instead.
        if (TextUtils.isEmpty(currentDeviceSn)) {
            viewModel?.setEmptyResult()
            return
        }

        viewModel?.getEnergyDiagram(
            Common.station_id,
            currentDeviceSn,
            currentDateType,
            binding?.txtCurrentTime?.text?.toString() ?: "",
            currentDevice?.serverPostdeviceSnList
        )
    }

    /**
     * Sets up the totals list once and clears chart highlights when the page scrolls.
     */
    private fun initView() {
        binding?.recycleView?.stopScroll()
        layoutManager = LinearLayoutManagerWithSmoothScroller(requireContext()).also {
            it.setScrollSpeed(6f)
        }
        binding?.recycleView?.layoutManager = layoutManager

        // View.setOnScrollChangeListener exists from API 23, hence the version check; on older
        // devices scrolling leaves chart highlights in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.nestScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // Clear chart highlights once the page scrolls noticeably
                if (Math.abs(scrollY - oldScrollY) > 5) {
                    binding?.lineChart?.highlightValue(null)
                    binding?.barChart?.highlightValue(null)
                }
            }
        }
    }

    /**
     * Fills both lookup maps once per initialize, with one entry for each of the ten series keys.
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
        // SOC shares the dg drawable, but SOC lines are built with needFade false, so no fill is
        // drawn for it.
        dataLineFadeTypeMap[TYPE_SOC] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_dg)
        dataLineFadeTypeMap[TYPE_NC_LOAD] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_nc_load)
        dataLineFadeTypeMap[TYPE_PV_INV] = ContextCompat.getDrawable(requireContext(), R.drawable.chart_fade_pv_inv)
    }

    /**
     * Rebuilds the totals list from scratch for each result. Seven fixed items come in a set
     * order, and NC load and PV inverter follow only when their flags are set.
     * StringUtil.getInvalidValue formats each total with the kwh, mkwh and gkwh unit strings.
     */
    private fun initRecycleView(energyDiagramBean: EnergyDiagramBean) {
        mAdapter = StaticRecycleListAdapter(requireContext())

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

        // Resetting scrollPosition and restarting the timer makes the auto-scroll start from the
        // first item of the new list.
        scrollPosition = 0
        binding?.recycleView?.adapter = mAdapter
        startRectScroll()
    }

    /**
     * Sets chart styling and axes only; each render replaces the data, label counts and axis
     * ranges set here.
     */
    private fun initCharBaseParams() {
        initChartLineParams()
        initChartBarParams()
    }

    private fun initChartLineParams() {
        // The line chart allows horizontal drag and zoom up to 45 times. Vertical scaling, pinch
        // zoom and double-tap zoom are off.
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
        // This second background call replaces the white set above with the theme colour.
        binding?.lineChart?.setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))


        // The right axis carries the SOC line, which is a percentage.
        binding?.lineChart?.axisRight?.isEnabled = true
        binding?.lineChart?.isScaleYEnabled = false
        val xAxis = binding?.lineChart?.xAxis!!
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setDrawGridLines(false)
        xAxis?.yOffset = 10f
        xAxis?.granularity = 5f
        xAxis?.textColor = resources.getColor(R.color.color_8C9198)
        xAxis?.axisLineColor = resources.getColor(R.color.transparent)

        val axisLeft = binding?.lineChart?.axisLeft!!
        axisLeft?.setDrawGridLines(true)
        axisLeft?.setGridLineWidth(0.5f)
        axisLeft?.setLabelCount(5, true)
        axisLeft?.gridColor = if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E) else resources.getColor(R.color.color_E6E8EA)
        axisLeft?.textColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.axisLineColor = resources.getColor(R.color.transparent)
        axisLeft?.setDrawNegativeValueToPositive(true)
        axisLeft?.setDrawZeroLine(true)
        axisLeft?.zeroLineColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.zeroLineWidth = 0.5f

        // 0 to 100 is only the starting range; renderLineChartData sets the left limits from the
        // data on each render.
        axisLeft?.axisMinimum = 0f
        axisLeft?.axisMaximum = 100f


        val axisRight = binding?.lineChart?.axisRight!!
        axisRight?.setDrawGridLines(false)
        axisRight?.setLabelCount(5, true)
        axisRight?.textColor = resources.getColor(R.color.color_8C9198)
        axisRight?.axisLineColor = resources.getColor(R.color.transparent)
        axisRight?.setDrawZeroLine(false)

        // renderLineChartData keeps the right maximum at 100 and lowers the minimum in steps of 25
        // when the left axis goes negative, so both axes keep the same label count and grid lines.
        axisRight?.axisMinimum = 0f
        axisRight?.axisMaximum = 100f
    }

    /**
     * Bars are drawn by StaticBarChartRender instead of the default renderer. Touch and scaling
     * start disabled, and initChartData enables them once a render has rows.
     */
    private fun initChartBarParams() {
        binding?.barChart?.description?.isEnabled = false
        binding?.barChart?.let {
            it.renderer = StaticBarChartRender(it, it.animator, it.viewPortHandler)
        }
        binding?.barChart?.setBackgroundColor(Color.WHITE)
        binding?.barChart?.setDrawGridBackground(false)
        binding?.barChart?.setDrawBarShadow(false)
        binding?.barChart?.isHighlightFullBarEnabled = false
        binding?.barChart?.isDragEnabled = true
        binding?.barChart?.isDoubleTapToZoomEnabled = false
        binding?.barChart?.setPinchZoom(false)
        binding?.barChart?.isTouchEnabled = false
        binding?.barChart?.setScaleEnabled(false)
        binding?.barChart?.viewPortHandler?.setMaximumScaleX(20F)
        binding?.barChart?.setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))

        val axisRight = binding?.barChart?.axisRight
        axisRight?.isEnabled = false
        binding?.barChart?.isScaleYEnabled = false

        // Granularity 1 gives at most one label per x unit, which is one column for a day, month
        // or year.
        val xAxis = binding?.barChart?.xAxis!!
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setDrawGridLines(false)
        xAxis?.yOffset = 10f
        xAxis?.granularity = 1f
        xAxis?.axisMinimum = 0f
        xAxis?.textColor = resources.getColor(R.color.color_8C9198)
        xAxis?.axisLineColor = resources.getColor(R.color.transparent)
        xAxis?.valueFormatter = null

        val axisLeft = binding?.barChart?.axisLeft!!
        axisLeft?.setDrawGridLines(true)
        axisLeft?.setGridLineWidth(0.5f)
        axisLeft?.gridColor = if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_40454E) else resources.getColor(R.color.color_E6E8EA)
        axisLeft?.textColor = resources.getColor(R.color.color_8C9198)
        axisLeft?.axisLineColor = resources.getColor(R.color.transparent)
        axisLeft?.setDrawNegativeValueToPositive(true)
        axisLeft?.setDrawZeroLine(true)
        axisLeft?.setLabelCount(5, true)
        axisLeft?.zeroLineColor = resources.getColor(R.color.color_8C9198)

        // The bar axis starts symmetric around zero; generateBarData replaces both limits on each
        // render.
        axisLeft?.axisMinimum = -100f
        axisLeft?.axisMaximum = 100f

        axisLeft?.setLabelXOffset(-10F)
    }

    /**
     * A new marker is made on every tab change and stored in popMarkerView, so the marker that
     * initChartData later feeds belongs to the chart of the current tab.
     */
    private fun setChartLineWhenChangeTab() {
        popMarkerView = PopMarkerView(requireContext(), R.layout.pop_mark_view)
        popMarkerView?.setChartView(binding?.lineChart)
        binding?.lineChart?.marker = popMarkerView
    }

    /**
     * Also installs the x label formatter for the month or year tab. The Total tab's formatter is
     * set in initChartData instead, because its labels come from the rows.
     */
    private fun setChartBarWhenChangeTab() {
        val barChart = binding?.barChart
        popMarkerView = PopMarkerView(requireContext(), R.layout.pop_mark_view)
        popMarkerView?.setChartView(barChart)

        barChart?.marker = popMarkerView

        // 设置新的 X 轴标签
        val xAxis = binding?.barChart?.xAxis!!
        // The label count is half the month length, rounded up to an even number first: 31 days
        // gives 16 labels, 30 gives 15 and 28 gives 14.
        if (currentDateType == TYPE_MONTH) {
            val labelCount = if (dayOfMonthCount % 2 != 0) dayOfMonthCount + 1 else dayOfMonthCount
            xAxis?.setLabelCount(labelCount / 2)

            // Bar x values start at 0 for day 1, so value 0 reads 1 and value 29 reads 30.
            // Anything past the month, such as value 30 in a 30-day month, is clamped to the last
            // day. dayOfMonthCount is read when each label is drawn, not when the formatter is
            // created.
            xAxis?.valueFormatter =
                IAxisValueFormatter { value, axis ->
                    val col = (value.toInt() + 1)
                    if (col > dayOfMonthCount) dayOfMonthCount.toString() else col.toString()
                }
        } else if (currentDateType == TYPE_YEAR) {
            // Only the exact whole values 0 to 11 become month labels 01 to 12; any other value,
            // fractional or out of range, gives an empty label.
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
     * 图表数据
     */
    private fun initChartData(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        // Logs each ticked series, then draws either the day line chart or, on the other tabs,
        // grouped bars. The result observer calls it, and so does each checkbox tap with the
        // stored rows.
        if (lineDataList != null) {
            for (s in lineDataList!!) {
                LogUtil.e("line的值", s)
            }
        }
        if (currentDateType == TYPE_DAY) {
            renderLineChartData(chartListData)
        } else {
            // Clears the x limits left by the previous render; the bar width methods below set new
            // ones where grouping needs them.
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
            setChartUnit(isStaticDataLarge)
            val barData = when (currentDateType) {
                TYPE_MONTH -> {
                    BarData(generateBarData(chartListData, lineDataList!!, isStaticDataLarge))
                }
                TYPE_YEAR -> {
                    BarData(generateBarData(chartListData, lineDataList!!, isStaticDataLarge))
                }
                TYPE_TOTAL -> {
                    // Each row with a date becomes one x label, in row order. If no row has one, a
                    // zero row for the current year is appended to chartListData itself, so it
                    // stays in serverLineChartData for later redraws, and that year is the single
                    // label.
                    chartListData?.forEach { chartData ->
                        if (!TextUtils.isEmpty(chartData.dateTime)) {
                            formatterValues.add(chartData.dateTime)
                        }
                    }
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
                    // Positions are clamped into the label list. With five labels a value of -0.7
                    // or 0.4 shows the first label, and 6.0 shows the fifth.
                    xAxis.valueFormatter =
                        IAxisValueFormatter { value, axis ->
                            var index: Int = value.toInt()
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
                    // An unknown period type yields null. The method then returns before any chart
                    // update and leaves the previous chart and marker data in place.
                    null
                }
            } ?: return
            // A Total span with fewer than 11 columns gets bar widths scaled by its column count.
            // A Total span with 11 or more columns, and every month or year chart, uses the fixed
            // table keyed by group count.
            if (currentDateType == TYPE_TOTAL && formatterValues.size < 11) {
                dealTotalBarWidth(lineSize, barData, formatterValues.size)
            } else {
                dealMonthOrYearBarWidth(lineSize, barData)
            }

            barData.isHighlightEnabled = true
            // Touch and zoom are turned off for an empty row list and on otherwise; vertical
            // scaling stays off either way.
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
            // The highlight is cleared before the new data is set, so no marker from the previous
            // bars stays open.
            binding?.barChart?.invalidate()
        }
        // The marker gets the same series list, rows and period type as the chart, for both chart
        // kinds.
        if (popMarkerView != null) {
            popMarkerView!!.setDataLists(lineDataList, chartListData, currentDateType)
        }
    }

    /**
     * 设置图表单位
     */
    private fun setChartUnit(isStaticDataLarge: Boolean) {
        // Replaces the unit text set by setOtherViewData on the bar tabs.
        binding?.txtUnit?.text =
            if (isStaticDataLarge) resources.getString(R.string.mkwh) else resources.getString(R.string.kwh)
    }


    /**
     * Builds one line data set per ticked series from the day rows, then fits both y axes.
     * dataMaxValue starts at 0.8, so the left maximum is never below 0.8. dataMinValue starts at
     * 0, so the axis only extends below zero when some non-SOC value does.
     */
    private fun renderLineChartData(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        var xAxisPointCount1 = 1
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
                // SOC is the only series drawn without a fill.
                val needFade = lineType != TYPE_SOC

                // Rows with an empty dateTime, or with no space in it, add no point. Each kept
                // point still uses its row index as x, so later points keep their row position on
                // the axis.
                chartListData.forEachIndexed { index, energyDiagramVoBean ->
                    if (!TextUtils.isEmpty(energyDiagramVoBean.dateTime)) {
                        val timeArray =
                            energyDiagramVoBean.dateTime.split(" ")
                        if (timeArray.size > 1) {
                            // The time part loses its last colon-separated field, so 12:30:00
                            // becomes 12:30; the result is also stored on the row as
                            // chartShowTime.
                            val hmTime = timeArray[1].substringBeforeLast(":")
                            energyDiagramVoBean.chartShowTime = hmTime
                            // Only the first series fills the x label list, so each row's time is
                            // added once however many series are ticked.
                            if (xAxisPointCount1 == 1) {
                                xAxisShowTimeList.add(hmTime)
                            }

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
                                // SOC is left out of the range because it is plotted against the
                                // fixed percentage scale of the right axis.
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
                            yVals.add(Entry(index.toFloat(), value))
                        }
                    }
                }
                //循环线上每个点跟左右两边两个点比较y 值，判断是否需要绘制点实心圆
                yVals.forEachIndexed { index, entry ->
                    entry.needDrawPoint = true
                    // needDrawPoint starts as true and is cleared for a non-negative point with a
                    // positive neighbour. Negative points, and points with no positive neighbour,
                    // keep it. For y values 0, 5, 0, 0, 3 the flags end as false, true, false,
                    // false, true.
                    val pre =
                        if ((index - 1 < 0) || ((index - 1) >= yVals.size)) null else yVals[index - 1]  //前一个点
                    val next =
                        if ((index + 1 < 0) || ((index + 1) >= yVals.size)) null else yVals[index + 1] //后一个点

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
                // Each data set is labelled with its series key, the same string that lineDataList
                // holds.
                val set = LineDataSet(yVals, lineType)
                // Every type in lineDataList needs an entry in both maps, or these !! reads throw.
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
                // Set to 0 after the first series so that later series do not append the x labels
                // again.
                xAxisPointCount1 = 0
            }

            val xAxis = binding?.lineChart?.xAxis
            // Shows at most 7 labels, for example 7 for 96 rows. Exact label placement is forced
            // unless there is just one row.
            xAxis?.setLabelCount(
                if (chartListData.size < 7) chartListData.size else 7,
                chartListData.size != 1
            )
            binding?.lineChart?.setMarker(popMarkerView)
        } else {
            //如果没有数据显示空数据走势
            xAxisShowTimeList.add("09:00")
            xAxisShowTimeList.add("09:30")
            xAxisShowTimeList.add("10:00")
            val xAxis = binding?.lineChart?.xAxis
            xAxis?.setLabelCount(3)
            // With no rows, three flat transparent points under three placeholder times keep the
            // axes drawn. The marker is removed so nothing can be highlighted.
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
            val xAxis1 = binding?.lineChart?.xAxis
            xAxis1?.setLabelCount(3, true)
            binding?.lineChart?.setMarker(null)
        }

        // Negative positions show the first time and positions past the list show nothing. A value
        // of 2.6 shows the third time because toInt truncates.
        val xAxisValueFormatter =
            IAxisValueFormatter { value, axis ->
                if (value < 0) {
                    xAxisShowTimeList[0]
                } else if (value >= 0 && value < xAxisShowTimeList.size)
                    xAxisShowTimeList[value.toInt()]
                else ""
            }
        binding?.lineChart?.xAxis?.valueFormatter = xAxisValueFormatter
        val lineData = LineData(linedDataSets)
        lineData.setNeedBreakPoint(true)
        data.setData(lineData)

        // getYMaxValue rounds the peak up, so a peak of 10 gives a left maximum of 12.
        val yMaxValue = getYMaxValue(dataMaxValue)

        binding?.lineChart?.axisLeft?.axisMaximum = yMaxValue

        val leftAxis = binding?.lineChart?.axisLeft
        val rightAxis = binding?.lineChart?.axisRight
        // With negative values the left axis either becomes symmetric or extends below zero in
        // whole quarter-steps of the maximum. Example: peak 10 and low -5 give max 12 and step 3.
        // (-5/3).toInt() is -1, so two steps are added and the left axis runs -6 to 12 with 7
        // labels. The right axis runs -50 to 100, also with 7 labels, so its grid lines match in
        // steps of 25.
        if (dataMinValue < 0) {
            //有负数
            val absMinValue = dataMinValue.absoluteValue
            //负限值计算
            val yMinValueAbs = getYMaxValue(absMinValue)
            // When the rounded low exceeds the rounded high, both axes become symmetric with 9
            // labels. A low of -10 against a peak below 0.8 gives -12 to 12 on the left and -100
            // to 100 on the right.
            if (yMinValueAbs > yMaxValue) {
                leftAxis?.setLabelCount(9, true)
                leftAxis?.axisMaximum = yMinValueAbs
                leftAxis?.axisMinimum = -yMinValueAbs
                rightAxis?.setLabelCount(9, true)
                rightAxis?.axisMaximum = 100f
                rightAxis?.axisMinimum = -100f
            } else {
                val step = yMaxValue / 4
                val i = (dataMinValue / step).toInt()
                val absI = i.absoluteValue
                // One step more than the truncated quotient is added, so the minimum always lies
                // at or below the lowest value: -3 with step 3 gives -6.
                val needShowStep = absI + 1
                leftAxis?.setLabelCount(needShowStep + 5, true)
                leftAxis?.axisMinimum = -needShowStep * step
                rightAxis?.setLabelCount(needShowStep + 5, true)
                rightAxis?.axisMinimum = -needShowStep * 25f
            }
        } else {
            // With no negatives both axes start at zero with 5 labels: quarters of the maximum on
            // the left and steps of 25 up to 100 on the right.
            leftAxis?.setLabelCount(5, true)
            leftAxis?.axisMinimum = 0f
            rightAxis?.setLabelCount(5, true)
            rightAxis?.axisMinimum = 0f
        }
        binding?.lineChart?.animateX(500)
        //重置高亮
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = data
        binding?.lineChart?.invalidate()

    }

    /**
     * bar chart data info
     */
    private fun generateBarData(
        chartListData: ArrayList<EnergyDiagramVoBean>?,
        finalBarTypeList: ArrayList<String>,
        isStaticDataLarge: Boolean = false
    ): ArrayList<IBarDataSet> {
        // Builds one bar data set per ticked series except SOC, with one bar per row at x equal to
        // the row index. As a side effect it sets the bar chart's left axis range. maxYValue
        // starts at 1.2, so the axis top is never below 1.2, and negatives follow the same rules
        // as the line chart.
        val barDataSets: ArrayList<IBarDataSet> = ArrayList()//存放所有柱状图数据集
        var maxYValue = 1.2f
        var minYValue = 0f
        for (barType in finalBarTypeList) {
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
            // Each set is labelled with its series key; its highlight colour comes from ThemeUtil.
            val set = BarDataSet(yVals, barType)
            val color = dataColorTypeMap[barType]
            set.setColor(color!!)
            set.setDrawValues(false)
            set.highLightColor = ThemeUtil.getBarLineHightColor(requireContext())
            barDataSets.add(set)
        }
        // Example: a month whose tallest bar is 17 gets a top of 20. A low of -3 then rounds to 4,
        // which does not exceed 20, so with step 5 the quotient truncates to 0 and one step is
        // added, giving -5 to 20 with 6 labels.
        val yMaxValue = getYMaxValue(maxYValue)
        binding?.barChart?.axisLeft?.axisMaximum = yMaxValue
        val tempMinYValue = minYValue
        if (tempMinYValue < 0) {
            val absMinValue = tempMinYValue.absoluteValue
            val yMinValue = getYMaxValue(absMinValue)
            if (yMinValue > yMaxValue) {
                binding?.barChart?.axisLeft?.setLabelCount(9, true)
                binding?.barChart?.axisLeft?.axisMaximum = yMinValue
                binding?.barChart?.axisLeft?.axisMinimum = -yMinValue
            } else {
                val step = yMaxValue / 4
                val i = (minYValue / step).toInt()
                val absI = i.absoluteValue
                val needShowStep = absI + 1
                binding?.barChart?.axisLeft?.setLabelCount(needShowStep + 5, true)
                binding?.barChart?.axisLeft?.axisMinimum = -needShowStep * step
            }
        } else {
            binding?.barChart?.axisLeft?.setLabelCount(5, true)
            binding?.barChart?.axisLeft?.axisMinimum = 0f
        }
        return barDataSets
    }


    // Sets the bar width, grouping and axis limits of the bar chart for a given group count.
    private fun dealMonthOrYearBarWidth(groupMaxSize: Int, barTopData: BarData) {
        // groupMaxSize is the number of ticked series other than SOC. One series draws plain bars
        // with automatic x limits. Two to ten series are grouped so that each column fills exactly
        // one x unit, with labels centred under the groups and the axis extended one unit past the
        // grouped data's largest x. Any other count matches no branch and leaves width and limits
        // as they were.
        when (groupMaxSize) {
            1 -> {
                barTopData.barWidth = 0.65f
                binding?.barChart?.xAxis?.setCenterAxisLabels(false)
                // The minimum is set and then reset straight away, so the single-series chart ends
                // with automatic x limits.
                binding?.barChart?.xAxis?.axisMinimum = 0f
                binding?.barChart?.xAxis?.resetAxisMinimum()
                binding?.barChart?.xAxis?.resetAxisMaximum()
            }
            2 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.35f//0.35+0.01 0.35+0.01+0.35=0.71+0.29=1
                barTopData.groupBars(0f, 0.28f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.35+0.01)*2+0.28=1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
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
                barTopData.groupBars(0f, 0.145f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.085 + 0.01) * 9 + 0.145= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }
            10 -> {
                binding?.barChart?.xAxis?.axisMinimum = 0f
                barTopData.barWidth = 0.08f
                barTopData.groupBars(0f, 0.1f, 0.01f)

                //(barWidth + barSpace) * barCount + groupSpace = 1
                //(0.08 + 0.01) * 10 + 0.1= 1
                binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1f
                binding?.barChart?.xAxis?.setCenterAxisLabels(true)
            }

        }
    }

    /**
     * Used for Total spans with fewer than 11 columns. The bar width grows with the column count
     * n: up to 4 columns it is (n-1)*0.025, and above that (n-1)*(0.02-(n-4)*0.002). A fixed
     * amount is then added, which shrinks from 0.05 to 0.032 as the group count rises. Three
     * columns with one series give 0.1; six columns with two series give 0.08+0.05 = 0.13.
     */
    private fun dealTotalBarWidth(
        groupMaxSize: Int,
        barTopData: BarData,
        totalFormatterValueSize: Int
    ) {
        // A single series draws ungrouped bars with automatic x limits, as in the month and year
        // case.
        if (groupMaxSize == 1) {
            barTopData.barWidth = if (totalFormatterValueSize > 4) {
                (totalFormatterValueSize - 1) * (0.02f - (totalFormatterValueSize - 4) * 0.002f)
            } else {
                (totalFormatterValueSize - 1) * 0.025f
            }
            barTopData.barWidth += 0.05f
            binding?.barChart?.xAxis?.setCenterAxisLabels(false)
            binding?.barChart?.xAxis?.axisMinimum = 0f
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
            // groupWidth already includes groupSpace, and because barSpace equals groupSpace it
            // equals (barWidth+barSpace)*groupCount. Passing 1-groupWidth as the group space
            // therefore makes each group exactly one x unit wide: bars of 0.13 give a groupWidth
            // of 0.28 and a group space of 0.72.
            val groupWidth =
                barTopData.barWidth * groupCount + barSpace * (groupCount - 1) + groupSpace
            barTopData.groupBars(0f, 1 - groupWidth, barSpace)
            binding?.barChart?.xAxis?.axisMaximum = barTopData.xMax + 1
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

    /**
     * Maps a series key to its field of the row and parses it with the scale flag. SOC and unknown
     * keys give 0; generateBarData skips SOC before calling this.
     */
    private fun getValueByType(
        bean: EnergyDiagramVoBean,
        type: String,
        isStaticDataLarge: Boolean = false
    ): Float {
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
                0f
            }
        }
    }

    /**
     * True for solar, load and the two grid keys, and false for every other key.
     */
    private fun checkIsNegative(type: String): Boolean {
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
        // A day with a single row draws visible circles, since a lone point has no segment to
        // show. SOC goes on the right axis as a dashed line; every other series uses the left
        // axis. Filled series use their fade drawable, or a transparent fill colour below API 18.
        // Point values are never drawn.
        set.lineWidth = 1f
        set.mode = LineDataSet.Mode.LINEAR
        if (linedDataSize == 1) {
            set.setCircleColor(color)//圆点颜色
            set.setCircleSize(2f)  //设置圆点的大小
            set.setDrawCircles(true) //绘制点
        } else {
            set.setDrawCircles(false)
        }
        set.setDrawValues(false) //隐藏数值(圆点上的数字)
        set.valueTextSize = 0f
        if (lineType == TYPE_SOC) {
            set.axisDependency = YAxis.AxisDependency.RIGHT
            set.enableDashedLine(10f, 10f, 0f) //开辟虚线
        } else {
            set.axisDependency = YAxis.AxisDependency.LEFT
        }
        set.setDrawHorizontalHighlightIndicator(false)
        if (needFade) {
            // set the filled area
            set.setDrawFilled(true)
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set.fillDrawable = fillDrawable
            } else {
                set.fillColor = Color.TRANSPARENT
            }
        }
        return set
    }

    /**
     * Only pull-to-refresh is enabled. A pull reloads through initData without the dialog, and the
     * observer, toast or onEvent calls finishRefresh.
     */
    private fun initRefreshLayout() {
        binding?.refreshLayout?.setEnableAutoLoadMore(false)//是否启用列表惯性滑动到底部时自动加载更多
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.classicHeader?.setLastUpdateTime(Date(System.currentTimeMillis()))
        binding?.refreshLayout?.setOnRefreshListener { initData(false) }//刷新
    }


    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //折线图checkbox默认选中
        isFirstChecked = true
        // The boxes are ticked before their listeners are attached further down, with
        // isFirstChecked also set, so no listener edits the list here. lineDataList is then
        // rebuilt to match the ticked boxes. NC load and PV inverter are not defaults; each result
        // adds them when their flags are set.
        lineDataList.clear()
        binding?.chartBottom?.checkSolar?.isChecked = true
        binding?.chartBottom?.checkLoad?.isChecked = true
        binding?.chartBottom?.checkCharged?.isChecked = true
        binding?.chartBottom?.checkDisCharged?.isChecked = true
        binding?.chartBottom?.checkGridImport?.isChecked = true
        binding?.chartBottom?.checkGridExport?.isChecked = true
        binding?.chartBottom?.checkDg?.isChecked = true
        binding?.chartBottom?.checkSoc?.isChecked = true
        isFirstChecked = false
        lineDataList.add(TYPE_SOLAR)
        lineDataList.add(TYPE_LOAD)
        lineDataList.add(TYPE_CHARGED)
        lineDataList.add(TYPE_DISCHARGED)
        lineDataList.add(TYPE_GRID_IMPORT)
        lineDataList.add(TYPE_GRID_EXPORT)
        lineDataList.add(TYPE_DG)
        lineDataList.add(TYPE_SOC)


        binding?.imgLeft?.setOnClickListener(this)
        binding?.imgRight?.setOnClickListener(this)
        binding?.imgTipsEnergy?.setOnClickListener(this)
        binding?.txtCurrentTime?.setOnClickListener(this)
        binding?.imgTipsEnvironment?.setOnClickListener(this)
        binding?.llRoot?.setOnClickListener(this)
        binding?.llSn?.setOnClickListener(this)

        binding?.radioGroup?.setOnCheckedChangeListener { _, checkId ->
            val y = calendar.get(Calendar.YEAR)
            // The month and year tabs start at today's month or year, zero padded to the yyyy-MM
            // form that minusOne, plusOne and setDayOfMonthCountByText parse.
            val m = calendar.get(Calendar.MONTH) + 1//月份从0开始
            val d = calendar.get(Calendar.DATE)//获取日
            val month = if (m >= 10) {
                m
            } else {
                "0${m}"
            }
            val day = if (d >= 10) {
                d
            } else {
                "0${d}"
            }

            //重置滑动位置
            scrollPosition = 0
            // Each tab change restarts the totals list's scroll position and rebuilds the marker
            // for its chart before requesting.
            when (checkId) {
                R.id.tab_day -> {//日总覧
                    // The Day tab takes its date from the device's last update time rather than
                    // today, and sends no request while initialize is still running.
                    currentDateType = TYPE_DAY
                    setTimeByCurrent()
                    binding?.rlTime?.visibility = View.VISIBLE
                    setChartLineWhenChangeTab()
                    if (!isFirstRequestDiagram) {
                        requestEnergyDiagram()
                    }
                }
                R.id.tab_month -> {//月总覧
                    currentDateType = TYPE_MONTH
                    binding?.txtCurrentTime?.text = "${y}-${month}"
                    binding?.rlTime?.visibility = View.VISIBLE
                    // dayOfMonthCount has to be set before the bar marker and month formatter are
                    // rebuilt.
                    dayOfMonthCount = TimeUtil.getDay(y, m)
                    setChartBarWhenChangeTab()
                    requestEnergyDiagram()
                }
                R.id.tab_year -> {//年总覧
                    currentDateType = TYPE_YEAR
                    binding?.txtCurrentTime?.text = "${y}"
                    binding?.rlTime?.visibility = View.VISIBLE
                    setChartBarWhenChangeTab()
                    requestEnergyDiagram()
                }
                R.id.tab_total -> {//总覧
                    // The date row is hidden, but txtCurrentTime keeps its previous text, which is
                    // still sent with the request.
                    currentDateType = TYPE_TOTAL
                    setChartBarWhenChangeTab()
                    binding?.rlTime?.visibility = View.GONE
                    requestEnergyDiagram()
                }
            }
        }
        binding?.radioGroup?.apply {
            // During setup, if this changes the checked button, the listener above runs with
            // isFirstRequestDiagram still true.
            findViewById<RadioButton>(R.id.tab_day)?.isChecked = true
        }

        //=========================================折线图折线显示选择===============================
        //是否显示充电
        binding?.chartBottom?.checkCharged?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                // isPressed is true only for a touch on the box, so programmatic isChecked
                // changes, such as those made after each result, leave the list alone. A re-ticked
                // type is appended at the end, which moves its line or bar to the last position.
                // The redraw uses the stored rows without a request.
                if (isCheck) {
                    lineDataList.add(TYPE_CHARGED)
                } else {
                    lineDataList.remove(TYPE_CHARGED)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示DG
        binding?.chartBottom?.checkDg?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_DG)
                } else {
                    lineDataList.remove(TYPE_DG)
                }
                initChartData(serverLineChartData)
            }
        }
        //是否显示放电
        binding?.chartBottom?.checkDisCharged?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_DISCHARGED)
                } else {
                    lineDataList.remove(TYPE_DISCHARGED)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示负载
        binding?.chartBottom?.checkLoad?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_LOAD)
                } else {
                    lineDataList.remove(TYPE_LOAD)
                }
                initChartData(serverLineChartData)
            }
        }
        //是否显示exp Wh
        binding?.chartBottom?.checkGridExport?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_GRID_EXPORT)
                } else {
                    lineDataList.remove(TYPE_GRID_EXPORT)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示gid Whd
        binding?.chartBottom?.checkGridImport?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_GRID_IMPORT)
                } else {
                    lineDataList.remove(TYPE_GRID_IMPORT)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示Solar
        binding?.chartBottom?.checkSolar?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_SOLAR)
                } else {
                    lineDataList.remove(TYPE_SOLAR)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示Soc
        binding?.chartBottom?.checkSoc?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_SOC)
                } else {
                    lineDataList.remove(TYPE_SOC)
                }
                initChartData(serverLineChartData)
            }
        }

        //是否显示NC-Load
        binding?.chartBottom?.checkNcLoad?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    // Unlike the fixed series, these two may already be in the list because each
                    // result can add them, so the add is guarded against a duplicate.
                    if (!lineDataList.contains(TYPE_NC_LOAD)) {
                        lineDataList.add(TYPE_NC_LOAD)
                    }
                } else {
                    lineDataList.remove(TYPE_NC_LOAD)
                }
                initChartData(serverLineChartData)
            }
        }
        //是否显示PV-INV
        binding?.chartBottom?.checkPvInv?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    if (!lineDataList.contains(TYPE_PV_INV)) {
                        lineDataList.add(TYPE_PV_INV)
                    }
                } else {
                    lineDataList.remove(TYPE_PV_INV)
                }
                initChartData(serverLineChartData)
            }
        }

        binding?.chartBottom?.imgFull?.setOnClickListener(this)

    }

    /**
     * Clears any zoom and highlight on both charts before a new result is drawn.
     */
    private fun resetCheckParams() {
        val lineChart = binding?.lineChart
        lineChart?.fitScreen()
        binding?.lineChart?.highlightValue(null)
        binding?.barChart?.fitScreen()
        binding?.barChart?.highlightValue(null)
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden chart's space in the layout.
     */
    private fun setChartVisible(){
        val isDate = currentDateType == TYPE_DAY
        binding?.lineChart?.visibility = if (isDate) View.VISIBLE else View.INVISIBLE
        binding?.barChart?.visibility = if (isDate) View.INVISIBLE else View.VISIBLE
    }



    /**
     * Delivered on the main thread and ignored once the fragment is no longer added. The failure
     * message only adopts the sent device and empties the result when extraValue is the text true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventStationMessage) {
        if (!isAdded){
            return
        }
        when (eventMessage.type) {
            Common.MSG_STATION_SYSTEM_DEVICE_LIST_FAIL -> {
                //获取设备列表失败关闭弹窗
                mDialog?.dismiss()
                binding?.refreshLayout?.finishRefresh()
                if (eventMessage.extraValue == "true") {
                    currentDeviceSn = eventMessage.deviceSn
                    currentDeviceSnType = eventMessage.currentDeviceType
                    currentDevice = eventMessage.currentDevice
                    binding?.txtSn?.text = currentDeviceSn
                    viewModel?.setEmptyResult()
                }
            }
            Common.MSG_STATION_SYSTEM_DEVICE_LIST -> {
                // A change means a different SN, or a shown date that differs from the date part
                // of the device's last update time. On the month and year tabs the shown text is
                // shorter than a full date, so this comparison always reports a change there.
                val isChangeDevice = currentDeviceSn != eventMessage.deviceSn || binding?.txtCurrentTime?.text != eventMessage.currentDevice?.lastUpdateTime?.split(" ")?.get(0)
                currentDeviceSn = eventMessage.deviceSn
                currentDeviceSnType = eventMessage.currentDeviceType
                currentDevice = eventMessage.currentDevice
                binding?.txtSn?.text = currentDeviceSn
                //设备列表不为空，且当前设备与之前设备相同  不需要更新数据
                if (eventMessage.extraValue != "true" &&  (eventMessage.stationDeviceList?.size != 0) && !isChangeDevice) {
                    // Skipped only when extraValue is not true, the list is not known to be empty
                    // and nothing changed. A null list has no size, so it does not count as empty
                    // here.
                    return
                }
                if (TextUtils.isEmpty(eventMessage.deviceSn)) {
                    /*当前没有设备*/
                    viewModel?.setEmptyResult()
                    mDialog?.dismiss()
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    // setTimeByCurrent reads the date from MainActivity's current device, not from
                    // the message, before reloading without the dialog.
                    setTimeByCurrent()
                    requestEnergyDiagram(false)
                }
            }
            Common.MSG_CHANGE_DEVICE_SN -> {
                // Skipped when this fragment posted the message itself. The flag is cleared
                // afterwards in every case, so the next message from elsewhere is handled. When
                // handled, the SN text updates even if the SN has not changed.
                if (!isSelectSNInCurrent) {
                    binding?.txtSn?.text = eventMessage.deviceSn
                    if (currentDeviceSn != eventMessage.deviceSn) {
                        currentDeviceSn = eventMessage.deviceSn
                        currentDeviceSnType = eventMessage.currentDeviceType
                        currentDevice = eventMessage.currentDevice
                        setTimeByCurrent()
                        requestEnergyDiagram(false)
                    }
                }
                isSelectSNInCurrent = false
            }
        }
    }


    /**
     * Writes the selection back to MainActivity, so later initData calls, which read from it, keep
     * the device picked here.
     */
    private fun setMainStationDeviceSn() {
        val activity = ActivityUtil.getActivityFromContext(context)
        if (activity != null && !activity!!.isFinishing) {
            val mainActivity = activity as MainActivity
            mainActivity.currentDeviceSn = currentDeviceSn
            mainActivity.currentDeviceSnType = currentDeviceSnType
            mainActivity.currentDevice = currentDevice
        }
    }


    /**
     * Uses the date part of MainActivity's current device's last update time when it contains a
     * dash, otherwise today's date, both as yyyy-MM-dd. It then trims the date to the current
     * tab's form and, on the month tab, refreshes dayOfMonthCount to match.
     */
    private fun setTimeByCurrent() {
        //主界面中当前设备的更新时间
        val lastUpdateTime:String? = (activity as MainActivity).currentDevice?.lastUpdateTime
        val st : String = if (!TextUtils.isEmpty(lastUpdateTime) && lastUpdateTime != null && lastUpdateTime.contains("-")) {
            lastUpdateTime.split(" ")[0]
        } else {
            val yearValue = calendar.get(Calendar.YEAR)
            var monthValue = calendar.get(Calendar.MONTH) + 1
            var monthString = if (monthValue >= 10) monthValue.toString() else "0$monthValue"
            var dayValue = calendar.get(Calendar.DAY_OF_MONTH)
            yearValue.toString() + "-" + monthString + "-" + if (dayValue >= 10) dayValue.toString() else "0$dayValue"
        }
        // The shown tab decides the form: "yyyy-MM" on the month tab, "yyyy" on the year tab.
        val stSplit = st.split("-")
        binding?.txtCurrentTime?.text = when (currentDateType) {
            TYPE_MONTH -> stSplit[0] + "-" + stSplit[1]
            TYPE_YEAR -> stSplit[0]
            else -> st
        }
        if (currentDateType == TYPE_MONTH) {
            setDayOfMonthCountByText()
        }
    }


    /**
     * A result with NC load data re-adds it and ticks its box, even if the user had unticked it
     * before; a result without it removes and unticks it. The hidden checkbox is GONE.
     */
    private fun checkNeedShowNcLoadOrGridM(bean: EnergyDiagramBean) {
        binding?.chartBottom?.checkNcLoad?.visibility = if (isShowNcLoad) View.VISIBLE else View.GONE
        if (isShowNcLoad) {
            if (!lineDataList.contains(TYPE_NC_LOAD)) {
                lineDataList.add(TYPE_NC_LOAD)
                binding?.chartBottom?.checkNcLoad?.isChecked = true
            }
        } else {
            lineDataList.remove(TYPE_NC_LOAD)
            binding?.chartBottom?.checkNcLoad?.isChecked = false
        }
    }

    /**
     * Same rule for PV inverter, except the hidden checkbox is INVISIBLE and so keeps its place in
     * the layout.
     */
    private fun checkNeedShowPowerInv(bean: EnergyDiagramBean) {
        binding?.chartBottom?.checkPvInv?.visibility = if (isShowPvInc) View.VISIBLE else View.INVISIBLE
        if (isShowPvInc) {
            if (!lineDataList.contains(TYPE_PV_INV)) {
                lineDataList.add(TYPE_PV_INV)
                binding?.chartBottom?.checkPvInv?.isChecked = true
            }
        } else {
            lineDataList.remove(TYPE_PV_INV)
            binding?.chartBottom?.checkPvInv?.isChecked = false
        }
    }

    /**
     * Creates the dialog once and then reuses it.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    override fun onClick(view: View?) {
        // Every tap first clears highlights on both charts, so no marker stays open over a
        // changing view.
        binding?.lineChart?.highlightValue(null)
        binding?.barChart?.highlightValue(null)
        when (view?.id) {
            R.id.txt_current_time -> {
                val isMonth = currentDateType == TYPE_MONTH
                val isYear = currentDateType == TYPE_YEAR
                // The picker edits txtCurrentTime directly, using flags worked out from the tab.
                // Only on success is the month length refreshed and data requested.
                DatePopView.showDateDialog(binding?.txtCurrentTime, requireContext(), resources.getString(R.string.date_time), !isMonth && !isYear, !isYear, false, object : CommonCallBack {
                    override fun success() {
                        if (isMonth) {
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
            R.id.img_full -> {
                // Hands the full-screen chart what it needs to rebuild the same view: period type,
                // ticked series, shown date, SN and its type, both optional-series flags and the
                // device bean.
                val bundle = Bundle()
                bundle.putString("date_type", currentDateType)
                bundle.putStringArrayList("line_type", lineDataList)
                bundle.putString("current_date", binding?.txtCurrentTime?.text?.toString())
                bundle.putString("device_sn", currentDeviceSn)
                bundle.putBoolean("needShowNcLoad", isShowNcLoad)
                bundle.putBoolean("needShowPvInv", isShowPvInc)
                bundle.putInt("device_sn_type", currentDeviceSnType)
                bundle.putSerializable("current_device",currentDevice as Serializable?)
                ActivityUtil.jumpPage(requireContext(), HorizontalChartActivity::class.java, bundle)
            }
            R.id.img_tips_environment -> {
                PopUtils.showBottomPopOut(
                    requireContext(), StaticEnvironmentalPop(
                        requireContext(), standardBean
                    )
                )
            }
            R.id.img_tips_energy -> {
                PopUtils.showBottomPopOut(
                    requireContext(), StaticEnergyPop(
                        requireContext()
                    )
                )
            }
            R.id.ll_sn -> {
                val activity = ActivityUtil.getActivityFromContext(context)
                if (activity != null && !activity!!.isFinishing) {
                    val mainActivity = activity as MainActivity
                    val stationSystemList = mainActivity.stationSystemList
                    // Nothing opens until MainActivity has a station list and StationSnUtil
                    // returns at least one entry.
                    if (stationSystemList != null && stationSystemList.size > 0) {
                        val snList = StationSnUtil.getShowSnList(
                            stationSystemList, currentDeviceSn, currentDeviceSnType, currentDevice
                        )
                        if (snList.isNullOrEmpty()) {
                            return
                        }
                        val snPop = SnPop(
                            requireContext(), snList
                        )
                        snPop.setClick(object : SnPop.IPopClick {
                            override fun itemClick(
                                selectName: String, stationBean: StationSnBean, snType: Int
                            ) {
                                //当选择的sn是非当前sn 或者虽然是当前sn，但是sn类型不同
                                if (selectName != currentDeviceSn || (currentDeviceSnType != snType) ) {
                                    // A pick counts as new when the SN or its type differs. The
                                    // flag is set before posting: with the post made on the main
                                    // thread, EventBus runs this fragment's MAIN-mode subscriber
                                    // during the post, which skips the message and clears the
                                    // flag.
                                    binding?.txtSn?.text = selectName
                                    currentDeviceSn = selectName
                                    currentDevice = stationBean
                                    currentDeviceSnType = snType
                                    isSelectSNInCurrent = true
                                    setMainStationDeviceSn()
                                    setTimeByCurrent()
                                    requestEnergyDiagram(true)
                                    EventBus.getDefault().post(
                                        EventStationMessage(
                                            Common.MSG_CHANGE_DEVICE_SN,
                                            currentDeviceSn,
                                            stationBean,
                                            currentDeviceSnType
                                        )
                                    )
                                }
                            }
                        })
                        // The picker is shown at 94 percent of the screen width.
                        PopUtils.showBottomPopOut(requireContext(),snPop,true,(DeviceUtil.getScreenWidth(requireContext(),false)*0.94f).toInt())
                    }
                }
            }
        }

    }

    /** 减少一天/一月/一年 */
    private fun minusOne() {
        // Steps txtCurrentTime back one period and requests. Day: day 1 rolls to the last day of
        // the previous month from TimeUtil.getDay, and day 1 of month 1 rolls to the last day of
        // month 12 in the previous year. Other days keep the year and month text and are padded to
        // two digits. The text must already be in the tab's form, since its parts are read by
        // index.
        val date = binding?.txtCurrentTime?.text?.toString()
        when (currentDateType) {
            TYPE_DAY -> {
                val split = date!!.split("-")
                var year = split[0].toInt()
                var month = split[1].toInt()
                val day = split[2].toInt() - 1
                val dateTime = if (day == 0) {
                    month--
                    if (month == 0) {
                        (year - 1).toString() + "-12-" + TimeUtil.getDay(year - 1, 12)
                    } else {
                        split[0] + "-" + (if (month > 9) month.toString() else "0$month") + "-" + TimeUtil.getDay(
                            year,
                            month
                        )
                    }
                } else {
                    if (day > 9) {
                        split[0] + "-" + split[1] + "-" + day
                    } else {
                        split[0] + "-" + split[1] + "-0" + day
                    }
                }

                binding?.txtCurrentTime?.text = dateTime
                requestEnergyDiagram()
            }

            // Month 1 steps to month 12 of the previous year; other months are padded to two
            // digits again, and the month length is refreshed before the request.
            TYPE_MONTH -> {
                val split = date!!.split("-")
                val month = split[1].toInt() - 1
                var dateTime = ""
                dateTime = if (month == 0) {
                    (split[0].toInt() - 1).toString() + "-12"
                } else {
                    if (month.toString().length > 1) {
                        split[0] + "-" + month
                    } else {
                        split[0] + "-0" + month
                    }
                }
                binding?.txtCurrentTime?.text = dateTime
                setDayOfMonthCountByText()
                requestEnergyDiagram()
            }

            // The year text is parsed with IntegerUtil.parseInt and stepped back by one.
            TYPE_YEAR -> {
                val year = IntegerUtil.parseInt(date) - 1
                binding?.txtCurrentTime?.text = year.toString()
                requestEnergyDiagram()
            }
        }

    }

    /** 增加一天/一月/一年 */
    private fun plusOne() {
        // Steps forward only while the shown period is before the current one. On the Day tab the
        // three-part test reads as an earlier year, or the same year and an earlier month, or the
        // same month and an earlier day, because && binds tighter than ||. The day after a month's
        // last day is day 01 of the next month, or of month 01 of the next year after month 12.
        val date = binding?.txtCurrentTime?.text?.toString()
        when (currentDateType) {
            TYPE_DAY -> {
                val split = date!!.split("-")
                var year = split[0].toInt()
                var month = split[1].toInt()
                var day = split[2].toInt()

                // 不能超过当前日期
                if (split[0].toInt() < calendar.get(Calendar.YEAR)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month < (calendar.get(Calendar.MONTH) + 1)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month == (calendar.get(Calendar.MONTH) + 1)
                    && day < calendar.get(Calendar.DAY_OF_MONTH)
                ) {
                    val dateTime = if ((day + 1) > TimeUtil.getDay(year, month)) {
                        month += 1
                        if (month > 12) {
                            (year + 1).toString() + "-01-" + "01"
                        } else {
                            split[0] + "-" + (if (month > 9) month.toString() else "0$month") + "-" + "01"
                        }
                    } else {
                        day += 1
                        if (day > 9) {
                            split[0] + "-" + split[1] + "-" + day
                        } else {
                            split[0] + "-" + split[1] + "-0" + day
                        }
                    }

                    binding?.txtCurrentTime?.text = dateTime
                    requestEnergyDiagram()
                }
            }

            TYPE_MONTH -> {
                // Steps forward only from months before the current one; month 12 rolls to month
                // 01 of the next year, and the month length is refreshed before the request.
                val split = date!!.split("-")
                val month = split[1].toInt()
                // 不能超过当前月份
                if (split[0].toInt() < calendar.get(Calendar.YEAR)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month < (calendar.get(Calendar.MONTH) + 1)
                ) {
                    var dateTime = ""
                    if ((month + 1) > 12) {
                        dateTime = (split[0].toInt() + 1).toString() + "-01"
                    } else {
                        dateTime = if ((month + 1) > 9) {
                            split[0] + "-" + (month + 1)
                        } else {
                            split[0] + "-0" + (month + 1)
                        }
                    }
                    binding?.txtCurrentTime?.text = dateTime
                    setDayOfMonthCountByText()
                    requestEnergyDiagram()
                }
            }

            TYPE_YEAR -> {
                if (IntegerUtil.parseInt(date) < calendar.get(Calendar.YEAR)) { // 不能往后滑年
                    val year = IntegerUtil.parseInt(date) + 1
                    binding?.txtCurrentTime?.text = year.toString()
                    requestEnergyDiagram()
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStaticBinding =
        FragmentStaticBinding.inflate(inflater!!, container, false)

    override fun createViewModel(): StaticsViewModel = StaticsViewModel()

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    /**
     * Besides showing the message, it ends the dialog and pull-to-refresh, so any message routed
     * here also ends loading.
     */
    override fun toast(msg: String?) {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(requireContext(), msg)
    }

    override fun showError(isShow: String?) {

    }

    override fun onPause() {
        super.onPause()
        // 销毁消息和handler
        stopRecyScroll()
    }

    override fun onDestroy() {
        // Paired with the register call in initialize.
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /** 隐藏状态改变回调 */
    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding stops the auto-scroll. Showing again restarts it and reloads from MainActivity's
        // selection without the dialog, which picks up a device changed while the fragment was
        // hidden.
        super.onHiddenChanged(hidden)
        LogUtil.d("StaticsFragment", "onHiddenChanged===$hidden")

        if (hidden) {
            stopRecyScroll()
        } else {
            startRectScroll()
            initData(false)
        }
    }

    /** 停止数据滚动 */
    private fun stopRecyScroll() {
        // Removing all callbacks and messages drops every pending message, including the one
        // startRectScroll sent.
        mHandler.removeCallbacksAndMessages(null)
    }

    /** 开始数据滚动 */
    fun startRectScroll() {
        // Pending messages are removed first, so repeated calls from onResume, onHiddenChanged and
        // each result leave exactly one CODE_SCROLL queued at that moment, due 800 ms later.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(CODE_SCROLL, 800)
    }

    /**
     * Rounds a peak up to an axis maximum. Up to 0.8, including zero and negatives, it gives 0.8;
     * the next bands give 1.2, 2 and 4. Above 4 up to 16 it rounds up to the next multiple of 4,
     * and above 16 to the next multiple of 20, and an exact multiple still moves up a whole step.
     * So 10 gives 12, 12 gives 16, 16 gives 20, 17 gives 20 and 40 gives 60. Above 4 every result
     * is a multiple of 4, so its quarter-step is a whole number.
     */
    private fun getYMaxValue(value: Float): Float {
        var valueInt = 0.8f
        if (value > 0.8f && value <= 1.2f) {
            valueInt = 1.2f
        } else if (value > 1.2f && value <= 2f) {
            valueInt = 2f
        } else if (value > 2f && value <= 4f) {
            valueInt = 4f
        } else if (value > 4f && value <= 16f) {
            valueInt = 4 - value % 4 + value
        } else if (value > 16f) {
            valueInt = 20 - value % 20 + value
        }

        return valueInt
    }

    /** Sets dayOfMonthCount from the month shown in txtCurrentTime ("yyyy-MM"). */
    private fun setDayOfMonthCountByText() {
        // Reads the year and month parts of the shown text. It is only called on the month tab,
        // where the text is yyyy-MM.
        val shown = binding?.txtCurrentTime?.text?.toString()?.split("-")
        dayOfMonthCount = TimeUtil.getDay(IntegerUtil.parseInt(shown?.getOrNull(0)), IntegerUtil.parseInt(shown?.getOrNull(1)))
    }
}
