/*
 * Confirms the second time slot, index 1. The picked times become numbers, the activity validates
 * them, and the accepted range goes to basicSecond and to all stored slots.
 */
package com.jaldatia.enerview.activity

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class HpsTimeSlotSecondConfirm(
    private val activity: HpsSmallMultiStageActivity
) : PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        val startValue = start.replace(":", "").toInt()
        val endValue = end.replace(":", "").toInt()
        // The index passed here must match the one passed to replaceAllTimeSlot below, or a
        // different slot would be checked than replaced.
        if (activity.checkCorrectTime(startValue, endValue, 1)) {
            activity.binding?.basicSecond?.setTime(start, end)
            activity.setHasTimeSlotData(true)
            activity.replaceAllTimeSlot(1, startValue, endValue, activity.binding?.basicSecond!!)
        } else {
            ToastUtils.showToast(activity, activity.resources.getString(R.string.time_slot_repeated))
        }
    }
}
