/*
 * Holds one point of HPSDetailBean's lineChart list, with both fields kept as strings.
 */
package com.jaldatia.common_base.base

data class LineChartBean(
    var dateTime: String,
    var value: String,
)
