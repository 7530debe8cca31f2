/*
 * Subclasses BaseBean typed with UserInfoBean, adding no members of its own.
 */
package com.jaldatia.common_base.base

class PublicKeyData : BaseBean<UserInfoBean>() {

}
