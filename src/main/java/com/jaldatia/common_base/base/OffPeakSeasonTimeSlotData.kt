/*
 * Reply wrapper carrying a season's working-day, Saturday and Sunday slots.
 */
package com.jaldatia.common_base.base

class OffPeakSeasonTimeSlotData : BaseBean<OffPeakSeasonTimeSlotBean>()
