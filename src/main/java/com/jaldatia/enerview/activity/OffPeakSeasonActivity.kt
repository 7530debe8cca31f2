/*
 * Loads, shows and saves a device's off-season and peak-season time slots; the device serial
 * number, type and entry type come from the launching intent. Each load goes through the view
 * model, using PCS calls when the type is "PCS" and HPS calls otherwise. The first load result
 * builds two tabbed fragments from it, while later results are posted on EventBus instead.
 * allTimeSlot is public and holds pending slot edits; this screen only reads and clears it. The
 * Setting button turns those edits into one request map, and a save result triggers a reload.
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
import com.jaldatia.common_base.base.EventOffPeakSeasonMessage
import com.jaldatia.common_base.base.OffPeakSeasonDayBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityOffPeakSeasonSettingBinding
import com.jaldatia.enerview.fragment.OffSeasonFragment
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.OffPeakSeasonPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

/**
 * @description 淡旺季时段设置
 */
class OffPeakSeasonActivity :
    BaseViewBindActivity<ActivityOffPeakSeasonSettingBinding, DeviceParamsViewModel>(),
    View.OnClickListener {

    /**
     * Season tags handed to each fragment and matched against StartAndEndTimeBean.type in
     * settingTime; any type other than TAB_TYPE_OFF_SEASON is written to the peak-season keys.
     */
    companion object{
        const val TAB_TYPE_OFF_SEASON = "off_season"
        const val TAB_TYPE_PEAK_SEASON = "peak_season"
    }
    /**
     * Separates the first load result, which builds the tabs, from later ones, which are
     * broadcast; it is set only after initTabLayout has run.
     */
    private var hasInitTab: Boolean = false
    /**
     * True when any of the eight season slots in the last loaded bean is non-empty according to
     * TextUtil.isTimeDayEmpty; it is passed to the popup opened from the header's right button.
     */
    var hasTimeSlotData: Boolean = false
    /**
     * Last tab the user picked; initTabLayout restores it with setCurrentItem.
     */
    private var selectTabPos: Int = 0
    /**
     * Created lazily by showDialog and reused for every request.
     */
    private var mDialog: Dialog? = null
    var allTimeSlot: ArrayList<StartAndEndTimeBean> = ArrayList()
    private var offPeakSeasonDayBean: OffPeakSeasonDayBean? = null
    private val tabNames = ArrayList<String>()
    private val fragmentLists = ArrayList<Fragment>()

    private var deviceType: String = ""
    private var deviceSn: String = ""
    private var enterType: String = ""

    override fun getViewBinding(): ActivityOffPeakSeasonSettingBinding =
        ActivityOffPeakSeasonSettingBinding.inflate(layoutInflater)

    override fun createViewModel(): DeviceParamsViewModel = DeviceParamsViewModel()

    /**
     * Extras are read before getData because it needs deviceSn. tabNames must be filled before
     * initTabLayout runs, since the adapter count and the tab loop use its size.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        enterType = intent.getStringExtra(Common.ENTER_TYPE) ?: ""
        getData()
        initObserver()
        initTabName()
        initView()
    }

    private fun initTabName() {
        tabNames.add(resources.getString(R.string.off_season))
        tabNames.add(resources.getString(R.string.peak_season))
    }

    /**
     * Nothing happens when deviceSn is empty, so no dialog appears and no result arrives. Any
     * deviceType other than "PCS", including an empty one, uses the HPS request.
     */
    private fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) {
                showDialog()
            }
            if (deviceType == "PCS") {
                viewModel?.getPcsOffPeakSeason(deviceSn)
            } else {
                viewModel?.getHPSOffPeakSeason(deviceSn)
            }
        }
    }

    private fun initObserver() {
        // Every result closes the dialog. The first result, even null, builds the tabs. Later
        // non-null results go out as MSG_OFF_PEAK_SEASON_DAY events, and a later null is stored
        // but not posted. The data flag is then recomputed and the bottom bar hidden.
        viewModel?.offPeakSeasonDayResult?.observe(this) {
            dismissDialog()
            if (!hasInitTab) {
                initTabLayout(it)
                hasInitTab = true
            } else {
                if (it != null) {
                    EventBus.getDefault().post(
                        EventOffPeakSeasonMessage(
                            Common.MSG_OFF_PEAK_SEASON_DAY,
                            it
                        )
                    )
                }

            }
            offPeakSeasonDayBean = it
            setHasData()
            binding?.header?.setRightImg(ThemeUtil.getTimeOffPeakIcon(this))
            setBottomSettingVisible(false)
        }
        // The result value is ignored. The reload skips its own dialog because the one opened by
        // settingTime is still showing, and the reload's result closes it.
        viewModel?.setTimeResult?.observe(this) {
            getData(false)
        }

    }

    /**
     * Any single filled slot is enough; for example, a bean with only peakSeasonTime3 set gives
     * true.
     */
    private fun setHasData() {
        hasTimeSlotData =
            !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.offSeasonTime1) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.offSeasonTime2) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.offSeasonTime3) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.offSeasonTime4) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.peakSeasonTime1) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.peakSeasonTime2) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.peakSeasonTime3) ||
                    !TextUtil.isTimeDayEmpty(offPeakSeasonDayBean?.peakSeasonTime4)
    }

    private fun initView() {
        binding?.header?.tvTitle?.text = resources.getString(R.string.off_peak_season_setting)
        binding?.header?.setLeftClick {
            finish()
        }
        binding?.header?.setRightClick {
            val offPeakSeasonPop =
                OffPeakSeasonPop(this, deviceSn, deviceType, hasTimeSlotData)
            binding?.header?.findViewById<View>(R.id.image_right)?.let {
                PopUtils.showOffPeakAttachPop(
                    this,
                    it,
                    offPeakSeasonPop
                )
            }
        }
        // Cancel drops all pending edits and recomputes the flag from the last loaded bean rather
        // than from the discarded edits. It then posts MSG_TIME_SLOT_CANCEL.
        binding?.txtCancel?.setOnClickListener {
            allTimeSlot.clear()
            setHasData()
            EventBus.getDefault().post(EventMessage(Common.MSG_TIME_SLOT_CANCEL))
        }
        // Setting submits whatever allTimeSlot currently holds through settingTime.
        binding?.tvSetting?.setOnClickListener {
            for (bean in allTimeSlot) {
                bean.endTime
                bean.startTime
            }
            settingTime()
        }
    }

    /**
     * An empty list sends nothing and shows no dialog. Each bean maps its type and a position of
     * 0..3 to key suffix 1..4. For example, type "peak_season" at position 2 fills
     * peakSeasonStartDate3 and peakSeasonEndDate3 from originStartTime and originEndTime.
     * Positions outside 0..3 are skipped, a later bean with the same type and position overwrites
     * an earlier one, and only the slots present are sent along with deviceSn.
     */
    private fun settingTime() {
        if (allTimeSlot.size > 0) {
            showDialog()
            val timeBodyMap = HashMap<String, Any>()
            timeBodyMap["deviceSn"] = deviceSn
            for (bean in allTimeSlot) {
                if (bean.type == TAB_TYPE_OFF_SEASON) {
                    if (bean.position == 0) {
                        timeBodyMap["offSeasonStartDate1"] = bean.originStartTime
                        timeBodyMap["offSeasonEndDate1"] = bean.originEndTime
                    }else if (bean.position == 1){
                        timeBodyMap["offSeasonStartDate2"] = bean.originStartTime
                        timeBodyMap["offSeasonEndDate2"] = bean.originEndTime
                    }else if (bean.position == 2){
                        timeBodyMap["offSeasonStartDate3"] = bean.originStartTime
                        timeBodyMap["offSeasonEndDate3"] = bean.originEndTime
                    }else if (bean.position == 3){
                        timeBodyMap["offSeasonStartDate4"] = bean.originStartTime
                        timeBodyMap["offSeasonEndDate4"] = bean.originEndTime
                    }
                }else{
                    if (bean.position == 0) {
                        timeBodyMap["peakSeasonStartDate1"] = bean.originStartTime
                        timeBodyMap["peakSeasonEndDate1"] = bean.originEndTime
                    }else if (bean.position == 1){
                        timeBodyMap["peakSeasonStartDate2"] = bean.originStartTime
                        timeBodyMap["peakSeasonEndDate2"] = bean.originEndTime
                    }else if (bean.position == 2){
                        timeBodyMap["peakSeasonStartDate3"] = bean.originStartTime
                        timeBodyMap["peakSeasonEndDate3"] = bean.originEndTime
                    }else if (bean.position == 3){
                        timeBodyMap["peakSeasonStartDate4"] = bean.originStartTime
                        timeBodyMap["peakSeasonEndDate4"] = bean.originEndTime
                    }
                }
            }
            if (deviceType == "PCS") {
                viewModel?.setPCSOffPeakSeason(timeBodyMap)
            } else {
                viewModel?.setHPSOffPeakSeason(timeBodyMap)
            }
        }
    }

    /**
     * Public toggle for llBottom; every load result hides it.
     */
    fun setBottomSettingVisible(isShow: Boolean){
        binding?.llBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Both fragments get the same bean and differ only in season tag, in the same order as
     * tabNames (off season first). offscreenPageLimit equals the tab count, so with two tabs the
     * non-visible page's fragment stays created. Each tab gets its own inflated custom view, which
     * setTabBackground later styles.
     */
    private fun initTabLayout(offPeakSeasonDayBean: OffPeakSeasonDayBean?) {
        fragmentLists.clear()
        fragmentLists.add(OffSeasonFragment.newInstance(deviceType,deviceSn,offPeakSeasonDayBean,TAB_TYPE_OFF_SEASON))
        fragmentLists.add(OffSeasonFragment.newInstance(deviceType,deviceSn,offPeakSeasonDayBean,TAB_TYPE_PEAK_SEASON))

        binding?.viewpager?.adapter = ViewPagerAdapter(supportFragmentManager)
        binding?.viewpager?.setCurrentItem(selectTabPos, false)
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        binding?.viewpager?.offscreenPageLimit = tabNames.size
        for (i in 0 until tabNames.size) {
            val tab: TabLayout.Tab? = binding?.tabLayout?.getTabAt(i)
            val view = LayoutInflater.from(this).inflate(R.layout.item_new_device_tab, null)
            val title = view?.findViewById<TextView>(R.id.txt_name)
            title?.text = tabNames[i]
            tab?.customView = view
        }
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab is styled and the pager jumps to it without animation, and the
            // position is kept in selectTabPos for the next tab build.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabBackground(tab, true)
                tab?.let {
                    selectTabPos = it.position
                    binding?.viewpager?.setCurrentItem(tab.position, false)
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
        setTabBackground(binding?.tabLayout?.getTabAt(0), true)
    }

    /**
     * A null tab, or a custom view missing either child, leaves the missing parts unchanged
     * because every step uses a safe call.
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

    override fun navigate(path: String?) {

    }

    /**
     * Reuses one dialog, so repeated calls show the same instance instead of stacking dialogs.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    /**
     * Any message routed through toast also closes the loading dialog, so it does not stay on
     * screen after that message.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun backPress(value: Any?) {

    }

    /**
     * Pages come from fragmentLists while the count comes from tabNames, so the two lists must
     * stay the same length. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's
     * fragment is resumed. fm!! throws if the manager passed in is null.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var mCurTransaction: FragmentTransaction? = null
        var currentFragment: Fragment? = null
        override fun getItem(position: Int): Fragment = fragmentLists[position]
        override fun getCount(): Int = tabNames.size
        /**
         * Records the fragment the pager treats as current before delegating to the base class.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment = fragmentLists[position] as Fragment
            super.setPrimaryItem(container, position, obj)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        /**
         * Looks up each page's fragment by the tag FragmentPagerAdapter gives it and removes every
         * one found, all in a single transaction. commitNowAllowingStateLoss applies the removal
         * at once, even after state has been saved, and the transaction field is reset so a later
         * call starts a fresh one.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm?.beginTransaction()
            }
            for (i in fragmentLists.indices) {
                val id = getItemId(i)
                val tag = makeFragmentName(container.id, id)
                val fragment = fm?.findFragmentByTag(tag)
                if (fragment != null) {
                    mCurTransaction?.remove(fragment)
                }
            }
            mCurTransaction?.commitNowAllowingStateLoss()
            mCurTransaction = null
        }

        /**
         * Builds the same "android:switcher:viewId:itemId" tag format that FragmentPagerAdapter
         * uses to register its fragments.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    override fun onClick(v: View?) {

    }
}
