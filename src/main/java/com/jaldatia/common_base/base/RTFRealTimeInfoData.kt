/*
 * Concrete non-generic subclass that fixes BaseBean's type argument to RTFRealTimeInfoBean.
 */
package com.jaldatia.common_base.base

class RTFRealTimeInfoData: BaseBean<RTFRealTimeInfoBean>()
