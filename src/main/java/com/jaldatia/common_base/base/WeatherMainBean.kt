/*
 * Mutable data holder pairing a temperature string with an icon string.
 */
package com.jaldatia.common_base.base

data class WeatherMainBean(var temp: String,
                           var icon:String)
