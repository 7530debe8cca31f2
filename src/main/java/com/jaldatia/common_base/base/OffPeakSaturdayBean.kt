/*
 * Holds thirty text values for Saturday, keyed by season (peak or off), by period (mid-peak,
 * off-peak or on-peak) and by slot one to five. Every field is a mutable, non-null String, and the
 * class is Serializable so the whole record can pass through Java object serialization.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Data-class equals, hashCode and copy use all thirty fields in declaration order, so component1
 * is peakSeasonSaturdayMidPeak1 and component30 is offSeasonSaturdayOnPeak5.
 */
data class OffPeakSaturdayBean(
    var peakSeasonSaturdayMidPeak1: String,
    var peakSeasonSaturdayMidPeak2: String,
    var peakSeasonSaturdayMidPeak3: String,
    var peakSeasonSaturdayMidPeak4: String,
    var peakSeasonSaturdayMidPeak5: String,
    var peakSeasonSaturdayOffPeak1: String,
    var peakSeasonSaturdayOffPeak2: String,
    var peakSeasonSaturdayOffPeak3: String,
    var peakSeasonSaturdayOffPeak4: String,
    var peakSeasonSaturdayOffPeak5: String,
    var peakSeasonSaturdayOnPeak1: String,
    var peakSeasonSaturdayOnPeak2: String,
    var peakSeasonSaturdayOnPeak3: String,
    var peakSeasonSaturdayOnPeak4: String,
    var peakSeasonSaturdayOnPeak5: String,
    var offSeasonSaturdayMidPeak1: String,
    var offSeasonSaturdayMidPeak2: String,
    var offSeasonSaturdayMidPeak3: String,
    var offSeasonSaturdayMidPeak4: String,
    var offSeasonSaturdayMidPeak5: String,
    var offSeasonSaturdayOffPeak1: String,
    var offSeasonSaturdayOffPeak2: String,
    var offSeasonSaturdayOffPeak3: String,
    var offSeasonSaturdayOffPeak4: String,
    var offSeasonSaturdayOffPeak5: String,
    var offSeasonSaturdayOnPeak1: String,
    var offSeasonSaturdayOnPeak2: String,
    var offSeasonSaturdayOnPeak3: String,
    var offSeasonSaturdayOnPeak4: String,
    var offSeasonSaturdayOnPeak5: String,
) : Serializable
