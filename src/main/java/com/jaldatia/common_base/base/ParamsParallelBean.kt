package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Every field is a non-null String, so callers must parse numeric values such as the unit count
 * themselves.
 */
data class ParamsParallelBean(
    /** 最后一次参数更新时间*/
    var lastUpdateTime: String,
    /** 主从机信号检测标志位 PV_PT_SignEnable*/
    var masterSlaveFlag: String,
    /** 直流母线并机标志位 isParallelPdb*/
    var parallelEnable: String,
    /** 并机台数 ParallelNum*/
    var parallelUnitNum: String,
    /** 系统编号 SysNo*/
    var systemNo: String,
    /** pbd设置并机台数 pbdParallelNumSet*/
    var pbdParallelNumSet: String
) : Serializable
