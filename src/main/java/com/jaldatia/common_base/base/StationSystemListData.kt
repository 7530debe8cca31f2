/*
 * Fixes BaseBean's type parameter to a list of station system groups.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

class StationSystemListData:BaseBean<ArrayList<StationSystemListBean>>()
