/*
 * Device entry with id and serial; isSelect defaults false, so entries start unselected.
 */
package com.jaldatia.common_base.base

data class StationDeviceListBean(
    var id: Int,
    var deviceSn: String,
    var isSelect: Boolean = false
)
