/*
 * Holds one snapshot of a cooling system with two chillers and two pumps: status and alarm codes,
 * main supply and return temperatures and pressures, and chiller set points. Every field is a
 * nullable String, so numeric readings must be parsed and null-checked.
 */
package com.jaldatia.common_base.base

data class CoolingBean(
    var chiller1Alarm: String?,
    var chiller1Status: String?,
    var chiller2Alarm: String?,
    var chiller2Status: String?,
    var coolingAlarm: String?,
    var coolingStatus: String?,
    var coolingSystemFlag: String?,
    var pump1Status: String?,
    var pump2Status: String?,
    var returnPressMain: String?,
    var returnTempMain: String?,
    var supplyPressMain: String?,
    var supplyTempChiller1: String?,
    var supplyTempChiller2: String?,
    var supplyTempMain: String?,
    var vsdAlarmPump1: String?,
    var vsdAlarmPump2: String?,
    var chiller1TempSetPoint: String?,
    var chiller2TempSetPoint: String?,
)
