/*
 * Specializes BaseBean with one BigHpsRealTimeInfoBean as its type argument.
 */
package com.jaldatia.common_base.base

class BigHpsRealTimeInfoData : BaseBean<BigHpsRealTimeInfoBean>()
