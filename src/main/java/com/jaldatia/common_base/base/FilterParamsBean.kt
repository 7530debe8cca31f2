/*
 * Holds filter parameters as strings, each defaulting to empty when omitted.
 */
package com.jaldatia.common_base.base

data class FilterParamsBean(var startDate:String = "",var endDate:String = "",var faultType:String = "",var endMark:String = "")
