/*
 * Edits a device's tariff time slots and per-period power for three tabs: on-peak, off-peak and
 * mid-peak. On start it reads the intent extras and asks the view model for either time-slot or
 * multi-stage data. The first result builds one HpsSmallTimeSlotFragment per tab, and later
 * results are broadcast over EventBus to the fragments already showing. Edits gather in the public
 * lists allTimeSlot, allPower and allDealTab, and the Setting button sends them through the view
 * model. A successful time write triggers a silent reload, which hides the bottom bar again.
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
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventTimeSlotMessage
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.base.TimeSlotPowerBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityTimeSlotSettingBinding
import com.jaldatia.enerview.fragment.HpsSmallTimeSlotFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class HpsSmallTimeSlotSettingActivity :
    BaseViewBindActivity<ActivityTimeSlotSettingBinding, DeviceParamsViewModel>(), View.OnClickListener {

    /**
     * Set from the entry type and handed to every tab fragment when the tabs are built.
     */
    private var isEconomicMode = false
    private var deviceType = ""
    private var deviceSn = ""
    private var enterType = ""
    private var enterTitle = ""
    private var mDialog: Dialog? = null
    /**
     * Keeps the tabs from being built twice: only the first loaded result builds them, and later
     * ones go out as events.
     */
    private var hasInitTab = false
    private val tabNames: MutableList<String> = ArrayList()
    private val fragmentLists: MutableList<Fragment> = ArrayList()
    private var pcsTimeSlotAndPowerBean: PcsTimeSlotAndPowerBean? = null

    /**
     * Index of the tab the user selected last; it is restored when the pager is set up.
     */
    private var selectTabPos = 0

    private var mViewPagerAdapter: ViewPagerAdapter? = null

    var allTimeSlot = ArrayList<StartAndEndTimeBean>()  //存放所有tab页时间段变更的list
    var allPower = ArrayList<TimeSlotPowerBean>()  //存放所有tab页总功率变化数值的list
    var allDealTab = hashMapOf<String, Boolean>()  //存放所有tab是否有总功率变化的list
    /**
     * Cleared by setHasData when every period string is empty; nothing in this class sets it back
     * to true.
     */
    var hasTimeSlotData = true
    /**
     * Decides what the Setting button does: true sends the time slots, false starts the power
     * flow.
     */
    var isEditTime = true

    companion object {
        const val TYPE_TIME_SLOT = "type_time_slot"
        const val TAB_TYPE_ON_PEAK = "on_peak"
        const val TAB_TYPE_OFF_PEAK = "off_peak"
        const val TAB_TYPE_MID_PEAK = "mid_peak"
    }

    /**
     * The order matters: the observer must be registered before a result can be handled, and
     * tabNames must be filled before initTabLayout reads its size for the page count and the tab
     * loop.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        enterType = intent.getStringExtra(Common.ENTER_TYPE) ?: ""
        enterTitle = intent.getStringExtra(Common.ENTER_TITLE) ?: ""
        isEconomicMode = enterType == TYPE_TIME_SLOT
        getData()
        initObserver()
        initTabName()
        initView()
    }


    private fun initTabName() {
        tabNames.add(resources.getString(R.string.on_peak))
        tabNames.add(resources.getString(R.string.off_peak))
        tabNames.add(resources.getString(R.string.mid_peak))
    }

    /**
     * Does nothing when there is no serial number. The time-slot entry type loads time slots; any
     * other entry type loads multi-stage data. A reload after a save passes false so no second
     * loading dialog appears.
     */
    private fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog){
                showDialog()
            }
            if (enterType == TYPE_TIME_SLOT){
                viewModel?.getHPSSmallTimeSlot(deviceSn)
            }else{
                viewModel?.getHPSSmallMultiStage(deviceSn)
            }

        }
    }


    private fun initObserver() {
        // Each result closes the loading dialog, keeps the bean for the chart page and setHasData,
        // and hides the bottom bar, so any pending edit controls disappear after a reload.
        viewModel?.pcsTimeSlotAndPowerResult?.observe(this) {
            dismissDialog()
            if (!hasInitTab) {
                initTabLayout(it)
                hasInitTab = true
            } else {
                if (it != null) {
                    EventBus.getDefault()
                        .post(EventTimeSlotMessage(Common.MSG_TIME_SLOT_SETTING, it))
                }
            }
            pcsTimeSlotAndPowerBean = it
            setHasData()
            setBottomSettingVisible(false)
        }
        // The result value is not inspected; any emission re-fetches the current slots so the tabs
        // show what the device now holds.
        viewModel?.setTimeResult?.observe(this){
            getData(false)
        }

    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null bean also counts as having no data. The
     * flag is cleared only when all six period strings, two per tab, are empty.
     */
    private fun setHasData() {
        if (TextUtils.isEmpty(pcsTimeSlotAndPowerBean?.peakPeriodTime1) && TextUtils.isEmpty(
                pcsTimeSlotAndPowerBean?.peakPeriodTime2
            ) &&
            TextUtils.isEmpty(pcsTimeSlotAndPowerBean?.regularPeriodTime1) && TextUtils.isEmpty(
                pcsTimeSlotAndPowerBean?.regularPeriodTime2
            ) &&
            TextUtils.isEmpty(pcsTimeSlotAndPowerBean?.valleyPeriodTime1) && TextUtils.isEmpty(
                pcsTimeSlotAndPowerBean?.valleyPeriodTime2
            )
        ) {
            hasTimeSlotData = false
        }
    }

    private fun initView() {
        // The bottom Setting/Cancel bar is pushed 420dp down from the top of its RelativeLayout
        // parent.
        var lp = binding?.llBottom?.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = DeviceUtil.dip2px(this, 420F)
        binding?.llBottom?.layoutParams = lp
        binding?.header?.getTvTitle()?.text =resources.getString(R.string.time_slot_setting)
        binding?.header?.setRightImg(ThemeUtil.getTimeSlotDataIcon(this))
        binding?.header?.setLeftClick { finish() }
        // Opens the chart page with the last loaded bean, serialized under "unity_bean", in
        // unified time-slot mode.
        binding?.header?.setRightClick {
            val bundle = Bundle()
            bundle.putSerializable("unity_bean", pcsTimeSlotAndPowerBean)
            bundle.putString(
                Common.ENTER_TYPE,
                Common.TYPE_UNIFY_TIME_SLOT
            )
            bundle.putString(Common.ENTER_TITLE,resources.getString(R.string.time_slot_setting))
            ActivityUtil.jumpPage(
                this,
                TimeSlotOnlyChartActivity::class.java,
                bundle
            )
        }

        // Drops the pending slot edits and tells the fragments to discard theirs.
        binding?.txtCancel?.setOnClickListener {
            allTimeSlot.clear()
            setHasData()
            EventBus.getDefault()
                .post(EventMessage(Common.MSG_TIME_SLOT_CANCEL))
        }


        // In power mode the three tab flags are reset to false before MSG_POWER_SETTING is posted.
        // setPowerSetting then proceeds only after every flag has been set to true.
        binding?.tvSetting?.setOnClickListener {
            if (isEditTime) {
                settingTime()
            } else {
                allDealTab.clear()
                allDealTab["on_peak"] = false
                allDealTab["off_peak"] = false
                allDealTab["mid_peak"] = false
                EventBus.getDefault()
                    .post(EventMessage(Common.MSG_POWER_SETTING))
            }
        }
    }

    override fun getViewBinding(): ActivityTimeSlotSettingBinding {
        return ActivityTimeSlotSettingBinding.inflate(layoutInflater)
    }

    /**
     * An empty allDealTab counts as ready, because no entry is false. When nothing is ready, or
     * allPower is empty, it returns without a dialog or request. Position 0 to 4 maps to suffix 1
     * to 5, and other positions are skipped. Any type other than on_peak or mid_peak is treated as
     * off-peak. For example, type "mid_peak" at position 2 becomes midPeakPower3. If one type and
     * position appear twice, the later power wins.
     */
    fun setPowerSetting() {
        var canSetting = true
        for (m in allDealTab) {
            if (!m.value) {
                canSetting = false
            }
        }

        if (canSetting) {
            if (allPower.size > 0) {
                showDialog()
                val hashMap: HashMap<String, Any> = HashMap()
                hashMap["deviceSn"] = deviceSn
                for (k in allPower) {
                    if (k.type == "on_peak") {
                        when (k.position) {
                            0 -> hashMap["onPeakPower1"] = k.power
                            1 -> hashMap["onPeakPower2"] = k.power
                            2 -> hashMap["onPeakPower3"] = k.power
                            3 -> hashMap["onPeakPower4"] = k.power
                            4 -> hashMap["onPeakPower5"] = k.power
                        }
                    } else if (k.type == "mid_peak") {
                        when (k.position) {
                            0 -> hashMap["midPeakPower1"] = k.power
                            1 -> hashMap["midPeakPower2"] = k.power
                            2 -> hashMap["midPeakPower3"] = k.power
                            3 -> hashMap["midPeakPower4"] = k.power
                            4 -> hashMap["midPeakPower5"] = k.power
                        }
                    } else {
                        when (k.position) {
                            0 -> hashMap["offPeakPower1"] = k.power
                            1 -> hashMap["offPeakPower2"] = k.power
                            2 -> hashMap["offPeakPower3"] = k.power
                            3 -> hashMap["offPeakPower4"] = k.power
                            4 -> hashMap["offPeakPower5"] = k.power
                        }
                    }
                }
                // Only the exact device type "PCS" uses the PCS endpoint; every other type,
                // including an empty one, goes to the HPS endpoint.
                if (deviceType == "PCS") {
                    viewModel?.setPCSPower(hashMap)
                }else{
                    viewModel?.setHPSPower(hashMap)
                }

            }

        } else {
            return
        }
    }

    /**
     * Only positions 0 and 1 are sent, because each tab has two periods; any other position is
     * skipped. mid_peak maps to the "regular" keys, and any type other than on_peak or mid_peak
     * maps to "valley". For example, an on_peak entry at position 1 fills peakPeriodTime2Start and
     * peakPeriodTime2End from its origin times. The list is not cleared here.
     */
    private fun settingTime() {
        if (allTimeSlot.size > 0) {
            showDialog()
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["deviceSn"] = deviceSn
            for (k in allTimeSlot) {
                if (k.type == "on_peak") {
                    if (k.position == 0) {
                        hashMap["peakPeriodTime1Start"] = k.originStartTime
                        hashMap["peakPeriodTime1End"] = k.originEndTime
                    } else if (k.position == 1) {
                        hashMap["peakPeriodTime2Start"] = k.originStartTime
                        hashMap["peakPeriodTime2End"] = k.originEndTime
                    }
                } else if (k.type == "mid_peak") {
                    if (k.position == 0) {
                        hashMap["regularPeriodTime1Start"] = k.originStartTime
                        hashMap["regularPeriodTime1End"] = k.originEndTime
                    } else if (k.position == 1) {
                        hashMap["regularPeriodTime2Start"] = k.originStartTime
                        hashMap["regularPeriodTime2End"] = k.originEndTime
                    }
                } else {
                    if (k.position == 0) {
                        hashMap["valleyPeriodTime1Start"] = k.originStartTime
                        hashMap["valleyPeriodTime1End"] = k.originEndTime
                    } else if (k.position == 1) {
                        hashMap["valleyPeriodTime2Start"] = k.originStartTime
                        hashMap["valleyPeriodTime2End"] = k.originEndTime
                    }
                }
            }
            viewModel?.setHpsSmallTimeSlot(hashMap)
        }
    }

    fun setBottomSettingVisible(isShow: Boolean){
        binding?.llBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    private fun initTabLayout(pcsTimeSlotAndPowerBean: PcsTimeSlotAndPowerBean?) {
        // The fragment order must match tabNames (on, off, mid), because the adapter takes page
        // titles from tabNames and fragments from fragmentLists by the same index.
        fragmentLists.clear()
        fragmentLists.add(HpsSmallTimeSlotFragment.newInstance(pcsTimeSlotAndPowerBean, deviceType, deviceSn, isEconomicMode,TAB_TYPE_ON_PEAK))
        fragmentLists.add(HpsSmallTimeSlotFragment.newInstance(pcsTimeSlotAndPowerBean, deviceType, deviceSn, isEconomicMode,TAB_TYPE_OFF_PEAK))
        fragmentLists.add(HpsSmallTimeSlotFragment.newInstance(pcsTimeSlotAndPowerBean, deviceType, deviceSn, isEconomicMode,TAB_TYPE_MID_PEAK))
        binding?.viewpager?.adapter = ViewPagerAdapter(supportFragmentManager)
        binding?.viewpager?.setCurrentItem(selectTabPos, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        // With three pages and a limit of three, no page's fragment is torn down when it leaves
        // the screen.
        binding?.viewpager?.offscreenPageLimit = tabNames.size
        for (i in tabNames.indices) {
            val tab = binding?.tabLayout?.getTabAt(i)
            // Each tab gets a custom view so setTabBackground can restyle its container and title
            // text.
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_new_device_tab, null)
            val tvTabTitle: TextView? = tabView?.findViewById<TextView>(R.id.txt_name)
            tvTabTitle?.text = tabNames[i]
            tab?.customView = tabView
        }
        binding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabBackground(tab, true)
                if (tab != null) {
                    selectTabPos = tab.position
                    binding?.viewpager?.setCurrentItem(selectTabPos, false)
                    tab.customView?.setBackgroundResource(R.drawable.bg_8_ffffff)

                    LogUtil.e("onTabSelected", selectTabPos.toString())
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabBackground(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The listener is added after setupWithViewPager has already selected the first tab, so
        // that tab is styled by hand here.
        val tab = binding?.tabLayout?.getTabAt(0)
        setTabBackground(tab, true)

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
     * FragmentPagerAdapter calls getItem only when no fragment with its tag exists yet, so the
     * prebuilt instances are used once.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager) :
        FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var mCurTransaction: FragmentTransaction? = null

        var currentFragment: Fragment? = null

        override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        /**
         * Records the page the pager treats as primary before the superclass applies its lifecycle
         * handling.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentFragment = fragmentLists[position]
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        /**
         * Removes every page fragment that FragmentPagerAdapter has already added, looked up by
         * the tag it generates. getItemId defaults to the position, so tags are
         * "android:switcher:<pager id>:0" to ":2". The removal commits at once and is allowed
         * after state is saved.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction()
            }
            val count = fragmentLists.size
            for (i in 0 until count) {
                val itemId = getItemId(i)
                val name = makeFragmentName(container.id, itemId)
                val fragment = fm.findFragmentByTag(name)
                if (fragment != null) {
                    mCurTransaction?.remove(fragment)
                }
            }
            mCurTransaction?.commitNowAllowingStateLoss()
            mCurTransaction = null
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:" + viewId + ":" + id
        }
    }


    /**
     * Shared by the listener and the initial styling of tab 0.
     */
    private fun setTabBackground(tab: TabLayout.Tab?, isSelect: Boolean) {
        val tabView = tab?.customView
        val layout = tabView?.findViewById<RelativeLayout>(R.id.rl_tab_container)
        val tvTitle = tabView?.findViewById<TextView>(R.id.txt_name)
        if (isSelect) {
            tvTitle?.setTextColor(ThemeUtil.getTabSelectTxtColor(this))
            layout?.setBackgroundResource(R.drawable.bg_8_ffffff)
        } else {
            tvTitle?.setTextColor(ThemeUtil.getTabUnSelectTxtColor(this))
            layout?.setBackgroundResource(R.drawable.bg_8_transpant)

        }
    }

    override fun onClick(v: View?) {

    }

    override fun backPress(t: Any?) {
    }

    override fun navigate(className: String?) {
    }

    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(error: String?) {
    }

    override fun showEmptyUI(isRefresh: Boolean?) {
    }

    /**
     * A single dialog is created lazily and reused for every request.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        if (mDialog != null) {
            mDialog?.dismiss()
        }
    }
    /**
     * Closes the loading dialog before showing the message, so a request that fails with a toast
     * does not leave the spinner up.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this,content)
    }
}
