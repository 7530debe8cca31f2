/*
 * Shows the detail screen for one device, picked by serial number, type and subtype read from the
 * launching intent. A view pager holds three tab pages: real-time info, parameter curve and basic
 * info. Each tab carries an inflated custom view that is restyled when it is selected or
 * unselected. For some device types the header gets a settings icon. Tapping it asks for a numeric
 * password and, on a match, opens a settings screen with the same device extras. initialize must
 * fill tabNames before initTabLayout, because the adapter's page count and the custom-view loop
 * both come from that list.
 */
package com.jaldatia.enerview.activity

import android.os.Bundle
import android.text.InputType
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
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityNewDeviceDetailBinding
import com.jaldatia.enerview.fragment.DeviceBasicInfoFragment
import com.jaldatia.enerview.fragment.DeviceLineTabFragment
import com.jaldatia.enerview.fragment.RealTimeInfoFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.vm.DeviceViewModel
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Calendar

class NewDeviceDetailActivity : BaseViewBindActivity<ActivityNewDeviceDetailBinding, DeviceViewModel>(), View.OnClickListener {

    private var isSmallHpsDevice: Boolean = false
    var deviceType: String = ""
    //85 小型hps
    var subDeviceType: String = ""
    private var pcsDtc: String = ""
    var deviceSn: String = ""

    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Index of the page shown. It starts at 0, is updated on every tab selection, and sets the
     * pager's first page when initTabLayout runs.
     */
    private var selectTabPos = 0
    /**
     * Parallel to fragmentLists: the adapter takes its count from here and its pages from there,
     * so the two must stay the same length and order.
     */
    private val tabNames = ArrayList<String>()
    private val fragmentLists = ArrayList<Fragment>()

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so every later type check is a plain string
        // comparison that never meets null.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE) ?: ""
        pcsDtc = intent.getStringExtra(Common.PCS_DTC) ?: ""
        isSmallHpsDevice = subDeviceType == "85"
        initTabName()
        initView()
        // Runs after initView so it can hide the settings icon that initView may have just set.
        setHeaderRightGone()
        initTabLayout()
    }

    private fun initTabName() {
        tabNames.add(resources.getString(R.string.real_time_info))
        tabNames.add(resources.getString(R.string.parameter_curve))
        tabNames.add(resources.getString(R.string.basic_info))
    }

    private fun setHeaderRightGone() {
        if (CommonUtil.isLoginDemoOrBrowse(this@NewDeviceDetailActivity) || Common.isStationShareNoOperate){
            binding?.header?.setRightImgGone()
        }
    }

    private fun initView() {

        binding?.header?.tvTitle?.text = deviceSn
        // Only HPS, PCS, RTF and PBD devices, or BMS devices with subtype "182", get the settings
        // icon; other types show no right image.
        if (deviceType == "HPS" || deviceType == "PCS" || deviceType == "RTF" ||
            (deviceType == "BMS" && subDeviceType == "182") || deviceType == "PBD") {
            binding?.header?.setRightImg(ThemeUtil.getSettingIcon(this@NewDeviceDetailActivity))
        }
        binding?.header?.setLeftClick{
            finish()
        }
        binding?.header?.setRightClick{
            // The settings password is today's date as yyyyMMdd
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            LogUtil.e("uuuu",""+year+"=="+month+"=="+day)
            // Month and day are zero-padded to two digits, so month 3 and day 7 become "03" and
            // "07", giving an eight-digit string. It is computed when the icon is tapped, so the
            // value checked on confirm is the one from tap time.
            val mPass = year.toString() + (if (month < 10) "0$month" else month.toString()) + if (day < 10) "0$day" else day.toString()

            val pop = InputPop(this@NewDeviceDetailActivity,resources.getString(R.string.pass_word),resources.getString(R.string.enter_tips_pwd),
                InputType.TYPE_CLASS_NUMBER,0,
                    "",false,"0", "0",0,"", true)
            pop.setPopClick(object : InputPop.PopClick {
                override fun confirm(str: String) {
                    // Empty input only shows the hint toast; the pop stays open.
                    if (TextUtils.isEmpty(str)) {
                        ToastUtils.showToast(this@NewDeviceDetailActivity,
                            resources.getString(R.string.enter_tips_pwd))
                    } else {
                        // The input is trimmed before comparing. The pop is dismissed only on a
                        // match, and pcsDtc is not forwarded to the settings screen.
                        if (mPass == str.trim()) {
                            pop.dismiss()
                            val bundle = Bundle()
                            bundle.putString(Common.DEVICE_SN, deviceSn)
                            bundle.putString(Common.DEVICE_TYPE, deviceType)
                            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
                            // RTF devices go to their own settings screen; every other type goes
                            // to ParamSettingActivity.
                            if (deviceType == "RTF") {
                                ActivityUtil.jumpPage(this@NewDeviceDetailActivity,
                                    RTFAndMBMSSettingActivity::class.java, bundle)
                            } else {
                                ActivityUtil.jumpPage(this@NewDeviceDetailActivity,
                                    ParamSettingActivity::class.java, bundle)
                            }
                        } else {
                            ToastUtils.showToast(this@NewDeviceDetailActivity,
                                resources.getString(R.string.error_password))
                        }
                    }
                }
            })
            PopUtils.showBottomPopOut(this@NewDeviceDetailActivity, pop)
        }
    }

    private fun initTabLayout(){
        // Page order here must match tabNames: real-time, parameter curve, then basic info, which
        // alone does not take pcsDtc.
        fragmentLists.clear()
        fragmentLists.add(RealTimeInfoFragment.newInstance(deviceType, deviceSn, subDeviceType, pcsDtc))
        fragmentLists.add(DeviceLineTabFragment.newInstance(deviceType, deviceSn, subDeviceType, pcsDtc))
        fragmentLists.add(DeviceBasicInfoFragment.newInstance(deviceType, deviceSn, subDeviceType))
        binding?.viewpager?.adapter = ViewPagerAdapter(supportFragmentManager)
        binding?.viewpager?.setCurrentItem(selectTabPos,false)
        // setupWithViewPager builds the tabs from the adapter, so the custom views below must be
        // attached after this call.
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        for (i in tabNames.indices){
            val customView: TabLayout.Tab? = binding?.tabLayout?.getTabAt(i)
            val view = LayoutInflater.from(this).inflate(R.layout.item_new_device_tab, null)
            view?.findViewById<TextView>(R.id.txt_name)?.text = tabNames[i]
            customView?.customView = view
        }
        // Registered after setup, so the pager's initial selection does not reach this listener;
        // the manual styling of tab 0 at the end covers that case.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabBackground(tab, true)
                if (tab != null) {
                    selectTabPos = tab.position
                    binding?.viewpager?.setCurrentItem(tab.position, false)
                    // Besides the container restyle done in setTabBackground, this also gives the
                    // custom view's root the white background.
                    tab.customView?.setBackgroundResource(R.drawable.bg_8_ffffff)
                    LogUtil.e("onTabSelected",""+selectTabPos)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabBackground(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Tab 0 is styled by hand here; selectTabPos is still 0 on the first call, so this matches
        // the page shown.
        setTabBackground(binding?.tabLayout?.getTabAt(0), true)
    }

    /**
     * A null tab, or a tab with no custom view, changes nothing because every lookup is a safe
     * call.
     */
    private fun setTabBackground(tab: TabLayout.Tab?, isSelect: Boolean) {
        val customView = tab?.customView
        val layout = (customView)?.findViewById<RelativeLayout>(R.id.rl_tab_container)
        val name = customView?.findViewById<TextView>(R.id.txt_name)
        if (isSelect) {
            name?.setTextColor(ThemeUtil.getTabSelectTxtColor(this))
            layout?.setBackgroundResource(R.drawable.bg_8_ffffff)
        } else {
            name?.setTextColor(ThemeUtil.getTabUnSelectTxtColor(this))
            layout?.setBackgroundResource(R.drawable.bg_8_transpant)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the other
     * pages stop at STARTED.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var mCurTransaction: FragmentTransaction? = null
        var currentFragment: Fragment? = null

        /**
         * Returns the instances built in initTabLayout. FragmentPagerAdapter calls this only when
         * no fragment with the page's tag is already in the manager.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Records the page the pager reports as primary before passing the call on to the base
            // class.
            currentFragment = fragmentLists[position]
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }
        /**
         * Removes every page fragment this adapter added, found by rebuilding each tag, and
         * commits at once while allowing state loss.
         */
        fun clear(container:ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction()
            }
            for (i in fragmentLists.indices) {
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
        /**
         * Builds the same tag format FragmentPagerAdapter uses, so findFragmentByTag can find its
         * pages; with the default getItemId the id is the position.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    override fun getViewBinding(): ActivityNewDeviceDetailBinding {
        // Supplies the binding that the base activity exposes as binding.
        return ActivityNewDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }

    override fun toast(content: String?) {
        ToastUtils.showToast(this@NewDeviceDetailActivity,content)
    }

    /**
     * The remaining base-class and click callbacks do nothing on this screen.
     */
    override fun backPress(o: Any?) {}

    override fun navigate(path: String?) {}

    override fun onClick(v: View?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    override fun showError(isShow: String?) {}

    override fun showLoadingUI(isShow: Boolean?) {}
}
