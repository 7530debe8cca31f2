/*
 * Edits the five time slots of one price tab (on-peak, off-peak or mid-peak) for one season and
 * day type of OffSeasonTimeSlotSettingActivity. enterType picks one of six season-and-day groups
 * of the bean, and getSlotTimes returns that group's five slots for any tab type, which lets
 * checkCorrectTime in SlotTabFragment compare a pick against all three tabs. initialize registers
 * on EventBus, reads the arguments, collects the five views and draws them. The edit button posts
 * OFF_PEAK_MSG_TIME_SLOT_EDIT so every tab that handles it switches to editing together, and
 * replaceAllTimeSlot keeps one pending edit per slot in the activity's allTimeSlot list. A cancel
 * redraws from the loaded bean; an EventOffPeakSeasonTimeSlotMessage replaces the bean, clears the
 * pending list and redraws.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventOffPeakSeasonTimeSlotMessage
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.OffSeasonTimeSlotSettingActivity
import com.jaldatia.enerview.databinding.FragmentTimeSlotBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.BasicTimeSlotView
import com.jaldatia.enerview.view.PopSelectTime
import com.jaldatia.enerview.vm.OffPeakSeasonViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab (on-peak, off-peak or mid-peak) of OffSeasonTimeSlotSettingActivity: the five slots of
 * the season and day type that enterType names. The season slots carry no power. Edits go into
 * the activity's allTimeSlot list; the activity sends them.
 */
