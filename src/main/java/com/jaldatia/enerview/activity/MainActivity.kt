package com.jaldatia.enerview.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventStationMessage
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.StationSystemListBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMainBinding
import com.jaldatia.enerview.fragment.DeviceFragment
import com.jaldatia.enerview.fragment.FaultFragment
import com.jaldatia.enerview.fragment.HomeFragment
import com.jaldatia.enerview.fragment.StaticsFragment
import com.jaldatia.enerview.utils.StationSnUtil
import com.jaldatia.enerview.vm.HomeViewModel
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen of one station (Common.station_id): the home, statistics, device and fault tabs,
 * shown and hidden under the radio group, and the drawer with the user's menu. It holds the
 * station's systems and the device picked in the home or statistics tab.
 */
class MainActivity : BaseViewBindActivity<ActivityMainBinding, HomeViewModel>() {

    /** Every device of the station's systems, masters and the devices under them. */
    var stationDeviceList: ArrayList<StationSnBean>? = null
    var stationSystemList: ArrayList<StationSystemListBean>? = null
    var currentDeviceSn: String = ""
    var currentDeviceSnType: Int = -1
    var currentDevice: StationSnBean? = null

    /** Set from a fault push; FaultFragment selects this tab once and clears it. */
    var currentFaultType: String = ""

    private var currentFragment: Fragment? = null

    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        readPushExtras(intent)
        initView()
        initObserver()
        // A push opens the fault tab, a station without a data logger the device tab.
        when {
            currentFaultType.isNotEmpty() -> binding?.tabFault?.isChecked = true
            !intent.getBooleanExtra(Common.station_has_deviceList, true) -> binding?.tabDevice?.isChecked = true
            else -> binding?.tabHome?.isChecked = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A recreate (theme change) reads getIntent(), so it keeps the latest push.
        setIntent(intent)
        val stationId = Common.station_id
        readPushExtras(intent)
        // Another station from a push: its systems are loaded and the tabs reload on MSG_CHANGE_STATION.
        if (stationId != Common.station_id) {
            binding?.header?.setTvTitle(Common.station_name)
            currentDevice = null
            currentDeviceSn = ""
            currentDeviceSnType = -1
            requestStationSystemList()
            EventBus.getDefault().post(EventMessage(Common.MSG_CHANGE_STATION))
        }
        if (currentFaultType.isNotEmpty()) {
            binding?.tabFault?.isChecked = true
        }
    }

    /**
     * A fault push names the station and the fault type; the station's name comes from the
     * station list stored by the station list screen.
     */
    private fun readPushExtras(intent: Intent?) {
        if (intent?.getStringExtra(Common.ENTER_TYPE) != Common.ENTER_FROM_PUSH) return
        val stationId = intent.getStringExtra(Common.ENTER_STATION_ID)
        if (!TextUtils.isEmpty(stationId)) {
            Common.station_id = stationId!!
            val stations = Gson().fromJson(Store.getInstance(this).getString(Common.sp_station_list, ""), Array<StationListInfoBean>::class.java)
            Common.station_name = stations?.firstOrNull { it.stationId == stationId }?.stationName ?: ""
        }
        currentFaultType = intent.getStringExtra(Common.ENTER_FAULT_TYPE) ?: ""
    }

    private fun initView() {
        binding?.header?.setTvTitle(Common.station_name)
        binding?.header?.setLeftClick {
            binding?.drawLayout?.openDrawer(Gravity.START)
        }
        binding?.userInfo?.setStationListVisible(true)
        val layParams = binding?.llLeftMenu?.layoutParams
        layParams?.width = DeviceUtil.width(this)
        binding?.llLeftMenu?.layoutParams = layParams
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tab_home -> showFragment(Common.TAB_HOME_ID) { HomeFragment() }
                R.id.tab_static -> showFragment(Common.TAB_STATIC_ID) { StaticsFragment() }
                R.id.tab_device -> showFragment(Common.TAB_DEVICE_ID) { DeviceFragment() }
                R.id.tab_fault -> showFragment(Common.TAB_FAULT_ID) { FaultFragment() }
            }
        }
    }

    /**
     * Each tab is added on its first selection and then only shown and hidden, so the fragments
     * see onHiddenChanged.
     */
    private fun showFragment(tag: String, create: () -> Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = create()
            transaction.add(R.id.tab_content, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        currentFragment = fragment
        transaction.commitAllowingStateLoss()
    }

    private fun initObserver() {
        viewModel?.stationSystemListResult?.observe(this) { list ->
            dealStationSystemList(list)
        }
        viewModel?.stationListEmptyResultData?.observe(this) {
            EventBus.getDefault().post(
                EventStationMessage(
                    Common.MSG_STATION_SYSTEM_DEVICE_LIST_FAIL, currentDeviceSn, currentDevice,
                    currentDeviceSnType, stationSystemList
                )
            )
        }
    }

    fun requestStationSystemList() {
        viewModel?.getStationSystemList(Common.station_id)
    }

    /**
     * Keeps the current device when the new list still has it, otherwise takes the first entry of
     * the SN picker. A station without devices posts the failure with extraValue "true".
     */
    private fun dealStationSystemList(list: ArrayList<StationSystemListBean>?) {
        stationSystemList = list
        val deviceList = ArrayList<StationSnBean>()
        list?.forEach { system ->
            system.masterDevice?.let { deviceList.add(it) }
            system.deviceList?.let { deviceList.addAll(it) }
        }
        stationDeviceList = deviceList
        val snList = if (list.isNullOrEmpty()) null else StationSnUtil.getShowSnList(list, currentDeviceSn, currentDeviceSnType, currentDevice)
        if (snList.isNullOrEmpty()) {
            currentDevice = null
            currentDeviceSn = ""
            currentDeviceSnType = -1
            EventBus.getDefault().post(
                EventStationMessage(Common.MSG_STATION_SYSTEM_DEVICE_LIST_FAIL, "", null, -1, list, "true")
            )
            return
        }
        val selected = snList.firstOrNull { it.isSelect }
            ?: snList.flatMap { it.childStationList ?: arrayListOf() }.firstOrNull { it.isSelect }
            ?: snList[0]
        currentDevice = selected.selectBean
        currentDeviceSn = selected.deviceSn
        currentDeviceSnType = selected.type
        EventBus.getDefault().post(
            EventStationMessage(
                Common.MSG_STATION_SYSTEM_DEVICE_LIST, currentDeviceSn, currentDevice,
                currentDeviceSnType, list
            )
        )
    }

    fun closeDrawer() {
        binding?.drawLayout?.closeDrawer(Gravity.START)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            Common.MSG_THEME_CHANGE -> {
                recreate()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding?.drawLayout?.isDrawerOpen(Gravity.START) == true) {
            closeDrawer()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存 Fragment 状态：重建时各页重新添加
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun toast(content: String) {
        ToastUtils.showToast(this, content)
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String) {
    }

    override fun backPress(obj: Any?) {
    }

    override fun navigate(path: String) {
    }
}
