/*
 * Binds BaseBean's type parameter to PCSDetailBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PCSDetailData:BaseBean<PCSDetailBean>()
