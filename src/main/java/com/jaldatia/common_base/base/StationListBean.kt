/*
 * Groups station entries into all, fault, offline and online lists.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

/**
 * The properties are read-only, but each ArrayList itself can still be changed.
 */
data class StationListBean(
    val allList: ArrayList<StationListInfoBean>,
    val faultList: ArrayList<StationListInfoBean>,
    val offlineList: ArrayList<StationListInfoBean>,
    val onlineList: ArrayList<StationListInfoBean>
)
