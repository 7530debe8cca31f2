/*
 * Binds parameter groups into rows. Each row has an optional title and a nested two-column grid of
 * child options. Clicks in the grid are forwarded to one OnClickListener with both the child index
 * and the parent row index, so a caller can locate the chosen option first by group, then by
 * child.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.enerview.R

class SelectParameterTypeAdapter(val mContext: Context) :
    BaseRecycleAdapter<ParameterBean>(mContext) {


    private var onClickListener: OnClickListener? = null
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        val bean = mDataList[position]
        val recyclerView = holder.getView<RecyclerView>(R.id.recycle_child)
        val txtTitle = holder.getView<TextView>(R.id.txt_title)
        val viewParamsLine = holder.getView<View>(R.id.view_params_line)

        // A group whose title is null or empty shows the separator line in place of the title.
        if (!TextUtils.isEmpty(bean.title)) {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = bean.title
            viewParamsLine.visibility = View.GONE
        } else {
            txtTitle.visibility = View.GONE
            viewParamsLine.visibility = View.VISIBLE
        }


        // A new child adapter and grid layout manager are created on each bind. The lambda
        // captures this bind's position as the parent index. The click is dropped while no
        // listener is set.
        val adapter = ChildSelectParamsAdapter(mContext)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = adapter
        adapter.setDataList(bean.childDatas)
        adapter.setAdapterClickListener { childPos ->
            onClickListener?.onItemClick(childPos, position)
        }

    }

    fun setClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.item_select_parameter
    }

    interface OnClickListener {
        fun onItemClick(childPosition: Int, parentPos: Int)
    }

}
