/*
 * Holds a typed, positioned time range as integers alongside its original string forms.
 */
package com.jaldatia.common_base.base

data class StartAndEndTimeBean(
    var type: String,
    var position: Int,
    var startTime: Int,
    var endTime: Int,
    var originStartTime: String,
    var originEndTime: String,
)
