/*
 * Binds each FilterFaultBean into a fault filter option row, showing its title through
 * StringUtil.getNotEmptyValue and marking the row as chosen when isSelect is true.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.FilterFaultBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

/**
description:告警筛选adapter
 */
class FaultFilterAdapter(context: Context):BaseRecycleAdapter<FilterFaultBean>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_filter_fault
    }


    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val rl_bg = holder.getView<RelativeLayout>(R.id.rl_bg)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val img_select = holder.getView<ImageView>(R.id.img_select)
        val filterFaultBean = mDataList[position]
        tv_title.text = StringUtil.getNotEmptyValue(filterFaultBean.title)
        // Every branch sets the check icon, the background and the text color, so a recycled row
        // never carries over another item's state. Selected rows get the check icon and the
        // bg_d3111b_8 background; the others get bg_f5f5f5_8.
        if (filterFaultBean.isSelect){
            img_select.visibility = View.VISIBLE
            rl_bg.background = mContext.getDrawable(R.drawable.bg_d3111b_8)
            // Under the dark theme the title color is color_E6FFFFFF in both states, so selection
            // shows only through the icon and the background. Under the light theme the title
            // switches between color_D3111B and color_5B5E63.
            tv_title.setTextColor(if(ThemeUtil.isBlackTheme()) mContext.resources.getColor(R.color.color_E6FFFFFF) else mContext.resources.getColor(R.color.color_D3111B))
        }else{
            img_select.visibility = View.GONE
            rl_bg.background = mContext.getDrawable(R.drawable.bg_f5f5f5_8)
            tv_title.setTextColor(if(ThemeUtil.isBlackTheme()) mContext.resources.getColor(R.color.color_E6FFFFFF) else mContext.resources.getColor(R.color.color_5B5E63))
        }
    }

}
