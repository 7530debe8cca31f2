/*
 * Handles the PopSelectTime confirm callback for the basicThree row of OffSeasonFragment at index
 * 2. It stores the picked range in the row and in the fragment, or shows the date_range_repeated
 * toast when checkCorrectTime refuses it.
 */
package com.jaldatia.enerview.fragment

import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.PopSelectTime

/**
 * @FileName : OffSeasonThirdPopClick.
 */
class OffSeasonThirdPopClick(
    private val fragment: OffSeasonFragment
) : PopSelectTime.IPopClick {
    override fun confirm(start: String, end: String) {
        // Removing the slash turns "03/15" into 315, and both ends are compared in that form;
        // non-digit text throws NumberFormatException.
        val startInt = start.replace("/", "").toInt()
        val endInt = end.replace("/", "").toInt()
        if (fragment.checkCorrectTime(startInt, endInt, 2)) {
            fragment.binding?.basicThree?.setTime(start, end)
            fragment.setHasTimeSlotData()
            fragment.replaceAllTimeSlot(2, startInt, endInt, fragment.binding?.basicThree!!)
        } else {
            ToastUtils.showToast(
                fragment.requireContext(),
                fragment.resources.getString(R.string.date_range_repeated)
            )
        }

    }
}
