/*
 * Holds one page of messages: a nullable list, page number, page size and total.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class MsgHistoryBean (
    var datas: ArrayList<MsgDetailListBean>?,
    var pageNo: Int,
    var pageSize: Int,
    var total: Int
)
