/*
 * Holds a set of battery and charge settings as plain mutable strings in one object that Java
 * serialization can carry between components.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every value, numeric ones included, is a String with no default, so callers must supply all of
 * them and parse them themselves. As a data class, equals, hashCode, copy and componentN follow
 * these vars in this order. Changing a field after storing the object in a hash-based collection
 * changes its hash, and reordering fields silently shifts destructured values.
 */
data class ParamsBatteryBean(var batCapacity: String,
                             var batCellsNum: String,
                             var batRacksNum: String,
                             var batSaturation: String,
                             var batUnderVoltWarn: String,
                             var bmsEnable: String,
                             var bmsVoltJudgeSwitch: String,
                             var pvChargeToOffGrid: String,
                             var trickleChargeSet: String,
                             var batOcChargeProtect: String,
                             var batOcDischargeProtect: String,
                             var batOverVoltProtect: String,
                             var batUnderVoltProtect: String,
                             var cutOffVolt: String,
                             var floatVolt: String,
                             var floatingLimitSet: String,
                             var icharge: String,
                             var lastUpdateTime: String,
                             var socChargeCutOff: String,
                             var socDischargeCutOff: String,
                             var socReDischarge: String,
                             var dischargeRecoveryVolt: String,
                             var chargeRecoveryVolt: String,
                             var socOff: String,
                             var socOn: String
) : Serializable
