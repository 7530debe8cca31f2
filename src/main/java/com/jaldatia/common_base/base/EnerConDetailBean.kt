/*
 * Holds two mutable string fields, both nullable, so each reader must handle either one being
 * absent.
 */
package com.jaldatia.common_base.base

data class EnerConDetailBean(
    var pbdNum: String?,
    var rtfNum: String?
)
