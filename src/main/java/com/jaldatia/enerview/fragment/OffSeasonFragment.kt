/*
 * Edits the four date ranges of one season tab (off-season or peak season) of
 * OffPeakSeasonActivity. initialize registers on EventBus, reads the arguments, collects the four
 * range views and draws them from the bean. The edit button posts MSG_TIME_SLOT_EDIT, so every tab
 * that handles it switches to editing at once. replaceAllTimeSlot stores a range as one pending
 * edit in the activity's allTimeSlot list, and checkCorrectTime in SlotTabFragment reads both
 * seasons through getSlotTimes. A cancel redraws from the loaded bean, and an
 * EventOffPeakSeasonMessage brings a new bean, clears the pending list and redraws.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventOffPeakSeasonMessage
import com.jaldatia.common_base.base.OffPeakSeasonDayBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.OffPeakSeasonActivity
import com.jaldatia.enerview.databinding.FragmentOffSeasonBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.BasicOffPeakSeasonView
import com.jaldatia.enerview.view.PopSelectTime
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab (off-season or peak season) of OffPeakSeasonActivity: four "MM/dd~MM/dd" date ranges.
 * Edits go into the activity's allTimeSlot list; the activity sends them.
 */
class OffSeasonFragment : SlotTabFragment<FragmentOffSeasonBinding, DeviceParamsViewModel>(
    arrayOf(OffPeakSeasonActivity.TAB_TYPE_OFF_SEASON, OffPeakSeasonActivity.TAB_TYPE_PEAK_SEASON),
    true
) {

    companion object {
        fun newInstance(
            deviceType: String,
            deviceSn: String,
            offPeakSeasonDayBean: OffPeakSeasonDayBean?,
            tabType: String
        ): OffSeasonFragment {
            // initialize reads these same keys back.
            val args = Bundle()
            args.putString(Common.DEVICE_TYPE, deviceType)
            args.putString(Common.DEVICE_SN, deviceSn)
            args.putSerializable("bean", offPeakSeasonDayBean)
            args.putString("tab_type", tabType)
            val fragment = OffSeasonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds both seasons, so getSlotTimes can serve either tab type to the overlap check.
     */
    private var offPeakSeasonDayBean: OffPeakSeasonDayBean? = null
    private var deviceType = ""
    private var deviceSn = ""
    /**
     * When false, taps on a range are ignored; setEdit also drives the empty panel from it.
     */
    private var isEdit = false
    /**
     * The list order is the range index: 0 to 3 map to Time1 to Time4 of the season and to the
     * pending-edit position.
     */
    private val seasonViews = ArrayList<BasicOffPeakSeasonView>()

    private val seasonActivity: OffPeakSeasonActivity?
        get() = activity as OffPeakSeasonActivity?

    override val pendingSlots get() = seasonActivity?.allTimeSlot

    override fun setActivityHasTimeSlotData() {
        seasonActivity?.hasTimeSlotData = true
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Registered before drawing so that edit, cancel and reload events reach this tab;
        // SlotTabFragment unregisters in onDestroy.
        EventBus.getDefault().register(this)
        arguments?.let {
            deviceType = it.getString(Common.DEVICE_TYPE, "")
            deviceSn = it.getString(Common.DEVICE_SN, "")
            offPeakSeasonDayBean = it.getSerializable("bean") as OffPeakSeasonDayBean?
            tabType = it.getString("tab_type", "")
        }
        // With no binding, no views are collected and setData's loop draws nothing.
        binding?.let {
            seasonViews.add(it.basicFirst)
            seasonViews.add(it.basicSecond)
            seasonViews.add(it.basicThree)
            seasonViews.add(it.basicFour)
        }
        initView()
        setListener()
        setData()
    }

    private fun initView() {
        binding?.txtName?.text = resources.getString(R.string.date_range)
        binding?.txtBottomTips?.text = resources.getString(R.string.date_range_tips)
    }

    private fun setListener() {
        // Both season tabs enter editing together.
        binding?.timeSet?.setOnClickListener {
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_EDIT))
        }
        for ((index, view) in seasonViews.withIndex()) {
            // Taps outside edit mode do nothing.
            view.ll_time_container?.setOnClickListener {
                if (isEdit) {
                    showSelectDatePop(index)
                }
            }
            // The delete icon has already set the range to "00/00~00/00"; that clears it.
            view.setTimeDeleteListener(object : BasicOffPeakSeasonView.DeleteListener {
                override fun deleteTime() {
                    // (0, 0) is the cleared form, which checkCorrectTime always accepts and skips
                    // when it compares other ranges.
                    replaceAllTimeSlot(index, 0, 0, view)
                }
            })
        }
    }

    private fun showSelectDatePop(index: Int) {
        val view = seasonViews[index]
        // An empty range opens the wheels at their first month and day.
        val isEmpty = view.getStartTime() == 0 && view.getEndTime() == 0
        val pop = PopSelectTime(
            requireContext(), false,
            if (isEmpty) null else view.getOriginStartTime(),
            if (isEmpty) null else view.getOriginEndTime(),
            true
        )
        // Each range index gets its own click object, built with this fragment.
        pop.setPopClick(
            when (index) {
                0 -> OffSeasonFirstPopClick(this)
                1 -> OffSeasonSecondPopClick(this)
                2 -> OffSeasonThirdPopClick(this)
                else -> OffSeasonFourthPopClick(this)
            }
        )
        PopUtils.showBottomPop(requireContext(), pop)
    }

    private fun setData() {
        // getSlotTimes returns four entries, one per view; an empty range shows "00/00" at both
        // ends and does not count as data.
        val dates = getSlotTimes(tabType)
        hasTimeSlotData = false
        for ((index, view) in seasonViews.withIndex()) {
            if (TextUtil.isTimeDayEmpty(dates[index])) {
                view.setTime("00/00", "00/00")
            } else {
                view.setTimeNoSplit(dates[index])
                hasTimeSlotData = true
            }
        }
        // Applies the current edit state again, so the empty panel and the tap state follow the
        // new data.
        setEdit(isEdit)
    }

    private fun setEdit(edit: Boolean) {
        isEdit = edit
        // Example: not editing and all four ranges empty shows only llEmpty; in edit mode the four
        // rows always show so they can be filled.
        val showEmpty = !edit && !hasTimeSlotData
        binding?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        for (view in seasonViews) {
            view.visibility = if (showEmpty) View.GONE else View.VISIBLE
            view.setTimeClick(edit)
        }
        if (edit) {
            seasonActivity?.setBottomSettingVisible(true)
        }
    }

    override fun getSlotTimes(type: String): List<String?> {
        val bean = offPeakSeasonDayBean
        // Any type other than TAB_TYPE_OFF_SEASON reads the peak-season fields.
        return if (type == OffPeakSeasonActivity.TAB_TYPE_OFF_SEASON) {
            listOf(bean?.offSeasonTime1, bean?.offSeasonTime2, bean?.offSeasonTime3, bean?.offSeasonTime4)
        } else {
            listOf(bean?.peakSeasonTime1, bean?.peakSeasonTime2, bean?.peakSeasonTime3, bean?.peakSeasonTime4)
        }
    }

    /**
     * Pending and loaded ranges are compared as plain numbers, so start and end must take the form
     * checkCorrectTime derives from the text, where "03/15" becomes 315; the origin strings are
     * read from the view at the time of the call.
     */
    fun replaceAllTimeSlot(index: Int, start: Int, end: Int, view: BasicOffPeakSeasonView) {
        replacePendingSlot(index, start, end, view.getOriginStartTime(), view.getOriginEndTime())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: EventMessage) {
        when (event.type) {
            Common.MSG_TIME_SLOT_EDIT -> {
                setEdit(true)
            }

            Common.MSG_TIME_SLOT_CANCEL -> {
                // The activity has dropped the pending edits; the loaded ranges show again.
                isEdit = false
                setData()
                // Leaves edit mode in the activity too by hiding its bottom bar.
                seasonActivity?.setBottomSettingVisible(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onSeasonEvent(event: EventOffPeakSeasonMessage) {
        if (event.type == Common.MSG_OFF_PEAK_SEASON_DAY) {
            // A fresh load after a save: the sent edits are in it now.
            offPeakSeasonDayBean = event.extraValue
            // Without this clear, checkCorrectTime would still prefer the old pending edits over
            // the fresh bean.
            seasonActivity?.allTimeSlot?.clear()
            isEdit = false
            setData()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOffSeasonBinding {
        return FragmentOffSeasonBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): DeviceParamsViewModel = DeviceParamsViewModel()
}
