/*
 * Shows one day of a single device parameter as a line chart, with controls to change the day, the
 * parameter and the view. Arguments from newInstance fill the device fields in initialize. The
 * first onResume picks a default parameter and calls getLineChartData, which sends the date text
 * and parameter type to the view model; the observed result goes through dismissDialog and
 * initLineData, which rebuilds the x labels, the entries and the left-axis range. The tvSelectDate
 * text, in yyyy-MM-dd form, is the shared state: the arrows, the date picker and pull-to-refresh
 * write or read it before each fetch. initChartBarParams must run before any result arrives,
 * because it creates leftAxis and popMarkerView.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.LineChartBean
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.ClickCheck
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.RealTimeHorizontalChartActivity
import com.jaldatia.enerview.databinding.FragmentDeviceLineTabBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.DetailPopMarkerView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectParameterPop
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
import fule.com.mydatapicker.DatePickerDialog
import fule.com.mydatapicker.DateUtil
import java.util.Calendar
import kotlin.math.abs

/**
 * 设备详情-数据
 */
class DeviceLineTabFragment :
    BaseViewBindFragment<FragmentDeviceLineTabBinding, DeviceRealTimeViewModel>(), View.OnClickListener {
    /**
     * Created in initChartBarParams and bound to the chart; each new result hands it the raw list
     * and the current unit so it can describe a tapped point.
     */
    var popMarkerView: DetailPopMarkerView? = null
    /**
     * Created on the first showDialog call and reused for every later load.
     */
    private var mDialog: Dialog? = null
    /**
     * Holds the first parameter group returned by StationDeviceContentUtil, set once on the first
     * onResume.
     */
    private var paramsBean: ParameterBean? = null
    /**
     * Device fields read from the arguments in initialize. An empty deviceSn makes every fetch do
     * nothing.
     */
    private var deviceType = ""
    private var subDeviceType = ""
    private var deviceSn = ""
    private var deviceDtc = ""

    /**
     * 是否为子设备类型85的设备
     */
    private var isSmallHpsDevice = false
    /**
     * Built once on first access, so "today" in initView and plusOne is the moment of that first
     * access and is not re-read afterwards.
     */
    val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * Points at the chart's left axis once initChartBarParams runs; initLineData rewrites its
     * range and label count for each result.
     */
    var leftAxis: YAxis? = null
    /**
     * Set after the first onResume load, so later resumes keep the user's current type and date.
     */
    private var hasLoadData = false
    /**
     * Sent to the view model as the parameter type. Empty until onResume picks the default, and
     * compared with "SOC" to pin the y maximum at 100.
     */
    private var chartSelectType = ""
    /**
     * Passed to the marker with each result and shown in tvUnit; it changes only when a parameter
     * is chosen.
     */
    private var unit = ""

    /**
     * 折线图参数类型list
     */
    var lineChartTypeList = arrayListOf<ParameterBean>()

    /**
     * Only prepares the view here. The first data request waits for onResume, so a fragment that
     * is never shown loads nothing.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.run {
            deviceType = getString("device_type", "")
            deviceSn = getString("device_sn", "")
            subDeviceType = getString(Common.SUB_DEVICE_TYPE, "")
            // True only when the sub-device type string is exactly "85".
            isSmallHpsDevice = (subDeviceType == "85")
            // The key may be absent or hold null (newInstance accepts a null value), so this falls
            // back to an empty string.
            deviceDtc = getString(Common.PCS_DTC) ?: ""
        }
        initView()
        setListener()
        initRefresh()
        initObserver()
    }

    private fun initObserver() {
        // 折线图数据
        viewModel?.run {
            // Bound to the fragment's lifecycle. Every emission, null included, closes the dialog
            // and ends the refresh; initLineData then returns early on null, leaving the old chart
            // in place.
            detailLineChartDataResult.observe(this@DeviceLineTabFragment, Observer {
                dismissDialog()
                initLineData(it)
            })
        }
    }

    private fun setListener() {
        binding?.run {
            ivLeft.setOnClickListener(this@DeviceLineTabFragment)
            ivRight.setOnClickListener(this@DeviceLineTabFragment)
            tvSelectDate.setOnClickListener(this@DeviceLineTabFragment)
            rlType.setOnClickListener(this@DeviceLineTabFragment)
            imgFull.setOnClickListener(this@DeviceLineTabFragment)
        }
    }

    private fun initView() {
        // 默认选中今天
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val monthTemp = if (month >= 10) "" + month else "0$month"
        val dayTemp = if (day >= 10) "" + day else "0$day"
        binding?.run {
            tvSelectDate.text = "$year-$monthTemp-$dayTemp"
        }
        initChartBarParams()
    }

    /**
     * Sets fixed chart behaviour: horizontal drag and zoom only, a tap marker, a bottom x axis and
     * a left axis with a grid and a zero line.
     */
    private fun initChartBarParams() {
        binding?.run {
            lineChart.run {
                description.isEnabled = false
                setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(
                    com.jaldatia.request.R.color.white
                ))
                setDrawBarShadow(false)
                isHighlightFullBarEnabled = false
                isDragEnabled = true
                setScaleEnabled(true)
                isDoubleTapToZoomEnabled = false
                setPinchZoom(false)
                // 允许拖拽
                setTouchEnabled(true)

                // Allows zooming in up to 45 times along the x axis.
                viewPortHandler.setMaximumScaleX(45f)
                setHardwareAccelerationEnabled(true)
                //设置点击数据时显示的标记
                popMarkerView = DetailPopMarkerView(requireContext(), R.layout.detail_pop_mark_view)
                popMarkerView?.chartView = lineChart
                marker = popMarkerView
                axisRight.isEnabled = false
                // Together with pinch zoom off, this keeps zooming horizontal while the y range
                // comes only from initLineData.
                setScaleYEnabled(false)
                xAxis.run {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    yOffset = 5f
                    granularity = 1f
                    // Starts with 7 evenly forced x labels; initLineData lowers this when there
                    // are fewer points.
                    setLabelCount(7, true)
                    textColor = resources.getColor(R.color.color_8C9198)
                    axisLineColor = resources.getColor(R.color.transparent)
                }
                leftAxis = lineChart.axisLeft
                leftAxis?.run {
                    setDrawGridLines(true)
                    gridLineWidth = 0.5f
                    setLabelCount(5, true)
                    gridColor = if (ThemeUtil.isBlackTheme()) {
                        resources.getColor(R.color.color_40454E)
                    } else {
                        resources.getColor(R.color.color_E6E8EA)
                    }
                    textColor = resources.getColor(R.color.color_8C9198)
                    axisLineColor = resources.getColor(R.color.transparent)
                    zeroLineColor = resources.getColor(R.color.color_8C9198)
                    setDrawZeroLine(true)
                    // Placeholder range of 0 to 100 until the first result replaces it.
                    axisMaximum = 100f
                    axisMinimum = 0f
                    labelXOffset = -10f
                }
            }
        }
    }

    /**
     * Pull-to-refresh repeats the current request without the loading dialog; load-more stays off.
     */
    private fun initRefresh() {
        binding?.refreshLayout?.run {
            setEnableAutoLoadMore(true)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener {
                getLineChartData(false)
            }
        }
    }

    /**
     * 获取折线图数据
     */
    private fun getLineChartData(needShowDialog: Boolean = true) {
        // Does nothing without a serial number. The date is read back from the text view, so
        // callers must write the new date there before calling.
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) showDialog()
            val date = binding?.tvSelectDate?.text?.toString() ?: ""
            viewModel?.getLineChartDataType(
                deviceType,
                chartSelectType,
                deviceSn,
                date,
                isSmallHpsDevice,
                deviceDtc
            )
        }
    }

    /**
     * 刷新页面数据
     */
    fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) showDialog()
            val date = binding?.tvSelectDate?.text?.toString() ?: ""
            viewModel?.getLineChartDataType(
                deviceType,
                chartSelectType,
                deviceSn,
                date,
                isSmallHpsDevice,
                deviceDtc
            )
        }
    }

    /**
     * Turns the result into chart entries and picks the y range from the largest and smallest
     * parsed values.
     */
    private fun initLineData(lineData: ArrayList<LineChartBean>?) {
        //初始化数据
        val xPoint = arrayListOf<String>()
        val yValues = arrayListOf<Entry>()
        // Starting at 0.8 and 0 means the maximum never drops below the lowest band of
        // getYMaxValue, and only negative values move the minimum.
        var maxValue = 0.8f
        var minValue = 0f
        if (lineData == null) {
            return
        }
        binding?.tvUnit?.visibility = View.VISIBLE
        val data = CombinedData()
        val sets: ArrayList<ILineDataSet> = ArrayList()
        var isLineVisibility = false
        if (lineData.count() > 0) {
            // The list index is the x value, so labels and entries line up by position, and an
            // item without a time leaves a gap at its index.
            lineData.forEachIndexed { index, t ->
                val xValuesTemp = t.dateTime.split(" ")
                //X轴数据列表
                if (xValuesTemp.size > 1) {
                    // Keeps only "HH:mm" from a "date time" string, e.g. "2024-05-01 12:30:00"
                    // gives "12:30". Items without a space add an empty label and no entry.
                    val x = xValuesTemp[1].substringBeforeLast(":")
                    xPoint.add(x)
                    // Replaces the item's time with the short label; the same list goes to the
                    // marker, so the marker sees the shortened time.
                    t.dateTime = x
                    val value = IntegerUtil.parseFloat(t.value)
                    if (value > maxValue) {
                        maxValue = value
                    }
                    if (value < minValue) {
                        minValue = value
                    }
                    // Fill under the line is turned on only when at least one value is above zero.
                    if (value > 0) {
                        isLineVisibility = true
                    }
                    yValues.add(Entry(index.toFloat(), value))
                } else {
                    // Keeps each label at the same list index as its entry.
                    xPoint.add("")
                }
            }
            // Uses the point count, capped at 7, as the label count. The count is forced only when
            // there is more than one point.
            binding?.lineChart?.xAxis?.setLabelCount(
                if (lineData.size < 7) {
                    lineData.size
                } else {
                    7
                }, lineData.size != 1
            )
            // Maps an axis value to a label. Negative values show the first label, values inside
            // the list are truncated to an index (2.7 shows xPoint[2]), and anything past the end
            // shows nothing.
            val formatter = IAxisValueFormatter { value, axis ->
                if (value < 0) {
                    xPoint[0]
                } else {
                    if (value >= 0 && value < xPoint.size) {
                        xPoint[value.toInt()]
                    } else {
                        ""
                    }
                }
            }
            binding?.lineChart?.xAxis?.valueFormatter = formatter
        }

        popMarkerView?.setDataLists(lineData, unit)
        // getYMaxValue rounds the largest value up to a band, for example 10 becomes 12. The SOC
        // type always uses 100.
        var yMax = getYMaxValue(maxValue)
        if (chartSelectType.equals("SOC", ignoreCase = true)) {
            yMax = 100f
        }
        // With negatives, both sides use rounded steps. For a minimum of -3 and yMax 12: minYValue
        // is 4, the standard step is 3, minTimes is 1+1=2, so the axis runs from -6 to 12 with 7
        // labels. For a minimum of -10 and yMax 1.2: minYValue 12 is larger, so the axis becomes
        // symmetric, -12 to 12, with 9 labels.
        if (minValue < 0) {
            var minYValue = abs(minValue)
            minYValue = getYMaxValue(minYValue)
            if (minYValue > yMax) {
                leftAxis?.setLabelCount(9, true)
                leftAxis?.axisMaximum = minYValue
                leftAxis?.axisMinimum = -minYValue
            } else {
                val standardValue = yMax / 4
                val minTimes = abs((minValue / standardValue).toInt()) + 1
                leftAxis?.setLabelCount(minTimes + 5, true)
                leftAxis?.axisMaximum = yMax
                leftAxis?.axisMinimum = -(minTimes * standardValue)
            }
        } else {
            // Without negatives, the axis runs from 0 to yMax with 5 labels.
            leftAxis?.setLabelCount(5, true)
            leftAxis?.axisMaximum = yMax
            leftAxis?.axisMinimum = 0f
        }

        val set1: LineDataSet = LineDataSet(yValues, "detail")
        val color = if (ThemeUtil.isBlackTheme()) {
            resources.getColor(R.color.color_0DE697)
        } else {
            resources.getColor(R.color.color_1082EC)
        }
        set1.color = color
        set1.lineWidth = 1f
        set1.mode = LineDataSet.Mode.LINEAR
        //单独一条数据展示圆点
        if (lineData.size == 1) {
            set1.setDrawCircles(true)
            set1.setCircleColor(color)
            set1.setCircleSize(2f)
        } else {
            set1.setDrawCircles(false)
        }
        set1.setDrawValues(false)
        set1.valueTextSize = 0f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        // 确定下端颜色是否渲染
        if (isLineVisibility) {
            set1.setDrawFilled(true)
        }
        // 失能高亮
        set1.setDrawHorizontalHighlightIndicator(false)
        // Gradient
        if (Utils.getSDKInt() >= 18) {
            val dra = if (ThemeUtil.isBlackTheme()) {
                R.drawable.chart_detail_fade_0de697
            } else {
                R.drawable.chart_detail_fade_1082ec
            }
            val drawable = ContextCompat.getDrawable(
                requireContext(),
                dra
            )
            set1.fillDrawable = drawable
        } else {
            set1.fillColor = Color.TRANSPARENT
        }
        sets.add(set1)
        // The single data set goes inside CombinedData, which the chart is given as its data.
        data.setData(LineData(sets))
        binding?.lineChart?.animateX(200)
        // Clears any highlight from the previous data so the marker does not point at an old
        // index.
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = data
        binding?.lineChart?.invalidate()
    }

    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    /**
     * Besides closing the dialog, this ends the pull refresh and resets zoom, so each new result
     * starts at full width.
     */
    private fun dismissDialog() {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.lineChart?.fitScreen()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left -> {
                minusOne()
            }
            R.id.iv_right -> {
                plusOne()
            }
            R.id.tv_select_date -> {
                // Ignores repeated taps within the ClickCheck window so only one picker opens.
                if (!ClickCheck.isFastClick()) {
                    val date = binding?.tvSelectDate?.text?.toString()
                    // The shared DatePopView calendar is used only when the date text is empty.
                    val year = DatePopView.calendar.get(Calendar.YEAR)
                    val month = DatePopView.calendar.get(Calendar.MONTH) + 1
                    val day = DatePopView.calendar.get(Calendar.DATE)
                    if (!TextUtils.isEmpty(date)) {
                        // The picker expects year, month and day in that order, taken from the
                        // parsed date text.
                        showMonthDialog(TimeUtil.getDateForString(date.toString()).filterNotNull())
                    } else {
                        showMonthDialog(TimeUtil.getDateForString("$year-$month-$day").filterNotNull())
                    }
                }
            }
            R.id.rl_type -> {
                // Rebuilt on each open with the current type so the pop reflects the present
                // selection.
                lineChartTypeList.clear()
                lineChartTypeList = StationDeviceContentUtil.getLineParamCharType(
                    requireContext(),
                    deviceType,
                    chartSelectType,
                    isSmallHpsDevice,
                    deviceDtc
                )
                val pop = SelectParameterPop(requireContext(), lineChartTypeList)
                pop.setClick(object : SelectParameterPop.IPopClick {
                    // Picking an item changes type, title and unit, then refetches with a dialog
                    // for the same date.
                    override fun itemClick(selectParamsBean: ChildParameterBean) {
                        binding?.tvType?.text = selectParamsBean.childTitle ?: ""
                        chartSelectType = selectParamsBean.type ?: ""
                        unit = selectParamsBean.unit ?: ""
                        binding?.tvUnit?.text = unit
                        getLineChartData()
                    }
                })
                PopUtils.showBottomPop(requireContext(), pop)
            }
            // Passes the current device, date and parameter to the horizontal chart screen so it
            // opens on the same view.
            R.id.img_full -> {
                val bundle = Bundle()
                bundle.putString("device_type", deviceType)
                bundle.putString("device_sn", deviceSn)
                bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
                bundle.putString("date_time", binding?.tvSelectDate?.text?.toString())
                bundle.putString("chart_select_type", chartSelectType)
                bundle.putString("chart_select_type_name", binding?.tvType?.text?.toString())
                bundle.putString(Common.PCS_DTC, deviceDtc)
                ActivityUtil.jumpPage(requireContext(), RealTimeHorizontalChartActivity::class.java, bundle)
            }

        }
    }

    companion object {
        /**
         * Builds the argument bundle that initialize reads back; deviceDtc may be null and becomes
         * an empty string there.
         */
        fun newInstance(
            type: String,
            deviceSn: String,
            subDeviceType: String,
            deviceDtc: String?
        ): DeviceLineTabFragment {
            val bundle = Bundle()
            bundle.putString("device_type", type)
            bundle.putString("device_sn", deviceSn)
            bundle.putString(Common.PCS_DTC, deviceDtc)
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            val fragment = DeviceLineTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Moves forward one day, but only while the selected date is before today. A day past the
     * month length given by TimeUtil.getDay rolls over to the 1st of the next month, and month 13
     * rolls over to 01-01 of the next year.
     */
    private fun plusOne() {
        // Throws if called after the binding is cleared; the arrow click is the only caller.
        val date = binding?.tvSelectDate?.text?.toString()!!
        val selectDate = date.split("-")
        val year = selectDate[0].toInt()
        val month = selectDate[1].toInt()
        val day = selectDate[2].toInt()
        // 只能查询到今天，未来日期不可查询
        if (year < calendar.get(Calendar.YEAR)
            || (year == calendar.get(Calendar.YEAR) && month < calendar.get(Calendar.MONTH) + 1)
            || (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day < calendar.get(
                Calendar.DAY_OF_MONTH
            ))
        ) {
            var result = ""
            if (day + 1 > TimeUtil.getDay(year, month)) {
                // 顺延一个月
                val newMonth = month + 1
                if (newMonth > 12) {
                    //进入下一年 01-01
                    result = "${year + 1}-01-01"
                } else {
                    val monthTemp = if (newMonth > 9) "" + newMonth else "0$newMonth"
                    result = "${selectDate[0]}-$monthTemp-01"
                }
            } else {
                //顺延一天

                if (day + 1 > 9) {
                    // Pads the new day by hand to keep two digits; for example, day 8 becomes "09"
                    // and day 9 becomes "10".
                    result = "${selectDate[0]}-${selectDate[1]}-${day + 1}"
                } else {
                    result = "${selectDate[0]}-${selectDate[1]}-0${day + 1}"
                }
            }
            binding?.tvSelectDate?.text = result
            getLineChartData()

        }
    }

    /**
     * Moves back one day with no lower limit. Day 1 goes to the last day of the previous month
     * from TimeUtil.getDay, and January 1 goes to December of the previous year.
     */
    private fun minusOne() {
        val date = binding?.tvSelectDate?.text?.toString()!!
        val selectDate = date.split("-")
        val year = selectDate[0].toInt()
        var month = selectDate[1].toInt()
        var day = selectDate[2].toInt()
        if (day - 1 == 0) {
            //月份-1 重新获取day
            month--
            if (month == 0) {
                //进入前一年
                val temp = year - 1
                day = TimeUtil.getDay(temp, 12)
                binding?.tvSelectDate?.text = "$temp-12-$day"
            } else {
                day = TimeUtil.getDay(year, month)
                val monthTemp = if (month > 9) "" + month else "0$month"
                binding?.tvSelectDate?.text = "${selectDate[0]}-$monthTemp-$day"
            }
        } else {
            if (day - 1 > 9) {
                binding?.tvSelectDate?.text = "${selectDate[0]}-${selectDate[1]}-${day - 1}"
            } else {
                binding?.tvSelectDate?.text = "${selectDate[0]}-${selectDate[1]}-0${day - 1}"
            }
        }
        getLineChartData()
    }

    /**
     * Opens the picker at the current date, passing each part minus one. The latest year and month
     * are capped at the current ones from DateUtil, and a choice writes the padded date and
     * refetches.
     */
    private fun showMonthDialog(oldTime: List<Int>) {
        val builder = DatePickerDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.select_time))
        builder.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(dates: IntArray) {
                //选中事件回调 在此处理
                val year = dates[0]
                // Pads month and day to two digits so plusOne and minusOne can parse the text
                // later.
                val month = if (dates[1] < 10) "0${dates[1]}" else "${dates[1]}"
                val day = if (dates[2] < 10) "0${dates[2]}" else "${dates[2]}"
                binding?.tvSelectDate?.text = "$year-$month-$day"
                getLineChartData()
            }

            override fun onCancel() {
                //取消事件回调 可不写
            }

        })
            .setSelectYear(oldTime[0] - 1)
            .setSelectMonth(oldTime[1] - 1)
            .setSelectDay(oldTime[2] - 1)
        builder.setMaxYear(DateUtil.getYear())
        builder.setMaxMonth(DateUtil.getMonth())
        builder.setMonthVisible(true)
        builder.setDayVisible(true)
        val dialog = builder.create()
        dialog.show()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeviceLineTabBinding {
        return FragmentDeviceLineTabBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 懒加载，展示后才加载数据
     */
    override fun onResume() {
        // Loads lazily on the first visible resume. The first child of the first parameter group
        // becomes the default type, title and unit, then the chart is fetched with a dialog. Index
        // 0 requires the util to return at least one group.
        super.onResume()
        if (!hasLoadData) {
            paramsBean = StationDeviceContentUtil.getLineParamCharType(
                requireContext(),
                deviceType,
                chartSelectType,
                isSmallHpsDevice,
                deviceDtc
            )[0]
            chartSelectType = paramsBean?.childDatas?.get(0)?.type ?: ""
            binding?.tvType?.text = paramsBean?.childDatas?.get(0)?.childTitle
            binding?.tvUnit?.text = paramsBean?.childDatas?.get(0)?.unit
            unit = paramsBean?.childDatas?.get(0)?.unit ?: ""
            getLineChartData()
            hasLoadData = true
        }
    }

    override fun createViewModel(): DeviceRealTimeViewModel {
        return DeviceRealTimeViewModel()
    }

    /**
     * 获取折线图上限值
     */
    private fun getYMaxValue(max: Float): Float {
        return when {
            max > 0.8 && max <= 1.2 -> {
                1.2f
            }
            max > 1.2 && max <= 2.0f -> {
                2.0f
            }
            max > 2.0f && max <= 4.0f -> {
                4.0f
            }
            max > 4.0f && max <= 16.0f -> {
                val standardValue = 4
                max + (standardValue - max % standardValue)
            }
            max > 16.0f -> {
                val standardValue = 20
                max + (standardValue - max % standardValue)
            }
            else -> {
                0.8f
            }
        }
    }
}
