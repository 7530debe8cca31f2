/*
 * Shows one device parameter for one day as a line chart. Intent extras set the device, the date
 * and the parameter. The view model's detailLineChartDataResult delivers the points, and
 * initLineData turns them into x labels, a banded y range and a filled line. The arrows, the date
 * picker and the parameter popup each change tvSelectDate or chartSelectType and then request
 * again. The request reads its date straight from the tvSelectDate text, so that text must be set
 * before every fetch. A loading dialog is shown before a request and dismissed by the observer
 * before drawing.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonCallBack
import com.jaldatia.common_base.base.LineChartBean
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.common_base.util.ClickCheck
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityRealTimeHorizontalChartBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.DetailPopMarkerView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectParameterHorizontalPop
import com.jaldatia.enerview.vm.DeviceRealTimeViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

/**
 * Keeps the request inputs in fields, because the click handlers and the chart builder both read
 * and change them.
 */
class RealTimeHorizontalChartActivity :
    BaseViewBindActivity<ActivityRealTimeHorizontalChartBinding, DeviceRealTimeViewModel>(),
    View.OnClickListener {
    private var deviceType: String = ""
    private var subDeviceType: String = ""
    private var deviceSn: String = ""
    private var dateTime: String = ""
    private var deviceDtc: String = ""
    /**
     * Lazy, so the instance is taken on first use and never refreshed; plusOne's "not after today"
     * check compares against that moment.
     */
    val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * Parameter key sent with each request; a case-insensitive "soc" fixes the y maximum at 100.
     */
    private var chartSelectType: String = ""
    private var chartSelectTypeName: String = ""
    /**
     * Stays empty until a parameter is picked in the popup; it is passed to the marker with each
     * data set.
     */
    private var unit: String = ""
    var popMarkerView: DetailPopMarkerView? = null
    var leftAxis: YAxis? = null
    private var mDialog: Dialog? = null
    private var paramsBean: ParameterBean? = null
    /**
     * Replaced with a fresh list from StationDeviceContentUtil every time the type row is clicked.
     */
    var lineChartTypeList: ArrayList<ParameterBean> = ArrayList()

    // 是否是小家储 用来区分一些参数展示
    private var isSmallHpsDevice = false

    private var hasLoadData = false


    override fun createViewModel() = DeviceRealTimeViewModel()


    override fun initialize(savedInstanceState: Bundle?) {
        deviceType = intent.getStringExtra("device_type") ?: ""
        deviceSn = intent.getStringExtra("device_sn") ?: ""
        dateTime = intent.getStringExtra("date_time") ?: ""
        chartSelectType = intent.getStringExtra("chart_select_type") ?: ""
        chartSelectTypeName = intent.getStringExtra("chart_select_type_name") ?: ""
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE) ?: ""
        deviceDtc = intent.getStringExtra(Common.PCS_DTC) ?: ""
        // True only when the sub device type extra equals "85"; it is forwarded to every request
        // and to the parameter list builder.
        isSmallHpsDevice = subDeviceType == "85"

        // initView must run before getData, because getData reads the date that initView writes
        // into tvSelectDate.
        initView()
        setListener()
        initObserver()
        getData()
    }

    override fun getViewBinding(): ActivityRealTimeHorizontalChartBinding {
        return ActivityRealTimeHorizontalChartBinding.inflate(layoutInflater)
    }

    private fun initObserver() {
        // The dialog is dismissed first, which also resets any zoom through fitScreen, and only
        // then is the new data drawn.
        viewModel?.detailLineChartDataResult?.observe(this) { data ->
            dismissDialog()
            initLineData(data)
        }
    }

    fun getData(needShowDialog: Boolean = true) {
        // With an empty serial number nothing happens: no dialog is shown and no request is made.
        if (deviceSn.isNotEmpty()) {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getLineChartDataType(
                deviceType,
                chartSelectType,
                deviceSn,
                binding?.tvSelectDate?.text?.toString() ?: "",
                isSmallHpsDevice,
                deviceDtc
            )
        }
    }

    private fun initView() {
        binding?.txtTitle?.text = deviceSn
        // With no date extra, today is used with month and day padded to two digits, so month 3
        // day 7 gives "-03-07".
        if (dateTime.isNotEmpty()) {
            binding?.tvSelectDate?.text = dateTime
        } else {
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH) + 1
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val newMonth = if (month >= 10) month.toString() else "0$month"
            val newDay = if (day >= 10) day.toString() else "0$day"
            binding?.tvSelectDate?.text = "$year-$newMonth-$newDay"
        }
        binding?.tvType?.text = chartSelectTypeName
        initChartBarParams()
    }

    private fun setListener() {
        binding?.ivLeft?.setOnClickListener(this)
        binding?.ivRight?.setOnClickListener(this)
        binding?.tvSelectDate?.setOnClickListener(this)
        binding?.rlType?.setOnClickListener(this)
        binding?.imgBack?.setOnClickListener(this)
    }

    private fun initChartBarParams() {
        // Static chart setup. It allows horizontal drag and scaling up to 45x, disables vertical
        // scaling and the right axis, and attaches the tap marker.
        binding!!.lineChart.description.isEnabled = false
        binding!!.lineChart.setBackgroundColor(resources.getColor(if (ThemeUtil.isBlackTheme()) R.color.color_272B32 else com.jaldatia.request.R.color.white))
        binding!!.lineChart.setDrawBarShadow(false)
        binding!!.lineChart.setHighlightFullBarEnabled(false)
        binding!!.lineChart.setDragEnabled(true)
        binding!!.lineChart.setScaleEnabled(true)
        binding!!.lineChart.setDoubleTapToZoomEnabled(false)
        binding!!.lineChart.setPinchZoom(false)
        binding!!.lineChart.setTouchEnabled(true)
        binding!!.lineChart.viewPortHandler?.setMaximumScaleX(45f)

        binding!!.lineChart.setHardwareAccelerationEnabled(true)
        //创建一个自定义的标记视图
        popMarkerView = DetailPopMarkerView(this, R.layout.detail_pop_mark_view)
        popMarkerView!!.setChartView(binding!!.lineChart) // For bounds control
        binding!!.lineChart.marker = popMarkerView

        //不显示右侧的y轴
        binding!!.lineChart.axisRight.isEnabled = false

        binding!!.lineChart.run {
            isScaleYEnabled = false
        }

        //设置x轴
        binding!!.lineChart.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM //X轴坐标在最下面
            setDrawGridLines(false)  // 设置延伸线
            yOffset = 5F
            granularity = 1f
            // Seven forced labels only until data arrives; initLineData resets the count to match
            // the number of points.
            setLabelCount(3 + 4, true)
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)

        }
        //左侧的y轴
        leftAxis = binding!!.lineChart.axisLeft
        leftAxis!!.run {
            setDrawGridLines(true) //左侧的y轴网格线控制
            gridLineWidth = 0.5f
            // Five labels over 0..100 give a 25-step grid for the empty chart.
            setLabelCount(4 + 1, true)
            gridColor = resources.getColor(if (ThemeUtil.isBlackTheme()) R.color.color_393C41 else R.color.color_E6E8EA)
            textColor = resources.getColor(R.color.color_8C9198)
            axisLineColor = resources.getColor(R.color.transparent)
            setDrawNegativeValueToPositive(true) //设置负值正显
            zeroLineColor = resources.getColor(R.color.color_8C9198)
            setDrawZeroLine(true) //绘画数值为0的线
            axisMaximum = 100f //左侧的y轴最大值
            axisMinimum = 0f //左侧的y轴最小值
            setLabelXOffset(-10f) //左侧的y轴刻度值的水平偏移
        }


    }

    private fun getLineChartData(needShowDialog: Boolean = true) {
        if (deviceSn.isNotEmpty()) {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getLineChartDataType(
                deviceType,
                chartSelectType,
                deviceSn,
                binding?.tvSelectDate?.text?.toString() ?: "",
                isSmallHpsDevice,
                deviceDtc
            )
        }
    }

    private fun initLineData(lineData: ArrayList<LineChartBean>?) {
        // A null result returns early, so whatever was drawn before stays on screen.
        if (lineData == null)
            return

        binding?.tvUnit?.visibility = View.VISIBLE

        val data = CombinedData()
        val sets: ArrayList<ILineDataSet> = ArrayList()

        var values: ArrayList<Entry> = ArrayList()
        var xValues = ArrayList<String>()
        // max starts at 0.8, the lowest band of getYMaxValue, and min starts at 0, so only
        // negative values can lower it.
        var max = 0.8f
        var min = 0f
        var positiveNumCount = 0

        if (lineData.size > 0) {
            lineData.forEachIndexed { index, lineChartBean ->
                var timeStrings = lineChartBean.dateTime.split(" ")
                if (timeStrings.size > 1) {
                    // Keeps hours and minutes, so "08:15:00" becomes "08:15". The bean is
                    // overwritten too, so the marker shows the trimmed time.
                    var time = timeStrings[1].substringBeforeLast(":")
                    xValues.add(time)
                    lineChartBean.dateTime = time

                    val floatVal = IntegerUtil.parseFloat(lineChartBean.value)

                    //寻找最大值和最小值
                    if (floatVal > max) {
                        max = floatVal
                    }
                    if (floatVal < min) {
                        min = floatVal
                    }
                    //正数判断
                    if (floatVal > 0f) {
                        positiveNumCount += 1
                    }
                    values.add(Entry(index.toFloat(), floatVal))
                }
            }

            // At most seven labels. The count is forced to be exact except for a single point, so
            // 3 points give 3 forced labels and 1 point gives 1 unforced label.
            binding?.lineChart?.xAxis?.setLabelCount(if (lineData.size < 7) lineData.size else 7, lineData.size != 1)

            // Negative axis positions show the first time, positions past the end show nothing,
            // and others truncate to an index, so 2.7 shows xValues[2].
            val lineChartFormatter = IAxisValueFormatter { value, axis ->
                when {
                    value < 0f -> xValues[0]
                    (value >= 0f && value < xValues.size) -> xValues[value.toInt()]
                    else -> ""
                }
            }
            binding?.lineChart?.xAxis?.valueFormatter = lineChartFormatter
        }

        val max2 = max
        // The marker gets the same list, already carrying the trimmed times, plus the current
        // unit.
        popMarkerView?.setDataLists(lineData, unit)

        val maximum = getYMaxValue(max2)

        var maxNum = maximum

        if (chartSelectType.equals("soc", true)) {
            maxNum = 100f
        }

        // For negative data, the wider of the positive and negative bands sets the range. Example:
        // max 50, min -30 gives maxNum 60 and absMinNum 40. 40 is not above 60, so the step is 15
        // and absCount is 2+1=3. The axis then runs -45..60 with 8 labels.
        if (min < 0) {
            //如果最小值的绝对值对应的刻度大于最大值的刻度，则以它作为上下限
            val absMinNum = getYMaxValue(abs(min))
            // Symmetric case. Example: max 10 and min -100 give maxNum 12 and absMinNum 120, so
            // the axis runs -120..120 with 9 labels, a step of 30.
            if (absMinNum > maxNum) {
                leftAxis?.setLabelCount(8 + 1, true)
                leftAxis?.axisMaximum = absMinNum
                leftAxis?.axisMinimum = -absMinNum
            } else {
                val yChartMin = maxNum / 4
                val absCount = abs((min / yChartMin).toInt()) + 1
                leftAxis?.setLabelCount(4 + absCount + 1, true)
                leftAxis?.axisMinimum = -absCount * yChartMin
                leftAxis?.axisMaximum = maxNum
            }
        }
        else {
            // Non-negative data: five labels from 0 to maxNum, so maxNum 12 gives steps of 3.
            leftAxis?.setLabelCount(4 + 1, true)
            leftAxis?.axisMinimum = 0f
            leftAxis?.axisMaximum = maxNum
        }

        val set1 = LineDataSet(values, "detail")
        set1!!.run {
            color = resources.getColor(R.color.color_1082EC)
            lineWidth = 1f
            mode = LineDataSet.Mode.LINEAR
            // A single point cannot form a line, so it is drawn as a circle instead.
            if (lineData.size == 1) {
                setDrawCircles(true)
                setCircleColor(resources.getColor(R.color.color_1082EC))
                setCircleSize(2F)
            } else {
                setDrawCircles(false)
            }

            setDrawValues(false)
            valueTextSize = 0f
            axisDependency = YAxis.AxisDependency.LEFT
            if (positiveNumCount != 0) {
                setDrawFilled(true)
            }
            setDrawHorizontalHighlightIndicator(false)
        }
        //如果设备的版本大于17版本的话
        if (Utils.getSDKInt() >= 18) {
            //数据填充区域的颜色
            set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.chart_detail_fade_1082ec)
        } else {
            set1.fillColor = Color.TRANSPARENT
        }

        sets.add(set1)
        data.setData(LineData(sets))


        binding?.lineChart?.animateX(200) //打点动画    X轴
        // Clears any highlighted point before the data is swapped, so the marker does not point at
        // an old entry.
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = data
        binding?.lineChart?.invalidate()
    }


    private fun showDialog() {
        // The dialog is created once and reused for every later request.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
        // Resetting the viewport here means each new day or parameter opens unzoomed.
        binding?.lineChart?.fitScreen()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.iv_left -> {
                minusOne()
            }
            R.id.iv_right -> {
                plusOne()
            }
            R.id.tv_select_date -> {
                // isFastClick blocks a second picker from opening on a rapid double tap.
                if (!ClickCheck.isFastClick()) showMonthDialog()
            }
            R.id.rl_type -> {
                // The current chartSelectType is passed in when building the list, and a new list
                // object replaces the field each time.
                lineChartTypeList.clear()
                lineChartTypeList = StationDeviceContentUtil.getLineParamCharType(
                    this,
                    deviceType, chartSelectType,
                    isSmallHpsDevice,
                    deviceDtc
                )
                val selectPopView = SelectParameterHorizontalPop(this, lineChartTypeList, true)
                selectPopView.setClick(object : SelectParameterHorizontalPop.IPopClick {
                    // A selection updates the label, the request key and the unit, then reloads
                    // the same date with the new parameter.
                    override fun itemClick(selectParamsBean: ChildParameterBean) {
                        binding?.tvType?.text = selectParamsBean.childTitle
                        chartSelectType = selectParamsBean.type
                        unit = selectParamsBean.unit
                        binding?.tvUnit?.text = unit
                        getLineChartData()
                    }
                })
                PopUtils.showBottomPopHorizontalDraw(this, selectPopView)
            }
        }
    }

    /**
     * 日期往后+1天
     *
     */
    private fun plusOne() {
        // The date is parsed from tvSelectDate as year-month-day; the text must have that
        // three-part shape, or split or toInt fails.
        val data = binding!!.tvSelectDate.text.toString()
        val dataList = data.split("-")
        val year99 = dataList[0].toInt()
        val month = dataList[1].toInt()
        val day = dataList[2].toInt()

        //比较系统日期，让选择的日期小于等于系统日期
        if (dataList[0].toInt() < calendar.get(Calendar.YEAR)
            || (dataList[0].toInt() == calendar.get(Calendar.YEAR) && month < calendar.get(Calendar.MONTH) + 1)
            || (dataList[0].toInt() == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day < calendar.get(
                Calendar.DAY_OF_MONTH
            ))
        ) {
            var msg = ""
            // Past TimeUtil.getDay for this month, it rolls to the 1st of the next month. After
            // month 12 it goes to January 1 of the next year.
            if (day + 1 > TimeUtil.getDay(year99, month)) {
                val newSelectMonth = month + 1
                msg = if (newSelectMonth > 12) {
                    "${year99 + 1}-01-01"
                } else {
                    "${dataList[0]}-${if (newSelectMonth > 9) newSelectMonth.toString() else "0$newSelectMonth"}-01"
                }

            } else {
                // Inside the month, the original month text is reused and only the day is padded,
                // so day 8 becomes "-09".
                msg = if (day + 1 > 9) {
                    "${dataList[0]}-${dataList[1]}-${day + 1}"
                } else {
                    "${dataList[0]}-${dataList[1]}-0${day + 1}"
                }
            }
            binding?.tvSelectDate?.setText(msg)
            getLineChartData()
        }
    }

    /**
     * 日期往前-1天
     *
     */
    private fun minusOne() {
        // Same year-month-day parsing as plusOne. Going back has no lower limit.
        val data = binding!!.tvSelectDate.text.toString()
        val dataList = data.split("-")
        val year99 = dataList[0].toInt()
        val month = dataList[1].toInt()
        val day = dataList[2].toInt()
        var msg = ""
        // Day 1 goes to the last day of the previous month given by TimeUtil.getDay. In January it
        // goes to December of the previous year.
        if (day - 1 == 0) { //说明前一个月最后一天
            val newSelectMonth: Int = month - 1
            msg = if (newSelectMonth == 0) {
                "${year99 - 1}-12-${TimeUtil.getDay(year99 - 1, 12)}"
            } else {
                "${dataList[0]}-${if (newSelectMonth > 9) newSelectMonth.toString() else "0$newSelectMonth"}-${
                    TimeUtil.getDay(
                        year99,
                        newSelectMonth
                    )
                }"
            }

        } else {
            msg = if (day - 1 > 9) {
                "${dataList[0]}-${dataList[1]}-${day - 1}"
            } else {
                "${dataList[0]}-${dataList[1]}-0${day - 1}"
            }
        }
        // The label must be written before getLineChartData, because the request reads its date
        // from this text.
        binding?.tvSelectDate?.setText(msg)
        getLineChartData()
    }

    /**
     * 弹出日期选择框
     */
    private fun showMonthDialog() {
        // DatePopView writes the chosen date into tvSelectDate itself; success only has to reload
        // the chart.
        DatePopView.showDateDialog(
            binding?.tvSelectDate,
            this,
            resources.getString(R.string.date_time),
            true,
            true,
            true,
            object : CommonCallBack {
                //上面时间选择器里面会执行成功 携带的参数 然后再此页面执行开启dialog 加载的操作

                override fun success() {
                    getLineChartData()
                }

                override fun fail() {
                }
            })
    }

    /**
     * Base-class hooks do nothing here; loading is shown through mDialog instead.
     */
    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun backPress(bundle: Any?) {

    }

    override fun navigate(path: String?) {

    }

    override fun toast(path: String?) {

    }

    /**
     * Rounds the largest value up to a y-axis top. 0.5 gives 0.8, 1.0 gives 1.2 and 3 gives 4. Up
     * to 16 it rounds to the next multiple of 4, so 10 gives 12. Above 16 it rounds to the next
     * multiple of 20, so 25 gives 40.
     */
    private fun getYMaxValue(max: Float): Float {
        return when {
            max > 0.8 && max <= 1.2 -> {
                1.2F
            }
            max > 1.2 && max <= 2 -> {
                2F
            }
            max > 2 && max <= 4 -> {
                4F
            }
            max > 4 && max <= 16 -> {
                // An exact multiple still moves up a full step: 12 gives 16 and 16 gives 20.
                val absY = max % 4
                max + (4 - absY)
            }
            max > 16 -> {
                val absY = max % 20
                max + (20 - absY)
            }
            else -> {
                0.8F
            }
        }

    }
}
