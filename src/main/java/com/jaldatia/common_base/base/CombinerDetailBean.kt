/*
 * Holds one record of sixteen per-line current strings together with channel, date, vol, type and
 * a list of LineChartBean entries; as a data class, equality and copy cover all twenty-one fields.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class CombinerDetailBean(
    var channel: String?,
    var date: String,
    var line1Current: String?,
    var line2Current: String?,
    var line3Current: String?,
    var line4Current: String?,
    var line5Current: String?,
    var line6Current: String?,
    var line7Current: String?,
    var line8Current: String?,
    var line9Current: String?,
    var line10Current: String?,
    var line11Current: String?,
    var line12Current: String?,
    var line13Current: String?,
    var line14Current: String?,
    var line15Current: String?,
    var line16Current: String?,
    var vol: String,
    var type: String,
    var lineChart: ArrayList<LineChartBean>

)
