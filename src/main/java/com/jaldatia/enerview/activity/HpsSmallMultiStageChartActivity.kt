/*
 * Draws one day's chart of up to five time slots for a single measure: discharge power, cell
 * voltage or SOC. The data comes from the PcsTimeSlotAndPowerBean passed in the intent under
 * "bean". The title text decides the measure: dealCurrentSelectType maps it to a type and a unit,
 * and picking another entry in the title popup rewrites the title and reruns initData. initData
 * clears every list, takes the largest of the five values to size the Y axis, and turns each
 * non-empty "start-end" slot into chart points through TimeUtil. renderLineData then draws one
 * colored line per filled slot plus a transparent full-day series, or a flat placeholder when no
 * slot of the shown measure has data. The per-measure lists, allTimeList, currentSelectType and
 * maxValue are shared state that each initData rebuilds.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.TimeSlotChartBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityHpsSmallTimeSlotChartBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.HpsSmallTimeSlotTypePop
import com.jaldatia.enerview.view.TimeSlotPopMarkerView
import com.jaldatia.enerview.vm.StaticsViewModel
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Handles its own clicks for the back button and the root layout through onClick, while the title
 * gets a separate lambda listener.
 */
class HpsSmallMultiStageChartActivity : BaseViewBindActivity<ActivityHpsSmallTimeSlotChartBinding, StaticsViewModel>(), View.OnClickListener{

    /**
     * Ids for the measure on screen; currentSelectType holds one of them, and each when over it
     * branches on these three.
     */
    private companion object {
        const val TYPE_DISCHARGE_POWER = 1
        const val TYPE_CELL_VOLT = 2
        const val TYPE_SOC = 3
    }

    var mDialog: Dialog? = null
    /**
     * Marker popup built once in setChartLinePop; renderLineChartData hands it allTimeList and
     * reattaches it, or removes the chart marker when no slot has data.
     */
    var popMarkerView: TimeSlotPopMarkerView? = null

    /**
     * Source of all slot times and values; when the intent carried no "bean" it stays null and
     * initData draws nothing.
     */
    var timeSlotBean: PcsTimeSlotAndPowerBean? = null

    /**
     * Line color per key, filled by initColor; addLineSet reads it with !!, so initColor must have
     * run before any render.
     */
    var dataColorTypeMap = HashMap<String, Int>()
    var currentDate = ""
    var showTitle = ""

    /**
     * One list per slot for each measure; only the five lists of the current measure get points,
     * but resetData clears all fifteen.
     */
    var cellVoltList1 = ArrayList<TimeSlotChartBean>()
    var cellVoltList2 = ArrayList<TimeSlotChartBean>()
    var cellVoltList3 = ArrayList<TimeSlotChartBean>()
    var cellVoltList4 = ArrayList<TimeSlotChartBean>()
    var cellVoltList5 = ArrayList<TimeSlotChartBean>()

    var socList1 = ArrayList<TimeSlotChartBean>()
    var socList2 = ArrayList<TimeSlotChartBean>()
    var socList3 = ArrayList<TimeSlotChartBean>()
    var socList4 = ArrayList<TimeSlotChartBean>()
    var socList5 = ArrayList<TimeSlotChartBean>()

    var disChargePowerList1 = ArrayList<TimeSlotChartBean>()
    var disChargePowerList2 = ArrayList<TimeSlotChartBean>()
    var disChargePowerList3 = ArrayList<TimeSlotChartBean>()
    var disChargePowerList4 = ArrayList<TimeSlotChartBean>()
    var disChargePowerList5 = ArrayList<TimeSlotChartBean>()

    /**
     * emptyTimeList holds zero-valued points over the whole day, drawn transparent; allTimeList
     * collects every slot point of the current measure and is handed to the marker.
     */
    var emptyTimeList = ArrayList<TimeSlotChartBean>()
    var allTimeList = ArrayList<TimeSlotChartBean>()

