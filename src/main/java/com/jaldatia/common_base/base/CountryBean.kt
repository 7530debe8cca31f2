/*
 * Pairs a country id and name with a mutable isSelect flag, false by default.
 */
package com.jaldatia.common_base.base

data class CountryBean(
    var id: Int,
    var country: String,
    var isSelect:Boolean = false
)
