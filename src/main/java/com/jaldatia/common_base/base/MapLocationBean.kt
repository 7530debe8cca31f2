/*
 * Stores one map point as latitude and longitude doubles.
 */
package com.jaldatia.common_base.base

data class MapLocationBean (
    var lat:Double, // 緯度
    var lng:Double // 經度
)
