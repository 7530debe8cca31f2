package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Start and stop thresholds are plain strings with no ordering check here; data-class equality
 * compares all twelve fields.
 */
data class ParamsGenBean(
    var genManualControl:String,//手动控制发电机
    var lastUpdateTime:String,//上次更新时间
    var maxGenChargePower:String,//最大充电功率
    var maxGenPower:String,//最大发电功率
    var oilMachineEnable:String,//发电机功能
    var socOff:String,//停机soc
    var socOn:String,//启机soc
    var generatorChargeEnable:String,//发电充电使能
    var genStartVolt:String,//启机电压
    var genStartSoc:String,//启动soc
    var genStopVolt:String,//停机电压
    var genStopSoc:String//停机soc
):Serializable
