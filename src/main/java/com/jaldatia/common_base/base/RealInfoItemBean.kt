/*
 * Holds one device's real-time info entry: name, numeric type, title, a big-device flag defaulting
 * to true, and one nullable bean per device kind.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Being Serializable, any bean stored here must also be serializable.
 */
data class RealInfoItemBean(
    var deviceName: String? = "",
    var type: Int,//设备类型
    var title: String? = "",//名称
    var isBigDevice: Boolean? = true,//是否是大设备
    var bigHpsBean: BigHpsRealTimeInfoBean? = null,
    var smallHpsBean: SmallHpsRealTimeInfoBean? = null,
    var pcsBean: PCSRealTimeInfoBean? = null,
    var mbmsBean: MBMSRealTimeInfoBean? = null,
    var pbdBean: PBDRealTimeInfoBean? = null,
    var bcuBean: BCURealTimeInfoBean? = null,
    var combinerBean: CombinerRealTimeInfoBean? = null,
    var rtfBean: RTFRealTimeInfoBean? = null
) : Serializable
