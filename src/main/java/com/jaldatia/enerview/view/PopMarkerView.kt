/*
 * Shows a popup over MPAndroidChart energy charts with the values for the highlighted point.
 * setDataLists must be called first: it stores the series types, the data list and the date type,
 * and shows only the rows for the selected series. When a point is highlighted, refreshContent
 * turns the x-axis label into a data bean and fills every row through setTextValue. draw and
 * getOffset then place the popup, flipping it left near the right edge of the chart. For bar
 * charts they also shift it past the highlighted bar using computeBarRightX, which shares
 * highlight and currentBarSetRightX with them.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.fragment.StaticsFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.util.Calendar

/**
 * Built from a layout resource that must contain the tv_* and ll_* ids looked up in init.
 */
class PopMarkerView(context: Context, layoutResource: Int) :
    MarkerView(context, layoutResource) {

    /**
     * A new instance is created on each access, so "today" always reflects the current moment.
     */
    val calendar: Calendar
        get() = Calendar.getInstance()

    /**
     * Compared with the StaticsFragment day, month, year and total types. It picks how
     * refreshContent finds the bean and whether the SOC row may show.
     */
    var currentDateType: String = ""

    var needShowGrid = false

    /**
     * Replaced by setDataLists; each entry names a series whose row should be visible.
     */
    var selectTypeList = arrayListOf<String>()

    /**
     * When null, every lookup in refreshContent yields no bean, so the rows show the default dash
     * text.
     */
    var chartListData: ArrayList<EnergyDiagramVoBean>? = null


    /**
     * Value cells filled by setTextValue; a null reference (id missing from the layout) just skips
     * that write through the safe call.
     */
    var tv_date: TextView? = null
    var tv_solar: TextView? = null
    var tv_load: TextView? = null
    var tv_grid_export: TextView? = null
    var tv_grid_import: TextView? = null
    var tv_charged: TextView? = null
    var tv_discharged: TextView? = null
    var tv_dg: TextView? = null
    var tv_soc: TextView? = null
    var tv_nc_load: TextView? = null
    var tv_pv_inv: TextView? = null

    /**
     * Row containers whose visibility setDataLists toggles per selected series.
     */
    var ll_solar: LinearLayout? = null
    var ll_load: LinearLayout? = null
    var ll_grid_export: LinearLayout? = null
    var ll_grid_import: LinearLayout? = null
    var ll_charged: LinearLayout? = null
    var ll_dis_charged: LinearLayout? = null
    var ll_dg: LinearLayout? = null
    var ll_soc: LinearLayout? = null
    var ll_nc_load: LinearLayout? = null
    var ll_pv_inv: LinearLayout? = null



    var tv_grid_import_m: TextView? = null
    var tv_grid_export_m: TextView? = null
    var tv_grid_import_m2: TextView? = null
    var tv_grid_export_m2: TextView? = null



    /**
     * Binds the views once from the inflated marker layout so later refreshes only set text and
     * visibility.
     */
    init {
        tv_date = findViewById(R.id.tv_date)
        tv_solar = findViewById(R.id.tv_solar)
        //负载用电量
        tv_load = findViewById(R.id.tv_load)
        //反送电网
        tv_grid_export = findViewById(R.id.tv_grid_export)
        //从电网用电
        tv_grid_import = findViewById(R.id.tv_grid_import)
        //充电量
        tv_charged = findViewById(R.id.tv_charged)
        //放电量
        tv_discharged = findViewById(R.id.tv_discharged)
        //发电量
        tv_dg = findViewById(R.id.tv_dg)
        //SOC
        tv_soc = findViewById(R.id.tv_soc)
        //非关键负载用电量
        tv_nc_load = findViewById(R.id.tv_nc_load)
        tv_pv_inv = findViewById(R.id.tv_pv_inv)

        ll_solar = findViewById(R.id.ll_solar)
        ll_load = findViewById(R.id.ll_load)
        ll_grid_export = findViewById(R.id.ll_grid_export)
        ll_grid_import = findViewById(R.id.ll_grid_import)
        ll_charged = findViewById(R.id.ll_charged)
        ll_dis_charged = findViewById(R.id.ll_dis_charged)
        ll_dg = findViewById(R.id.ll_dg)
        ll_soc = findViewById(R.id.ll_soc)
        ll_nc_load = findViewById(R.id.ll_nc_load)
        ll_pv_inv = findViewById(R.id.ll_pv_inv)

    }


    /**
     * Stays -1 until computeBarRightX matches a data set label, and is never reset afterwards, so
     * a later call with no match reuses the previous index.
     */
    var currentBarSetIndex: Int = -1

    /**
     * Last horizontal shift from computeBarRightX; getOffset reads it for bar charts.
     */
    var currentBarSetRightX: Float = 0f


    /**
     * Kept so draw can pass the current highlight to computeBarRightX.
     */
    var highlight: Highlight? = null

    /**
     * Called by the chart on each highlight, before draw. The x-axis formatter's label is the key
     * that links the entry to a bean in chartListData.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val drawView = getChartView()
        this.highlight = highlight
        val dateTime = drawView.xAxis.valueFormatter.getFormattedValue(e.x, drawView.xAxis)
        var currentValueBean: EnergyDiagramVoBean? = null
        // Combined charts match beans on chartShowTime and show power units, with kW as the base
        // unit.
        if (drawView is CombinedChart) {
            currentValueBean = chartListData?.firstOrNull {
                it.chartShowTime == dateTime
            }
            tv_date?.text = dateTime
            val unitKw = context.resources.getString(R.string.unit_kw)
            val unitM = context.resources.getString(R.string.mkwh)
            val unitG = context.resources.getString(R.string.gkwh)
            setTextValue(currentValueBean,"--",unitKw,unitM,unitG)
        } else if (drawView is BarChart) {

            // In month and year views the label is read as a 1-based position: label "3" gives
            // index 2 and dataList[2]. Any other position gives null, and a label that is not an
            // integer makes toInt throw. A null list leaves tv_date unchanged.
            if (currentDateType == StaticsFragment.TYPE_YEAR || currentDateType == StaticsFragment.TYPE_MONTH) {
                val day = dateTime.toInt() - 1
                val dataList = chartListData
                if (dataList != null) {
                    currentValueBean = if (day >= 0 && day < dataList.size) {
                        dataList[day]
                    } else null
                    tv_date?.text = if (currentValueBean == null) {
                        "--"
                    } else {
                        currentValueBean.dateTime
                    }
                }


                // Each read of calendar builds a fresh instance, and MONTH is 0-based, hence the
                // +1.
                val month = calendar.get(Calendar.MONTH) + 1
                val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
                val year = calendar.get(Calendar.YEAR)
                // A year-view bean dated "y-m" in the current year is cleared past the current
                // month. If it is now month 5, label "6" gives index 5, which is greater than 4,
                // so the row shows dashes.
                if (currentDateType == StaticsFragment.TYPE_YEAR) {
                    if (currentValueBean != null) {
                        val date = currentValueBean.dateTime.split("-")
                        if (date.size == 2) {
                            val y = date[0].toInt()
                            //如果是今年，只展示到本月
                            if (year == y) {
                                if (day > month - 1) {
                                    currentValueBean = null
                                }
                            }
                        }
                    }
                } else if (currentDateType == StaticsFragment.TYPE_MONTH) {
                    if (currentValueBean != null) {
                        val date = currentValueBean.dateTime.split("-")
                        if (date.size == 3) {
                            val y = date[0].toInt()
                            val m = date[1].toInt()
                            if (year == y && month == m) {
                                if (day > currentDay - 1) {
                                    currentValueBean = null
                                }
                            }
                        }
                    }
                }

            } else if (currentDateType == StaticsFragment.TYPE_TOTAL) {
                currentValueBean = chartListData?.firstOrNull {
                    it.dateTime == dateTime
                }
                tv_date?.text = dateTime
            }

            // Bar charts show energy totals, so kWh is the base unit, unlike the kW used for the
            // combined chart.
            val unitKwh = context.resources.getString(R.string.kwh)
            val unitM = context.resources.getString(R.string.mkwh)
            val unitG = context.resources.getString(R.string.gkwh)
            setTextValue(currentValueBean,"--",unitKwh,unitM,unitG)
        }

        // The superclass measures and lays out the marker with the new text, so the width and
        // height used in draw are current.
        super.refreshContent(e, highlight)
    }


    /**
     * Pixel distance from the highlighted bar to one edge of its group of side-by-side bars. It
     * casts the chart to BarChart, so only bar charts may call it. A null highlight returns 0
     * without touching the stored shift.
     */
    fun computeBarRightX(highlight: Highlight?, isRight: Boolean): Float {
        if (highlight == null) {
            return 0f
        }
        val drawView = getChartView()
        val barChart = drawView as BarChart
        val barSetList = barChart.barData.dataSets
        val dataSetisSize = barSetList.size
        // The highlighted set, found through the highlight's data set index.
        val currentSet = barChart.barData.getDataSetByIndex(highlight.dataSetIndex) as IBarDataSet

        //获取当前点的索引位置
        if (currentSet.isHighlightEnabled) {
            for (index in 0 until barSetList.size) {
                if (currentSet.label == barSetList[index].label) {
                    currentBarSetIndex = index
                    break
                }
            }
        }

        if (currentBarSetIndex != -1) {
            val groupSpace = 0.01F
            // Spreads the chart width evenly over entries and sets. For width 1000, 10 entries and
            // 3 sets this gives 33.33. For set index 1 that yields 33.32 to the right edge and
            // 66.67 to the left edge, including the 0.01 gap terms.
            val everyItemWidth = getChartView().width * 1f / currentSet.entryCount / dataSetisSize
            if (isRight) {
                currentBarSetRightX =
                    everyItemWidth * (dataSetisSize - 1 - currentBarSetIndex) - (dataSetisSize - currentBarSetIndex - 1) * groupSpace
            } else {
                currentBarSetRightX =
                    everyItemWidth * (currentBarSetIndex + 1) + currentBarSetIndex * groupSpace
            }
        }
        return currentBarSetRightX
    }


    /**
     * A null bean writes defaultValue into every cell. Otherwise each value is formatted by
     * StringUtil with the three unit strings; SOC is passed "%" and an empty second unit.
     */
    fun setTextValue(
        currentValueBean: EnergyDiagramVoBean?,
        defaultValue: String,
        unit: String,
        secondUnit: String,
        threeUnit: String
    ) {
        tv_solar?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.solar,unit,secondUnit,threeUnit)
        tv_load?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.load,unit,secondUnit,threeUnit)
        tv_grid_export?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.exportToGrid,unit,secondUnit,threeUnit)
        tv_grid_import?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.importFromGrid,unit,secondUnit,threeUnit)
        tv_charged?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.charged,unit,secondUnit,threeUnit)
        tv_discharged?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.discharge,unit,secondUnit,threeUnit)
        tv_dg?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.dg,unit,secondUnit,threeUnit)
        tv_soc?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.soc,"%","",threeUnit)
        tv_nc_load?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.nonCriticalLoad,unit,secondUnit,threeUnit)
        tv_pv_inv?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.powerGridInverter,unit,secondUnit,threeUnit)

        // The _m and _m2 cells both receive the meter values, whichever of them are bound.
        tv_grid_import_m?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.importMeter,unit,secondUnit,threeUnit)
        tv_grid_export_m?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.exportMeter,unit,secondUnit,threeUnit)
        tv_grid_import_m2?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.importMeter,unit,secondUnit,threeUnit)
        tv_grid_export_m2?.text = if (currentValueBean == null) defaultValue else StringUtil.getEmptyValueWithUnit(currentValueBean.exportMeter,unit,secondUnit,threeUnit)

    }

    /**
     * A negative y of the full height lifts the popup above the point. For bar charts, x also adds
     * the bar shift so the popup clears the bar group.
     */
    override fun getOffset(): MPPointF {
        val drawView = getChartView()
        return if (drawView is BarChart){
            MPPointF(currentBarSetRightX + 20f, -height.toFloat())
        }else{
            MPPointF(20f, -height.toFloat())
        }
    }

    /**
     * Resets every row so rows from an earlier selection do not stay visible.
     */
    fun setAllViewGone() {
        ll_solar?.visibility = View.GONE
        ll_load?.visibility = View.GONE
        ll_grid_export?.visibility = View.GONE
        ll_grid_import?.visibility = View.GONE
        ll_charged?.visibility = View.GONE
        ll_dis_charged?.visibility = View.GONE
        ll_dg?.visibility = View.GONE
        ll_soc?.visibility = View.GONE
        ll_nc_load?.visibility = View.GONE
        ll_pv_inv?.visibility = View.GONE
    }


    /**
     * Hides all rows, then shows one row per recognised type; unknown types are ignored and
     * duplicates are harmless. The SOC row is shown only in the day view.
     */
    fun setDataLists(selectTypeList: ArrayList<String>, chartListData: ArrayList<EnergyDiagramVoBean>?, currentDateType: String) {
        this.currentDateType = currentDateType
        this.selectTypeList = selectTypeList
        this.chartListData = chartListData
        setAllViewGone()
        selectTypeList.forEach {
            if (it == StaticsFragment.TYPE_SOLAR) {
                ll_solar?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_LOAD) {
                ll_load?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_GRID_EXPORT) {
                ll_grid_export?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_GRID_IMPORT) {
                ll_grid_import?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_CHARGED) {
                ll_charged?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_DISCHARGED) {
                ll_dis_charged?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_DG) {
                ll_dg?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_SOC) {
                if (currentDateType == StaticsFragment.TYPE_DAY) {
                    ll_soc?.visibility = View.VISIBLE
                }else{
                    ll_soc?.visibility = View.GONE
                }
            } else if (it == StaticsFragment.TYPE_NC_LOAD) {
                ll_nc_load?.visibility = View.VISIBLE
            } else if (it == StaticsFragment.TYPE_PV_INV) {
                ll_pv_inv?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces the library placement: the vertical offset comes from getOffsetForDrawingAtPoint,
     * and the horizontal offset is chosen here.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val chart: Chart<*>? = chartView
        val width = width.toFloat()
        // True when the popup plus a 15dp margin would pass the chart's right edge, so it is moved
        // to the left of the point.
        if (chart!!.width < posX + width + DeviceUtil.dip2px(context, 15f)) {
            if (chart is BarChart) {

                // dis is the room left of the point after the popup width and 1dp. For posX 900,
                // width 300 and 3px per dp, dis is 597. A negative dis leaves the default offset.
                val dis = posX - width -  DeviceUtil.dip2px(context,1f).toFloat()

                // When room is shorter than the margin plus the bar shift, the popup is pinned so
                // that its left edge sits at dis less than posX, which is 1dp into the chart.
                if (dis >= 0 && dis < DeviceUtil.dip2px(context, 15f) + computeBarRightX(
                        this.highlight,
                        isRight = false
                    )
                ) {
                    offset.x = -(dis+ width)
                } else if (dis >= DeviceUtil.dip2px(context, 15f) + computeBarRightX(
                        this.highlight,
                        isRight = false
                    )
                ) {
                    // Otherwise it sits fully to the left, one margin plus the bar's left shift
                    // away from the point.
                    offset.x = -(DeviceUtil.dip2px(
                        context,
                        15f
                    ) + computeBarRightX(this.highlight, isRight = false) + width)
                }
            } else {
                // Line charts use the same rule without a bar shift; 15dp is the gap kept from the
                // point.
                val dis = posX - width -  DeviceUtil.dip2px(context,1f).toFloat()
                val offsetx = DeviceUtil.dip2px(context,15f)
                if (dis >= 0 && dis < offsetx) {
                    offset.x = -(dis + width)
                }else if (dis > offsetx){
                    offset.x = -(offsetx + width)
                }
            }
        } else {
            // Fits on the right. If adding the bar's right shift and 8dp would overflow, only the
            // 15dp margin is used.
            if (chart is BarChart) {
                if (chart.width < posX +
                    width + DeviceUtil.dip2px(
                        context,
                        8f
                    ) + computeBarRightX(this.highlight, isRight = true)
                ) {
                    offset.x = DeviceUtil.dip2px(context, 15f).toFloat()
                } else {
                    offset.x = DeviceUtil.dip2px(context, 15f) + computeBarRightX(
                        this.highlight,
                        isRight = true
                    )
                }
            } else {
                offset.x = DeviceUtil.dip2px(context, 15f).toFloat()
            }

        }


        // Saving and restoring keeps the translation out of the chart's own later drawing;
        // draw(canvas) renders the marker layout at the moved origin.
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
