/*
 * Fixes BaseBean's type parameter to SmallHpsRealTimeInfoBean as a concrete subclass.
 */
package com.jaldatia.common_base.base

class SmallHpsRealTimeInfoData : BaseBean<SmallHpsRealTimeInfoBean>()
