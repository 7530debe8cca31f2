/*
 * Holds login results where every field may be null except isFirstLogin, which the constructor
 * always requires.
 */
package com.jaldatia.common_base.base

data class LoginEntityData(
    val country: String?,
    val email: String?,
    val headPortraitUrl: String?,
    val phone: String?,
    val token: String?,
    val userId: Int?,
    val username: String?,
    val isFirstLogin: Boolean,
    val type: String?,
)
