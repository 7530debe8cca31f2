/*
 * Reacts to a row picked in HpsSmallTimeSlotTypePop. It shows the chosen CommonEntity name in
 * txtPowerAndOther, then has the activity rerun its type, server-data, power-limit, layout and
 * input-filter steps on pcsTimeSlotAndPowerBean.
 */
package com.jaldatia.enerview.activity

import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.enerview.view.HpsSmallTimeSlotTypePop

class HpsTimeSlotTypeItemClick(
    private val listData: ArrayList<CommonEntity>,
    private val activity: HpsSmallMultiStageActivity
) : HpsSmallTimeSlotTypePop.IPopClick {
    override fun itemClick(position: Int) {
        // position must index listData; an out-of-range value throws IndexOutOfBoundsException.
        val entity = listData[position]
        activity.binding?.txtPowerAndOther?.text = entity.name
        activity.dealCurrentSelectType()
        activity.dealServerData(activity.pcsTimeSlotAndPowerBean)
        activity.setTimeSlotPowerMaxValue()
        activity.changeSelectPowerLayout()
        activity.setEditFilter()
    }
}
