/*
 * Pairs a title with a mutable selection flag; type is optional.
 */
package com.jaldatia.common_base.base

data class FilterFaultBean(var title:String, var isSelect:Boolean,var type:String = "")
