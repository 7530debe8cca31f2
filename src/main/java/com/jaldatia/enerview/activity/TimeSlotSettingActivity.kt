/*
 * Loads one device's time-slot and power settings through DeviceParamsViewModel, shows them in
 * three tabs (on-peak, off-peak, mid-peak), and sends edited times or powers back. initialize
 * reads the intent extras, requests the data and registers observers. The first result builds the
 * tabs; each later result is posted on EventBus for the pages to pick up. The public fields
 * allTimeSlot, allPower, allDealTab and isEditTime hold the pending edits and check flags that
 * other code can fill. The setting button either turns allTimeSlot into a request map, or resets
 * the check flags and posts a power-setting event that leads to setPowerSetting.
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
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityTimeSlotSettingBinding
import com.jaldatia.enerview.fragment.TimeSlotFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * 时段设置界面
 */
class TimeSlotSettingActivity : BaseViewBindActivity<ActivityTimeSlotSettingBinding, DeviceParamsViewModel>(),
    View.OnClickListener {

    /**
     * Tab keys. Each is passed to one TimeSlotFragment, used as a key in allDealTab, and compared
     * with the `type` of pending entries when request field names are built.
     */
    companion object {
        const val TAB_TYPE_ON_PEAK = "on_peak"
        const val TAB_TYPE_OFF_PEAK = "off_peak"
        const val TAB_TYPE_MID_PEAK = "mid_peak"
    }

    /**
     * If this is empty, getData sends no request and shows no dialog, so the tabs are never built.
     */
    private var deviceSn = ""
    private var deviceType = ""

    /* tab的fragment相关*/
    private var tabNames = ArrayList<String>()
    /**
     * Index shared by tabNames and fragmentLists. It starts at 0 and is updated by the tab
     * listener.
     */
    private var selectTabPos: Int = 0
    private var fragmentLists = ArrayList<Fragment>()
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * An empty value means plain time-slot mode. Common.TYPE_UNIFY_TIME_SLOT selects the unify
     * title and the chart-only page. Any non-empty value sets isEconomicMode in initView.
     */
    private var enterType: String = ""
    private var enterTitle: String = ""
    private var isEconomicMode = false

    /*综合信息*/
    var allTimeSlot = ArrayList<StartAndEndTimeBean>()
    /**
     * Pending power edits. Each entry's type and position (0 to 4) pick its request key in
     * setPowerSetting.
     */
    var allPower = ArrayList<TimeSlotPowerBean>()
    /**
     * Check flag per tab key. It is reset to three false entries before the power-setting event,
     * and setPowerSetting sends only if every flag is true. An empty map also passes.
     */
    var allDealTab = HashMap<String, Boolean>()
    /**
     * Makes sure the tabs and fragments are built only from the first result. After that, results
     * are forwarded over EventBus.
     */
    private var hasInitTab = false
    /**
     * Starts true and is only ever lowered by setHasData. Nothing here sets it back to true.
     */
    var hasTimeSlotData = true

    /**
     * Latest loaded result, possibly null. The right header button passes it to the chart pages.
     */
    private var pcsTimeSlotAndPowerBean: PcsTimeSlotAndPowerBean? = null


    // true 时间设置  false 功率设置
    var isEditTime = true

    /**
     * The observer registered here builds the tabs from tabNames. LiveData delivers values only
     * once the activity is started, after this method returns, so tabNames is filled before the
     * first result arrives.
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

    private fun initTabName() {
        tabNames.add(resources.getString(R.string.on_peak))
        tabNames.add(resources.getString(R.string.off_peak))
        tabNames.add(resources.getString(R.string.mid_peak))
    }

    /**
     * Only "PCS" uses the PCS endpoints; any other device type, including empty, uses the HPS
     * ones. Passing false reloads without opening a second dialog. An open dialog is still closed
     * by the result observer.
     */
    private fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) {
                showDialog()
            }
            if (deviceType == "PCS") {
                viewModel?.getPcsTimeSlotAndPower(deviceSn)
            } else {
                viewModel?.getHPSTimeSlotAndPower(deviceSn)
            }
        }
    }

    /**
     * Every result closes the dialog, stores the bean, re-checks hasTimeSlotData and hides the
     * bottom bar. A null first result still builds the tabs. Null results after that are not
     * posted.
     */
    private fun initObserver() {
        viewModel?.pcsTimeSlotAndPowerResult?.observe(this) {
            dismissDialog()
            if (!hasInitTab) {
                initTabLayout(it)
                hasInitTab = true
            } else if (it != null) {
                EventBus.getDefault().post(EventTimeSlotMessage(Common.MSG_TIME_SLOT_SETTING, it))
            }
            pcsTimeSlotAndPowerBean = it
            setHasData()
            setBottomSettingVisible(false)
        }

        // Any emission, whatever its content, triggers a quiet reload. The reload's result then
        // refreshes the open pages through the EventBus branch above.
        viewModel?.setTimeResult?.observe(this) {
            getData(false)
        }
    }

    /**
     * Uses `let` rather than `?.let`, so a null bean also enters the block. There every `it?.`
     * field is null, TextUtils.isEmpty returns true, and the flag drops to false. A single
     * non-empty field among the fifteen leaves the flag unchanged.
     */
    private fun setHasData() {
        pcsTimeSlotAndPowerBean.let {
            if (TextUtils.isEmpty(it?.peakPeriodTime1) && TextUtils.isEmpty(it?.peakPeriodTime2) && TextUtils.isEmpty(it?.peakPeriodTime3) && TextUtils.isEmpty(
                    it?.peakPeriodTime4
                ) && TextUtils.isEmpty(it?.peakPeriodTime5)
                && TextUtils.isEmpty(it?.regularPeriodTime1) && TextUtils.isEmpty(it?.regularPeriodTime2) && TextUtils.isEmpty(
                    it?.regularPeriodTime3
                ) && TextUtils.isEmpty(it?.regularPeriodTime4) && TextUtils.isEmpty(it?.regularPeriodTime5)
                && TextUtils.isEmpty(it?.valleyPeriodTime1) && TextUtils.isEmpty(it?.valleyPeriodTime2) && TextUtils.isEmpty(
                    it?.valleyPeriodTime3
                ) && TextUtils.isEmpty(it?.valleyPeriodTime4) && TextUtils.isEmpty(it?.valleyPeriodTime5)
            ) {
                hasTimeSlotData = false
            }
        }
    }

    /**
     * Title choice: the unify type gets its own string, an empty type gets the default title, and
     * any other type shows the ENTER_TITLE extra.
     */
    private fun initView() {
        isEconomicMode = !TextUtils.isEmpty(enterType)
        binding?.header?.tvTitle?.text =
            if (enterType == Common.TYPE_UNIFY_TIME_SLOT) resources.getString(R.string.unify_time_slot_setting)
            else if (TextUtils.isEmpty(enterType)) resources.getString(R.string.time_slot_setting)
            else enterTitle

        // The icon is set only for HPS or PCS, but the click handler below is attached for every
        // device type.
        if (deviceType == "HPS" || deviceType == "PCS") {
            binding?.header?.setRightImg(ThemeUtil.getTimeSlotDataIcon(this))
        }
        binding?.header?.setLeftClick {
            finish()
        }
        // Unify mode sends the bean under "unity_bean" to the chart-only page. Every other mode
        // sends it under "bean" to the time-and-power chart page.
        binding?.header?.setRightClick {
            val bundle = Bundle()
            if (enterType == Common.TYPE_UNIFY_TIME_SLOT) {
                bundle.putSerializable("unity_bean", pcsTimeSlotAndPowerBean as Serializable?)
                bundle.putString(Common.ENTER_TYPE, Common.TYPE_UNIFY_TIME_SLOT)
                bundle.putString(Common.ENTER_TITLE, resources.getString(R.string.unify_time_slot_setting))
                ActivityUtil.jumpPage(this, TimeSlotOnlyChartActivity::class.java, bundle)
            } else {
                bundle.putSerializable("bean", pcsTimeSlotAndPowerBean as Serializable?)
                ActivityUtil.jumpPage(this, TimeSlotAndPowerChartActivity::class.java, bundle)
            }
        }
        // Drops pending time edits and tells listeners to cancel. setHasData only re-reads the
        // stored bean, so the flag can only fall here.
        binding?.txtCancel?.setOnClickListener {
            allTimeSlot.clear()
            setHasData()
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_CANCEL))
        }
        binding?.tvSetting?.setOnClickListener {
            // In time mode the request is sent directly. In power mode nothing is sent here: the
            // flags are reset and an event is posted, and the request happens only when
            // setPowerSetting later finds all three flags true.
            if (isEditTime) {
                allTimeSlot.forEach {
                    val timeString = "${it.endTime}-${it.startTime}"
                }
                settingTime()
            } else {
                allDealTab.clear()
                allDealTab[TAB_TYPE_ON_PEAK] = false
                allDealTab[TAB_TYPE_OFF_PEAK] = false
                allDealTab[TAB_TYPE_MID_PEAK] = false
                EventBus.getDefault().post(EventMessage(Common.MSG_POWER_SETTING))
            }
        }
    }

    /**
     * 时间设置
     */
    private fun settingTime() {
        // An empty list sends nothing and shows no dialog. The key is the tab prefix plus
        // Start/EndTime plus position+1. For example, type TAB_TYPE_MID_PEAK at position 2 gives
        // midPeakStartTime3 and midPeakEndTime3. Any type other than on-peak or mid-peak is
        // written as off-peak. Positions outside 0 to 4 are skipped, and a repeated type and
        // position pair overwrites the earlier one.
        if (allTimeSlot.size > 0) {
            showDialog()
            val map =
                HashMap<String, Any>()
            map["deviceSn"] = deviceSn
            allTimeSlot.forEach {
                if (it.type == TAB_TYPE_ON_PEAK) {
                    if (it.position == 0) {
                        map["onPeakStartTime1"] = it.originStartTime
                        map["onPeakEndTime1"] = it.originEndTime
                    } else if (it.position == 1) {
                        map["onPeakStartTime2"] = it.originStartTime
                        map["onPeakEndTime2"] = it.originEndTime
                    } else if (it.position == 2) {
                        map["onPeakStartTime3"] = it.originStartTime
                        map["onPeakEndTime3"] = it.originEndTime
                    } else if (it.position == 3) {
                        map["onPeakStartTime4"] = it.originStartTime
                        map["onPeakEndTime4"] = it.originEndTime
                    } else if (it.position == 4) {
                        map["onPeakStartTime5"] = it.originStartTime
                        map["onPeakEndTime5"] = it.originEndTime
                    }
                } else if (it.type == TAB_TYPE_MID_PEAK) {
                    if (it.position == 0) {
                        map["midPeakStartTime1"] = it.originStartTime
                        map["midPeakEndTime1"] = it.originEndTime
                    } else if (it.position == 1) {
                        map["midPeakStartTime2"] = it.originStartTime
                        map["midPeakEndTime2"] = it.originEndTime
                    } else if (it.position == 2) {
                        map["midPeakStartTime3"] = it.originStartTime
                        map["midPeakEndTime3"] = it.originEndTime
                    } else if (it.position == 3) {
                        map["midPeakStartTime4"] = it.originStartTime
                        map["midPeakEndTime4"] = it.originEndTime
                    } else if (it.position == 4) {
                        map["midPeakStartTime5"] = it.originStartTime
                        map["midPeakEndTime5"] = it.originEndTime
                    }
                } else {
                    if (it.position == 0) {
                        map["offPeakStartTime1"] = it.originStartTime
                        map["offPeakEndTime1"] = it.originEndTime
                    } else if (it.position == 1) {
                        map["offPeakStartTime2"] = it.originStartTime
                        map["offPeakEndTime2"] = it.originEndTime
                    } else if (it.position == 2) {
                        map["offPeakStartTime3"] = it.originStartTime
                        map["offPeakEndTime3"] = it.originEndTime
                    } else if (it.position == 3) {
                        map["offPeakStartTime4"] = it.originStartTime
                        map["offPeakEndTime4"] = it.originEndTime
                    } else if (it.position == 4) {
                        map["offPeakStartTime5"] = it.originStartTime
                        map["offPeakEndTime5"] = it.originEndTime
                    }
                }
            }
            // Same device split as getData: PCS endpoint for "PCS", HPS endpoint otherwise.
            if (deviceType == "PCS") {
                viewModel?.setPCSTimeSlot(map)
            } else {
                viewModel?.setHPSTimeSlot(map)
            }
        }
    }

    /**
     * 功率设置
     */
    fun setPowerSetting() {
        // Becomes false if any tab's flag is still false. An empty map leaves it true.
        var isAllPassCheck = true
        allDealTab.forEach { (s, b) ->
            if (!b) {
                isAllPassCheck = false
            }
        }
        if (isAllPassCheck) {
            // Same key scheme as settingTime with a Power suffix. For example, an off-peak entry
            // at position 0 becomes offPeakPower1. An empty list sends nothing.
            if (allPower.size > 0) {
                showDialog()
                val map =
                    HashMap<String, Any>()
                map["deviceSn"] = deviceSn
                allPower.forEach {
                    if (it.type == TAB_TYPE_ON_PEAK) {
                        if (it.position == 0) {
                            map["onPeakPower1"] = it.power
                        } else if (it.position == 1) {
                            map["onPeakPower2"] = it.power
                        } else if (it.position == 2) {
                            map["onPeakPower3"] = it.power
                        } else if (it.position == 3) {
                            map["onPeakPower4"] = it.power
                        } else if (it.position == 4) {
                            map["onPeakPower5"] = it.power
                        }
                    } else if (it.type == TAB_TYPE_MID_PEAK) {
                        if (it.position == 0) {
                            map["midPeakPower1"] = it.power
                        } else if (it.position == 1) {
                            map["midPeakPower2"] = it.power
                        } else if (it.position == 2) {
                            map["midPeakPower3"] = it.power
                        } else if (it.position == 3) {
                            map["midPeakPower4"] = it.power
                        } else if (it.position == 4) {
                            map["midPeakPower5"] = it.power
                        }
                    } else {
                        if (it.position == 0) {
                            map["offPeakPower1"] = it.power
                        } else if (it.position == 1) {
                            map["offPeakPower2"] = it.power
                        } else if (it.position == 2) {
                            map["offPeakPower3"] = it.power
                        } else if (it.position == 3) {
                            map["offPeakPower4"] = it.power
                        } else if (it.position == 4) {
                            map["offPeakPower5"] = it.power
                        }
                    }
                }
                if (deviceType == "PCS") {
                    viewModel?.setPCSPower(map)
                } else {
                    viewModel?.setHPSPower(map)
                }
            }
        }
    }

    /**
     * The observer hides this bar after every load, so it has to be shown again before the next
     * edit.
     */
    fun setBottomSettingVisible(isShow: Boolean) {
        binding?.llBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Fragments are added in the same order as tabNames. The adapter indexes both lists by
     * position, so the two orders must match. All three fragments receive the same bean.
     */
    private fun initTabLayout(bean: PcsTimeSlotAndPowerBean?) {
        fragmentLists.clear()
        fragmentLists.add(
            TimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_ON_PEAK
            )
        )
        fragmentLists.add(
            TimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_OFF_PEAK
            )
        )
        fragmentLists.add(
            TimeSlotFragment.newInstance(
                bean,
                deviceType,
                deviceSn,
                isEconomicMode,
                TAB_TYPE_MID_PEAK
            )
        )

        // setupWithViewPager must run after the adapter is set, because it creates one tab per
        // adapter page. The custom views below rely on those tabs existing.
        binding?.viewpager?.setAdapter(ViewPagerAdapter(supportFragmentManager))
        binding?.viewpager?.setCurrentItem(selectTabPos, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        // The limit equals the page count, so every page stays alive while the user switches tabs.
        binding?.viewpager?.setOffscreenPageLimit(tabNames.size)
        for (i in tabNames.indices) {
            val tab: TabLayout.Tab? = binding?.tabLayout?.getTabAt(i)
            val inflate: View? =
                LayoutInflater.from(this).inflate(R.layout.item_new_device_tab, null)
            inflate?.findViewById<TextView>(R.id.txt_name)?.text = tabNames[i]
            tab?.customView = inflate
        }

        // Added after the first tab is already selected, so tab 0 gets no onTabSelected call. The
        // manual styling at the end of this method covers that.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    selectTabPos = tab.position
                    binding?.viewpager?.setCurrentItem(tab.position, false)
                    tab.customView?.setBackgroundResource(R.drawable.bg_8_ffffff)
                    LogUtil.e("onTabSelected", selectTabPos.toString())
                }
                setTabBackground(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabBackground(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


        // Styles tab 0 as selected because the listener missed its initial selection.
        setTabBackground(binding?.tabLayout?.getTabAt(0), true)
    }

    /**
     * `fm!!` throws if no manager is given. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page reaches the resumed state.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var mCurTransaction: FragmentTransaction? = null

        var currentFragment: Fragment? = null


        /**
         * Returns the prebuilt instance instead of creating one, so each position always maps to
         * the same fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        /**
         * Records the visible page before the framework applies its primary-item handling.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment = fragmentLists[position]
            super.setPrimaryItem(container, position, obj)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        /**
         * Looks up each page by the tag FragmentPagerAdapter gives it and removes all found pages
         * in one immediate commit. The transaction is then dropped so the next call starts a new
         * one.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm?.beginTransaction()
            }
            for (i in 0 until fragmentLists.size) {
                val itemId: Long = getItemId(i)
                val name = makeFragmentName(container.id, itemId)
                val fragment: Fragment? = fm?.findFragmentByTag(name)
                if (fragment != null) {
                    mCurTransaction?.remove(fragment)
                }
            }
            mCurTransaction?.commitNowAllowingStateLoss()
            mCurTransaction = null
        }

        /**
         * Same tag format FragmentPagerAdapter uses. By default the item id is the position, so
         * page 1 in a container with id 5 is tagged "android:switcher:5:1".
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    /**
     * The selected tab gets the theme's selected text color and the white rounded background.
     * Other tabs get the unselected color and the transparent background.
     */
    private fun setTabBackground(tab: TabLayout.Tab?, isSelect: Boolean) {
        val customView = tab?.customView
        val rlContainer = customView?.findViewById<RelativeLayout>(R.id.rl_tab_container)
        val txtName = customView?.findViewById<TextView>(R.id.txt_name)
        if (isSelect) {
            txtName?.setTextColor(ThemeUtil.getTabSelectTxtColor(this))
            rlContainer?.setBackgroundResource(R.drawable.bg_8_ffffff)
        } else {
            txtName?.setTextColor(ThemeUtil.getTabUnSelectTxtColor(this))
            rlContainer?.setBackgroundResource(R.drawable.bg_8_transpant)
        }
    }

    /**
     * The dialog is created on first use and then reused, so repeated calls show the same
     * instance.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }


    private var mDialog: Dialog? = null
    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    /**
     * Every toast also closes the loading dialog, so the message never appears behind an open
     * spinner.
     */
    override fun toast(toastValue: String?) {
        dismissDialog()
        com.jaldatia.common_base.util.ToastUtils.showToast(this, toastValue)
    }

    override fun onClick(v: View?) {

    }

    override fun navigate(path: String?) {
    }

    override fun backPress(eventType: Any?) {
    }

    /**
     * Inflates the layout binding for this screen.
     */
    override fun getViewBinding(): ActivityTimeSlotSettingBinding =
        ActivityTimeSlotSettingBinding.inflate(layoutInflater)


    /**
     * Creates a new DeviceParamsViewModel directly, without a factory.
     */
    override fun createViewModel() = DeviceParamsViewModel()

}
