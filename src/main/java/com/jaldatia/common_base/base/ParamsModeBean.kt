/*
 * Serializable data class pairing string mode parameters with a Boolean lost flag.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

data class ParamsModeBean(
    var dtc: String,
    var lastUpdateTime: String,
    var lost: Boolean,
    var modelSelect:String
):Serializable
