/*
 * Mutable holder of string values; the first ten must be given at construction and are never null,
 * while the last four may be null.
 */
package com.jaldatia.common_base.base

data class DiagramVoBean(
    var bat: String,
    var batPower: String,
    var grid: String,
    var load: String,
    var mode: String,
    var status: String,
    var modeLabel: String,
    var dg: String,
    var solar: String,
    var dgGridSelect: String,
    var meterPower: String?,
    var nonCriticalLoad: String?,
    var cpActivePower: String?,
    var invPosition: String?
)
