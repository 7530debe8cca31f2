package com.jaldatia.common_base.util

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

object StatusBarUtils {
    /**
     * Paints the status bar; dark = true for a dark bar with light icons, otherwise dark icons.
     */
    fun statusBarColor(activity: Activity, colorRes: Int, dark: Boolean = false) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility =
                if (dark) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
