/*
 * Binds one battery module per row: a one-based "Module" label plus the module's maximum and
 * minimum voltages. Each voltage gets a V suffix only when it is non-empty.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.CellListBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R

class BatteryPackAdapter(context: Context) :BaseRecycleAdapter<CellListBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val txtName = holder.getView(R.id.txt_name) as TextView
        val txtMaxValue = holder.getView(R.id.txt_max_value) as TextView
        val txtMinValue = holder.getView(R.id.txt_min_value) as TextView
        val viewLine = holder.getView(R.id.view_line)

        val bean = mDataList[position]
        // Position 2 shows "#3 Module". The word comes from this literal, not from a string
        // resource.
        txtName.text = "#${position + 1} Module"
        var maxValue = StringUtil.getNotEmptyValue(bean.maxVol)
        // A maxVol of 3.45 renders as "3.45V". An empty result from getNotEmptyValue stays empty,
        // with no suffix.
        txtMaxValue.text = if (!TextUtils.isEmpty(maxValue)) "${maxValue}V" else maxValue
        var minValue = StringUtil.getNotEmptyValue(bean.minVol)
        txtMinValue.text = if (!TextUtils.isEmpty(minValue)) "${minValue}V" else minValue

        viewLine?.let {
            // The divider is visible only at positions 0 and 1. view_line is optional in the
            // layout, so it is null-checked.
            viewLine.visibility = if (position == 0 || position == 1) View.VISIBLE else View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_battery_pack_list
    }
}
