package com.jaldatia.common_base.util

import androidx.annotation.StringRes
import com.jaldatia.request.core.NetConfig

object BaseUtils {
    /**
     * A string of the app's resources, through the application context that NetConfig keeps.
     */
    fun getString(@StringRes resId: Int): String = NetConfig.context.getString(resId)
}
