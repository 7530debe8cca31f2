/*
 * Reads connectivity through NetConfig's stored context, so NetConfig.init must run first or the
 * lateinit access throws.
 */
package com.jaldatia.request.utils

import android.content.Context
import android.net.ConnectivityManager
import com.jaldatia.request.core.NetConfig

object NetworkUtils {
    /**
     * Whether the device has a connected network.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = NetConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
