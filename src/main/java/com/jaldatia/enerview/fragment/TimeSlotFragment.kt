package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventTimeSlotMessage
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.base.TimeSlotPowerBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.TimeSlotSettingActivity
import com.jaldatia.enerview.databinding.FragmentTimeSlotBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.BasicTimeSlotView
import com.jaldatia.enerview.view.PopSelectTime
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * What every slot or date-range tab (TimeSlotFragment, HpsSmallTimeSlotFragment,
 * OffSeasonTimeSlotFragment, OffSeasonFragment) shares: the overlap check against all tabs of its
 * activity, the pending edits in the activity's allTimeSlot list and the EventBus registration,
 * which the subclass makes in initialize and which ends with the fragment.
 */
abstract class SlotTabFragment<B : ViewBinding, VM : BaseViewModel>(
    /* the tab types of the activity, in the order checkCorrectTime visits them */
    private val tabTypes: Array<String>,
    /* true for "MM/dd~MM/dd" date ranges, false for "HH:mm-HH:mm" slots */
    private val isDateRange: Boolean
) : BaseViewBindFragment<B, VM>() {

    protected var tabType = ""

    /* true when this tab holds at least one slot */
    protected var hasTimeSlotData = false

    /* the activity's allTimeSlot list, null without the activity */
    protected abstract val pendingSlots: ArrayList<StartAndEndTimeBean>?

    /* the "HH:mm-HH:mm" slots (or "MM/dd~MM/dd" ranges) of one tab type */
    protected abstract fun getSlotTimes(type: String): List<String?>

    protected abstract fun setActivityHasTimeSlotData()

    private fun isSlotEmpty(text: String?): Boolean =
        if (isDateRange) TextUtil.isTimeDayEmpty(text) else TextUtil.isTimeSlotEmpty(text)

    /**
     * False when start..end overlaps another slot of any tab of the activity, an unsaved edit
     * counting instead of the loaded value. (0, 0) clears the slot and always passes. Time slots
     * that only touch ("08:00-12:00" and "12:00-14:00") do not overlap; date ranges that share a
     * day do.
     */
    fun checkCorrectTime(start: Int, end: Int, index: Int): Boolean {
        if (start == 0 && end == 0) {
            return true
        }
        for (type in tabTypes) {
            val times = getSlotTimes(type)
            for (i in times.indices) {
                if (type == tabType && i == index) {
                    continue
                }
                var slotStart = 0
                var slotEnd = 0
                val edit = pendingSlots?.lastOrNull { it.type == type && it.position == i }
                if (edit != null) {
                    slotStart = edit.startTime
                    slotEnd = edit.endTime
                } else if (!isSlotEmpty(times[i])) {
                    val split = times[i]!!.split(if (isDateRange) "~" else "-")
                    if (split.size == 2) {
                        val unitSeparator = if (isDateRange) "/" else ":"
                        slotStart = IntegerUtil.parseInt(split[0].replace(unitSeparator, ""))
                        slotEnd = IntegerUtil.parseInt(split[1].replace(unitSeparator, ""))
                    }
                }
                if (slotStart == 0 && slotEnd == 0) {
                    continue
                }
                val overlaps = if (isDateRange) {
                    start <= slotEnd && slotStart <= end
                } else {
                    start < slotEnd && slotStart < end
                }
                if (overlaps) {
                    return false
                }
            }
        }
        return true
    }

    fun setHasTimeSlotData() {
        hasTimeSlotData = true
        setActivityHasTimeSlotData()
    }

    /**
     * Keeps one pending edit per slot: a new pick replaces the earlier one of the same slot.
     */
    protected fun replacePendingSlot(index: Int, start: Int, end: Int, originStart: String, originEnd: String) {
        pendingSlots?.let { list ->
            list.removeAll { it.type == tabType && it.position == index }
            list.add(StartAndEndTimeBean(tabType, index, start, end, originStart, originEnd))
        }
    }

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

/**
 * One tab (on-peak, off-peak or mid-peak) of TimeSlotSettingActivity or
 * HpsSmallTimeSlotSettingActivity: the first slotCount slots of that kind and, outside the
 * economic (unify) mode, the power of each slot. Edits go into the activity's allTimeSlot and
 * allPower lists; the activity sends them.
 */
abstract class PeakTimeSlotFragment<B : ViewBinding>(
    private val onPeakType: String,
    offPeakType: String,
    private val midPeakType: String,
    private val slotCount: Int,
    private val economicTipsRes: Int,
    private val powerTipsRes: Int
) : SlotTabFragment<B, DeviceParamsViewModel>(arrayOf(onPeakType, offPeakType, midPeakType), false) {

    /** The views of the tab layout used here; both layouts name them alike. */
    protected class TabViews(
        val txtName: TextView,
        val llRightPower: View,
        val powerSet: View,
        val txtBottomTips: TextView,
        val timeSet: View,
        val llEmpty: View
    )

    private var timeSlotBean: PcsTimeSlotAndPowerBean? = null
    private var deviceType = ""
    private var deviceSn = ""
    private var isEconomicMode = false

    /* "" shows the slots, EDIT_TIME or EDIT_POWER makes them editable */
    private var editType = ""
    private var maxPowerValue = 500f
    protected val timeSlotViews = ArrayList<BasicTimeSlotView>()

    protected abstract fun tabViews(): TabViews?

    /* puts the slot views in use into timeSlotViews */
    protected abstract fun addSlotViews(binding: B)

    protected abstract fun createPopClick(index: Int): PopSelectTime.IPopClick

    /* the activity's allPower and allDealTab, null without the activity */
    protected abstract val allPower: ArrayList<TimeSlotPowerBean>?
    protected abstract val allDealTab: HashMap<String, Boolean>?

    protected abstract fun setActivityEditTime(isEditTime: Boolean)

    protected abstract fun setBottomSettingVisible(isShow: Boolean)

    protected abstract fun sendPowerSetting()

    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            timeSlotBean = it.getSerializable("bean") as PcsTimeSlotAndPowerBean?
            deviceType = it.getString(Common.DEVICE_TYPE, "")
            deviceSn = it.getString(Common.DEVICE_SN, "")
            isEconomicMode = it.getBoolean("is_economic_mode", false)
            tabType = it.getString("tab_type", "")
        }
        binding?.let { addSlotViews(it) }
        initView()
        setListener()
        setData()
    }

    private fun initView() {
        tabViews()?.txtName?.text = resources.getString(R.string.time_slot)
        if (isEconomicMode) {
            // The unify (economic) slots carry no power.
            tabViews()?.llRightPower?.visibility = View.GONE
            tabViews()?.powerSet?.visibility = View.GONE
            timeSlotViews.forEach { it.setPowerGone() }
            tabViews()?.txtBottomTips?.text = resources.getString(economicTipsRes)
        } else {
            timeSlotViews.forEach {
                it.setEditFilter(0)
                it.setMaxPowerValue(maxPowerValue)
            }
            tabViews()?.txtBottomTips?.text = resources.getString(powerTipsRes)
        }
    }

    private fun setListener() {
        // Every tab follows the same edit mode, so the choice goes to all of them.
        tabViews()?.timeSet?.setOnClickListener {
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_EDIT, TimeSlotFragment.EDIT_TIME))
        }
        tabViews()?.powerSet?.setOnClickListener {
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_EDIT, TimeSlotFragment.EDIT_POWER))
        }
        for ((index, view) in timeSlotViews.withIndex()) {
            view.ll_time_container?.setOnClickListener {
                if (editType == TimeSlotFragment.EDIT_TIME) {
                    showSelectTimePop(index)
                }
            }
        }
    }

    private fun showSelectTimePop(index: Int) {
        val view = timeSlotViews[index]
        val pop = PopSelectTime(requireContext(), true, view.getOriginStartTime(), view.getOriginEndTime())
        pop.setPopClick(createPopClick(index))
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
        tabViews()?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        for (view in timeSlotViews) {
            view.visibility = if (showEmpty) View.GONE else View.VISIBLE
            view.setTimeClick(type == TimeSlotFragment.EDIT_TIME)
            if (!isEconomicMode) {
                view.setPowerClick(type == TimeSlotFragment.EDIT_POWER, true)
            }
        }
        if (type.isNotEmpty()) {
            setActivityEditTime(type == TimeSlotFragment.EDIT_TIME)
            setBottomSettingVisible(true)
        }
    }

    /**
     * The first slotCount "HH:mm-HH:mm" slots of one tab type: on-peak reads the peak periods,
     * mid-peak the regular ones and off-peak the valley ones.
     */
    override fun getSlotTimes(type: String): List<String?> {
        val bean = timeSlotBean
        return when (type) {
            onPeakType -> listOf(
                bean?.peakPeriodTime1, bean?.peakPeriodTime2, bean?.peakPeriodTime3,
                bean?.peakPeriodTime4, bean?.peakPeriodTime5
            )

            midPeakType -> listOf(
                bean?.regularPeriodTime1, bean?.regularPeriodTime2, bean?.regularPeriodTime3,
                bean?.regularPeriodTime4, bean?.regularPeriodTime5
            )

            else -> listOf(
                bean?.valleyPeriodTime1, bean?.valleyPeriodTime2, bean?.valleyPeriodTime3,
                bean?.valleyPeriodTime4, bean?.valleyPeriodTime5
            )
        }.take(slotCount)
    }

    private fun getSlotPowers(): List<String?> {
        val bean = timeSlotBean
        return when (tabType) {
            onPeakType -> listOf(
                bean?.onPeakPowerSet1, bean?.onPeakPowerSet2, bean?.onPeakPowerSet3,
                bean?.onPeakPowerSet4, bean?.onPeakPowerSet5
            )

            midPeakType -> listOf(
                bean?.midPeakPowerSet1, bean?.midPeakPowerSet2, bean?.midPeakPowerSet3,
                bean?.midPeakPowerSet4, bean?.midPeakPowerSet5
            )

            else -> listOf(
                bean?.offPeakPowerSet1, bean?.offPeakPowerSet2, bean?.offPeakPowerSet3,
                bean?.offPeakPowerSet4, bean?.offPeakPowerSet5
            )
        }.take(slotCount)
    }

    fun replaceAllTimeSlot(index: Int, start: Int, end: Int, view: BasicTimeSlotView) {
        replacePendingSlot(index, start, end, view.getOriginStartTime(), view.getOriginEndTime())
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
            allPower?.let { list ->
                list.removeAll { it.type == tabType && it.position == index }
                list.add(TimeSlotPowerBean(tabType, index, power))
            }
        }
        if (isAllPass) {
            allDealTab?.set(tabType, true)
            sendPowerSetting()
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
                allPower?.clear()
                setActivityEditTime(true)
                editType = ""
                setData()
                setBottomSettingVisible(false)
            }

            Common.MSG_POWER_SETTING -> {
                if (editType == TimeSlotFragment.EDIT_POWER) {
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
            pendingSlots?.clear()
            allPower?.clear()
            setActivityEditTime(true)
            editType = ""
            setData()
        }
    }

    override fun createViewModel(): DeviceParamsViewModel = DeviceParamsViewModel()
}

