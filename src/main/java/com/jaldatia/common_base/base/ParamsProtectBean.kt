package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Voltages are stored as Strings, and this class neither parses them nor checks that vmpptMin
 * stays below vmpptMax.
 */
data class ParamsProtectBean(
    /** 最后一次参数更新时间*/
    var lastUpdateTime: String,
    /** 光伏启机电压 PPPVstart*/
    var powerStart: String,
    /** 光伏最高MPPT电压 PPPTTrackVmpt[0] MPPTVINPUT*/
    var vmpptMax: String,
    /** 光伏最低MPPT电压 PPPTTrackVmpt[1] MPPTVMINPUT*/
    var vmpptMin: String,
    /** 光伏输出过压值 PVGridVoutMax*/
    var voutMax: String,
    /** 光伏输出欠压值 PVGridVoutMin*/
    var voutMin: String,
    /** 光伏输入过压点（逆变） PVVpvMax*/
    var vpvMax: String,
    /** 光伏启动电压 PVVstart*/
    var vstart: String
) : Serializable
