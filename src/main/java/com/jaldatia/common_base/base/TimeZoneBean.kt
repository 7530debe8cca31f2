package com.jaldatia.common_base.base

//"id": 主键
//"city": 城市名
//"timezone": 英文缩写时区
data class TimeZoneBean(var id: Int, var city: String, var timezone: String)
