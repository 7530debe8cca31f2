/*
 * Wraps one mutable String field, vol, so data-class equality and hashing depend on it alone.
 */
package com.jaldatia.common_base.base

data class CellItemBean(var vol: String)
