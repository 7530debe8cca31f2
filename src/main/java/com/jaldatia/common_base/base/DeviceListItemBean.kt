/*
 * Describes one device row. childDeviceList holds rows of the same type, so the list forms a tree
 * of devices.
 */
package com.jaldatia.common_base.base

/**
 * deviceNo defaults to -1. The var fields let the type, the expansion state and the flags change
 * after construction.
 */
data class DeviceListItemBean(
    val deviceName: String,
    val dataLogSn: String,
    val deviceSn: String,
    val deviceNo: Int = -1,
    val deviceType: String,
    val systemNo: Int,   //系统号
    val status: String,
    val warrantyPeriod: String,
    val updateTime: String,
    val masterSlaveFlag: String,
    var type: String,
    var hasFlag: Boolean=false, //CCU、BCU是否有总内阻、SOC等

    var hasBCUAdd:Boolean=false, //一个CCU下是否还需要新增BCU

    var isExpand: Boolean = false,
    var childDeviceList: ArrayList<DeviceListItemBean>,
    var coolingSystemFlag: String,
    var dtc: String,
    var address: String,
    var baudRate485: String
)
