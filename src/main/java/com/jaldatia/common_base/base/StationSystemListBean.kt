/*
 * Pairs a nullable device list with a nullable master device entry.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class StationSystemListBean(
    var deviceList: ArrayList<StationSnBean>?,
    var masterDevice: StationSnBean?
)
