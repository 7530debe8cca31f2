/*
 * Wraps the coordinate point of one map result under location.
 */
package com.jaldatia.common_base.base

data class MapGeometryBean (
    var location: MapLocationBean
)
