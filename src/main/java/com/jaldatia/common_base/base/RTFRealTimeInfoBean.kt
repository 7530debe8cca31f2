/*
 * Serializable snapshot of one device's live readings, identified by deviceSn, with status labels
 * and a time string.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every field is nullable and defaults to an empty string, so the no-argument constructor builds a
 * blank record.
 */
data class RTFRealTimeInfoBean(
    var abInputLineVolt: String? = "",
    var bcInputLineVolt: String? = "",
    var caInputLineVolt: String? = "",
    var deviceSn:String? = "",
    var faultModuleNo: String? = "",
    var internalTemp: String? = "",
    var maxOutputPower: String? = "",
    var outputCurr: String? = "",
    var outputPower: String? = "",
    var outputStatusSwitchLabel: String? = "",
    var outputVolt: String? = "",
    var statusLabel: String? = "",
    var time: String? = "",
    var acSwitchState: String? = ""
) : Serializable
