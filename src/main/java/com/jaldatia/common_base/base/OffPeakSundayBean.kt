/*
 * Holds thirty non-null strings for Sundays, split into peak and off season, each with five
 * mid-peak, five off-peak and five on-peak slots. No field has a default, so callers must supply
 * all thirty values at construction.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all thirty fields. Being Serializable, it is
 * written whole by Java serialization, and each field is a var that can be reassigned after
 * construction.
 */
data class OffPeakSundayBean(
    var peakSeasonSundayMidPeak1: String,
    var peakSeasonSundayMidPeak2: String,
    var peakSeasonSundayMidPeak3: String,
    var peakSeasonSundayMidPeak4: String,
    var peakSeasonSundayMidPeak5: String,
    var peakSeasonSundayOffPeak1: String,
    var peakSeasonSundayOffPeak2: String,
    var peakSeasonSundayOffPeak3: String,
    var peakSeasonSundayOffPeak4: String,
    var peakSeasonSundayOffPeak5: String,
    var peakSeasonSundayOnPeak1: String,
    var peakSeasonSundayOnPeak2: String,
    var peakSeasonSundayOnPeak3: String,
    var peakSeasonSundayOnPeak4: String,
    var peakSeasonSundayOnPeak5: String,

    var offSeasonSundayMidPeak1: String,
    var offSeasonSundayMidPeak2: String,
    var offSeasonSundayMidPeak3: String,
    var offSeasonSundayMidPeak4: String,
    var offSeasonSundayMidPeak5: String,
    var offSeasonSundayOffPeak1: String,
    var offSeasonSundayOffPeak2: String,
    var offSeasonSundayOffPeak3: String,
    var offSeasonSundayOffPeak4: String,
    var offSeasonSundayOffPeak5: String,
    var offSeasonSundayOnPeak1: String,
    var offSeasonSundayOnPeak2: String,
    var offSeasonSundayOnPeak3: String,
    var offSeasonSundayOnPeak4: String,
    var offSeasonSundayOnPeak5: String
):Serializable
