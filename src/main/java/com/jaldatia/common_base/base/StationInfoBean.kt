/*
 * Immutable station record holding address, location, installation date, image URL, type and
 * timezone details.
 */
package com.jaldatia.common_base.base

/**
 * Latitude and longitude are kept as strings, with no parsing here.
 */
data class StationInfoBean(
    val address: String,
    val city: String,
    val country: String,
    val installationDate: String,
    val latitude: String,
    val longitude: String,
    val stationId: String,
    val stationImageUrl: String,
    val stationName: String,
    val stationType: String,
    val timezone: String,
    val timezoneId: Int
)
