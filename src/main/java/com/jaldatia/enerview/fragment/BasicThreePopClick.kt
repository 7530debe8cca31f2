/*
 * Confirms a time range for slot index 2: if checkCorrectTime accepts it, basicThree shows the
 * times, the data flag is set and replaceAllTimeSlot runs; a rejected range shows a toast instead.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class BasicThreePopClick(private val fragment: TimeSlotFragment): PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // Without the colon, "17:20" becomes 1720 for integer comparison.
        val startNum = start.replace(":", "").toInt()
        val endNum = end.replace(":", "").toInt()
        if (fragment.checkCorrectTime(startNum, endNum, 2)) {
            val basicThree = fragment.binding?.basicThree
            basicThree?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(2,startNum,endNum,
                fragment.binding?.basicThree!!
            )
        } else {
            ToastUtils.showToast(fragment.requireContext(),fragment.resources.getString(R.string.time_slot_repeated))
        }
    }

}
