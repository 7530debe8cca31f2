/*
 * Each call returns a new Calendar at the current time.
 */
package com.jaldatia.enerview.fragment

import java.util.Calendar

internal object CalendarProvider :  () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
