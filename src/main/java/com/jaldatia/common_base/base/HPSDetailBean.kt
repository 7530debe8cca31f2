package com.jaldatia.common_base.base

//全体-设备-HPS详情
data class HPSDetailBean(
    var bootSelfTestTime: String,   //开机自检时间
    var date: String,               //时间
    var environmentTem: String,     // 环境温度
    var loadActivePower: String,    //负载有功功率
    var loadApparentPower: String,  //负载视在功率
    var loadPowerFactor: String,    //负载功率因数
    var loadReactivePower: String,  //负载无功功率
    var outputVol: String,          // 输出电压
    var outputVolVW: String,        //输出电压-VW
    var outputVolWU: String,        //输出电压-WU
    var outputFreq: String,         // 输出频率
    var type: String,               //类型
    var lineChart: ArrayList<LineChartBean>,
)
