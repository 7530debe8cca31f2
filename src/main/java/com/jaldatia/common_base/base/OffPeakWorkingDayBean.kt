/*
 * Holds thirty strings for a working day, split into peak and off season, each with mid-peak,
 * off-peak and on-peak bands of five numbered slots. As a data class it gets equals, hashCode,
 * copy and toString over all thirty, and Serializable lets the whole object go through Java
 * serialization.
 */
package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * No parameter has a default, so each construction must pass all thirty non-null strings in this
 * order. With no declared serialVersionUID, adding, removing or renaming a property changes the
 * computed one.
 */
data class OffPeakWorkingDayBean(
    var peakSeasonWorkMidPeak1: String,
    var peakSeasonWorkMidPeak2: String,
    var peakSeasonWorkMidPeak3: String,
    var peakSeasonWorkMidPeak4: String,
    var peakSeasonWorkMidPeak5: String,
    var peakSeasonWorkOffPeak1: String,
    var peakSeasonWorkOffPeak2: String,
    var peakSeasonWorkOffPeak3: String,
    var peakSeasonWorkOffPeak4: String,
    var peakSeasonWorkOffPeak5: String,
    var peakSeasonWorkOnPeak1: String,
    var peakSeasonWorkOnPeak2: String,
    var peakSeasonWorkOnPeak3: String,
    var peakSeasonWorkOnPeak4: String,
    var peakSeasonWorkOnPeak5: String,
    var offSeasonWorkMidPeak1: String,
    var offSeasonWorkMidPeak2: String,
    var offSeasonWorkMidPeak3: String,
    var offSeasonWorkMidPeak4: String,
    var offSeasonWorkMidPeak5: String,
    var offSeasonWorkOffPeak1: String,
    var offSeasonWorkOffPeak2: String,
    var offSeasonWorkOffPeak3: String,
    var offSeasonWorkOffPeak4: String,
    var offSeasonWorkOffPeak5: String,
    var offSeasonWorkOnPeak1: String,
    var offSeasonWorkOnPeak2: String,
    var offSeasonWorkOnPeak3: String,
    var offSeasonWorkOnPeak4: String,
    var offSeasonWorkOnPeak5: String
) : Serializable
