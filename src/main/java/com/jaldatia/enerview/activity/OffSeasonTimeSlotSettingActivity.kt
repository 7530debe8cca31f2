/*
 * Shows and edits the time-of-use slots (on-peak, off-peak, mid-peak) for one device, one season
 * and one day group. At start it reads the device serial, device type and entry type from the
 * intent and asks OffPeakSeasonViewModel for that season's slots. The first result builds three
 * pager tabs, each an OffSeasonTimeSlotFragment fed the same bean, and later results are posted
 * over EventBus instead of rebuilding the tabs. Edited slots collect in allTimeSlot, and the
 * setting button flattens them into a field map for the ViewModel setter chosen by device type and
 * entry type. Each set result triggers a refetch without a new dialog, and that refetch's result
 * closes the loading dialog.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventOffPeakSeasonTimeSlotMessage
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityTimeSlotSettingBinding
import com.jaldatia.enerview.fragment.OffSeasonTimeSlotFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.OffPeakSeasonViewModel
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener, but its click handling is done by lambdas set in initView.
 */
class OffSeasonTimeSlotSettingActivity :
    BaseViewBindActivity<ActivityTimeSlotSettingBinding, OffPeakSeasonViewModel>(),
    View.OnClickListener {
    /**
     * Type tags given to each tab's fragment and compared with StartAndEndTimeBean.type in
     * settingTime to choose the request key prefix.
     */
    companion object {
        const val TAB_TYPE_OFF_PEAK = "off_peak"
        const val TAB_TYPE_MID_PEAK = "mid_peak"
        const val TAB_TYPE_ON_PEAK = "on_peak"
    }

    /**
     * Exactly "PCS" selects the PCS ViewModel calls; any other value, including empty, selects the
     * HPS calls.
     */
    private var deviceType = ""
    /**
     * An empty serial makes getData do nothing, so no loader appears and no tabs are ever built.
     */
    private var deviceSn = ""
    /**
     * Expected to be one of the six Common.TYPE_OFF_* or TYPE_PEAK_* values; it picks both the
     * season (off or peak) and the day group (working day, Saturday, Sunday) used when fetching,
     * checking and saving.
     */
    private var enterType = ""
    /**
     * Shown as the header title and forwarded to the chart screen.
     */
    private var enterTitle = ""
    /**
     * Set in initView to true whenever enterType is non-empty, and passed to every fragment.
     */
    private var isEconomicMode = false //是否支持经济模式
    /**
     * False until the first fetch result arrives; after that, new results are posted on EventBus
     * rather than rebuilding the pager.
     */
    private var hasInitTab = false
    /**
     * Created lazily by showDialog and reused for every later load.
     */
    private var mDialog: Dialog? = null
    /**
     * Tab labels in pager order: on-peak, off-peak, mid-peak. Its size drives the adapter count
     * and the offscreen limit, so it must match fragmentLists.
     */
    private val tabNames = arrayListOf<String>()
    /**
     * One fragment per tab, built in the same order as tabNames.
     */
    private val fragmentLists = arrayListOf<Fragment>()
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Index of the last selected tab; initTabLayout opens the pager on it.
     */
    private var selectTabPos = 0
    /**
     * Latest bean from the ViewModel; read by setHasData and sent to the chart screen.
     */
    private var offPeakSeasonTimeSlotBean: OffPeakSeasonTimeSlotBean? = null

    var isEditTime = true
    /**
     * Edited slots waiting to be sent; settingTime reads them and the cancel button empties them.
     */
    var allTimeSlot = arrayListOf<StartAndEndTimeBean>()
    /**
     * Starts true and is recomputed from the latest data in setHasData.
     */
    var hasTimeSlotData = true //是否有时间段的数据

    override fun getViewBinding(): ActivityTimeSlotSettingBinding {
        return ActivityTimeSlotSettingBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): OffPeakSeasonViewModel {
        return OffPeakSeasonViewModel()
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(any: Any?) {
    }

    /**
     * The intent extras must be read before getData, because getData returns early on an empty
     * serial and branches on the device and entry types.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        enterType = intent.getStringExtra(Common.ENTER_TYPE) ?: ""
        enterTitle = intent.getStringExtra(Common.ENTER_TITLE) ?: ""
        getData()
        initObserver()
        initTabName()
        initView()
    }

    /**
     * Label order here defines tab order and must match the fragment order and the TAB_TYPE passed
     * to each fragment in initTabLayout.
     */
    private fun initTabName() {
        tabNames.add(resources.getString(R.string.on_peak)) // 峰
        tabNames.add(resources.getString(R.string.off_peak)) // 谷
        tabNames.add(resources.getString(R.string.mid_peak)) // 平
    }

    /**
     * Picks one of four fetch calls: PCS or HPS by deviceType, then off-season or peak-season by
     * enterType. The three day groups of one season share a call, and an unknown enterType fetches
     * nothing. Example: deviceType "HPS" with TYPE_PEAK_SATURDAY calls
     * getHPSPeakSeasonWorkAndWeekDayTime.
     */
    private fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            // Refetches after a save pass false because settingTime has already shown the dialog,
            // which the result observer then closes.
            if (needShowDialog) {
                showDialog()
            }
            if (deviceType == "PCS") {
                if (enterType == Common.TYPE_OFF_WORKING_DAY || enterType == Common.TYPE_OFF_SATURDAY ||
                    enterType == Common.TYPE_OFF_SUNDAY
                ) {
                    viewModel?.getPCSOffSeasonWorkAndWeekDayTime(deviceSn)
                } else if (enterType == Common.TYPE_PEAK_WORKING_DAY || enterType == Common.TYPE_PEAK_SATURDAY ||
                    enterType == Common.TYPE_PEAK_SUNDAY
                ) {
                    viewModel?.getPCSPeakSeasonWorkAndWeekDayTime(deviceSn)
                }
            } else {
                if (enterType == Common.TYPE_OFF_WORKING_DAY || enterType == Common.TYPE_OFF_SATURDAY ||
                    enterType == Common.TYPE_OFF_SUNDAY
                ) {
                    viewModel?.getHPSOffSeasonWorkAndWeekDayTime(deviceSn)
                } else if (enterType == Common.TYPE_PEAK_WORKING_DAY || enterType == Common.TYPE_PEAK_SATURDAY ||
                    enterType == Common.TYPE_PEAK_SUNDAY
                ) {
                    viewModel?.getHPSPeakSeasonWorkAndWeekDayTime(deviceSn)
                }
            }
        }
    }

    /**
     * Registers two observers: fetch results feed the tabs, and any set result triggers a refetch
     * so the shown slots are reloaded after a save.
     */
    private fun initObserver() {
        viewModel?.offPeakSeasonTimeResult?.observe(this, Observer {
            // Every fetch result closes the loading dialog, including one that follows a save.
            dismissDialog()
            // The first result builds the three fragments with this bean. Each later non-null
            // result reaches them over EventBus as OFF_PEAK_MSG_TIME_SLOT_SETTING, and a null
            // later result posts nothing but still replaces the stored bean below.
            if (!hasInitTab) {
                initTabLayout(it)
                hasInitTab = true
            } else {
                it?.let { handlePeakTimeSlot ->
                    EventBus.getDefault().post(
                        EventOffPeakSeasonTimeSlotMessage(
                            Common.OFF_PEAK_MSG_TIME_SLOT_SETTING,
                            handlePeakTimeSlot
                        )
                    )
                }
            }
            // Stored after the tabs are handled; the empty check is then redone and the bottom bar
            // hidden until setBottomSettingVisible shows it again.
            offPeakSeasonTimeSlotBean = it
            setHasData()
            setBottomSettingVisible(false)
        })

        viewModel?.setTimeResult?.observe(this, Observer {
            // Passes false to skip a second dialog: the one from settingTime is still up, and the
            // fetch observer closes it.
            getData(false)
        })
    }

    /**
     * This only checks the season and day group selected by enterType. An enterType outside the
     * six known ones leaves the flag true.
     */
    private fun setHasData() {
        // Starts at true and is cleared only when every one of the 15 slot strings (five each of
        // off, mid and on peak) for the chosen day is empty. TextUtils.isEmpty treats null as
        // empty, so a null bean or a null day object also yields false.
        hasTimeSlotData = true
        // isOffSeason picks the offSeason* fields in each check below, and otherwise the
        // peakSeason* fields.
        val isOffSeason = enterType == Common.TYPE_OFF_WORKING_DAY || enterType == Common.TYPE_OFF_SATURDAY ||
                enterType == Common.TYPE_OFF_SUNDAY
        // Example: TYPE_OFF_WORKING_DAY with only offSeasonWorkOnPeak3 non-empty leaves the flag
        // true; with all 15 fields empty it becomes false.
        if (enterType == Common.TYPE_OFF_WORKING_DAY || enterType == Common.TYPE_PEAK_WORKING_DAY) {
            if (TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOffPeak1 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOffPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOffPeak2 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOffPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOffPeak3 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOffPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOffPeak4 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOffPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOffPeak5 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOffPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkMidPeak1 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkMidPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkMidPeak2 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkMidPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkMidPeak3 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkMidPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkMidPeak4 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkMidPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkMidPeak5 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkMidPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOnPeak1 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOnPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOnPeak2 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOnPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOnPeak3 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOnPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOnPeak4 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOnPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.workingDay?.offSeasonWorkOnPeak5 else offPeakSeasonTimeSlotBean?.workingDay?.peakSeasonWorkOnPeak5)
            ) {
                hasTimeSlotData = false
            }
        } else if (enterType == Common.TYPE_OFF_SATURDAY || enterType == Common.TYPE_PEAK_SATURDAY) {
            // Same rule for the Saturday fields. The order of fields in the chain does not matter,
            // because all of them must be empty.
            if (TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayMidPeak1 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayMidPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayMidPeak2 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayMidPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayMidPeak3 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayMidPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayMidPeak4 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayMidPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayMidPeak5 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayMidPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOffPeak1 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOffPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOffPeak2 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOffPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOffPeak3 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOffPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOffPeak4 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOffPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOffPeak5 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOffPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOnPeak1 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOnPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOnPeak2 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOnPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOnPeak3 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOnPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOnPeak4 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOnPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.saturday?.offSeasonSaturdayOnPeak5 else offPeakSeasonTimeSlotBean?.saturday?.peakSeasonSaturdayOnPeak5)
            ) {
                hasTimeSlotData = false
            }
        } else if (enterType == Common.TYPE_OFF_SUNDAY || enterType == Common.TYPE_PEAK_SUNDAY) {
            if (TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayMidPeak1 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayMidPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayMidPeak2 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayMidPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayMidPeak3 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayMidPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayMidPeak4 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayMidPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayMidPeak5 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayMidPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOffPeak1 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOffPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOffPeak2 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOffPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOffPeak3 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOffPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOffPeak4 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOffPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOffPeak5 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOffPeak5) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOnPeak1 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOnPeak1) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOnPeak2 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOnPeak2) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOnPeak3 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOnPeak3) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOnPeak4 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOnPeak4) &&
                TextUtils.isEmpty(if (isOffSeason) offPeakSeasonTimeSlotBean?.sunday?.offSeasonSundayOnPeak5 else offPeakSeasonTimeSlotBean?.sunday?.peakSeasonSundayOnPeak5)
            ) {
                hasTimeSlotData = false
            }
        }
    }

    private fun initView() {
        // Any non-empty enterType turns this on; the value is read when initTabLayout builds the
        // fragments.
        isEconomicMode = !TextUtils.isEmpty(enterType)
        binding?.header?.tvTitle?.text = enterTitle
        binding?.header?.setRightImg(ThemeUtil.getTimeSlotDataIcon(this))
        binding?.header?.setLeftClick {
            finish()
        }
        // Opens the chart-only screen with the current bean under the key "bean"; before the first
        // result arrives, the bean is null.
        binding?.header?.setRightClick {
            val bundle = Bundle()
            bundle.putSerializable("bean", offPeakSeasonTimeSlotBean)
            bundle.putString(Common.ENTER_TYPE, enterType)
            bundle.putString(Common.ENTER_TITLE, enterTitle)
            ActivityUtil.jumpPage(this, TimeSlotOnlyChartActivity::class.java, bundle)
        }

        // Cancel drops pending edits, recomputes the flag and tells the fragments over EventBus to
        // reset; the bottom bar is not hidden here.
        binding?.txtCancel?.setOnClickListener {
            allTimeSlot.clear()
            setHasData()
            EventBus.getDefault().post(
                EventMessage(Common.OFF_PEAK_MSG_TIME_SLOT_CANCEL)
            )
        }

        // Submission goes through settingTime, which does nothing while allTimeSlot is empty.
        binding?.tvSetting?.setOnClickListener {
            for (timeSlot in allTimeSlot) {
                val tempStart = timeSlot.endTime
                val tempEnd = timeSlot.startTime
            }
            settingTime()
        }
    }

    /**
     * Flattens allTimeSlot into one request map. The slot type chooses the key prefix (onPeak,
     * midPeak, otherwise offPeak), and positions 0 to 4 become suffixes 1 to 5. Positions outside
     * 0 to 4 are skipped, and when two slots share a type and position only the later one is kept.
     * Example: an on_peak slot at position 2 with origin times "08:00" and "10:00" adds
     * onPeakStartTime3="08:00" and onPeakEndTime3="10:00".
     */
    private fun settingTime() {
        if (allTimeSlot.size > 0) {
            showDialog()
            // deviceSn is always included alongside the slot fields.
            val map = hashMapOf<String, Any>()
            map["deviceSn"] = deviceSn
            for (timeSlot in allTimeSlot) {
                // The originStartTime and originEndTime strings are sent, not startTime and
                // endTime.
                if (timeSlot.type == TAB_TYPE_ON_PEAK) {
                    if (timeSlot.position == 0) {
                        map["onPeakStartTime1"] = timeSlot.originStartTime
                        map["onPeakEndTime1"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 1) {
                        map["onPeakStartTime2"] = timeSlot.originStartTime
                        map["onPeakEndTime2"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 2) {
                        map["onPeakStartTime3"] = timeSlot.originStartTime
                        map["onPeakEndTime3"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 3) {
                        map["onPeakStartTime4"] = timeSlot.originStartTime
                        map["onPeakEndTime4"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 4) {
                        map["onPeakStartTime5"] = timeSlot.originStartTime
                        map["onPeakEndTime5"] = timeSlot.originEndTime
                    }
                } else if (timeSlot.type == TAB_TYPE_MID_PEAK) {
                    // 平
                    if (timeSlot.position == 0) {
                        map["midPeakStartTime1"] = timeSlot.originStartTime
                        map["midPeakEndTime1"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 1) {
                        map["midPeakStartTime2"] = timeSlot.originStartTime
                        map["midPeakEndTime2"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 2) {
                        map["midPeakStartTime3"] = timeSlot.originStartTime
                        map["midPeakEndTime3"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 3) {
                        map["midPeakStartTime4"] = timeSlot.originStartTime
                        map["midPeakEndTime4"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 4) {
                        map["midPeakStartTime5"] = timeSlot.originStartTime
                        map["midPeakEndTime5"] = timeSlot.originEndTime
                    }
                } else {
                    // 谷
                    if (timeSlot.position == 0) {
                        // Any type other than on_peak or mid_peak lands here, so off_peak and
                        // unknown tags both become offPeak keys.
                        map["offPeakStartTime1"] = timeSlot.originStartTime
                        map["offPeakEndTime1"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 1) {
                        map["offPeakStartTime2"] = timeSlot.originStartTime
                        map["offPeakEndTime2"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 2) {
                        map["offPeakStartTime3"] = timeSlot.originStartTime
                        map["offPeakEndTime3"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 3) {
                        map["offPeakStartTime4"] = timeSlot.originStartTime
                        map["offPeakEndTime4"] = timeSlot.originEndTime
                    } else if (timeSlot.position == 4) {
                        map["offPeakStartTime5"] = timeSlot.originStartTime
                        map["offPeakEndTime5"] = timeSlot.originEndTime
                    }
                }
            }
            // There are six setters per device family, one per season and day group; an enterType
            // outside them sends no request.
            if (deviceType == "PCS") {
                if (enterType == Common.TYPE_OFF_WORKING_DAY) {
                    viewModel?.setPCSOffWorkDayTimeSlot(map)
                } else if (enterType == Common.TYPE_OFF_SATURDAY) {
                    viewModel?.setPCSOffSaturdayTimeSlot(map)
                } else if (enterType == Common.TYPE_OFF_SUNDAY) {
                    viewModel?.setPCSOffSundayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_WORKING_DAY) {
                    viewModel?.setPCSPeakWorkDayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_SATURDAY) {
                    viewModel?.setPCSPeakSaturdayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_SUNDAY) {
                    viewModel?.setPCSPeakSundayTimeSlot(map)
                }
            } else {
                if (enterType == Common.TYPE_OFF_WORKING_DAY) {
                    viewModel?.setHPSOffWorkDayTimeSlot(map)
                } else if (enterType == Common.TYPE_OFF_SATURDAY) {
                    viewModel?.setHPSOffSaturdayTimeSlot(map)
                } else if (enterType == Common.TYPE_OFF_SUNDAY) {
                    viewModel?.setHPSOffSundayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_WORKING_DAY) {
                    viewModel?.setHPSPeakWorkDayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_SATURDAY) {
                    viewModel?.setHPSPeakSaturdayTimeSlot(map)
                } else if (enterType == Common.TYPE_PEAK_SUNDAY) {
                    viewModel?.setHPSPeakSundayTimeSlot(map)
                }
            }
        }
    }

    /**
     * Shows or hides the bottom bar; each fetch result hides it.
     */
    fun setBottomSettingVisible(isShow: Boolean) {
        binding?.llBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds the three pages in on, off, mid order to line up with the tabNames indices. Every
     * fragment gets the same bean, device info, economic flag and enterType, and they differ only
     * in their TAB_TYPE.
     */
    private fun initTabLayout(bean: OffPeakSeasonTimeSlotBean?) {
        fragmentLists.clear()
        fragmentLists.add(
            OffSeasonTimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_ON_PEAK,
                enterType
            )
        )
        fragmentLists.add(
            OffSeasonTimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_OFF_PEAK,
                enterType
            )
        )
        fragmentLists.add(
            OffSeasonTimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_MID_PEAK,
                enterType
            )
        )

        // A fresh adapter is set here; on the first call selectTabPos is still 0.
        binding?.viewpager?.adapter = ViewPagerAdapter(supportFragmentManager)
        binding?.viewpager?.setCurrentItem(selectTabPos, false)
        // setupWithViewPager creates the tabs from the adapter titles. The custom views are
        // attached afterwards, so the loop below must follow this call.
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        // A limit of 3 keeps all three pages attached, so none is rebuilt when switching tabs.
        binding?.viewpager?.offscreenPageLimit = tabNames.size
        for (position in tabNames.indices) {
            val tabItem = binding?.tabLayout?.getTabAt(position)
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_new_device_tab, null)
            tabView?.findViewById<TextView>(R.id.txt_name)?.text = tabNames[position] //tab 标题
            tabItem?.customView = tabView
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Restyles the tab, stores its index and moves the pager to it without animation.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //选择了tab的逻辑
                setTabBackground(tab, true)
                if (tab != null) {
                    selectTabPos = tab.position
                    binding?.viewpager?.setCurrentItem(tab.position, false)
                    tab.customView?.setBackgroundResource(R.drawable.bg_8_ffffff)
                    LogUtil.e("onTabSelected", selectTabPos.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //未选择了tab的逻辑
                setTabBackground(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The listener was added after the first tab was already selected, so tab 0 is styled by
        // hand.
        setTabBackground(binding?.tabLayout?.getTabAt(0), true)
    }

    /**
     * Serves the prebuilt fragments from fragmentLists instead of creating new ones in getItem.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown reaches RESUMED. A
     * null manager throws at the !! check.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Updated on every setPrimaryItem call to the page the pager is showing.
         */
        var currentFragment: Fragment? = null
        private var mCurTransaction: FragmentTransaction? = null

        override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
        }

        /**
         * The count comes from tabNames, so it must never exceed fragmentLists.size or getItem
         * fails.
         */
        override fun getCount(): Int {
            return tabNames.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentFragment = fragmentLists[position]
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabNames[position]
        }

        /**
         * Removes every page fragment found under the tag FragmentPagerAdapter gives it, commits
         * at once while allowing state loss, then resets the transaction.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm?.beginTransaction()
            }
            for (i in fragmentLists.indices) {
                // getItemId defaults to the position, so the tags end in :0, :1 and :2.
                val itemId = getItemId(i)
                val name = makeFragmentName(container.id, itemId)
                val fragment: Fragment? = fm?.findFragmentByTag(name)
                if (fragment != null) mCurTransaction?.remove(fragment)
            }
            if (mCurTransaction != null) mCurTransaction?.commitNowAllowingStateLoss()
            mCurTransaction = null
        }

        /**
         * Rebuilds the tag format FragmentPagerAdapter uses when adding pages, so
         * findFragmentByTag can locate them.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:" + viewId + ":" + id
        }
    }

    /**
     * Acts only on tabs whose custom view has these ids; a null tab or a view without them changes
     * nothing.
     */
    private fun setTabBackground(tab: TabLayout.Tab?, isSelect: Boolean) {
        val view = tab?.customView
        val linTopMg: RelativeLayout? = view?.findViewById(R.id.rl_tab_container)
        val txtName: TextView? = view?.findViewById(R.id.txt_name)
        if (isSelect) {
            txtName?.setTextColor(ThemeUtil.getTabSelectTxtColor(this))
            linTopMg?.setBackgroundResource(R.drawable.bg_8_ffffff)
        } else {
            txtName?.setTextColor(ThemeUtil.getTabUnSelectTxtColor(this))
            linTopMg?.setBackgroundResource(R.drawable.bg_8_transpant)
        }
    }

    /**
     * 显示加载对话框
     */
    private fun showDialog() {
        // Reuses one dialog instance so repeated loads do not stack dialogs.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * 关闭加载对话框
     */
    private fun dismissDialog() {
        // Does nothing if showDialog was never called.
        mDialog?.dismiss()
    }

    /**
     * Empty; loading is shown through mDialog with showDialog and dismissDialog instead.
     */
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isRefresh: Boolean?) {
    }

    override fun showError(msg: String?) {
    }

    /**
     * Closes the loading dialog before showing the message, so any toast also ends a pending load.
     */
    override fun toast(toast: String?) {
        dismissDialog()
        ToastUtils.showToast(this@OffSeasonTimeSlotSettingActivity, toast)
    }

    /**
     * Empty; every click handler on this screen is a lambda set in initView.
     */
    override fun onClick(v: View?) {
    }
}
