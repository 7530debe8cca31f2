/*
 * Binds fault records into recycler list rows. Each row shows the device name, fault time, device
 * serial, event serial and description from a FaultListItemBean. It shows a recovery time only
 * when a usable one is present, and adds a type badge. The badge label, text color and background
 * come from the fault type code, and ThemeUtil.isBlackTheme() picks the dark or light resource for
 * each. The base adapter supplies the item list, context and holder, and inflates the layout
 * returned by getLayoutId.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.FaultListItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class FaultListAdapter (context: Context): BaseRecycleAdapter<FaultListItemBean>(context) {


    /**
     * Looks up the seven row views through the holder and fills them from the item at this
     * position in the base adapter's list.
     */
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val txtName = holder.getView<TextView>(R.id.txt_device_name)
        val txtTime = holder.getView<TextView>(R.id.txt_time)
        val txtSn = holder.getView<TextView>(R.id.txt_sn_value)
        val txtEventSn = holder.getView<TextView>(R.id.txt_event_sn_value)
        val txtEventInfo = holder.getView<TextView>(R.id.txt_fault_info)
        val txtRecoveryTime = holder.getView<TextView>(R.id.txt_recover_time)
        val txtType = holder.getView<TextView>(R.id.txt_fault_type)

        val itemBean = mDataList[position]
        txtName.text = StringUtil.getNotEmptyValue(itemBean.deviceName)
        txtTime.text = StringUtil.getNotEmptyValue(itemBean.faultTime)
        txtSn.text = StringUtil.getNotEmptyValue(itemBean.deviceSn)
        txtEventSn.text = StringUtil.getNotEmptyValue(itemBean.eventSn)
        txtEventInfo.text = StringUtil.getNotEmptyValue(itemBean.faultDescription)

        // TextUtils.isEmpty is true for null as well as "", so the recovery line is hidden for a
        // missing value, an empty one, or the literal text "null" in any case, such as "NULL".
        // Only a real value, such as a time string, makes it visible.
        if (!TextUtils.isEmpty(itemBean.recoveryTime) && !(itemBean.recoveryTime.equals("null", ignoreCase = true))) {
            // Visibility is set in both branches because holders are reused; without this, a row
            // first bound with a recovery time would keep the line visible when rebound to a
            // record that has none.
            txtRecoveryTime.visibility = View.VISIBLE
            txtRecoveryTime.text = itemBean.recoveryTime
        }else{
            txtRecoveryTime.visibility = View.GONE
        }

        // The type code is compared as a string. "0" shows the reserved label, "1" the fault label
        // and "2" the warning label. Each code sets its own text color and background drawable,
        // with separate resources for the dark and the light theme.
        when (itemBean.faultType){
            "0" -> {
                txtType.text = mContext.resources.getString(R.string.reserved)
                if (ThemeUtil.isBlackTheme()) {
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_B3FFFFFF))
                } else {
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_8C9198))
                }
                if (ThemeUtil.isBlackTheme()){
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_1ff4f4f4_8))
                }else{
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_8c9198_8))
                }
            }
            "1" -> {
                txtType.text = mContext.resources.getString(R.string.fault)
                if (ThemeUtil.isBlackTheme()){
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_FF4B69))
                }else{
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_ED2C2C))
                }
                if (ThemeUtil.isBlackTheme()){
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_1ffaf2f2_8))
                }else{
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_ff5151_8))
                }
            }
            "2" -> {
                // The warning label uses the same text color resource in both themes; only its
                // background drawable changes with the theme.
                txtType.text = mContext.resources.getString(R.string.warning)
                if (ThemeUtil.isBlackTheme()){
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_FF9A2E))
                }else{
                    txtType.setTextColor(mContext.resources.getColor(R.color.color_FF9A2E))
                }
                if (ThemeUtil.isBlackTheme()){
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_1fff2df_8))
                }else{
                    txtType.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_ffba53_8))
                }
            }
        }
    }

    /**
     * Row layout that the base adapter inflates; it must contain every id looked up in
     * onBindItemHolder.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_fault_list
    }


}
