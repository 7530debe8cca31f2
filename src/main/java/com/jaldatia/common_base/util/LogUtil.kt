/*
 * Wraps android.util.Log so that every method does nothing unless isDebug is true. One-argument
 * overloads log under APP_TAG, and two-argument overloads use the caller's tag.
 */
package com.jaldatia.common_base.util

import android.util.Log

object LogUtil {
    private const val APP_TAG = "EnergyStore"
    /**
     * Starts false, so nothing is logged until a caller sets it; as a field of an object it
     * applies process-wide.
     */
    var isDebug = false

    fun v(msg: String) {
        if (isDebug) {
            Log.v(APP_TAG, msg)
        }
    }

    /**
     * The caller's tag is passed to Log exactly as given.
     */
    fun v(tag: String?, msg: String) {
        if (isDebug) {
            Log.v(tag, msg)
        }
    }

    fun d(msg: String) {
        if (isDebug) {
            Log.d(APP_TAG, msg)
        }
    }

    fun d(tag: String?, msg: String) {
        if (isDebug) {
            Log.d(tag, msg)
        }
    }

    fun i(msg: String) {
        if (isDebug) {
            Log.i(APP_TAG, msg)
        }
    }

    fun i(tag: String?, msg: String) {
        if (isDebug) {
            Log.i(tag, msg)
        }
    }

    fun w(msg: String) {
        if (isDebug) {
            Log.w(APP_TAG, msg)
        }
    }

    fun w(tag: String?, msg: String) {
        if (isDebug) {
            Log.w(tag, msg)
        }
    }

    fun e(msg: String) {
        if (isDebug) {
            Log.e(APP_TAG, msg)
        }
    }

    fun e(tag: String?, msg: String) {
        if (isDebug) {
            Log.e(tag, msg)
        }
    }


}
