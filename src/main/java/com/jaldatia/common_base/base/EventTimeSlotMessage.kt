package com.jaldatia.common_base.base

/**
 *  Description: 谷期数据时间Time_Slot EventBus发送事件属性类
 *  Params:
 *  extraValue: 此字段非必传字段
 */
data class EventTimeSlotMessage(var type: String,var extraValue: PcsTimeSlotAndPowerBean?)
