/*
 * Checks that the parameter hub, opened with a device serial, type and sub-type, loads the
 * device's parameter groups and passes the right group on to each screen. After the view model's
 * pcsParamsResult holds a value, a tapped row is followed only as far as the intent it starts.
 * That intent's class, extras and serialized bean are checked, without building the next screen.
 */
package com.jaldatia.enerview.params

import android.content.Intent
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.ParamsBatteryBean
import com.jaldatia.common_base.base.ParamsGridBean
import com.jaldatia.enerview.BackendTestCase
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.GridParameterActivity
import com.jaldatia.enerview.activity.HPSSmallParameterActivity
import com.jaldatia.enerview.activity.ParamSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ParamSettingHubTest : BackendTestCase() {

    @Test
    fun hubLoadsTheGroupsAndOpensTheirScreens() {
        loginAsDemo()
        // A PCS with sub-type "81"; its grid row opens the grid screen.
        var hub = open("PCS-1001", "PCS", "81")
        waitFor("PCS groups") { hub.viewModel?.pcsParamsResult?.value != null }
        hub.findViewById<View>(R.id.basic_grid).performClick()
        var next = shadowOf(hub).nextStartedActivity
        assertEquals(GridParameterActivity::class.java.name, next.component!!.className)
        assertEquals("PCS-1001", next.getStringExtra(Common.DEVICE_SN))
        // The grid bean carries the stored maxExportToGrid of "50".
        assertEquals("50", (next.getSerializableExtra("grid_bean") as ParamsGridBean).maxExportToGrid)

        // Sub-type "85" of an HPS sends its battery row to the small-HPS screen instead.
        hub = open("HPS-2001", "HPS", "85")
        waitFor("small HPS groups") { hub.viewModel?.pcsParamsResult?.value != null }
        hub.findViewById<View>(R.id.basic_battery).performClick()
        next = shadowOf(hub).nextStartedActivity
        assertEquals(HPSSmallParameterActivity::class.java.name, next.component!!.className)
        // PARAMS_TYPE "1" tells the small-HPS screen which group to show; its battery bean's
        // floatVolt is "54.0".
        assertEquals("1", next.getStringExtra(Common.PARAMS_TYPE))
        assertEquals("54.0", (next.getSerializableExtra("battery_bean") as ParamsBatteryBean).floatVolt)
    }

    /** Opens the hub with the extras the device detail's gear gives it. */
    private fun open(sn: String, type: String, subType: String): ParamSettingActivity {
        val intent = Intent(context, ParamSettingActivity::class.java)
            .putExtra(Common.DEVICE_SN, sn)
            .putExtra(Common.DEVICE_TYPE, type)
            .putExtra(Common.SUB_DEVICE_TYPE, subType)
        return Robolectric.buildActivity(ParamSettingActivity::class.java, intent).setup().get()
    }
}
