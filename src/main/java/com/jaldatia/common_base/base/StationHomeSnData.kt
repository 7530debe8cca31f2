/*
 * Fixes BaseBean's type parameter to StationHomeSnBean, giving a concrete non-generic subclass.
 */
package com.jaldatia.common_base.base

class StationHomeSnData : BaseBean<StationHomeSnBean>()
