/*
 * Binds message entries into list rows. Each row shows time, title, content, an optional day
 * header and an unread marker. The title and content come from TextUtil helpers, which receive the
 * whole bean.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.MsgDetailListBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.TextUtil

class MessageListAdapter(context: Context) : BaseRecycleAdapter<MsgDetailListBean>(context) {
    override fun onBindItemHolder(holder: BaseViewHolder, position: Int) {
        // The bean is handled as nullable. When it is null, the text views get null text, the day
        // header is hidden and the unread marker shows.
        val bean: MsgDetailListBean? = dataList[position]
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvReadImg = holder.getView<ImageView>(R.id.img_read)

        val tvDay = holder.getView<TextView>(R.id.tv_day)

        tvTime?.text = bean?.showTime
        tvTitle?.text = TextUtil.getTitle(bean)
        tvContent?.text = TextUtil.getContent(bean)

        if (bean?.needShowDay == true) {
            tvDay?.visibility = View.VISIBLE
            tvDay?.text = bean.showDay
        } else {
            tvDay?.visibility = View.GONE
        }

        // Status "1" means read. The marker is made INVISIBLE rather than GONE, so it keeps its
        // space and the row layout does not shift.
        if (bean?.status == "1") {
            tvReadImg?.visibility = View.INVISIBLE
        } else {
            tvReadImg?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_message_list
    }

}
