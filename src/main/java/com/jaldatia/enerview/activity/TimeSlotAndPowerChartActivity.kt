/*
 * Shows one day of electricity tariff slots as a line chart: the bean passed in the intent holds
 * up to five time ranges each for peak, flat and valley prices, each with a power setting.
 * initData turns every non-empty range into chart points through TimeUtil and fills fifteen
 * per-slot lists plus allTimeList. renderLineChartData then makes one coloured line per list and
 * sizes the left axis from the maxValue field. initialize sets colours and chart styling before
 * loading data, and getMaxPower must raise maxValue before getYMaxValue rounds it.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.TimeSlotChartBean
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityTimeSlotChartBinding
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

class TimeSlotAndPowerChartActivity :
    BaseViewBindActivity<ActivityTimeSlotChartBinding, StaticsViewModel>(), View.OnClickListener {

    var leftAxis: YAxis? = null
    var mDialog: Dialog? = null
    var popMarkerView: TimeSlotPopMarkerView? = null
    var timeSlotBean: PcsTimeSlotAndPowerBean? = null
    /**
     * Filled by initColor with one colour per TYPE_ key. addLineSet force-unwraps its lookup, so
     * initColor must run before rendering, and every type passed there must be one of these four
     * keys.
     */
    var dataColorTypeMap: HashMap<String, Int> = hashMapOf()
    var currentDate: String = ""

    //峰电价的时间段集合
    var onPeakList1: ArrayList<TimeSlotChartBean> = arrayListOf()
    var onPeakList2: ArrayList<TimeSlotChartBean> = arrayListOf()
    var onPeakList3: ArrayList<TimeSlotChartBean> = arrayListOf()
    var onPeakList4: ArrayList<TimeSlotChartBean> = arrayListOf()
    var onPeakList5: ArrayList<TimeSlotChartBean> = arrayListOf()

    //谷电价的时间段集合
    var offPeakList1: ArrayList<TimeSlotChartBean> = arrayListOf()
    var offPeakList2: ArrayList<TimeSlotChartBean> = arrayListOf()
    var offPeakList3: ArrayList<TimeSlotChartBean> = arrayListOf()
    var offPeakList4: ArrayList<TimeSlotChartBean> = arrayListOf()
    var offPeakList5: ArrayList<TimeSlotChartBean> = arrayListOf()

    //平电价的时间段集合
    var midPeakList1: ArrayList<TimeSlotChartBean> = arrayListOf()
    var midPeakList2: ArrayList<TimeSlotChartBean> = arrayListOf()
    var midPeakList3: ArrayList<TimeSlotChartBean> = arrayListOf()
    var midPeakList4: ArrayList<TimeSlotChartBean> = arrayListOf()
    var midPeakList5: ArrayList<TimeSlotChartBean> = arrayListOf()

    /**
     * Holds a zero-power series from 00:00 to 24:00. It is drawn in the transparent colour and is
     * not counted when deciding whether the chart is empty.
     */
    var emptyTimeList: ArrayList<TimeSlotChartBean> = arrayListOf()
    /**
     * Collects the points of every non-empty slot of all three kinds, in the order initData
     * handles them, and is handed to the marker view.
     */
    var allTimeList: ArrayList<TimeSlotChartBean> = arrayListOf()

    /**
     * These four strings are only keys into dataColorTypeMap; the label text for each kind comes
     * from string resources in the get…DataWithTime methods.
     */
    var TYPE_OFF_PEAK = "off_peak"
    var TYPE_ON_PEAK = "on_peak"
    var TYPE_MID_PEAK = "mid_peak"
    var TYPE_EMPTY = "empty"

    //定义最大的电量
    var maxValue = 0.8f

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing extra leaves timeSlotBean null, and initData then draws nothing. An extra of
        // another serializable type makes this cast throw.
        timeSlotBean = intent.getSerializableExtra("bean") as PcsTimeSlotAndPowerBean?
        initColor()
        initChartLineParams()
        initClick()
        initData()
    }

    private fun initColor() {
        dataColorTypeMap[TYPE_OFF_PEAK] = resources.getColor(R.color.color_55C191)
        dataColorTypeMap[TYPE_ON_PEAK] = resources.getColor(R.color.color_2E9BFF)
        dataColorTypeMap[TYPE_MID_PEAK] = resources.getColor(R.color.color_FFA345)
        dataColorTypeMap[TYPE_EMPTY] = resources.getColor(R.color.transparent)
    }

    private fun initData() {
        timeSlotBean?.let {
            // getMaxPower raises the maxValue field to the largest configured power. The local
            // below shadows it with the rounded-up axis top, and each slot conversion receives
            // that value.
            getMaxPower()
            var maxValue = getYMaxValue(this.maxValue)
            // Slots are handled on-peak, then flat, then valley, one to five each, and this is
            // also the order of points in allTimeList.
            getOnPeakDataWithTime(it.peakPeriodTime1, it.onPeakPowerSet1, 1, maxValue)
            getOnPeakDataWithTime(it.peakPeriodTime2, it.onPeakPowerSet2, 2, maxValue)
            getOnPeakDataWithTime(it.peakPeriodTime3, it.onPeakPowerSet3, 3, maxValue)
            getOnPeakDataWithTime(it.peakPeriodTime4, it.onPeakPowerSet4, 4, maxValue)
            getOnPeakDataWithTime(it.peakPeriodTime5, it.onPeakPowerSet5, 5, maxValue)
            getMidPeakDataWithTime(it.regularPeriodTime1, it.midPeakPowerSet1, 1, maxValue)
            getMidPeakDataWithTime(it.regularPeriodTime2, it.midPeakPowerSet2, 2, maxValue)
            getMidPeakDataWithTime(it.regularPeriodTime3, it.midPeakPowerSet3, 3, maxValue)
            getMidPeakDataWithTime(it.regularPeriodTime4, it.midPeakPowerSet4, 4, maxValue)
            getMidPeakDataWithTime(it.regularPeriodTime5, it.midPeakPowerSet5, 5, maxValue)
            getOffPeakDataWithTime(it.valleyPeriodTime1, it.offPeakPowerSet1, 1, maxValue)
            getOffPeakDataWithTime(it.valleyPeriodTime2, it.offPeakPowerSet2, 2, maxValue)
            getOffPeakDataWithTime(it.valleyPeriodTime3, it.offPeakPowerSet3, 3, maxValue)
            getOffPeakDataWithTime(it.valleyPeriodTime4, it.offPeakPowerSet4, 4, maxValue)
            getOffPeakDataWithTime(it.valleyPeriodTime5, it.offPeakPowerSet5, 5, maxValue)

            // Built after all slots; it is not part of the emptiness check below, so it never
            // keeps the "no data" layout from being chosen.
            emptyTimeList.addAll(TimeUtil.getHourAndMinuteWithValue("00:00", "24:00", 0f, "", 0f))
            //所有的时间段都为空，应显示为暂无数据
            renderLineChartData(
                onPeakList1.size == 0 && onPeakList2.size == 0 && onPeakList3.size == 0 && onPeakList4.size == 0 && onPeakList5.size == 0 &&
                        offPeakList1.size == 0 && offPeakList2.size == 0 && offPeakList3.size == 0 && offPeakList4.size == 0 && offPeakList5.size == 0 &&
                        midPeakList1.size == 0 && midPeakList2.size == 0 && midPeakList3.size == 0 && midPeakList4.size == 0 && midPeakList5.size == 0
            )
        }
    }

    private fun getOnPeakDataWithTime(peakTime: String, power: String?, index: Int, maxValue: Float) {
        // Slots that TextUtil.isTimeSlotEmpty rejects add nothing, so their per-slot list stays
        // empty and later gets no data set.
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            LogUtil.e("图标的高度","=====")
            // The slot string must contain "-": the start is the text before the first dash and
            // the end is the text up to any second dash. A string with no dash makes split[1]
            // throw.
            val split = peakTime.split("-")
            val startTime = split[0]
            val endTime = split[1]
            val powerWithFloat = IntegerUtil.parseFloat(power)
            val typeName = resources.getString(R.string.on_peak)
            val currentDay = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, powerWithFloat, typeName, maxValue)
            // Points go into allTimeList before the index is matched, so an index outside 1 to 5
            // still reaches the marker's list but gets no line of its own.
            allTimeList.addAll(currentDay)
            when (index) {
                1 -> {
                    onPeakList1.addAll(currentDay)
                }
                2 -> {
                    onPeakList2.addAll(currentDay)
                }
                3 -> {
                    onPeakList3.addAll(currentDay)
                }
                4 -> {
                    onPeakList4.addAll(currentDay)
                }
                5 -> {
                    onPeakList5.addAll(currentDay)
                }
            }
        }
    }


    private fun getMidPeakDataWithTime(peakTime: String, power: String?, index: Int, maxValue: Float) {
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            // Same parsing as the on-peak version; only the label resource and the target lists
            // differ.
            val split = peakTime.split("-")
            val startTime = split[0]
            val endTime = split[1]
            val powerWithFloat = IntegerUtil.parseFloat(power)
            val typeName = resources.getString(R.string.mid_peak)
            val currentDay = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, powerWithFloat, typeName, maxValue)
            allTimeList.addAll(currentDay)
            when (index) {
                1 -> {
                    midPeakList1.addAll(currentDay)
                }
                2 -> {
                    midPeakList2.addAll(currentDay)
                }
                3 -> {
                    midPeakList3.addAll(currentDay)
                }
                4 -> {
                    midPeakList4.addAll(currentDay)
                }
                5 -> {
                    midPeakList5.addAll(currentDay)
                }
            }
        }
    }

    private fun getOffPeakDataWithTime(
        peakTime: String,
        power: String?,
        index: Int,
        maxValue: Float,
    ) {
        if (!TextUtil.isTimeSlotEmpty(peakTime)) {
            // Same parsing again, feeding the valley lists; the power string goes through
            // IntegerUtil.parseFloat just as it does in getMaxPower.
            val split = peakTime.split("-")
            val startTime = split[0]
            val endTime = split[1]
            val powerWithFloat = IntegerUtil.parseFloat(power)
            val typeName = resources.getString(R.string.off_peak)
            val currentDay = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, powerWithFloat, typeName, maxValue)
            allTimeList.addAll(currentDay)
            when (index) {
                1 -> {
                    offPeakList1.addAll(currentDay)
                }
                2 -> {
                    offPeakList2.addAll(currentDay)
                }
                3 -> {
                    offPeakList3.addAll(currentDay)
                }
                4 -> {
                    offPeakList4.addAll(currentDay)
                }
                5 -> {
                    offPeakList5.addAll(currentDay)
                }
            }
        }
    }

    private fun initChartLineParams() {
        binding?.lineChart?.let {
            it.description.isEnabled = false
            // The background follows the dark or light theme, and the grid colour set further down
            // does the same.
            it.setBackgroundColor(if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_272B32) else resources.getColor(com.jaldatia.request.R.color.white))
            it.setDrawBarShadow(false)// 禁用每个点的阴影覆盖。
            it.isHighlightFullBarEnabled = false// 启用/禁用点击图表突出显示()的图表。
            it.isDragEnabled=false //禁止拖动
            it.setScaleEnabled(false)//缩放
            it.setDoubleTapToZoomEnabled(false)//关闭双击，双击放大
            it.setPinchZoom(false)//非等比缩放

            // Touch stays enabled while drag, scale and zoom are off, so a tap can still highlight
            // a point and show the marker.
            it.setTouchEnabled(true)

            //获取此图表的右y轴。轴负责图表的右边界。
            var rightAxis = it.axisRight
            //禁用/启用此轴的绘制…
            rightAxis.isEnabled = false
            //禁止y轴缩放
            it.setScaleYEnabled(false)
        }

        //==设置横轴
        var bottomAxis = binding?.lineChart?.xAxis!!
        bottomAxis.position = XAxis.XAxisPosition.BOTTOM//x坐标轴在坐标系第几象限
        bottomAxis.setDrawGridLines(false) //不显示垂直方向的网格线
        bottomAxis.yOffset = 10f  //x轴文字的偏移量（y轴方向）
        // Granularity 5 keeps x labels at least five units apart, and setLabelCount(5, true) below
        // forces exactly five evenly spaced labels.
        bottomAxis.granularity = 5f //坐标点之间的抽距
        bottomAxis.textSize = 12f
        //设置显示几个刻度
        bottomAxis.setLabelCount(5, true)
        bottomAxis.textColor = resources.getColor(R.color.color_8C9198)
        bottomAxis.axisLineColor = resources.getColor(R.color.transparent)

        //==设置纵轴
        var leftAxis = binding?.lineChart?.axisLeft!!
        leftAxis.setDrawGridLines(true) //显示水平方向的网格线
        leftAxis.gridLineWidth = 0.5f
        leftAxis.setLabelCount(5, true)
        leftAxis.gridColor = if (ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_393C41) else resources.getColor(R.color.color_E6E8EA)
        leftAxis.textColor = resources.getColor(R.color.color_8C9198)
        leftAxis.axisLineColor = resources.getColor(R.color.transparent)
        leftAxis.setDrawZeroLine(true) // 绘制0值线
        leftAxis.zeroLineColor = resources.getColor(R.color.color_8C9198)
        leftAxis.zeroLineWidth = 0.5f

        leftAxis.axisMinimum = 0f
        // Only a starting range; renderLineChartData replaces the maximum using the slot powers.
        leftAxis.axisMaximum = 100f
        leftAxis.textSize = 12f

        setChartLinePop()
    }

    private fun setChartLinePop() {
        popMarkerView = TimeSlotPopMarkerView(this@TimeSlotAndPowerChartActivity, R.layout.time_slot_pop_mark_view)
        popMarkerView?.let {
            // The marker gets the chart reference here and its point list later, in
            // renderLineChartData; in the empty case it is removed again.
            it.setChartView(binding?.lineChart)
            binding?.lineChart?.marker = it
        }
    }

    private fun initClick() {
        binding?.imgBack?.setOnClickListener(this)
        // The root is registered only so onClick can clear the highlight when the user taps
        // outside the chart.
        binding?.rlRoot?.setOnClickListener(this)
    }

    //添加折线数据到当前时间的集合中
    private fun addLineSet(timeList: ArrayList<TimeSlotChartBean>, showLines: ArrayList<ILineDataSet>, type: String) {
        // An empty slot list adds no data set. Each non-empty list becomes its own LineDataSet, so
        // separate slots are drawn as separate segments and are not joined across the gaps between
        // them.
        if (timeList.size > 0) {
            val entries: ArrayList<Entry> = arrayListOf()
            for (timeSlotChartBean: TimeSlotChartBean in timeList) {
                val tempPowerDouble = timeSlotChartBean.tempPower
                // x is the bean's index; the x-axis formatter later reads it as a position in
                // timeFormatterList, so x 3.7 shows the label at position 3.
                entries.add(Entry(timeSlotChartBean.index.toFloat(), tempPowerDouble))
            }
            var lineDataSet = LineDataSet(entries, "")
            showLines.add(setLineDataParams(lineDataSet, dataColorTypeMap[type]!!))
        }
    }

    private fun renderLineChartData(isEmpty: Boolean) {
        val lineData = CombinedData() //点和线的集合
        val showLines = arrayListOf<ILineDataSet>()//所有线的集合
        var timeFormatterList = arrayListOf<String>()//横轴的时间段数据
        if (!isEmpty) {
            // The full-day label list replaces the empty default, and the formatter below indexes
            // into whichever list ends up here.
            timeFormatterList = TimeUtil.getHourAndMinuteDay("00:00", "24:00")
            // Data sets are added on-peak, valley, then flat, with the transparent full-day series
            // last.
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
            // The marker receives every slot point, not just the visible lines, so it can look up
            // a point under any tap.
            popMarkerView?.setDataLists(allTimeList, false)


        } else {
            //若所有的线都不存在，则横纵轴为默认值，而且暂无数据
            timeFormatterList.add("00:00")
            // In the empty case the x-axis gets five fixed labels and there are five zero entries
            // at x 0 to 4, so each label sits under one invisible point; the marker is then
            // removed so taps show nothing.
            timeFormatterList.add("06:00")
            timeFormatterList.add("12:00")
            timeFormatterList.add("18:00")
            timeFormatterList.add("24:00")
            binding?.lineChart?.xAxis?.labelCount = 5

            //若所有的数据都不存在，所有显示成为透明色
            val empty = arrayListOf<Entry>()
            empty.add(Entry(0f, 0f))
            empty.add(Entry(1f, 0f))
            empty.add(Entry(2f, 0f))
            empty.add(Entry(3f, 0f))
            empty.add(Entry(4f, 0f))
            var dataSet = LineDataSet(empty, "")
            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            dataSet.highLightColor = resources.getColor(R.color.transparent)
            dataSet.color = resources.getColor(R.color.transparent)
            dataSet.valueTextSize = 0f
            showLines.add(dataSet)

            binding?.lineChart?.xAxis?.setLabelCount(5, true)
            binding?.lineChart?.setMarker(null)
        }
        //X 轴的字符串格式化
        var xValueFormatter = IAxisValueFormatter { value, axis ->
            if (value < 0) {
                // Negative x shows the first label, x from 0 below the list size shows the label
                // at its truncated position, and anything at or past the size shows no text.
                return@IAxisValueFormatter timeFormatterList.get(0)
            } else if (value >= 0 && value < timeFormatterList.size) {
                return@IAxisValueFormatter timeFormatterList.get(value.toInt())
            }
            return@IAxisValueFormatter ""
        }
        binding?.lineChart?.xAxis?.valueFormatter = xValueFormatter

        val lineDataSets: MutableList<ILineDataSet> = showLines

        lineData.setData(LineData(lineDataSets))

        //设置横纵坐标轴的最大坐标轴值
        var maxValue = getYMaxValue(this.maxValue)
        // Reads the field that getMaxPower has already raised. Since renderLineChartData runs only
        // inside initData's bean check, that call has always happened first; with no power above
        // 0.8, the axis tops out at 0.8.
        binding?.lineChart?.axisLeft?.axisMaximum = maxValue
        binding?.lineChart?.axisLeft?.setLabelCount(5, true)
        binding?.lineChart?.axisLeft?.axisMinimum = 0f
        // The data is set after the axis limits, and the chart is redrawn, so the new range and
        // lines appear together.
        binding?.lineChart?.animateX(200)// 指定x轴上的单个数据点的动画时间。
        //清空高亮数据
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.setData(lineData)
        binding?.lineChart?.invalidate()
    }

    /**
     * @description 获取功率的最大值，赋值给最终的折线图数据
     */
    private fun getMaxPower() {
        //从当前的数据找到最大的值

        var onPeakPower1: Float = IntegerUtil.parseFloat(timeSlotBean?.onPeakPowerSet1)
        var onPeakPower2: Float = IntegerUtil.parseFloat(timeSlotBean?.onPeakPowerSet2)
        var onPeakPower3: Float = IntegerUtil.parseFloat(timeSlotBean?.onPeakPowerSet3)
        var onPeakPower4: Float = IntegerUtil.parseFloat(timeSlotBean?.onPeakPowerSet4)
        var onPeakPower5: Float = IntegerUtil.parseFloat(timeSlotBean?.onPeakPowerSet5)

        var midPeakPower1: Float = IntegerUtil.parseFloat(timeSlotBean?.midPeakPowerSet1)
        var midPeakPower2: Float = IntegerUtil.parseFloat(timeSlotBean?.midPeakPowerSet2)
        var midPeakPower3: Float = IntegerUtil.parseFloat(timeSlotBean?.midPeakPowerSet3)
        var midPeakPower4: Float = IntegerUtil.parseFloat(timeSlotBean?.midPeakPowerSet4)
        var midPeakPower5: Float = IntegerUtil.parseFloat(timeSlotBean?.midPeakPowerSet5)

        var offPeakPower1: Float = IntegerUtil.parseFloat(timeSlotBean?.offPeakPowerSet1)
        var offPeakPower2: Float = IntegerUtil.parseFloat(timeSlotBean?.offPeakPowerSet2)
        var offPeakPower3: Float = IntegerUtil.parseFloat(timeSlotBean?.offPeakPowerSet3)
        var offPeakPower4: Float = IntegerUtil.parseFloat(timeSlotBean?.offPeakPowerSet4)
        var offPeakPower5: Float = IntegerUtil.parseFloat(timeSlotBean?.offPeakPowerSet5)

        // Each comparison can only raise maxValue, starting from 0.8, so the result is the largest
        // of 0.8 and the fifteen parsed powers: powers 0.5, 3.2 and 1.0 leave 3.2. The field is
        // never lowered, so a second call would keep the old peak.
        if (maxValue < onPeakPower1) {
            maxValue = onPeakPower1
        }
        if (maxValue < onPeakPower2) {
            maxValue = onPeakPower2
        }
        if (maxValue < onPeakPower3) {
            maxValue = onPeakPower3
        }
        if (maxValue < onPeakPower4) {
            maxValue = onPeakPower4
        }
        if (maxValue < onPeakPower5) {
            maxValue = onPeakPower5
        }

        if (maxValue < midPeakPower1) {
            maxValue = midPeakPower1
        }
        if (maxValue < midPeakPower2) {
            maxValue = midPeakPower2
        }
        if (maxValue < midPeakPower3) {
            maxValue = midPeakPower3
        }
        if (maxValue < midPeakPower4) {
            maxValue = midPeakPower4
        }
        if (maxValue < midPeakPower5) {
            maxValue = midPeakPower5
        }

        if (maxValue < offPeakPower1) {
            maxValue = offPeakPower1
        }
        if (maxValue < offPeakPower2) {
            maxValue = offPeakPower2
        }
        if (maxValue < offPeakPower3) {
            maxValue = offPeakPower3
        }
        if (maxValue < offPeakPower4) {
            maxValue = offPeakPower4
        }
        if (maxValue < offPeakPower5) {
            maxValue = offPeakPower5
        }

    }

    /**
     * @description 初始化折线
     */
    private fun setLineDataParams(set: LineDataSet, color: Int): LineDataSet {
        // Line and fill share the slot's colour; values are drawn while point circles are hidden,
        // and every set uses the left axis whose range renderLineChartData sets.
        set.color = color
        set.lineWidth = 4f
        set.mode = LineDataSet.Mode.LINEAR
        set.fillColor = color
        set.setDrawCircles(false)
        set.setDrawValues(true)
        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        return set
    }

    override fun onClick(v: View?) {
        //清空高亮数据
        binding?.lineChart?.highlightValue(null)
        // Any click, including one on the root, first clears the highlight; only the back image
        // closes the screen.
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityTimeSlotChartBinding {
        return ActivityTimeSlotChartBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): StaticsViewModel {
        return StaticsViewModel()
    }

    /**
     * The base class's loading, error, empty, navigation, toast and back callbacks are empty here,
     * so calls to them do nothing on this screen.
     */
    override fun showLoadingUI(is_show: Boolean?) {
    }

    override fun showError(error: String?) {
    }

    override fun showEmptyUI(is_show: Boolean?) {
    }

    override fun navigate(path: String?) {
    }

    private fun getYMaxValue(maxValue: Float): Float {
        // The axis top is chosen in bands: up to 0.8 stays 0.8, above 0.8 up to 1.2 gives 1.2,
        // above 1.2 below 2 gives 2, and from 2 below 4 gives 4, so an exact 2 gives 4.
        var MaxValue = 0.8f
        if (maxValue > 0.8f && maxValue <= 1.2f) {
            MaxValue = 1.2f
        } else if (maxValue > 1.2f && maxValue < 2f) {
            MaxValue = 2f
        } else if (maxValue >= 2f && maxValue < 4f) {
            MaxValue = 4f
        } else if (maxValue >= 4f && maxValue < 16f) {
            // From 4 below 16, i - (x - maxValue) equals maxValue - x + 4: the multiple of 4 at or
            // below the value, plus one step. 5.5 gives 4 - (1.5 - 5.5) = 8, and an exact 8 gives
            // 12.
            val i = 4
            val x = (maxValue % i.toFloat())
            MaxValue = i - (x - maxValue)
        } else if (maxValue >= 16f) {
            // From 16 upward the step is 20, worked the same way: 23 gives 20 - (3 - 23) = 40, 16
            // gives 20, and an exact 20 gives 40.
            val i = 20
            val x = (maxValue % i.toFloat())
            MaxValue = i - (x - maxValue)
        }
        return MaxValue
    }

    override fun toast(content: String?) {
    }

    override fun backPress(any: Any?) {

    }
}
