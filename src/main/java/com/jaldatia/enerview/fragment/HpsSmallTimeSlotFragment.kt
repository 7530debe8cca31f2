package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventTimeSlotMessage
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.base.TimeSlotPowerBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.HpsSmallTimeSlotSettingActivity
import com.jaldatia.enerview.databinding.FragmentHpsSmallTimeSlotBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.BasicTimeSlotView
import com.jaldatia.enerview.view.PopSelectTime
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab of HpsSmallTimeSlotSettingActivity (on-peak, off-peak or mid-peak): the small HPS's two
 * periods of that kind and, outside the economic mode, their powers. Edits go into the activity's
 * allTimeSlot and allPower lists; the activity sends them.
 */
class HpsSmallTimeSlotFragment : BaseViewBindFragment<FragmentHpsSmallTimeSlotBinding, DeviceParamsViewModel>() {

    companion object {
        const val EDIT_TIME = "edit_time"
        const val EDIT_POWER = "edit_power"

        fun newInstance(
            bean: PcsTimeSlotAndPowerBean?,
            deviceType: String,
            deviceSn: String,
            isEconomicMode: Boolean,
            tabType: String
        ): HpsSmallTimeSlotFragment {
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

    private var timeSlotBean: PcsTimeSlotAndPowerBean? = null
    private var deviceType = ""
    private var deviceSn = ""
    private var isEconomicMode = false
    private var tabType = ""

    /* true when this tab holds at least one slot */
    private var hasTimeSlotData = false

    /* "" shows the slots, EDIT_TIME or EDIT_POWER makes them editable */
    private var editType = ""
    private var maxPowerValue = 500f
    private val timeSlotViews = ArrayList<BasicTimeSlotView>()

    private val settingActivity: HpsSmallTimeSlotSettingActivity?
        get() = activity as HpsSmallTimeSlotSettingActivity?

    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            timeSlotBean = it.getSerializable("bean") as PcsTimeSlotAndPowerBean?
            deviceType = it.getString(Common.DEVICE_TYPE, "")
            deviceSn = it.getString(Common.DEVICE_SN, "")
            isEconomicMode = it.getBoolean("is_economic_mode", false)
            tabType = it.getString("tab_type", "")
        }
        binding?.let {
            timeSlotViews.add(it.basicFirst)
            timeSlotViews.add(it.basicSecond)
            // The small HPS has two periods of each kind.
            it.basicThree.visibility = View.GONE
            it.basicFour.visibility = View.GONE
            it.basicFive.visibility = View.GONE
        }
        initView()
        setListener()
        setData()
    }

    private fun initView() {
        binding?.txtName?.text = resources.getString(R.string.time_slot)
        if (isEconomicMode) {
            // The economic-mode periods carry no power.
            binding?.llRightPower?.visibility = View.GONE
            binding?.powerSet?.visibility = View.GONE
            timeSlotViews.forEach { it.setPowerGone() }
            binding?.txtBottomTips?.text = resources.getString(R.string.hps_small_time_slot_tips)
        } else {
            timeSlotViews.forEach {
                it.setEditFilter(0)
                it.setMaxPowerValue(maxPowerValue)
            }
            binding?.txtBottomTips?.text = resources.getString(R.string.hps_small_power_tips)
        }
    }

