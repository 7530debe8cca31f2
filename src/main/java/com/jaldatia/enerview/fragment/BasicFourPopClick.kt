/*
 * Confirms a time range for slot index 3: if checkCorrectTime passes, basicFour displays the
 * times, the data flag is set and replaceAllTimeSlot runs; otherwise a time_slot_repeated toast
 * appears.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class BasicFourPopClick(private val fragment: TimeSlotFragment): PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // With the colon dropped, "21:45" becomes 2145 for numeric comparison.
        val startNum = start.replace(":", "").toInt()
        val endNum = end.replace(":", "").toInt()
        if (fragment.checkCorrectTime(startNum, endNum, 3)) {
            val basicFour = fragment.binding?.basicFour
            basicFour?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(3,startNum,endNum,
                fragment.binding?.basicFour!!
            )
        } else {
            ToastUtils.showToast(fragment.requireContext(),fragment.resources.getString(R.string.time_slot_repeated))
        }
    }

}
