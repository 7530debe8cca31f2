/*
 * Groups device list items into ten separately named nullable lists.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

/**
 * No list has a default, so callers pass all ten and must null-check each before use; equals
 * compares all of them.
 */
data class DeviceListBean(
        var atsList: ArrayList<DeviceListItemBean>?,
        var bmsList: ArrayList<DeviceListItemBean>?,
        var bypassList: ArrayList<DeviceListItemBean>?,
        var combinerList: ArrayList<DeviceListItemBean>?,
        var dataLogList: ArrayList<DeviceListItemBean>?,
        var hpsList: ArrayList<DeviceListItemBean>?,
        var pbdList: ArrayList<DeviceListItemBean>?,
        var pcsList: ArrayList<DeviceListItemBean>?,
        var rtfList: ArrayList<DeviceListItemBean>?,
        var enerconList: ArrayList<DeviceListItemBean>?

)
