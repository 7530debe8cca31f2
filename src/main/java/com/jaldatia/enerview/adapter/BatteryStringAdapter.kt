/*
 * Binds one BcuListBean per row. Each row shows a one-based BCU_n label, the total voltage with
 * its caption, and a battery icon chosen by online status from ThemeUtil. A right arrow appears
 * only for online entries.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.BcuListBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class BatteryStringAdapter(context: Context) : BaseRecycleAdapter<BcuListBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val txtSn = holder.getView(R.id.txt_sn) as TextView
        val txtVol = holder.getView(R.id.txt_vol) as TextView
        val txtLeftName = holder.getView(R.id.txt_left_name) as TextView
        val viewLine = holder.getView(R.id.view_line)
        val imgBattery = holder.getView(R.id.img_battery) as ImageView
        val imgRight = holder.getView(R.id.img_right) as ImageView

        val bean = mDataList[position]
        txtSn.text = "BCU_${position+1}"
        val value = StringUtil.getNotEmptyValue(bean.totalVol)
        // With no voltage, the value and its left caption become INVISIBLE rather than GONE. They
        // keep their space, so the icons and label in each row stay in the same place.
        if (!TextUtils.isEmpty(value)){
            txtVol.text = value
            txtVol.visibility = View.VISIBLE
            txtLeftName.visibility = View.VISIBLE
        }else {
            txtVol.visibility = View.INVISIBLE
            txtLeftName.visibility = View.INVISIBLE
        }

        viewLine?.let {
            // The divider is shown only at positions 0 and 1 and is skipped when the layout has no
            // view_line.
            viewLine.visibility = if (position == 0 || position == 1) View.VISIBLE else View.GONE
        }
        // Only the exact string "1" counts as online. Any other status, including null, gets the
        // offline icon and hides the arrow.
        if (bean.status == "1") {
            imgBattery.setImageResource(ThemeUtil.getBatteryOnLineIcon())
            imgRight.visibility = View.VISIBLE
        } else {
            imgBattery.setImageResource(ThemeUtil.getBatteryOffLineIcon())
            imgRight.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_battery_string_list
    }

}
