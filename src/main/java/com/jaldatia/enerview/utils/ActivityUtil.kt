package com.jaldatia.enerview.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle

object ActivityUtil {
    /**
     * Opens cls with the bundle's extras; a context that is no activity starts it in a new task.
     */
    fun jumpPage(context: Context?, cls: Class<*>, bundle: Bundle? = null) {
        if (context == null) return
        val intent = Intent(context, cls)
        bundle?.let { intent.putExtras(it) }
        if (getActivityFromContext(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    fun getActivityFromContext(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
