/*
 * Callback with two no-argument hooks, one for success and one for failure, so neither outcome
 * passes back any data.
 */
package com.jaldatia.common_base.base

interface CommonCallBack {
    fun success()
    fun fail()

}
