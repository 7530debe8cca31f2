/*
 * Confirms the third time slot, index 2. It turns "hh:mm"-style picks into numbers, checks them
 * with the activity, then updates basicThree and the stored slots.
 */
package com.jaldatia.enerview.activity

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class HpsTimeSlotThirdConfirm(
    private val activity: HpsSmallMultiStageActivity
) : PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        val startValue = start.replace(":", "").toInt()
        val endValue = end.replace(":", "").toInt()
        if (activity.checkCorrectTime(startValue, endValue, 2)) {
            activity.binding?.basicThree?.setTime(start, end)
            activity.setHasTimeSlotData(true)
            // Runs only after the slot has been marked as holding data, using the validated
            // startValue and endValue.
            activity.replaceAllTimeSlot(2, startValue, endValue, activity.binding?.basicThree!!)
        } else {
            ToastUtils.showToast(activity, activity.resources.getString(R.string.time_slot_repeated))
        }
    }
}
