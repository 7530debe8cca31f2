/*
 * Binds selectable popup rows from the item_pop_sn layout, each showing a CommonEntity's name. The
 * isSelect flag picks the highlight text color with ThemeUtil's selected background, or grey text
 * with the unselected one. Both are set on every bind, so recycled rows lose any stale highlight.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.widget.TextView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class PopAdapter(context: Context) : BaseRecycleAdapter<CommonEntity>(context) {
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val item = mDataList[position]
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.name

        if (item.isSelect) {
            tvName.setTextColor(mContext.resources.getColor(R.color.color_D3111B))
            tvName.setBackgroundColor(ThemeUtil.getCommonPopSelectbg(mContext))
        }else{
            tvName.setTextColor(mContext.resources.getColor(R.color.color_8C9198))
            tvName.setBackgroundColor(ThemeUtil.getCommonPopUnSelectbg(mContext))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pop_sn
    }
}
