package com.jaldatia.enerview.adapter

import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean

class RealTimeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mDataList: ArrayList<RealInfoItemBean> = ArrayList()

    /**
     * Binding picks the branch by the holder's class, not by the view type. A holder class not
     * listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions come from RecyclerView and must stay within getItemCount.
        val bean = mDataList[position]
        when(holder){
            //直流网
            is HPS100_150DcViewHolder -> {
                holder.bindData(bean)
            }
            //输入电表
            is InputMeterViewHolder -> {
                holder.bindData(bean)
            }
            //直流源
            is DcViewHolder -> {
                holder.bindData(bean)
            }
            //小型直流
            is DcSmallViewHolder -> {
                holder.bindData(bean)
            }
            //交流源（电网）
            is InputGridViewHolder -> {
                holder.bindData(bean)
            }
            //交流源（发电机）
            is InputGenViewHolder -> {
                holder.bindData(bean)
            }
            //交流输出
            is OutputViewHolder -> {
                holder.bindData(bean)
            }
            //交流负载
            is LoadViewHolder -> {
                holder.bindData(bean)
            }
            is CommonViewHolder -> {
                holder.bindData(bean)
            }
            is CommonNoTitleViewHolder -> {
                holder.bindData(bean)
            }
            is PVViewHolder -> {
                holder.bindData(bean)
            }
            is MBMSTemperatureViewHolder -> {
                holder.bindData(bean)
            }
            is MBMSVoltageViewHolder -> {
                holder.bindData(bean)
            }
            is CombinerCurrentViewHolder ->{
                holder.bindData(bean)
            }
            is RTFInputViewHolder ->{
                holder.bindData(bean)
            }
            is RTFOutputViewHolder ->{
                holder.bindData(bean)
            }
        }

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The view type ids are not in numeric order within each group. For example, 42 and 44 sit
     * between the 40s entries, so each new id must be checked against all others.
     */
    companion object{

        val TYPE_HPCS_DC: Int = 1

        val TYPE_INPUT_GRID: Int = 2

        val TYPE_INPUT_GEN: Int = 3

        val TYPE_OUTPUT: Int = 4

        val TYPE_TEMPERATURE: Int = 10

        val TYPE_BMS: Int = 11

        val TYPE_DC_SMALL: Int = 12

        val TYPE_INPUT_SMALL: Int = 13

        val TYPE_OUTPUT_SMALL: Int = 14

        val TYPE_TEMPERATURE_SMALL: Int = 15

        val TYPE_BMS_SMALL: Int = 16

        val TYPE_PCS_DC: Int = 21

        val TYPE_PCS_INPUT: Int = 22

        val TYPE_PCS_GEN: Int = 23

        val TYPE_PCS_OUTPUT: Int = 24

        val TYPE_PCS_LOAD: Int = 25

        val TYPE_PCS_INVERTER: Int = 26

        val TYPE_PCS_TEMPERATURE: Int = 30

        val TYPE_PCS_RTF: Int = 31

        val TYPE_PBD_PV: Int = 40

        val TYPE_PBD_OUTPUT: Int = 41

        val TYPE_PBD_TEMPERATURE: Int = 43


        val TYPE_MBMS_VOLTAGE: Int = 42
        val TYPE_MBMS_TEMPERATURE:Int = 44
        val TYPE_MBMS_TOTAL:Int = 45
        val TYPE_MBMS_SOC:Int = 46


        val TYPE_BCU_VOLTAGE: Int = 50

        val TYPE_BCU_TEMPERATURE:Int = 51

        val TYPE_BCU_SOC:Int = 52

        val TYPE_COMBINER_CURRENT: Int = 60
        val TYPE_COMBINER_VOLTAGE:Int =61


        val TYPE_RTF_OUTPUT:Int = 70
        val TYPE_RTF_INPUT_LINE:Int = 71
        val TYPE_RTF_COMMON:Int = 72




        val TYPE_HPS_DC_NO_TITLE: Int = 80
        val TYPE_HPS_DC_PARAMS: Int = 81

        val TYPE_HPS_INPUT_GRID_NO_TITLE: Int = 82
        val TYPE_HPS_INPUT_GRID_PARAMS: Int = 83

        val TYPE_HPS_OUTPUT_NO_TITLE: Int = 84
        val TYPE_HPS_OUTPUT_PARAMS: Int = 85

        val TYPE_HPS_SMALL_DC_NO_TITLE: Int = 90
        val TYPE_HPS_SMALL_DC_PARAMS: Int = 91

        val TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE: Int = 92
        val TYPE_HPS_SMALL_INPUT_GRID_PARAMS: Int = 93

        val TYPE_HPS_SMALL_OUTPUT_NO_TITLE: Int = 94
        val TYPE_HPS_SMALL_OUTPUT_PARAMS: Int = 95


        val TYPE_PCS_INPUT_NO_TITLE: Int = 100
        val TYPE_PCS_INPUT_PARAMS: Int = 101

        val TYPE_PCS_OUTPUT_NO_TITLE: Int = 102
        val TYPE_PCS_OUTPUT_PARAMS: Int = 103

        val TYPE_PCS_LOAD_NO_TITLE: Int = 104
        val TYPE_PCS_LOAD_PARAMS: Int = 105

        val TYPE_PCS_MBMS: Int = 106

        val TYPE_BCU_TOTAL_VOL:Int = 110

        val TYPE_BIG_HPS_INPUT_METER:Int = 120
        val TYPE_BIG_HPS_INVERTER:Int  = 121


        val TYPE_BIG_HPS_100_150:Int  = 130
        val TYPE_BIG_HPS_100_150_NO_TITLE:Int  = 131
        val TYPE_BIG_HPS_100_150_PARAMS:Int  = 132


        val TYPE_BIG_HPS_100_150_INPUT_GRID:Int = 140
        val TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS:Int = 141
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list show
     * only after another call.
     */
    fun setDataList(list: ArrayList<RealInfoItemBean>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addAll(list: ArrayList<RealInfoItemBean>) {
        // The insert position is taken before appending. With 5 rows and 3 new ones, rows 5 to 7
        // are announced as inserted.
        val position: Int = mDataList.size
        // ArrayList.addAll returns false for an empty list, so nothing is announced then.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(position, list.size)
        }
    }

    /**
     * Removing shifts every later row up by one, so those rows are rebound to refresh anything
     * tied to their position. With 6 rows, removing index 2 leaves 5 and rebinds indices 2 to 4
     * (count 3). Removing the last row needs no rebind. An index outside the list throws before
     * any notification.
     */
    fun remove(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        if (position != mDataList.size) {
            notifyItemRangeChanged(position, mDataList.size - position)
        }
    }

    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }
}
