/*
 * Groups a total voltage, serial and status string with a nested CellListBean list.
 */
package com.jaldatia.common_base.base

data class BcuListBean(
    var totalVol: String,
    var sn: String,
    var status: String,
    var bmuList: ArrayList<CellListBean>
)
