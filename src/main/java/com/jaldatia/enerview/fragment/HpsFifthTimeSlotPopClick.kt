/*
 * Handles the PopSelectTime confirm callback for the basicFive row of HpsSmallTimeSlotFragment at
 * slot index 4. It stores the picked start and end in the row and in the fragment, or shows a
 * toast when checkCorrectTime refuses them.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

/**
 * @FileName : HpsFifthTimeSlotPopClick.
 */
class HpsFifthTimeSlotPopClick(
    private val fragment: HpsSmallTimeSlotFragment
) : PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // Removing the colon turns "08:30" into 830, so both ends are passed on as HHMM numbers;
        // non-digit text throws NumberFormatException.
        val startInt = start.replace(":", "").toInt()
        val endInt = end.replace(":", "").toInt()
        if (fragment.checkCorrectTime(startInt, endInt, 4)) {
            fragment.binding?.basicFive?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(4, startInt, endInt, fragment.binding?.basicFive!!)
        } else {
            ToastUtils.showToast(
                fragment.requireContext(),
                fragment.resources.getString(R.string.time_slot_repeated)
            )
        }
    }
}
