/*
 * Data class holding a single mutable instructions string.
 */
package com.jaldatia.common_base.base

data class AppUpgradeDesBean (
    var instructions: String,
)
