/*
 * Stores an expired token and a logged-in flag, registers an activity with ActivityManager, and
 * then asks for the station list. A 401 answer is expected to clear the token, turn the login
 * state off, and start the login action from the registered activity.
 */
package com.jaldatia.request.core

import android.app.Activity
import com.jaldatia.common_base.base.AppConfig
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ActivityManager
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.vm.PowerStationListVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LogInterceptorTest : BackendTestCase() {

    @Test
    fun anAnswerOf401LogsOutAndOpensLogin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityManager.getScreenManager().attachActivity(activity)
        Store.getInstance(context).syncPutString(Common.login_token, "expired")
        Store.getInstance(context).syncPutBoolean(Common.login_state, true)

        PowerStationListVM().getStationList()

        // The login screen is started from the attached activity, so its shadow records the
        // intent.
        waitFor("the login screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AppConfig.LOGIN_ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertEquals("", Store.getInstance(context).getString(Common.login_token))
        assertFalse(Store.getInstance(context).getBoolean(Common.login_state))
    }
}
