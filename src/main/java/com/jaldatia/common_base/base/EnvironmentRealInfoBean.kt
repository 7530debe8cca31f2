/*
 * Holds one environment reading: humidity, temperatures, radiation, wind and time as strings, plus
 * the boolean fields flag and lost.
 */
package com.jaldatia.common_base.base

data class EnvironmentRealInfoBean(
    var envHumidity: String,
    var envTemp: String,
    var flag: Boolean,
    var lost: Boolean,
    var panelTemp: String,
    var radiation: String,
    var time: String,
    var windDirection: String,
    var windSpeed: String
)
