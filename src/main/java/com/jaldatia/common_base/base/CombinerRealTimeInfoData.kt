/*
 * Binds BaseBean's type parameter to CombinerRealTimeInfoBean, giving a concrete, non-generic
 * class for that payload type.
 */
package com.jaldatia.common_base.base

class CombinerRealTimeInfoData : BaseBean<CombinerRealTimeInfoBean>()
