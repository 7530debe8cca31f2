/*
 * Fixes BaseBean's type argument to an ArrayList of LineChartBean items.
 */
package com.jaldatia.common_base.base

class DetailLineChartData : BaseBean<ArrayList<LineChartBean>>()
