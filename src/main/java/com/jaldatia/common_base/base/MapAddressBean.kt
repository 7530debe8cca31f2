/*
 * Holds an address with string coordinates and a mutable isSelect flag that can be toggled.
 */
package com.jaldatia.common_base.base

data class MapAddressBean(
    var address: String,
    var lon: String,
    var lat: String,
    var isSelect: Boolean
)
