/*
 * Handles confirmation from the time picker for the off-season third time slot, index 2 in the
 * owner fragment. The owner checks the range, then it is shown on basicThree and stored, or a
 * toast is shown.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class OffSeasonThirdSlotPopClick(private val owner: OffSeasonTimeSlotFragment) : PopSelectTime.IPopClick {

    override fun confirm(start: String, end: String) {
        val startTime = start.replace(":", "").toInt()
        val endTime = end.replace(":", "").toInt()
        val isCorrect = owner.checkCorrectTime(startTime, endTime, 2)
        if (isCorrect) {
            // The view is updated only after the check passes, so a rejected range keeps the
            // previous time on basicThree.
            owner.binding?.basicThree?.setTime(start, end)
            owner.setHasTimeSlotData()
            owner.replaceAllTimeSlot(2, startTime, endTime, owner.binding!!.basicThree)
        } else {
            ToastUtils.showToast(
                owner.requireContext(),
                owner.resources.getString(R.string.time_slot_repeated)
            )
        }
    }
}
