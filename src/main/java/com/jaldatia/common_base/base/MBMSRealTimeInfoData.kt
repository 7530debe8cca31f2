/*
 * Specializes BaseBean with MBMSRealTimeInfoBean as the type of its real-time payload.
 */
package com.jaldatia.common_base.base

class MBMSRealTimeInfoData : BaseBean<MBMSRealTimeInfoBean>()
