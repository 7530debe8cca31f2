/*
 * Factory that ignores the requested class and returns the one view model it was built with, cast
 * unchecked to the requested type.
 */
package com.jaldatia.common_base.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    var baseViewModel: BaseViewModel?

    constructor(baseViewModel: BaseViewModel?) {
        this.baseViewModel = baseViewModel
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return baseViewModel as T
    }
}
