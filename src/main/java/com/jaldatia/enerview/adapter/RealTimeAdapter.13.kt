package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.view.DeviceDetailItemView

class RealTimeAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for detail blocks without a title row. The viewType, fixed when the holder is
     * created, chooses both the label list and which bean fields fill the rows.
     */
    class CommonNoTitleViewHolder(
        itemView: View,
        private val context: Context,
        private val viewType: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Rows built by the latest bindData, in the same order they were added to ll_container.
         */
        private var paramsItemView = ArrayList<DeviceDetailItemView>()
        /**
         * Must be assigned before bindData runs. Reading a lateinit property that was never set
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var ll_container: LinearLayout

        /**
         * 刷新具体item的数据
         * @param itemBean 每一项Item的bean，内部包含MBMS,BCU,板卡等具体数据
         */
        fun bindData(itemBean: RealInfoItemBean) {
            val titleType = when (viewType) {
                // The BCU total-voltage rows reuse the MBMS total label list. Both fill the same
                // four fields, from mbmsBean and bcuBean respectively.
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
            // The holder is reused across binds, so both the container and the row list are
            // emptied first. Without this, rows from the previous bind would pile up and index 0
            // would still point at an old row.
            ll_container.removeAllViews()
            // paramsItemView must stay in step with ll_container's children, so that index i is
            // the i-th label row.
            paramsItemView.clear()
            val contentList = StationDeviceContentUtil.getRealInfoContentByType(context, titleType)
            // A new DeviceDetailItemView is created for every label on every bind. Rows are never
            // recycled between binds.
            contentList.forEachIndexed { index, content ->
                val itemView = DeviceDetailItemView(context)
                itemView.setTvLeft(content)
                // Only the last row hides its divider line. With a single label, that one row has
                // no divider.
                if (index == contentList.size - 1) {
                    itemView.setLineGone()
                }
                paramsItemView.add(itemView)
                ll_container.addView(itemView)
            }
            // Each branch writes by fixed index, so the label list for this view type must have at
            // least as many entries as the highest index used plus one. A shorter list throws
            // IndexOutOfBoundsException. The indices follow the order of the labels.
            if (viewType == TYPE_HPS_DC_PARAMS) {
                // The bean is read with ?., so a missing bigHpsBean passes null on to
                // getDeviceInvalidValue rather than throwing here.
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.ibuck1))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.ibuck2))
            } else if (viewType == TYPE_HPS_INPUT_GRID_PARAMS) {
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.pf))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.bypassFreq))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(itemBean.bigHpsBean?.nonCriticalLoad))
            } else if (viewType == TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS) {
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

    }

}
