/*
 * Data class pairing a mutable title with a selection flag; both have no default, so callers must
 * pass them.
 */
package com.jaldatia.common_base.base

data class CommonSelectBean(
    var title: String,
    var isSelect: Boolean,

    )