    /**
     * Keys into dataColorTypeMap; each measure borrows one key for its line color (SOC off_peak,
     * cell voltage mid_peak, discharge power on_peak), and empty colors the transparent full-day
     * series.
     */
    var TYPE_OFF_PEAK = "off_peak"
    var TYPE_ON_PEAK = "on_peak"
    var TYPE_MID_PEAK = "mid_peak"
    var TYPE_EMPTY = "empty"

    /**
     * Largest slot value of the shown measure, never below 0.8; getMaxPower sets it and
     * getYMaxValue rounds it to the axis top, both in initData and again in renderLineChartData.
     */
    var maxValue = 0.8f

    /**
     * Call order matters: initView fixes the measure from the title before initData reads it,
     * initColor fills the colors addLineSet needs, and initChartLineParams creates the marker
     * before renderLineChartData passes data to it.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        timeSlotBean = intent.getSerializableExtra("bean") as PcsTimeSlotAndPowerBean?
        showTitle = intent.getStringExtra(Common.ENTER_TITLE) ?: ""

        initView()
        initColor()
        initChartLineParams()
        initClick()
        initData()
    }

    private fun initView() {
        binding?.txtTitle?.setText(showTitle)
        // The title was just set from the intent, so the measure and unit are derived from that
        // text.
        dealCurrentSelectType()
    }

    private fun initColor() {
        dataColorTypeMap[TYPE_OFF_PEAK] = resources.getColor(R.color.color_55C191)
        dataColorTypeMap[TYPE_ON_PEAK] = resources.getColor(R.color.color_2E9BFF)
        dataColorTypeMap[TYPE_MID_PEAK] = resources.getColor(R.color.color_FFA345)
        dataColorTypeMap[TYPE_EMPTY] = resources.getColor(R.color.transparent)
    }


    /**
     * Rebuilds the chart for the current measure. For example, if the largest discharge value is
     * 5.5, getYMaxValue gives 4 - 1.5 + 5.5 = 8, and that top is passed to TimeUtil for every
     * slot.
     */
    fun initData(){

        timeSlotBean?.apply {
            // The fill methods append, so without this clear a second call after a popup choice
            // would stack the old points onto the new ones.
            resetData()
            when(currentSelectType){
                TYPE_DISCHARGE_POWER -> {
                    getMaxPower()
                    val yMaxValue = getYMaxValue(maxValue)
                    getDisChargePowerDataWithTime(multiChargeDisChargeModeTime1, batDischargePower1,1, yMaxValue)
                    getDisChargePowerDataWithTime(multiChargeDisChargeModeTime2,batDischargePower2,2, yMaxValue)
                    getDisChargePowerDataWithTime(multiChargeDisChargeModeTime3,batDischargePower3,3, yMaxValue)
                    getDisChargePowerDataWithTime(multiChargeDisChargeModeTime4,batDischargePower4,4, yMaxValue)
                    getDisChargePowerDataWithTime(multiChargeDisChargeModeTime5,batDischargePower5,5, yMaxValue)
                }

                TYPE_CELL_VOLT -> {
                    getMaxPower()
                    val yMaxValue = getYMaxValue(maxValue)
                    getBatCellVoltWithTime(multiChargeDisChargeModeTime1, batCellVoltSet1, 1, yMaxValue)
                    getBatCellVoltWithTime(multiChargeDisChargeModeTime2,batCellVoltSet2, 2, yMaxValue)
                    getBatCellVoltWithTime(multiChargeDisChargeModeTime3, batCellVoltSet3, 3, yMaxValue)
                    getBatCellVoltWithTime(multiChargeDisChargeModeTime4,batCellVoltSet4, 4, yMaxValue)
                    getBatCellVoltWithTime(multiChargeDisChargeModeTime5,batCellVoltSet5, 5, yMaxValue)
                }

                TYPE_SOC -> {
                    getMaxPower()
                    val yMaxValue = getYMaxValue(maxValue)
                    getSocDataWithTime(multiChargeDisChargeModeTime1,batSocSet1, 1, yMaxValue)
                    getSocDataWithTime(multiChargeDisChargeModeTime2,batSocSet2, 2, yMaxValue)
                    getSocDataWithTime(multiChargeDisChargeModeTime3,batSocSet3, 3, yMaxValue)
                    getSocDataWithTime(multiChargeDisChargeModeTime4,batSocSet4, 4, yMaxValue)
                    getSocDataWithTime(multiChargeDisChargeModeTime5,batSocSet5, 5, yMaxValue)
                }
            }

            // Spans 00:00 to 24:00 with value 0, so the chart has a full-day series even when the
            // slots cover only part of the day.
            emptyTimeList.addAll(TimeUtil.getHourAndMinuteWithValue("00:00", "24:00", 0f, "", 0f))
            // Called inside apply, so with a null bean the chart never receives data.
            renderLineData()
        }
    }

