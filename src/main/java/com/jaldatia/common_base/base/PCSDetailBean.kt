/*
 * Holds one detail record with a date, a type, nullable string readings and line-chart points.
 */
package com.jaldatia.common_base.base

/**
 * Only date, type and lineChart are non-null; every other reading may be null.
 */
data class PCSDetailBean(
    var bootSelfTestTime: String?,
    var bypassActivePower: String?,
    var bypassAppaPower: String?,
    var bypassReactivePower: String?,
    var dailyBatteryChargingTime: String?,
    var date: String,
    var environmentTem: String?,
    var outputFreq: String?,
    var parallelMonitoringIdentification: String?,
    var powerFactor: String?,
    var type: String,
    var lineChart: ArrayList<LineChartBean>
)
