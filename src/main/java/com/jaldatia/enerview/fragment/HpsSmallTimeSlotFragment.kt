/*
 * Shows one small-HPS price tab by plugging into PeakTimeSlotFragment, which reads the arguments,
 * draws the bean, handles the edit, cancel and reload events and checks overlaps. This subclass
 * only links the base class to HpsSmallTimeSlotSettingActivity (its allTimeSlot, allPower and
 * allDealTab lists, its flags and its bottom bar), to its own layout views and to one pop click
 * per slot. With a slotCount of 2, the base class keeps only the first two times and powers, and
 * that matches the two views added to timeSlotViews, so each index lines up with its view.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.HpsSmallTimeSlotSettingActivity
import com.jaldatia.enerview.databinding.FragmentHpsSmallTimeSlotBinding
import com.jaldatia.enerview.view.PopSelectTime

/**
 * One tab of HpsSmallTimeSlotSettingActivity (on-peak, off-peak or mid-peak): the small HPS's two
 * periods of that kind and, outside the economic mode, their powers. Edits go into the activity's
 * allTimeSlot and allPower lists; the activity sends them. The logic is PeakTimeSlotFragment's
 * (in TimeSlotFragment.kt).
 */
class HpsSmallTimeSlotFragment : PeakTimeSlotFragment<FragmentHpsSmallTimeSlotBinding>(
    HpsSmallTimeSlotSettingActivity.TAB_TYPE_ON_PEAK,
    HpsSmallTimeSlotSettingActivity.TAB_TYPE_OFF_PEAK,
    HpsSmallTimeSlotSettingActivity.TAB_TYPE_MID_PEAK,
    2, R.string.hps_small_time_slot_tips, R.string.hps_small_power_tips
) {

    companion object {
        /**
         * The base class compares editType with TimeSlotFragment's constants, so these values must
         * stay equal to those.
         */
        const val EDIT_TIME = "edit_time"
        const val EDIT_POWER = "edit_power"

        fun newInstance(
            bean: PcsTimeSlotAndPowerBean?,
            deviceType: String,
            deviceSn: String,
            isEconomicMode: Boolean,
            tabType: String
        ): HpsSmallTimeSlotFragment {
            // These keys must match what PeakTimeSlotFragment.initialize reads back: "bean",
            // DEVICE_TYPE, DEVICE_SN, "is_economic_mode" and "tab_type".
            val args = Bundle()
            args.putSerializable("bean", bean)
            args.putString(Common.DEVICE_TYPE, deviceType)
            args.putString(Common.DEVICE_SN, deviceSn)
            args.putBoolean("is_economic_mode", isEconomicMode)
            args.putString("tab_type", tabType)
            val fragment = HpsSmallTimeSlotFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null while the fragment is not attached; each override below then yields null or skips its
     * call.
     */
    private val settingActivity: HpsSmallTimeSlotSettingActivity?
        get() = activity as HpsSmallTimeSlotSettingActivity?

    override val pendingSlots get() = settingActivity?.allTimeSlot
    override val allPower get() = settingActivity?.allPower
    override val allDealTab get() = settingActivity?.allDealTab

    override fun setActivityHasTimeSlotData() {
        settingActivity?.hasTimeSlotData = true
    }

    override fun setActivityEditTime(isEditTime: Boolean) {
        settingActivity?.isEditTime = isEditTime
    }

    override fun setBottomSettingVisible(isShow: Boolean) {
        settingActivity?.setBottomSettingVisible(isShow)
    }

    override fun sendPowerSetting() {
        settingActivity?.setPowerSetting()
    }

    override fun tabViews() = binding?.let {
        TabViews(it.txtName, it.llRightPower, it.powerSet, it.txtBottomTips, it.timeSet, it.llEmpty)
    }

    override fun addSlotViews(binding: FragmentHpsSmallTimeSlotBinding) {
        // The list order gives each view its index, which serves as the pending-edit position and
        // selects the pop click.
        timeSlotViews.add(binding.basicFirst)
        timeSlotViews.add(binding.basicSecond)
        // The small HPS has two periods of each kind.
        binding.basicThree.visibility = View.GONE
        binding.basicFour.visibility = View.GONE
        binding.basicFive.visibility = View.GONE
    }

    /**
     * Each slot index gets its own click object, built with this fragment.
     */
    override fun createPopClick(index: Int): PopSelectTime.IPopClick = when (index) {
        0 -> HpsFirstTimeSlotPopClick(this)
        1 -> HpsSecondTimeSlotPopClick(this)
        2 -> HpsThirdTimeSlotPopClick(this)
        3 -> HpsFourthTimeSlotPopClick(this)
        else -> HpsFifthTimeSlotPopClick(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHpsSmallTimeSlotBinding {
        return FragmentHpsSmallTimeSlotBinding.inflate(inflater, container, false)
    }
}
