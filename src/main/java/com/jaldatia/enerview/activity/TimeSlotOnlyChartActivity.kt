/*
 * Shows one day's tariff time slots as a chart of flat lines. On-peak, mid-peak and off-peak
 * periods are each drawn at their own fixed height and colour. initialize reads the source bean
 * and entry type from the Intent, sets up the title, colours and chart, and then runs initData.
 * initData takes up to five "start-end" strings per tier, expands each into chart points through
 * TimeUtil and hands the filled lists to renderLineChartData. The per-slot lists, allTimeList, the
 * colour map and the marker are activity fields shared by these steps, so the call order in
 * initialize matters. When no slot string is usable, a transparent placeholder line over five
 * fixed hour labels is drawn instead and the marker is removed.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotBean
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.TimeSlotChartBean
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityTimeSlotOnlyChartBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.TimeSlotPopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The activity is its own click listener, so the back image and the root layout both go through
 * onClick.
 */
class TimeSlotOnlyChartActivity : BaseViewBindActivity<ActivityTimeSlotOnlyChartBinding, StaticsViewModel>(),
    View.OnClickListener {
    /**
     * Filled from the "bean" extra and read by initData for every entry type except the unified
     * one.
     */
    var timeSlotBean: OffPeakSeasonTimeSlotBean? = null
    /**
     * Filled from the "unity_bean" extra and read only when enterType is
     * Common.TYPE_UNIFY_TIME_SLOT.
     */
    var unityTimeSlotBean: PcsTimeSlotAndPowerBean? = null
    /**
     * Chooses which group of fields initData reads. A missing extra is stored as an empty string
     * rather than null.
     */
    var enterType: String? = null
    /**
     * Shown as-is for the unified type, otherwise wrapped in full-width parentheses after the
     * time_slot_distribution string.
     */
    var enterTitle: String? = null
    var mDialog: Dialog? = null
    /**
     * Maps each TYPE_ key to a line colour. It is filled by initColor and read with !! in
     * addLineSet, so it must be filled before any rendering.
     */
    var dataColorTypeMap = HashMap<String, Int>()
    var currentDate = ""
    /**
     * Created in setChartLinePop. renderLineChartData either gives it allTimeList or detaches it
     * from the chart for the placeholder.
     */
    var popMarkerView: TimeSlotPopMarkerView? = null
    /**
     * One list per on-peak slot, numbered 1 to 5. Each non-empty list becomes its own LineDataSet,
     * so the end of one slot is never joined by a segment to the start of the next.
     */
    var onPeakList1 = ArrayList<TimeSlotChartBean>()
    var onPeakList2 = ArrayList<TimeSlotChartBean>()
    var onPeakList3 = ArrayList<TimeSlotChartBean>()
    var onPeakList4 = ArrayList<TimeSlotChartBean>()
    var onPeakList5 = ArrayList<TimeSlotChartBean>()
    /**
     * Off-peak slot lists, filled the same way as the on-peak ones but at power 5.
     */
    var offPeakList1 = ArrayList<TimeSlotChartBean>()
    var offPeakList2 = ArrayList<TimeSlotChartBean>()
    var offPeakList3 = ArrayList<TimeSlotChartBean>()
    var offPeakList4 = ArrayList<TimeSlotChartBean>()
    var offPeakList5 = ArrayList<TimeSlotChartBean>()
    /**
     * Mid-peak slot lists, filled at power 0.1.
     */
    var midPeakList1 = ArrayList<TimeSlotChartBean>()
    var midPeakList2 = ArrayList<TimeSlotChartBean>()
    var midPeakList3 = ArrayList<TimeSlotChartBean>()
    var midPeakList4 = ArrayList<TimeSlotChartBean>()
    var midPeakList5 = ArrayList<TimeSlotChartBean>()
    /**
     * Transparent full-day baseline from 00:00 to 24:00 at power 0. It is not counted by the empty
     * check in initData and is not part of allTimeList.
     */
    var emptyTimeList = ArrayList<TimeSlotChartBean>()
    /**
     * Every on-, mid- and off-peak point in the order added, handed to the marker through
     * setDataLists on the non-empty path.
     */
    var allTimeList = ArrayList<TimeSlotChartBean>()
    /**
     * Left-axis labels in the order mid, off, on. This is the same ascending order as the fixed
     * powers 0.1, 5 and 9.9 used in initData.
     */
    var userLabels = ArrayList<String>()
    /**
     * These are keys into dataColorTypeMap, not displayed text.
     */
    var TYPE_OFF_PEAK = "off_peak"
    var TYPE_ON_PEAK = "on_peak"
    var TYPE_MID_PEAK = "mid_peak"
    var TYPE_EMPTY = "empty"
    /**
     * Starts at 0.8 and is raised by addLineSet to the largest power it sees.
     */
    var maxValue = 0.8f

    /**
     * Extras are read first because every step below depends on them. initColor and
     * initChartLineParams must run before initData, because rendering reads the colour map with !!
     * and sends data to the marker created in setChartLinePop.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        val bean = this.intent.getSerializableExtra("bean")
        // The cast is to a nullable type, so a missing extra leaves the field null and initData
        // falls back to empty strings for every slot.
        timeSlotBean = bean as OffPeakSeasonTimeSlotBean?
        unityTimeSlotBean = this.intent.getSerializableExtra("unity_bean") as PcsTimeSlotAndPowerBean?
        enterType = this.intent.getStringExtra(Common.ENTER_TYPE) ?: ""
        enterTitle = this.intent.getStringExtra(Common.ENTER_TITLE) ?: ""
        initView()
        initColor()
        initChartLineParams()
        initClick()
        initData()
    }

    private fun initView() {
        if (enterType == Common.TYPE_UNIFY_TIME_SLOT) {
            binding?.txtTitle?.text = enterTitle
        } else {
            // The parentheses are full-width characters, not ASCII ones.
            binding?.txtTitle?.text =
                resources.getString(R.string.time_slot_distribution) + "（$enterTitle）"
        }
    }

    /**
     * Colours are resolved once here. TYPE_EMPTY maps to transparent so the baseline set stays
     * invisible.
     */
    private fun initColor() {
        dataColorTypeMap[TYPE_OFF_PEAK] = resources.getColor(R.color.color_55C191)
        dataColorTypeMap[TYPE_ON_PEAK] = resources.getColor(R.color.color_2E9BFF)
        dataColorTypeMap[TYPE_MID_PEAK] = resources.getColor(R.color.color_FFA345)
        dataColorTypeMap[TYPE_EMPTY] = resources.getColor(R.color.transparent)
    }

    /**
     * Copies fifteen strings (five on-peak, five mid-peak, five off-peak) from the source chosen
     * by enterType, then turns each one into chart points. Every null along a ?. chain becomes an
     * empty string, so a missing bean or sub-object only produces empty slots.
     */
    private fun initData() {
        val peakTime1: String
        val peakTime2: String
        val peakTime3: String
        val peakTime4: String
        val peakTime5: String
        val normalTime1: String
        val normalTime2: String
        val normalTime3: String
        val normalTime4: String
        val normalTime5: String
        val gearTime1: String
        val gearTime2: String
        val gearTime3: String
        val gearTime4: String
        val gearTime5: String
        // Unified entries read the regular and valley fields: regular goes to the mid-peak
        // variables and valley to the off-peak ones.
        if ((enterType == Common.TYPE_UNIFY_TIME_SLOT)) {
            peakTime1 = unityTimeSlotBean?.peakPeriodTime1 ?: ""
            peakTime2 = unityTimeSlotBean?.peakPeriodTime2 ?: ""
            peakTime3 = unityTimeSlotBean?.peakPeriodTime3 ?: ""
            peakTime4 = unityTimeSlotBean?.peakPeriodTime4 ?: ""
            peakTime5 = unityTimeSlotBean?.peakPeriodTime5 ?: ""
            normalTime1 = unityTimeSlotBean?.regularPeriodTime1 ?: ""
            normalTime2 = unityTimeSlotBean?.regularPeriodTime2 ?: ""
            normalTime3 = unityTimeSlotBean?.regularPeriodTime3 ?: ""
            normalTime4 = unityTimeSlotBean?.regularPeriodTime4 ?: ""
            normalTime5 = unityTimeSlotBean?.regularPeriodTime5 ?: ""
            gearTime1 = unityTimeSlotBean?.valleyPeriodTime1 ?: ""
            gearTime2 = unityTimeSlotBean?.valleyPeriodTime2 ?: ""
            gearTime3 = unityTimeSlotBean?.valleyPeriodTime3 ?: ""
            gearTime4 = unityTimeSlotBean?.valleyPeriodTime4 ?: ""
            gearTime5 = unityTimeSlotBean?.valleyPeriodTime5 ?: ""
        } else if ((enterType == Common.TYPE_PEAK_WORKING_DAY)) {
            peakTime1 = timeSlotBean?.workingDay?.peakSeasonWorkOnPeak1 ?: ""
            peakTime2 = timeSlotBean?.workingDay?.peakSeasonWorkOnPeak2 ?: ""
            peakTime3 = timeSlotBean?.workingDay?.peakSeasonWorkOnPeak3 ?: ""
            peakTime4 = timeSlotBean?.workingDay?.peakSeasonWorkOnPeak4 ?: ""
            peakTime5 = timeSlotBean?.workingDay?.peakSeasonWorkOnPeak5 ?: ""
            normalTime1 = timeSlotBean?.workingDay?.peakSeasonWorkMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.workingDay?.peakSeasonWorkMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.workingDay?.peakSeasonWorkMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.workingDay?.peakSeasonWorkMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.workingDay?.peakSeasonWorkMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.workingDay?.peakSeasonWorkOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.workingDay?.peakSeasonWorkOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.workingDay?.peakSeasonWorkOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.workingDay?.peakSeasonWorkOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.workingDay?.peakSeasonWorkOffPeak5 ?: ""
        } else if ((enterType == Common.TYPE_OFF_WORKING_DAY)) {
            peakTime1 = timeSlotBean?.workingDay?.offSeasonWorkOnPeak1 ?: ""
            peakTime2 = timeSlotBean?.workingDay?.offSeasonWorkOnPeak2 ?: ""
            peakTime3 = timeSlotBean?.workingDay?.offSeasonWorkOnPeak3 ?: ""
            peakTime4 = timeSlotBean?.workingDay?.offSeasonWorkOnPeak4 ?: ""
            peakTime5 = timeSlotBean?.workingDay?.offSeasonWorkOnPeak5 ?: ""
            normalTime1 = timeSlotBean?.workingDay?.offSeasonWorkMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.workingDay?.offSeasonWorkMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.workingDay?.offSeasonWorkMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.workingDay?.offSeasonWorkMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.workingDay?.offSeasonWorkMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.workingDay?.offSeasonWorkOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.workingDay?.offSeasonWorkOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.workingDay?.offSeasonWorkOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.workingDay?.offSeasonWorkOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.workingDay?.offSeasonWorkOffPeak5 ?: ""
        } else if ((enterType == Common.TYPE_PEAK_SATURDAY)) {
            peakTime1 = timeSlotBean?.saturday?.peakSeasonSaturdayOnPeak1 ?: ""
            peakTime2 = timeSlotBean?.saturday?.peakSeasonSaturdayOnPeak2 ?: ""
            peakTime3 = timeSlotBean?.saturday?.peakSeasonSaturdayOnPeak3 ?: ""
            peakTime4 = timeSlotBean?.saturday?.peakSeasonSaturdayOnPeak4 ?: ""
            peakTime5 = timeSlotBean?.saturday?.peakSeasonSaturdayOnPeak5 ?: ""
            normalTime1 = timeSlotBean?.saturday?.peakSeasonSaturdayMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.saturday?.peakSeasonSaturdayMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.saturday?.peakSeasonSaturdayMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.saturday?.peakSeasonSaturdayMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.saturday?.peakSeasonSaturdayMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.saturday?.peakSeasonSaturdayOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.saturday?.peakSeasonSaturdayOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.saturday?.peakSeasonSaturdayOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.saturday?.peakSeasonSaturdayOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.saturday?.peakSeasonSaturdayOffPeak5 ?: ""
        } else if ((enterType == Common.TYPE_OFF_SATURDAY)) {
            peakTime1 = timeSlotBean?.saturday?.offSeasonSaturdayOnPeak1 ?: ""
            peakTime2 = timeSlotBean?.saturday?.offSeasonSaturdayOnPeak2 ?: ""
            peakTime3 = timeSlotBean?.saturday?.offSeasonSaturdayOnPeak3 ?: ""
            peakTime4 = timeSlotBean?.saturday?.offSeasonSaturdayOnPeak4 ?: ""
            peakTime5 = timeSlotBean?.saturday?.offSeasonSaturdayOnPeak5 ?: ""
            normalTime1 = timeSlotBean?.saturday?.offSeasonSaturdayMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.saturday?.offSeasonSaturdayMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.saturday?.offSeasonSaturdayMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.saturday?.offSeasonSaturdayMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.saturday?.offSeasonSaturdayMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.saturday?.offSeasonSaturdayOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.saturday?.offSeasonSaturdayOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.saturday?.offSeasonSaturdayOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.saturday?.offSeasonSaturdayOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.saturday?.offSeasonSaturdayOffPeak5 ?: ""
        } else if ((enterType == Common.TYPE_PEAK_SUNDAY)) {
            peakTime1 = timeSlotBean?.sunday?.peakSeasonSundayOnPeak1 ?: ""
            peakTime2 = timeSlotBean?.sunday?.peakSeasonSundayOnPeak2 ?: ""
            peakTime3 = timeSlotBean?.sunday?.peakSeasonSundayOnPeak3 ?: ""
            peakTime4 = timeSlotBean?.sunday?.peakSeasonSundayOnPeak4 ?: ""
            peakTime5 = timeSlotBean?.sunday?.peakSeasonSundayOnPeak5 ?: ""
            normalTime1 = timeSlotBean?.sunday?.peakSeasonSundayMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.sunday?.peakSeasonSundayMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.sunday?.peakSeasonSundayMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.sunday?.peakSeasonSundayMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.sunday?.peakSeasonSundayMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.sunday?.peakSeasonSundayOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.sunday?.peakSeasonSundayOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.sunday?.peakSeasonSundayOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.sunday?.peakSeasonSundayOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.sunday?.peakSeasonSundayOffPeak5 ?: ""
        } else if ((enterType == Common.TYPE_OFF_SUNDAY)) {
            peakTime1 = timeSlotBean?.sunday?.offSeasonSundayOnPeak1?: ""
            peakTime2 = timeSlotBean?.sunday?.offSeasonSundayOnPeak2?: ""
            peakTime3 = timeSlotBean?.sunday?.offSeasonSundayOnPeak3?: ""
            peakTime4 = timeSlotBean?.sunday?.offSeasonSundayOnPeak4?: ""
            peakTime5 = timeSlotBean?.sunday?.offSeasonSundayOnPeak5?: ""
            normalTime1 = timeSlotBean?.sunday?.offSeasonSundayMidPeak1 ?: ""
            normalTime2 = timeSlotBean?.sunday?.offSeasonSundayMidPeak2 ?: ""
            normalTime3 = timeSlotBean?.sunday?.offSeasonSundayMidPeak3 ?: ""
            normalTime4 = timeSlotBean?.sunday?.offSeasonSundayMidPeak4 ?: ""
            normalTime5 = timeSlotBean?.sunday?.offSeasonSundayMidPeak5 ?: ""
            gearTime1 = timeSlotBean?.sunday?.offSeasonSundayOffPeak1 ?: ""
            gearTime2 = timeSlotBean?.sunday?.offSeasonSundayOffPeak2 ?: ""
            gearTime3 = timeSlotBean?.sunday?.offSeasonSundayOffPeak3 ?: ""
            gearTime4 = timeSlotBean?.sunday?.offSeasonSundayOffPeak4 ?: ""
            gearTime5 = timeSlotBean?.sunday?.offSeasonSundayOffPeak5 ?: ""
        } else {
            peakTime1 = ""
            peakTime2 = ""
            peakTime3 = ""
            peakTime4 = ""
            peakTime5 = ""
            normalTime1 = ""
            normalTime2 = ""
            normalTime3 = ""
            normalTime4 = ""
            normalTime5 = ""
            gearTime1 = ""
            gearTime2 = ""
            gearTime3 = ""
            gearTime4 = ""
            gearTime5 = ""
        }
        // Fixed heights are used: on-peak 9.9, off-peak 5 and mid-peak 0.1, all within the 0..10
        // left axis. The three tiers therefore sit at distinct levels no matter what the real
        // power is.
        getOnPeakDataWithTime(peakTime1, 9.9f, 1)//处理峰时数据
        getOnPeakDataWithTime(peakTime2, 9.9f, 2)
        getOnPeakDataWithTime(peakTime3, 9.9f, 3)
        getOnPeakDataWithTime(peakTime4, 9.9f, 4)
        getOnPeakDataWithTime(peakTime5, 9.9f, 5)

        // Mid-peak is processed before off-peak, so in allTimeList the mid-peak points come before
        // the off-peak ones, even though renderLineChartData adds the off-peak sets first.
        getMidPeakDataWithTime(normalTime1, 0.1f, 1)//处理平时数据
        getMidPeakDataWithTime(normalTime2, 0.1f, 2)
        getMidPeakDataWithTime(normalTime3, 0.1f, 3)
        getMidPeakDataWithTime(normalTime4, 0.1f, 4)
        getMidPeakDataWithTime(normalTime5, 0.1f, 5)
        getOffPeakDataWithTime(gearTime1, 5f, 1)//处理谷时数据
        getOffPeakDataWithTime(gearTime2, 5f, 2)
        getOffPeakDataWithTime(gearTime3, 5f, 3)
        getOffPeakDataWithTime(gearTime4, 5f, 4)
        getOffPeakDataWithTime(gearTime5, 5f, 5)
        // Always filled, but renderLineChartData draws it only on the non-empty path.
        emptyTimeList.addAll(TimeUtil.getHourAndMinuteWithValue("00:00", "24:00", 0f, "", 0f))
        // True only if all fifteen slot lists stayed empty, for example when every string was
        // reported empty by TextUtil.isTimeSlotEmpty.
        val isEmptyData = !(onPeakList1.isNotEmpty() || onPeakList2.isNotEmpty() || onPeakList3.isNotEmpty()
                || onPeakList4.isNotEmpty() || onPeakList5.isNotEmpty() || offPeakList1.isNotEmpty() || offPeakList2.isNotEmpty()
                || offPeakList3.isNotEmpty() || offPeakList4.isNotEmpty() || offPeakList5.isNotEmpty()
                || midPeakList1.isNotEmpty() || midPeakList2.isNotEmpty() || midPeakList3.isNotEmpty()
                || midPeakList4.isNotEmpty() || midPeakList5.isNotEmpty())
        renderLineChartData(isEmptyData)
    }

    /**
     * Expands one "start-end" string into on-peak points labelled with the on_peak string. The
     * points go both into allTimeList and into the slot list picked by index. An index outside
     * 1..5 still adds to allTimeList but to no slot list.
     */
    private fun getOnPeakDataWithTime(peakTime: String, power: Float, index: Int) {
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            // Only the first two pieces are used, so the string must contain a '-'. Without one,
            // split[1] throws IndexOutOfBoundsException.
            val split = peakTime.split("-")
            val list = TimeUtil.getHourAndMinuteWithValue(
                split[0], split[1], power,
                resources.getString(R.string.on_peak), 0f
            )
            // allTimeList is appended before the slot list, so it holds points in the order the
            // get*DataWithTime calls run.
            allTimeList.addAll(list)
            when (index) {
                1 -> onPeakList1.addAll(list)
                2 -> onPeakList2.addAll(list)
                3 -> onPeakList3.addAll(list)
                4 -> onPeakList4.addAll(list)
                5 -> onPeakList5.addAll(list)
            }
        }
    }

    /**
     * Same steps as the on-peak version, but the points are labelled mid_peak and stored in
     * midPeakList1..5.
     */
    private fun getMidPeakDataWithTime(peakTime: String, power: Float, index: Int) {
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            val split = peakTime.split("-")
            val list = TimeUtil.getHourAndMinuteWithValue(
                split[0], split[1], power,
                resources.getString(R.string.mid_peak), 0f
            )
            allTimeList.addAll(list)
            when (index) {
                1 -> midPeakList1.addAll(list)
                2 -> midPeakList2.addAll(list)
                3 -> midPeakList3.addAll(list)
                4 -> midPeakList4.addAll(list)
                5 -> midPeakList5.addAll(list)
            }
        }
    }

    /**
     * Same steps again, with the off_peak label and offPeakList1..5.
     */
    private fun getOffPeakDataWithTime(peakTime: String, power: Float, index: Int) {
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            val split = peakTime.split("-")
            val list = TimeUtil.getHourAndMinuteWithValue(
                split[0], split[1], power,
                resources.getString(R.string.off_peak), 0f
            )
            allTimeList.addAll(list)
            when (index) {
                1 -> offPeakList1.addAll(list)
                2 -> offPeakList2.addAll(list)
                3 -> offPeakList3.addAll(list)
                4 -> offPeakList4.addAll(list)
                5 -> offPeakList5.addAll(list)
            }
        }
    }

    /**
     * Sets up a static chart. Touch stays on so the marker can appear, but drag, scaling and zoom
     * are all off and the right axis is hidden.
     */
    private fun initChartLineParams() {
        // The three labels are added before being passed to setDrawUserLabel further down, so that
        // call receives a filled list.
        userLabels.add(resources.getString(R.string.mid_peak))
        userLabels.add(resources.getString(R.string.off_peak))
        userLabels.add(resources.getString(R.string.on_peak))
        binding?.lineChart?.description?.isEnabled = false
        binding?.lineChart?.setBackgroundColor(
            resources.getColor(
                if (ThemeUtil.isBlackTheme()) R.color.color_272B32 else com.jaldatia.request.R.color.white
            )
        )//chart的背景色
        binding?.lineChart?.setDrawBarShadow(false)
        binding?.lineChart?.isHighlightFullBarEnabled = false//点击值bar全显示吗
        binding?.lineChart?.isDragEnabled = false//可以拖曳
        binding?.lineChart?.setScaleEnabled(false)//表格是否可放大缩小
        binding?.lineChart?.isDoubleTapToZoomEnabled = false//双击是否可放大
        binding?.lineChart?.setPinchZoom(false)//x，y允许同时缩放false，只能选择一个轴进行缩放
        binding?.lineChart?.setTouchEnabled(true)//启用触摸
        binding?.lineChart?.axisRight?.isEnabled = false //关闭右侧Y轴
        binding?.lineChart?.setScaleYEnabled(false)
        // The !! throws on a null binding or axis here, whereas the ?. calls above just skip.
        binding?.lineChart?.xAxis!!.apply {
            this.position = XAxis.XAxisPosition.BOTTOM//X轴出现的位置
            this.setDrawGridLines(false);//是否绘制X轴網格數據
            this.yOffset = 10f//X轴文字偏移10f
            this.granularity = 5f
            this.textSize = 12f//設置文字顯示字體大小
            // With force set to true, exactly five x labels are spread evenly from the lowest to
            // the highest x value.
            this.setLabelCount(5, true)
            this.textColor = resources.getColor(R.color.color_8C9198)//X軸字體顏色
            this.axisLineColor = resources.getColor(R.color.transparent)
        }
        // Fixed 0..10 range with exactly three forced labels (0, 5 and 10). The powers 0.1, 5 and
        // 9.9 all fall inside this range.
        binding?.lineChart?.axisLeft!!.apply {
            this.setDrawGridLines(true)//是否绘制Y轴網格數據
            this.gridLineWidth = 0.5f//網格數據的寬度
            this.setLabelCount(3, true)//設定能夠顯示的個數
            this.gridColor =
                resources.getColor(if (ThemeUtil.isBlackTheme()) R.color.color_393C41 else R.color.color_E6E8EA)//網格數據的颜色
            this.textColor = resources.getColor(R.color.color_8C9198)//Y軸字體顏色
            this.textSize = 12f
            this.axisLineColor = resources.getColor(R.color.transparent)
            this.isDrawNegativeValueToPositive = true
            this.setDrawUserLabel(userLabels)
            this.isDrawZeroLine = true
            this.zeroLineColor = resources.getColor(R.color.color_8C9198)
            this.zeroLineWidth = 0.5f
            this.setAxisMinimum(0f)
            this.setAxisMaximum(10f)
            this.minWidth = 60f
            this.xOffset = 8f
        }
        setChartLinePop()
    }

    /**
     * The marker is given the chart reference before being attached. renderLineChartData later
     * either feeds it data or sets the chart's marker back to null.
     */
    private fun setChartLinePop() {
        popMarkerView = TimeSlotPopMarkerView(this, R.layout.time_slot_pop_mark_view)
        popMarkerView?.chartView = binding?.lineChart
        binding?.lineChart?.marker = popMarkerView
    }

    /**
     * Clicks on the root layout also reach onClick, where they clear the current highlight.
     */
    private fun initClick() {
        binding?.imgBack?.setOnClickListener(this)
        binding?.rlRoot?.setOnClickListener(this)
    }

    /**
     * Turns one slot list into a coloured LineDataSet and appends it to showLines; an empty list
     * adds nothing. Each point's x is the bean's index and its y is its power. For example, beans
     * at indices 10, 11 and 12 with power 5 become a flat segment from x=10 to x=12 at y=5.
     */
    private fun addLineSet(
        timeList: ArrayList<TimeSlotChartBean>,
        showLines: ArrayList<ILineDataSet>,
        type: String
    ) {
        if (timeList.size > 0) {
            val onPeakValues = ArrayList<Entry>()
            for (i in 0 until timeList.size) {
                val power = timeList[i].power
                if (maxValue < power) {
                    maxValue = power
                }
                onPeakValues.add(Entry(timeList[i].index.toFloat(), power))
            }
            val peak = LineDataSet(onPeakValues, "")
            // The !! throws if type has no colour in the map, which is why initColor runs before
            // initData.
            showLines.add(setLineDataParams(peak, dataColorTypeMap[type]!!))
        }
    }

    /**
     * Builds every line set and the x-axis formatter, then assigns the data and redraws. With
     * data, the labels come from TimeUtil and the marker gets allTimeList. Without data, five hour
     * labels and a transparent zero line are used and the marker is removed.
     */
    private fun renderLineChartData(isEmptyData: Boolean) {
        val cd = CombinedData()
        val showLines = ArrayList<ILineDataSet>()
        val formatterList: ArrayList<String>
        if (!isEmptyData) {
            // The formatter below reads formatterList[value.toInt()], so each bean's index selects
            // its label from this whole-day list.
            formatterList = TimeUtil.getHourAndMinuteDay("00:00", "24:00")
            // Sets are added on-peak first, then off-peak, then mid-peak, and the transparent
            // baseline last.
            addLineSet(onPeakList1, showLines, TYPE_ON_PEAK)
            addLineSet(onPeakList2, showLines, TYPE_ON_PEAK)
            addLineSet(onPeakList3, showLines, TYPE_ON_PEAK)
            addLineSet(onPeakList4, showLines, TYPE_ON_PEAK)
            addLineSet(onPeakList5, showLines, TYPE_ON_PEAK)
            addLineSet(offPeakList1, showLines, TYPE_OFF_PEAK)
            addLineSet(offPeakList2, showLines, TYPE_OFF_PEAK)
            addLineSet(offPeakList3, showLines, TYPE_OFF_PEAK)
            addLineSet(offPeakList4, showLines, TYPE_OFF_PEAK)
            addLineSet(offPeakList5, showLines, TYPE_OFF_PEAK)
            addLineSet(midPeakList1, showLines, TYPE_MID_PEAK)
            addLineSet(midPeakList2, showLines, TYPE_MID_PEAK)
            addLineSet(midPeakList3, showLines, TYPE_MID_PEAK)
            addLineSet(midPeakList4, showLines, TYPE_MID_PEAK)
            addLineSet(midPeakList5, showLines, TYPE_MID_PEAK)
            addLineSet(emptyTimeList, showLines, TYPE_EMPTY)
            popMarkerView?.setDataLists(allTimeList, true)
        } else {
            // Placeholder labels, one for each of the five zero entries at x 0..4 below.
            formatterList = ArrayList()
            formatterList.add("00:00")
            formatterList.add("06:00")
            formatterList.add("12:00")
            formatterList.add("18:00")
            formatterList.add("24:00")
            binding?.lineChart?.xAxis?.setLabelCount(5)
            val yVals2 = ArrayList<Entry>()
            yVals2.add(Entry(0f, 0f))
            yVals2.add(Entry(1f, 0f))
            yVals2.add(Entry(2f, 0f))
            yVals2.add(Entry(3f, 0f))
            yVals2.add(Entry(4f, 0f))
            val peak = LineDataSet(yVals2, "")
            peak.setDrawCircles(false)   // 是否绘制点
            peak.setDrawValues(false) // 是否显示数值
            // Transparent line and highlight colours hide the placeholder, while its x values 0..4
            // still give the axis its range.
            peak.highLightColor = resources.getColor(R.color.transparent)
            peak.color = resources.getColor(R.color.transparent)
            peak.valueTextSize = 0f
            showLines.add(peak)

            binding?.lineChart?.xAxis?.setLabelCount(
                5, true
            )
            // Without a marker, touching the placeholder chart shows no popup.
            binding?.lineChart?.marker = null
        }
        // Maps an x value to a label by truncating it to an index. With the five placeholder
        // labels, 2.0 gives "12:00", 4.5 gives "24:00" (4.5 is still below 5), 5.0 gives an empty
        // label and -0.3 gives "00:00".
        val formatter: IAxisValueFormatter =
            IAxisValueFormatter { value, axis ->
                when {
                    value < 0 -> {
                        formatterList[0]
                    }

                    value in 0f..<formatterList.size.toFloat() -> {
                        formatterList[value.toInt()]
                    }

                    else -> {
                        ""
                    }
                }
            }
        binding?.lineChart?.xAxis?.valueFormatter = formatter
        val lineData = LineData(showLines)
        lineData.setNeedBreakPoint(true)
        cd.setData(lineData)
        // Re-applies the three forced left labels and the minimum of 0 from initChartLineParams
        // before the data is attached.
        binding?.lineChart?.axisLeft?.setLabelCount(3, true)
        binding?.lineChart?.axisLeft?.setAxisMinimum(0f)
        binding?.lineChart?.animateX(200)
        // Clears any existing highlight before the new data is assigned and drawn.
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = cd
        binding?.lineChart?.invalidate()
    }

    /**
     * Styles a slot line as a 4-pixel straight line in the tier colour, with the same colour for
     * the fill and no point circles. Value text is switched on, in red at size 123.
     */
    private fun setLineDataParams(set: LineDataSet, color: Int): LineDataSet {
        set.color = color
        set.lineWidth = 4f
        set.mode = LineDataSet.Mode.LINEAR   // 線模式為直線
        set.fillColor = color
        set.setDrawCircles(false)   // 是否绘制点
        set.setDrawValues(true) // 是否显示数值
        set.axisDependency = YAxis.AxisDependency.LEFT
        set.valueTextColor = Color.RED
        set.valueTextSize = 123f // 数值文字大小
        return set
    }

    /**
     * Every click, including one on the root layout, first clears the chart highlight, which takes
     * the marker off the screen. Only the back image also closes the activity.
     */
    override fun onClick(v: View?) {
        binding?.lineChart?.highlightValue(null)
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityTimeSlotOnlyChartBinding {
        return ActivityTimeSlotOnlyChartBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): StaticsViewModel {
        return StaticsViewModel()
    }

    /**
     * These base-class callbacks are empty, so back-press, navigation, empty, error, loading and
     * toast requests do nothing on this screen.
     */
    override fun backPress(o: Any?) {}

    override fun navigate(path: String?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    override fun showError(isShow: String?) {}

    override fun showLoadingUI(isShow: Boolean?) {}

    override fun toast(content: String?) {}
}
