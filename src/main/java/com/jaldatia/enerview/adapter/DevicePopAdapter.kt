/*
 * Binds each StationDeviceListBean's serial number into a popup list row and styles the row from
 * the bean's isSelect flag.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.StationDeviceListBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

/**
description:设备选择弹窗adapter
 */
class DevicePopAdapter(context: Context):BaseRecycleAdapter<StationDeviceListBean>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_pop_device
    }


    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val item = mDataList[position]
        val textView = holder.getView<TextView>(R.id.tv_name)
        textView.text = item.deviceSn
        // Both branches set the text and background colors, so a recycled row never keeps the
        // previous item's highlight. The selected state uses color_D3111B for text and ThemeUtil
        // for the background.
        if (item.isSelect){
            textView.setTextColor(mContext.resources.getColor(R.color.color_D3111B))
            textView.setBackgroundColor(ThemeUtil.getCommonPopSelectbg(mContext))
        }else{
            textView.setTextColor(mContext.resources.getColor(R.color.color_8C9198))
            textView.setBackgroundColor(ThemeUtil.getCommonPopUnSelectbg(mContext))
        }
    }

}
