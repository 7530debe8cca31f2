package com.jaldatia.common_base.base

/**
 *  Description: EventBus发送事件属性类
 *  Params:
 *  extraValue: 此字段非必传字段
 */
data class EventMessage(var type: String,var extraValue: String? = "")
