/*
 * Binds parameter options as tiles. Each tile's background, check mark and text colour follow the
 * bean's isSelect flag. Nothing here changes isSelect, so a change in selection appears only after
 * the data is rebound.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class ChildSelectParamsAdapter(context: Context) : BaseRecycleAdapter<ChildParameterBean>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_child_select_paramter
    }

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val rlBg = holder.getView(R.id.rl_bg) as RelativeLayout
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        val imgSelect = holder.getView(R.id.img_select) as ImageView

        val bean = mDataList[position]
        tvTitle.text = StringUtil.getNotEmptyValue(bean.childTitle)
        // Both branches set the check mark, background and text colour. Recycled holders need
        // this, or a tile that was selected before would keep its selected background and check
        // mark.
        if (bean.isSelect) {
            imgSelect.visibility = View.VISIBLE
            rlBg.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_d3111b_8))
            // In the black theme, text is color_E6FFFFFF whether selected or not. Only the other
            // theme switches between color_D3111B and color_5B5E63.
            tvTitle.setTextColor(
                if (ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_E6FFFFFF)
                else mContext.resources.getColor(R.color.color_D3111B)
            )
        } else {
            imgSelect.visibility = View.GONE
            rlBg.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_f5f5f5_8))
            tvTitle.setTextColor(
                if (ThemeUtil.isBlackTheme())mContext.resources.getColor(R.color.color_E6FFFFFF)
                else mContext.resources.getColor(R.color.color_5B5E63)
            )
        }
    }
}
