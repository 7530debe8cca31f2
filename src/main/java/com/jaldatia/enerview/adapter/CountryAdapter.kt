/*
 * Binds country names in a list and highlights each entry whose bean has isSelect set, with
 * colours taken from ThemeUtil for the current theme.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.widget.TextView
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class CountryAdapter(context: Context) : BaseRecycleAdapter<CountryBean>(context) {

    /**
     * The holder, the bean and the view are all handled as nullable. A missing holder or view
     * skips styling and text without throwing.
     */
    override fun onBindItemHolder(holder: BaseViewHolder?, position: Int) {
        val list = mDataList
        val bean = list[position]
        val view = holder?.getView(R.id.txt_name) as TextView?
        if (bean!= null &&bean.isSelect){
            // A null bean falls into the unselected branch. Selected text is color_D3111B in every
            // theme, while unselected text follows the theme.
            view?.setBackgroundColor(ThemeUtil.getCommonPopSelectbg(mContext))
            view?.setTextColor(
                mContext.resources.getColor(R.color.color_D3111B)
            )
        }else {
            view?.setTextColor(
                if (ThemeUtil.isBlackTheme()) mContext.resources.getColor(R.color.color_E6FFFFFF)
                else mContext.resources.getColor(R.color.color_06121E)
            )
            view?.setBackgroundColor(ThemeUtil.getCommonPopUnSelectbg(mContext))

        }
        view?.text = bean?.country
    }

    override fun getLayoutId(): Int {
        return R.layout.item_country
    }
}
