/*
 * Delay timing for one charger; only connectorId and defaultDelayTime accept null.
 */
package com.jaldatia.common_base.base

data class DelayCharge(
    var chargerId: String,
    var connectorId: String?,
    var defaultDelayTime: String?,
    var delayTime: String,
    var selectStatus: Int,
    var status: Int
)
