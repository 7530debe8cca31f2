/*
 * Specializes BaseBean so that its payload type is UserInfoBean.
 */
package com.jaldatia.common_base.base

class UserHeadData : BaseBean<UserInfoBean>()
