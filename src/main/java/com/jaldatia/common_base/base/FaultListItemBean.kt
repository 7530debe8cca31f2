/*
 * Holds one device fault record as eight mutable strings, compared by value.
 */
package com.jaldatia.common_base.base

data class FaultListItemBean(
    var deviceName:String,
    var deviceSn:String,
    var eventSn:String,
    var faultDescription:String,
    var recoveryTime:String,
    var faultTime:String,
    var type:String,
    var faultType:String)
