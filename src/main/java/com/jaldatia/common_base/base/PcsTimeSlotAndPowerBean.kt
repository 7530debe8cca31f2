/*
 * Holds one snapshot of PCS schedule settings as plain strings: a last-update time plus ten groups
 * of five numbered values covering mid-, off- and on-peak power set points, peak, regular and
 * valley period times, battery cell voltage, discharge power and SOC set points, and multi
 * charge/discharge mode times. It does no parsing or checking, and it can be written with Java
 * object serialization.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * All 51 constructor properties are non-null Strings with no defaults, so a caller must supply
 * every value, and the generated equals, hashCode and copy cover all of them. Because every
 * property is a var, a shared instance can be changed after it is built.
 */
data class PcsTimeSlotAndPowerBean(
    var lastUpdateTime: String,
    var midPeakPowerSet1: String,
    var midPeakPowerSet2: String,
    var midPeakPowerSet3: String,
    var midPeakPowerSet4: String,
    var midPeakPowerSet5: String,
    var offPeakPowerSet1: String,
    var offPeakPowerSet2: String,
    var offPeakPowerSet3: String,
    var offPeakPowerSet4: String,
    var offPeakPowerSet5: String,
    var onPeakPowerSet1: String,
    var onPeakPowerSet2: String,
    var onPeakPowerSet3: String,
    var onPeakPowerSet4: String,
    var onPeakPowerSet5: String,
    var peakPeriodTime1: String,
    var peakPeriodTime2: String,
    var peakPeriodTime3: String,
    var peakPeriodTime4: String,
    var peakPeriodTime5: String,
    var regularPeriodTime1: String,
    var regularPeriodTime2: String,
    var regularPeriodTime3: String,
    var regularPeriodTime4: String,
    var regularPeriodTime5: String,
    var valleyPeriodTime1: String,
    var valleyPeriodTime2: String,
    var valleyPeriodTime3: String,
    var valleyPeriodTime4: String,
    var valleyPeriodTime5: String,
    var batCellVoltSet1: String,//单体平均最低电压设定值
    var batCellVoltSet2: String,//单体平均最低电压设定值
    var batCellVoltSet3: String,//单体平均最低电压设定值
    var batCellVoltSet4: String,//单体平均最低电压设定值
    var batCellVoltSet5: String,//单体平均最低电压设定值
    var batDischargePower1: String,//电池放电功率
    var batDischargePower2: String,//电池放电功率
    var batDischargePower3: String,//电池放电功率
    var batDischargePower4: String,//电池放电功率
    var batDischargePower5: String,//电池放电功率
    var batSocSet1: String,//电池SOC设定值
    var batSocSet2: String,//电池SOC设定值
    var batSocSet3: String,//电池SOC设定值
    var batSocSet4: String,//电池SOC设定值
    var batSocSet5: String,//电池SOC设定值
    var multiChargeDisChargeModeTime1: String,
    var multiChargeDisChargeModeTime2: String,
    var multiChargeDisChargeModeTime3: String,
    var multiChargeDisChargeModeTime4: String,
    var multiChargeDisChargeModeTime5: String
):Serializable
