/*
 * Confirms a time range for slot index 1: after checkCorrectTime accepts it, basicSecond gets the
 * times, the fragment records that slot data exists and replaceAllTimeSlot runs; otherwise a toast
 * appears.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class BasicSecondPopClick(private val fragment: TimeSlotFragment): PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // Dropping the colon turns "06:00" into 600, a plain integer to compare.
        val startNum = start.replace(":", "").toInt()
        val endNum = end.replace(":", "").toInt()
        if (fragment.checkCorrectTime(startNum, endNum, 1)) {
            val basicSecond = fragment.binding?.basicSecond
            basicSecond?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(1,startNum,endNum,
                fragment.binding?.basicSecond!!
            )
        } else {
            ToastUtils.showToast(fragment.requireContext(),fragment.resources.getString(R.string.time_slot_repeated))
        }
    }

}
