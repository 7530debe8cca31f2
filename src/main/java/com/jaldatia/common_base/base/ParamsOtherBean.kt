/*
 * Serializable data class of which only insulationFaultVal accepts null.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

data class ParamsOtherBean(
    var lastUpdateTime: String,
    var insulationFaultVal: String?,
    var onOff: String,
):Serializable