    private fun setListener() {
        // Every tab follows the same edit mode, so the choice goes to all of them.
        binding?.timeSet?.setOnClickListener {
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_EDIT, EDIT_TIME))
        }
        binding?.powerSet?.setOnClickListener {
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_EDIT, EDIT_POWER))
        }
        for ((index, view) in timeSlotViews.withIndex()) {
            view.ll_time_container?.setOnClickListener {
                if (editType == EDIT_TIME) {
                    showSelectTimePop(index)
                }
            }
        }
    }

    private fun showSelectTimePop(index: Int) {
        val view = timeSlotViews[index]
        val pop = PopSelectTime(requireContext(), true, view.getOriginStartTime(), view.getOriginEndTime())
        pop.setPopClick(
            when (index) {
                0 -> HpsFirstTimeSlotPopClick(this)
                1 -> HpsSecondTimeSlotPopClick(this)
                2 -> HpsThirdTimeSlotPopClick(this)
                3 -> HpsFourthTimeSlotPopClick(this)
                else -> HpsFifthTimeSlotPopClick(this)
            }
        )
        PopUtils.showBottomPop(requireContext(), pop)
    }

    /**
     * Shows this tab's slots and powers of the bean; an empty slot shows "00:00" to "00:00".
     */
    private fun setData() {
        val times = getSlotTimes(tabType)
        val powers = getSlotPowers()
        hasTimeSlotData = false
        for ((index, view) in timeSlotViews.withIndex()) {
            if (TextUtil.isTimeSlotEmpty(times[index])) {
                view.setTime("00:00", "00:00")
            } else {
                view.setTimeNoSplit(times[index])
                hasTimeSlotData = true
            }
            view.setPower(powers[index])
        }
        setEditType(editType)
    }

    private fun setEditType(type: String) {
        editType = type
        val showEmpty = type.isEmpty() && !hasTimeSlotData
        binding?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        for (view in timeSlotViews) {
            view.visibility = if (showEmpty) View.GONE else View.VISIBLE
            view.setTimeClick(type == EDIT_TIME)
            if (!isEconomicMode) {
                view.setPowerClick(type == EDIT_POWER, true)
            }
        }
        if (type.isNotEmpty()) {
            settingActivity?.isEditTime = type == EDIT_TIME
            settingActivity?.setBottomSettingVisible(true)
        }
    }

    /**
     * The two "HH:mm-HH:mm" periods of one tab type: on-peak reads the peak periods, mid-peak the
     * regular ones and off-peak the valley ones.
     */
    private fun getSlotTimes(type: String): List<String?> {
        val bean = timeSlotBean
        return when (type) {
            HpsSmallTimeSlotSettingActivity.TAB_TYPE_ON_PEAK -> listOf(
                bean?.peakPeriodTime1, bean?.peakPeriodTime2
            )

            HpsSmallTimeSlotSettingActivity.TAB_TYPE_MID_PEAK -> listOf(
                bean?.regularPeriodTime1, bean?.regularPeriodTime2
            )

            else -> listOf(
                bean?.valleyPeriodTime1, bean?.valleyPeriodTime2
            )
        }
    }

    private fun getSlotPowers(): List<String?> {
        val bean = timeSlotBean
        return when (tabType) {
            HpsSmallTimeSlotSettingActivity.TAB_TYPE_ON_PEAK -> listOf(
                bean?.onPeakPowerSet1, bean?.onPeakPowerSet2
            )

            HpsSmallTimeSlotSettingActivity.TAB_TYPE_MID_PEAK -> listOf(
                bean?.midPeakPowerSet1, bean?.midPeakPowerSet2
            )

            else -> listOf(
                bean?.offPeakPowerSet1, bean?.offPeakPowerSet2
            )
        }
    }

    /**
     * False when start..end overlaps another slot of any of the three tabs, an unsaved edit
     * counting instead of the loaded value. "00:00" to "00:00" clears the slot and always passes.
     * Slots that only touch ("08:00-12:00" and "12:00-14:00") do not overlap.
     */
    fun checkCorrectTime(start: Int, end: Int, index: Int): Boolean {
        if (start == 0 && end == 0) {
            return true
        }
        val tabTypes = arrayOf(
            HpsSmallTimeSlotSettingActivity.TAB_TYPE_ON_PEAK,
            HpsSmallTimeSlotSettingActivity.TAB_TYPE_OFF_PEAK,
            HpsSmallTimeSlotSettingActivity.TAB_TYPE_MID_PEAK
        )
        for (type in tabTypes) {
            val times = getSlotTimes(type)
            for (i in times.indices) {
                if (type == tabType && i == index) {
                    continue
                }
                var slotStart = 0
                var slotEnd = 0
                val edit = settingActivity?.allTimeSlot?.lastOrNull { it.type == type && it.position == i }
                if (edit != null) {
                    slotStart = edit.startTime
                    slotEnd = edit.endTime
                } else if (!TextUtil.isTimeSlotEmpty(times[i])) {
                    val split = times[i]!!.split("-")
                    if (split.size == 2) {
                        slotStart = IntegerUtil.parseInt(split[0].replace(":", ""))
                        slotEnd = IntegerUtil.parseInt(split[1].replace(":", ""))
                    }
                }
                if (slotStart == 0 && slotEnd == 0) {
                    continue
                }
                if (start < slotEnd && slotStart < end) {
                    return false
                }
            }
        }
        return true
    }

    fun setHasTimeSlotData() {
        hasTimeSlotData = true
        settingActivity?.hasTimeSlotData = true
    }

    /**
     * Keeps one pending edit per slot: a new pick replaces the earlier one of the same slot.
     */
    fun replaceAllTimeSlot(index: Int, start: Int, end: Int, view: BasicTimeSlotView) {
        settingActivity?.allTimeSlot?.let { list ->
            list.removeAll { it.type == tabType && it.position == index }
            list.add(
                StartAndEndTimeBean(
                    tabType, index, start, end,
                    view.getOriginStartTime(), view.getOriginEndTime()
                )
            )
        }
    }

    /**
     * Puts the power of every slot that has a time into allPower, then marks this tab as done.
     * A power out of 0..maxPowerValue stops the save.
     */
    private fun dealPowerSetting() {
        var isAllPass = true
        for ((index, view) in timeSlotViews.withIndex()) {
            if (view.getStartTime() == 0 && view.getEndTime() == 0) {
                continue
            }
            val power = view.getPower()
            if (power < 0 || power > maxPowerValue) {
                isAllPass = false
                continue
            }
            settingActivity?.allPower?.let { list ->
                list.removeAll { it.type == tabType && it.position == index }
                list.add(TimeSlotPowerBean(tabType, index, power))
            }
        }
        if (isAllPass) {
            settingActivity?.allDealTab?.set(tabType, true)
            settingActivity?.setPowerSetting()
        } else {
            ToastUtils.showToast(requireContext(), resources.getString(R.string.no_more_than_power))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: EventMessage) {
        when (event.type) {
            Common.MSG_TIME_SLOT_EDIT -> {
                setEditType(event.extraValue ?: "")
            }

            Common.MSG_TIME_SLOT_CANCEL -> {
                // The activity has dropped the pending times; the powers go too.
                settingActivity?.allPower?.clear()
                settingActivity?.isEditTime = true
                editType = ""
                setData()
                settingActivity?.setBottomSettingVisible(false)
            }

            Common.MSG_POWER_SETTING -> {
                if (editType == EDIT_POWER) {
                    dealPowerSetting()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onTimeSlotEvent(event: EventTimeSlotMessage) {
        if (event.type == Common.MSG_TIME_SLOT_SETTING) {
            // A fresh load after a save: the sent edits are in it now.
            timeSlotBean = event.extraValue
            settingActivity?.allTimeSlot?.clear()
            settingActivity?.allPower?.clear()
            settingActivity?.isEditTime = true
            editType = ""
            setData()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHpsSmallTimeSlotBinding {
        return FragmentHpsSmallTimeSlotBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): DeviceParamsViewModel = DeviceParamsViewModel()

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(error: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
