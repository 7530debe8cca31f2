/*
 * Holds one snapshot of a device's readings as text, tied to a serial number and a time:
 * battery-management status, cell voltage and temperature extremes with their group and position,
 * charge limits, and input and output values. Nothing here parses or checks the values; callers
 * convert the strings themselves. Because the class is Serializable, a whole snapshot can be
 * handed on through Java serialization.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every parameter defaults to an empty string, so the class can be built with no arguments. A
 * property can still be set to null, so readers must treat null and empty as possible. The
 * data-class equals and copy use every property.
 */
data class PBDRealTimeInfoBean(
    var bipvBuck1: String? = "",
    var bipvBuck2: String? = "",
    var bipvBuck3: String? = "",
    var bipvBuck4: String? = "",
    var bipvBuck5: String? = "",
    var bmsStatusLabel: String? = "",
    var bmsSystemStatus: String? = "",
    var bmsVoltStatus: String? = "",
    var bvbus: String? = "",
    var deviceSn: String? = "",
    var ipv: String? = "",
    var ipv2dc: String? = "",
    var ipv3: String? = "",
    var ipv4: String? = "",
    var ipv5: String? = "",
    var maxChargeCurr: String? = "",
    var maxDischargeCurr: String? = "",
    var maxTemp: String? = "",
    var maxTempGroup: String? = "",
    var maxTempNum: String? = "",
    var maxVolt: String? = "",
    var maxVoltCell: String? = "",
    var maxVoltGroup: String? = "",
    var maxVoltNum: String? = "",
    var minTemp: String? = "",
    var minTempGroup: String? = "",
    var minTempNum: String? = "",
    var minVolt: String? = "",
    var minVoltCell: String? = "",
    var minVoltGroup: String? = "",
    var minVoltNum: String? = "",
    var mvpv: String? = "",
    var outInductanceCurr1: String? = "",
    var outInductanceCurr2: String? = "",
    var outInductanceTemp: String? = "",
    var outPower: String? = "",
    var outTemp: String? = "",
    var outi: String? = "",
    var outv: String? = "",
    var pcsBatChargingPower: String? = "",
    var pcsOutputPower: String? = "",
    var ppv: String? = "",
    var ppv1: String? = "",
    var ppv2: String? = "",
    var ppv3: String? = "",
    var ppv4: String? = "",
    var ppv5: String? = "",
    var pvInductanceTemp: String? = "",
    var pvTemp: String? = "",
    var temp: String? = "",
    var time: String? = "",
    var vpv: String? = "",
    var vpv2: String? = "",
    var vpv3: String? = "",
    var vpv4: String? = "",
    var vpv5: String? = ""
) : Serializable
