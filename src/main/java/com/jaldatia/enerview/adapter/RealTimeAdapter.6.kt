package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.DeviceDetailItemView
import java.util.ArrayList

/**
 * Holder type is the generic RecyclerView.ViewHolder so each row kind can use its own holder class
 * below.
 */
class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CommonViewHolder(itemView: View, val context: Context, val viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Starts empty for each holder and lives as long as the holder, so it carries over across
         * rebinds.
         */
        var paramsItemView: ArrayList<DeviceDetailItemView> = ArrayList()
        var txt_type_name: TextView = itemView.findViewById(R.id.txt_type_name)
        var ll_container: LinearLayout = itemView.findViewById(R.id.ll_container)
    }

    class InputMeterViewHolder(itemView: View, val type: Int, val mContext: Context) :
        RecyclerView.ViewHolder(itemView) {

        var txt_title: TextView = itemView.findViewById(R.id.txt_title)

        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)

        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)

        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)

        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)

        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)

        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)

        /**
         * Fills only the six meter values; txt_title is left as set elsewhere.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            // A null bigHpsBean passes null for every field, leaving getDeviceInvalidValue to
            // decide the shown text.
            var bean = itemBean.bigHpsBean
            txt_power_s.text = StringUtil.getDeviceInvalidValue(bean?.meterS)
            txt_power_p.text = StringUtil.getDeviceInvalidValue(bean?.meterPower)
            txt_power_q.text = StringUtil.getDeviceInvalidValue(bean?.meterQ)
            txt_current_u.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentU)
            txt_current_v.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentV)
            txt_current_w.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentW)
        }
    }

    class InputGenViewHolder(itemView: View, val context: Context, val viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)

        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)

        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)

        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)

        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)

        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)

        fun bindData(itemBean: RealInfoItemBean) {
            // Both branches share the same six views; viewType only picks the source bean. Any
            // other viewType leaves the fields unchanged.
            if (viewType == TYPE_INPUT_GEN) {
                var bean = itemBean.bigHpsBean
                txt_power_s.text = StringUtil.getDeviceInvalidValue(bean?.dgApparentPower)
                txt_power_p.text = StringUtil.getDeviceInvalidValue(bean?.dgActivePower)
                txt_power_q.text = StringUtil.getDeviceInvalidValue(bean?.dgReactivePower)
                txt_current_u.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentU)
                txt_current_v.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentV)
                txt_current_w.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentW)
            } else if (viewType == TYPE_PCS_GEN) {
                // Same dg field names as the TYPE_INPUT_GEN branch, but read from pcsBean instead
                // of bigHpsBean.
                var bean = itemBean.pcsBean
                txt_power_s.text = StringUtil.getDeviceInvalidValue(bean?.dgApparentPower)
                txt_power_p.text = StringUtil.getDeviceInvalidValue(bean?.dgActivePower)
                txt_power_q.text = StringUtil.getDeviceInvalidValue(bean?.dgReactivePower)
                txt_current_u.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentU)
                txt_current_v.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentV)
                txt_current_w.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentW)
            }
        }
    }
}
