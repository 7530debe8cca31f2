package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil
import java.io.Serializable

class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class LoadViewHolder(itemView: View, val context: Context, val type: Int) :
        RecyclerView.ViewHolder(itemView) {
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var txt_load_more: TextView = itemView.findViewById(R.id.txt_load_more)
        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)
        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)
        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)
        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)
        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)
        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)
        var ll_bottom_more: LinearLayout = itemView.findViewById(R.id.ll_bottom_more)

        init {
            // Checked once at construction, so a holder of this type never shows the title or the
            // more controls, however often it is rebound.
            if (type == TYPE_PCS_LOAD_NO_TITLE) {
                ll_bottom_more.visibility = View.GONE
                txt_load_more.visibility = View.GONE
                txt_title.visibility = View.GONE
            }
        }

        fun bindData(itemBean: RealInfoItemBean) {
            // A null pcsBean sets every field to null text, which clears values left from the item
            // a recycled holder showed before.
            var bean = itemBean.pcsBean
            //视在功率
            txt_power_s.text = bean?.loadApparentPower
            //有功功率
            txt_power_p.text = bean?.loadActivePower
            //无功功率
            txt_power_q.text = bean?.loadReactivePower
            //电流
            txt_current_u.text = bean?.loadIu
            txt_current_v.text = bean?.loadIv
            txt_current_w.text = bean?.loadIw
            // Replaced on every bind so the click opens the item currently bound, not the one this
            // holder was first created for.
            txt_load_more.setOnClickListener {
                var bd = Bundle()
                //title bean,devicetype,parameyypr,title
                bd.putSerializable("bean", itemBean as Serializable)
                bd.putString(Common.DEVICE_TYPE, "PCS")
                bd.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_LOAD)
                bd.putString(
                    "left_title",
                    context.resources.getString(R.string.load)
                )
                ActivityUtil.jumpPage(context, DeviceParamsActivity::class.java, bd)
            }
        }
    }

}
