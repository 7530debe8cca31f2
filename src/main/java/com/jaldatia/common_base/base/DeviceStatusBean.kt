/*
 * Pairs a status name with a nullable color string and a nullable background drawable value.
 */
package com.jaldatia.common_base.base

data class DeviceStatusBean(
    var name: String? = "",
    var color: String? = "",

    var bgDrawable: Int? = null,//背景色
)
