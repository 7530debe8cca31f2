/*
 * Concrete non-generic subclass that fixes BaseBean's type argument to RTFDetailBean.
 */
package com.jaldatia.common_base.base

class RTFDetailData: BaseBean<RTFDetailBean>()
