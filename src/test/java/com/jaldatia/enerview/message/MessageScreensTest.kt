/*
 * Robolectric tests for the message centre, its notice and system lists, the message switches, the
 * feedback form and the photo viewer, all run against a stub backend whose JSON state the
 * assertions read back. openCentre must run first in each centre test: it logs in, builds the
 * station list, waits for its counts and unread dot, then opens the centre from the header icon.
 * It keeps the station list and the centre's controller in fields that dot() and backToCentre()
 * use later. Each tap is followed with next(), which builds the activity it started. Read marks
 * and switch values are checked in the demo user's backend entry, not only on screen.
 */
package com.jaldatia.enerview.message

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.FeedBackActivity
import com.jaldatia.enerview.activity.FeedBackRecordActivity
import com.jaldatia.enerview.activity.MessageCenterActivity
import com.jaldatia.enerview.activity.MessageDetailActivity
import com.jaldatia.enerview.activity.MessageListActivity
import com.jaldatia.enerview.activity.MessageSettingActivity
import com.jaldatia.enerview.activity.PhotoViewerActivity
import com.jaldatia.enerview.activity.PowerStationListActivity
import com.jaldatia.enerview.view.HeadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

class MessageScreensTest : BackendTestCase() {

    /**
     * Takes the intent the activity last started and asserts that its component is cls. It then
     * builds and sets up cls from that same intent, so the extras arrive as the app sent them;
     * with no started intent the class check fails.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The centre as the station list's message icon opens it; the list stays open behind it. */
    private fun openCentre(): MessageCenterActivity {
        loginAsDemo()
        stations = Robolectric.buildActivity(PowerStationListActivity::class.java).setup().get()
        // The count badge of the first tab; "3" means all three demo stations have loaded.
        val allTab = stations.binding!!.llMain.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.txt_tab_num)
        // Both must hold before the tap, so later checks on the dot start from a known visible
        // state.
        waitFor("the station list and its dot") { allTab.text.toString() == "3" && dot() == View.VISIBLE }
        stations.findViewById<View>(R.id.rl_msg)!!.performClick()
        // The controller is kept, not only the activity, so backToCentre can drive the centre's
        // lifecycle after a list closes.
        centre = Robolectric.buildActivity(MessageCenterActivity::class.java, shadowOf(stations).nextStartedActivity).setup()
        return centre.get()
    }

    private lateinit var stations: PowerStationListActivity

    /** The station list header's unread dot. */
    private fun dot() = stations.findViewById<View>(R.id.img_msg_red)!!.visibility

    private lateinit var centre: ActivityController<MessageCenterActivity>

    /** A list's way back: the centre shows again. */
    private fun backToCentre(list: MessageListActivity) {
        // The left header arrow closes the list, and the list must then be finishing.
        list.binding!!.header.tap(R.id.image_left)
        assertTrue(list.isFinishing)
        // Pausing and resuming brings the centre back to the front, and that is where the tests
        // wait for its badges to change.
        centre.pause().resume()
    }

    /** The unread badge of a centre row: its number, or "" when hidden. */
    private fun badge(row: View): String {
        val num = row.findViewById<TextView>(R.id.tv_msg_num)!!
        // A badge whose view is not VISIBLE reads as "", whatever text it still holds.
        return if (num.visibility == View.VISIBLE) num.text.toString() else ""
    }

    /** The demo user's own messages state: read marks and switches are each user's. */
    private fun demo() = backend.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == "demo@example.com" }

    /**
     * "1" when the demo user's readMessages array holds the id, otherwise "0".
     */
    private fun status(messageId: String) = if (demo().getAsJsonArray("readMessages").any { it.asString == messageId }) "1" else "0"

    private fun HeadView.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun theCentreANoticeItsDetailAndAllRead() {
        val centre = openCentre()
        val b = centre.binding!!
        // At the start, two notices and one system message are unread.
        waitFor("the unread counts") { badge(b.msgNotice) == "2" && badge(b.msgSystem) == "1" }

        b.msgNotice.performClick()
        val list = next(centre, MessageListActivity::class.java)
        val rows = list.binding!!.recycleView
        waitFor("the notices") { rows.adapter?.itemCount == 3 }

        // Opening the first notice's detail is what marks it read; the wait below checks M3.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(list, MessageDetailActivity::class.java).binding!!
        assertEquals("New firmware available", detail.txtTitle.text.toString())
        assertEquals(TimeUtil.longTimeToDate("1748736000000"), detail.txtTime.text.toString())
        assertEquals("PCS firmware V1.2.09 can be installed from the device page.", detail.txtContent.text.toString())
        waitFor("the notice marked read") { status("M3") == "1" }

        // The list header's right text is the list's all-read action; it marks the remaining
        // notice M4.
        list.binding!!.header.tap(R.id.txt_right)
        waitFor("all notices read") { status("M4") == "1" }
        // M1 is a system message, so the notice list's all-read leaves it unread.
        assertEquals("0", status("M1"))
        // The system message is read elsewhere meanwhile: nothing is left unread.
        post("/api/app/v1/sysMessage/setRead", """{"messageType":"${Common.MSG_SYSTEM}"}""")
        // With both types now read, returning to the centre must hide both badges and turn the
        // station list's dot off.
        backToCentre(list)
        waitFor("the notice count cleared") { badge(b.msgNotice) == "" && badge(b.msgSystem) == "" }
        waitFor("the station list's dot off") { dot() == View.GONE }
    }

    @Test
    fun allReadOnTheSystemListMarksSystemMessagesOnly() {
        val centre = openCentre()
        val b = centre.binding!!
        waitFor("the unread counts") { badge(b.msgSystem) == "1" }
        b.msgSystem.performClick()
        val list = next(centre, MessageListActivity::class.java)
        // The system list holds two messages, only one of them unread (badge "1").
        waitFor("the system messages") { list.binding!!.recycleView.adapter?.itemCount == 2 }

        list.binding!!.header.tap(R.id.txt_right)
        waitFor("the system message read") { status("M1") == "1" }
        // The notices M3 and M4 stay unread, which is why the notice badge below still reads "2".
        assertEquals(listOf("0", "0"), listOf(status("M3"), status("M4")))
        backToCentre(list)
        waitFor("the system count cleared") { badge(b.msgSystem) == "" }
        assertEquals("2", badge(b.msgNotice))
    }

    @Test
    fun messageSwitchesAreSavedAndRolledBackWhenSavingFails() {
        val centre = openCentre()
        // The centre's right header icon opens the message settings.
        centre.binding!!.header.tap(R.id.image_right)
        val settings = next(centre, MessageSettingActivity::class.java)
        val b = settings.binding!!
        waitFor("the switches") { b.switchSystem.isChecked && b.switchNotice.isChecked }

        // The switch is marked pressed during the click, so the change looks user-made to any
        // listener that checks isPressed.
        fun press(switch: CompoundButton) {
            switch.isPressed = true
            switch.performClick()
            switch.isPressed = false
        }

        press(b.switchSystem)
        // Reads the enable string of one message type from the demo user's messageSwitches.
        val enable = { type: String ->
            demo().getAsJsonArray("messageSwitches").map { it.asJsonObject }
                .first { it["messageType"].asString == type }["enable"].asString
        }
        waitFor("system messages switched off") { enable("SYSTEM") == "0" }
        assertEquals(false, b.switchSystem.isChecked)

        // The port is kept so that the restarted server answers at the same address the app
        // already uses.
        val port = backend.port()
        // With the server stopped, the next save has to fail.
        backend.stop()
        try {
            press(b.switchNotice)
            // The failed save puts the switch back to checked and shows the 503 error toast.
            waitFor("the switch rolled back") { b.switchNotice.isChecked }
            assertEquals(settings.getString(R.string.error_503), ShadowToast.getTextOfLatestToast())
        } finally {
            // Restarting in finally leaves a server for later tests even when an assertion above
            // fails.
            backend = BackendServer.start(port)
        }
        // The backend still holds "1" for NOTICE, so nothing was saved.
        assertEquals("1", enable("NOTICE"))
    }

    @Test
    fun feedbackAsksForEachFieldInTurnAndOpensItsRecords() {
        loginAsDemo()
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val b = feedback.binding!!
        // Each submit reports only the first missing field, in order: issue type, then title, then
        // content.
        b.tvSubmit.performClick()
        assertEquals(feedback.getString(R.string.feedback_tips_issue_type), ShadowToast.getTextOfLatestToast())
        // Tapping child 1 of the flex box picks an issue type, which moves the next complaint on
        // to the title.
        b.flexBoxLayout.getChildAt(1).performClick()
        b.tvSubmit.performClick()
        assertEquals(feedback.getString(R.string.feedback_content_title), ShadowToast.getTextOfLatestToast())
        b.etIssueTitle.setText("Display")
        b.tvSubmit.performClick()
        assertEquals(feedback.getString(R.string.feedback_tips_content), ShadowToast.getTextOfLatestToast())

        // The right header icon opens the feedback records.
        b.header.tap(R.id.image_right)
        next(feedback, FeedBackRecordActivity::class.java)
    }

    @Test
    fun thePhotoViewerCountsPages() {
        // The files do not exist; only the page counter is checked, not the images.
        val urls = arrayListOf("a.png", "b.png", "c.png").map { Uri.parse("file:///nowhere/$it").toString() }
        // As FeedRecordListAdapter opens it on a tapped thumbnail.
        val intent = Intent(context, PhotoViewerActivity::class.java)
            .putStringArrayListExtra(Common.IMG_LIST_URL, ArrayList(urls))
            .putExtra(Common.IMG_LIST_CURRENT_POS, 1)
        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()
        val b = viewer.binding!!
        // The title is the 1-based position over the count: start position 1 of 3 shows "2/3".
        assertEquals("2/3", b.tvTitle.text.toString())
        b.viewPage.currentItem = 2
        // Moving the pager to item 2 updates the title to "3/3".
        assertEquals("3/3", b.tvTitle.text.toString())
    }
}
