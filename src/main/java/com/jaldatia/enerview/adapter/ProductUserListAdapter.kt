/*
 * Declares a recycler adapter over PowerStationItemBean items, whose rows are inflated from the
 * item_product_user layout returned by getLayoutId.
 */
package com.jaldatia.enerview.adapter

import android.content.Context

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.PowerStationItemBean
import com.jaldatia.enerview.R

class ProductUserListAdapter(context: Context) : BaseRecycleAdapter<PowerStationItemBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
    }


    override fun getLayoutId(): Int {
        return R.layout.item_product_user
    }

}
