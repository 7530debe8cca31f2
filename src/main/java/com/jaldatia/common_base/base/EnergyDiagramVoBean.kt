/*
 * Holds one point of an energy chart, with every value kept as a string: a timestamp plus charged,
 * dg, discharge, grid import and export, load, solar and soc. The four trailing nullable fields
 * default to an empty string, so callers may omit them.
 */
package com.jaldatia.common_base.base

data class EnergyDiagramVoBean(
    var dateTime: String,
    var charged: String,
    var dg: String,
    var discharge: String,
    var exportToGrid: String,
    var importFromGrid: String,
    var load: String,
    var solar: String,
    var soc: String,
    var chartShowTime: String?="",
    var nonCriticalLoad: String? = "",
    var powerGridInverter:String?="",
    var importMeter:String?="",
    var exportMeter:String?=""
)
