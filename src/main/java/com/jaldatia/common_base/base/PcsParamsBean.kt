/*
 * Gathers one set of device parameters into a single serializable object, with each section
 * (battery, grid, mode, parallel and so on) held as a nullable bean so a missing section stays
 * null.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * isFromRead defaults to false and can be left out when constructing; lastUpdateTime has no
 * default and must always be passed, even if only as null.
 */
data class PcsParamsBean(
    /** 用户设置：电池参数（用户设置）*/
    var battery: ParamsBatteryBean?,
    /** 设备参数：辅源参数设置 */
    var gen: ParamsGenBean?,
    /** 用户设置：电网参数（用户设置）*/
    var grid: ParamsGridBean?,
    /** 用户设置：用电模式*/
    var mode: ParamsModeBean?,
    /** 用户设置：其他配置 */
    var other: ParamsOtherBean?,
    /** 用户设置：并机设置（用户设置）*/
    var parallel: ParamsParallelBean?,
    /** 用户设置：PV 参数设置 */
    var protect: ParamsProtectBean?,
    /** 用户设置：BCU 参数 */
    var voltage: ParamsBCUBean?,
    /** 参数是否是从机读取 */
    var isFromRead: Boolean=false,
    /** 最后更新时间，记录参数是什么时候修改的 */
    var lastUpdateTime: String?
) : Serializable
