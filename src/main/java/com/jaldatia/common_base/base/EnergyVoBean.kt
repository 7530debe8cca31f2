/*
 * Holds energy totals for today, this year and overall, each paired with its own unit string.
 */
package com.jaldatia.common_base.base

data class EnergyVoBean(
    var thisYear: String,
    var thisYearUnit: String,
    var today: String,
    var todayUnit: String,
    var total: String,
    var totalUnit: String
)
