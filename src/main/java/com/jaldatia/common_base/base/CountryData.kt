/*
 * Fixes BaseBean's type argument to a mutable ArrayList of CountryBean entries.
 */
package com.jaldatia.common_base.base

class CountryData : BaseBean<ArrayList<CountryBean>>()
