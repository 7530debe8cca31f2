/*
 * Holds one device entry as a mutable value that can be passed as Serializable, with equality,
 * hashing and copy generated by the data class.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * The last two parameters have defaults, so a caller may leave them out; the device SN list is the
 * only nullable field.
 */
data class StationSnBean(
    var alias:String,
    var dataLogSn:String,
    var deviceSn:String,
    var deviceType:String,
    var lastUpdateSystemTime:String,
    var lastUpdateTime:String,
    var lost:String,
    var masterSlaveFlag:String,
    var parallelEnable:String,
    var status:String,
    var statusLabel:String,
    var systemNo:String,
    var timezone:String,
    var serverPostdeviceSnList:MutableList<String>?,
    var currentDeviceType:Int=-1,
    var parentDeviceSn :String = ""
):Serializable
