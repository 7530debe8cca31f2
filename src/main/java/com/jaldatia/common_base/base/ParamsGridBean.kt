/*
 * Holds grid parameter values in a value-comparable data class, which gives equals, hashCode, copy
 * and component functions.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every field is a mutable, non-null String, so numeric settings arrive as text, and Serializable
 * lets instances pass through Java serialization.
 */
data class ParamsGridBean(
    var freqMax: String,
    var freqMin: String,
    var fullyZeroExportEnable: String,
    var gridFreq: String,
    var gridPvEnable: String,
    var outPowerMax: String,
    var outputVolt: String,
    var voltMax: String,
    var voltMin: String,
    var exportLimit: String,
    var gridChargeCutoffSoc: String,
    var gridChargeCutoffVolt: String,
    var gridChargePower: String,
    var lastUpdateTime: String,
    var maxExportToGrid: String,
    var maxGridPower: String,
    var trickleChargeSet: String,
):Serializable
