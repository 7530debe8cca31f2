/*
 * Binds BaseBean's type parameter to PBDRealTimeInfoBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PBDRealTimeInfoData:BaseBean<PBDRealTimeInfoBean>()
