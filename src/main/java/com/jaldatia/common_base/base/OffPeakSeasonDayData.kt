/*
 * Reply wrapper carrying up to four off-season and four peak-season ranges.
 */
package com.jaldatia.common_base.base

class OffPeakSeasonDayData : BaseBean<OffPeakSeasonDayBean>()
