/*
 * Specializes the generic BaseBean with a single BasicDeviceInfoBean as its type argument.
 */
package com.jaldatia.common_base.base

class BasicDeviceInfoData : BaseBean<BasicDeviceInfoBean>()
