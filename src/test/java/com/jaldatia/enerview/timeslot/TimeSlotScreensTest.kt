/*
 * These tests drive the mode, time-slot, small-HPS multi-stage and season screens under
 * Robolectric, tap their views, and check the device JSON held by the backend from
 * BackendTestCase. Each test logs in as demo and opens screens through start or open. Both record
 * the controller in screens, and closeScreens destroys them after the test. Pop-ups are found as
 * the last BasePopupView under the content view after idle runs the main looper for 800 ms. Time
 * and date wheels are moved by drags built in turn. Saved values are read through device, slots,
 * seasonDays and workingDay.
 */
package com.jaldatia.enerview.timeslot

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.HpsSmallMultiStageActivity
import com.jaldatia.enerview.activity.HpsSmallTimeSlotSettingActivity
import com.jaldatia.enerview.activity.ModeAndOtherSettingActivity
import com.jaldatia.enerview.activity.OffPeakSeasonActivity
import com.jaldatia.enerview.activity.OffSeasonTimeSlotSettingActivity
import com.jaldatia.enerview.activity.TimeSlotAndPowerChartActivity
import com.jaldatia.enerview.activity.TimeSlotSettingActivity
import com.jaldatia.enerview.fragment.BasicFirstPopClick
import com.jaldatia.enerview.fragment.BasicSecondPopClick
import com.jaldatia.enerview.fragment.BasicThreePopClick
import com.jaldatia.enerview.fragment.HpsSmallTimeSlotFragment
import com.jaldatia.enerview.fragment.OffSeasonFragment
import com.jaldatia.enerview.fragment.OffSeasonSecondPopClick
import com.jaldatia.enerview.fragment.OffSeasonTimeSlotFragment
import com.jaldatia.enerview.fragment.TimeSlotFragment
import com.jaldatia.enerview.view.BasicTimeSlotView
import com.meldara.xpopup.core.BasePopupView
import fule.com.mydatapicker.LoopView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class TimeSlotScreensTest : BackendTestCase() {

    /**
     * Picks time schedule mode in the mode pop. Checks that the backend stores modelSelect "4",
     * that the time-slot row appears, and that tapping the row starts TimeSlotSettingActivity for
     * the same serial.
     */
    @Test
    fun modeScreenSetsTimeScheduleModeAndOpensTheTimeSlots() {
        loginAsDemo()
        // "isMode" is the only Boolean extra, so start puts it as a boolean. The others go in as
        // Strings, and the sub-type is passed as an empty String rather than left out.
        val act = start(
            ModeAndOtherSettingActivity::class.java, Common.DEVICE_SN to "HPS-1001",
            Common.DEVICE_TYPE to "HPS", "isMode" to true, Common.SUB_DEVICE_TYPE to ""
        )
        val mode = act.findViewById<com.jaldatia.enerview.view.BasicItemView>(R.id.basic_mode)
        // While the mode reads battery first, the time-slot setting row stays hidden.
        waitFor("mode") { mode.rightStr == act.getString(R.string.battery_first) }
        assertEquals(View.GONE, act.findViewById<View>(R.id.ll_time_slot_setting).visibility)

        mode.performClick()
        // row climbs from the label to its RecyclerView item, so the tap lands on the adapter's
        // item view rather than on the bare TextView.
        click(row(popup(act), act.getString(R.string.time_schedule_mode)))
        click(popup(act).findViewById(R.id.tv_confirm))
        waitFor("mode set") { mode.rightStr == act.getString(R.string.time_schedule_mode) }
        assertEquals("4", device("HPS-1001")["params"].asJsonObject["mode"].asJsonObject["modelSelect"].asString)
        // The row shows for the label the mode is written with.
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.ll_time_slot_setting).visibility)

        act.findViewById<View>(R.id.basic_time_slot_setting).performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(TimeSlotSettingActivity::class.java.name, next.component!!.className)
        assertEquals("HPS-1001", next.getStringExtra(Common.DEVICE_SN))
    }

    /**
     * Saves a second on-peak slot of 22:00-23:00. Then an on-peak power of 600 is refused with a
     * toast and 45 is kept. Reopening the screen shows both values again, and the chart opens.
     */
    @Test
    fun slotAndPowerAreSavedShownAgainAndCharted() {
        loginAsDemo()
        var act = openTimeSlots()
        val onPeak = tab<TimeSlotFragment>(act, "on_peak")
        // timeSet puts the tab's rows into editing, which the row's time container needs before it
        // opens the time pop.
        onPeak.binding!!.timeSet.performClick()
        onPeak.binding!!.basicSecond.ll_time_container!!.performClick()
        // Each wheel starts at its first row. So 22 steps on the start-hour wheel gives 22, and 0
        // steps leaves the minutes at 00.
        pickTime(act, 22, 0, 23, 0) // the seed fills 00:00-21:00
        act.findViewById<View>(R.id.tv_setting).performClick()
        waitFor("slot saved") { slots("HPS-1001")["peakPeriodTime2"].asString == "22:00-23:00" }

        // The power edit starts only after the reload that follows the save has hidden ll_bottom.
        waitFor("reload") { act.findViewById<View>(R.id.ll_bottom).visibility == View.GONE }
        onPeak.binding!!.powerSet.performClick()
        power(onPeak.binding!!.basicFirst).setText("600")
        power(tab<TimeSlotFragment>(act, "off_peak").binding!!.basicFirst).setText("25")
        act.findViewById<View>(R.id.tv_setting).performClick()
        idle()
        // The refused save wrote nothing, so the stored on-peak power is still the seeded 40.
        assertEquals(act.getString(R.string.no_more_than_power), ShadowToast.getTextOfLatestToast())
        assertEquals("40", slots("HPS-1001")["onPeakPowerSet1"].asString)
        power(onPeak.binding!!.basicFirst).setText("45")
        act.findViewById<View>(R.id.tv_setting).performClick()
        waitFor("power saved") { slots("HPS-1001")["onPeakPowerSet1"].asString == "45" }
        // The off-peak 25 typed before the refused save is stored by this later save too.
        assertEquals("25", slots("HPS-1001")["offPeakPowerSet1"].asString)

        // The edited screen is closed and a new one opened, so the values checked next come from a
        // reload and not from the edited views.
        act.finish()
        act = openTimeSlots()
        val shown = tab<TimeSlotFragment>(act, "on_peak").binding!!
        // The row's origin start and end times are joined into the same "HH:mm-HH:mm" form the
        // backend stores.
        assertEquals("22:00-23:00", shown.basicSecond.getOriginStartTime() + "-" + shown.basicSecond.getOriginEndTime())
        assertEquals("45", power(shown.basicFirst).text.toString())
        act.findViewById<View>(R.id.image_right).performClick()
        val chart = open(TimeSlotAndPowerChartActivity::class.java, shadowOf(act).nextStartedActivity)
        // Two on-peak slots, one mid-peak, one off-peak and the transparent full-day line.
        assertEquals(5, chart.binding!!.lineChart.data.lineData.dataSetCount)
    }

    /**
     * Sends confirmations straight to the fragment's pop-click handlers, without the wheels. A
     * slot inside or across existing slots is refused with a toast and leaves the row as it was. A
     * slot that only touches a neighbour is kept.
     */
    @Test
    fun overlappingOrReversedSlotsAreRefused() {
        loginAsDemo()
        val act = openTimeSlots()
        val onPeak = tab<TimeSlotFragment>(act, "on_peak")
        val rows = onPeak.binding!!
        rows.timeSet.performClick()
        BasicSecondPopClick(onPeak).confirm("18:00", "19:00") // inside on-peak slot 1, 17:00-21:00
        assertEquals(act.getString(R.string.time_slot_repeated), ShadowToast.getTextOfLatestToast())
        BasicSecondPopClick(onPeak).confirm("06:00", "08:00") // across off-peak 00-07 and mid-peak 07-17
        // The second refusal showed its own toast, and row two still starts at 00:00.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("00:00", rows.basicSecond.getOriginStartTime())
        BasicSecondPopClick(onPeak).confirm("21:00", "23:00") // only touches slot 1
        assertEquals("21:00", rows.basicSecond.getOriginStartTime())
        BasicFirstPopClick(onPeak).confirm("00:00", "00:00") // clears slot 1, so 18:00 is free now
        BasicThreePopClick(onPeak).confirm("18:00", "19:00")
        assertEquals("18:00", rows.basicThree.getOriginStartTime())
        // The count is still 2, so neither accepted slot showed a toast.
        assertEquals(2, ShadowToast.shownToastCount())

        rows.basicFour.ll_time_container!!.performClick()
        // With confirm false, pickTime only turns the wheels. The confirm tap follows on the pop
        // found afresh.
        pickTime(act, 12, 0, 10, 0, confirm = false)
        click(popup(act).findViewById(R.id.tv_confirm))
        // A start of 12:00 after an end of 10:00 is refused with its own toast, and row four keeps
        // 00:00.
        assertEquals(act.getString(R.string.start_more_then_end), ShadowToast.getTextOfLatestToast())
        assertEquals("00:00", rows.basicFour.getOriginStartTime())
    }

    /**
     * On an HPS of sub-type 85, saves a second off-peak period. In the multi-stage screen it then
     * switches the shown value from discharge power to SOC and stores SOC 40, while the power
     * stays 10.
     */
    @Test
    fun smallHpsPeriodsAndMultiStageSocAreSaved() {
        loginAsDemo()
        val act = start(
            HpsSmallTimeSlotSettingActivity::class.java, Common.DEVICE_SN to "HPS-2001", Common.DEVICE_TYPE to "HPS",
            Common.SUB_DEVICE_TYPE to "85", Common.ENTER_TYPE to "type_time_slot"
        )
        waitFor("tabs") { act.supportFragmentManager.fragments.size == 3 }
        val valley = tab<HpsSmallTimeSlotFragment>(act, "off_peak").binding!!
        // The off-peak tab of this small HPS hides its third row.
        assertEquals(View.GONE, valley.basicThree.visibility)
        valley.timeSet.performClick()
        valley.basicSecond.ll_time_container!!.performClick()
        pickTime(act, 22, 0, 23, 30)
        act.findViewById<View>(R.id.tv_setting).performClick()
        // The off-peak tab's periods are stored under the valleyPeriodTime keys.
        waitFor("period saved") { slots("HPS-2001")["valleyPeriodTime2"].asString == "22:00-23:30" }

        val stage = start(
            HpsSmallMultiStageActivity::class.java, Common.DEVICE_SN to "HPS-2001",
            Common.DEVICE_TYPE to "HPS", Common.SUB_DEVICE_TYPE to "85"
        )
        val first = stage.binding!!.basicFirst
        waitFor("stages") { first.getOriginStartTime() == "18:00" }
        // Stage one's field first shows the discharge power 10. Choosing the SOC label in the pop
        // makes the same field show SOC 30.
        assertEquals("10", power(first).text.toString())
        stage.binding!!.txtPowerAndOther.performClick()
        click(row(popup(stage), stage.getString(R.string.time_slot_soc_with_unit)))
        assertEquals("30", power(first).text.toString())
        stage.binding!!.powerSet.performClick()
        power(first).setText("40")
        stage.binding!!.tvSetting.performClick()
        waitFor("soc saved") { slots("HPS-2001")["batSocSet1"].asString == "40" }
        // Saving the SOC leaves the stored discharge power at 10.
        assertEquals("10", slots("HPS-2001")["batDischargePower1"].asString)
    }

    /**
     * An off-season range inside the peak season is refused. After the first row is deleted and
     * two rows are picked, the winter range is stored split at the year end. A slot for the off
     * season's working day is saved apart from the peak season's.
     */
    @Test
    fun seasonRangesAreSplitAndTheirDaySlotsSaved() {
        loginAsDemo()
        val act = start(OffPeakSeasonActivity::class.java, Common.DEVICE_SN to "HPS-1001", Common.DEVICE_TYPE to "HPS")
        waitFor("tabs") { act.supportFragmentManager.fragments.size == 2 }
        val off = tab<OffSeasonFragment>(act, "off_season")
        val rows = off.binding!!
        rows.timeSet.performClick()
        OffSeasonSecondPopClick(off).confirm("07/01", "07/31") // inside the peak season 06/01~09/30
        assertEquals(act.getString(R.string.date_range_repeated), ShadowToast.getTextOfLatestToast())

        // The winter range 10/01~05/31 becomes 10/01~12/31 and 01/01~05/31.
        rows.basicFirst.findViewById<View>(R.id.img_delete).performClick()
        rows.basicFirst.ll_time_container!!.performClick()
        // Month and day wheels start at 01. So 9 and 0 steps give 10/01, and 11 and 30 steps give
        // 12/31. The second row's 0, 0, 4, 30 give 01/01 and 05/31.
        pickTime(act, 9, 0, 11, 30)
        rows.basicSecond.ll_time_container!!.performClick()
        pickTime(act, 0, 0, 4, 30)
        act.findViewById<View>(R.id.tv_setting).performClick()
        waitFor("seasons saved") { seasonDays()["offSeasonTime2"].asString == "01/01~05/31" }
        assertEquals("10/01~12/31", seasonDays()["offSeasonTime1"].asString)

        act.findViewById<View>(R.id.image_right).performClick()
        // The off working-day option in the pop starts OffSeasonTimeSlotSettingActivity.
        click(popup(act).findViewById(R.id.off_working_day))
        val days = open(OffSeasonTimeSlotSettingActivity::class.java, shadowOf(act).nextStartedActivity)
        waitFor("day tabs") { days.supportFragmentManager.fragments.size == 3 }
        val onPeak = tab<OffSeasonTimeSlotFragment>(days, "on_peak").binding!!
        assertEquals("18:00", onPeak.basicFirst.getOriginStartTime()) // the off-season working day's slot
        onPeak.timeSet.performClick()
        onPeak.basicSecond.ll_time_container!!.performClick()
        pickTime(days, 10, 0, 12, 0)
        days.findViewById<View>(R.id.tv_setting).performClick()
        waitFor("day slot saved") { workingDay()["offSeasonWorkOnPeak2"].asString == "10:00-12:00" }
        // The peak season's working-day slot stays 00:00-00:00, so the save changed only the
        // off-season keys.
        assertEquals("00:00-00:00", workingDay()["peakSeasonWorkOnPeak2"].asString)
    }

    // ---- helpers ----

    private val screens = ArrayList<ActivityController<*>>()

    /** Destroys the screens, so their fragments leave the EventBus the next test uses. */
    @After
    fun closeScreens() {
        // Screens go in reverse order of opening. runCatching keeps one failing teardown from
        // skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The controller is recorded before setup, so a screen whose setup throws is still torn down.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()

    private fun openTimeSlots(): TimeSlotSettingActivity {
        val act = start(
            TimeSlotSettingActivity::class.java, Common.DEVICE_SN to "HPS-1001",
            Common.DEVICE_TYPE to "HPS", Common.SUB_DEVICE_TYPE to ""
        )
        // tab finds fragments by their tab_type, so it needs all three tabs attached first.
        waitFor("tabs") { act.supportFragmentManager.fragments.size == 3 }
        return act
    }

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(context, cls)
        // Any extra that is not a Boolean is cast to String, so other value types throw
        // ClassCastException.
        extras.forEach { (key, value) ->
            if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        }
        return open(cls, intent)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> tab(act: AppCompatActivity, type: String): T =
        act.supportFragmentManager.fragments.first { it.arguments?.getString("tab_type") == type } as T

    /**
     * idleFor moves the main looper's clock on 800 ms and runs the tasks due in that time, such as
     * pop animations.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    private fun popup(act: Activity): ViewGroup {
        idle()
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        // Pops attach as children of the content view, and the last one is the one shown most
        // recently. If there is none, last throws.
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView } as ViewGroup
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun power(row: BasicTimeSlotView): EditText = row.findViewById(R.id.edit_power)

    /** The list row (the adapter's item view) that shows [text]. */
    private fun row(root: ViewGroup, text: String): View {
        // views lists depth first, so this is the first TextView in layout order whose text
        // matches exactly.
        var view: View = views(root).first { it is TextView && it.text.toString() == text }
        // If the text sits outside any RecyclerView, the climb ends in a failed cast at the view
        // root.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Lists the root, then each child's subtree in child order, so the wheels come out in layout
     * order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Turns the start and end wheels of the time pop from their first rows by the given steps. */
    private fun pickTime(act: Activity, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, confirm: Boolean = true) {
        val pop = popup(act)
        val wheels = views(pop).filterIsInstance<LoopView>()
        // The first four LoopViews are taken as start hour, start minute, end hour and end minute.
        listOf(startHour, startMinute, endHour, endMinute).forEachIndexed { i, steps -> turn(wheels[i], steps) }
        if (confirm) click(pop.findViewById(R.id.tv_confirm))
    }

    private fun turn(wheel: View, steps: Int) {
        if (steps == 0) return
        // One row is taken as 2.2 times an 18 sp text. At density 1 and font scale 1 that is 39.6
        // px, so 22 steps drag from 60 to 60 − 871.2 = −811.2.
        val item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, wheel.resources.displayMetrics) * 2.2f
        val t = SystemClock.uptimeMillis()
        val y = 60f - steps * item
        // The events are down, two moves to the target and up, spaced 400 ms apart in event time.
        // Moving up by n rows advances the wheel n rows.
        listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to y, MotionEvent.ACTION_MOVE to y, MotionEvent.ACTION_UP to y)
            .forEachIndexed { i, (action, at) ->
                val event = MotionEvent.obtain(t, t + i * 400L, action, 10f, at, 0)
                wheel.dispatchTouchEvent(event)
                event.recycle()
            }
        // The wheel settles before the next wheel is dragged.
        idle()
    }

    /**
     * An unknown serial makes first throw.
     */
    private fun device(sn: String): JsonObject =
        backend.state()["devices"].asJsonArray.map { it.asJsonObject }.first { it["sn"].asString == sn }

    private fun slots(sn: String) = device(sn)["timeSlot"].asJsonObject
    private fun seasonDays() = device("HPS-1001")["seasonDays"].asJsonObject
    private fun workingDay() = device("HPS-1001")["seasons"].asJsonObject["workingDay"].asJsonObject
}
