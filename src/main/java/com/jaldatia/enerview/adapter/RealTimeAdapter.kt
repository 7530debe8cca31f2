/*
 * Shows a device's real-time readings as a list of cards in a RecyclerView, where each
 * RealInfoItemBean's integer type chooses both the layout and the nested holder class.
 * getItemViewType reads that type from mDataList, onCreateViewHolder turns it into a layout plus
 * holder, and onBindViewHolder dispatches on the holder's class to its bindData. Each bindData
 * reads one sub-bean of the item (bigHpsBean, smallHpsBean, pcsBean, pbdBean, mbmsBean, bcuBean,
 * combinerBean or rtfBean), chosen by the type the holder stored at construction. The list holders
 * build their rows from StationDeviceContentUtil label lists and fill them by index, so label
 * order and value order must agree. "More" links pack the item into a Bundle and open a detail
 * activity through ActivityUtil, and mDataList is the only state the adapter methods share.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BCURealTimeInfoBean
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MBMSRealTimeInfoBean
import com.jaldatia.common_base.base.PCSRealTimeInfoBean
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.BatteryPackDetailActivity
import com.jaldatia.enerview.activity.BatteryStringDetailActivity
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.view.DeviceDetailItemView
import java.io.Serializable
import java.util.ArrayList

/**
 * One adapter serves every real-time info card, with the item's type deciding its layout and
 * holder.
 *
 * The context is passed to holders for string lookups and page jumps.
 * Holder type is the generic RecyclerView.ViewHolder so each row kind can use its own holder class
 * below.
 */
