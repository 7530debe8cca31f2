package com.jaldatia.common_base.base

/**
 * @des 通用类型和值
 */
data class CommonTypeAndValueBean(
    // 类型
    var type: Int,
    // 显示的值
    var showValues: String
)
