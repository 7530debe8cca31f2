/*
 * Robolectric tests of the main screen reached from the station list: its home, statistics, device
 * and fault tabs, adding a data logger to an empty station, and opening the screen from a push
 * notification. Every activity goes through build, which records its controller so that
 * destroyScreens can pause, stop and destroy them in reverse order after each test. openStation
 * logs in, taps the named station's card and builds MainActivity from the intent the tap started.
 * tab drains the main looper and finds a tab's fragment by its tag, while next, popup, row and
 * pickSn turn started intents, popups added to the content view and recycler rows into things the
 * tests can drive. Expected values are either fixed demo texts or come from the backend through
 * post and backend.state.
 */
package com.jaldatia.enerview.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.engagelab.privates.push.api.MTPushPrivatesApi
import com.engagelab.privates.push.api.NotificationMessage
import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.AddDeviceActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.activity.NewDeviceDetailActivity
import com.jaldatia.enerview.activity.PowerStationListActivity
import com.jaldatia.enerview.adapter.DeviceListAdapter
import com.jaldatia.enerview.adapter.FaultListAdapter
import com.jaldatia.enerview.adapter.SnPopAdapter
import com.jaldatia.enerview.adapter.StationListAdapter
import com.jaldatia.enerview.fragment.ChildDeviceFragment
import com.jaldatia.enerview.fragment.ChildFaultFragment
import com.jaldatia.enerview.fragment.DeviceFragment
import com.jaldatia.enerview.fragment.FaultFragment
import com.jaldatia.enerview.fragment.HomeFragment
import com.jaldatia.enerview.fragment.StaticsFragment
import com.jaldatia.enerview.view.FilterFaultPop
import com.jaldatia.enerview.view.SnPop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

class MainScreenTest : BackendTestCase() {

    /**
     * Controllers of every activity built during the test, in build order, kept for
     * destroyScreens.
     */
    private val built = ArrayList<ActivityController<*>>()

    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { built.add(it) }.setup().get()

    /** Destroyed, the screens leave the process-wide EventBus before the next test posts. */
    @After
    fun destroyScreens() {
        // Reversed so that the screen opened last is torn down first; pause and stop run before
        // destroy to follow the lifecycle.
        built.asReversed().forEach { it.pause().stop().destroy() }
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // The ?. chain turns a missing intent into a null that fails this assertion with the
        // expected class name.
        assertEquals(cls.name, intent?.component?.className)
        return build(cls, intent)
    }

    private fun <T : View> popup(activity: Activity, cls: Class<T>): T {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Returns the most recently added child of the requested type; last throws when no such
        // child is shown.
        return cls.cast((0 until content.childCount).map { content.getChildAt(it) }.last { cls.isInstance(it) })!!
    }

