package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil
import java.io.Serializable

class RealTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The type is read only in init and not kept, so the title and bottom row are hidden once when
     * the holder is created.
     */
    class DcViewHolder(itemView: View, type: Int, val mContext: Context) :
        RecyclerView.ViewHolder(itemView) {
        var txt_bat_power: TextView = itemView.findViewById(R.id.txt_bat_power)
        var txt_bat_vol: TextView = itemView.findViewById(R.id.txt_bat_vol)
        var txt_bat_current: TextView = itemView.findViewById(R.id.txt_bat_current)
        var txt_pv_power: TextView = itemView.findViewById(R.id.txt_pv_power)
        var txt_pv_current: TextView = itemView.findViewById(R.id.txt_pv_current)
        var txt_pv_vol: TextView = itemView.findViewById(R.id.txt_pv_vol)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var ll_bottom_more: LinearLayout = itemView.findViewById(R.id.ll_bottom_more)
        var txt_more: TextView = itemView.findViewById(R.id.txt_more)

        init {
            if (type == TYPE_HPS_DC_NO_TITLE || type == TYPE_HPS_SMALL_DC_NO_TITLE) {
                txt_title.visibility = View.GONE
                ll_bottom_more.visibility = View.GONE
            }
        }

        fun bindData(itemBean: RealInfoItemBean) {
            val bigHpsBean = itemBean.bigHpsBean
            // bigHpsBean may be null; every field is read through ?., so a missing bean passes
            // null to getDeviceInvalidValue with "" as the second argument.
            txt_bat_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pac, "")
            txt_bat_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.vbat, "")
            txt_bat_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibat, "")
            txt_pv_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv, "")
            txt_pv_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ipv, "")
            txt_pv_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.vpv, "")

            // The listener is replaced on every bind, so a click opens the bean bound last rather
            // than one from an earlier position.
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_DC)
                bundle.putString("left_title", mContext.resources.getString(R.string.dc))
                // The cast is checked only when the row is clicked; a bean that is not
                // Serializable throws ClassCastException then, not during binding.
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(mContext, DeviceParamsActivity::class.java, bundle)
            }
        }
    }

    /**
     * The type is kept as a property because bindData reads it on every bind.
     */
    class HPS100_150DcViewHolder(itemView: View, val type: Int, val mContext: Context) :
        RecyclerView.ViewHolder(itemView) {
        var txt_bat_power: TextView = itemView.findViewById(R.id.txt_bat_power)
        var txt_bat_vol: TextView = itemView.findViewById(R.id.txt_bat_vol)
        var txt_bat_current: TextView = itemView.findViewById(R.id.txt_bat_current)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var txt_pv1_power: TextView = itemView.findViewById(R.id.txt_pv1_power)
        var txt_pv1_current: TextView = itemView.findViewById(R.id.txt_pv1_current)
        var txt_pv1_vol: TextView = itemView.findViewById(R.id.txt_pv1_vol)
        var txt_pv2_power: TextView = itemView.findViewById(R.id.txt_pv2_power)
        var txt_pv2_current: TextView = itemView.findViewById(R.id.txt_pv2_current)
        var txt_pv2_vol: TextView = itemView.findViewById(R.id.txt_pv2_vol)
        var txt_pv3_power: TextView = itemView.findViewById(R.id.txt_pv3_power)
        var txt_pv3_current: TextView = itemView.findViewById(R.id.txt_pv3_current)
        var txt_pv3_vol: TextView = itemView.findViewById(R.id.txt_pv3_vol)
        var txt_more: TextView = itemView.findViewById(R.id.txt_more)
        var txt_total_pv: TextView = itemView.findViewById(R.id.txt_total_pv)
        var view_empty: View = itemView.findViewById(R.id.view_empty)

        fun bindData(itemBean: RealInfoItemBean) {
            // The type is fixed for this holder's lifetime, so each bind sets the same visibility;
            // both branches set all three views, so no state depends on a previous bind.
            if (type == TYPE_BIG_HPS_100_150_NO_TITLE) {
                txt_title.visibility = View.GONE
                txt_more.visibility = View.GONE
                view_empty.visibility = View.VISIBLE
            } else {
                view_empty.visibility = View.GONE
                txt_more.visibility = View.VISIBLE
                txt_title.visibility = View.VISIBLE
            }
            val bigHpsBean = itemBean.bigHpsBean
            txt_bat_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pac, "")
            txt_bat_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.vbat, "")
            txt_bat_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibat, "")
            txt_pv1_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv, "")
            txt_pv2_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv2, "")
            txt_pv3_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv3, "")
            txt_pv1_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv1Volt, "")
            txt_pv2_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv2Volt, "")
            txt_pv3_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv3Volt, "")
            txt_pv1_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibuck1, "")
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibuck2, "")
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.bipvBuck3, "")
            // Unlike the other fields, this value is shown as is; when bigHpsBean or ppv1 is null
            // the text is set to null and the view shows nothing.
            txt_total_pv.text = bigHpsBean?.ppv1
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(
                    Common.PARAMS_TYPE,
                    Common.PARAMS_TYPE_BIG_HPS_DC_100_150
                )
                // Only this holder marks the target screen with BIG_DEVICE; DcViewHolder sends no
                // such flag.
                bundle.putBoolean(Common.BIG_DEVICE, true)
                bundle.putString("left_title", mContext.resources.getString(R.string.dc))
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(mContext, DeviceParamsActivity::class.java, bundle)
            }

        }
    }

}
