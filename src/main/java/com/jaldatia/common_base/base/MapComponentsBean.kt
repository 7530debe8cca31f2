/*
 * Holds one address part: its full name, short name and type tags.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class MapComponentsBean (
    var long_name: String,// 詳細地址
    var short_name: String, // 簡略地址
    var types: ArrayList<String>
)
