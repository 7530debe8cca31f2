package com.jaldatia.common_base.base

import java.util.ArrayList

/**
 *  Description: EventBus切换电站信息发送
 *  Params:
 *  currentDevice: 此字段非必传字段主要用于示波器webSocket界面数据记录页打开切换界面用到，其它界面不需要
 *  currentDeviceType: currentDevice类型  主要用于示波器webSocket界面数据记录页打开切换界面用到，其它界面不需要
 *             0：表示当前币数据记录界面上的PCS和BMS的sn  一般示波器主界面使用
 *             1：表示当前是BMS界面   一般示波器一二级界面使用
 *             2：表示当前是PCS界面  一般示波器一二级界面使用
 *
 *  deviceSn:                   最终某个设备的sn
 *  stationDeviceList:          打开切换界面时最终展示的数据   该参数也是非必传参数
 *  extraValue: 此字段非必传字段
 */
data class EventStationMessage @JvmOverloads constructor(var type: String,
                               var deviceSn:String,
                               var currentDevice: StationSnBean? = null,
                               var currentDeviceType: Int = -1,
                               var stationDeviceList: ArrayList<StationSystemListBean>? = null,
                               var extraValue: String? = "")
