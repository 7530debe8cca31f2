/*
 * Handles confirmation from the time picker for the off-season first time slot, which is index 0
 * in the owner fragment. The owner checks the chosen range, then it is shown and stored, or it is
 * refused with a toast.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

/**
 *
 * 第一時段點選處理(淡季)
 */
class OffSeasonFirstSlotPopClick(private val owner: OffSeasonTimeSlotFragment) : PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        val startTime = start.replace(":", "").toInt()
        val endTime = end.replace(":", "").toInt()
        val isCorrect = owner.checkCorrectTime(startTime, endTime, 0)
        // A false result leaves basicFirst and the stored slots unchanged and only shows the
        // repeated-time message.
        if (isCorrect) {
            owner.binding?.basicFirst?.setTime(start, end)
            owner.setHasTimeSlotData()
            owner.replaceAllTimeSlot(0, startTime, endTime, owner.binding!!.basicFirst)
        } else {
            ToastUtils.showToast(
                owner.requireContext(), owner.resources.getString(
                    R.string
                        .time_slot_repeated
                )
            )
        }
    }
}
