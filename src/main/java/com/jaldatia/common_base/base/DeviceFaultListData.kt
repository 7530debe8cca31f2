/*
 * Binds BaseBean to FaultBean, adding no members of its own.
 */
package com.jaldatia.common_base.base

class DeviceFaultListData : BaseBean<FaultBean>() {
}