class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 适配器数据集合
    var mDataList: ArrayList<RealInfoItemBean> = arrayListOf()

    /**
     * Returns the same context every holder receives; views are inflated with parent.context, but
     * holders use this one for string lookups and for starting activities.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * These values are compared with RealInfoItemBean.type, so they must match the numbers set on
     * the data items. They must also stay distinct, because if two shared a value, only the first
     * when branch listing it would be reached.
     *
     * The view type ids are not in numeric order within each group. For example, 42 and 44 sit
     * between the 40s entries, so each new id must be checked against all others.
     */
    companion object{

        /**
         * Types 1 to 4 are the titled DC, grid input, generator input and output cards, and each
         * of their holders reads bigHpsBean for them.
         */
        val TYPE_HPCS_DC: Int = 1

        val TYPE_INPUT_GRID: Int = 2

        val TYPE_INPUT_GEN: Int = 3

        val TYPE_OUTPUT: Int = 4

        /**
         * Big-storage temperature and BMS cards both go to CommonViewHolder, which reads
         * bigHpsBean and picks the label list from these two numbers.
         */
        val TYPE_TEMPERATURE: Int = 10

        val TYPE_BMS: Int = 11

        /**
         * Types 12 to 16 are the small counterparts of 1, 2, 4, 10 and 11; every holder they reach
         * reads smallHpsBean instead of bigHpsBean.
         */
        val TYPE_DC_SMALL: Int = 12

        val TYPE_INPUT_SMALL: Int = 13

        val TYPE_OUTPUT_SMALL: Int = 14

        val TYPE_TEMPERATURE_SMALL: Int = 15

        val TYPE_BMS_SMALL: Int = 16

        /**
         * Types 21 to 26, 30 and 31 are the PCS cards; every branch that handles them reads
         * pcsBean.
         */
        val TYPE_PCS_DC: Int = 21

        val TYPE_PCS_INPUT: Int = 22

        val TYPE_PCS_GEN: Int = 23

        val TYPE_PCS_OUTPUT: Int = 24

        val TYPE_PCS_LOAD: Int = 25

        val TYPE_PCS_INVERTER: Int = 26

        val TYPE_PCS_TEMPERATURE: Int = 30

        val TYPE_PCS_RTF: Int = 31

        /**
         * The PBD cards read pbdBean: 40 has its own PV layout, while 41 and 43 are rows in
         * CommonViewHolder.
         */
        val TYPE_PBD_PV: Int = 40

        val TYPE_PBD_OUTPUT: Int = 41

        val TYPE_PBD_TEMPERATURE: Int = 43


        /**
         * The MBMS cards read mbmsBean; 42 and 44 have their own layouts, while 45 and 46 share
         * the untitled list holder.
         */
        val TYPE_MBMS_VOLTAGE: Int = 42
        val TYPE_MBMS_TEMPERATURE:Int = 44
        val TYPE_MBMS_TOTAL:Int = 45
        val TYPE_MBMS_SOC:Int = 46


        /**
         * The BCU cards read bcuBean; voltage and temperature reuse the MBMS holder classes with
         * BCU-specific layouts, and SOC uses the untitled list holder.
         */
        val TYPE_BCU_VOLTAGE: Int = 50

        val TYPE_BCU_TEMPERATURE:Int = 51

        val TYPE_BCU_SOC:Int = 52

        /**
         * Combiner box cards read combinerBean: 60 shows sixteen current channels, and 61 shows
         * two list rows.
         */
        val TYPE_COMBINER_CURRENT: Int = 60
        val TYPE_COMBINER_VOLTAGE:Int =61


        /**
         * RTF cards read rtfBean: output and input line voltage have fixed layouts, while 72 is a
         * list of five rows.
         */
        val TYPE_RTF_OUTPUT:Int = 70
        val TYPE_RTF_INPUT_LINE:Int = 71
        val TYPE_RTF_COMMON:Int = 72




        /**
         * Types 80 to 95 come in pairs. The NO_TITLE number reuses the titled card's holder with
         * the title and more link hidden, and the PARAMS number adds the extra rows in
         * CommonNoTitleViewHolder.
         */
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


        /**
         * PCS types 100 to 105 follow the same NO_TITLE and PARAMS pairing as 80 to 95, and their
         * holders read pcsBean.
         */
        val TYPE_PCS_INPUT_NO_TITLE: Int = 100
        val TYPE_PCS_INPUT_PARAMS: Int = 101

        val TYPE_PCS_OUTPUT_NO_TITLE: Int = 102
        val TYPE_PCS_OUTPUT_PARAMS: Int = 103

        val TYPE_PCS_LOAD_NO_TITLE: Int = 104
        val TYPE_PCS_LOAD_PARAMS: Int = 105

        /**
         * PCS-MBMS reuses the BMS label list in CommonViewHolder but takes its values from
         * pcsBean; its tappable rows are at the same indices as the big-storage BMS card.
         */
        val TYPE_PCS_MBMS: Int = 106

        /**
         * BCU total voltage shares the MBMS total label list, so both cards must keep four rows in
         * the same order.
         */
        val TYPE_BCU_TOTAL_VOL:Int = 110

        /**
         * The input meter card has its own holder. The inverter card is a two-row list in
         * CommonViewHolder, and both read bigHpsBean.
         */
        val TYPE_BIG_HPS_INPUT_METER:Int = 120
        val TYPE_BIG_HPS_INVERTER:Int  = 121


        /**
         * 130 and 131 share the three-string DC holder, which toggles title and more visibility on
         * every bind; 132 is the untitled list with seven rows.
         */
        val TYPE_BIG_HPS_100_150:Int  = 130
        val TYPE_BIG_HPS_100_150_NO_TITLE:Int  = 131
        val TYPE_BIG_HPS_100_150_PARAMS:Int  = 132


        /**
         * The 100-150 grid input card goes through the shared grid holder's bigHpsBean branch, and
         * its PARAMS card lists four rows, one more than TYPE_HPS_INPUT_GRID_PARAMS.
         */
        val TYPE_BIG_HPS_100_150_INPUT_GRID:Int = 140
        val TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS:Int = 141
    }


    // 设置一下onCreateViewHolder()方法，使用LayoutInflater去加载我们设计好的布局，然后创建一个ViewHolder实例，
    // 并将加载好的布局传入到构造函数当中，最后将ViewHolder的实例进行返回
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with attachToRoot false because RecyclerView attaches the item
        // view itself. The view type is passed into the holder so later binds can choose a bean
        // and visibility from it. Holders take the type and context in different orders, but a
        // swap cannot compile because one is an Int and the other a Context.
        return when (viewType) {
            // The titled and untitled DC cards share one layout; DcViewHolder's init hides the
            // title and the bottom bar for the untitled type.
            TYPE_HPCS_DC, TYPE_HPS_DC_NO_TITLE -> {
                val dcViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_dc, parent, false)
                DcViewHolder(dcViewHolder, viewType, context)
            }

            // Seven types from three device families share the grid input card.
            // InputGridViewHolder.bindData picks bigHpsBean, smallHpsBean or pcsBean by type, and
            // every type listed here reaches exactly one of its branches.
            TYPE_INPUT_GRID, TYPE_INPUT_SMALL, TYPE_PCS_INPUT,
            TYPE_BIG_HPS_100_150_INPUT_GRID, TYPE_HPS_INPUT_GRID_NO_TITLE, TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE,
            TYPE_PCS_INPUT_NO_TITLE -> {
                val inputViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_input_grid, parent, false)
                InputGridViewHolder(inputViewHolder, viewType, context)
            }

            // The untitled 100-150 DC card uses the same layout as the titled one. The holder
            // shows view_empty in place of the title and more link on each bind.
            TYPE_BIG_HPS_100_150, TYPE_BIG_HPS_100_150_NO_TITLE -> {
                val hps100_150DcViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_big_hps_dc, parent, false)
                HPS100_150DcViewHolder(hps100_150DcViewHolder, viewType, context)
            }

            TYPE_BIG_HPS_INPUT_METER -> {
                val hpsInputMeterViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_input_meter, parent, false)
                InputMeterViewHolder(hpsInputMeterViewHolder, viewType, context)
            }

            // Generator input is shared by the big-storage and PCS types, the only two numbers
            // InputGenViewHolder writes values for.
            TYPE_INPUT_GEN, TYPE_PCS_GEN -> {
                val inputGenViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_input_gen, parent, false)
                InputGenViewHolder(inputGenViewHolder, context, viewType)
            }

            // Six output types share one layout, covering big HPS, small HPS and PCS, each with
            // and without a title. OutputViewHolder decides row visibility and source bean from
            // the type.
            TYPE_OUTPUT, TYPE_OUTPUT_SMALL, TYPE_PCS_OUTPUT, TYPE_HPS_OUTPUT_NO_TITLE,
            TYPE_HPS_SMALL_OUTPUT_NO_TITLE, TYPE_PCS_OUTPUT_NO_TITLE -> {
                val outputViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_output, parent, false)
                OutputViewHolder(outputViewHolder, viewType, context)

            }

            // Twelve types share the titled list card. CommonViewHolder sets the heading, picks
            // the label list, builds one row per label and writes values by fixed index, so each
            // label list must be at least as long as the highest index written for its type.
            TYPE_TEMPERATURE, TYPE_BMS, TYPE_TEMPERATURE_SMALL, TYPE_BMS_SMALL,
            TYPE_BIG_HPS_INVERTER, TYPE_PCS_DC, TYPE_PCS_INVERTER, TYPE_PCS_TEMPERATURE,
            TYPE_PCS_RTF, TYPE_PCS_MBMS,TYPE_PBD_OUTPUT,TYPE_PBD_TEMPERATURE -> {
                val temperatureViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_common, parent, false)
                CommonViewHolder(temperatureViewHolder,context, viewType)
            }

            // The small DC card's titled and untitled types share a layout; DcSmallViewHolder
            // switches between title and view_empty on each bind.
            TYPE_DC_SMALL, TYPE_HPS_SMALL_DC_NO_TITLE -> {
                val dcSmallViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_dc_small, parent, false)
                DcSmallViewHolder(dcSmallViewHolder, context, viewType)
            }

            // The PCS load card's init hides the title, the more link and the bottom bar when it
            // gets the untitled type.
            TYPE_PCS_LOAD,TYPE_PCS_LOAD_NO_TITLE -> {
                val loadViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_load, parent, false)
                LoadViewHolder(loadViewHolder, context, viewType)
            }

            // PVViewHolder gets neither type nor context because it only reads pbdBean and has no
            // link or string lookups.
            TYPE_PBD_PV -> {
                val pvViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_pbd_pv, parent, false)
                PVViewHolder(pvViewHolder)
            }

            // Only TYPE_MBMS_VOLTAGE and TYPE_BCU_VOLTAGE reach MBMSVoltageViewHolder, so its more
            // link opens one of exactly two detail pages.
            TYPE_MBMS_VOLTAGE -> {
                val mbmsVoltageHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_mbms_voltage, parent, false)
                MBMSVoltageViewHolder(mbmsVoltageHolder, context, viewType)
            }

            TYPE_MBMS_TEMPERATURE -> {
                val mbmsTemperatureHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_mbms_temperature, parent, false)
                MBMSTemperatureViewHolder(mbmsTemperatureHolder, context, viewType)
            }

            // Seventeen types use the untitled list card. CommonNoTitleViewHolder maps each one to
            // a StationDeviceContentUtil key, builds one row per label and fills the rows by
            // index.
            TYPE_MBMS_TOTAL, TYPE_MBMS_SOC, TYPE_BCU_SOC, TYPE_COMBINER_VOLTAGE, TYPE_RTF_COMMON,
            TYPE_HPS_DC_PARAMS, TYPE_HPS_INPUT_GRID_PARAMS, TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS,
            TYPE_HPS_OUTPUT_PARAMS, TYPE_HPS_SMALL_DC_PARAMS,
            TYPE_HPS_SMALL_INPUT_GRID_PARAMS, TYPE_HPS_SMALL_OUTPUT_PARAMS, TYPE_BCU_TOTAL_VOL,
            TYPE_BIG_HPS_100_150_PARAMS, TYPE_PCS_INPUT_PARAMS, TYPE_PCS_OUTPUT_PARAMS,TYPE_PCS_LOAD_PARAMS -> {
                val mbmsSOCHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_common_no_title, parent, false)
                CommonNoTitleViewHolder(mbmsSOCHolder, context, viewType)
            }

            // BCU voltage reuses MBMSVoltageViewHolder with its own layout, so that layout must
            // contain every id the holder looks up. The holder then reads bcuBean and links to
            // BatteryPackDetailActivity.
            TYPE_BCU_VOLTAGE -> {
                val mbmsVoltageHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_bcu_voltage, parent, false)
                MBMSVoltageViewHolder(mbmsVoltageHolder, context, viewType)
            }


            // BCU temperature reuses MBMSTemperatureViewHolder; any type there other than
            // TYPE_MBMS_TEMPERATURE reads bcuBean, and group numbers are left out of its labels.
            TYPE_BCU_TEMPERATURE -> {
                val mbmsTemperatureHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_bcu_temperature, parent, false)
                MBMSTemperatureViewHolder(mbmsTemperatureHolder, context, viewType)
            }

            // The combiner current card takes only the view because it binds sixteen fixed fields
            // and has no type-dependent behaviour.
            TYPE_COMBINER_CURRENT -> {
                val combinerCurrentHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_combiner_current, parent, false)
                CombinerCurrentViewHolder(combinerCurrentHolder)
            }

            // The RTF output and input line cards have fixed layouts and read rtfBean with no type
            // checks.
            TYPE_RTF_OUTPUT -> {
                val rtfOutputHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_rtf_output, parent, false)
                RTFOutputViewHolder(rtfOutputHolder)
            }

            TYPE_RTF_INPUT_LINE -> {
                val rtfInputHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_rtf_input_line_vol, parent, false)
                RTFInputViewHolder(rtfInputHolder)
            }

            else -> {
                // Any type not listed above, including a value no constant holds, falls back to the
                // DC layout and holder instead of failing. A new constant left out of this when
                // therefore shows as a DC card.
                val dcViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_dc, parent, false)
                DcViewHolder(dcViewHolder, viewType, context)
            }

        }

    }

    /**
     * The bean's type is returned unchanged, so the same number drives the layout choice and the
     * holder's later branch. position must be within mDataList or the lookup throws.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    /**
     * Dispatch is on the holder's runtime class, not on the view type, and each holder then
     * re-checks the type it stored. All sixteen holder classes appear here; they are final nested
     * classes, so the order of the is-checks cannot change which branch runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
     * The caller's list is copied into the adapter's own ArrayList, so later changes to that list
     * object do not show here; the item objects themselves are shared. notifyDataSetChanged
     * rebinds every row because no diff is computed.
     */
    fun setDataList(list: ArrayList<RealInfoItemBean>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The insert position is read before adding, so it is the index of the first new item. For
     * example, 3 existing items plus 2 new ones give notifyItemRangeInserted(3, 2).
     * ArrayList.addAll returns false for an empty list, so nothing is notified then.
     */
    fun addAll(list: ArrayList<RealInfoItemBean>) {
        val position: Int = mDataList.size
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(position, list.size)
        }
    }

    /**
     * removeAt shifts later items down one place; position must be within range or it throws
     * IndexOutOfBoundsException.
     */
    fun remove(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        // When the removed item was not last, rows after it are marked changed so they rebind. For
        // example, removing index 1 of 5 leaves 4 items and notifies range (1, 3); removing index
        // 4 leaves 4 items and skips this call.
        if (position != mDataList.size) {
            notifyItemRangeChanged(position, mDataList.size - position)
        }
    }

    /**
     * Empties the list and asks for a full rebind, leaving getItemCount at zero.
     */
    fun clear() {
        mDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Also serves any type onCreateViewHolder does not list, because the fallback branch builds
     * this holder. It reads only bigHpsBean, filling two battery and three PV rows.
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

        /**
         * The visibility is set once at construction, which is enough because RecyclerView hands a
         * holder back only for its own view type; titled types keep the layout's defaults.
         */
        init {
            if (type == TYPE_HPS_DC_NO_TITLE || type == TYPE_HPS_SMALL_DC_NO_TITLE) {
                txt_title.visibility = View.GONE
                ll_bottom_more.visibility = View.GONE
            }
        }

        /**
         * Every bind replaces the click listener, so the lambda always captures the item currently
         * shown in this row, not one from an earlier position.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            val bigHpsBean = itemBean.bigHpsBean
            txt_bat_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pac, "")
            txt_bat_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.vbat, "")
            txt_bat_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibat, "")
            txt_pv_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv, "")
            txt_pv_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ipv, "")
            txt_pv_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.vpv, "")

            // The Bundle carries the device family, the parameter page kind, a heading string and
            // the serialized item, and ActivityUtil.jumpPage opens DeviceParamsActivity with it.
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_DC)
                bundle.putString("left_title", mContext.resources.getString(R.string.dc))
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(mContext, DeviceParamsActivity::class.java, bundle)
            }
        }
    }

    /**
     * A three-string variant of the DC card that keeps type as a property, because visibility is
     * decided in bindData and not in init.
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

        /**
         * Both branches set all three views on every bind, so the recycled view's visibility
         * always matches this holder's type; the untitled type shows view_empty where the title
         * and link were.
         */
        fun bindData(itemBean: RealInfoItemBean) {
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
            // Each string gets power, voltage and current from separate fields; the strings are 1,
            // 2 and 3 from top to bottom in the layout ids.
            txt_pv1_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv, "")
            txt_pv2_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv2, "")
            txt_pv3_power.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ppv3, "")
            txt_pv1_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv1Volt, "")
            txt_pv2_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv2Volt, "")
            txt_pv3_vol.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.pv3Volt, "")
            txt_pv1_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibuck1, "")
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.ibuck2, "")
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(bigHpsBean?.bipvBuck3, "")
            txt_total_pv.text = bigHpsBean?.ppv1
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(
                    Common.PARAMS_TYPE,
                    Common.PARAMS_TYPE_BIG_HPS_DC_100_150
                )
                // Marks the request as a big device and names the 100-150 DC parameter page,
                // unlike DcViewHolder, which sends the plain DC page without this flag.
                bundle.putBoolean(Common.BIG_DEVICE, true)
                bundle.putString("left_title", mContext.resources.getString(R.string.dc))
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(mContext, DeviceParamsActivity::class.java, bundle)
            }

        }
    }

    // Binds the small DC view of a real-time item; the "more" link opens the DC parameter page.
    class DcSmallViewHolder(itemView: View, val context: Context, val type: Int) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These views are declared without initialisers, so Kotlin requires init to assign every
         * one before the constructor finishes.
         */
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

        /**
         * Visibility is reset on each bind, like the 100-150 holder, with view_empty standing in
         * for the title and link on the untitled type.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            if (type == TYPE_HPS_SMALL_DC_NO_TITLE) {
                txt_title.visibility = View.GONE
                txt_more.visibility = View.GONE
                view_empty.visibility = View.VISIBLE
            } else {
                view_empty.visibility = View.GONE
                txt_more.visibility = View.VISIBLE
                txt_title.visibility = View.VISIBLE
            }
            val smallHpsBean: SmallHpsRealTimeInfoBean? = itemBean.smallHpsBean
            txt_pv1_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv, "")
            txt_pv2_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv2, "")
            txt_pv3_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv3, "")

            txt_bat_power.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.pac, "")

            txt_pv1_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv, "")
            txt_pv2_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv2, "")
            txt_pv3_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vpv3, "")
            txt_bat_vol.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.vbat, "")

            txt_pv1_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck1, "")
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck2, "")
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.bipvBuck3, "")
            // The battery current row is filled from inductorCurr, and the other battery rows from
            // pac and vbat.
            txt_bat_current.text =
                StringUtil.getDeviceInvalidValue(smallHpsBean?.inductorCurr, "")
            txt_total_pv.text = StringUtil.getDeviceInvalidValue(smallHpsBean?.ppv1, "")
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_TYPE, "HPS")
                bundle.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_DC)
                // Sends BIG_DEVICE false with the same DC page type DcViewHolder uses, so the flag
                // is the only thing that tells the two requests apart.
                bundle.putBoolean(Common.BIG_DEVICE, false)
                bundle.putString("left_title", context.resources.getString(R.string.dc))
                bundle.putSerializable("bean", itemBean as Serializable)
                ActivityUtil.jumpPage(
                    context,
                    DeviceParamsActivity::class.java,
                    bundle
                )
            }
        }
    }

    /**
     * Serves the grid input card for three device families; type fixes both which bean bindData
     * reads and whether the title and more controls stay visible.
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
        /**
         * All twelve views are found before the visibility check, which needs txt_title,
         * txt_input_more and ll_bottom_more to be assigned first.
         */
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
            if(type== TYPE_HPS_INPUT_GRID_NO_TITLE || type== TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE
                    || type== TYPE_PCS_INPUT_NO_TITLE){
                ll_bottom_more.visibility=View.GONE
                txt_input_more.visibility=View.GONE
                txt_title.visibility=View.GONE
            }
        }

        /**
         * The three branches cover all seven types routed to this holder, so every bind writes all
         * nine values. The same nine views are filled in the same order from different field names
         * per bean.
         */
        fun bindData(itemBean: RealInfoItemBean) {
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

            txt_input_more.setOnClickListener {
                val bundle=Bundle()
                // Only TYPE_PCS_INPUT yields "PCS". The other PCS type reaching this holder is the
                // untitled one, whose link init already hides.
                val pcs_no=if(type== TYPE_PCS_INPUT) "PCS" else "HPS"
                // putSerializable accepts itemBean without a cast, which compiles only because
                // RealInfoItemBean is Serializable; the casts in the other holders therefore
                // always succeed.
                bundle.putSerializable("bean",itemBean)
                bundle.putString(Common.DEVICE_TYPE, pcs_no)
                bundle.putString(Common.PARAMS_TYPE,Common.PARAMS_TYPE_INPUT_GRID)
                bundle.putString("left_title",mContext.resources.getString(R.string.input_grid))
                // view_type goes to the parameter page so it can tell the grid variants apart;
                // this holder is the only one in the adapter that sends it.
                bundle.putInt("view_type",type)
                // A null isBigDevice is sent as true through the Elvis operator, so only an
                // explicit false marks a small device.
                bundle.putBoolean(Common.BIG_DEVICE,itemBean.isBigDevice ?: true)
                ActivityUtil.jumpPage(mContext,DeviceParamsActivity::class.java,bundle)
            }
        }
    }

    /**
     * RecyclerView hands a holder back only for the same view type, so viewType is fixed for this
     * holder's lifetime. The rows are still rebuilt on every bind.
     *
     * Parameter rows are addressed by position in paramsItemView. Popups are tied to fixed indices
     * that differ by bean type.
     */
    class CommonViewHolder(itemView: View, val context: Context, val viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Rebuilt on every bind, so index i is always the row for the i-th label of the current
         * type; both bindData overloads address rows through this list.
         */
        var paramsItemView: ArrayList<DeviceDetailItemView> = ArrayList()
        var txt_type_name: TextView = itemView.findViewById(R.id.txt_type_name)
        var ll_container: LinearLayout = itemView.findViewById(R.id.ll_container)

        // Fills the item's label and value rows for the holder's device type
        fun bindData(itemBean: RealInfoItemBean) {
            // Stays empty only when viewType matches none of the branches; each of the twelve
            // types routed here hits one of them.
            var typeContent = ""
            if (viewType == TYPE_TEMPERATURE) {//大储温度
                txt_type_name.text = context.resources.getString(R.string.temperature)
                typeContent = StationDeviceContentUtil.TYPE_TEMPERATURE_BIG
            } else if (viewType == TYPE_BMS || viewType == TYPE_PCS_MBMS) {//BMS / PCS-MBMS
                txt_type_name.text = context.resources.getString(R.string.bms)
                typeContent = StationDeviceContentUtil.TYPE_BMS
            } else if (viewType == TYPE_TEMPERATURE_SMALL) {//小储温度
                txt_type_name.text = context.resources.getString(R.string.temperature)
                typeContent = StationDeviceContentUtil.TYPE_TEMPERATURE_SMALL
            } else if (viewType == TYPE_BMS_SMALL) {//小储BMS
                txt_type_name.text = context.resources.getString(R.string.bms)
                typeContent = StationDeviceContentUtil.TYPE_BMS_SMALL
            } else if (viewType == TYPE_PCS_DC) {//PCS-DC
                txt_type_name.text = context.resources.getString(R.string.dc)
                typeContent = StationDeviceContentUtil.TYPE_PCS_DC
            } else if (viewType == TYPE_PCS_INVERTER) {//PCS-逆变
                txt_type_name.text = context.resources.getString(R.string.inverter)
                typeContent = StationDeviceContentUtil.TYPE_PCS_INVERTER
            } else if (viewType == TYPE_PCS_TEMPERATURE) {//PCS-温度
                txt_type_name.text = context.resources.getString(R.string.temperature)
                typeContent = StationDeviceContentUtil.TYPE_PCS_TEMPERATURE
            } else if (viewType == TYPE_PCS_RTF) {//PCS-RTF
                txt_type_name.text = context.resources.getString(R.string.rtf)
                typeContent = StationDeviceContentUtil.TYPE_PCS_RTF
            } else if (viewType == TYPE_PBD_OUTPUT) {//PBD-输出
                txt_type_name.text = context.resources.getString(R.string.out_put)
                typeContent = StationDeviceContentUtil.TYPE_PBD_OUTPUT
            } else if (viewType == TYPE_PBD_TEMPERATURE) {//PBD-温度
                txt_type_name.text = context.resources.getString(R.string.temperature)
                typeContent = StationDeviceContentUtil.TYPE_PBD_TEMPERATURE
            } else if (viewType == TYPE_BIG_HPS_INVERTER) {//大储-逆变
                txt_type_name.text = context.resources.getString(R.string.inverter)
                typeContent = StationDeviceContentUtil.TYPE_HPS_INVERTER
            }
            // Both the list and the container are cleared first, or rows from the previous bind
            // would pile up under the new ones.
            paramsItemView.clear()
            ll_container.removeAllViews()
            // The number of labels sets the number of rows; the index writes below need at least
            // as many rows as their highest index plus one, or they throw
            // IndexOutOfBoundsException.
            val contentList = StationDeviceContentUtil.getRealInfoContentByType(context, typeContent)
            contentList.forEachIndexed { index, content ->
                val itemView = DeviceDetailItemView(context)
                itemView.setTvLeft(content)
                // Only the last row hides its divider line; with a single label, that row is both
                // first and last.
                if (index == contentList.size - 1) {
                    itemView.setLineGone()
                }
                paramsItemView.add(itemView)
                ll_container.addView(itemView)
            }

            // The values are written in the label list's order, not in field-name order. For
            // big-storage temperature, row 0 takes temp3, row 1 temp1 and row 4 temp.
            if (viewType == TYPE_TEMPERATURE) {//大储温度
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp3))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp1))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp4))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.scrTemp))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp))
            } else if (viewType == TYPE_BMS) {//大储-BMS
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.mvpv))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxVolt, " >"))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.minVolt, " >"))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxChargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxDischargeCurr))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxTemp, " >"))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.minTemp, " >"))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.capacity))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsStatusLabel))
                paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsSystemStatus))
                paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsVoltStatus))
                // Rows whose value gets the " >" suffix are the tappable ones: they show where
                // the extreme value sits.
                bindData(mutableListOf(itemBean, bigHpsBean))
            } else if (viewType == TYPE_TEMPERATURE_SMALL) {//小储温度
                // Small-storage temperature has four rows, ordered temp, temp4, temp1, temp2,
                // which must match its label list.
                val smallHpsBean = itemBean.smallHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp4))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp1))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp2))
            } else if (viewType == TYPE_BMS_SMALL) {//小储-BMS
                // Nine rows; unlike the big-storage BMS, there is no leading mvpv row or system
                // status row, so the extremes sit at rows 0, 1, 4 and 5.
                val smallHpsBean = itemBean.smallHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxVolt, " >"))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.minVolt, " >"))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxChargeCurr))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxDischargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxTemp, " >"))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.minTemp, " >"))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.capacity))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.bmsStatusLabel))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.bmsVoltStatus))
                // Rows whose value gets the " >" suffix are the tappable ones: they show where
                // the extreme value sits.
                bindData(mutableListOf(itemBean, smallHpsBean))
            } else if (viewType == TYPE_PCS_DC) {//PCS-DC
                // Seven PCS DC rows, from output power down to system battery current, in the
                // label list's order.
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.pbdOutputPower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.pcsDcPower))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bvbus))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.ibat))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.pac))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.vbat))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.sysBatteryCurr))
            } else if (viewType == TYPE_PCS_INVERTER) {//PCS-逆变
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpActivePower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpPowerLimit))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcu))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcv))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcw))
            } else if (viewType == TYPE_PCS_TEMPERATURE) {//PCS-温度
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp1))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp4))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp))
            } else if (viewType == TYPE_PCS_RTF) {//PCS-RTF
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.rtfPower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.rtfDemandPower))
                // rtfState maps "0" to waiting, "1" to on, "2" to off and "3" to offline; any
                // other value, null included, gives "- -". The result still passes through
                // getDeviceInvalidValue.
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(when (pcsBean?.rtfState) {
                    "0" -> context.resources.getString(R.string.status_waiting)
                    "1" -> context.resources.getString(R.string.on)
                    "2" -> context.resources.getString(R.string.off)
                    "3" -> context.resources.getString(R.string.status_offline)
                    else -> "- -"
                }))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.rtfPowerLimit))
            } else if (viewType == TYPE_PCS_MBMS) {//PCS-MBMS
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.mvpv))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxVolt, " >"))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.minVolt, " >"))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxChargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxDischargeCurr))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxTemp, " >"))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.minTemp, " >"))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.capacity))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsStatusLabel))
                paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsSystemStatus))
                paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsVoltStatus))
                // Rows whose value gets the " >" suffix are the tappable ones: they show where
                // the extreme value sits.
                bindData(mutableListOf(itemBean, pcsBean))
            } else if (viewType == TYPE_PBD_OUTPUT) {//PBD-输出
                // Eight PBD output rows, ending with the two output inductance currents at indices
                // 6 and 7.
                val pbdBean = itemBean.pbdBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pcsOutputPower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pcsBatChargingPower))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outPower))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outv))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outi))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.bvbus))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outInductanceCurr1))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outInductanceCurr2))
            } else if (viewType == TYPE_PBD_TEMPERATURE) {//PBD-温度
                val pbdBean = itemBean.pbdBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pvTemp))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outTemp))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pvInductanceTemp))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outInductanceTemp))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.temp))
            } else if (viewType == TYPE_BIG_HPS_INVERTER) {//大储-逆变
                // The inverter card fills two rows, active power and power limit, from bigHpsBean.
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.cpActivePower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.cpPowerLimit))
            }
        }

        // Tapping a voltage or temperature extreme shows the group/module/cell it came from.
        fun bindData(item: MutableList<Any?>?) {
            // Only element 1, the sub-bean, is inspected, so callers must pass at least two
            // elements. Its runtime class picks the tappable rows: big HPS and PCS use rows 1, 2,
            // 5 and 6, and small HPS uses rows 0, 1, 4 and 5, the rows given the " >" suffix
            // above. A null sub-bean matches no branch and adds no listener, and the freshly built
            // rows start with none.
            item?.let {
                when (it[1]) {
                    is BigHpsRealTimeInfoBean -> {
                        // The safe cast cannot fail after the is-check. The bean is captured by
                        // each listener, so a popup shows the values from the last bind, not live
                        // ones.
                        val bean = it[1] as? BigHpsRealTimeInfoBean
                        paramsItemView[1].setOnClickListener {
                            // A voltage popup is the label, a newline, then group, cell and number
                            // joined by dashes; maxVoltGroup 2, maxVoltCell 5 and maxVoltNum 13
                            // give a second line of 2-5-13. A null field prints as null through
                            // the string template.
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
                        // Temperature popups have two parts, group and number, and use the shorter
                        // group_module label.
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
                        // Small HPS rows are shifted down by one because its label list has no
                        // leading total row.
                        val bean = it[1] as? SmallHpsRealTimeInfoBean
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

    /**
     * Shows the meter's apparent, active and reactive power and three phase currents from
     * bigHpsBean; it has no voltage rows and no link.
     */
    class InputMeterViewHolder(itemView: View, val type: Int, val mContext: Context) :
        RecyclerView.ViewHolder(itemView) {

        var txt_title: TextView = itemView.findViewById(R.id.txt_title)

        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)

        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)

        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)

        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)

        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)

        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)

        fun bindData(itemBean: RealInfoItemBean) {
            var bean = itemBean.bigHpsBean
            txt_power_s.text = StringUtil.getDeviceInvalidValue(bean?.meterS)
            txt_power_p.text = StringUtil.getDeviceInvalidValue(bean?.meterPower)
            txt_power_q.text = StringUtil.getDeviceInvalidValue(bean?.meterQ)
            txt_current_u.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentU)
            txt_current_v.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentV)
            txt_current_w.text = StringUtil.getDeviceInvalidValue(bean?.meterCurrentW)
        }
    }

    /**
     * Both branches fill the same six views from fields of the same names, first on bigHpsBean and
     * then on pcsBean; these are the only two types routed here.
     */
    class InputGenViewHolder(itemView: View, val context: Context, val viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)

        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)

        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)

        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)

        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)

        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)

        fun bindData(itemBean: RealInfoItemBean) {
            if (viewType == TYPE_INPUT_GEN) {
                var bean = itemBean.bigHpsBean
                txt_power_s.text = StringUtil.getDeviceInvalidValue(bean?.dgApparentPower)
                txt_power_p.text = StringUtil.getDeviceInvalidValue(bean?.dgActivePower)
                txt_power_q.text = StringUtil.getDeviceInvalidValue(bean?.dgReactivePower)
                txt_current_u.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentU)
                txt_current_v.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentV)
                txt_current_w.text = StringUtil.getDeviceInvalidValue(bean?.dgCurrentW)
            } else if (viewType == TYPE_PCS_GEN) {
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

    /**
     * One holder serves every output type. The type is fixed at construction and decides which
     * bean is read, which rows are visible and what the "more" link sends.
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
        fun bindData(itemBean: RealInfoItemBean) {
            // Types without a title also hide the "more" entry; only small HPS types show the inverter voltage
            var isShowInv = type == TYPE_HPS_OUTPUT_NO_TITLE || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE || type == TYPE_PCS_OUTPUT_NO_TITLE
            // Small-storage types show the inverter voltage block; any other output type hides it.
            var isSmallHps = type == TYPE_OUTPUT_SMALL || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE
            var isNoTitle = type == TYPE_HPS_OUTPUT_NO_TITLE || type == TYPE_HPS_SMALL_OUTPUT_NO_TITLE || type == TYPE_PCS_OUTPUT_NO_TITLE
            ll_inv_voltage.visibility = if (isSmallHps) View.VISIBLE else View.GONE
            ll_more.visibility = if (isShowInv) View.GONE else View.VISIBLE
            txt_title.visibility = if (isNoTitle) View.GONE else View.VISIBLE
            // deviceType stays empty only for the untitled types, whose ll_more is hidden above,
            // so a tap from a visible link always sends "HPS" or "PCS".
            txt_output_more.setOnClickListener {
                val bundle = Bundle()
                var deviceType = ""
                when (type) {
                    TYPE_OUTPUT,TYPE_OUTPUT_SMALL -> deviceType = "HPS"
                    TYPE_PCS_OUTPUT -> deviceType = "PCS"
                }
                bundle.apply {
                    putSerializable("bean",itemBean as Serializable)
                    putString(Common.DEVICE_TYPE,deviceType)
                    // As in the grid holder, a null isBigDevice is sent as true.
                    putBoolean(Common.BIG_DEVICE,itemBean.isBigDevice?: true)
                    putString(Common.PARAMS_TYPE,Common.PARAMS_TYPE_OUTPUT)
                    putString("left_title",context.resources.getString(R.string.out_put))
                }
                ActivityUtil.jumpPage(context, DeviceParamsActivity::class.java,bundle)
            }
            // A holder's type never changes, so each holder only ever takes one of these branches.
            // That is why the small branch can set visibility once without resetting it elsewhere.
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
                // The small layout swaps the first voltage block for the second and fills only
                // per-phase voltages, so txt_vol_uv, txt_vol_vw and txt_vol_wu are not written
                // here.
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

                txt_inv_uv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvun,"")
                txt_inv_vv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvvn,"")
                txt_inv_wv.text = StringUtil.getDeviceInvalidValue(smallInfoBean?.vpvwn,"")
            } else if (type == TYPE_PCS_OUTPUT || type == TYPE_PCS_OUTPUT_NO_TITLE) {
                // 获取PCSBean
                val pcsBean = itemBean.pcsBean
                // The PCS branch fills the power rows from out* fields and the first current rows
                // from vac* fields.
                txt_load_s.text = StringUtil.getDeviceInvalidValue(pcsBean?.outApparentPower,"")
                txt_load_p.text = StringUtil.getDeviceInvalidValue(pcsBean?.outActivePower,"")
                txt_load_q.text = StringUtil.getDeviceInvalidValue(pcsBean?.outReactivePower,"")
                txt_vol_uv.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvuv,"")
                txt_vol_vw.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvvw,"")
                txt_vol_wu.text = StringUtil.getDeviceInvalidValue(pcsBean?.vpvwu,"")
                txt_vol_u.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvu,"")
                txt_vol_v.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvv,"")
                txt_vol_w.text = StringUtil.getDeviceInvalidValue(pcsBean?.outvw,"")
                txt_current_u.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacu,"")
                txt_current_v.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacv,"")
                txt_current_w.text = StringUtil.getDeviceInvalidValue(pcsBean?.vacw,"")
                txt_l_current_a.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipva,"")
                txt_l_current_b.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipvb,"")
                txt_l_current_c.text = StringUtil.getDeviceInvalidValue(pcsBean?.ipvc,"")
            }
        }
    }

    /**
     * A PCS-only load card; the titled and untitled types both read pcsBean.
     */
    class LoadViewHolder(itemView: View, val context: Context, val type: Int) :
        RecyclerView.ViewHolder(itemView) {
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var txt_load_more: TextView = itemView.findViewById(R.id.txt_load_more)
        var txt_power_s: TextView = itemView.findViewById(R.id.txt_power_s)
        var txt_power_p: TextView = itemView.findViewById(R.id.txt_power_p)
        var txt_power_q: TextView = itemView.findViewById(R.id.txt_power_q)
        var txt_current_u: TextView = itemView.findViewById(R.id.txt_current_u)
        var txt_current_v: TextView = itemView.findViewById(R.id.txt_current_v)
        var txt_current_w: TextView = itemView.findViewById(R.id.txt_current_w)
        var ll_bottom_more: LinearLayout = itemView.findViewById(R.id.ll_bottom_more)

        init {
            // Hidden once at construction, as in the grid holder; the titled type keeps the
            // layout's defaults.
            if (type == TYPE_PCS_LOAD_NO_TITLE) {
                ll_bottom_more.visibility = View.GONE
                txt_load_more.visibility = View.GONE
                txt_title.visibility = View.GONE
            }
        }

        fun bindData(itemBean: RealInfoItemBean) {
            var bean = itemBean.pcsBean
            //视在功率
            txt_power_s.text = bean?.loadApparentPower
            //有功功率
            txt_power_p.text = bean?.loadActivePower
            //无功功率
            txt_power_q.text = bean?.loadReactivePower
            //电流
            txt_current_u.text = bean?.loadIu
            txt_current_v.text = bean?.loadIv
            txt_current_w.text = bean?.loadIw
            // Sends the PCS load parameter page without a BIG_DEVICE entry, and with the item as
            // the bean.
            txt_load_more.setOnClickListener {
                var bd = Bundle()
                //title bean,devicetype,parameyypr,title
                bd.putSerializable("bean", itemBean as Serializable)
                bd.putString(Common.DEVICE_TYPE, "PCS")
                bd.putString(Common.PARAMS_TYPE, Common.PARAMS_TYPE_LOAD)
                bd.putString(
                    "left_title",
                    context.resources.getString(R.string.load)
                )
                ActivityUtil.jumpPage(context, DeviceParamsActivity::class.java, bd)
            }
        }
    }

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
         * Twenty-one lookups, four per string for five strings plus the total; every id must exist
         * in the PBD PV layout.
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
         * Fills the total first, then the same metric for strings 1 to 5 in turn: power, voltage,
         * current and inductor current.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            val pbdBean = itemBean.pbdBean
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
            txt_pv2_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv2dc)
            txt_pv3_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv3)
            txt_pv4_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv4)
            txt_pv5_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.ipv5)


            txt_pv1_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck1)
            txt_pv2_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck2)
            txt_pv3_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck3)
            txt_pv4_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck4)
            txt_pv5_l_current.text = StringUtil.getDeviceInvalidValue(pbdBean?.bipvBuck5)

        }
    }

    // Nested view holders that bind real-time battery values into their item views.
    // Shows cell voltage extremes for either an MBMS or a BCU, depending on viewType
    class MBMSVoltageViewHolder(itemView: View, val context: Context, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var txt_max_cell: TextView = itemView.findViewById<TextView>(R.id.txt_max_cell)
        var txt_min_cell: TextView = itemView.findViewById<TextView>(R.id.txt_min_cell)
        var txt_more: TextView = itemView.findViewById<TextView>(R.id.txt_more)
        var txt_min_group: TextView = itemView.findViewById<TextView>(R.id.txt_min_group)
        var txt_max_cell_group: TextView = itemView.findViewById<TextView>(R.id.txt_max_cell_group)

        /**
         * The BCU branch is chosen only by TYPE_BCU_VOLTAGE; everything else, in practice
         * TYPE_MBMS_VOLTAGE, reads mbmsBean.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            if (viewType == TYPE_BCU_VOLTAGE) {
                val bcuBean: BCURealTimeInfoBean? = itemBean.bcuBean
                txt_max_cell.text = StringUtil.getDeviceInvalidValue(bcuBean?.cellMaxVolt)
                txt_min_cell.text = StringUtil.getDeviceInvalidValue(bcuBean?.cellMinVolt)
                // The location text joins three values: with 1, 3 and 7 coming back from
                // getDeviceInvalidValue the text is (1 bcu-3 module-7). The min text is built the
                // same way.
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
                txt_max_cell_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxVoltCell) + ")"
                txt_min_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltNum) +
                        " module-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minVoltCell) + ")"
            }
            // DEVICE_SN carries deviceName. The target page depends on viewType: MBMS opens
            // BatteryStringDetailActivity and BCU opens BatteryPackDetailActivity.
            txt_more.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("bean", itemBean as Serializable)
                bundle.putString(Common.DEVICE_SN, itemBean.deviceName)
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

        /**
         * The MBMS branch shows group and number; the BCU branch shows the number alone, as in (4
         * module).
         */
        fun bindData(itemBean: RealInfoItemBean) {
            if (viewType == TYPE_MBMS_TEMPERATURE) {
                val mbmsBean: MBMSRealTimeInfoBean? = itemBean.mbmsBean
                txt_max_temp.text = StringUtil.getDeviceInvalidValue(mbmsBean?.maxTemp)
                txt_min_temp.text = StringUtil.getDeviceInvalidValue(mbmsBean?.minTemp)
                txt_min_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.minTempGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.minTempNum) + " module)"
                txt_max_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxTempGroupNum) +
                        " bcu-" + StringUtil.getDeviceInvalidValue(mbmsBean?.maxTempNum) + " module)"
            } else {
                val bcuBean: BCURealTimeInfoBean? = itemBean.bcuBean
                txt_max_temp.text = StringUtil.getDeviceInvalidValue(bcuBean?.maxTemp)
                txt_min_temp.text = StringUtil.getDeviceInvalidValue(bcuBean?.minTemp)
                txt_min_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.minTempNum) + " module)"
                txt_max_temp_group.text = "(" + StringUtil.getDeviceInvalidValue(bcuBean?.maxTempNum) + " module)"
            }
        }
    }

    class CommonNoTitleViewHolder(itemView: View, val context: Context, val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Rebuilt on every bind from the label list for the current type; indices here are
         * positions in that list.
         */
        var paramsItemView = ArrayList<DeviceDetailItemView>()
        var ll_container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_container)

        /**
         * 刷新具体item的数据
         * @param itemBean 每一项Item的bean，内部包含MBMS,BCU,板卡等具体数据
         */
        fun bindData(itemBean: RealInfoItemBean) {
            // Maps the adapter type to the label key; the two total-voltage types share one key.
            // Every one of the seventeen types routed here has its own entry.
            val titleType = when (viewType) {
                TYPE_MBMS_TOTAL, TYPE_BCU_TOTAL_VOL -> StationDeviceContentUtil.TYPE_MBMS_TOTAL
                TYPE_MBMS_SOC -> StationDeviceContentUtil.TYPE_MBMS_SOC
                TYPE_BCU_SOC -> StationDeviceContentUtil.TYPE_BCU_SOC
                TYPE_COMBINER_VOLTAGE -> StationDeviceContentUtil.TYPE_COMBINER_VOLTAGE
                TYPE_RTF_COMMON -> StationDeviceContentUtil.TYPE_RTF_COMMON
                TYPE_HPS_DC_PARAMS -> StationDeviceContentUtil.TYPE_HPS_DC_PARAMS
                TYPE_HPS_INPUT_GRID_PARAMS -> StationDeviceContentUtil.TYPE_HPS_INPUT_GRID_PARAMS
                TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS -> StationDeviceContentUtil.TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS
                TYPE_HPS_OUTPUT_PARAMS -> StationDeviceContentUtil.TYPE_HPS_OUTPUT_PARAMS
                TYPE_HPS_SMALL_DC_PARAMS -> StationDeviceContentUtil.TYPE_HPS_SMALL_DC_PARAMS
                TYPE_HPS_SMALL_INPUT_GRID_PARAMS -> StationDeviceContentUtil.TYPE_HPS_SMALL_INPUT_GRID_PARAMS
                TYPE_HPS_SMALL_OUTPUT_PARAMS -> StationDeviceContentUtil.TYPE_HPS_SMALL_OUTPUT_PARAMS
                TYPE_PCS_INPUT_PARAMS -> StationDeviceContentUtil.TYPE_PCS_INPUT_PARAMS
                TYPE_PCS_OUTPUT_PARAMS -> StationDeviceContentUtil.TYPE_PCS_OUTPUT_PARAMS
                TYPE_PCS_LOAD_PARAMS -> StationDeviceContentUtil.TYPE_PCS_LOAD_PARAMS
                TYPE_BIG_HPS_100_150_PARAMS -> StationDeviceContentUtil.TYPE_BIG_HPS_100_150_PARAMS
                else -> ""
            }
            // The old rows are removed before the new ones are built, so a rebind shows exactly
            // one row per label.
            ll_container.removeAllViews()
            paramsItemView.clear()
            val contentList = StationDeviceContentUtil.getRealInfoContentByType(context, titleType)
            contentList.forEachIndexed { index, content ->
                val itemView = DeviceDetailItemView(context)
                itemView.setTvLeft(content)
                if (index == contentList.size - 1) {
                    itemView.setLineGone()
                }
                paramsItemView.add(itemView)
                ll_container.addView(itemView)
            }
            // Each branch writes indices 0 up to its row count minus one, so each label list must
            // be at least that long; for example, BCU SOC writes nine rows, 0 to 8.
            if (viewType == TYPE_HPS_DC_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.ibuck1))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.ibuck2))
            } else if (viewType == TYPE_HPS_INPUT_GRID_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pf))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.bypassFreq))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.nonCriticalLoad))
            } else if (viewType == TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS) {
                // Same three rows as TYPE_HPS_INPUT_GRID_PARAMS plus meterPower at index 3.
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pf))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.bypassFreq))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.nonCriticalLoad))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.meterPower))
            } else if (viewType == TYPE_HPS_OUTPUT_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.loadPf))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.fac))
            } else if (viewType == TYPE_HPS_SMALL_DC_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.mvpv))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.bvbus))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.bvbusPosi))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.bvbusNega))
            } else if (viewType == TYPE_HPS_SMALL_INPUT_GRID_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.bypassFreq))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.nonCriticalLoad))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.meterPower))
            } else if (viewType == TYPE_HPS_SMALL_OUTPUT_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.smallHpsBean?.loadPf))
            } else if (viewType == TYPE_PCS_INPUT_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.pcsBean?.pf))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.pcsBean?.bypassFreq))
            } else if (viewType == TYPE_PCS_OUTPUT_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.pcsBean?.fac))
            } else if (viewType == TYPE_PCS_LOAD_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.pcsBean?.loadPf))
            } else if (viewType == TYPE_MBMS_TOTAL) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.vbat))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.cbat))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.maxChargeCurr))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.maxDischargeCurr))
            } else if (viewType == TYPE_MBMS_SOC) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.soc))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.soh))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.batteryCycleCount))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.totalGroupNum))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.minOnlineNum))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.mbmsBean?.relayStatusLabel))
            } else if (viewType == TYPE_BCU_TOTAL_VOL) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.vbat))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.cbat))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.maxChargeCurr))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.maxDischargeCurr))
            } else if (viewType == TYPE_BCU_SOC) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.soc))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.soh))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.ratedCapacity))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.batteryCycleCount))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.chargeCapacity))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.dischargeCapacity))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.actBalCurFailWarn))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.actBalCurFaultBmuNum))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bcuBean?.relayStatusLabel))
            } else if (viewType == TYPE_COMBINER_VOLTAGE) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.combinerBean?.busVolt))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.combinerBean?.envTemp))
            } else if (viewType == TYPE_RTF_COMMON) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.rtfBean?.outputStatusSwitchLabel))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.rtfBean?.internalTemp))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.rtfBean?.maxOutputPower))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.rtfBean?.faultModuleNo))
                // The AC switch row goes through getAcSwitchState and not StringUtil, so its
                // missing-value text comes from that method.
                paramsItemView[4].setTvRight(
                    getAcSwitchState(
                        itemBean.rtfBean?.acSwitchState,
                        context
                    )
                )
            } else if (viewType == TYPE_BIG_HPS_100_150_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.bvbus))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.vpv))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.vpv2))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.vpv3))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pv2NegVolt))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pv3PosVolt))
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pv3NegVolt))
            }
        }

        /**
         * Empty, null or the literal "null" give "- -". "0" to "3" map to the four ac_state
         * strings in order, and any other value gives an empty string.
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

        /**
         * Fills power, voltage and current from rtfBean in one pass.
         */
        fun bindData(itemBean: RealInfoItemBean) {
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
         * The three line-to-line input voltages, AB, BC and CA, come from rtfBean.
         */
        fun bindData(itemBean: RealInfoItemBean) {
            val bean = itemBean.rtfBean
            txt_ab_v.text = StringUtil.getDeviceInvalidValue(bean?.abInputLineVolt)
            txt_bc_v.text = StringUtil.getDeviceInvalidValue(bean?.bcInputLineVolt)
            txt_ca_v.text = StringUtil.getDeviceInvalidValue(bean?.caInputLineVolt)
        }
    }

}
