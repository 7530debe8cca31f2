/*
 * Dismisses the pop, calls showDialog, and sends exportLimit for deviceSn through the view model,
 * tagged TYPE_ANTI_REFLUX_ENABLE.
 */
package com.jaldatia.enerview.activity

import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.SelectBottomPop

class ExportLimitItemClick(
    private val pop: SelectBottomPop,
    private val activity: HPSSmallParameterActivity
) : SelectBottomPop.ItemClick {
    override fun click(name: String) {
        pop.dismiss()
        activity.showDialog()
        // The disable label maps to "0"; any other name, including unexpected ones, maps to "1".
        val value = if (name == activity.resources.getString(R.string.disable)) "0" else "1"
        activity.viewModel?.setHPSSmallParamsSetting(
            activity.deviceSn,
            "exportLimit",
            value,
            activity.TYPE_ANTI_REFLUX_ENABLE
        )
    }
}
