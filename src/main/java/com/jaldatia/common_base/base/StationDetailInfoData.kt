/*
 * Fixes BaseBean's type parameter to StationInfoBean, giving a concrete non-generic subclass.
 */
package com.jaldatia.common_base.base

class StationDetailInfoData : BaseBean<StationInfoBean>()
