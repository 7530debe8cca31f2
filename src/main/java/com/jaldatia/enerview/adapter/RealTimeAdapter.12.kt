package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.BCURealTimeInfoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MBMSRealTimeInfoBean
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.BatteryPackDetailActivity
import com.jaldatia.enerview.activity.BatteryStringDetailActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.DeviceDetailItemView

import java.io.Serializable

// Nested view holders that bind real-time battery values into their item views.
// The companion object (view type constants) is declared elsewhere in this class.
class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shows cell voltage extremes for either an MBMS or a BCU, depending on viewType
    class MBMSVoltageViewHolder(itemView: View, val context: Context, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var txt_max_cell: TextView = itemView.findViewById<TextView>(R.id.txt_max_cell)
        var txt_min_cell: TextView = itemView.findViewById<TextView>(R.id.txt_min_cell)
        var txt_more: TextView = itemView.findViewById<TextView>(R.id.txt_more)
        var txt_min_group: TextView = itemView.findViewById<TextView>(R.id.txt_min_group)
        var txt_max_cell_group: TextView = itemView.findViewById<TextView>(R.id.txt_max_cell_group)

        fun bindData(itemBean: RealInfoItemBean) {
            // Every viewType except TYPE_BCU_VOLTAGE reads mbmsBean. A null bean passes null for
            // each field to getDeviceInvalidValue instead of failing here.
            if (viewType == TYPE_BCU_VOLTAGE) {
                val bcuBean: BCURealTimeInfoBean? = itemBean.bcuBean
                txt_max_cell.text = StringUtil.getDeviceInvalidValue(bcuBean?.cellMaxVolt)
                txt_min_cell.text = StringUtil.getDeviceInvalidValue(bcuBean?.cellMinVolt)
                // For example, group 2, number 5 and cell 12 read "(2 bcu-5 module-12)" when each
                // value is shown as is.
                txt_max_cell_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.maxVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(bcuBean?.maxVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(bcuBean?.maxVoltCell) + ")"
                txt_min_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.minVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(bcuBean?.minVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(bcuBean?.minVoltCell) + ")"
            } else {
                val mbmsBean: MBMSRealTimeInfoBean? = itemBean.mbmsBean
                txt_max_cell.text = StringUtil.getDeviceInvalidValue(mbmsBean?.cellMaxVolt)
                txt_min_cell.text = StringUtil.getDeviceInvalidValue(mbmsBean?.cellMinVolt)
                // This uses the same label layout as the BCU branch, so both view types read
                // alike.
                txt_max_cell_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltCell) + ")"
                txt_min_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltCell) + ")"
            }
            // The listener is replaced on every bind and captures this itemBean, so a recycled
            // holder always opens the item it currently shows.
            txt_more.setOnClickListener {
                val bundle = Bundle()
                // This cast throws at click time unless the runtime RealInfoItemBean implements
                // Serializable.
                bundle.putSerializable("bean", itemBean as Serializable)
                bundle.putString(Common.DEVICE_SN, itemBean.deviceName)
                // Any viewType other than these two leaves the click with no effect.
                if (viewType == TYPE_MBMS_VOLTAGE) {
                    ActivityUtil.jumpPage(context, BatteryStringDetailActivity::class.java, bundle)
                } else if (viewType == TYPE_BCU_VOLTAGE) {
                    ActivityUtil.jumpPage(context, BatteryPackDetailActivity::class.java, bundle)
                }
            }
        }
    }

    // Shows temperature extremes for either an MBMS or a BCU, depending on viewType
    class MBMSTemperatureViewHolder(itemView: View, val context: Context, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var txt_max_temp: TextView = itemView.findViewById<TextView>(R.id.txt_max_temp)
        var txt_min_temp: TextView = itemView.findViewById<TextView>(R.id.txt_min_temp)
        var txt_min_temp_group: TextView = itemView.findViewById<TextView>(R.id.txt_min_temp_group)
        var txt_max_temp_group: TextView = itemView.findViewById<TextView>(R.id.txt_max_temp_group)

        fun bindData(itemBean: RealInfoItemBean) {
            // Every viewType except TYPE_MBMS_TEMPERATURE reads bcuBean, including
            // TYPE_MBMS_VOLTAGE or unknown types.
            if (viewType == TYPE_MBMS_TEMPERATURE) {
                val mbmsBean: MBMSRealTimeInfoBean? = itemBean.mbmsBean
                txt_max_temp.text = StringUtil.getDeviceInvalidValue(mbmsBean?.maxTemp)
                txt_min_temp.text = StringUtil.getDeviceInvalidValue(mbmsBean?.minTemp)
                // The MBMS labels combine a group number and a bcu number, e.g. "(3 bcu-7
                // module)".
                txt_min_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.minTempGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minTempNum) + " module)"
                txt_max_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxTempGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxTempNum) + " module)"
            } else {
                val bcuBean: BCURealTimeInfoBean? = itemBean.bcuBean
                txt_max_temp.text = StringUtil.getDeviceInvalidValue(bcuBean?.maxTemp)
                txt_min_temp.text = StringUtil.getDeviceInvalidValue(bcuBean?.minTemp)
                // The BCU labels carry only the module number, e.g. "(7 module)", because no group
                // field is read here.
                txt_min_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.minTempNum) + " module)"
                txt_max_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.maxTempNum) + " module)"
            }
        }
    }

    class CommonNoTitleViewHolder(itemView: View, val context: Context, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder starts with its own empty list, so item views are never shared between
         * holders.
         */
        var paramsItemView = ArrayList<DeviceDetailItemView>()
        var ll_container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_container)
    }
}
