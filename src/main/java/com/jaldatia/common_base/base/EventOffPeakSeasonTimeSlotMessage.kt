package com.jaldatia.common_base.base

/**
 *  Description: 谷期数据每个时间段EventBus发送事件属性类
 */
data class EventOffPeakSeasonTimeSlotMessage(var type: String,var extraValue: OffPeakSeasonTimeSlotBean)
