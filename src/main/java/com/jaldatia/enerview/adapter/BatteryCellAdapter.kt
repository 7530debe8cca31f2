/*
 * Binds one battery cell per row, showing its voltage with a V suffix and a one-based cell label
 * taken from the ceil string resource.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.CellItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R

class BatteryCellAdapter(context: Context) : BaseRecycleAdapter<CellItemBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val txtValue = holder.getView(R.id.txt_value) as TextView
        val viewLine = holder.getView(R.id.view_line)
        val txtSn = holder.getView(R.id.txt_sn) as TextView
        val bean = mDataList[position]
        val value = StringUtil.getNotEmptyValue(bean.vol)
        // The V is added only when getNotEmptyValue returns non-empty text, so a blank voltage
        // shows as empty rather than a lone V.
        txtValue.text = if (!TextUtils.isEmpty(value)) "${value}V" else value
        viewLine?.let{
            // Only positions 0 and 1 show the divider. view_line may be absent from the layout, so
            // it is null-checked.
            viewLine.visibility = if (position == 0 || position == 1) View.VISIBLE else View.GONE
        }
        // Position 0 is labelled "#1" followed by the ceil string.
        txtSn.text = "#${position + 1} ${mContext.resources.getString(R.string.ceil)}"
    }

    override fun getLayoutId(): Int {
        return R.layout.item_battery_cell_list
    }
}
