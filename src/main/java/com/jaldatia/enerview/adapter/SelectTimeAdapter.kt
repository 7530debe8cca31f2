/*
 * Binds each TimeBean to two non-cyclic LoopView wheels, the first filled from monthList and the
 * second from dayList, and preselects them from the bean's date string. A date containing '/' is
 * read as month/day, and one containing ':' as hour:minute. The wheels' current values are written
 * to the bean's start and end at bind time. The wheel listeners write them again on every change,
 * so the bean holds the latest picked pair.
 */
package com.jaldatia.enerview.adapter

import android.content.Context
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.BaseViewHolder
import com.jaldatia.common_base.base.TimeBean
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import fule.com.mydatapicker.LoopView

/**
 * @param isMonthDay boolean
 * true:表示选择月,日的 datepicker
 * false:表示选择时,分的datepicker
 */
class SelectTimeAdapter(context: Context, val isMonthDay:Boolean):BaseRecycleAdapter<TimeBean>(context) {

    override fun onBindItemHolder(holder: BaseViewHolder?, position: Int) {
        val bean = mDataList.get(position)
        val loop_hour = holder?.getView(R.id.loop_hour) as LoopView?
        loop_hour?.setTextSize(18f)
        loop_hour?.setArrayList(bean?.monthList)

        loop_hour?.setCyclic(false)
        val loop_minute = holder?.getView(R.id.loop_minute) as LoopView?
        loop_minute?.setTextSize(18f)
        loop_minute?.setArrayList(bean?.dayList)
        loop_minute?.setCyclic(false)
        val monthAndDay = TimeUtil.getMonthAndDay()
        val emptyMinutes = TimeUtil.getMinutesByHour(true)
        val minuteDatas = TimeUtil.getMinutesByHour(false)
        if (bean?.date != ""){
            if (bean?.date?.contains("/") == true){
                val splitDate = bean?.date?.split("/")!!
                // The month in the string is one-based and the wheel index is zero-based, so
                // '12/05' selects index 11, and any larger month is clamped to 11.
                if (splitDate[0].toInt()-1 > 11){
                    loop_hour?.setCurrentItem(11)
                }else{
                    loop_hour?.setCurrentItem(splitDate[0].toInt()-1)
                }
                // The day list is looked up by the month number as written, not by the wheel
                // index, so the day clamp below uses that month's length.
                val monthAndDayChildSize = monthAndDay[splitDate[0].toInt()]?.size
                // When day-1 reaches or exceeds the month's day count, the last day (count-1) is
                // selected instead.
                if (splitDate[1].toInt()-1 >= IntegerUtil.parseInt("$monthAndDayChildSize")){
                    loop_minute?.setCurrentItem(IntegerUtil.parseInt("$monthAndDayChildSize")-1)
                }else{
                    loop_minute?.setCurrentItem(splitDate[1].toInt()-1)
                }
            }else if (bean?.date?.contains(":") == true){
                val splitDate = bean?.date?.split(":")
                // Hour and minute are used directly as wheel indices, so '08:30' selects item 8
                // and item 30.
                loop_hour?.setCurrentItem(splitDate!![0].toInt())
                loop_minute?.setCurrentItem(splitDate!![1].toInt())
            }


        }
        bean?.start = loop_hour?.getCurrentItemValue().toString()
        bean?.end = loop_minute?.getCurrentItemValue().toString()
        // Records whether the minute wheel holds emptyMinutes, so the full minute list is put back
        // only once when leaving index 24.
        var hasChange24 = false
        if (loop_hour != null) {
            loop_hour.setListener { index ->
                if (isMonthDay){
                    LogUtil.d("select_month", index.toString())
                    // monthAndDay is keyed by month number while the wheel index is zero-based,
                    // hence index + 1.
                    val monthAndDays = monthAndDay[index + 1]
                    loop_minute?.setArrayList(monthAndDays)
                }
                // Index 24 on the first wheel swaps in emptyMinutes, resets the minute wheel to
                // item 0 and disables it.
                if (index == 24){
                    loop_minute?.setArrayList(emptyMinutes)
                    loop_minute?.setCurrentItem(0)
                    loop_minute?.setEnabled(false)
                    hasChange24 = true
                    bean?.start = loop_hour.getCurrentItemValue()
                }else{
                    if (hasChange24){
                        hasChange24 = false
                        loop_minute?.setArrayList(minuteDatas)
                    }
                    LogUtil.d("select_hour===" + index + "===" + loop_hour.getCurrentItemValue())
                    bean?.start = loop_hour.getCurrentItemValue()
                    loop_minute?.setEnabled(true)
                }

            }
        }

        if (loop_minute != null) {
            loop_minute.setListener { index ->
                LogUtil.d("select_minute===" + index + "===" + loop_minute.getCurrentItemValue())
                bean?.end = loop_minute.getCurrentItemValue()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pop_select_time
    }
}
