/*
 * Tests of the station list and the station form, plus top-level helpers shared in the package:
 * next() builds the activity a tap started, popup() finds an attached popup view, and clickRow()
 * taps an adapter position. The list is reached as the app reaches it, from the splash screen
 * after one second of main-looper time, and is ready once the four tab counts match. Store is
 * cleared before each test. The form tests fill fields through popups and dialogs, then check the
 * saved values in the backend's stations array.
 */
package com.jaldatia.enerview.station

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.*
import com.jaldatia.enerview.adapter.StationListAdapter
import com.jaldatia.enerview.view.CommonBottomPop
import com.jaldatia.enerview.view.SelectZonePop
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the activity that [from] started last, checking its class. */
internal fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The shown popup of type [cls] (popups are children of the content view). */
internal fun <T : View> popup(activity: Activity, cls: Class<T>): T {
    // Runs the pending main-looper tasks so that a popup just asked for is attached before the
    // search.
    shadowOf(Looper.getMainLooper()).idle()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    // The last child of that class is the newest one; with none, last throws.
    return cls.cast((0 until content.childCount).map { content.getChildAt(it) }.last { cls.isInstance(it) })!!
}

/**
 * The row must already be laid out; otherwise the view holder is null and !! fails.
 */
internal fun RecyclerView.clickRow(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

class StationScreensTest : BackendTestCase() {

    /** Store's static cache outlives each test's application. */
    @Before
    fun clearStore() = Store.getInstance(context).clearAll()

    private fun openStationList(): PowerStationListActivity {
        loginAsDemo()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash screen's delayed start of the next activity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = next(splash, PowerStationListActivity::class.java)
        // "3" is the count of the all tab and "1" the count of each of the other three tabs.
        waitFor("the station list") { tabCounts(list) == listOf("3", "1", "1", "1") }
        return list
    }

    private fun tabCounts(list: PowerStationListActivity) = (0 until 4).map {
        list.binding!!.llMain.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txt_tab_num).text.toString()
    }

    // Reads station names from the tab fragment's adapter data, not from the drawn rows.
    private fun shown(list: PowerStationListActivity, tab: Int) =
        (list.fragmentList[tab].binding!!.recycleView.adapter as StationListAdapter).dataList.map { it.stationName }

    private fun station(id: String): JsonObject =
        backend.state().getAsJsonArray("stations").map { it.asJsonObject }.first { it["stationId"].asString == id }

    @Test
    fun stationListTabsAndSearch() {
        val list = openStationList()
        // The list is sorted because the order of stations is not part of the check.
        assertEquals(listOf("Demo Station", "Harbour Depot", "Rivoli Home"), shown(list, 0).sorted())
        assertEquals(listOf("Harbour Depot"), shown(list, 2))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.img_msg_red).visibility)
        // Demo Station's card shows its load (312.4), not its non-critical load (22.5).
        val card = list.fragmentList[0].binding!!.recycleView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(card.findViewById<TextView>(R.id.txt_info2).text.startsWith("312.4"))

        list.binding!!.llMain.evStation.setText("rivoli")
        list.binding!!.llMain.imgSearch.performClick()
        // The lower-case "rivoli" still finds "Rivoli Home": the counts drop to one in the all tab
        // and one in the last tab.
        assertEquals(listOf("1", "0", "0", "1"), tabCounts(list))
        assertEquals(listOf("Rivoli Home"), shown(list, 3))
        waitFor("the search's loading dialog to close") { !ShadowDialog.getLatestDialog().isShowing }

        list.binding!!.llMain.evStation.setText("")
        // Clearing the text restores the full counts without another tap on search.
        assertEquals(listOf("3", "1", "1", "1"), tabCounts(list))
    }

    @Test
    fun addAStationAnEmptyNameRefused() {
        val list = openStationList()
        list.binding!!.llMain.header.findViewById<View>(R.id.image_right).performClick()
        val form = next(list, AddOrUpdateStationActivity::class.java).binding!!
        // The empty station name is refused first.
        form.txtOk.performClick()
        assertEquals(list.getString(R.string.tips_station_name), ShadowToast.getTextOfLatestToast())

        form.etStationName.eidtView.setText("Canal Works")
        form.etStationType.eidtView.performClick()
        val activity = form.root.context as Activity
        popup(activity, CommonBottomPop::class.java).run {
            // Row 1 of the type list is saved as "residential", as checked below.
            findViewById<RecyclerView>(R.id.rv_list).clickRow(1)
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        form.evDate.eidtView.performClick()
        val ok = ArrayList<View>() // the date picker's OK
        // The date picker's OK button is found by its text inside the latest dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT)
        ok[0].performClick()
        form.evCountry.eidtView.performClick()
        // The country sheet is waited for before its rows are tapped, since it can show after the
        // tap returns.
        waitFor("the countries") { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().run {
            findViewById<RecyclerView>(R.id.rv_country).clickRow(1)
            findViewById<View>(R.id.tv_confirm).performClick()
        }
        form.evTimeZone.eidtView.performClick()
        popup(activity, SelectZonePop::class.java).run {
            // The first time-zone row is saved as timezoneId 21.
            rvTimeZone.clickRow(0)
            tvConfirm.performClick()
        }
        form.evAddress.eidtView.setText("Canal Road 5")
        form.evLat.eidtView.setText("48.85")
        form.evLon.eidtView.setText("2.35")
        form.txtOk.performClick()

        // A fourth station appears in the backend, and its new id is "1004".
        waitFor("the new station") { backend.state().getAsJsonArray("stations").size() == 4 }
        val added = station("1004")
        assertEquals("Canal Works", added["stationName"].asString)
        assertEquals("residential", added["stationType"].asString)
        assertEquals(21, added["timezoneId"].asInt)
        assertEquals("48.85", added["latitude"].asString)
    }

    @Test
    fun editAStationFromItsCard() {
        val list = openStationList()
        // Tab 2 shows only Harbour Depot, so its position 0 is station "1002".
        val cards = list.fragmentList[2].binding!!.recycleView
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_update).performClick()
        val form = next(list, AddOrUpdateStationActivity::class.java).binding!!
        waitFor("the station's fields") { form.etStationName.eidtView.text.toString() == "Harbour Depot" }
        assertEquals("Germany", form.evCountry.eidtView.text.toString())

        form.etStationName.eidtView.setText("Harbour Depot North")
        form.txtOk.performClick()
        waitFor("the edit") { station("1002")["stationName"].asString == "Harbour Depot North" }
        // Fields the edit did not touch keep their stored time zone and address.
        assertEquals(12, station("1002")["timezoneId"].asInt)
        assertEquals("Harbour Road, Hamburg", station("1002")["address"].asString)
    }

    @Test
    fun theMapsAddressSearchFillsTheForm() {
        val list = openStationList()
        list.binding!!.llMain.header.findViewById<View>(R.id.image_right).performClick()
        val form = next(list, AddOrUpdateStationActivity::class.java)
        // The address field's second right icon opens the map screen.
        form.binding!!.evAddress.imageSecondRight.performClick()
        val map = next(form, MapActivity::class.java)

        map.binding!!.imgSearch.performClick()
        // Searching with an empty address is refused with a toast.
        assertEquals(map.getString(R.string.map_empty_address), ShadowToast.getTextOfLatestToast())
        map.binding!!.evAddress.setText("Alexanderplatz")
        map.binding!!.imgSearch.performClick()
        waitFor("the places found") { map.addressAdapter!!.itemCount == 1 }
        assertEquals("Alexanderplatz 1, 10178 Berlin, Germany", map.addressAdapter!!.dataList[0].address)
        // OK hands the chosen place back, and the same form instance shows its address.
        map.binding!!.txtOk.performClick()

        assertEquals("Alexanderplatz 1, 10178 Berlin, Germany", form.binding!!.evAddress.eidtView.text.toString())
        // Latitude and longitude are written with six decimals.
        assertEquals("52.521900", form.binding!!.evLat.eidtView.text.toString())
        assertEquals("13.413200", form.binding!!.evLon.eidtView.text.toString())
    }
}
