/*
 * Shifts the JVM default time zone so that the local hour becomes 12, 21 and then 3, and checks
 * TimeUtil.isCurrentDayInShadow at each hour. restoreZone puts the original zone back after the
 * test.
 */
package com.jaldatia.common_base.util

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class TimeUtilTest {
    private val original = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(original)

    /** Sets the default zone so that the local hour now is about [hour]. */
    private fun localHourNow(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Maps the hour difference into -12..11. For hour 3 at 20 UTC, (-17 + 36) % 24 - 12 = 7,
        // which gives GMT+07:00.
        val offset = ((hour - utcHour) % 24 + 24 + 12) % 24 - 12
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    @Test
    fun daytimeIsBetweenSixAndEighteen() {
        localHourNow(12)
        assertTrue(TimeUtil.isCurrentDayInShadow())
        localHourNow(21)
        assertFalse(TimeUtil.isCurrentDayInShadow())
        localHourNow(3)
        assertFalse(TimeUtil.isCurrentDayInShadow())
    }
}
