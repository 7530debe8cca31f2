/*
 * Fixes BaseBean's type argument to CoolingBean as a concrete, non-generic class.
 */
package com.jaldatia.common_base.base

class CoolingData : BaseBean<CoolingBean>()
