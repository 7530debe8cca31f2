/*
 * Holds a name, owning type and unit, all required non-null strings.
 */
package com.jaldatia.common_base.base

data class DeviceDetailTypeBean(
        var name: String,
        /**
         * 所属类型
         */
        var type: String,
        /**
         * 单位
         */
        var unit: String
)
