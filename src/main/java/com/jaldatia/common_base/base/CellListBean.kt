/*
 * Groups a list of CellItemBean entries with maxVol and minVol text values.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class CellListBean(
    var maxVol:String,
    var minVol:String,
    var cellList:ArrayList<CellItemBean>
)
