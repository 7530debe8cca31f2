/*
 * Selectable tree node for device serials, optionally holding child nodes of the same type.
 */
package com.jaldatia.common_base.base

data class SnOrTypeBean(
    var type: Int,
    var deviceSn: String,//设备sn
    var name: String? = "",//标题
    var isSelect: Boolean = false,//是否被选中
    var selectBean: StationSnBean?,
    var isParent: Boolean = true,//是否是父级
    var needShowChild: Boolean = false,//是否需要展示子节点
    var childStationList: ArrayList<SnOrTypeBean>? = null,
)
