/*
 * Application subclass that runs the app's global setup in onCreate and follows activity
 * lifecycles to tell when the app enters the foreground or background. onCreate initialises, in
 * order, network config, the environment config, the device locale, the HTTP helper bound to
 * Common.SERVER_URL, the lifecycle callbacks, and the engagelab core and push APIs. The companion
 * object exposes the single instance that the constructor stores.
 */
package com.jaldatia.enerview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jaldatia.common_base.base.AppConfig
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.NetConfig
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.MTPushPrivatesApi

class AppApplication: Application() {

    lateinit var mContext: Context

    /**
     * Count of activities started but not yet stopped; 0 means no activity is visible.
     */
    private var appCount = 0
    /**
     * Activities in creation order, from onActivityCreated until onActivityDestroyed removes them.
     */
    val activityStack= arrayListOf<Activity>()

    init {
        // Runs during construction, before onCreate, so instance is set before any lifecycle code
        // runs.
        sinstance = this
    }

    companion object {

        private lateinit var sinstance: AppApplication

        val instance get() = sinstance
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        NetConfig.init(this)
        AppConfig.initEnvironmentConfig(this)
        DeviceUtil.getLocaleLanguage(this)
        HttpHelper.init(this, Common.SERVER_URL)
        registerActivityLifecycler()
        MTCorePrivatesApi.configDebugMode(this, true)
        MTPushPrivatesApi.init(this)
    }

    /**
     * 监听应用前后台切换
     * 先监听Activity的生命周期
     * */
    private fun registerActivityLifecycler() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
                LogUtil.d("registerActivityLifecycler onActivityCreated activity")
            }

            override fun onActivityStarted(activity: Activity) {
                //第一个Activity启动时，应用进入前台
                if (appCount++ == 0) {
                    LogUtil.d("onActivityStarted Started")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                //所有Activity都停止时，应用进入后台
                if (--appCount == 0) {
                    LogUtil.d("onActivityStarted Stopped")
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtil.d("onActivityDestroyed activity $activity")
                activityStack.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }
        })
    }

}
