package com.jaldatia.enerview.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R

class RealTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The PV view holder caches the photovoltaic text views of a row and binds
    // the real-time values into them.
    class PVViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var txt_pv1_power: TextView
        var txt_pv1_vol: TextView
        var txt_pv1_current: TextView
        var txt_pv1_l_current: TextView

        var txt_pv2_power: TextView
        var txt_pv2_vol: TextView
        var txt_pv2_current: TextView
        var txt_pv2_l_current: TextView

        var txt_pv3_power: TextView
        var txt_pv3_vol: TextView
        var txt_pv3_current: TextView
        var txt_pv3_l_current: TextView

        var txt_pv4_power: TextView
        var txt_pv4_vol: TextView
        var txt_pv4_current: TextView
        var txt_pv4_l_current: TextView

        var txt_pv5_power: TextView
        var txt_pv5_vol: TextView
        var txt_pv5_current: TextView
        var txt_pv5_l_current: TextView

        var txt_total_pv: TextView

        /**
         * Every id must exist in the layout this holder is inflated from. The fields are non-null
         * TextViews, so a missing view fails here at construction rather than later at bind time.
         */
        init {
            txt_pv1_power = itemView.findViewById(R.id.txt_pv1_power)
            txt_pv1_vol = itemView.findViewById(R.id.txt_pv1_vol)
            txt_pv1_current = itemView.findViewById(R.id.txt_pv1_current)
            txt_pv1_l_current = itemView.findViewById(R.id.txt_pv1_l_current)
            txt_pv2_power = itemView.findViewById(R.id.txt_pv2_power)
            txt_pv2_vol = itemView.findViewById(R.id.txt_pv2_vol)
            txt_pv2_current = itemView.findViewById(R.id.txt_pv2_current)
            txt_pv2_l_current = itemView.findViewById(R.id.txt_pv2_l_current)
            txt_pv3_power = itemView.findViewById(R.id.txt_pv3_power)
            txt_pv3_vol = itemView.findViewById(R.id.txt_pv3_vol)
            txt_pv3_current = itemView.findViewById(R.id.txt_pv3_current)
            txt_pv3_l_current = itemView.findViewById(R.id.txt_pv3_l_current)
            txt_pv4_power = itemView.findViewById(R.id.txt_pv4_power)
            txt_pv4_vol = itemView.findViewById(R.id.txt_pv4_vol)
            txt_pv4_current = itemView.findViewById(R.id.txt_pv4_current)
            txt_pv4_l_current = itemView.findViewById(R.id.txt_pv4_l_current)
            txt_pv5_power = itemView.findViewById(R.id.txt_pv5_power)
            txt_pv5_vol = itemView.findViewById(R.id.txt_pv5_vol)
            txt_pv5_current = itemView.findViewById(R.id.txt_pv5_current)
            txt_pv5_l_current = itemView.findViewById(R.id.txt_pv5_l_current)
            txt_total_pv = itemView.findViewById(R.id.txt_total_pv)
        }

        /**
         * All 21 text views are rewritten on every call, so a recycled row never keeps values from
         * an earlier item. Any view added to the holder needs its own line here too.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            // pbdBean may be null. The safe calls then pass null for every field instead of
            // throwing, and getDeviceInvalidValue decides what is shown.
            val pbdBean = itemBean.pbdBean
            // The total is read from ppv1, while the PV1 power row below reads ppv. These are
            // separate fields of the bean.
            txt_total_pv.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv1)

            txt_pv1_power.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv)
            txt_pv2_power.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv2)
            txt_pv3_power.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv3)
            txt_pv4_power.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv4)
            txt_pv5_power.text = StringUtil.getDeviceInvalidValue(pbdBean?.ppv5)


            txt_pv1_vol.text = StringUtil.getDeviceInvalidValue(pbdBean?.vpv)
            txt_pv2_vol.text = StringUtil.getDeviceInvalidValue(pbdBean?.vpv2)
            txt_pv3_vol.text = StringUtil.getDeviceInvalidValue(pbdBean?.vpv3)
            txt_pv4_vol.text = StringUtil.getDeviceInvalidValue(pbdBean?.vpv4)
            txt_pv5_vol.text = StringUtil.getDeviceInvalidValue(pbdBean?.vpv5)


            txt_pv1_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv)
            // PV2's current is read from ipv2dc, while the other strings read ipv or ipvN.
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv2dc)
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv3)
            txt_pv4_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv4)
            txt_pv5_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv5)


            // The l_current views take the bipvBuckN fields, one per string from 1 to 5.
            txt_pv1_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck1)
            txt_pv2_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck2)
            txt_pv3_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck3)
            txt_pv4_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck4)
            txt_pv5_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck5)

        }
    }

}
