/*
 * Robolectric tests that start the battery drill-down screens (strings, packs, cells), the
 * single-device detail screen and the cooling dashboard against the backend provided by
 * BackendTestCase, then read what they render. Each test logs in as the demo user and starts a
 * screen with serial and type extras through start. It waits until the asynchronous load fills a
 * list or view, then compares row texts or DeviceDetailItemView right-hand values with the
 * expected demo data. Where a tap starts another screen, the started Intent is read from the
 * Robolectric shadow and either checked or used to build that screen, so the pack-to-cell hand-off
 * runs with the app's own extras.
 */
package com.jaldatia.enerview.battery

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.BatteryCellDetailActivity
import com.jaldatia.enerview.activity.BatteryPackDetailActivity
import com.jaldatia.enerview.activity.BatteryStringDetailActivity
import com.jaldatia.enerview.activity.CoolingDetailActivity
import com.jaldatia.enerview.activity.RTFAndMBMSSettingActivity
import com.jaldatia.enerview.activity.SingleDeviceDetailActivity
import com.jaldatia.enerview.adapter.BatteryCellAdapter
import com.jaldatia.enerview.view.DeviceDetailItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BatteryAndSingleDeviceScreensTest : BackendTestCase() {

    /**
     * Builds an Intent for cls with each pair as a String extra and runs the activity through
     * create, start and resume with setup(); every extra is text, so a numeric sub-type such as
     * "1" is passed as a String.
     */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(context, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The text of view [id] in each shown row of [list]. */
    private fun rows(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so the !! fails
        // when the list has more items than fit; the tests call this only after waiting for short
        // lists.
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Returns the right-hand text of every child of a parameter block in child order; a child that
     * is not a DeviceDetailItemView makes the cast throw.
     */
    private fun values(block: android.view.ViewGroup) =
        (0 until block.childCount).map { (block.getChildAt(it) as DeviceDetailItemView).rightStr }

    @Test
    fun aBmsStringsThenAPacksCellVoltages() {
        loginAsDemo()
        // RealTimeAdapter's "more" links: MBMS voltage -> strings, BCU voltage -> packs.
        val strings = start(BatteryStringDetailActivity::class.java, Common.DEVICE_SN to "MBMS-1001")
        val stringList = strings.binding!!.recycleView
        // Waits for exactly two BCU rows, because the rows arrive after the screen has started.
        waitFor("the BCU list") { stringList.adapter!!.itemCount == 2 }
        assertEquals(listOf("BCU_1", "BCU_2"), rows(stringList, R.id.txt_sn))

        val packs = start(BatteryPackDetailActivity::class.java, Common.DEVICE_SN to "BCU-1001")
        val packList = packs.binding!!.recycleView
        waitFor("the packs") { packList.adapter!!.itemCount == 2 }
        assertEquals(listOf("#1 Module", "#2 Module"), rows(packList, R.id.txt_name))
        assertEquals(listOf("3.339V", "3.341V"), rows(packList, R.id.txt_max_value))

        // Robolectric records a started activity but does not launch it, so the cell screen is
        // built here from the intent the second pack's tap produced.
        packList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(packs).nextStartedActivity
        assertEquals(BatteryCellDetailActivity::class.java.name, intent.component!!.className)
        val cells = Robolectric.buildActivity(BatteryCellDetailActivity::class.java, intent).setup().get()
        val cellList = cells.binding!!.recycleView
        waitFor("the cells") { cellList.adapter!!.itemCount == 8 }
        // The title matches the tapped row's name, which shows that the second pack's extras
        // reached the cell screen.
        assertEquals("#2 Module", cells.binding!!.header.tvTitle.text.toString())
        // The second pack's cells, not the first's.
        assertEquals(
            listOf("3.341", "3.285", "3.337", "3.326", "3.289", "3.331", "3.335", "3.282"),
            (cellList.adapter as BatteryCellAdapter).dataList.map { it.vol }
        )
        // Row 0 shows the first cell's voltage with a "V" suffix, and a 1-based index followed by
        // the ceil string.
        val firstRow = cellList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("3.341V", firstRow.findViewById<TextView>(R.id.txt_value).text.toString())
        assertEquals("#1 ${cells.getString(R.string.ceil)}", firstRow.findViewById<TextView>(R.id.txt_sn).text.toString())
    }

    @Test
    fun aDataLoggersBasicInfoAndTheCoolingRows() {
        loginAsDemo()
        // ChildDeviceFragment opens a data logger with its type and sub-type.
        val logger = start(
            SingleDeviceDetailActivity::class.java,
            Common.DEVICE_SN to "DL-1001", Common.DEVICE_TYPE to "Data Logger", Common.SUB_DEVICE_TYPE to "1"
        )
        // Waits on index 1 holding the serial, because the rows can exist before the fetched
        // values fill them.
        waitFor("the data logger's info") { values(logger.binding!!.llParams)[1] == "DL-1001" }
        val info = values(logger.binding!!.llParams)
        // Index 2 is not compared; the first value equals the type extra followed by the sub-type
        // extra.
        assertEquals(listOf("Data Logger 1", "DL-1001"), info.subList(0, 2))
        assertEquals(listOf("5", "V2.0.3"), info.subList(3, 5))

        // DeviceListAdapter's cooling link: serial and type "Cooling" only.
        val cooling = start(SingleDeviceDetailActivity::class.java, Common.DEVICE_SN to "MBMS-1001", Common.DEVICE_TYPE to "Cooling")
        val b = cooling.binding!!
        // This variant passes no sub-type, and the wait is on the second value, because the first
        // is a state text.
        waitFor("the cooling info") { values(b.llParams)[1] == "2.6" }
        val on = cooling.getString(R.string.on)
        val off = cooling.getString(R.string.off)
        // The first block holds an on/off state and six readings, the second four on/off states,
        // and the third five no-alarm labels.
        assertEquals(listOf(on, "2.6", "2.1", "18.2", "18.9", "18.5", "27.4"), values(b.llParams))
        assertEquals(listOf(on, off, on, off), values(b.llParams2))
        assertEquals(List(5) { cooling.getString(R.string.no_alarm) }, values(b.llParams3))

        // The header's right image starts the settings screen, which must receive DEVICE_TYPE
        // "Cooling" unchanged.
        b.header.findViewById<android.view.View>(R.id.image_right).performClick()
        val settings = shadowOf(cooling).nextStartedActivity
        assertEquals(RTFAndMBMSSettingActivity::class.java.name, settings.component!!.className)
        assertEquals("Cooling", settings.getStringExtra(Common.DEVICE_TYPE))
    }

    @Test
    fun theCoolingDashboardLaysOutValuesAndLabels() {
        loginAsDemo()
        // HomeFragment's cooling text hands over the BMS serial.
        val dashboard = start(CoolingDetailActivity::class.java, Common.DEVICE_SN to "MBMS-1001")
        val b = dashboard.binding!!
        // The text view exists before the data arrives, so the wait is on the value appearing in
        // it.
        waitFor("the cooling data") { b.txtCt1.text.contains("18.2") }
        // Units and labels come from resources, so the expected texts are built the same way and
        // hold in any locale.
        val temp = dashboard.getString(R.string.temp_unit)
        // Value first, then a new line and the label.
        assertEquals("18.2$temp\n${dashboard.getString(R.string.cool_ct1)}", b.txtCt1.text.toString())
        // Label first, then the value on the same line.
        assertEquals("${dashboard.getString(R.string.cool_ps)} 2.6${dashboard.getString(R.string.psi_unit)}", b.txtPs.text.toString())
        // Pump 2 is off: an empty value under its label.
        assertEquals("${dashboard.getString(R.string.cool_chp02)}\n", b.txtChp02.text.toString())
    }
}
