package com.jaldatia.enerview.fragment

import android.view.View
import android.widget.RadioButton
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.vm.StaticsViewModel
import java.util.Calendar

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(),
    View.OnClickListener {

    /**
     * 日期类型
     */
    private var currentDateType = TYPE_DAY

    /**
     * 图表点击拖动到柱状图Index
     */
    private var scrollPosition = 0

    /**
     * 当前月总天数
     */
    private var dayOfMonthCount = 0


    /**
     * 是否第一次请求图表数据
     */
    private var isFirstRequestDiagram = false

    /**
     * 是否正在设置checkBox默认选中状态，为true时忽略选中回调
     */
    private var isFirstChecked = false

    /**
     * 折线图选择显示的图表
     */
    private var lineDataList = ArrayList<String>()
    /**
     * Keeps the last chart data so that checkbox toggles can redraw from it without a new request.
     */
    private var serverLineChartData = ArrayList<EnergyDiagramVoBean>()

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //折线图checkbox默认选中
        isFirstChecked = true
        // The list is rebuilt from scratch to match the eight boxes checked below. NC-Load and
        // PV-INV are left out, so they start unselected in the list.
        lineDataList.clear()
        // These programmatic checks never count as user toggles. The listeners also require
        // isPressed, and isFirstChecked stays true until the last box below is set.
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
            val m = calendar.get(Calendar.MONTH) + 1//月份从0开始
            val d = calendar.get(Calendar.DATE)//获取日
            // Pads the month to two digits for the title. For example, March gives m = 3 and "03",
            // so the month tab shows "${y}-03".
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
            // Every tab switch resets the chart scroll position to bar 0.
            when (checkId) {
                R.id.tab_day -> {//日总覧
                    currentDateType = TYPE_DAY
                    setTimeByCurrent()
                    binding?.rlTime?.visibility = View.VISIBLE
                    setChartLineWhenChangeTab()
                    // The day request is skipped while isFirstRequestDiagram is true, but the
                    // month, year and total tabs always request.
                    if (!isFirstRequestDiagram) {
                        requestEnergyDiagram()
                    }
                }
                R.id.tab_month -> {//月总覧
                    currentDateType = TYPE_MONTH
                    binding?.txtCurrentTime?.text = "${y}-${month}"
                    binding?.rlTime?.visibility = View.VISIBLE
                    // m is passed here one-based, the same value shown in the title.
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
                    currentDateType = TYPE_TOTAL
                    setChartBarWhenChangeTab()
                    // The total tab covers no single period, so the time row is hidden.
                    binding?.rlTime?.visibility = View.GONE
                    requestEnergyDiagram()
                }
            }
        }
        // Checking tab_day after the group listener is attached fires that listener once, so the
        // first title, line chart and request go through the same path as a tap. If tab_day is
        // already checked, the group reports no change and nothing runs.
        binding?.radioGroup?.apply {
            findViewById<RadioButton>(R.id.tab_day)?.isChecked = true
        }

        //=========================================折线图折线显示选择===============================
        //是否显示充电
        binding?.chartBottom?.checkCharged?.setOnCheckedChangeListener { checkBox, isCheck ->
            if (!isFirstChecked && checkBox.isPressed) {
                if (isCheck) {
                    lineDataList.add(TYPE_CHARGED)
                } else {
                    lineDataList.remove(TYPE_CHARGED)
                }
                // The chart is redrawn from the kept data with the updated line selection, and
                // every box listener below does the same.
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
                    // Only the NC-Load and PV-INV boxes check for an existing entry, so a repeated
                    // check never adds a second key. remove only drops the first match.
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


    companion object {
        /**
         * Each lateinit type key must be assigned before it is first read, and so before any
         * StaticsFragment is constructed, because currentDateType reads TYPE_DAY at construction.
         * Reading an unassigned key throws UninitializedPropertyAccessException.
         */
        private lateinit var TYPE_DAY: String
        private lateinit var TYPE_MONTH: String
        private lateinit var TYPE_YEAR: String
        private lateinit var TYPE_TOTAL: String
        private lateinit var TYPE_SOLAR: String
        private lateinit var TYPE_LOAD: String
        private lateinit var TYPE_GRID_EXPORT: String
        private lateinit var TYPE_GRID_IMPORT: String
        private lateinit var TYPE_CHARGED: String
        private lateinit var TYPE_DISCHARGED: String
        private lateinit var TYPE_DG: String
        private lateinit var TYPE_SOC: String
        private lateinit var TYPE_NC_LOAD: String
        private lateinit var TYPE_PV_INV: String

    }
}
