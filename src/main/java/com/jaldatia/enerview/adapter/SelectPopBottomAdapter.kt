/*
 * Binds each CommonSelectBean to an item_pop_select_bottom row that shows its title, styled by
 * selection state and current theme. A selected row gets a fixed red text colour and the theme's
 * select background. Other rows take a text colour chosen by whether the dark theme is on, plus
 * the unselect background.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.CommonSelectBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class SelectPopBottomAdapter(context: Context): BaseRecycleAdapter<CommonSelectBean>(context) {
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val tv_name = holder.getView(R.id.tv_name) as TextView
        val view_bottom_line = holder.getView(R.id.view_bottom_line)
        tv_name.text = bean.title
        if (bean.isSelect){
            tv_name.setTextColor(mContext?.resources?.getColor(R.color.color_D3111B)!!)
            tv_name.setBackgroundColor(ThemeUtil.getCommonPopSelectbg(mContext))
        }else{
            tv_name.setTextColor(if(ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_B3FFFFFF) else mContext?.resources?.getColor(R.color.color_06121E)!!)
            tv_name.setBackgroundColor(ThemeUtil.getCommonPopUnSelectbg(mContext))
        }
        // Only the last row hides its divider, so with three rows lines show under rows 0 and 1.
        view_bottom_line.visibility = if(position==mDataList.size-1) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pop_select_bottom
    }
}
