/*
 * CommonBottomPop is tested under Robolectric. Confirming with no choice shows a please-select
 * toast naming the title and passes nothing. After the second row is tapped, confirm hands "On" to
 * the IPopClick and the pop detaches. A second test opens the photo sheet through PopUtils and
 * checks that its tv_female option starts the picture selector activity, and that both that
 * activity and a provider named after the package resolve from the manifest.
 */
package com.jaldatia.enerview.view

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ICallBack
import com.jaldatia.enerview.utils.PopUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonBottomPopTest {

    @Test
    fun confirmNeedsAChoiceThenHandsItOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: String? = null
        val pop = CommonBottomPop(activity, arrayOf("Off", "On"), "Mode", null)
        pop.setPopClick(object : CommonBottomPop.IPopClick {
            override fun confirm(value: String) {
                chosen = value
            }
        })
        PopUtils.showBottomPop(activity, pop)
        // Running the looper lets the show finish, so the pop's views and list rows exist.
        shadowOf(Looper.getMainLooper()).idle()

        pop.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertNull(chosen)
        assertEquals(activity.getString(R.string.please_select) + " Mode", ShadowToast.getTextOfLatestToast())

        val list = pop.findViewById<RecyclerView>(R.id.rv_list)
        // Adapter position 1 holds "On", the second entry of the array.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pop.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("On", chosen)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper runs, the dismissal has removed the pop from its parent.
        assertNull(pop.parent)
    }

    @Test
    fun thePhotoSheetsAlbumOpensThePickerThatTheManifestDeclares() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PopUtils.showBottomPicture(activity, object : ICallBack {
            override fun onResult(path: String?) {}
        })
        // The picker ignores a tap within 600 ms of the clock's start, as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_female).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.component!!.className)
        // resolveActivity and resolveContentProvider give null when the manifest declares no
        // matching entry.
        assertNotNull(activity.packageManager.resolveActivity(picker, 0))
        assertNotNull(activity.packageManager.resolveContentProvider("${activity.packageName}.luckProvider", 0))
    }
}
