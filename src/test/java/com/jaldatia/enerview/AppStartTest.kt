/*
 * Drives the real start path under Robolectric. The launcher intent builds SplashActivity, and
 * each intent an activity starts is turned into the next activity. The login form is filled in and
 * sent to the BackendServer that BackendTestCase starts, and the test waits for the stations and
 * then the systems to load. show idles the looper and prints every visible, non-blank text on a
 * screen.
 */
package com.jaldatia.enerview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldatia.enerview.activity.LoginActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.activity.PowerStationListActivity
import com.jaldatia.enerview.activity.SplashActivity
import com.jaldatia.enerview.adapter.StationListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its launcher does, logs the stand-in's user in and opens the first station,
 * printing what each screen shows (the README's start command).
 */
class AppStartTest : BackendTestCase() {

    /**
     * The peek leaves the intent queued; nextStartedActivity then takes it, so the built activity
     * receives its extras.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        waitFor(cls.simpleName) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A hidden view drops its whole subtree. EditTexts and buttons are TextViews, so their text
     * counts too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().trim())
        else -> emptyList()
    }

    private fun show(activity: Activity): List<String> {
        // Runs the queued main-thread work so the views hold the latest data before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(activity.window.decorView)
        println("== ${activity.javaClass.simpleName} ==\n" + shown.joinToString(" | "))
        return shown
    }

    @Test
    fun theLauncherLogsInAndOpensAStation() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Advances the main looper's clock by two seconds, which runs the tasks the splash posted
        // with delays up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val login = next(splash, LoginActivity::class.java)
        show(login)
        login.binding!!.evEmail.eidtView.setText(DEMO_EMAIL)
        login.binding!!.evPwd.eidtView.setText(DEMO_PASSWORD)
        login.binding!!.tvLogin.performClick()

        val list = next(login, PowerStationListActivity::class.java)
        val cards = list.fragmentList[0].binding!!.recycleView
        waitFor("the stations") { (cards.adapter as StationListAdapter).dataList.isNotEmpty() }
        assertTrue("Demo Station" in show(list))
        // findViewHolderForAdapterPosition needs the row to be laid out, and show has just idled
        // the looper.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val main = next(list, MainActivity::class.java)
        waitFor("the station's systems") { main.stationSystemList?.isNotEmpty() == true }
        show(main)
    }
}
