package com.jaldatia.common_base.base

/**
 * The code that a checked email code is exchanged for; the password reset sends it back.
 */
data class VerifyEmailCodeBean(var code: String? = "")
