/*
 * Holds one power station item's solar charging mode, delayed-charging settings and type.
 */
package com.jaldatia.common_base.base

data class PowerStationItemBean(
    var solarChargingMode: String?, //光伏充电模式
    val delayedCharging: DelayCharge?,
    var type: String?,
) : BaseBean<PowerStationItemBean>()
