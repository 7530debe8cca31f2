/*
 * Sets the startup order for activities built on it: the content view is set up first, then the
 * device locale is read, then the subclass's initialize runs, and finally the activity is
 * registered with the screen manager.
 */
package com.jaldatia.enerview.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jaldatia.common_base.util.ActivityManager
import com.jaldatia.common_base.util.DeviceUtil

abstract class BaseActivity : AppCompatActivity() {

    protected open fun initContentView(){}

    protected abstract fun initialize(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before initialize, so anything it builds is ready when initialize runs.
        initContentView()
        DeviceUtil.getLocaleLanguage(this)
        initialize(savedInstanceState)
        ActivityManager.getScreenManager().attachActivity(this)
    }


}
