/*
 * Binds BaseBean's type parameter to PCSRealTimeInfoBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PCSRealTimeInfoData: BaseBean<PCSRealTimeInfoBean>()
