package com.jaldatia.common_base.base

/**
 *@Description 实体
 */

data class TimeSlotChartBean(
    var index: Int,
    var time: String,
    var tempPower: Float,// 矫正位置辅助字段
    var power: Float,//矫正位置字段
    var type: String, //类型
    var originTimeRange: String //原始时间
)
