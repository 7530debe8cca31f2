package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil
import java.io.Serializable

class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * One holder serves every output type. The type is fixed at construction and decides which
     * bean is read, which rows are visible and what the "more" link sends.
     */
    class OutputViewHolder(itemView: View, private val type: Int, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These views must all be assigned before bindData runs; reading an unassigned lateinit
         * view throws UninitializedPropertyAccessException.
         */
        lateinit var txt_load_s: TextView
        lateinit var txt_load_p: TextView
        lateinit var txt_load_q: TextView
        lateinit var txt_vol_uv: TextView
        lateinit var txt_vol_vw: TextView
        lateinit var txt_vol_wu: TextView
        lateinit var txt_vol_u: TextView
        lateinit var txt_vol_v: TextView
        lateinit var txt_vol_w: TextView
        lateinit var txt_current_u: TextView
        lateinit var txt_current_v: TextView
        lateinit var txt_current_w: TextView
        lateinit var txt_l_current_a: TextView
        lateinit var txt_l_current_b: TextView
        lateinit var txt_l_current_c: TextView
        lateinit var txt_inv_uv: TextView
        lateinit var txt_inv_vv: TextView
        lateinit var txt_inv_wv: TextView
        lateinit var txt_voltage_second: TextView
        lateinit var txt_title: TextView
        lateinit var txt_output_more: TextView
        lateinit var ll_more: LinearLayout
        lateinit var ll_inv_voltage: LinearLayout
        lateinit var ll_voltage_second: LinearLayout
        lateinit var ll_voltage_first: LinearLayout
        lateinit var ll_voltage_second_value: LinearLayout
        lateinit var ll_voltage_first_value: LinearLayout
        fun bindData(itemBean: RealInfoItemBean) {
            // Types without a title also hide the "more" entry; only small HPS types show the inverter voltage
            var isShowInv = type == TYPE_HPS_OUTPUT_NO_TITLE || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE || type == TYPE_PCS_OUTPUT_NO_TITLE
            var isSmallHps = type == TYPE_OUTPUT_SMALL || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE
            var isNoTitle = type == TYPE_HPS_OUTPUT_NO_TITLE || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE || type == TYPE_PCS_OUTPUT_NO_TITLE
            ll_inv_voltage.visibility = if (isSmallHps) View.VISIBLE else View.GONE
            ll_more.visibility = if (isShowInv) View.GONE else View.VISIBLE
            txt_title.visibility = if (isNoTitle) View.GONE else View.VISIBLE
            // The listener is replaced on every bind and captures this itemBean, so a recycled
            // holder opens the item it currently shows.
            txt_output_more.setOnClickListener {
                val bundle = Bundle()
                var deviceType = ""
                // Only TYPE_OUTPUT, TYPE_OUTPUT_SMALL and TYPE_PCS_OUTPUT set a device type; every
                // other type passes the empty default.
                when (type) {
                    TYPE_OUTPUT,TYPE_OUTPUT_SMALL -> deviceType = "HPS"
                    TYPE_PCS_OUTPUT -> deviceType = "PCS"
                }
                bundle.apply {
                    // The cast runs at click time and throws ClassCastException if the item bean
                    // is not Serializable.
                    putSerializable("bean",itemBean as Serializable)
                    putString(Common.DEVICE_TYPE,deviceType)
                    // A null isBigDevice is sent as true.
                    putBoolean(Common.BIG_DEVICE,itemBean.isBigDevice?: true)
                    putString(Common.PARAMS_TYPE,Common.PARAMS_TYPE_OUTPUT)
                    putString("left_title",context.resources.getString(R.string.out_put))
                }
                ActivityUtil.jumpPage(context, DeviceParamsActivity::class.java,bundle)
            }
            // A null device bean is not skipped: the safe calls pass null for every field to
            // getDeviceInvalidValue.
            if (type == TYPE_OUTPUT || type == TYPE_HPS_OUTPUT_NO_TITLE) {
                val bigHpsRealTimeInfoBean: BigHpsRealTimeInfoBean? = itemBean.bigHpsBean
                txt_load_s.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadApparentPower,"")
                txt_load_p.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadActivePower,"")
                txt_load_q.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadReactivePower,"")
                txt_vol_uv.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.vpvuv,"")
                txt_vol_vw.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.vpvvw,"")
                txt_vol_wu.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.vpvwu,"")
                txt_vol_u.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.outvu,"")
                txt_vol_v.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.outvv,"")
                txt_vol_w.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.outvw,"")
                txt_current_u.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadIu,"")
                txt_current_v.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadIv,"")
                txt_current_w.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.loadIw,"")
                txt_l_current_a.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.ipva,"")
                txt_l_current_b.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.ipvb,"")
                txt_l_current_c.text = StringUtil.getDeviceInvalidValue(bigHpsRealTimeInfoBean?.ipvc,"")
            } else if (type == TYPE_OUTPUT_SMALL || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE) {
                // Small HPS beans fill no line-to-line voltages, so txt_vol_uv, txt_vol_vw and
                // txt_vol_wu are left unset. The first voltage rows are hidden and the second ones
                // are shown instead.
                txt_voltage_second.visibility = View.VISIBLE
                ll_voltage_first.visibility = View.GONE
                ll_voltage_first_value.visibility = View.GONE
                val smallInfoBean: SmallHpsRealTimeInfoBean? = itemBean.smallHpsBean
                txt_load_s.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadApparentPower,"")
                txt_load_p.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadActivePower,"")
                txt_load_q.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadReactivePower,"")

                txt_vol_u.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.outvu,"")
                txt_vol_v.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.outvv,"")
                txt_vol_w.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.outvw,"")

                txt_current_u.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadIu,"")
                txt_current_v.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadIv,"")
                txt_current_w.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.loadIw,"")
                txt_l_current_a.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.ipva,"")
                txt_l_current_b.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.ipvb,"")
                txt_l_current_c.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.ipvc,"")

                // These inverter voltages are visible only for small HPS types, where
                // ll_inv_voltage is shown.
                txt_inv_uv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvun,"")
                txt_inv_vv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvvn,"")
                txt_inv_wv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvwn,"")
            } else if (type == TYPE_PCS_OUTPUT || type == TYPE_PCS_OUTPUT_NO_TITLE) {
                // 获取PCSBean
                val pcsBean = itemBean.pcsBean
                // For PCS the load rows show the output power fields (out*) rather than load
                // fields.
                txt_load_s.text = StringUtil.getDeviceInvalidValue(pcsBean?.outApparentPower,"")
                txt_load_p.text = StringUtil.getDeviceInvalidValue(pcsBean?.outActivePower,"")
                txt_load_q.text = StringUtil.getDeviceInvalidValue(pcsBean?.outReactivePower,"")
                txt_vol_uv.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvuv,"")
                txt_vol_vw.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvvw,"")
                txt_vol_wu.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvwu,"")
                txt_vol_u.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvu,"")
                txt_vol_v.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvv,"")
                txt_vol_w.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvw,"")
                // For PCS the phase current rows read vacu, vacv and vacw, not loadIu, loadIv and
                // loadIw as the HPS branches do.
                txt_current_u.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacu,"")
                txt_current_v.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacv,"")
                txt_current_w.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacw,"")
                txt_l_current_a.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipva,"")
                txt_l_current_b.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipvb,"")
                txt_l_current_c.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipvc,"")
            }
        }
    }

    companion object {
    }
}
