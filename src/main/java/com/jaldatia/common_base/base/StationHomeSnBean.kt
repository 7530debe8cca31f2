/*
 * Groups four nested beans with an update-time string and device serial.
 */
package com.jaldatia.common_base.base

data class StationHomeSnBean(
    var bmsVo: BmsVoBean,
    var lastUpdateTime: String,
    var diagramVo: DiagramVoBean,
    var energyVo: EnergyVoBean,
    var deviceSn: String
)
