/*
 * Data class pairing a mutable name with a selection flag; generated equality and hashCode use
 * both fields.
 */
package com.jaldatia.common_base.base

data class CommonEntity(var name: String, var isSelect: Boolean)