    /**
     * Checks only the five lists of the shown measure; cell voltage is reached through the else
     * branch.
     */
    fun renderLineData(){
        val isAllEmpty = when(currentSelectType){
            TYPE_DISCHARGE_POWER -> {
                disChargePowerList1.size == 0 && disChargePowerList2.size == 0 && disChargePowerList3.size == 0 && disChargePowerList4.size == 0
                    && disChargePowerList5.size == 0
            }
            TYPE_SOC -> {
                socList1.size == 0 && socList2.size == 0 && socList3.size == 0 && socList4.size == 0
                    && socList5.size == 0
            }
            else -> {
                cellVoltList1.size == 0 && cellVoltList2.size == 0 && cellVoltList3.size == 0 && cellVoltList4.size == 0
                    && cellVoltList5.size == 0
            }
        }
        renderLineChartData(isAllEmpty)
    }

    /**
     * Empties the lists of every measure, not only the shown one, so switching measure leaves no
     * points from the previous one.
     */
    fun resetData(){
        allTimeList.clear()
        emptyTimeList.clear()
        socList1.clear()
        socList2.clear()
        socList3.clear()
        socList4.clear()
        socList5.clear()
        cellVoltList1.clear()
        cellVoltList2.clear()
        cellVoltList3.clear()
        cellVoltList4.clear()
        cellVoltList5.clear()
        disChargePowerList1.clear()
        disChargePowerList2.clear()
        disChargePowerList3.clear()
        disChargePowerList4.clear()
        disChargePowerList5.clear()
    }

    /**
     * Starting value only; dealCurrentSelectType overwrites it from the title during initView.
     */
    private var currentSelectType = TYPE_DISCHARGE_POWER
    fun dealCurrentSelectType(){
        // Matches the exact title text against string resources; a title equal to neither string,
        // including the SOC entry the popup offers, selects SOC.
        currentSelectType = if(binding?.txtTitle?.text?.toString() == resources.getString(R.string.time_slot_discharging_power)){
            TYPE_DISCHARGE_POWER
        } else if(binding?.txtTitle?.text?.toString() == resources.getString(R.string.time_slot_cell_voltage)){
            TYPE_CELL_VOLT
        } else {
            TYPE_SOC
        }

        setUnit()
    }

    /**
     * The unit text is also read back in renderLineChartData for the marker, so it must be set
     * before a render.
     */
    fun setUnit(){
        when(currentSelectType){
            TYPE_DISCHARGE_POWER -> {
                binding?.txtUnit?.setText("kW")
            }

            TYPE_CELL_VOLT -> {
                binding?.txtUnit?.setText("V")
            }

            TYPE_SOC -> {
                binding?.txtUnit?.setText("%")
            }
        }
    }





