package com.jaldatia.common_base.base

/**
 *  Description: 参数配置EventBus发送事件属性类
 */
data class EventParamsMessage(var type: String, var extraValue: PcsParamsBean)
