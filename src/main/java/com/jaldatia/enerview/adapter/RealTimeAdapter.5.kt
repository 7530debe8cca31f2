package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.PCSRealTimeInfoBean
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil

class RealTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for the input/grid section. Its fixed view type picks which bean is read in bindData
     * and whether the title and "more" controls show.
     */
    class InputGridViewHolder(itemView: View,val type:Int,val mContext:Context) : RecyclerView.ViewHolder(itemView) {

        var txt_title: TextView
        var txt_power_s: TextView
        var txt_power_p: TextView
        var txt_power_q: TextView
        var txt_vol_uv: TextView
        var txt_vol_vw: TextView
        var txt_vol_wu: TextView
        var txt_current_u : TextView
        var txt_current_v : TextView
        var txt_current_w : TextView

        var txt_input_more:TextView
        var ll_bottom_more :LinearLayout
        init {
            txt_title = itemView.findViewById(R.id.txt_title)
            txt_power_s = itemView.findViewById(R.id.txt_power_s)
            txt_power_p = itemView.findViewById(R.id.txt_power_p)
            txt_power_q = itemView.findViewById(R.id.txt_power_q)
            txt_vol_uv = itemView.findViewById(R.id.txt_vol_uv)
            txt_vol_vw = itemView.findViewById(R.id.txt_vol_vw)
            txt_vol_wu = itemView.findViewById(R.id.txt_vol_wu)
            txt_current_u = itemView.findViewById(R.id.txt_current_u)
            txt_current_v = itemView.findViewById(R.id.txt_current_v)
            txt_current_w = itemView.findViewById(R.id.txt_current_w)

            txt_input_more= itemView.findViewById(R.id.txt_input_more)
            ll_bottom_more = itemView.findViewById(R.id.ll_bottom_more)
            // The NO_TITLE types hide the title, the "more" link and the bottom bar. This runs
            // only once, in init, so a holder keeps this visibility for its whole life.
            if(type== TYPE_HPS_INPUT_GRID_NO_TITLE || type== TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE
                    || type== TYPE_PCS_INPUT_NO_TITLE){
                ll_bottom_more.visibility=View.GONE
                txt_input_more.visibility=View.GONE
                txt_title.visibility=View.GONE
            }
        }

        fun bindData(itemBean: RealInfoItemBean) {
            // These three types read bigHpsBean. A null bean passes null for every field into
            // getDeviceInvalidValue.
            if (type == TYPE_INPUT_GRID || type == TYPE_HPS_INPUT_GRID_NO_TITLE || type == TYPE_BIG_HPS_100_150_INPUT_GRID) {
                val bigHps=itemBean.bigHpsBean
                txt_power_s.setText(StringUtil.getDeviceInvalidValue(bigHps?.bapparentPower))
                txt_power_p.setText(StringUtil.getDeviceInvalidValue(bigHps?.bactivePower))
                txt_power_q.setText(StringUtil.getDeviceInvalidValue(bigHps?.breactivePower))
                txt_vol_uv.setText(StringUtil.getDeviceInvalidValue(bigHps?.gvpvuv))
                txt_vol_vw.setText(StringUtil.getDeviceInvalidValue(bigHps?.gvpvvw))
                txt_vol_wu.setText(StringUtil.getDeviceInvalidValue(bigHps?.gvpvwu))
                txt_current_u.setText(StringUtil.getDeviceInvalidValue(bigHps?.ipvu))
                txt_current_v.setText(StringUtil.getDeviceInvalidValue(bigHps?.ipvv))
                txt_current_w.setText(StringUtil.getDeviceInvalidValue(bigHps?.ipvw))
            } else if (type == TYPE_INPUT_SMALL || type == TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE) {
                val smallHps=itemBean.smallHpsBean
                txt_power_s.setText(StringUtil.getDeviceInvalidValue(smallHps?.gapparentPower))
                txt_power_p.setText(StringUtil.getDeviceInvalidValue(smallHps?.gactivePower))
                txt_power_q.setText(StringUtil.getDeviceInvalidValue(smallHps?.greactivePower))
                txt_vol_uv.setText(StringUtil.getDeviceInvalidValue(smallHps?.gvpvu))
                txt_vol_vw.setText(StringUtil.getDeviceInvalidValue(smallHps?.gvpvv))
                txt_vol_wu.setText(StringUtil.getDeviceInvalidValue(smallHps?.gvpvw))
                txt_current_u.setText(StringUtil.getDeviceInvalidValue(smallHps?.ipvu))
                txt_current_v.setText(StringUtil.getDeviceInvalidValue(smallHps?.ipvv))
                txt_current_w.setText(StringUtil.getDeviceInvalidValue(smallHps?.ipvw))
            } else if (type == TYPE_PCS_INPUT || type==TYPE_PCS_INPUT_NO_TITLE) {
                val pcsInfoBean=itemBean.pcsBean
                txt_power_s.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.bapparentPower))
                txt_power_p.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.bactivePower))
                txt_power_q.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.breactivePower))
                txt_vol_uv.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.gvpvuv))
                txt_vol_vw.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.gvpvvw))
                txt_vol_wu.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.gvpvwu))
                txt_current_u.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.ipvu))
                txt_current_v.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.ipvv))
                txt_current_w.setText(StringUtil.getDeviceInvalidValue(pcsInfoBean?.ipvw))
            }

            // The listener is set again on every bind and replaces the previous one, so a recycled
            // holder opens the bean it currently shows.
            txt_input_more.setOnClickListener {
                val bundle=Bundle()
                // Only TYPE_PCS_INPUT maps to "PCS". TYPE_PCS_INPUT_NO_TITLE never reaches this
                // code because its "more" link is hidden in init.
                val pcs_no=if(type== TYPE_PCS_INPUT) "PCS" else "HPS"
                bundle.putSerializable("bean",itemBean)
                bundle.putString(Common.DEVICE_TYPE, pcs_no)
                bundle.putString(Common.PARAMS_TYPE,Common.PARAMS_TYPE_INPUT_GRID)
                bundle.putString("left_title",mContext.resources.getString(R.string.input_grid))
                // The holder's own view type is passed through unchanged.
                bundle.putInt("view_type",type)
                // A null isBigDevice is sent as true.
                bundle.putBoolean(Common.BIG_DEVICE,itemBean.isBigDevice ?: true)
                ActivityUtil.jumpPage(mContext,DeviceParamsActivity::class.java,bundle)
            }
        }
    }
}
