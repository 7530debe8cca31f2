/*
 * Holds one station's list entry: its location, status, energy totals and meter readings as text,
 * plus a sharing flag that defaults to false.
 */
package com.jaldatia.common_base.base

/**
 * Every property but isShare is a String, so coordinates and energy figures must be parsed before
 * any arithmetic; the generated equals and copy cover all of them, isShare included.
 */
data class StationListInfoBean(
    var address: String,
    var echarge: String,
    var edischarge: String,
    var eload: String,
    var epv: String,
    var stationId: String,
    var stationImageUrl: String,
    var stationName: String,
    var status: String,
    var dataLogCount: String,
    var city: String,
    var latitude: String,
    var longitude: String,
    var dg: String,

    var exportGrid: String,
    var exportMeter: String,
    var importGrid: String,
    var importMeter: String,
    var nonCriticalLoad: String,
    var installationDate: String,
    var authority: String,
    var isShare: Boolean = false
)
