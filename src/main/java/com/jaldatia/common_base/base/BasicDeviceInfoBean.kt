/*
 * Holds one device's descriptive details as fourteen mutable, non-null String fields, so
 * numeric-looking values such as rated power, interval time and baud rate stay text that callers
 * must parse.
 */
package com.jaldatia.common_base.base

data class BasicDeviceInfoBean(
    var dataLogSn: String,
    var deviceName: String,
    var deviceSn: String,
    var fwVersion: String,
    var intervalTime: String,
    var pbdNum: String,
    var ratedPower: String,
    var rtfNum: String,
    var stationName: String,
    var systemNo: String,
    var type: String,
    var updateTime: String,
    var address: String,
    var baudRate485: String
)
