package com.jaldatia.common_base.base

/**
 *@Description 电能实体
 */

data class TimeSlotPowerBean(
    var type: String,
    var position: Int,
    var power: Int,
    var floatPower: Float? = 0f,
)
