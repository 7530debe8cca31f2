/*
 * Data class of six mutable, non-null String properties, headPortraitUrl and company among them.
 */
package com.jaldatia.common_base.base

data class UserInfoBean(
    var country: String,
    var email: String,
    var headPortraitUrl: String,
    var phone: String,
    var userId: String,
    var company: String  //公司信息
)
