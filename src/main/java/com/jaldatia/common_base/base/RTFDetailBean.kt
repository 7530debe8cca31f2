/*
 * Holds one detail record of input line voltages, output readings, fault module, temperature,
 * date, type and LineChartBean chart points.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

/**
 * Only date, type and lineChart are non-null; every other field may be null.
 */
data class RTFDetailBean(
    var outputStatusSwitch: String?,
    var abInputLineVolt: String?,
    var bcInputLineVolt: String?,
    var caInputLineVolt: String?,
    var date: String,
    var faultModuleNo: String?,
    var internalTemp: String?,
    var maxOutputPower: String?,
    var outputCurr: String?,
    var outputPower: String?,
    var outputVolt: String?,
    var type: String,
    var lineChart:ArrayList<LineChartBean>
)