    private fun RecyclerView.row(position: Int): View {
        // Scrolling, then letting 100 ms of main-looper time pass, lays the row out so that its
        // view holder exists even beyond the first screenful.
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the station's card in the station list, as the user opens the main screen. */
    private fun openStation(name: String): MainActivity {
        loginAsDemo()
        val list = build(PowerStationListActivity::class.java)
        val cards = list.fragmentList[0].binding!!.recycleView
        // A lambda, so each call reads the adapter's current list.
        val names = { (cards.adapter as StationListAdapter).dataList.map { it.stationName } }
        waitFor("the station list") { name in names() }
        // The tapped row is the name's index in the adapter data, which makes it that station's
        // card.
        cards.row(names().indexOf(name)).performClick()
        return next(list, MainActivity::class.java)
    }

    private inline fun <reified T> MainActivity.tab(tag: String): T {
        // Idling first lets the transaction started by a tab click commit, so findFragmentByTag
        // can see the fragment; the unchecked cast fails on use if the tag holds another type.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Picks the device in the SN popup opened from [snRow]. */
    private fun pickSn(main: MainActivity, snRow: View, sn: String) {
        snRow.performClick()
        val rows = popup(main, SnPop::class.java).rvDevice
        waitFor("the SN rows") { rows.adapter!!.itemCount > 0 }
        // indexOfFirst gives -1 when sn is not listed, and row then fails to find a holder.
        val index = (rows.adapter as SnPopAdapter).dataList.indexOfFirst { it.deviceSn == sn }
        // The pick is made through the row's img_select view.
        rows.row(index).findViewById<View>(R.id.img_select).performClick()
    }

    @Test
    fun homeShowsTheFirstSystemAndThePickerSwitchesIt() {
        val main = openStation("Demo Station")
        val home = main.tab<HomeFragment>(Common.TAB_HOME_ID).binding!!
        // The priority label is the value waited on because it differs between systems; the demo
        // station shows PCS-1001 first.
        waitFor("the home data") { home.txtPriorityLabel.text == "Self-use" }
        assertEquals("PCS-1001", home.txtSn.text.toString())
        assertEquals("89%", home.txtSocPercent.text.toString())
        assertEquals("21.4${main.getString(R.string.unit_kw)}", home.txtLoadValue.text.toString())
        assertEquals(main.getString(R.string.status_running), home.txtStationStatus.text.toString())
        // The total is kept so the test can show that switching to HPS-1001 changes it.
        val pcsTotal = home.txtTotal.text.toString()

        pickSn(main, home.llSn, "HPS-1001")
        waitFor("the picked system") { home.txtPriorityLabel.text == "Peak shaving" }
        // After the pick, MainActivity's currentDeviceSn follows the chosen system.
        assertEquals("HPS-1001", main.currentDeviceSn)
        assertEquals("48.5${main.getString(R.string.unit_kw)}", home.txtSolarValue.text.toString())
        // Each system's energy is its own.
        assertNotEquals(pcsTotal, home.txtTotal.text.toString())
    }

    @Test
    fun statisticsDayMonthAndStepping() {
        val main = openStation("Demo Station")
        main.binding!!.tabStatic.performClick()
        val statics = main.tab<StaticsFragment>(Common.TAB_STATIC_ID)
        val b = statics.binding!!
        // Both the chart data and the fragment's server list must be filled before the date and
        // the data-set count are checked.
        waitFor("the day chart") { b.lineChart.data != null && statics.serverLineChartData.isNotEmpty() }
        // The day of the device's last update.
        assertEquals(main.currentDevice!!.lastUpdateTime.substring(0, 10), b.txtCurrentTime.text.toString())
        // There is one chart data set for each entry of lineDataList.
        assertEquals(statics.lineDataList.size, b.lineChart.data.dataSetCount)

        // Back from January 1st: December 31st of the year before.
        b.txtCurrentTime.text = "2025-01-01"
        b.imgLeft.performClick()
        assertEquals("2024-12-31", b.txtCurrentTime.text.toString())
        // Checks the first server point's dateTime prefix, which tells which day or month the
        // shown data belongs to.
        val shownFrom = { prefix: String -> statics.serverLineChartData.firstOrNull()?.dateTime?.startsWith(prefix) == true }
        waitFor("that day's chart") { shownFrom("2024-12-31") }

        // The month tab switches the label to the current month as yyyy-MM, and the bar chart has
        // one entry for each day so far this month.
        b.tabMonth.performClick()
        val month = LocalDate.now().toString().substring(0, 7)
        assertEquals(month, b.txtCurrentTime.text.toString())
        waitFor("the month bars") { shownFrom(month) && b.barChart.data != null }
        assertEquals(LocalDate.now().dayOfMonth, b.barChart.data.getDataSetByIndex(0).entryCount)
        // Back from January: December and its 31 days; forward again: January.
        b.txtCurrentTime.text = "2025-01"
        b.imgLeft.performClick()
        // dayOfMonthCount follows the stepped month: 31 for December, and 29 for the February
        // reached below, since 2024 is a leap year.
        assertEquals("2024-12" to 31, b.txtCurrentTime.text.toString() to statics.dayOfMonthCount)
        b.txtCurrentTime.text = "2024-01"
        b.imgRight.performClick()
        assertEquals("2024-02" to 29, b.txtCurrentTime.text.toString() to statics.dayOfMonthCount)

        // Another device picked on the month tab keeps a month date.
        pickSn(main, b.llSn, "HPS-1001")
        assertEquals("HPS-1001", main.currentDeviceSn)
        // Picking a device moves the date to that device's last-update month, cut to seven
        // characters as yyyy-MM.
        val picked = main.currentDevice!!.lastUpdateTime.substring(0, 7)
        assertEquals(picked, b.txtCurrentTime.text.toString())
        waitFor("the picked device's month") { shownFrom(picked) }
        // The PCS's energy for the same month is fetched, so the first load shown for HPS-1001
        // must differ from it.
        val pcs = post("/api/app/v1/station/getDeviceEnergyDiagram",
            """{"stationId":"1001","masterDeviceSn":"PCS-1001","type":"Month","date":"$picked"}""")["data"].asJsonObject
        assertNotEquals(pcs["energyDiagramVo"].asJsonArray[0].asJsonObject["load"].asString, statics.serverLineChartData[0].load)
    }

    @Test
    fun deviceListSearchAndOpenADevice() {
        val main = openStation("Demo Station")
        main.binding!!.tabDevice.performClick()
        val devices = main.tab<DeviceFragment>(Common.TAB_DEVICE_ID)
        val b = devices.binding!!
        waitFor("the device tabs") { b.tabLayout.tabCount > 0 }
        // Tab titles are device types, and HPS comes first.
        val titles = (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals("HPS", titles[0])
        val pages = devices.childFragmentManager.fragments.filterIsInstance<ChildDeviceFragment>()
        // Pages are matched to tabs by their "type" argument, not by position.
        val list = { page: Int -> pages.first { it.arguments?.getString("type") == titles[page] }.binding!!.recycleView }
        waitFor("the HPS rows") { list(0).adapter!!.itemCount == 2 }

        // The PCS master's expand lists its slave, which opens.
        b.tabLayout.getTabAt(titles.indexOf("PCS"))!!.select()
        val master = list(titles.indexOf("PCS"))
        waitFor("the PCS master") { master.adapter!!.itemCount == 1 }
        val masterRow = master.row(0)
        // ll_bottom expands the master row; the first expanded child is the slave, whose ll_root
        // tap starts a screen with its serial.
        masterRow.findViewById<View>(R.id.ll_bottom).performClick()
        val slave = masterRow.findViewById<ViewGroup>(R.id.ll_expand).getChildAt(0)
        assertEquals("PCS-1002", slave.findViewById<android.widget.TextView>(R.id.txt_sn_value).text.toString())
        slave.findViewById<View>(R.id.ll_root).performClick()
        assertEquals("PCS-1002", shadowOf(main).nextStartedActivity.getStringExtra(Common.DEVICE_SN))
        b.tabLayout.getTabAt(0)!!.select()

        // The search text is lower case, yet it still finds PCS-1001 alone, and the HPS list ends
        // up empty.
        b.evDevice.setText("pcs-1001")
        b.imgSearch.performClick()
        b.tabLayout.getTabAt(titles.indexOf("PCS"))!!.select()
        val pcs = list(titles.indexOf("PCS"))
        waitFor("the PCS row") { (pcs.adapter as DeviceListAdapter).dataList.map { it.deviceSn } == listOf("PCS-1001") }
        assertEquals(0, list(0).adapter!!.itemCount)

        pcs.row(0).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(NewDeviceDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("PCS-1001" to "PCS", detail.getStringExtra(Common.DEVICE_SN) to detail.getStringExtra(Common.DEVICE_TYPE))
    }

    @Test
    fun addADataLoggerToAStationWithoutDevices() {
        loginAsDemo()
        // The new station's id is returned in data and later compared with the added device's
        // stationId.
        val stationId = post(
            "/api/app/v1/station/addNewStation",
            """{"stationName":"Empty Yard","stationType":"commercial","installationDate":"2025-01-01","timezoneId":11,"latitude":"52.5","longitude":"13.4","address":"Berlin"}"""
        )["data"].asString
        // A station without a data logger opens on the device tab, whose empty view adds one.
        val main = openStation("Empty Yard")
        val deviceTab = main.tab<DeviceFragment>(Common.TAB_DEVICE_ID)
        val devices = deviceTab.binding!!
        // With no devices, the tab shows its empty view, whose image opens AddDeviceActivity.
        waitFor("the empty device list") { devices.llEmpty.visibility == View.VISIBLE }
        devices.emptyView.img_empty!!.performClick()
        val addScreen = next(main, AddDeviceActivity::class.java)
        val add = addScreen.binding!!
        add.evDataSn.eidtView.setText("DL-3001")
        // Backing out of the scanner keeps the typed serial number.
        shadowOf(addScreen.application).grantPermissions(android.Manifest.permission.CAMERA)
        add.evDataSn.imageSecondRight.performClick()
        // receiveResult delivers RESULT_CANCELED with no data for the scanner's intent.
        shadowOf(addScreen).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) }
        assertEquals("DL-3001", add.evDataSn.eidtView.text.toString())
        add.evCheckCode.eidtView.setText("000000")
        add.tvSubmit.performClick()
        // A mismatching check code produces this toast and adds no device.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "The check code does not match the serial number" }

        add.evCheckCode.eidtView.setText("482913")
        add.tvSubmit.performClick()
        // After the add, the open device tab refreshes to a single Data Logger tab.
        waitFor("the data logger tab") { devices.tabLayout.tabCount == 1 }
        assertEquals("Data Logger", devices.tabLayout.getTabAt(0)!!.text.toString())
        // Its page lists the new data logger.
        val page = { deviceTab.childFragmentManager.fragments.filterIsInstance<ChildDeviceFragment>().firstOrNull() }
        waitFor("the data logger row") {
            (page()?.binding?.recycleView?.adapter as DeviceListAdapter?)?.dataList?.map { it.deviceSn } == listOf("DL-3001")
        }
        // backend.state exposes the stored devices, which confirms that the new logger belongs to
        // the created station.
        val added = backend.state().getAsJsonArray("devices").map { it.asJsonObject }.first { it["sn"].asString == "DL-3001" }
        assertEquals(stationId, added["stationId"].asString)
    }

    /** The rows shown by the visible fault tab. */
    private fun faultRows(faults: FaultFragment): List<String>? {
        // The resumed child page is the visible tab; null is returned while no page, binding or
        // adapter exists.
        val page = faults.childFragmentManager.fragments.filterIsInstance<ChildFaultFragment>().firstOrNull { it.isResumed }
        return (page?.binding?.recycleView?.adapter as FaultListAdapter?)?.dataList?.map { it.eventSn }
    }

    @Test
    fun faultsOfATabFilteredByType() {
        val main = openStation("Demo Station")
        main.binding!!.tabFault.performClick()
        val faults = main.tab<FaultFragment>(Common.TAB_FAULT_ID)
        // Waits for both the tabs and the two PCS rows, since the tabs load before the rows do.
        waitFor("the PCS faults") { faults.binding!!.tabLayout.tabCount > 0 && faultRows(faults)?.size == 2 }
        assertEquals("PCS", faults.binding!!.tabLayout.getTabAt(0)!!.text.toString())

        // The HPS tab holds twelve faults: pulling up loads the second page.
        faults.binding!!.tabLayout.getTabAt(1)!!.select()
        // A page holds ten rows, so the first HPS load shows ten of the twelve faults.
        waitFor("the first HPS page") { faultRows(faults)?.size == 10 }
        faults.childFragmentManager.fragments.filterIsInstance<ChildFaultFragment>().first { it.isResumed }
            .binding!!.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its animation, then the listener
        waitFor("the second HPS page") { faultRows(faults)?.size == 12 }
        faults.binding!!.tabLayout.getTabAt(0)!!.select()
        waitFor("the PCS faults again") { faultRows(faults)?.size == 2 }

        faults.binding!!.imgFilter.performClick()
        val filter = popup(main, FilterFaultPop::class.java)
        // Row 1 of the filter list is picked, which leaves only E1001 on the PCS tab.
        filter.recycle_filter.row(1).performClick()
        filter.txt_ok.performClick()
        waitFor("the filtered faults") { faultRows(faults) == listOf("E1001") }
    }

    private fun tapPush(vararg extras: Pair<String, String>) {
        val bundle = Bundle()
        extras.forEach { bundle.putString(it.first, it.second) }
        // deliverNotification posts a notification whose bundle carries the push fields; sending
        // its content intent replays the user's tap, and idling runs what that tap starts.
        MTPushPrivatesApi.deliverNotification(context, NotificationMessage("m1", "Alarm", "RTF fault", bundle, null))
        val manager = context.getSystemService(NotificationManager::class.java)
        shadowOf(manager).allNotifications.last().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFaultPushOpensTheStationsFaultTabAndAnUntypedOneTheStationList() {
        loginAsDemo()
        // A FAULT push with stationId and faultType sets Common.station_id, checks the fault tab
        // and selects the RTF tab.
        tapPush("messageType" to "FAULT", "stationId" to "1001", "faultType" to "RTF")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = build(MainActivity::class.java, intent)
        assertEquals("1001", Common.station_id)
        assertTrue(main.binding!!.tabFault.isChecked)
        val faults = main.tab<FaultFragment>(Common.TAB_FAULT_ID)
        waitFor("the RTF fault") { faultRows(faults) == listOf("E1005") }
        assertEquals("RTF", faults.binding!!.tabLayout.run { getTabAt(selectedTabPosition)!!.text.toString() })
        // The search runs on the shown tab.
        faults.binding!!.etKeyword.setText("fan")
        faults.binding!!.imgSearch.performClick()
        // The keyword "fan" matches nothing on the RTF tab, so the list shown there empties.
        waitFor("the searched RTF tab") { faultRows(faults)?.isEmpty() == true }

        // Another station's push reaches the open screen; a recreate (theme change) reads its intent.
        tapPush("messageType" to "FAULT", "stationId" to "1002", "faultType" to "RTF")
        // newIntent hands the second push to the open MainActivity; main.intent then carries the
        // new station id, and that station's device list loads empty.
        built.last().newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("1002", main.intent.getStringExtra(Common.ENTER_STATION_ID))
        waitFor("the second station's devices") { main.stationDeviceList?.isEmpty() == true }

        // A push without messageType opens the station list instead of the main screen.
        tapPush("stationId" to "1001")
        val plain = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PowerStationListActivity::class.java.name, plain.component!!.className)
    }
}
