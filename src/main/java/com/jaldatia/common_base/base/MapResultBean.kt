/*
 * Holds one map result: its address parts, the full address text and its coordinates.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class MapResultBean (
    var address_components: ArrayList<MapComponentsBean>, // 地址詳情
    var formatted_address: String, // 完整地址
    var geometry: MapGeometryBean // 緯度 經度
)
