/*
 * Carries RTF and cooling parameters for one device, keyed by dataLogSn, deviceSn and systemNo.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every field except isFromRead is a nullable String, thresholds and temperatures included;
 * Serializable lets the whole bean be passed or stored, and isFromRead is false unless set.
 */
data class RTFAndCoolingParamsBean(
        var dataLogSn: String?,
        var deviceSn: String?,
        var deviceType: String?,
        var fanStartTemp: String?,
        var lastUpdateSystemTime: String?,
        var lastUpdateTime: String?,
        var onOff: String?,
        var overCurrProtectVal: String?,
        var overTempProtectVal: String?,
        var overVoltProtectVal: String?,
        var reducePowerVal: String?,
        var rtfModel: String?,
        var systemNo: String?,
        var coolingStatus: String?,
        var coolingSystemStartTemp: String?,
        var coolingSystemStopTemp: String?,
        var isFromRead : Boolean = false//是否从精配读取的参数
) : Serializable
