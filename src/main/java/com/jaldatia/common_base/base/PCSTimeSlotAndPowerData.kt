/*
 * Binds BaseBean's type parameter to PcsTimeSlotAndPowerBean and declares no members of its own.
 */
package com.jaldatia.common_base.base

class PCSTimeSlotAndPowerData:BaseBean<PcsTimeSlotAndPowerBean>()
