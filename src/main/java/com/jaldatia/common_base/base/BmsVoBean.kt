/*
 * Carries five mutable String fields, and as a data class its equality and copy cover all five.
 */
package com.jaldatia.common_base.base

data class BmsVoBean(
    var status: String,
    var soc: String,
    var deviceSn: String,
    var coolingStatus: String,
    var coolingSystemFlag: String
)
