package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * 电池主板（串） 设备 详情页显示数据 实体
 */
data class MBMSRealTimeInfoBean(

    //循环次数（充电次数）
    var batteryCycleCount: String? = "",

    var cbat:String? = "",

    //最大单体电压：V
    var cellMaxVolt: String? = "",

    //最小单体电压：V
    var cellMinVolt: String? = "",

    //SN最小系统序列号
    var deviceSn: String? = "",

    //电池满充电量
    var fullCapacity: String? = "",

    //最大充电电流
    var maxChargeCurr: String? = "",

    //最大放电电流
    var maxDischargeCurr: String? = "",

    //最大温度
    var maxTemp: String? = "",

    //最大温度
    var maxTempGroupNum: String? = "",

    //最大温度
    var maxTempNum: String? = "",

    var maxVoltCell: String? = "",

    //最大电压组号
    var maxVoltGroupNum: String? = "",

    //最大电压号
    var maxVoltNum: String? = "",

    //最小在线数量
    var minOnlineNum: String? = "",

    //最小温度
    var minTemp: String? = "",

    //最小温度
    var minTempGroupNum: String? = "",

    //最小温度
    var minTempNum: String? = "",

    //cell:最小电压
    var minVoltCell: String? = "",

    //最小电压组号
    var minVoltGroupNum: String? = "",

    //最小电压号
    var minVoltNum: String? = "",

    //簇额定容量：Wh
    var ratedCapacity: String? = "",

    //继电器状态标签
    var relayStatusLabel: String? = "",

    //剩余电量
    var remainCapacity: String? = "",

    //soc
    var soc: String? = "",

    //soh
    var soh: String? = "",

    //电池强电状态标签
    var statusLabel:String? = "",

    //日期
    var time: String? = "",

    //电池总簇数
    var totalGroupNum: String? = "",

    //端电压
    var vbat: String? = "",
    ) : Serializable
