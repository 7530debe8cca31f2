/*
 * Holds one real-time snapshot of battery readings for a device serial number, such as voltages,
 * currents, temperatures, capacities, cycle count and status labels, all as text. It has no logic:
 * callers fill and read the fields, and Serializable lets the whole snapshot go through Java
 * object streams.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Each property is a nullable String with a non-null default, so numbers need parsing by readers.
 * Equals, hashCode and copy cover all thirty-five properties.
 */
data class BCURealTimeInfoBean(
    var actBalCurFailWarn: String? = "",
    var actBalCurFaultBmuNum: String? = "",
    var batteryCycleCount: String? = "",	//总循环次数
    var cbat: String? = "",			//电池电流
    var cellMaxVolt: String? = "",
    var cellMinVolt: String? = "",
    var chargeCapacity: String? = "",
    var deviceSn: String? = "",
    var dischargeCapacity: String? = "",
    var fullCapacity: String? = "",
    var insulationVal: String? = "",
    var maxChargeCurr: String? = "",
    var maxDischargeCurr: String? = "",
    var maxTemp: String? = "",
    var maxTempGroupNum: String? = "",
    var maxTempNum: String? = "",
    var maxVoltCell: String? = "",
    var maxVoltGroupNum: String? = "",
    var maxVoltNum: String? = "",
    var minTemp: String? = "",
    var minTempGroupNum: String? = "",
    var minTempNum: String? = "",
    var minVoltCell: String? = "",
    var minVoltGroupNum: String? = "",
    var minVoltNum: String? = "",
    var ratedCapacity: String? = "",
    var relayStatusLabel: String? = "",
    var remainCapacity: String? = "",
    var soc: String? = "",
    var soh: String? = "",
    var statusLabel: String? = "",
    var time: String? = "",
    var totalChargeEnergy: String? = "",
    var totalDischargeEnergy: String? = "",
    var vbat: String? = "",		//电池电压
) : Serializable
