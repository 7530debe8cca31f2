/*
 * Robolectric tests of NewDeviceDetailActivity, a device screen whose tabs show real-time cards, a
 * curve and basic info, and of the screens its links and gear button start. open logs in and
 * starts the screen with the extras of a device-list row. fragment returns the first attached
 * fragment of a type, selectTab clicks a tab and drains the main looper, and row forces a tall
 * layout so that any row's view holder exists. Most expected values are fetched from the backend
 * with post, either directly or through realTime, and compared with the cards, the chart's first
 * data set or the DeviceDetailItemView rows, so the checks follow the backend data instead of
 * fixed numbers. Further tests step the curve date across year ends and check the date-based
 * password that guards the settings screens.
 */
package com.jaldatia.enerview.devicedetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CombinedData
import com.google.gson.JsonObject
import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.BatteryStringDetailActivity
import com.jaldatia.enerview.activity.DeviceParamsActivity
import com.jaldatia.enerview.activity.NewDeviceDetailActivity
import com.jaldatia.enerview.activity.ParamSettingActivity
import com.jaldatia.enerview.activity.RTFAndMBMSSettingActivity
import com.jaldatia.enerview.activity.RealTimeHorizontalChartActivity
import com.jaldatia.enerview.fragment.DeviceBasicInfoFragment
import com.jaldatia.enerview.fragment.DeviceLineTabFragment
import com.jaldatia.enerview.fragment.RealTimeInfoFragment
import com.jaldatia.enerview.view.DeviceDetailItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeviceDetailTest : BackendTestCase() {

    /** Opens the detail screen with the extras a device row of the device list puts in. */
    private fun open(sn: String, type: String, subType: String, dtc: String = ""): NewDeviceDetailActivity {
        loginAsDemo()
        // PCS_DTC defaults to an empty string, so the extra is always present even when a caller
        // has no value for it.
        val intent = Intent(context, NewDeviceDetailActivity::class.java)
            .putExtra(Common.DEVICE_SN, sn)
            .putExtra(Common.DEVICE_TYPE, type)
            .putExtra(Common.SUB_DEVICE_TYPE, subType)
            .putExtra(Common.PCS_DTC, dtc)
        return Robolectric.buildActivity(NewDeviceDetailActivity::class.java, intent).setup().get()
    }

    /**
     * first() throws when no fragment of type F is attached, so the tests select a tab other than
     * the first before calling this.
     */
    private inline fun <reified F> NewDeviceDetailActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun NewDeviceDetailActivity.selectTab(position: Int) {
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(position)!!.view.performClick()
        // Idling the main looper runs the posted tab switch and fragment transaction before the
        // caller looks the fragment up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Lays a list out tall enough for every row, then returns the row at [position]. */
    private fun row(list: RecyclerView, position: Int): View {
        // An exact 1080 by 30000 pixel measure lays out rows that a normal screen height would
        // leave unbound, so their view holders exist; rows beyond 30000 pixels still get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 30000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rightTexts(card: View): List<String> {
        // Each card keeps its parameter rows in ll_container, and their right-hand texts are
        // returned in row order.
        val rows = card.findViewById<LinearLayout>(R.id.ll_container)
        return (0 until rows.childCount).map { (rows.getChildAt(it) as DeviceDetailItemView).rightStr }
    }

    /**
     * Posts {"sn": sn} to the device endpoint named by path and returns its data object, which
     * serves as the expected values.
     */
    private fun realTime(path: String, sn: String): JsonObject =
        post("/api/app/v1/device/$path", """{"sn":"$sn"}""")["data"].asJsonObject

    @Test
    fun pcsCardsShowTheStandInsValuesAndMoreOpensTheGroup() {
        val activity = open("PCS-1001", "PCS", "81")
        val list = activity.fragment<RealTimeInfoFragment>().binding!!.recycleView
        waitFor("the PCS cards") { (list.adapter?.itemCount ?: 0) > 0 }
        val pcs = realTime("getPcsRealTimeInfo", "PCS-1001")

        // The card texts must equal the backend strings exactly, so any extra formatting on screen
        // would fail these checks.
        val grid = row(list, 1)
        assertEquals(pcs["gvpvuv"].asString, grid.findViewById<TextView>(R.id.txt_vol_uv).text.toString())
        assertEquals(pcs["ipvw"].asString, grid.findViewById<TextView>(R.id.txt_current_w).text.toString())

        // The more link starts DeviceParamsActivity, which is built from the recorded intent to
        // check what it receives.
        grid.findViewById<View>(R.id.txt_input_more).performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceParamsActivity::class.java.name, more.component!!.className)
        val params = Robolectric.buildActivity(DeviceParamsActivity::class.java, more).setup().get()
        val paramsList = params.findViewById<RecyclerView>(R.id.recycle_view)
        assertEquals(pcs["gvpvuv"].asString, row(paramsList, 0).findViewById<TextView>(R.id.txt_vol_uv).text.toString())
        // The second params card lists pf and then bypassFreq, in that order.
        assertEquals(listOf(pcs["pf"].asString, pcs["bypassFreq"].asString), rightTexts(row(paramsList, 1)))
    }

    @Test
    fun mbmsVoltageCardShowsWhereTheExtremesSitAndOpensItsStrings() {
        val activity = open("MBMS-1001", "BMS", "183")
        val list = activity.fragment<RealTimeInfoFragment>().binding!!.recycleView
        waitFor("the MBMS cards") { (list.adapter?.itemCount ?: 0) > 0 }
        val mbms = realTime("getMbmsRealTimeInfo", "MBMS-1001")

        val voltage = row(list, 0)
        assertEquals(mbms["cellMaxVolt"].asString, voltage.findViewById<TextView>(R.id.txt_max_cell).text.toString())
        // The extreme's location is written as "(group bcu-num module-cell)", built here from the
        // same three backend fields.
        assertEquals("(${mbms["maxVoltGroupNum"].asString} bcu-${mbms["maxVoltNum"].asString} module-${mbms["maxVoltCell"].asString})",
            voltage.findViewById<TextView>(R.id.txt_max_cell_group).text.toString())
        // The first two rows of card 3 are soc and then soh.
        assertEquals(listOf(mbms["soc"].asString, mbms["soh"].asString), rightTexts(row(list, 3)).take(2))

        voltage.findViewById<View>(R.id.txt_more).performClick()
        val strings = shadowOf(activity).nextStartedActivity
        assertEquals(BatteryStringDetailActivity::class.java.name, strings.component!!.className)
        // The more link passes the MBMS serial to the strings screen.
        assertEquals("MBMS-1001", strings.getStringExtra(Common.DEVICE_SN))
    }

    @Test
    fun curveShowsThePointsOfTheChosenParameter() {
        val activity = open("MBMS-1001", "BMS", "183")
        activity.selectTab(1)
        val curve = activity.fragment<DeviceLineTabFragment>().binding!!
        waitFor("the default curve") { curve.lineChart.data != null }
        val today = curve.lineChart.data
        curve.ivLeft.performClick()
        // Each load replaces the chart's data object, so the identity check with !== detects the
        // previous day's load even when its values match today's.
        waitFor("the day before's curve") { curve.lineChart.data !== today }
        // The date is read back from the label so that the expected request uses the same day as
        // the chart.
        val day = curve.tvSelectDate.text.toString()

        curve.rlType.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The type picker is added as the last child of the content view; in it, the fourth child
        // of the first group is the voltage parameter.
        val pop = content.getChildAt(content.childCount - 1)
        val groups = pop.findViewById<RecyclerView>(R.id.recycle_view)
        val children = row(groups, 0).findViewById<RecyclerView>(R.id.recycle_child)
        row(children, 3).performClick()
        assertEquals(context.getString(R.string.bat_voltage), curve.tvType.text.toString())
        assertEquals("V", curve.tvUnit.text.toString())

        val expected = post("/api/app/v1/device/getBmsSingleLineChartData",
            """{"sn":"MBMS-1001","date":"$day","type":"Voltage"}""")["data"].asJsonArray
        // Returns the y values of the first line data set, or null while the chart has no
        // CombinedData.
        val values = { (curve.lineChart.data as CombinedData?)?.lineData?.getDataSetByIndex(0)?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } } }
        // The day's default curve has as many points, so wait for the values themselves.
        waitFor("the voltage curve") { values() == expected.map { it.asJsonObject["value"].asFloat } }

        // A PCS's default curve has its points too.
        val pcs = open("PCS-1001", "PCS", "81")
        pcs.selectTab(1)
        val pcsCurve = pcs.fragment<DeviceLineTabFragment>().binding!!
        // For the PCS only a non-zero point count is checked.
        waitFor("the PCS curve") { ((pcsCurve.lineChart.data as CombinedData?)?.lineData?.getDataSetByIndex(0)?.entryCount ?: 0) > 0 }
    }

    @Test
    fun dayStepsGoFromNewYearBackToTheLastOfDecemberAndNotPastToday() {
        val activity = open("MBMS-1001", "BMS", "183")
        activity.selectTab(1)
        val curve = activity.fragment<DeviceLineTabFragment>().binding!!
        // Locale.ROOT keeps the pattern's digits independent of the device locale.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        assertEquals(today, curve.tvSelectDate.text.toString())
        // Stepping right from today leaves the date unchanged.
        curve.ivRight.performClick()
        assertEquals(today, curve.tvSelectDate.text.toString())

        // The step starts from the label's text, so writing a date into it sets the start point:
        // the first of January, one day back, gives the thirty-first of December of the year
        // before.
        curve.tvSelectDate.text = "2024-01-01"
        curve.ivLeft.performClick()
        assertEquals("2023-12-31", curve.tvSelectDate.text.toString())

        curve.tvSelectDate.text = "2025-01-01"
        // The full-screen button starts RealTimeHorizontalChartActivity with the label's date, and
        // its left arrow crosses the year end the same way.
        curve.imgFull.performClick()
        val full = Robolectric.buildActivity(RealTimeHorizontalChartActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        full.findViewById<View>(R.id.iv_left).performClick()
        assertEquals("2024-12-31", full.findViewById<TextView>(R.id.tv_select_date).text.toString())
        // The loads end before the test does, so that no answer reaches the next test's screens.
        waitFor("the charts' answers") { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun basicInfoShowsTheDevicesIdentity() {
        val activity = open("PCS-1001", "PCS", "81")
        activity.selectTab(2)
        val rows = activity.fragment<DeviceBasicInfoFragment>().binding!!.llParams
        val info = post("/api/app/v1/device/getInverterBasicInfo", """{"sn":"PCS-1001","deviceType":"81"}""")["data"].asJsonObject
        // The first row is deviceName, so matching it shows that the fetched info has been
        // applied.
        waitFor("the basic info") { (rows.getChildAt(0) as DeviceDetailItemView).rightStr == info["deviceName"].asString }
        val right = (0 until rows.childCount).map { (rows.getChildAt(it) as DeviceDetailItemView).rightStr }
        // Eleven rows are shown; the checked indexes are 1 for the serial, 3 for the power, 5 for
        // the firmware, 8 for the baud rate and 9 for the station name.
        assertEquals(11, right.size)
        assertEquals("PCS-1001", right[1])
        assertEquals("100", right[3]) // kW, from the rated power in W
        assertEquals(info["fwVersion"].asString, right[5])
        assertEquals(info["baudRate485"].asString, right[8])
        assertEquals(info["stationName"].asString, right[9])
    }

    private fun enterGearPassword(activity: NewDeviceDetailActivity, password: String) {
        // The gear is the header's image_right; its click shows the password input, whose et_input
        // and tv_confirm are then filled and pressed.
        activity.findViewById<View>(R.id.image_right).performClick()
        activity.findViewById<EditText>(R.id.et_input).setText(password)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun theGearOpensTheSettingsOnlyWithTodaysPassword() {
        // The accepted password is today's date in yyyyMMdd form; any other value shows the error
        // toast and starts no screen.
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Calendar.getInstance().time)
        val pcs = open("PCS-1001", "PCS", "81")
        enterGearPassword(pcs, "12345678")
        assertEquals(context.getString(R.string.error_password), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(pcs).nextStartedActivity)

        // The same input is filled again without a second gear click, so it stays shown after the
        // refusal.
        pcs.findViewById<EditText>(R.id.et_input).setText(today)
        pcs.findViewById<View>(R.id.tv_confirm).performClick()
        val hub = shadowOf(pcs).nextStartedActivity
        assertEquals(ParamSettingActivity::class.java.name, hub.component!!.className)
        assertEquals("PCS-1001", hub.getStringExtra(Common.DEVICE_SN))
        // The settings hub receives the serial and the sub-type of the open device.
        assertEquals("81", hub.getStringExtra(Common.SUB_DEVICE_TYPE))

        // An RTF device's gear leads to RTFAndMBMSSettingActivity instead of ParamSettingActivity.
        val rtf = open("RTF-1001", "RTF", "92")
        enterGearPassword(rtf, today)
        assertEquals(RTFAndMBMSSettingActivity::class.java.name, shadowOf(rtf).nextStartedActivity.component!!.className)
    }
}
