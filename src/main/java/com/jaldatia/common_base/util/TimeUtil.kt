/*
 * Static date and time helpers with no shared state: they turn epoch-millisecond strings into
 * formatted text, parse and format dates, and build zero-padded label lists of days, hours and
 * minutes. The range helpers turn "H:mm" strings into minute-of-day counts and then emit one entry
 * per minute, as plain labels or as TimeSlotChartBean rows. Methods that depend on the clock read
 * a fresh Calendar on each call.
 */
package com.jaldatia.common_base.util

import com.jaldatia.common_base.base.TimeSlotChartBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class TimeUtil {
    companion object {
        /**
         * 时间戳转换成String
         */
        fun timeStamp2Date(timeStamp: String?): String {
            // Returns "" for null, empty or the literal text "null"; any other non-numeric text
            // makes toLong throw NumberFormatException.
            if (timeStamp == null || timeStamp.isEmpty() || timeStamp == "null") {
                return ""
            }
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            // The value is taken as milliseconds since the epoch and formatted in the default time
            // zone, so "0" gives 19700101000000 when that zone is UTC.
            return sdf.format(Date(("" + timeStamp).toLong()))
        }
        /**
         * The pattern is applied with Locale.CHINA, while format below uses the default locale.
         */
        fun string2Date(dateFormat: String, dateString: String): Date? {
            val sdf = SimpleDateFormat(dateFormat, Locale.CHINA)
            try {
                // parse uses only the leading part that matches dateFormat, so trailing text is
                // ignored. Input that does not match returns null.
                val date = sdf.parse(dateString)
                return date!!
            } catch (e: ParseException) {
                return null
            }

        }
        fun format(date: Date, format: String = "yyyy-MM-dd"): String {
            return SimpleDateFormat(format).format(date)
        }


        /**
         * Keys are months 1 to 12 of the current year, each holding its day labels, so in a leap
         * year key 2 maps to "01" through "29".
         */
        fun getMonthAndDay(): HashMap<Int, List<String>> {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)

            // 用于存储每个月的日期和天数
            val monthDaysMap = HashMap<Int, List<String>>()

            // 循环遍历每个月
            for (month in 1..12) {
                val daysInMonth = getDay(year, month)
                val daysList = ArrayList<String>()

                // 获取每个月的日期
                for (day in 1..daysInMonth) {
                    if (day < 10) {
                        daysList.add("0$day")
                    } else {
                        daysList.add("$day")
                    }
                }

                // 存储每个月的日期和天数到HashMap中
                monthDaysMap[month] = daysList
            }
            return monthDaysMap
        }

        /**
         * Month is 1-based; any value other than 2 or the listed 31-day months, including
         * out-of-range values such as 0 or 13, yields 30.
         */
        fun getDay(year: Int, month: Int): Int {
            when (month) {
                2 -> {
                    // 判断是否为闰年
                    val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
                    return if (isLeapYear) 29 else 28
                }

                1, 3, 5, 7, 8, 10, 12 -> return 31
                else -> return 30
            }
        }


        fun getDaysInCurrentYear(): Int {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)

            // Clearing the fields first means the following setters fully decide the date, and the
            // DAY_OF_YEAR maximum depends only on the year.
            calendar.clear()
            calendar.set(Calendar.YEAR, currentYear)
            calendar.set(Calendar.MONTH, Calendar.FEBRUARY)
            calendar.set(Calendar.DAY_OF_MONTH, 31)

            // 计算本年总天数
            return if (calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == 366) 366 else 365
        }

        /**
         * 获取0-23小时的数据
         */
        fun getChartTimString(): java.util.ArrayList<String> {
            // Yields 24 labels, "00:00" through "23:00".
            val data = java.util.ArrayList<String>()
            for (i in 0..23) {
                if (i < 10) {
                    data.add("0$i:00")
                } else {
                    data.add("$i:00")
                }
            }
            return data
        }

        fun getDetailChartTimeString(
            startTime: String,
            endTime: String
        ): java.util.ArrayList<String> {
            // Each side may be "H:mm" or a bare number taken as minutes, so "8:30" gives 510 and
            // "90" gives 90.
            val startArr = startTime.split(":")
            val endArr = endTime.split(":")
            val start =
                if (startArr.size > 1) IntegerUtil.parseInt(startArr[0]) * 60 + IntegerUtil.parseInt(
                    startArr[1]
                ) else IntegerUtil.parseInt(startArr[0])
            val end =
                if (endArr.size > 1) IntegerUtil.parseInt(endArr[0]) * 60 + IntegerUtil.parseInt(
                    endArr[1]
                ) else IntegerUtil.parseInt(
                    endArr[0]
                )
            val data = java.util.ArrayList<String>()
            // If start is after end the list is empty; the range is inclusive, so "08:00" to
            // "08:02" gives 08:00, 08:01 and 08:02.
            if (start > end) return data
            for (i in start..end) {
                // Hours are not wrapped at 24, so minute 605 gives "10:05" and 1500 gives "25:00".
                val hour = i / 60
                val min = i - hour * 60
                data.add((if (hour < 10) "0$hour" else hour.toString()) + ":" + if (min < 10) "0$min" else min.toString())
            }
            return data
        }

        /**
         * 获取年、月、日
         */
        fun getDateForString(date: String): List<Int?> {
            // Expects "yyyy-MM-dd": "2024-03-07" gives [2024, 3, 7]; fewer than three parts throws
            // an index exception and non-numeric parts throw NumberFormatException.
            var valueList =
                date.split("-").toTypedArray()
            val dateList = java.util.ArrayList<Int?>()
            dateList.add(valueList[0].toInt())
            dateList.add(valueList[1].toInt())
            dateList.add(valueList[2].toInt())
            return dateList
        }

        /**
         * 时间戳转化成指定格式的字符串
         */
        fun longTimeToDate(timeStamp: String?): String {
            // Uses the same guard as timeStamp2Date, but the output has separators, such as
            // "yyyy-MM-dd HH:mm:ss".
            if (timeStamp == null || timeStamp.isEmpty() || timeStamp == "null") {
                return ""
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(Date(("" + timeStamp).toLong()))
        }

        fun getMinutesByHour(is24Hour: Boolean): java.util.ArrayList<String> {
            val data = java.util.ArrayList<String>()
            // When true, only "00" is returned; otherwise the list holds 60 labels, "00" through
            // "59".
            if (is24Hour) {
                data.add("00")
            } else {
                for (i in 0..59) {
                    if (i < 10) {
                        data.add("0$i")
                    } else {
                        data.add("$i")
                    }
                }
            }
            return data
        }

        /**
         * 获取小时和分钟的集合
         */
        fun getHourAndMinuteDay(
            startTime: String,
            endTime: String
        ): java.util.ArrayList<String> {
            val data = java.util.ArrayList<String>()
            val startArr = startTime.split(":")
            val endArr = endTime.split(":")
            // Unlike getDetailChartTimeString, both inputs need a colon; a bare "8" throws an
            // index exception.
            val start = IntegerUtil.parseInt(startArr[0]) * 60 + IntegerUtil.parseInt(startArr[1])
            val end = IntegerUtil.parseInt(endArr[0]) * 60 + IntegerUtil.parseInt(endArr[1])
            if (start > end) return data
            for (i in start..end) {
                val hour = i / 60
                val min = i - hour * 60
                data.add((if (hour < 10) "0$hour" else hour.toString()) + ":" + if (min < 10) "0$min" else min.toString())
            }
            return data
        }

        /**
         * Emits one bean per minute of the inclusive range, with the minute index, its label, the
         * display value, the raw value, the type and the "start~end" text.
         */
        fun getHourAndMinuteWithValue(
            startTime: String,
            endTime: String,
            value: Float,
            type: String,
            yMaxValue: Float
        ): Collection<TimeSlotChartBean> {
            val data = java.util.ArrayList<TimeSlotChartBean>()
            val startArr = startTime.split(":")
            val endArr = endTime.split(":")
            val start = IntegerUtil.parseInt(startArr[0]) * 60 + IntegerUtil.parseInt(startArr[1])
            val end = IntegerUtil.parseInt(endArr[0]) * 60 + IntegerUtil.parseInt(endArr[1])
            if (start > end) return data
            for (i in start..end) {
                val hour = i / 60
                val min = i - hour * 60
                // 显示值不低于最小可见高度
                val showValue = if(value < yMaxValue / 4f/16f) yMaxValue / 4f/16f else value
                data.add(
                    TimeSlotChartBean(
                        i,
                        (if (hour < 10) "0$hour" else hour.toString()) + ":" + if (min < 10) "0$min" else min.toString(),
                        showValue,
                        value,
                        type,
                        "$startTime~$endTime"
                    )
                )

            }
            return data
        }

        /**
         * The bounds are strict, so exactly 06:00 and 18:00 return false, and 06:01 (361 > 360)
         * returns true.
         */
        fun isCurrentDayInShadow(): Boolean {
            val instance = Calendar.getInstance()
            val hour = instance.get(Calendar.HOUR_OF_DAY)
            val min = instance.get(Calendar.MINUTE)
            // Logs the local hour and minute on every call.
            LogUtil.e("时间","$hour==$min")
            val mewMinute = hour * 60 + min
            val start = 6 * 60
            val end = 18 * 60
            return mewMinute > start && mewMinute < end
        }
    }
}
