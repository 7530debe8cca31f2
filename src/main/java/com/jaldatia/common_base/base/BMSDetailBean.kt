/*
 * Data class grouping BMS detail values, with every property a String except deviceType and
 * lineChart.
 */
package com.jaldatia.common_base.base

data class BMSDetailBean(
    var celMaxVol: String,
    var deviceType: Int,
    var chargeMaxCurrent: String,
    var date: String,
    var dischargeMaxCurrent: String,
    var maxTem: String,
    var maxTemNum: String,
    var maxVolNum: String,
    var minTem: String,
    var minTemNum: String,
    var soc: String,
    var soh: String,
    var totalCurrent: String,
    var type: String,
    var lineChart: ArrayList<LineChartBean>,
    var status: String
)
