/*
 * Fixes BaseBean's type argument to EnerConDetailBean and adds no members of its own.
 */
package com.jaldatia.common_base.base

class EnerConData : BaseBean<EnerConDetailBean>()
