/*
 * Handles confirmation from the time picker for the off-season fifth time slot, which the owner
 * fragment addresses by index 4. A valid range is shown on basicFive and stored, and a rejected
 * one only shows a toast.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

class OffSeasonFifthSlotPopClick(private val owner: OffSeasonTimeSlotFragment) : PopSelectTime.IPopClick {

    override fun confirm(start: String, end: String) {
        // Colons are stripped so "08:30" becomes 830, letting start and end be passed to the owner
        // as plain integers.
        val startTime = start.replace(":", "").toInt()
        val endTime = end.replace(":", "").toInt()
        val isCorrect = owner.checkCorrectTime(startTime, endTime, 4)
        if (isCorrect) {
            owner.binding?.basicFive?.setTime(start, end)
            owner.setHasTimeSlotData()
            owner.replaceAllTimeSlot(4, startTime, endTime, owner.binding!!.basicFive)
        } else {
            ToastUtils.showToast(
                owner.requireContext(),
                owner.resources.getString(R.string.time_slot_repeated)
            )
        }
    }
}
