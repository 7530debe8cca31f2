package com.jaldatia.common_base.base

/**
 *@Description 邮箱验证码
 */

class VerifyEmailCodeData:BaseBean<VerifyEmailCodeBean>()
