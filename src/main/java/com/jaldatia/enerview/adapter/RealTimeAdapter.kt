package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.enerview.R

/**
 * One adapter serves every real-time info card, with the item's type deciding its layout and
 * holder.
 */
class RealTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 适配器数据集合
    var mDataList: ArrayList<RealInfoItemBean> = arrayListOf()

    fun getContext(): Context {
        return context
    }

    /**
     * These values are compared with RealInfoItemBean.type, so they must match the numbers set on
     * the data items. They must also stay distinct, because if two shared a value, only the first
     * when branch listing it would be reached.
     */
    companion object {
        private const val TYPE_HPCS_DC = 1
        private const val TYPE_INPUT_GRID = 2
        private const val TYPE_INPUT_GEN = 3
        private const val TYPE_OUTPUT = 4
        private const val TYPE_TEMPERATURE = 5
        private const val TYPE_BMS = 6
        private const val TYPE_DC_SMALL = 7
        private const val TYPE_INPUT_SMALL = 8
        private const val TYPE_OUTPUT_SMALL = 9
        private const val TYPE_TEMPERATURE_SMALL = 10
        private const val TYPE_BMS_SMALL = 11
        private const val TYPE_PCS_DC = 12
        private const val TYPE_PCS_INPUT = 13
        private const val TYPE_PCS_GEN = 14
        private const val TYPE_PCS_OUTPUT = 15
        private const val TYPE_PCS_LOAD = 16
        private const val TYPE_PCS_INVERTER = 17
        private const val TYPE_PCS_TEMPERATURE = 18
        private const val TYPE_PCS_RTF = 19
        private const val TYPE_PBD_PV = 20
        private const val TYPE_PBD_OUTPUT = 21
        private const val TYPE_PBD_TEMPERATURE = 22
        private const val TYPE_MBMS_VOLTAGE = 23
        private const val TYPE_MBMS_TEMPERATURE = 24
        private const val TYPE_MBMS_TOTAL = 25
        private const val TYPE_MBMS_SOC = 26
        private const val TYPE_BCU_VOLTAGE = 27
        private const val TYPE_BCU_TEMPERATURE = 28
        private const val TYPE_BCU_SOC = 29
        private const val TYPE_COMBINER_CURRENT = 30
        private const val TYPE_COMBINER_VOLTAGE = 31
        private const val TYPE_RTF_OUTPUT = 32
        private const val TYPE_RTF_INPUT_LINE = 33
        private const val TYPE_RTF_COMMON = 34
        private const val TYPE_HPS_DC_NO_TITLE = 35
        private const val TYPE_HPS_DC_PARAMS = 36
        private const val TYPE_HPS_INPUT_GRID_NO_TITLE = 37
        private const val TYPE_HPS_INPUT_GRID_PARAMS = 38
        private const val TYPE_HPS_OUTPUT_NO_TITLE = 39
        private const val TYPE_HPS_OUTPUT_PARAMS = 40
        private const val TYPE_HPS_SMALL_DC_NO_TITLE = 41
        private const val TYPE_HPS_SMALL_DC_PARAMS = 42
        private const val TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE = 43
        private const val TYPE_HPS_SMALL_INPUT_GRID_PARAMS = 44
        private const val TYPE_HPS_SMALL_OUTPUT_NO_TITLE = 45
        private const val TYPE_HPS_SMALL_OUTPUT_PARAMS = 46
        private const val TYPE_PCS_INPUT_NO_TITLE = 47
        private const val TYPE_PCS_INPUT_PARAMS = 48
        private const val TYPE_PCS_OUTPUT_NO_TITLE = 49
        private const val TYPE_PCS_OUTPUT_PARAMS = 50
        private const val TYPE_PCS_LOAD_NO_TITLE = 51
        private const val TYPE_PCS_LOAD_PARAMS = 52
        private const val TYPE_PCS_MBMS = 53
        private const val TYPE_BCU_TOTAL_VOL = 54
        private const val TYPE_BIG_HPS_INPUT_METER = 55
        private const val TYPE_BIG_HPS_INVERTER = 56
        private const val TYPE_BIG_HPS_100_150 = 57
        private const val TYPE_BIG_HPS_100_150_NO_TITLE = 58
        private const val TYPE_BIG_HPS_100_150_PARAMS = 59
        private const val TYPE_BIG_HPS_100_150_INPUT_GRID = 60
        private const val TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS = 61
    }


    // 设置一下onCreateViewHolder()方法，使用LayoutInflater去加载我们设计好的布局，然后创建一个ViewHolder实例，
    // 并将加载好的布局传入到构造函数当中，最后将ViewHolder的实例进行返回
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HPCS_DC, TYPE_HPS_DC_NO_TITLE -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                // Passing parent still lets the layout's root layout params apply.
                val dcViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_dc, parent, false)
                // Holders receive the adapter's context, while inflation uses parent.context.
                DcViewHolder(dcViewHolder, viewType, context)
            }

            TYPE_INPUT_GRID, TYPE_INPUT_SMALL, TYPE_PCS_INPUT,
            TYPE_BIG_HPS_100_150_INPUT_GRID, TYPE_HPS_INPUT_GRID_NO_TITLE, TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE,
            TYPE_PCS_INPUT_NO_TITLE -> {
                val inputViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_input_grid, parent, false)
                InputGridViewHolder(inputViewHolder, viewType, context)
            }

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

            TYPE_INPUT_GEN, TYPE_PCS_GEN -> {
                val inputGenViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_input_gen, parent, false)
                // Holder constructors do not share one argument order. This one, like
                // CommonViewHolder, DcSmallViewHolder and LoadViewHolder, takes context before
                // viewType. DcViewHolder, InputGridViewHolder, OutputViewHolder and
                // InputMeterViewHolder take viewType first.
                InputGenViewHolder(inputGenViewHolder, context, viewType)
            }

            TYPE_OUTPUT, TYPE_OUTPUT_SMALL, TYPE_PCS_OUTPUT, TYPE_HPS_OUTPUT_NO_TITLE,
            TYPE_HPS_SMALL_OUTPUT_NO_TITLE, TYPE_PCS_OUTPUT_NO_TITLE -> {
                val outputViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_output, parent, false)
                OutputViewHolder(outputViewHolder, viewType, context)

            }

            // The common layout is shared by twelve types, among them PCS DC, which does not use
            // the DC layout. viewType is the only per-type input CommonViewHolder gets.
            TYPE_TEMPERATURE, TYPE_BMS, TYPE_TEMPERATURE_SMALL, TYPE_BMS_SMALL,
            TYPE_BIG_HPS_INVERTER, TYPE_PCS_DC, TYPE_PCS_INVERTER, TYPE_PCS_TEMPERATURE,
            TYPE_PCS_RTF, TYPE_PCS_MBMS,TYPE_PBD_OUTPUT,TYPE_PBD_TEMPERATURE -> {
                val temperatureViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_common, parent, false)
                CommonViewHolder(temperatureViewHolder,context, viewType)
            }

            TYPE_DC_SMALL, TYPE_HPS_SMALL_DC_NO_TITLE -> {
                val dcSmallViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_dc_small, parent, false)
                DcSmallViewHolder(dcSmallViewHolder, context, viewType)
            }

            TYPE_PCS_LOAD,TYPE_PCS_LOAD_NO_TITLE -> {
                val loadViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_load, parent, false)
                LoadViewHolder(loadViewHolder, context, viewType)
            }

            TYPE_PBD_PV -> {
                val pvViewHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_pbd_pv, parent, false)
                // PVViewHolder, CombinerCurrentViewHolder and the two RTF holders get only the
                // view, so they receive neither viewType nor the adapter's context.
                PVViewHolder(pvViewHolder)
            }

            TYPE_MBMS_VOLTAGE -> {
                val mbmsVoltageHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_mbms_voltage, parent, false)
                // MBMSVoltageViewHolder is also built on the BCU voltage layout below, so a change
                // to it has to suit both layouts.
                MBMSVoltageViewHolder(mbmsVoltageHolder, context, viewType)
            }

            TYPE_MBMS_TEMPERATURE -> {
                val mbmsTemperatureHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_mbms_temperature, parent, false)
                // MBMSTemperatureViewHolder also serves the BCU temperature layout below, so a
                // change to it has to suit both layouts.
                MBMSTemperatureViewHolder(mbmsTemperatureHolder, context, viewType)
            }

            // Every *_PARAMS type ends up here on the layout without a title. The matching
            // *_NO_TITLE types go to the DC, input grid, output, load or big HPS holders above, so
            // a NO_TITLE/PARAMS pair is always drawn by two different holders.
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

            TYPE_BCU_VOLTAGE -> {
                val mbmsVoltageHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_bcu_voltage, parent, false)
                MBMSVoltageViewHolder(mbmsVoltageHolder, context, viewType)
            }


            TYPE_BCU_TEMPERATURE -> {
                val mbmsTemperatureHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_bcu_temperature, parent, false)
                MBMSTemperatureViewHolder(mbmsTemperatureHolder, context, viewType)
            }

            TYPE_COMBINER_CURRENT -> {
                val combinerCurrentHolder =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_detail_type_combiner_current, parent, false)
                CombinerCurrentViewHolder(combinerCurrentHolder)
            }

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
                // Any type not listed above, including a value outside 1 to 61, falls back to the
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
     * RecyclerView passes this value to onCreateViewHolder, so the item's type alone chooses the
     * layout and holder. A position outside mDataList throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

}
