/*
 * Declares one callback, onResult, delivering a path that may be null.
 */
package com.jaldatia.enerview.utils

interface ICallBack {
    fun onResult(path: String?)
}