class OffSeasonTimeSlotFragment : SlotTabFragment<FragmentTimeSlotBinding, OffPeakSeasonViewModel>(
    arrayOf(
        OffSeasonTimeSlotSettingActivity.TAB_TYPE_ON_PEAK,
        OffSeasonTimeSlotSettingActivity.TAB_TYPE_OFF_PEAK,
        OffSeasonTimeSlotSettingActivity.TAB_TYPE_MID_PEAK
    ),
    false
) {

    companion object {
        fun newInstance(
            bean: OffPeakSeasonTimeSlotBean?,
            deviceType: String,
            deviceSn: String,
            isEconomicMode: Boolean,
            tabType: String,
            enterType: String
        ): OffSeasonTimeSlotFragment {
            // initialize reads these same keys back, ENTER_TYPE included.
            val args = Bundle()
            args.putSerializable("bean", bean)
            args.putString(Common.DEVICE_TYPE, deviceType)
            args.putString(Common.DEVICE_SN, deviceSn)
            args.putBoolean("is_economic_mode", isEconomicMode)
            args.putString("tab_type", tabType)
            args.putString(Common.ENTER_TYPE, enterType)
            val fragment = OffSeasonTimeSlotFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds every season and day type; getSlotTimes reads only the group that enterType names.
     */
    private var timeSlotBean: OffPeakSeasonTimeSlotBean? = null
    private var deviceType = ""
    private var deviceSn = ""
    private var isEconomicMode = false
    /**
     * Picks the season and day group; a value matching none of the six gives five empty strings.
     */
    private var enterType = ""
    /**
     * When false, taps on a slot are ignored; setEdit also drives the empty panel from it.
     */
    private var isEdit = false
    /**
     * The list order is the slot index: 0 to 4 map to fields 1 to 5 and to the pending-edit
     * position.
     */
    private val timeSlotViews = ArrayList<BasicTimeSlotView>()

    private val settingActivity: OffSeasonTimeSlotSettingActivity?
        get() = activity as OffSeasonTimeSlotSettingActivity?

    override val pendingSlots get() = settingActivity?.allTimeSlot

    override fun setActivityHasTimeSlotData() {
        settingActivity?.hasTimeSlotData = true
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Registered before drawing so edit, cancel and reload events reach this tab;
        // SlotTabFragment unregisters in onDestroy.
        EventBus.getDefault().register(this)
        arguments?.let {
            timeSlotBean = it.getSerializable("bean") as OffPeakSeasonTimeSlotBean?
            deviceType = it.getString(Common.DEVICE_TYPE, "")
            deviceSn = it.getString(Common.DEVICE_SN, "")
            isEconomicMode = it.getBoolean("is_economic_mode", false)
            tabType = it.getString("tab_type", "")
            enterType = it.getString(Common.ENTER_TYPE, "")
        }
        // With no binding, no views are collected and setData's loop draws nothing.
        binding?.let {
            timeSlotViews.add(it.basicFirst)
            timeSlotViews.add(it.basicSecond)
            timeSlotViews.add(it.basicThree)
            timeSlotViews.add(it.basicFour)
            timeSlotViews.add(it.basicFive)
        }
        initView()
        setListener()
        setData()
    }

    private fun initView() {
        binding?.txtName?.text = resources.getString(R.string.time_slot)
        // The power column, the power edit button and the power field of every row are hidden, so
        // only times can be edited.
        binding?.llRightPower?.visibility = View.GONE
        binding?.powerSet?.visibility = View.GONE
        timeSlotViews.forEach { it.setPowerGone() }
        binding?.txtBottomTips?.text = resources.getString(R.string.time_slot_tips)
    }

    private fun setListener() {
        // All three tabs enter editing together.
        binding?.timeSet?.setOnClickListener {
            // onEvent below reacts only to the OFF_PEAK message types, not to the plain
            // MSG_TIME_SLOT ones.
            EventBus.getDefault().post(EventMessage(Common.OFF_PEAK_MSG_TIME_SLOT_EDIT))
        }
        for ((index, view) in timeSlotViews.withIndex()) {
            view.ll_time_container?.setOnClickListener {
                // Taps outside edit mode do nothing.
                if (isEdit) {
                    showSelectTimePop(index)
                }
            }
        }
    }

    private fun showSelectTimePop(index: Int) {
        val view = timeSlotViews[index]
        // Unlike the date tab, the picker always gets the slot's current text, even when it shows
        // 00:00 to 00:00.
        val pop = PopSelectTime(requireContext(), true, view.getOriginStartTime(), view.getOriginEndTime())
        // Each slot index gets its own click object, built with this fragment.
        pop.setPopClick(
            when (index) {
                0 -> OffSeasonFirstSlotPopClick(this)
                1 -> OffSeasonSecondSlotPopClick(this)
                2 -> OffSeasonThirdSlotPopClick(this)
                3 -> OffSeasonFourthSlotPopClick(this)
                else -> OffSeasonFifthSlotPopClick(this)
            }
        )
        PopUtils.showBottomPop(requireContext(), pop)
    }

    private fun setData() {
        // The list has five entries, one per view; an empty slot shows "00:00" at both ends and
        // does not count as data.
        val times = getSlotTimes(tabType)
        hasTimeSlotData = false
        for ((index, view) in timeSlotViews.withIndex()) {
            if (TextUtil.isTimeSlotEmpty(times[index])) {
                view.setTime("00:00", "00:00")
            } else {
                view.setTimeNoSplit(times[index])
                hasTimeSlotData = true
            }
        }
        // Applies the current edit state again, so the empty panel and the tap state follow the
        // new data.
        setEdit(isEdit)
    }

    private fun setEdit(edit: Boolean) {
        isEdit = edit
        // Example: not editing and all five slots empty shows only llEmpty; in edit mode the five
        // rows always show so they can be filled.
        val showEmpty = !edit && !hasTimeSlotData
        binding?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        for (view in timeSlotViews) {
            view.visibility = if (showEmpty) View.GONE else View.VISIBLE
            view.setTimeClick(edit)
        }
        if (edit) {
            // This tab only ever sets isEditTime to true; it is a times-only screen.
            settingActivity?.isEditTime = true
            settingActivity?.setBottomSettingVisible(true)
        }
    }

    /**
     * The five "HH:mm-HH:mm" slots of one tab type for the season and day of enterType: on-peak,
     * mid-peak and off-peak read the OnPeak, MidPeak and OffPeak fields.
     */
    override fun getSlotTimes(type: String): List<String?> {
        // A missing day object makes every entry of its group null through the safe calls.
        val work = timeSlotBean?.workingDay
        val saturday = timeSlotBean?.saturday
        val sunday = timeSlotBean?.sunday
        // A type that is neither on-peak nor mid-peak, including TAB_TYPE_OFF_PEAK, falls through
        // to the OffPeak fields in each branch.
        val isOnPeak = type == OffSeasonTimeSlotSettingActivity.TAB_TYPE_ON_PEAK
        val isMidPeak = type == OffSeasonTimeSlotSettingActivity.TAB_TYPE_MID_PEAK
        // The six cases are off or peak season crossed with working day, Saturday and Sunday; each
        // reads workingDay, saturday or sunday.
        return when (enterType) {
            Common.TYPE_OFF_WORKING_DAY -> if (isOnPeak) listOf(
                work?.offSeasonWorkOnPeak1, work?.offSeasonWorkOnPeak2, work?.offSeasonWorkOnPeak3,
                work?.offSeasonWorkOnPeak4, work?.offSeasonWorkOnPeak5
            ) else if (isMidPeak) listOf(
                work?.offSeasonWorkMidPeak1, work?.offSeasonWorkMidPeak2, work?.offSeasonWorkMidPeak3,
                work?.offSeasonWorkMidPeak4, work?.offSeasonWorkMidPeak5
            ) else listOf(
                work?.offSeasonWorkOffPeak1, work?.offSeasonWorkOffPeak2, work?.offSeasonWorkOffPeak3,
                work?.offSeasonWorkOffPeak4, work?.offSeasonWorkOffPeak5
            )

            Common.TYPE_PEAK_WORKING_DAY -> if (isOnPeak) listOf(
                work?.peakSeasonWorkOnPeak1, work?.peakSeasonWorkOnPeak2, work?.peakSeasonWorkOnPeak3,
                work?.peakSeasonWorkOnPeak4, work?.peakSeasonWorkOnPeak5
            ) else if (isMidPeak) listOf(
                work?.peakSeasonWorkMidPeak1, work?.peakSeasonWorkMidPeak2, work?.peakSeasonWorkMidPeak3,
                work?.peakSeasonWorkMidPeak4, work?.peakSeasonWorkMidPeak5
            ) else listOf(
                work?.peakSeasonWorkOffPeak1, work?.peakSeasonWorkOffPeak2, work?.peakSeasonWorkOffPeak3,
                work?.peakSeasonWorkOffPeak4, work?.peakSeasonWorkOffPeak5
            )

            Common.TYPE_OFF_SATURDAY -> if (isOnPeak) listOf(
                saturday?.offSeasonSaturdayOnPeak1, saturday?.offSeasonSaturdayOnPeak2,
                saturday?.offSeasonSaturdayOnPeak3, saturday?.offSeasonSaturdayOnPeak4,
                saturday?.offSeasonSaturdayOnPeak5
            ) else if (isMidPeak) listOf(
                saturday?.offSeasonSaturdayMidPeak1, saturday?.offSeasonSaturdayMidPeak2,
                saturday?.offSeasonSaturdayMidPeak3, saturday?.offSeasonSaturdayMidPeak4,
                saturday?.offSeasonSaturdayMidPeak5
            ) else listOf(
                saturday?.offSeasonSaturdayOffPeak1, saturday?.offSeasonSaturdayOffPeak2,
                saturday?.offSeasonSaturdayOffPeak3, saturday?.offSeasonSaturdayOffPeak4,
                saturday?.offSeasonSaturdayOffPeak5
            )

            Common.TYPE_PEAK_SATURDAY -> if (isOnPeak) listOf(
                saturday?.peakSeasonSaturdayOnPeak1, saturday?.peakSeasonSaturdayOnPeak2,
                saturday?.peakSeasonSaturdayOnPeak3, saturday?.peakSeasonSaturdayOnPeak4,
                saturday?.peakSeasonSaturdayOnPeak5
            ) else if (isMidPeak) listOf(
                saturday?.peakSeasonSaturdayMidPeak1, saturday?.peakSeasonSaturdayMidPeak2,
                saturday?.peakSeasonSaturdayMidPeak3, saturday?.peakSeasonSaturdayMidPeak4,
                saturday?.peakSeasonSaturdayMidPeak5
            ) else listOf(
                saturday?.peakSeasonSaturdayOffPeak1, saturday?.peakSeasonSaturdayOffPeak2,
                saturday?.peakSeasonSaturdayOffPeak3, saturday?.peakSeasonSaturdayOffPeak4,
                saturday?.peakSeasonSaturdayOffPeak5
            )

            Common.TYPE_OFF_SUNDAY -> if (isOnPeak) listOf(
                sunday?.offSeasonSundayOnPeak1, sunday?.offSeasonSundayOnPeak2,
                sunday?.offSeasonSundayOnPeak3, sunday?.offSeasonSundayOnPeak4,
                sunday?.offSeasonSundayOnPeak5
            ) else if (isMidPeak) listOf(
                sunday?.offSeasonSundayMidPeak1, sunday?.offSeasonSundayMidPeak2,
                sunday?.offSeasonSundayMidPeak3, sunday?.offSeasonSundayMidPeak4,
                sunday?.offSeasonSundayMidPeak5
            ) else listOf(
                sunday?.offSeasonSundayOffPeak1, sunday?.offSeasonSundayOffPeak2,
                sunday?.offSeasonSundayOffPeak3, sunday?.offSeasonSundayOffPeak4,
                sunday?.offSeasonSundayOffPeak5
            )

            Common.TYPE_PEAK_SUNDAY -> if (isOnPeak) listOf(
                sunday?.peakSeasonSundayOnPeak1, sunday?.peakSeasonSundayOnPeak2,
                sunday?.peakSeasonSundayOnPeak3, sunday?.peakSeasonSundayOnPeak4,
                sunday?.peakSeasonSundayOnPeak5
            ) else if (isMidPeak) listOf(
                sunday?.peakSeasonSundayMidPeak1, sunday?.peakSeasonSundayMidPeak2,
                sunday?.peakSeasonSundayMidPeak3, sunday?.peakSeasonSundayMidPeak4,
                sunday?.peakSeasonSundayMidPeak5
            ) else listOf(
                sunday?.peakSeasonSundayOffPeak1, sunday?.peakSeasonSundayOffPeak2,
                sunday?.peakSeasonSundayOffPeak3, sunday?.peakSeasonSundayOffPeak4,
                sunday?.peakSeasonSundayOffPeak5
            )

            else -> listOf("", "", "", "", "")
        }
    }

    /**
     * Pending and loaded slots are compared as plain numbers, so start and end must take the form
     * checkCorrectTime derives from the text, where "08:30" becomes 830; the origin strings are
     * read from the view at the time of the call.
     */
    fun replaceAllTimeSlot(index: Int, start: Int, end: Int, view: BasicTimeSlotView) {
        replacePendingSlot(index, start, end, view.getOriginStartTime(), view.getOriginEndTime())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: EventMessage) {
        when (event.type) {
            Common.OFF_PEAK_MSG_TIME_SLOT_EDIT -> {
                setEdit(true)
            }

            Common.OFF_PEAK_MSG_TIME_SLOT_CANCEL -> {
                // The activity has dropped the pending edits; the loaded slots show again.
                isEdit = false
                setData()
                // Leaves edit mode in the activity too by hiding its bottom bar.
                settingActivity?.setBottomSettingVisible(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onTimeSlotEvent(event: EventOffPeakSeasonTimeSlotMessage) {
        if (event.type == Common.OFF_PEAK_MSG_TIME_SLOT_SETTING) {
            // A fresh load after a save: the sent edits are in it now.
            timeSlotBean = event.extraValue
            // Without this clear, checkCorrectTime would still prefer the old pending edits over
            // the fresh bean.
            settingActivity?.allTimeSlot?.clear()
            isEdit = false
            setData()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTimeSlotBinding {
        return FragmentTimeSlotBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): OffPeakSeasonViewModel = OffPeakSeasonViewModel()
}
