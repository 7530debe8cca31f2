package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.PCSRealTimeInfoBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.DeviceDetailItemView

/**
 * Holds the view holders for the real-time device screens. Output rows and common parameter rows
 * use separate holders.
 */
class RealTimeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every id looked up here must exist in the inflated layout. A missing one makes the non-null
     * property assignment throw when the holder is built.
     */
    class OutputViewHolder(itemView: View, val type: Int, val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        var txt_title: TextView = itemView.findViewById<TextView>(R.id.txt_title)
        var txt_load_s: TextView = itemView.findViewById<TextView>(R.id.txt_load_s)
        var txt_load_p: TextView = itemView.findViewById<TextView>(R.id.txt_load_p)
        var txt_load_q: TextView = itemView.findViewById<TextView>(R.id.txt_load_q)
        var txt_vol_uv: TextView = itemView.findViewById<TextView>(R.id.txt_vol_uv)
        var txt_vol_vw: TextView = itemView.findViewById<TextView>(R.id.txt_vol_vw)
        var txt_vol_wu: TextView = itemView.findViewById<TextView>(R.id.txt_vol_wu)
        var txt_vol_u: TextView = itemView.findViewById<TextView>(R.id.txt_vol_u)
        var txt_vol_v: TextView = itemView.findViewById<TextView>(R.id.txt_vol_v)
        var txt_vol_w: TextView = itemView.findViewById<TextView>(R.id.txt_vol_w)
        var txt_current_v: TextView = itemView.findViewById<TextView>(R.id.txt_current_v)
        var txt_current_u: TextView = itemView.findViewById<TextView>(R.id.txt_current_u)
        var txt_current_w: TextView = itemView.findViewById<TextView>(R.id.txt_current_w)
        var txt_l_current_a: TextView = itemView.findViewById<TextView>(R.id.txt_l_current_a)
        var txt_l_current_b: TextView = itemView.findViewById<TextView>(R.id.txt_l_current_b)
        var txt_l_current_c: TextView = itemView.findViewById<TextView>(R.id.txt_l_current_c)
        var txt_inv_uv: TextView = itemView.findViewById<TextView>(R.id.txt_inv_uv)
        var txt_inv_vv: TextView = itemView.findViewById<TextView>(R.id.txt_inv_vv)
        var txt_inv_wv: TextView = itemView.findViewById<TextView>(R.id.txt_inv_wv)
        var txt_output_more: TextView = itemView.findViewById<TextView>(R.id.txt_output_more)
        var txt_voltage_second: TextView = itemView.findViewById<TextView>(R.id.txt_voltage_second)
        var ll_inv_voltage: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_inv_voltage)
        var ll_voltage_second: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_voltage_second)
        var ll_voltage_second_value: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.ll_voltage_second_value)
        var ll_voltage_first: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_voltage_first)
        var ll_voltage_first_value: LinearLayout =
            itemView.findViewById<LinearLayout>(R.id.ll_voltage_first_value)
        var ll_more: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_more)
    }

    /**
     * Parameter rows are addressed by position in paramsItemView. Popups are tied to fixed indices
     * that differ by bean type.
     */
    class CommonViewHolder(itemView: View, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        private var paramsItemView = ArrayList<DeviceDetailItemView>()

        // Tapping a voltage or temperature extreme shows the group/module/cell it came from.
        fun bindData(item: MutableList<Any>?) {
            item?.let {
                // Element 1 of the list must be the bean; a null list does nothing, and a list
                // with fewer than two entries throws.
                when (it[1]) {
                    is BigHpsRealTimeInfoBean -> {
                        // The popup text is the resource string, a newline, then the location
                        // joined by hyphens, e.g. group 2, cell 5, num 13 gives "...\n2-5-13". A
                        // null field prints as "null".
                        val bean = it[1] as? BigHpsRealTimeInfoBean
                        // Big HPS rows put voltage max/min at 1 and 2 and temperature max/min at 5
                        // and 6, so paramsItemView needs at least seven entries here.
                        paramsItemView[1].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.maxVoltGroup}-${bean?.maxVoltCell}-${bean?.maxVoltNum}"),
                                context, paramsItemView[1]
                            )
                        }
                        // Each click reads the bean captured at this bind, so a rebind with a new
                        // bean replaces the listener and its values.
                        paramsItemView[2].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.minVoltGroup}-${bean?.minVoltCell}-${bean?.minVoltNum}"),
                                context, paramsItemView[2]
                            )
                        }
                        // Temperature extremes carry no cell, so only group and number are shown.
                        paramsItemView[5].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.maxTempGroup}-${bean?.maxTempNum}"),
                                context, paramsItemView[5]
                            )
                        }
                        paramsItemView[6].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.minTempGroup}-${bean?.minTempNum}"),
                                context, paramsItemView[6]
                            )
                        }
                    }
                    is SmallHpsRealTimeInfoBean -> {
                        val bean = it[1] as? SmallHpsRealTimeInfoBean
                        // Small HPS rows sit one position earlier than Big HPS and PCS (0, 1, 4,
                        // 5), so only six entries are needed. Shifting the row order must keep
                        // these indices in step.
                        paramsItemView[0].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.maxVoltGroup}-${bean?.maxVoltCell}-${bean?.maxVoltNum}"),
                                context, paramsItemView[0]
                            )
                        }
                        paramsItemView[1].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.minVoltGroup}-${bean?.minVoltCell}-${bean?.minVoltNum}"),
                                context, paramsItemView[1]
                            )
                        }
                        paramsItemView[4].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.maxTempGroup}-${bean?.maxTempNum}"),
                                context, paramsItemView[4]
                            )
                        }
                        paramsItemView[5].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.minTempGroup}-${bean?.minTempNum}"),
                                context, paramsItemView[5]
                            )
                        }
                    }
                    is PCSRealTimeInfoBean -> {
                        val bean = it[1] as? PCSRealTimeInfoBean
                        // PCS uses the same positions as Big HPS (1, 2, 5, 6).
                        paramsItemView[1].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.maxVoltGroup}-${bean?.maxVoltCell}-${bean?.maxVoltNum}"),
                                context, paramsItemView[1]
                            )
                        }
                        paramsItemView[2].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module_cell)
                                    .plus("\n${bean?.minVoltGroup}-${bean?.minVoltCell}-${bean?.minVoltNum}"),
                                context, paramsItemView[2]
                            )
                        }
                        paramsItemView[5].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.maxTempGroup}-${bean?.maxTempNum}"),
                                context, paramsItemView[5]
                            )
                        }
                        paramsItemView[6].setOnClickListener {
                            PopUtils.showPop(
                                context.resources.getString(R.string.group_module)
                                    .plus("\n${bean?.minTempGroup}-${bean?.minTempNum}"),
                                context, paramsItemView[6]
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