    /**
     * Turns one cell-voltage slot into chart points and files them under its slot index; the
     * maxValue parameter shadows the field and carries the already rounded axis top.
     */
    private fun getBatCellVoltWithTime(time : String, batCellVoltSet : String?, index : Int, maxValue : Float){
        // A slot with an empty time adds no points, so its list stays empty and no line is drawn
        // for it.
        if(TextUtil.isTimeSlotEmpty(time)){
            return
        }

        LogUtil.e("图标的高度", "=====")

        // After the empty check, time must have the form "start-end". For example, "08:00-12:00"
        // gives start "08:00" and end "12:00"; any parts after the second are ignored.
        val timeLists = time.split("-")
        val startTime = timeLists[0]
        val endTime = timeLists[1]
        val cellVolt = IntegerUtil.parseFloat(batCellVoltSet)
        val noUnit = resources.getString(R.string.cell_voltage_no_unit)
        // TimeUtil builds the points between start and end carrying the value, the label and the
        // axis top; the same list goes into allTimeList and into one slot list.
        val timeLists1 = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, cellVolt, noUnit, maxValue)
        allTimeList.addAll(timeLists1)
        // An index outside 1 to 5 would add the points to allTimeList only.
        when(index){
            1 -> {
                cellVoltList1.addAll(timeLists1)
            }
            2 -> {
                cellVoltList2.addAll(timeLists1)
            }
            3 -> {
                cellVoltList3.addAll(timeLists1)
            }
            4 -> {
                cellVoltList4.addAll(timeLists1)
            }
            5 -> {
                cellVoltList5.addAll(timeLists1)
            }
        }
    }








    /**
     * 获取放电功率
     */
    private fun getDisChargePowerDataWithTime(time : String, batDischargePower : String?, index : Int, maxValue : Float) {
        // Same steps as getBatCellVoltWithTime, but with the discharge label and the discharge
        // lists.
        if(TextUtil.isTimeSlotEmpty(time)){
            return
        }
        val timeLists = time.split("-")
        val startTime = timeLists[0]
        val endTime = timeLists[1]
        val dischargePower = IntegerUtil.parseFloat(batDischargePower)
        val noUnit = resources.getString(R.string.time_slot_discharging_power_no_unit)
        val timeLists1 = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, dischargePower, noUnit, maxValue)
        allTimeList.addAll(timeLists1)


        when(index){
            1 -> {
                disChargePowerList1.addAll(timeLists1)
            }
            2 -> {
                disChargePowerList2.addAll(timeLists1)
            }
            3 -> {
                disChargePowerList3.addAll(timeLists1)
            }
            4 -> {
                disChargePowerList4.addAll(timeLists1)
            }
            5 -> {
                disChargePowerList5.addAll(timeLists1)
            }
        }
    }

    /**
     * 计算soc
     */
    private fun getSocDataWithTime(time : String, batSocSet : String?, index : Int, maxValue : Float){
        // Same steps as getBatCellVoltWithTime, but with the SOC label and the SOC lists.
        if(TextUtil.isTimeSlotEmpty(time)){
            return
        }
        val timeLists = time.split("-")
        val startTime = timeLists[0]
        val endTime = timeLists[1]
        val soc = IntegerUtil.parseFloat(batSocSet)
        val noUnit = resources.getString(R.string.time_slot_soc_no_unit)
        val timeLists1 = TimeUtil.getHourAndMinuteWithValue(startTime, endTime, soc, noUnit, maxValue)
        allTimeList.addAll(timeLists1)

        when(index){
            1 -> {
                socList1.addAll(timeLists1)
            }
            2 -> {
                socList2.addAll(timeLists1)
            }
            3 -> {
                socList3.addAll(timeLists1)
            }
            4 -> {
                socList4.addAll(timeLists1)
            }
            5 -> {
                socList5.addAll(timeLists1)
            }
        }
    }







    /**
     * 初始化图表样式
     */
    private fun initChartLineParams(){
        // Sets the fixed look and behaviour once; renderLineChartData later changes only the data,
        // formatter, axis range and marker.
        binding?.lineChart?.description?.isEnabled = false
        //背景颜色
        binding?.lineChart?.setBackgroundColor(resources.getColor(if(ThemeUtil.isBlackTheme()) R.color.color_272B32 else com.jaldatia.request.R.color.white))
        //设置图表不绘制阴影
        binding?.lineChart?.setDrawBarShadow(false)
        //关闭整柱高亮
        binding?.lineChart?.setHighlightFullBarEnabled(false)
        //拖拽移动
        binding?.lineChart?.isDragEnabled = false
        //缩放效果
        binding?.lineChart?.isScaleEnabled = false
        //双击缩放
        binding?.lineChart?.setDoubleTapToZoomEnabled(false)
        //双指缩放
        binding?.lineChart?.setPinchZoom(false)
        //设置图表是否可以触摸，如为false，不能拖拽，缩放等。
        binding?.lineChart?.setTouchEnabled(true)

        // Only the left axis is shown, and setLineDataParams binds every line set to it.
        val rightAxis = binding?.lineChart?.axisRight
        rightAxis?.isEnabled = false
        binding?.lineChart?.isScaleYEnabled = false

        var xAxis = binding?.lineChart?.xAxis
        xAxis!!.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setDrawGridLines(false)//去除竖向网格线
        xAxis?.yOffset = 10f
        // Five labels are forced at even spacing across the x range; granularity 5 keeps the steps
        // from going below five x units.
        xAxis?.granularity = 5f
        xAxis?.textSize = 12f
        xAxis?.setLabelCount(5, true)
        xAxis?.textColor = resources.getColor(R.color.color_8C9198)
        xAxis?.axisLineColor = resources.getColor(R.color.transparent)

        //Y轴
        var leftAxis = binding?.lineChart?.axisLeft
        leftAxis!!.setDrawGridLines(true)
        leftAxis?.gridLineWidth = 0.5f
        leftAxis?.setLabelCount(5, true)
        leftAxis?.gridColor = resources.getColor(if(ThemeUtil.isBlackTheme()) R.color.color_393C41 else R.color.color_E6E8EA)
        leftAxis?.textColor = resources.getColor(R.color.color_8C9198)
        leftAxis?.axisLineColor = resources.getColor(R.color.transparent)
        leftAxis?.setDrawZeroLine(true)
        leftAxis?.zeroLineColor = resources.getColor(R.color.color_8C9198)
        leftAxis?.zeroLineWidth = 0.5f
        // This 0 to 100 range only lasts until the first render, which replaces the top with
        // getYMaxValue.
        leftAxis?.axisMinimum = 0f
        leftAxis?.axisMaximum = 100f
        leftAxis?.textSize = 12f

        setChartLinePop()
    }

    /**
     * 设置图表气泡信息
     */
    private fun setChartLinePop(){
        // The marker is tied to the chart view so it can place itself relative to the highlighted
        // point.
        popMarkerView = TimeSlotPopMarkerView(this, R.layout.time_slot_pop_mark_view)
        popMarkerView?.chartView = binding?.lineChart
        val mm: IMarker? = popMarkerView
        binding?.lineChart?.marker = mm
    }

    private fun initClick(){
        binding?.imgBack?.setOnClickListener(this)
        // A tap on the root goes to onClick, which clears any highlight and so hides the marker.
        binding?.rlRoot?.setOnClickListener(this)
        binding?.txtTitle?.setOnClickListener {
            val currentValue = binding?.txtTitle?.text?.toString()
            val selectDataLists = ArrayList<CommonEntity>()
            val chargingTime = resources.getString(R.string.time_slot_discharging_power)
            val setCurrentTime = resources.getString(R.string.time_slot_cell_voltage)
            val setPowerAndCap = resources.getString(R.string.time_slot_soc_with_unit)
            // The second argument marks the entry whose text equals the current title as selected.
            selectDataLists.add(CommonEntity(chargingTime, currentValue == chargingTime))
            selectDataLists.add(CommonEntity(setCurrentTime, currentValue == setCurrentTime))
            selectDataLists.add(CommonEntity(setPowerAndCap, currentValue == setPowerAndCap))
            val timeSlotTypePop = HpsSmallTimeSlotTypePop(this, selectDataLists)
            timeSlotTypePop.setClick(object : HpsSmallTimeSlotTypePop.IPopClick{
                override fun itemClick(position: Int) {
                    // position indexes selectDataLists: 0 is discharge power, 1 is cell voltage
                    // and 2 is SOC.
                    val item = selectDataLists[position]
                    binding?.txtTitle?.setText(item.name)
                    // The measure and unit are re-derived from the new title before initData
                    // rebuilds, so the rebuild uses the new type.
                    dealCurrentSelectType()
                    initData()
                }
            })
            // Attaches the popup to viewPoint, with 180dp and -60dp converted to pixels for this
            // screen.
            PopUtils.showHpsSmallTypeAttachPop(this, binding?.viewPoint!!, timeSlotTypePop,
                DeviceUtil.dip2px(this, 180f), DeviceUtil.dip2px(this, -60f))
        }
    }

    /**
     * Adds one line set per non-empty list, with x from each bean's index and y from its
     * tempPower; an empty list adds nothing.
     */
    private fun addLineSet(
        timeList: ArrayList<TimeSlotChartBean>,
        showLines: ArrayList<ILineDataSet>,
        type : String
    ){
        val values: MutableList<Entry> = ArrayList()
        // 设置数据
        if(timeList.size > 0){
            for((index, item) in timeList.withIndex()){
                val tempPower = item.tempPower
                values.add(Entry(item.index.toFloat(), tempPower))
            }
            val setComp = LineDataSet(values, "")
            showLines.add(setLineDataParams(setComp, dataColorTypeMap[type]!!))
        }
    }

    /**
     * Builds the line sets and the x labels, then resets the axis and swaps in the new data.
     */
    private fun renderLineChartData(isLineDataAllEmpty : Boolean){
        val data = CombinedData()
        val showLines = ArrayList<ILineDataSet>()
        var timeFormatterList = ArrayList<String>()

        if(!isLineDataAllEmpty){
            // The x labels come from TimeUtil for the full day, and the formatter below indexes
            // into them by x value.
            timeFormatterList = TimeUtil.getHourAndMinuteDay("00:00", "24:00")
            when(currentSelectType){
                TYPE_DISCHARGE_POWER -> {
                    addLineSet(disChargePowerList1, showLines, TYPE_ON_PEAK)
                    addLineSet(disChargePowerList2, showLines, TYPE_ON_PEAK)
                    addLineSet(disChargePowerList3, showLines, TYPE_ON_PEAK)
                    addLineSet(disChargePowerList4, showLines, TYPE_ON_PEAK)
                    addLineSet(disChargePowerList5, showLines, TYPE_ON_PEAK)
                }
                TYPE_CELL_VOLT -> {
                    addLineSet(cellVoltList1, showLines, TYPE_MID_PEAK)
                    addLineSet(cellVoltList2, showLines, TYPE_MID_PEAK)
                    addLineSet(cellVoltList3, showLines, TYPE_MID_PEAK)
                    addLineSet(cellVoltList4, showLines, TYPE_MID_PEAK)
                    addLineSet(cellVoltList5, showLines, TYPE_MID_PEAK)
                }
                TYPE_SOC -> {
                    addLineSet(socList1, showLines, TYPE_OFF_PEAK)
                    addLineSet(socList2, showLines, TYPE_OFF_PEAK)
                    addLineSet(socList3, showLines, TYPE_OFF_PEAK)
                    addLineSet(socList4, showLines, TYPE_OFF_PEAK)
                    addLineSet(socList5, showLines, TYPE_OFF_PEAK)
                }
            }
            // The transparent full-day series is added after the slot lines.
            addLineSet(emptyTimeList, showLines, TYPE_EMPTY)
            // The marker gets every point of the shown measure and the unit currently in txtUnit.
            popMarkerView?.setDataLists(allTimeList, false, true, binding?.txtUnit?.text?.toString()?:"")
            binding?.lineChart?.marker = popMarkerView
        } else {
            // Placeholder: five labels matching five zero points at x 0 to 4, drawn transparent,
            // so the axis shows the day with no visible line.
            timeFormatterList.add("00:00")
            timeFormatterList.add("06:00")
            timeFormatterList.add("12:00")
            timeFormatterList.add("18:00")
            timeFormatterList.add("24:00")
            val xAxis = binding?.lineChart?.xAxis
            xAxis?.labelCount = 5

            val values: MutableList<Entry> = java.util.ArrayList()
            values.add(Entry(0f,0f))
            values.add(Entry(1f,0f))
            values.add(Entry(2f,0f))
            values.add(Entry(3f,0f))
            values.add(Entry(4f,0f))
            val emptyLineDataSet = LineDataSet(values, "")
            emptyLineDataSet.setDrawCircles(false)
            emptyLineDataSet.setDrawValues(false)
            emptyLineDataSet.highLightColor = resources.getColor(R.color.transparent)
            emptyLineDataSet.color = resources.getColor(R.color.transparent)
            emptyLineDataSet.valueTextSize = 0f
            showLines.add(emptyLineDataSet)
            binding?.lineChart?.xAxis?.setLabelCount(5, true)
            // Without data the marker is removed, so taps show nothing.
            binding?.lineChart?.marker = null
        }

        // Maps an x value to a label by truncating it to an index. In the placeholder, 2 gives
        // "12:00" and 4.5 gives "24:00", 5 gives an empty label, and any negative value shows the
        // first label.
        val formatter: IAxisValueFormatter =
            IAxisValueFormatter { value, axis ->
                if (value < 0) {
                    timeFormatterList[0]
                } else if (value >= 0 && value < timeFormatterList.size) {
                    timeFormatterList[value.toInt()]
                } else {
                    ""
                }
            }
        binding?.lineChart?.xAxis?.valueFormatter = formatter
        data.setData(LineData(showLines))
        // Recomputed from the field. For example, maxValue 10 gives 4 - 2 + 10 = 12, and the five
        // forced labels become 0, 3, 6, 9 and 12.
        val yMaxValue = getYMaxValue(maxValue)
        binding?.lineChart?.axisLeft?.axisMaximum = yMaxValue
        binding?.lineChart?.axisLeft?.setLabelCount(5, true)
        binding?.lineChart?.axisLeft?.axisMinimum = 0f
        //设置动画效果
        binding?.lineChart?.animateX(200)
        // Clears the old highlight before the data is replaced, so no marker stays open from the
        // previous measure.
        binding?.lineChart?.highlightValue(null)
        binding?.lineChart?.data = data
        binding?.lineChart?.invalidate()
    }

    /**
     * Starts maxValue again from 0.8 on each call and only raises it from there, so the axis top
     * is the largest value of the type now shown. Values of slots whose time is
     * empty still count here, even though those slots draw no line.
     */
    private fun getMaxPower(){
        maxValue = 0.8f
        when(currentSelectType){
            TYPE_DISCHARGE_POWER -> {
                val power1 = IntegerUtil.parseFloat(timeSlotBean?.batDischargePower1)
                val power2 = IntegerUtil.parseFloat(timeSlotBean?.batDischargePower2)
                val power3 = IntegerUtil.parseFloat(timeSlotBean?.batDischargePower3)
                val power4 = IntegerUtil.parseFloat(timeSlotBean?.batDischargePower4)
                val power5 = IntegerUtil.parseFloat(timeSlotBean?.batDischargePower5)
                if(maxValue < power1){
                    maxValue = power1
                }
                if(maxValue < power2){
                    maxValue = power2
                }
                if(maxValue < power3){
                    maxValue = power3
                }
                if(maxValue < power4){
                    maxValue = power4
                }
                if(maxValue < power5){
                    maxValue = power5
                }
            }

            TYPE_CELL_VOLT -> {
                val volt1 = IntegerUtil.parseFloat(timeSlotBean?.batCellVoltSet1)
                val volt2 = IntegerUtil.parseFloat(timeSlotBean?.batCellVoltSet2)
                val volt3 = IntegerUtil.parseFloat(timeSlotBean?.batCellVoltSet3)
                val volt4 = IntegerUtil.parseFloat(timeSlotBean?.batCellVoltSet4)
                val volt5 = IntegerUtil.parseFloat(timeSlotBean?.batCellVoltSet5)
                if(maxValue < volt1){
                    maxValue = volt1
                }
                if(maxValue < volt2){
                    maxValue = volt2
                }
                if(maxValue < volt3){
                    maxValue = volt3
                }
                if(maxValue < volt4){
                    maxValue = volt4
                }
                if(maxValue < volt5){
                    maxValue = volt5
                }
            }

            TYPE_SOC -> {
                val soc1 = IntegerUtil.parseFloat(timeSlotBean?.batSocSet1)
                val soc2 = IntegerUtil.parseFloat(timeSlotBean?.batSocSet2)
                val soc3 = IntegerUtil.parseFloat(timeSlotBean?.batSocSet3)
                val soc4 = IntegerUtil.parseFloat(timeSlotBean?.batSocSet4)
                val soc5 = IntegerUtil.parseFloat(timeSlotBean?.batSocSet5)
                if(maxValue < soc1){
                    maxValue = soc1
                }
                if(maxValue < soc2){
                    maxValue = soc2
                }
                if(maxValue < soc3){
                    maxValue = soc3
                }
                if(maxValue < soc4){
                    maxValue = soc4
                }
                if(maxValue < soc5){
                    maxValue = soc5
                }
            }
        }
    }

    /**
     * Styles a slot line: 4px wide, straight segments, no point circles, values drawn, bound to
     * the left axis.
     */
    private fun setLineDataParams(set: LineDataSet, color: Int): LineDataSet {
        set.color = color
        set.lineWidth = 4f
        //设置折线模式
        set.mode = LineDataSet.Mode.LINEAR
        //设置填充颜色
        set.fillColor = color
        //设置是否绘制坐标点的小圆圈
        set.setDrawCircles(false)
        //设置是否绘制点上的文字
        set.setDrawValues(true)
        //设置依赖左侧Y轴
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }


    /**
     * Any click routed here first clears the highlight, so the root tap and the back tap both
     * close an open marker.
     */
    override fun onClick(v: View?) {
        binding?.lineChart?.highlightValue(null)
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityHpsSmallTimeSlotChartBinding {
        return ActivityHpsSmallTimeSlotChartBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): StaticsViewModel {
        return StaticsViewModel()
    }

    /**
     * These base-class callbacks have empty bodies, so any call to them has no visible effect on
     * this screen.
     */
    override fun backPress(data: Any?) {

    }

    override fun navigate(clz: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(clz: String?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun toast(s: String?) {

    }



    //根据给定的值返回Y轴的最大刻度
    private fun getYMaxValue(value: Float): Float {
        // Values up to 0.8, including zero and negatives, keep 0.8. Otherwise the fixed steps are
        // 1.2, 2 and 4: 1.0 gives 1.2, 1.5 gives 2, and 3 gives 4.
        var retValue = 0.8f
        if(value > 0.8f && value <= 1.2f){
            retValue = 1.2f
        } else if(value > 1.2f && value < 2){
            retValue = 2f
        } else if(value >= 2f && value < 4f){
            retValue = 4f
        } else if(value >= 4f && value < 16){
            // From 4 up to 16 the value rises to the next multiple of 4 strictly above it: 5 gives
            // 8, and an exact 4 gives 8.
            retValue = (4 - value % 4 + value).toFloat()
        } else if(value >= 16){
            // From 16 upward the value rises to the next multiple of 20 strictly above it: 16
            // gives 20, 25 gives 40, and an exact 20 gives 40.
            retValue = (20 - value % 20 + value).toFloat()
        }
        return retValue
    }
}
