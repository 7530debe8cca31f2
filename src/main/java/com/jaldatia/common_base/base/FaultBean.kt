/*
 * Carries one page of fault list items with its page number, page size and total.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

data class FaultBean(
    var pageNo: Int,
    var pageSize: Int,
    var total: Int,
    var datas: ArrayList<FaultListItemBean>
    )
