/*
 * Records a child entry's title, parent title, unit and selection flag; only type is optional.
 */
package com.jaldatia.common_base.base

data class ChildParameterBean(
    var childTitle: String,
    var type :String = "",
    var isSelect: Boolean,
    var parentTitle: String,
    var unit: String
)
