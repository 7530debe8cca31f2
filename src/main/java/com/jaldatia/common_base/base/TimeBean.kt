/*
 * Holds month and day string lists, start and end strings, and a nullable date.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class TimeBean(
    var monthList: ArrayList<String>,
    var dayList: ArrayList<String>,
    var start: String,
    var end: String,
    var date: String?
)
