/*
 * Binds BaseBean to DeviceListBean, the ten-list grouping, adding no members.
 */
package com.jaldatia.common_base.base

class DeviceListData : BaseBean<DeviceListBean>() {
}
