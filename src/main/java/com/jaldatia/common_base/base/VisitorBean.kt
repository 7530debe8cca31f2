package com.jaldatia.common_base.base

/**
 * A generated visitor account.
 */
data class VisitorBean(var email: String? = "")
