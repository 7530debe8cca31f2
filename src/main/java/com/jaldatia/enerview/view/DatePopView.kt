/*
 * A singleton that opens a year, year-month or year-month-day picker for a `TextView`. The
 * starting value is parsed from the view's text and falls back to the current date. The chosen
 * date is written back into the view. The granularity is set by `needShowDay` first, then by
 * `needShowMonth`, and the same flags drive both parsing and formatting, so the text written in
 * one call can be read back in the next. `callBack` gets `success` after a pick and `fail` on
 * cancel.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.jaldatia.common_base.base.CommonCallBack
import com.jaldatia.common_base.util.IntegerUtil
import fule.com.mydatapicker.DatePickerDialog
import fule.com.mydatapicker.DateUtil
import java.util.Calendar

object DatePopView {
    /**
     * The instance is created once, on first use, and is never reset, so the fallback "today" is
     * the moment of that first use within the process.
     */
    val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    fun showDateDialog(
        textView: TextView?,
        context: Context,
        title: String,
        needShowDay: Boolean? = true,
        needShowMonth: Boolean? = true,
        isHorizontal: Boolean? = false,
        callBack: CommonCallBack? = null
    ) {
        val year = calendar.get(Calendar.YEAR)
        // `Calendar.MONTH` counts from 0, so 1 is added to get 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Every branch below adds exactly three values, year, month and day, which the picker
        // setup reads by index.
        val list = ArrayList<Int>()
        val dateStr = textView?.text?.toString()
        val strArray = dateStr?.split("-")

        if (needShowDay == true) {
            // Day mode needs the text split on "-" into exactly three parts; otherwise today's
            // year, month and day are used.
            if (TextUtils.isEmpty(dateStr) || strArray == null || strArray.size != 3) {
                list.add(year)
                list.add(month)
                list.add(day)
            } else {
                list.add(IntegerUtil.parseInt(strArray[0]))
                list.add(IntegerUtil.parseInt(strArray[1]))
                list.add(IntegerUtil.parseInt(strArray[2]))
            }
        } else if (needShowMonth == true) {
            // Month mode needs two parts; the day always comes from today.
            if (TextUtils.isEmpty(dateStr) || strArray == null || strArray.size != 2) {
                list.add(year)
                list.add(month)
                list.add(day)
            } else {
                list.add(IntegerUtil.parseInt(strArray[0]))
                list.add(IntegerUtil.parseInt(strArray[1]))
                list.add(day)
            }
        } else {
            // Year mode needs a single part; the month and day always come from today.
            if (TextUtils.isEmpty(dateStr) || strArray == null || strArray.size != 1) {
                list.add(year)
            } else {
                list.add(IntegerUtil.parseInt(strArray[0]))
            }
            list.add(month)
            list.add(day)
        }

        // Passing null for `needShowDay`, `needShowMonth` or `isHorizontal` throws at the `!!`
        // conversions in the chain below; the defaults keep them non-null.
        val builder =
            DatePickerDialog.Builder(context)
        builder.setTitle(title)
        builder.setOnDateSelectedListener(object :
                DatePickerDialog.OnDateSelectedListener {
                override fun onDateSelected(dates: IntArray) {
                    //返回的数组中，0代表年，1代表月，2代表日
                    val year = dates[0]
                    val month = dates[1]
                    val day = dates[2]
                    // Single digits get a leading zero, so month 7 becomes "07" while 11 stays
                    // "11"; the day is padded the same way.
                    val strMonth = if (month.toString().length == 1) "0$month" else month.toString()
                    val strDay = if (day.toString().length == 1) "0$day" else day.toString()
                    // The output pattern follows the same flags as the parsing above, so the
                    // written text matches the split sizes expected next time.
                    if (needShowDay == true) {
                        textView?.text = "$year-$strMonth-$strDay"
                    } else if (needShowMonth == true) {
                        textView?.text = "$year-$strMonth"
                    } else {
                        textView?.text = "$year"
                    }
                    // The callback runs only after the text has been updated.
                    callBack?.success()

                }

                override fun onCancel() {
                    callBack?.fail()
                }
            })
            .setSelectYear(list[0] - 1)//设置初始展示年
            .setSelectMonth(list[1] - 1)//设置初始展示月
            .setSelectDay(list[2] - 1)//设置初始展示日
            .setDayVisible(needShowDay!!)//设置日期是否显示
            .setMonthVisible(needShowMonth!!)//设置月份是否显示
            .setViewMaxWidth(isHorizontal!!)//设置Dialog是否全屏
        // The upper limits for year and month come from `DateUtil`.
        builder.setMaxYear(DateUtil.getYear())//设置最大展示年数
        builder.setMaxMonth(DateUtil.getMonth())//设置最大展示月数
        builder.create().show()
    }
}
