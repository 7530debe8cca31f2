/*
 * Turns a numeric weather code string into a day or night weather Drawable through a single
 * lookup.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.graphics.drawable.Drawable

import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.enerview.R

/**
 * 根据天气代码获取天气图标
 */
object WeatherUtil {

    fun getWeatherIconByLabel(label: String, context: Context): Drawable {
        context.getDrawable(R.mipmap.cloudy_day)
        val int = IntegerUtil.parseInt(label)
        // Exact codes are matched before the ranges, so 350 gives rain_night rather than rain2;
        // codes with no case, such as 505, 506 or 600, fall to cloudy_day. Each !! throws if
        // getDrawable returns null.
        return when (int) {
            100 -> context.getDrawable(R.mipmap.sun_day)!!
            150 -> context.getDrawable(R.mipmap.sun_night)!!
            101, 102, 103 -> context.getDrawable(R.mipmap.cloudy_day)!!
            151, 152, 153 -> context.getDrawable(R.mipmap.cloudy_night)!!
            300 -> context.getDrawable(R.mipmap.rain_day)!!
            350 -> context.getDrawable(R.mipmap.rain_night)!!
            500, 501, 502, 509, 510, 511, 512, 513, 514, 515 -> context.getDrawable(R.mipmap.heavyfog)!!
            503, 504, 507, 508 -> context.getDrawable(R.mipmap.sand)!!
            in 301..399 -> context.getDrawable(R.mipmap.rain2)!!
            in 400..499 -> context.getDrawable(R.mipmap.snow1)!!
            else -> context.getDrawable(R.mipmap.cloudy_day)!!
        }
    }
}
