/*
 * Top-level map reply holding a list of results plus a status string.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class MapResultData (
    var results: ArrayList<MapResultBean>,
    var status: String
)
