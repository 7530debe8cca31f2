/*
 * Robolectric tests for parameter edit screens. Each test starts one screen by intent for one
 * stub-backend device, waits for a row to show its loaded value, edits it through an input or list
 * popup, then checks both the row text and the value stored in backend state. Popups are found as
 * the last BasePopupView child of the content view after the main looper has run for 500 ms.
 * click() runs the looper the same way, so work posted by a tap finishes before the next step.
 * listRow climbs from a matching TextView to its RecyclerView item, and device and group read the
 * backend JSON by serial and group name.
 */
package com.jaldatia.enerview.params

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.jaldatia.common_base.base.Common
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.BCUVoltageAndOtherParameterActivity
import com.jaldatia.enerview.activity.GridParameterActivity
import com.jaldatia.enerview.activity.HPSSmallParameterActivity
import com.jaldatia.enerview.activity.PBDParameterActivity
import com.jaldatia.enerview.activity.RTFAndMBMSSettingActivity
import com.jaldatia.enerview.view.BasicItemView
import com.meldara.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ParameterScreensTest : BackendTestCase() {

    @Test
    fun gridMaxExportIsSetOnTheDeviceAndShown() {
        loginAsDemo()
        val act = start(GridParameterActivity::class.java, Common.DEVICE_SN to "PCS-1001", Common.DEVICE_TYPE to "PCS")
        val row = act.findViewById<BasicItemView>(R.id.basic_max_export)
        // The row's right text shows the loaded value; typing "60" must then change both the row
        // and the stored grid group.
        waitFor("values") { row.rightStr == "50" }

        row.performClick()
        val pop = popup(act)
        pop.findViewById<EditText>(R.id.et_input).setText("60")
        click(pop.findViewById(R.id.tv_confirm))
        waitFor("set") { row.rightStr == "60" }
        assertEquals("60", group("PCS-1001", "grid")["maxExportToGrid"].asString)
    }

    @Test
    fun rtfSettingsAreReadAndSet() {
        loginAsDemo()
        val act = start(RTFAndMBMSSettingActivity::class.java, Common.DEVICE_SN to "RTF-1001", Common.DEVICE_TYPE to "RTF")
        val fan = act.findViewById<BasicItemView>(R.id.basic_fan_start_temp)
        waitFor("values") { fan.rightStr == "45.0" }

        click(act.findViewById(R.id.txt_right))
        // The right header action reads the values from the device, and the success toast confirms
        // it.
        waitFor("read") { ShadowToast.getTextOfLatestToast() == act.getString(R.string.read_success) }

        fan.performClick()
        val pop = popup(act)
        // The fan-start input is titled as the fan-start row, not as the derate row.
        assertEquals(act.getString(R.string.fan_start_temp), pop.findViewById<TextView>(R.id.tv_title).text.toString())
        pop.findViewById<EditText>(R.id.et_input).setText("50.5")
        click(pop.findViewById(R.id.tv_confirm))
        waitFor("set") { fan.rightStr == "50.5" }
        // RTF values are stored under rtfParams, not under params like the other groups.
        assertEquals("50.5", device("RTF-1001")["rtfParams"].asJsonObject["fanStartTemp"].asString)

        // The parallel address is the device's system number.
        val address = act.findViewById<BasicItemView>(R.id.basic_parallel_address)
        address.performClick()
        val input = popup(act)
        input.findViewById<EditText>(R.id.et_input).setText("4")
        click(input.findViewById(R.id.tv_confirm))
        waitFor("address set") { address.rightStr == "4" }
        // The parallel-address row writes the device's top-level systemNo.
        assertEquals("4", device("RTF-1001")["systemNo"].asString)
    }

    @Test
    fun readOnThePbdProtectGroupShowsTheProtectGroupsTime() {
        loginAsDemo()
        val act = start(
            PBDParameterActivity::class.java, Common.DEVICE_SN to "PBD-1001",
            Common.DEVICE_TYPE to "PBD", Common.PARAMS_TYPE to "3"
        )
        // PARAMS_TYPE "3" selects the protect group on this screen.
        waitFor("values") { act.findViewById<BasicItemView>(R.id.basic_max_mppt_voltage).rightStr == "850.0" }
        // Only the protect rows show: the MPPT and PV rows, not the battery's voltage faults.
        val shown = listOf(R.id.basic_max_mppt_voltage, R.id.basic_pv_start_power, R.id.basic_over_volt_fault, R.id.basic_number_of_parallel)
        // isShown is true only when the view and all of its ancestors are visible, so hidden rows
        // report false.
        assertEquals(listOf(true, true, false, false), shown.map { act.findViewById<View>(it).isShown })

        click(act.findViewById(R.id.txt_right))
        waitFor("read") { ShadowToast.getTextOfLatestToast() == act.getString(R.string.read_success) }
        val time = group("PBD-1001", "protect")["lastUpdateTime"].asString
        // The label is the update_time string, then the group's lastUpdateTime, then the serial in
        // parentheses.
        assertEquals(
            act.getString(R.string.update_time) + time + "(PBD-1001)",
            act.findViewById<TextView>(R.id.txt_update_time).text.toString()
        )
    }

    @Test
    fun smallHpsSwitchesAreWrittenToTheSmallHps() {
        loginAsDemo()
        val act = start(
            HPSSmallParameterActivity::class.java, Common.DEVICE_SN to "HPS-2001",
            Common.DEVICE_TYPE to "HPS", Common.PARAMS_TYPE to "2"
        )
        // PARAMS_TYPE "2" shows the grid and generator switch groups of the small HPS.
        waitFor("values") { act.findViewById<BasicItemView>(R.id.basic_max_export).rightStr == "50" }
        // Each triple is a row id, the params group it writes, and the key within that group.
        val switches = listOf(
            Triple(R.id.basic_anti_reflus_enable, "grid", "exportLimit"),
            Triple(R.id.basic_grid_pv_charge_enable, "grid", "gridPvEnable"),
            Triple(R.id.basic_gen_enable, "gen", "oilMachineEnable"),
            Triple(R.id.basic_generator_charge_enable, "gen", "generatorChargeEnable")
        )
        for ((id, groupName, key) in switches) {
            val was = group("HPS-2001", groupName)[key].asString
            // The wanted value flips whatever the backend holds, so the test works from either
            // start; for example "0" gives wanted "1" and the enable label.
            val wanted = if (was == "0") "1" else "0"
            val label = act.getString(if (wanted == "1") R.string.enable else R.string.disable)
            val row = act.findViewById<BasicItemView>(id)
            row.performClick()
            val pop = popup(act)
            // Picks the option row whose text is the label, then confirms.
            click(listRow(pop, label))
            click(pop.findViewById(R.id.tv_confirm))
            waitFor(key) { row.rightStr == label }
            // The key is the assertion message, so a failure names the switch.
            assertEquals(key, wanted, group("HPS-2001", groupName)[key].asString)
            // HPS-1001 keeps the old value under the same key, so the write reached HPS-2001 only.
            assertEquals(key, was, group("HPS-1001", groupName)[key].asString)
        }
    }

    @Test
    fun emptyOrOutOfRangeInputIsRefused() {
        loginAsDemo()
        // "is_voltage" goes in as a Boolean extra; start() puts every other value as a String.
        val act = start(
            BCUVoltageAndOtherParameterActivity::class.java, Common.DEVICE_SN to "BCU-1001",
            Common.DEVICE_TYPE to "BMS", "is_voltage" to true
        )
        val row = act.findViewById<BasicItemView>(R.id.basic_cell_charge_voltage)
        // The row shows three decimals, while the backend holds "3.55".
        waitFor("values") { row.rightStr == "3.550" }

        row.performClick()
        val pop = popup(act)
        val input = pop.findViewById<EditText>(R.id.et_input)
        input.setText("")
        click(pop.findViewById(R.id.tv_confirm))
        // An empty input is refused with the input's own hint as the toast.
        assertEquals(input.hint.toString(), ShadowToast.getTextOfLatestToast())
        input.setText("4.5") // the range is 3.400 to 4.200
        click(pop.findViewById(R.id.tv_confirm))
        assertEquals(act.getString(R.string.enter_correct_value), ShadowToast.getTextOfLatestToast())

        // After both refusals the popup is still attached, and neither the row nor the stored
        // value has changed.
        assertNotNull(pop.parent)
        assertEquals("3.550", row.rightStr)
        assertEquals("3.55", group("BCU-1001", "voltage")["cellFullChargeVoltage"].asString)
    }

    /**
     * Boolean values become boolean extras and all others are cast to String, so a value of any
     * other type throws ClassCastException.
     */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(context, cls)
        extras.forEach { (key, value) ->
            if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * idleFor moves the main looper's clock on by 500 ms, which also runs tasks delayed within
     * that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun popup(act: Activity): ViewGroup {
        idle()
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        // last picks the newest popup when several are attached; with none, last throws
        // NoSuchElementException.
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView } as ViewGroup
    }

    /** The list row (the adapter's item view) that shows [text]. */
    private fun listRow(root: ViewGroup, text: String): View {
        // Finds the first TextView, in depth-first order, whose text equals text.
        var view: View = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs until the parent is the RecyclerView; the view reached is then the adapter's item
        // view, which takes the click.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Returns root followed by all its descendants, each parent before its children.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun device(sn: String): JsonObject =
        backend.state()["devices"].asJsonArray.map { it.asJsonObject }.first { it["sn"].asString == sn }

    /**
     * One named group inside the device's params object.
     */
    private fun group(sn: String, name: String): JsonObject = device(sn)["params"].asJsonObject[name].asJsonObject
}
