package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to "", so readers must handle both null and "".
 * Branch currents are declared 1, 10–16, then 2–9, and that order sets the constructor and
 * componentN positions.
 */
data class CombinerRealTimeInfoBean(
    // 母线电压
    var busVolt: String? = "",
    // 设备SN
    var deviceSn: String? = "",
    // 支路电流-01
    var direCurr1: String? = "",
    // 支路电流-10
    var direCurr10: String? = "",
    // 支路电流-11
    var direCurr11: String? = "",
    // 支路电流-12
    var direCurr12: String? = "",
    // 支路电流-13
    var direCurr13: String? = "",
    // 支路电流-14
    var direCurr14: String? = "",
    // 支路电流-15
    var direCurr15: String? = "",
    // 支路电流-16
    var direCurr16: String? = "",
    // 支路电流-02
    var direCurr2: String? = "",
    // 支路电流-03
    var direCurr3: String? = "",
    // 支路电流-04
    var direCurr4: String? = "",
    // 支路电流-05
    var direCurr5: String? = "",
    // 支路电流-06
    var direCurr6: String? = "",
    // 支路电流-07
    var direCurr7: String? = "",
    // 支路电流-08
    var direCurr8: String? = "",
    // 支路电流-09
    var direCurr9: String? = "",
    // 环境温度
    var envTemp: String? = "",
    // 时间
    var time: String? = ""
) : Serializable
