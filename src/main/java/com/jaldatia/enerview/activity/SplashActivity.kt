/*
 * Shows a splash screen for one second, then opens either the station list or the login screen,
 * depending on the stored login flag. Before the layout is inflated, the theme choice is written
 * to Store. A Handler that holds the activity only weakly then performs the delayed jump, and
 * onDestroy clears any pending message.
 */
package com.jaldatia.enerview.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ActivityUtil
import java.lang.ref.WeakReference

class SplashActivity : AppCompatActivity() {
    /**
     * handler消息
     *
     */
    private var MSG_TARGET = 1
    private var handler: MyHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        //是否自动切换，若true则根据时间切换主题
        val autoChange = Store.getInstance(this).getBoolean(Common.APP_AUTO_CHANGE, true)
        // Auto-switch defaults to true when nothing is stored, so a fresh install gets the
        // time-based theme. When it is false, the stored theme is left as it is.
        if (autoChange) {
            //是否在明主题,否则暗主题
            if (TimeUtil.isCurrentDayInShadow()) {
                Store.getInstance(this).syncPutString(Common.APP_THEME, Common.THEME_MAIN)
            } else {
                Store.getInstance(this).syncPutString(Common.APP_THEME, Common.THEME_BLACK)
            }
        }
        setContentView(R.layout.activity_splash)

        handler = MyHandler(this)
        // The delay is 1000 ms. handleMessage never checks msg.what, so any message that reaches
        // this handler triggers the jump.
        handler!!.sendEmptyMessageDelayed(MSG_TARGET, 1000)
    }

    /**
     * 闪屏延时后按登录状态跳转页面
     */
    private class MyHandler(activity: Activity) : Handler() {

        private val weakReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // The weak reference lets the activity be collected while the message waits. If the
            // activity is already gone, the message does nothing.
            val activity = weakReference.get()
            super.handleMessage(msg)
            if (activity != null) {
                // The activity is finished in both branches, so going back from the next page does
                // not return to the splash screen.
                val loginIn: Boolean = Store.getInstance(activity)
                    .getBoolean(Common.login_state)//是否登录
                if (loginIn) {
                    ActivityUtil.jumpPage(activity, PowerStationListActivity::class.java)
                    activity.finish()
                } else {
                    ActivityUtil.jumpPage(activity, LoginActivity::class.java)
                    activity.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message and callback, so a destroyed splash screen
        // never fires a late jump.
        handler?.removeCallbacksAndMessages(null)
    }
}
