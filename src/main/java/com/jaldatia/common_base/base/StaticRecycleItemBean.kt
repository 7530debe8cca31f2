/*
 * Pairs a type string with the text value shown for it.
 */
package com.jaldatia.common_base.base

data class StaticRecycleItemBean(var type: String, var showValues: String)
