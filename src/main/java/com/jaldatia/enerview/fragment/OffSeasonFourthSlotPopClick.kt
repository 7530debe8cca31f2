/*
 * Handles confirmation from the time picker for the off-season fourth time slot. The owner
 * fragment checks the range, then it is written to basicFour and stored, or a toast is shown
 * instead.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class OffSeasonFourthSlotPopClick(private val owner: OffSeasonTimeSlotFragment) : PopSelectTime.IPopClick {

    override fun confirm(start: String, end: String) {
        val startTime = start.replace(":", "").toInt()
        val endTime = end.replace(":", "").toInt()
        // Index 3 is the zero-based position of the fourth slot, and the same index goes to
        // replaceAllTimeSlot below.
        val isCorrect = owner.checkCorrectTime(startTime, endTime, 3)
        if (isCorrect) {
            owner.binding?.basicFour?.setTime(start, end)
            owner.setHasTimeSlotData()
            owner.replaceAllTimeSlot(3, startTime, endTime, owner.binding!!.basicFour)
        } else {
            ToastUtils.showToast(
                owner.requireContext(),
                owner.resources.getString(R.string.time_slot_repeated)
            )
        }
    }
}
