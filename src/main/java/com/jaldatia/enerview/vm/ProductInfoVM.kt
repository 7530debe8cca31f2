/*
 * Declares a view model that adds nothing beyond what BaseViewModel provides.
 */
package com.jaldatia.enerview.vm

import com.jaldatia.common_base.base.viewmodel.BaseViewModel

class ProductInfoVM:BaseViewModel() {
}
