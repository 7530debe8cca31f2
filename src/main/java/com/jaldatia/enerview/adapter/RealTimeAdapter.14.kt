package com.jaldatia.enerview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R

class RealTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CommonNoTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Blank, null or the literal text "null" shows "- -". Codes "0" to "3" map to the four
         * state strings, and any other non-empty code shows an empty string, so an unknown code is
         * told apart from a missing one.
         */
        fun getAcSwitchState(content: String?, context: Context): String {
            return if (!TextUtils.isEmpty(content) && content != "null") when (content) {
                "0" -> context.resources.getString(R.string.ac_state_first)
                "1" -> context.resources.getString(R.string.ac_state_second)
                "2" -> context.resources.getString(R.string.ac_state_three)
                "3" -> context.resources.getString(R.string.ac_state_four)
                else -> ""
            } else "- -"
        }
    }

    //汇流箱
    class CombinerCurrentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * txt_dcN always shows direCurrN, for sixteen channels. Each id must exist in the layout:
         * a null from findViewById fails the non-null TextView type and throws when the holder is
         * built.
         */
        var txt_dc1: TextView = itemView.findViewById(R.id.txt_dc1)
        var txt_dc2: TextView = itemView.findViewById(R.id.txt_dc2)
        var txt_dc3: TextView = itemView.findViewById(R.id.txt_dc3)
        var txt_dc4: TextView = itemView.findViewById(R.id.txt_dc4)
        var txt_dc5: TextView = itemView.findViewById(R.id.txt_dc5)
        var txt_dc6: TextView = itemView.findViewById(R.id.txt_dc6)
        var txt_dc7: TextView = itemView.findViewById(R.id.txt_dc7)
        var txt_dc8: TextView = itemView.findViewById(R.id.txt_dc8)
        var txt_dc9: TextView = itemView.findViewById(R.id.txt_dc9)
        var txt_dc10: TextView = itemView.findViewById(R.id.txt_dc10)
        var txt_dc11: TextView = itemView.findViewById(R.id.txt_dc11)
        var txt_dc12: TextView = itemView.findViewById(R.id.txt_dc12)
        var txt_dc13: TextView = itemView.findViewById(R.id.txt_dc13)
        var txt_dc14: TextView = itemView.findViewById(R.id.txt_dc14)
        var txt_dc15: TextView = itemView.findViewById(R.id.txt_dc15)
        var txt_dc16: TextView = itemView.findViewById(R.id.txt_dc16)

        fun bindData(itemBean: RealInfoItemBean) {
            // The bean may be null. Each field then passes null to getDeviceInvalidValue, which
            // decides the text shown, so a missing bean never stops the bind.
            val bean = itemBean.combinerBean
            txt_dc1.text = StringUtil.getDeviceInvalidValue(bean?.direCurr1)
            txt_dc2.text = StringUtil.getDeviceInvalidValue(bean?.direCurr2)
            txt_dc3.text = StringUtil.getDeviceInvalidValue(bean?.direCurr3)
            txt_dc4.text = StringUtil.getDeviceInvalidValue(bean?.direCurr4)
            txt_dc5.text = StringUtil.getDeviceInvalidValue(bean?.direCurr5)
            txt_dc6.text = StringUtil.getDeviceInvalidValue(bean?.direCurr6)
            txt_dc7.text = StringUtil.getDeviceInvalidValue(bean?.direCurr7)
            txt_dc8.text = StringUtil.getDeviceInvalidValue(bean?.direCurr8)
            txt_dc9.text = StringUtil.getDeviceInvalidValue(bean?.direCurr9)
            txt_dc10.text = StringUtil.getDeviceInvalidValue(bean?.direCurr10)
            txt_dc11.text = StringUtil.getDeviceInvalidValue(bean?.direCurr11)
            txt_dc12.text = StringUtil.getDeviceInvalidValue(bean?.direCurr12)
            txt_dc13.text = StringUtil.getDeviceInvalidValue(bean?.direCurr13)
            txt_dc14.text = StringUtil.getDeviceInvalidValue(bean?.direCurr14)
            txt_dc15.text = StringUtil.getDeviceInvalidValue(bean?.direCurr15)
            txt_dc16.text = StringUtil.getDeviceInvalidValue(bean?.direCurr16)
        }
    }

    //RTF的输出ViewHolder
    class RTFOutputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_out_power: TextView = itemView.findViewById(R.id.txt_out_power)//输出功率
        var txt_out_vol: TextView = itemView.findViewById(R.id.txt_out_vol)//输出电压
        var txt_out_current: TextView = itemView.findViewById(R.id.txt_out_current)//输出电流

        fun bindData(itemBean: RealInfoItemBean) {
            // This holder and the input holder both read rtfBean, so a null bean leaves every
            // field to getDeviceInvalidValue.
            val bean = itemBean.rtfBean
            txt_out_power.text = StringUtil.getDeviceInvalidValue(bean?.outputPower)
            txt_out_vol.text = StringUtil.getDeviceInvalidValue(bean?.outputVolt)
            txt_out_current.text = StringUtil.getDeviceInvalidValue(bean?.outputCurr)
        }
    }

    //RTF的输入ViewHolder
    class RTFInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_ab_v: TextView = itemView.findViewById(R.id.txt_ab_v)
        var txt_bc_v: TextView = itemView.findViewById(R.id.txt_bc_v)
        var txt_ca_v: TextView = itemView.findViewById(R.id.txt_ca_v)
        /**
         * The AB, BC and CA views each take the matching input line voltage field, in that order.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            val bean = itemBean.rtfBean
            txt_ab_v.text = StringUtil.getDeviceInvalidValue(bean?.abInputLineVolt)
            txt_bc_v.text = StringUtil.getDeviceInvalidValue(bean?.bcInputLineVolt)
            txt_ca_v.text = StringUtil.getDeviceInvalidValue(bean?.caInputLineVolt)
        }
    }

}
