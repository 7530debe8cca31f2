/*
 * Confirms a time range for slot index 4: when checkCorrectTime accepts it, basicFive shows the
 * times, the data flag is set and replaceAllTimeSlot runs; a rejected range only shows a toast.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class BasicFivePopClick(private val fragment: TimeSlotFragment): PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // Removing the colon makes "13:05" become 1305 for integer comparison.
        val startNum = start.replace(":", "").toInt()
        val endNum = end.replace(":", "").toInt()
        if (fragment.checkCorrectTime(startNum, endNum, 4)) {
            val basicFive = fragment.binding?.basicFive
            basicFive?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(4,startNum,endNum,
                fragment.binding?.basicFive!!
            )
        } else {
            ToastUtils.showToast(fragment.requireContext(),fragment.resources.getString(R.string.time_slot_repeated))
        }
    }

}
