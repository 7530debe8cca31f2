/*
 * Binds BaseBean to a mutable list of strings, adding nothing.
 */
package com.jaldatia.common_base.base

import java.util.ArrayList

class DeviceFaultTypeData : BaseBean<ArrayList<String>>() {
}
