/*
 * Holds one detail record with a date, a type, string readings for five MPPT inputs and the
 * output, and line-chart points.
 */
package com.jaldatia.common_base.base

/**
 * Only date, type and lineChart are non-null; every reading may be null.
 */
data class PBDDetailBean(
    var date: String,
    var mppt1Vol: String?,
    var mppt2Vol: String?,
    var mppt3Vol: String?,
    var mppt4Vol: String?,
    var mppt5Vol: String?,
    var mptt1Current: String?,
    var mptt2Current: String?,
    var mptt3Current: String?,
    var mptt4Current: String?,
    var mptt5Current: String?,
    var outputCurrent: String?,
    var outputVol: String?,
    var type: String,
    var lineChart: ArrayList<LineChartBean>
)
