/*
 * Subclasses BaseBean typed with RTFAndCoolingParamsBean, declaring nothing further.
 */
package com.jaldatia.common_base.base

class RTFAndCoolingParamsData : BaseBean<RTFAndCoolingParamsBean>()
