package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil
import java.io.Serializable

/**
 * The context is passed to holders for string lookups and page jumps.
 */
class RealTimeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binds the small DC view of a real-time item; the "more" link opens the DC parameter page.
    class DcSmallViewHolder(itemView: View, val context: Context, val type: Int) :
        RecyclerView.ViewHolder(itemView) {
        var txt_bat_power: TextView
        var txt_bat_vol: TextView
        var txt_bat_current: TextView
        var txt_pv1_power: TextView
        var txt_pv1_current: TextView
        var txt_pv1_vol: TextView
        var txt_pv2_power: TextView
        var txt_pv2_current: TextView
        var txt_pv2_vol: TextView
        var txt_pv3_power: TextView
        var txt_pv3_current: TextView
        var txt_pv3_vol: TextView

        var txt_more: TextView
        var txt_total_pv: TextView
        var txt_title: TextView

        var view_empty: View

        init {
            txt_bat_power = itemView.findViewById(R.id.txt_bat_power)
            txt_bat_vol = itemView.findViewById(R.id.txt_bat_vol)
            txt_bat_current = itemView.findViewById(R.id.txt_bat_current)
            txt_pv1_power = itemView.findViewById(R.id.txt_pv1_power)
            txt_pv1_current = itemView.findViewById(R.id.txt_pv1_current)
            txt_pv1_vol = itemView.findViewById(R.id.txt_pv1_vol)
            txt_pv2_power = itemView.findViewById(R.id.txt_pv2_power)
            txt_pv2_current = itemView.findViewById(R.id.txt_pv2_current)
            txt_pv2_vol = itemView.findViewById(R.id.txt_pv2_vol)
            txt_pv3_power = itemView.findViewById(R.id.txt_pv3_power)
            txt_pv3_current = itemView.findViewById(R.id.txt_pv3_current)
            txt_pv3_vol = itemView.findViewById(R.id.txt_pv3_vol)

            txt_more = itemView.findViewById(R.id.txt_more)
            txt_total_pv = itemView.findViewById(R.id.txt_total_pv)
            txt_title = itemView.findViewById(R.id.txt_title)
            view_empty = itemView.findViewById(R.id.view_empty)
        }

        fun bindData(itemBean: RealInfoItemBean) {
            // Both branches set all three views because recycled holders keep the visibility of
            // the last item bound to them.
            if (type == TYPE_HPS_SMALL_DC_NO_TITLE) {
                txt_title.visibility = View.GONE
                txt_more.visibility = View.GONE
                view_empty.visibility = View.VISIBLE
            } else {
                view_empty.visibility = View.GONE
                txt_more.visibility = View.VISIBLE
                txt_title.visibility = View.VISIBLE
            }
            // A missing smallHpsBean still binds every field, passing null to each formatter call
            // instead of skipping the item.
            val smallHpsBean: SmallHpsRealTimeInfoBean? = itemBean.smallHpsBean
            txt_pv1_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv, "")
            txt_pv2_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv2, "")
            txt_pv3_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv3, "")

            // Battery power and current come from pac and inductorCurr, not from battery-named
            // fields.
            txt_bat_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.pac, "")

            txt_pv1_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv, "")
            txt_pv2_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv2, "")
            txt_pv3_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv3, "")
            txt_bat_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vbat, "")

            txt_pv1_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck1, "")
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck2, "")
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck3, "")
            txt_bat_current.text =
                StringUtil.getDeviceInvalidValue(smallHpsBean?.inductorCurr, "")
            // The total reads ppv1, a separate field from the ppv shown in the PV1 row.
            txt_total_pv.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv1, "")
            // Rebinding replaces the listener, so a click always sends the item bound last rather
            // than one from before recycling.
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_DC)
                // False marks this as the small-device layout of the DC parameter page.
                bundle.putBoolean(Common.BIG_DEVICE, false)
                bundle.putString("left_title", context.resources.getString(R.string.dc))
                // The cast throws ClassCastException unless the runtime bean is Serializable; the
                // bundle needs that to carry it to the parameter page.
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(
                    context,
                    DeviceParamsActivity::class.java,
                    bundle
                )
            }
        }
    }
}
