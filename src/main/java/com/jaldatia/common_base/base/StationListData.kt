/*
 * Names the BaseBean type specialized to a StationListBean payload.
 */
package com.jaldatia.common_base.base

class StationListData:BaseBean<StationListBean>()
