/*
 * Renders real-time device readings as cards, one card per RealInfoItemBean. The holder's view
 * type picks the card heading, the label list and which bean supplies the values: bigHpsBean,
 * smallHpsBean, pcsBean or pbdBean. On each bind, CommonViewHolder gets that type's label list
 * from StationDeviceContentUtil, builds one DeviceDetailItemView per label into ll_container, and
 * then writes values into those rows by position. Row position is the only link between a label
 * and its value, so the label order from StationDeviceContentUtil and the index order in bindData
 * must stay in step. Some BMS rows also open a PopWindowUtil detail popup when tapped.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.PopWindowUtil
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.view.DeviceDetailItemView

/**
 * Adapter for RealInfoItemBean cards; the nested CommonViewHolder turns one RealInfoItemBean into
 * labelled rows.
 */
class RealTimeAdapter(private val context: Context, private val list: MutableList<RealInfoItemBean> = mutableListOf())
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView hands a holder back only for the same view type, so viewType is fixed for this
     * holder's lifetime. The rows are still rebuilt on every bind.
     */
    class CommonViewHolder(itemView: View, private val context: Context, private val viewType: Int) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the generated rows; it is emptied with removeAllViews on each bind before the new
         * rows are added.
         */
        private var ll_container: LinearLayout = itemView.findViewById(R.id.ll_container)
        /**
         * Card heading, set only by the first if-chain; a viewType that matches none of its
         * branches leaves the text unchanged.
         */
        private var txt_type_name: TextView = itemView.findViewById(R.id.txt_type_name)
        /**
         * Mirrors ll_container's children in the same order, so paramsItemView[i] is the row
         * showing the i-th label; the value code reaches rows by index through this list.
         */
        private var paramsItemView: ArrayList<DeviceDetailItemView> = ArrayList()

        // Fills the item's label and value rows for the holder's device type
        fun bindData(itemBean: RealInfoItemBean) {
            // Key handed to StationDeviceContentUtil to choose the label list; each branch below
            // sets it together with the heading.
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
            // Both containers are reset together to keep paramsItemView and ll_container in the
            // same order; without clear() the indexes below would still point at rows from the
            // previous bind, which are no longer on screen.
            paramsItemView.clear()
            ll_container.removeAllViews()
            // The label list decides how many rows exist, while each value branch indexes up to a
            // fixed position (10 for TYPE_BMS and TYPE_PCS_MBMS). The list for that type must be
            // at least that long, or the indexing throws IndexOutOfBoundsException.
            val contentList = StationDeviceContentUtil.getRealInfoContentByType(context, typeContent)
            contentList.forEachIndexed { index, content ->
                val itemView = DeviceDetailItemView(context)
                itemView.setTvLeft(content)
                // Only the last row hides its divider; for five labels that is index 4. An empty
                // label list adds no rows at all.
                if (index == contentList.size - 1) {
                    itemView.setLineGone()
                }
                paramsItemView.add(itemView)
                ll_container.addView(itemView)
            }

            // Values are written by position, and the field order here is not name order: row 0
            // gets temp3 and row 1 gets temp1. Any reordering must be matched in the
            // TYPE_TEMPERATURE_BIG label list.
            if (viewType == TYPE_TEMPERATURE) {//大储温度
                // Each read uses ?., so a missing bigHpsBean passes null into
                // getDeviceInvalidValue instead of throwing here; the same holds for the other
                // beans below.
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp3))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp1))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp4))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.scrTemp))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.temp))
            } else if (viewType == TYPE_BMS) {//大储-BMS
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.mvpv))
                // Rows given the " >" argument are exactly the rows that also get a click
                // listener, here rows 1, 2, 5 and 6.
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxVolt, " >"))
                // Listeners are set on the freshly created rows, so no listener from an earlier
                // bind survives, and each lambda captures this bind's bean.
                with(paramsItemView[1].rlContainer){
                    setOnClickListener{
                        // The popup opens only when the bean and ibatMax both exist and
                        // ibatMax.get() returns non-null; the !! on the next line relies on this
                        // check, and when it fails the tap is ignored.
                        if (bigHpsBean?.ibatMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,bigHpsBean.ibatMax!!)
                    }
                }
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.minVolt, " >"))
                with(paramsItemView[2].rlContainer){
                    setOnClickListener{
                        if (bigHpsBean?.ibatMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,bigHpsBean.ibatMin!!)
                    }
                }
                // Charge and discharge current rows take no " >" argument and get no listener, so
                // tapping them does nothing.
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxChargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxDischargeCurr))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.maxTemp, " >"))
                with(paramsItemView[5].rlContainer){
                    setOnClickListener{
                        if (bigHpsBean?.bmsTempMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,bigHpsBean.bmsTempMax!!)
                    }
                }
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.minTemp, " >"))
                with(paramsItemView[6].rlContainer){
                    setOnClickListener{
                        if (bigHpsBean?.bmsTempMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,bigHpsBean.bmsTempMin!!)
                    }
                }
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.capacity))
                // Rows 8 to 10 show the three status fields of bigHpsBean, which makes 11 rows in
                // all for this type.
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsStatusLabel))
                paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsSystemStatus))
                paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.bmsVoltStatus))
            } else if (viewType == TYPE_TEMPERATURE_SMALL) {//小储温度
                // The small-storage temperature rows read temp, temp4, temp1 and temp2 in that
                // order, four rows against five for large storage.
                val smallHpsBean = itemBean.smallHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp4))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp1))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.temp2))
            } else if (viewType == TYPE_BMS_SMALL) {//小储-BMS
                // Same pattern as the large BMS branch but shifted: there is no mvpv row and no
                // bmsSystemStatus row, so maxVolt is row 0 and the last index is 8 rather than 10.
                val smallHpsBean = itemBean.smallHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxVolt, " >"))
                // The tappable rows here are 0, 1, 4 and 5, each paired with its " >" value.
                with(paramsItemView[0].rlContainer) {
                    setOnClickListener {
                        if (smallHpsBean?.ibatMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,smallHpsBean.ibatMax!!)
                    }
                }
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.minVolt, " >"))
                with(paramsItemView[1].rlContainer) {
                    setOnClickListener {
                        if (smallHpsBean?.ibatMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,smallHpsBean.ibatMin!!)
                    }
                }
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxChargeCurr))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxDischargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.maxTemp, " >"))
                with(paramsItemView[4].rlContainer) {
                    setOnClickListener {
                        if (smallHpsBean?.bmsTempMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,smallHpsBean.bmsTempMax!!)
                    }
                }
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.minTemp, " >"))
                with(paramsItemView[5].rlContainer) {
                    setOnClickListener {
                        if (smallHpsBean?.bmsTempMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,smallHpsBean.bmsTempMin!!)
                    }
                }
                // Capacity and the two status rows end the list at index 8, so the TYPE_BMS_SMALL
                // label list needs at least nine entries.
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.capacity))
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.bmsStatusLabel))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(smallHpsBean?.bmsVoltStatus))
            } else if (viewType == TYPE_PCS_DC) {//PCS-DC
                // Every PCS view type reads from pcsBean, including the MBMS branch below; this
                // one fills seven rows, indexes 0 to 6.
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
                // The inverter values are five pcsBean fields written to rows 0 to 4; none of them
                // gets a popup.
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpActivePower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpPowerLimit))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcu))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcv))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.cpcw))
            } else if (viewType == TYPE_PCS_TEMPERATURE) {//PCS-温度
                val pcsBean = itemBean.pcsBean
                // The PCS temperature rows read temp1, temp4 and temp in that order, which differs
                // from both storage temperature branches above.
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp1))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp4))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.temp))
            } else if (viewType == TYPE_PCS_RTF) {//PCS-RTF
                val pcsBean = itemBean.pcsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.rtfPower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.rtfDemandPower))
                // rtfState is matched as a string: "0" to "3" each pick a localized status, so "1"
                // shows R.string.on. Any other value, null included, shows "- -". The chosen text
                // still passes through getDeviceInvalidValue like every other value.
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
                // The tappable rows are 1, 2, 5 and 6, as in the large BMS branch, and the same
                // null check guards each !!.
                with(paramsItemView[1].rlContainer) {
                    setOnClickListener {
                        if (pcsBean?.ibatMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,pcsBean.ibatMax!!)
                    }
                }
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.minVolt, " >"))
                with(paramsItemView[2].rlContainer) {
                    setOnClickListener {
                        if (pcsBean?.ibatMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,pcsBean.ibatMin!!)
                    }
                }
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxChargeCurr))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxDischargeCurr))
                paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.maxTemp, " >"))
                with(paramsItemView[5].rlContainer) {
                    setOnClickListener {
                        if (pcsBean?.bmsTempMax?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,pcsBean.bmsTempMax!!)
                    }
                }
                paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.minTemp, " >"))
                with(paramsItemView[6].rlContainer) {
                    setOnClickListener {
                        if (pcsBean?.bmsTempMin?.get() != null)
                            PopWindowUtil.showDeviceParamsDetailPopWindow(it,pcsBean.bmsTempMin!!)
                    }
                }
                paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.capacity))
                paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsStatusLabel))
                paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsSystemStatus))
                paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(pcsBean?.bmsVoltStatus))
            } else if (viewType == TYPE_PBD_OUTPUT) {//PBD-输出
                // Eight rows, indexes 0 to 7, all from pbdBean; the TYPE_PBD_OUTPUT label list
                // must have at least eight entries.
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
                // The PBD temperature rows take five pbdBean fields in the order pvTemp, outTemp,
                // pvInductanceTemp, outInductanceTemp, temp.
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pvTemp))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outTemp))
                paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.pvInductanceTemp))
                paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.outInductanceTemp))
                paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(pbdBean?.temp))
            } else if (viewType == TYPE_BIG_HPS_INVERTER) {//大储-逆变
                // Only rows 0 and 1 are filled, so the TYPE_HPS_INVERTER label list needs at least
                // two entries; any further rows get no value written by this method.
                val bigHpsBean = itemBean.bigHpsBean
                paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.cpActivePower))
                paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(bigHpsBean?.cpPowerLimit))
            }
        }
    }
}
