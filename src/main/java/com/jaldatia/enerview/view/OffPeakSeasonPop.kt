/*
 * Shows a popup attached to an anchor view with six entries, one for each off-season or
 * peak-season day type: working day, Saturday and Sunday. onCreate looks up the six TextViews
 * first and only then attaches click listeners to them. Each listener builds a display title and
 * passes it, with a day-type key from Common, to jumpToTimeSlotAct. That method closes the popup.
 * It then shows a hint toast if hasTimeSlotData is false, or otherwise opens
 * OffSeasonTimeSlotSettingActivity with the device serial, device type, title and key in a Bundle.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.OffSeasonTimeSlotSettingActivity
import com.jaldatia.enerview.utils.ActivityUtil
import com.meldara.xpopup.core.AttachPopupView
import java.util.Locale

class OffPeakSeasonPop(context: Context, val deviceSn: String, val deviceType: String, val hasTimeSlotData: Boolean) :
    AttachPopupView(context) {

    private var mIpopClick: IPopClick? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_off_peak_season
    }

    /**
     * initView must run before setListener, because the listeners are attached through nullable
     * fields; if the order were swapped, every `?.` call would skip and no entry would react to
     * taps.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        setListener()
    }

    fun setClick(iPopClick: IPopClick) {
        mIpopClick = iPopClick
    }

    private var off_working_day: TextView? = null
    private var off_saturday: TextView? = null
    private var off_sunday: TextView? = null

    private var peak_working_day: TextView? = null
    private var peak_saturday: TextView? = null
    private var peak_sunday: TextView? = null

    private fun setListener() {

        off_working_day?.setOnClickListener {
            // The title is the season label with each hyphen turned into a space, then a space,
            // then the day label lowercased with Locale.ROOT. For example, labels "Off-season" and
            // "Working day" would give "Off season working day". Locale.ROOT keeps the lowercasing
            // independent of the device language.
            var title = resources.getString(R.string.off_season).replace("-", " ") + " " + resources.getString(R.string.working_day).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_OFF_WORKING_DAY, title)
        }
        off_saturday?.setOnClickListener {
            var title = resources.getString(R.string.off_season).replace("-", " ") + " " + resources.getString(R.string.saturday).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_OFF_SATURDAY, title)
        }
        off_sunday?.setOnClickListener {
            var title = resources.getString(R.string.off_season).replace("-", " ") + " " + resources.getString(R.string.sunday).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_OFF_SUNDAY, title)
        }

        // The peak-season handlers mirror the off-season ones and differ only in the season label
        // and the type key.
        peak_working_day?.setOnClickListener {
            var title = resources.getString(R.string.peak_season).replace("-", " ") + " " + resources.getString(R.string.working_day).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_PEAK_WORKING_DAY, title)
        }

        peak_saturday?.setOnClickListener {
            var title = resources.getString(R.string.peak_season).replace("-", " ") + " " + resources.getString(R.string.saturday).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_PEAK_SATURDAY, title)
        }
        peak_sunday?.setOnClickListener {
            var title = resources.getString(R.string.peak_season).replace("-", " ") + " " + resources.getString(R.string.sunday).lowercase(Locale.ROOT)
            jumpToTimeSlotAct(Common.TYPE_PEAK_SUNDAY, title)
        }
    }


    /**
     * Dismisses the popup before the hasTimeSlotData check, so the popup closes both when the hint
     * toast is shown and when the activity is opened.
     */
    private fun jumpToTimeSlotAct(type: String, title: String) {
        dismiss()

        // hasTimeSlotData is fixed at construction, so every entry in one popup instance takes the
        // same branch.
        if (!hasTimeSlotData) {
            ToastUtils.showToast(context, context.resources.getString(R.string.set_off_peak_season_tips))
            return
        }
        // The bundle carries the device serial, the device type, the title and the type key under
        // Common keys, which the opened activity reads to know which slot set it is editing.
        val bundle = Bundle()
        bundle.putString(Common.DEVICE_SN, deviceSn)
        bundle.putString(Common.DEVICE_TYPE, deviceType)
        bundle.putString(Common.ENTER_TITLE, title)
        bundle.putString(Common.ENTER_TYPE, type)
        ActivityUtil.jumpPage(context, OffSeasonTimeSlotSettingActivity::class.java, bundle)
    }

    private fun initView() {
        off_working_day = findViewById(R.id.off_working_day)
        off_saturday = findViewById(R.id.off_saturday)
        off_sunday = findViewById(R.id.off_sunday)

        peak_working_day = findViewById(R.id.peak_working_day)
        peak_saturday = findViewById<TextView>(R.id.peak_saturday)
        peak_sunday = findViewById(R.id.peak_sunday)
    }

    interface IPopClick {
        fun itemClick(position: Int)
    }
}
