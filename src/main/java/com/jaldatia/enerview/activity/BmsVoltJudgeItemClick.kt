/*
 * Handles a pick in the volt-or-SOC menu by dismissing the pop, calling showDialog and sending
 * bmsVoltJudgeSwitch for deviceSn through the view model, tagged TYPE_SELECT_VOLT_OR_SOC.
 */
package com.jaldatia.enerview.activity

import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.SelectBottomPop

class BmsVoltJudgeItemClick(
    private val pop: SelectBottomPop,
    private val activity: HPSSmallParameterActivity
) : SelectBottomPop.ItemClick {
    override fun click(name: String) {
        pop.dismiss()
        activity.showDialog()
        // Here equals compares the same way == would; the disable label yields "0", anything else
        // "1".
        val value = if (name.equals(activity.resources.getString(R.string.disable))) "0" else "1"
        activity.viewModel?.setHPSSmallParamsSetting(
            activity.deviceSn,
            "bmsVoltJudgeSwitch",
            value,
            activity.TYPE_SELECT_VOLT_OR_SOC
        )
    }
}
