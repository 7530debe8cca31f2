/*
 * Holds cell full-charge and discharge-cutoff voltages with a last update time, all as
 * serializable strings.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

data class ParamsBCUBean(
    var lastUpdateTime:String,//上次更新时间
    var cellFullChargeVoltage:String,//单体满电电压
    var cellFullDischargeVoltage:String//单体满放截止电压
):Serializable
