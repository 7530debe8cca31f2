/*
 * Supplies a new Calendar.getInstance(), with the default zone and locale, on each invoke.
 */
package com.jaldatia.enerview.activity

import java.util.Calendar

private object CalendarFactory : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
