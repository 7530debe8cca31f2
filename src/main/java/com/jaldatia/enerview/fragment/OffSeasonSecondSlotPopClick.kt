/*
 * Handles confirmation from the time picker for the off-season second time slot, index 1 in the
 * owner fragment. The owner checks the range, then it is shown on basicSecond and stored, or a
 * toast is shown.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class OffSeasonSecondSlotPopClick(private val owner: OffSeasonTimeSlotFragment) : PopSelectTime.IPopClick {

    override fun confirm(start: String, end: String) {
        // toInt throws NumberFormatException if the picked string holds anything except digits
        // once its colons are removed.
        val startTime = start.replace(":", "").toInt()
        val endTime = end.replace(":", "").toInt()
        val isCorrect = owner.checkCorrectTime(startTime, endTime, 1)
        if (isCorrect) {
            owner.binding?.basicSecond?.setTime(start, end)
            owner.setHasTimeSlotData()
            owner.replaceAllTimeSlot(1, startTime, endTime, owner.binding!!.basicSecond)
        } else {
            ToastUtils.showToast(
                owner.requireContext(),
                owner.resources.getString(R.string.time_slot_repeated)
            )
        }
    }
}