/**
 * One tab of TimeSlotSettingActivity (on-peak, off-peak or mid-peak): five slots and, outside the
 * economic (unify) mode, the power of each slot.
 */
class TimeSlotFragment : PeakTimeSlotFragment<FragmentTimeSlotBinding>(
    TimeSlotSettingActivity.TAB_TYPE_ON_PEAK,
    TimeSlotSettingActivity.TAB_TYPE_OFF_PEAK,
    TimeSlotSettingActivity.TAB_TYPE_MID_PEAK,
    5, R.string.time_slot_tips, R.string.time_slot_power_tips
) {

    companion object {
        const val EDIT_TIME = "edit_time"
        const val EDIT_POWER = "edit_power"

        fun newInstance(
            bean: PcsTimeSlotAndPowerBean?,
            deviceType: String,
            deviceSn: String,
            isEconomicMode: Boolean,
            tabType: String
        ): TimeSlotFragment {
            val args = Bundle()
            args.putSerializable("bean", bean)
            args.putString(Common.DEVICE_TYPE, deviceType)
            args.putString(Common.DEVICE_SN, deviceSn)
            args.putBoolean("is_economic_mode", isEconomicMode)
            args.putString("tab_type", tabType)
            val fragment = TimeSlotFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val settingActivity: TimeSlotSettingActivity?
        get() = activity as TimeSlotSettingActivity?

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

    override fun addSlotViews(binding: FragmentTimeSlotBinding) {
        timeSlotViews.add(binding.basicFirst)
        timeSlotViews.add(binding.basicSecond)
        timeSlotViews.add(binding.basicThree)
        timeSlotViews.add(binding.basicFour)
        timeSlotViews.add(binding.basicFive)
    }

    override fun createPopClick(index: Int): PopSelectTime.IPopClick = when (index) {
        0 -> BasicFirstPopClick(this)
        1 -> BasicSecondPopClick(this)
        2 -> BasicThreePopClick(this)
        3 -> BasicFourPopClick(this)
        else -> BasicFivePopClick(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTimeSlotBinding {
        return FragmentTimeSlotBinding.inflate(inflater, container, false)
    }
}
