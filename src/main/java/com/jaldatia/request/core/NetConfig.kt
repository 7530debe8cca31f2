package com.jaldatia.request.core

import android.content.Context

/**
 * The application context that the interceptors read the stored token and cookie through.
 */
object NetConfig {
    lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
