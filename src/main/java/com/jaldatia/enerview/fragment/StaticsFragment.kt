package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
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

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {
    var currentDevice: StationSnBean? = null
    var isSelectSNInCurrent: Boolean = false

    var isShowNcLoad: Boolean = false

    var isShowPvInc: Boolean = false

    var isUserDragRecycle: Boolean = false

    var layoutManager: LinearLayoutManagerWithSmoothScroller? = null

    var mDialog: Dialog? = null

    var scrollPosition: Int = 0

    var standardBean: StandardBean? = null

    companion object {

        const val TAG = "StaticsFragment"

        private const val TYPE_DAY = "Day"

        private const val TYPE_MONTH = "Month"

        private const val TYPE_YEAR = "Year"

        private const val TYPE_TOTAL = "Total"

        private const val TYPE_SOLAR = "solar"

        private const val TYPE_LOAD = "load"

        private const val TYPE_GRID_EXPORT = "grid_export"

        private const val TYPE_GRID_IMPORT = "grid_import"

        private const val TYPE_CHARGED = "charged"

        private const val TYPE_DISCHARGED = "discharged"

        private const val TYPE_DG = "dg"

        private const val TYPE_SOC = "soc"

        private const val TYPE_NC_LOAD = "nc_load"

        private const val TYPE_PV_INV = "pv_inv"



    }

    var dataColorTypeMap: HashMap<String, Int> = HashMap()

    var dataLineFadeTypeMap: HashMap<String, Drawable> = HashMap()

    var currentDateType: String = TYPE_DAY

    val CODE_SCROLL = 1

    var lineDataList: ArrayList<String> = ArrayList()
    var isFirstChecked: Boolean = true

    var isFirstRequestDiagram = true

    var mAdapter: StaticRecycleListAdapter? = null

    //每月天数
    var dayOfMonthCount = 30

    //设备sn
    var currentDeviceSn: String = ""

    //设备类型
    var currentDeviceSnType: Int = -1

    var serverLineChartData: ArrayList<EnergyDiagramVoBean> = ArrayList()

    var popMarkerView: PopMarkerView? = null

    val calendar: Calendar by lazy { Calendar.getInstance() }

    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume===")
    }


    /**
     * Order matters: initData runs while isFirstRequestDiagram is still true, and the flag flips
     * to false only after initialization has finished.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initColor()
        initView()
        initRefreshLayout()
        initClick()
        initCharBaseParams()
        initData()
        initObserver()
        isFirstRequestDiagram = false
    }

    /**
     * Does nothing when the context yields no activity or the activity is finishing. The activity
     * is cast to MainActivity, so any other host throws ClassCastException.
     */
    fun initData(needShowDialog: Boolean = true) {
        val activity = ActivityUtil.getActivityFromContext(context)

        if (activity != null && !activity.isFinishing) {
            val mainActivity = activity as MainActivity
            val deviceList = mainActivity.getStationDeviceList()

            currentDeviceSn = mainActivity.getCurrentDeviceSn()
            currentDeviceSnType = mainActivity.getCurrentDeviceSnType()
            currentDevice = mainActivity.getCurrentDevice()

            binding?.txtSn?.text = currentDeviceSn

            // With a null or empty device list no diagram is requested. A dialog is shown and the
            // activity is asked to load the station list instead.
            if (deviceList != null && deviceList.size != 0) {

                requestEnergyDiagram(needShowDialog)

            } else {
                showDialog()

                mainActivity.requestStationSystemList()
            }
        }
    }

    private fun initObserver() {
        viewModel?.energyDiagramResult?.observe(this) {
            // The dialog and the pull-to-refresh indicator are closed before any parsing, so they
            // end even if a later step fails.
            mDialog?.dismiss()
            binding?.refreshLayout?.finishRefresh()

            // Check state is reset before the new result is applied, so choices made for the
            // previous device or date do not carry over.
            resetCheckParams()

            standardBean = it.standard

            val energyDiagramVo = it.energyDiagramVo

            // Sets isShowNcLoad and isShowPvInc before the remaining steps of this callback run.
            dealShowNcLoadGridM(energyDiagramVo)

            checkNeedShowNcLoadOrGridM(it)

            checkNeedShowPowerInv(it)

            setOtherViewData(it)

            initRecycleView(it)

            // Keeps the raw rows from the server alongside the rendered chart.
            serverLineChartData = energyDiagramVo

            initChartData(energyDiagramVo)


            setChartVisible()


        }    }

    // The non-critical load and PV inverter series are only shown when they carry any non-zero value
    private fun dealShowNcLoadGridM(chartListData: ArrayList<EnergyDiagramVoBean>?) {
        var maxNcLoadv = 0f

        var maxMeterv = 0f

        var maxGridv = 0f

        var maxPowerGridInverterv = 0f


        // A null list skips the loop, so both flags end up false.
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
            // abs lets a negative reading count as present. For example, rows of -1.5 and 0 give a
            // maximum of 1.5, so the series is shown. Only all-zero rows hide it.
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



}
