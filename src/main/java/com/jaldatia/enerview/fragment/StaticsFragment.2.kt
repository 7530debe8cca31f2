package com.jaldatia.enerview.fragment

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.LinearLayoutManagerWithSmoothScroller
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.vm.StaticsViewModel

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {

    companion object {
        private lateinit var TYPE_DAY: String
    }

    private var currentDevice: StationSnBean? = null
    private var layoutManager: LinearLayoutManagerWithSmoothScroller? = null
    private var currentDateType: String = TYPE_DAY
    private var currentDeviceSn: String? = null

    /**
     * Fills the unit label and the summary panel for the current theme. A value that is empty or
     * the text "null", in any letter case, hides its unit label.
     */
    private fun setOtherViewData(bean: EnergyDiagramBean) {
        binding?.rlUnit?.visibility = View.VISIBLE
        // The day view plots power, so its unit is kW; every other date type plots energy in kWh.
        binding?.txtUnit?.text =
            resources.getString(if (currentDateType == TYPE_DAY) R.string.unit_kw else R.string.kwh)

        // The SOC unit and the SOC checkbox appear only in the day view.
        binding?.txtSocUnit?.visibility = if (currentDateType == TYPE_DAY) View.VISIBLE else View.GONE
        binding?.chartBottom?.checkSoc?.visibility = if (currentDateType == TYPE_DAY) View.VISIBLE else View.GONE

        // Exactly one of llBottom and llBottomLight is visible: the dark theme uses llBottom,
        // every other theme uses llBottomLight.
        if (ThemeUtil.isBlackTheme()) {
            getBinding()?.llBottomLight?.llContent?.visibility = View.GONE
            getBinding()?.llBottom?.llContent?.visibility = View.VISIBLE
            getBinding()?.llBottom?.txtDeforestation?.text =
                StringUtil.getInvalidValue(bean.deforestation)

            // 煤数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.coal) && !"null".equals(bean.coal, true)) {
                getBinding()?.llBottom?.txtCoalUnit?.text = bean.coalUnit
                getBinding()?.llBottom?.txtCoalUnit?.visibility = View.VISIBLE
            } else {
                getBinding()?.llBottom?.txtCoalUnit?.visibility = View.GONE
            }
            getBinding()?.llBottom?.txtCoal?.text = StringUtil.getInvalidValue(bean.coal)

            // 二氧化碳数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.co2) && !"null".equals(bean.co2, true)) {
                getBinding()?.llBottom?.txtCo2Unit?.text = bean.coalUnit
                getBinding()?.llBottom?.txtCo2Unit?.visibility = View.VISIBLE
            } else {
                getBinding()?.llBottom?.txtCo2Unit?.visibility = View.GONE
            }
            getBinding()?.llBottom?.txtCo2?.text = StringUtil.getInvalidValue(bean.co2)
        } else {
            getBinding()?.llBottomLight?.llContent?.visibility = View.VISIBLE
            getBinding()?.llBottom?.llContent?.visibility = View.GONE
            getBinding()?.llBottomLight?.txtDeforestation?.text =
                StringUtil.getInvalidValue(bean.deforestation)

            // 煤数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.coal) && !"null".equals(bean.coal, true)) {
                getBinding()?.llBottomLight?.txtCoalUnit?.text =
                    bean.coalUnit
                getBinding()?.llBottomLight?.txtCoalUnit?.visibility = View.VISIBLE
            } else {
                getBinding()?.llBottomLight?.txtCoalUnit?.visibility = View.GONE
            }
            getBinding()?.llBottomLight?.txtCoal?.text = StringUtil.getInvalidValue(bean.coal)

            // 二氧化碳数值有效时显示单位，否则隐藏
            if (!TextUtils.isEmpty(bean.co2) && !"null".equals(bean.co2, true)) {
                getBinding()?.llBottomLight?.txtCo2Unit?.text = bean.coalUnit
                getBinding()?.llBottomLight?.txtCo2Unit?.visibility = View.VISIBLE
            } else {
                getBinding()?.llBottomLight?.txtCo2Unit?.visibility = View.GONE
            }
            getBinding()?.llBottomLight?.txtCo2?.text = StringUtil.getInvalidValue(bean.co2)
        }
    }

    /**
     * Shows the loading dialog unless called with false.
     */
    private fun requestEnergyDiagram(needShowDialog: Boolean = true) {
        if (needShowDialog) {
            showDialog()
        }

        // A null or empty serial never reaches getEnergyDiagram; the view model gets an empty
        // result instead. The dialog is shown before this check, so it also appears on the empty
        // path.
        if (TextUtils.isEmpty(currentDeviceSn)) {
            viewModel?.setEmptyResult()
            return
        }

        // The date sent is whatever txtCurrentTime currently displays, or an empty string when it
        // has no text.
        viewModel?.getEnergyDiagram(
            Common.station_id,
            currentDeviceSn,
            currentDateType,
            binding?.txtCurrentTime?.text?.toString() ?: "",
            currentDevice?.serverPostdeviceSnList
        )
    }

    private fun initView() {
        binding?.recycleView?.stopScroll()
        layoutManager = LinearLayoutManagerWithSmoothScroller(requireContext()).also {
            it.setScrollSpeed(6f)
        }
        binding?.recycleView?.layoutManager = layoutManager

        // View.setOnScrollChangeListener exists only from API 23, so older devices keep chart
        // highlights while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding()?.nestScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // Clear chart highlights once the page scrolls noticeably
                if (Math.abs(scrollY - oldScrollY) > 5) {
                    getBinding()?.lineChart?.highlightValue(null)
                    getBinding()?.barChart?.highlightValue(null)
                }
            }
        }
    }
}
