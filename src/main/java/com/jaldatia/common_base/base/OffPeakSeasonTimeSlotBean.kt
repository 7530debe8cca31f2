package com.jaldatia.common_base.base

import java.io.Serializable

/**
 * A season's time slots of working days, Saturdays and Sundays.
 */
data class OffPeakSeasonTimeSlotBean(
    var workingDay: OffPeakWorkingDayBean? = null,
    var saturday: OffPeakSaturdayBean? = null,
    var sunday: OffPeakSundayBean? = null
) : Serializable
