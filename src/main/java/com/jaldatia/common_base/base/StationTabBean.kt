/*
 * Pairs a name that cannot be reassigned with a number string that can.
 */
package com.jaldatia.common_base.base

data class StationTabBean(
    val name: String,
    var number: String,
)
