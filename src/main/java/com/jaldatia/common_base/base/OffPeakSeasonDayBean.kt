package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * Up to four off-season and four peak-season date ranges; Serializable, since it goes into the
 * season fragments' arguments.
 */
data class OffPeakSeasonDayBean(
    var offSeasonTime1: String? = "",
    var offSeasonTime2: String? = "",
    var offSeasonTime3: String? = "",
    var offSeasonTime4: String? = "",
    var peakSeasonTime1: String? = "",
    var peakSeasonTime2: String? = "",
    var peakSeasonTime3: String? = "",
    var peakSeasonTime4: String? = ""
) : Serializable
