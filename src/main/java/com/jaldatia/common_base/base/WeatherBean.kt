/*
 * Data class pairing a mutable integer code with a mutable WeatherMainBean named now.
 */
package com.jaldatia.common_base.base

data class WeatherBean(var code: Int, var now: WeatherMainBean)
