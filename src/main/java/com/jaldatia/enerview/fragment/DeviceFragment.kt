/*
 * Shows a station's devices in one tab per device category, with a search box that filters by
 * device name or serial. Each result from the view model's deviceListResult is split by
 * dealServerData into per-type lists: slaves are folded under their master, BCUs are placed next
 * to their BMS, and every item also goes into the flat allDataList that search later refilters.
 * initTabLayout then builds one ChildDeviceFragment per non-empty category, and
 * setDataToCurrentFragment hands the selected tab's list to its fragment. tabNames, fragmentLists
 * and the adapter count must stay index-aligned. EventBus registration in initialize is paired
 * with unregistration in onDestroy, and add-device or station-change events reload the list.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DeviceListBean
import com.jaldatia.common_base.base.DeviceListItemBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.AddDeviceActivity
import com.jaldatia.enerview.databinding.FragmentDeviceBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseViewBindFragment supplies binding and viewModel; the fragment itself is the click listener
 * for the empty-state image.
 */
class DeviceFragment : BaseViewBindFragment<FragmentDeviceBinding, DeviceViewModel>(), View.OnClickListener {

    /**
     * Loading dialog, created lazily by showDialog and reused. It is dismissed when a result
     * arrives, in toast, or 900 ms after a click search.
     */
    private var mDialog: Dialog? = null
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Set true by showError and cleared again by every delivered result.
     */
    private var needShowErrorNet: Boolean = false
    /**
     * Index into tabNames and fragmentLists of the selected tab; only onTabSelected changes it.
     */
    private var selectTabPos: Int = 0

    /**
     * These strings are the tab titles, the keys used by getDataByType and searchFromAllList, and
     * the value stamped into each item's type, so they must match exactly, including the trailing
     * space in the combiner key.
     */
    companion object {
        const val DEVICE_TYPE_DATA_LOGGER = "Data Logger"
        const val DEVICE_TYPE_HPS = "HPS"
        const val DEVICE_TYPE_HPS_SMALL = "HPS_SMALL"
        const val DEVICE_TYPE_ENERCON = "EnerCon"
        const val DEVICE_TYPE_PCS = "PCS"
        const val DEVICE_TYPE_BMS = "BMS"
        const val DEVICE_TYPE_BCU = "BCU"
        const val DEVICE_TYPE_PBD = "PBD"
        const val DEVICE_TYPE_COMBINER = "Combiner "
        const val DEVICE_TYPE_ATS = "ATS"
        const val DEVICE_TYPE_BY_PASS = "Bypass"
        const val DEVICE_TYPE_RTF = "RTF"
        const val DEVICE_TYPE_COOLING = "Cooling"
    }

    override fun showLoadingUI(isShow: Boolean?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    override fun onResume() {
        super.onResume()
        LogUtil.e("Fragment", "onresume")
    }

    /**
     * The request is issued before the observer is attached; LiveData still delivers its latest
     * value once the fragment is active, so the first result is not lost. The first load shows the
     * dialog and forces a refresh.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        initClick()
        getData(true, true)
        initObserver()
    }


    fun initView() {
        binding?.refreshLayout?.setEnableAutoLoadMore(true)//开启自动加载功能
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        // Pull-to-refresh reloads without the dialog and without forcing. The spinner is stopped
        // by finishRefresh in the observer, in toast or in showError.
        binding?.refreshLayout?.setOnRefreshListener {
            getData(false)
        }

    }

    /**
     * needForceRefresh is passed straight to getStationDeviceList; the initial load and a station
     * change force it, while pull-to-refresh, add-device and re-showing do not.
     */
    fun getData(needShowDialog: Boolean = true, needForceRefresh: Boolean = false) {
        if (needShowDialog) {
            showDialog()
        }
        viewModel?.getStationDeviceList(needForceRefresh)
    }

    /**
     * Tab titles in the order dealServerData adds them; fragmentLists holds the child fragment for
     * each title at the same index.
     */
    private val tabNames = ArrayList<String>()
    private val fragmentLists = ArrayList<ChildDeviceFragment>()
    /**
     * Every item of the latest response, flat and ungrouped, so search can rebuild the per-type
     * lists without a new request. The beans are the same objects held in the per-type lists, so
     * flags set on one are seen in both.
     */
    private var allDataList = ArrayList<DeviceListItemBean>()
    private val tempAllList = ArrayList<DeviceListItemBean>()
    /**
     * The per-type lists are what the tabs display. They are cleared and refilled both by
     * dealServerData and by a search.
     */
    private var hpsList = ArrayList<DeviceListItemBean>()
    private var pcsList = ArrayList<DeviceListItemBean>()
    private var bmsList = ArrayList<DeviceListItemBean>()
    private var pbdList = ArrayList<DeviceListItemBean>()
    private var combinerList = ArrayList<DeviceListItemBean>()
    private var atsList = ArrayList<DeviceListItemBean>()
    private var bypassList = ArrayList<DeviceListItemBean>()
    private var dataLogList = ArrayList<DeviceListItemBean>()
    private var rtfList = ArrayList<DeviceListItemBean>()
    private var enerConList = ArrayList<DeviceListItemBean>()

    private fun initObserver() {
        // On each result: dismiss the dialog, stop the refresh spinner and rebuild every list. If
        // the search box still holds text, the filter is applied again before the tabs are
        // rebuilt, so a reload keeps the user's filter. The text is not trimmed here, unlike in
        // startChildSearch.
        viewModel?.deviceListResult?.observe(this, Observer { deviceListBean ->
            mDialog?.dismiss()
            needShowErrorNet = false
            binding?.refreshLayout?.finishRefresh()
            dealServerData(deviceListBean)
            // allDataList is empty only when every category in the response was null or empty.
            if (allDataList.size == 0) {
                binding?.llEmpty?.visibility = View.VISIBLE
                binding?.netErrorView?.visibility = View.GONE
                binding?.llContent?.visibility = View.GONE
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.llEmpty?.visibility = View.GONE
                binding?.llContent?.visibility = View.VISIBLE
                val searchText = binding?.evDevice?.text?.toString()
                if (!TextUtils.isEmpty(searchText)) {
                    resetDataList()
                    checkDataBySearch(searchText!!, true)
                }
                initTabLayout()
            }
            // This event is posted after every delivered result, empty or not.
            EventBus.getDefault().post(EventMessage(Common.MSG_REFRESH_DEVICE_LIST_FAIL))
        })
    }

    /**
     * Rebuilds all lists from a response. Categories are checked in a fixed order (HPS, PCS, BMS,
     * PBD, RTF, Combiner, ATS, bypass, Data Logger, EnerCon), and a tab is added only for a
     * non-null, non-empty list, so this order is the tab order. Example: hpsList empty, pcsList
     * with 3 items, bmsList with 2 items, the rest null gives tabNames [PCS, BMS].
     */
    private fun dealServerData(deviceListBean: DeviceListBean) {
        tabNames.clear()
        allDataList.clear()
        resetDataList()

//        HPS
        if (deviceListBean.hpsList != null) {
            if (deviceListBean.hpsList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_HPS)
                hpsList.addAll(dealDataListByType(deviceListBean.hpsList!!, DEVICE_TYPE_HPS))
            }
        }
//        PCS
        if (deviceListBean.pcsList != null) {
            if (deviceListBean.pcsList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_PCS)
                pcsList.addAll(dealDataListByType(deviceListBean.pcsList!!, DEVICE_TYPE_PCS))
            }
        }
//        BMS
        if (deviceListBean.bmsList != null) {
            if (deviceListBean.bmsList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_BMS)
                bmsList.addAll(dealDataListByType(deviceListBean.bmsList!!, DEVICE_TYPE_BMS))
            }
        }
//        PBD
        if (deviceListBean.pbdList != null) {
            if (deviceListBean.pbdList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_PBD)
                pbdList.addAll(dealDataListByType(deviceListBean.pbdList!!, DEVICE_TYPE_PBD))
            }
        }
//        RTF
        if (deviceListBean.rtfList != null) {
            if (deviceListBean.rtfList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_RTF)
                rtfList.addAll(dealDataListByType(deviceListBean.rtfList!!, DEVICE_TYPE_RTF))
            }
        }
//        Combiner
        if (deviceListBean.combinerList != null) {
            if (deviceListBean.combinerList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_COMBINER)
                combinerList.addAll(dealDataListByType(deviceListBean.combinerList!!, DEVICE_TYPE_COMBINER))
            }
        }
//        ATS
        if (deviceListBean.atsList != null) {
            if (deviceListBean.atsList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_ATS)
                atsList.addAll(dealDataListByType(deviceListBean.atsList!!, DEVICE_TYPE_ATS))
            }
        }
//        bypass
        if (deviceListBean.bypassList != null) {
            if (deviceListBean.bypassList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_BY_PASS)
                bypassList.addAll(dealDataListByType(deviceListBean.bypassList!!, DEVICE_TYPE_BY_PASS))
            }
        }
//        DataLog
        if (deviceListBean.dataLogList != null) {
            if (deviceListBean.dataLogList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_DATA_LOGGER)
                dataLogList.addAll(dealDataListByType(deviceListBean.dataLogList!!, DEVICE_TYPE_DATA_LOGGER))
            }
        }
//        ENERCON
        if (deviceListBean.enerconList != null) {
            if (deviceListBean.enerconList!!.size > 0) {
                tabNames.add(DEVICE_TYPE_ENERCON)
                enerConList.addAll(dealDataListByType(deviceListBean.enerconList!!, DEVICE_TYPE_ENERCON))
            }
        }
    }

    /**
     * 搜索情况下，对已有数据进行处理
     * 根据systemNo排序，相同systemNo放在同一级排列
     */
    private fun dealSearchCommonData(deviceList: ArrayList<DeviceListItemBean>) {
        val tempHasList = ArrayList<DeviceListItemBean>()
        for (item in deviceList) {
            item.hasFlag = false
            item.isExpand = false
            tempHasList.add(item)
        }
        // sortWith is stable, so items with equal systemNo keep their relative order.
        tempHasList.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })

        for (item in tempHasList) {
            if (item.masterSlaveFlag == "1") {//主机：收集systemNo和dataLogSn相同的从机
                val itemCIDList = ArrayList<DeviceListItemBean>()
                for (itemChild in deviceList) {
                    if (item.systemNo == itemChild.systemNo && item.dataLogSn == itemChild.dataLogSn && (IntegerUtil.parseInt(
                            itemChild.masterSlaveFlag
                        ) > 1)
                    ) {
                        itemCIDList.add(itemChild!!)
                        // Marks every collected child with this deviceSn, which always includes
                        // the one just added, so the removal pass below drops it from the top
                        // level.
                        for (id in itemCIDList) {
                            if (id.deviceSn == itemChild.deviceSn) {
                                id.hasFlag = true
                            }
                        }
                    }
                }
                item.childDeviceList = itemCIDList
            }
        }
        // Only items attached to a master carry hasFlag, so this leaves masters, non-slaves and
        // orphan slaves.
        val removeIterator: MutableIterator<DeviceListItemBean> =
            tempHasList.iterator()
        while (removeIterator.hasNext()) {
            val cur = removeIterator.next()
            if (cur.hasFlag) {
                removeIterator.remove()
            }
        }
        deviceList.clear()
        deviceList.addAll(tempHasList)
    }

    /**
     *  根据systemNo排序，并将从机（masterSlaveFlag大于1）放到对应主机（masterSlaveFlag为1）的子列表中
     */
    private fun dealDataListByType(listData: ArrayList<DeviceListItemBean>, type: String): ArrayList<DeviceListItemBean> {
        if (type == DEVICE_TYPE_BMS) {
            return dealBMSDataList(listData, type)
        }

        val tempHasList = ArrayList<DeviceListItemBean>()
        for (item in listData) {
            item.type = type
            tempHasList.add(item)
            allDataList.add(item)//先存储到总列表中，作搜索用
        }
        tempHasList.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })
        for (item in tempHasList) {
            if (item.masterSlaveFlag == "1") {//主机：收集systemNo和dataLogSn相同的从机
                val itemCIDList = ArrayList<DeviceListItemBean>()
                for (itemChild in listData) {
                    if (item.systemNo == itemChild.systemNo && item.dataLogSn == itemChild.dataLogSn && (IntegerUtil.parseInt(
                            itemChild.masterSlaveFlag
                        ) > 1)
                    ) {
                        itemCIDList.add(itemChild!!)
                        for (id in itemCIDList) {
                            if (id.deviceSn == itemChild.deviceSn) {
                                id.hasFlag = true
                            }
                        }
                    }
                }
                item.childDeviceList = itemCIDList
            }
        }
        val removeIterator: MutableIterator<DeviceListItemBean> =
            tempHasList.iterator()
        while (removeIterator.hasNext()) {
            val cur = removeIterator.next()
            if (cur.hasFlag) {
                removeIterator.remove()
            }
        }
        return tempHasList
    }

    /**
     * BMS path: items with deviceType "182" are set apart as BCUs, and each BCU is inserted right
     * after the BMS item sharing its systemNo; there is no master/slave grouping here. In the
     * search path, bmsList goes through dealSearchCommonData instead, so BCUs are grouped by
     * master/slave flags there rather than placed after their BMS.
     */
    private fun dealBMSDataList(listData: ArrayList<DeviceListItemBean>, type: String): ArrayList<DeviceListItemBean> {
        //先根据deviceType分为BMS和BCU（182）
        val tempList = ArrayList<DeviceListItemBean>()//bms
        val tempBCUList = ArrayList<DeviceListItemBean>()
        val tempHasList = ArrayList<DeviceListItemBean>()
        // Sorts the caller's list in place, which is the response's own bmsList.
        listData.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })
        for (item in listData) {
            item.type = type
            allDataList.add(item)//先存储到总列表中，作搜索用
            if (item.deviceType == "182") {
                tempBCUList.add(item)
            } else {
                tempList.add(item)
            }
        }
        tempList.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })
        tempBCUList.sortWith(Comparator { o1, o2 -> o1.deviceNo.compareTo(o2.deviceNo) })

        for (item in tempList) {
            tempHasList.add(item)
        }

        //然后再将systemNo相同的放在相邻位置
        if (tempList.size > 0) {
            // Walking backward means every insertion lands after index tt, so the indices of the
            // earlier items still to be visited stay valid. index keeps several BCUs for one BMS
            // in deviceNo order. hasBCUAdd attaches each BCU only once, to the last BMS with that
            // systemNo. Example: BMS [X(1), Y(2)], BCUs [b1(2), b2(1), b3(3)]: tt=1 gives
            // [X,Y,b1], tt=0 gives [X,b2,Y,b1], and b3 stays unplaced.
            for (tt in tempList.size - 1 downTo 0) {
                val cur = tempList[tt]
                var index = 0
                for (bcu in tempBCUList) {
                    if (bcu.systemNo == cur.systemNo) {
                        if (!bcu.hasBCUAdd) {
                            // Here hasFlag marks a placed BCU that stays in the list; it does not
                            // mean removal as in the other grouping paths.
                            bcu.hasFlag = true
                            bcu.hasBCUAdd = true//表示已经插入到位置中了
                            tempHasList.add(tt + index + 1, bcu)
                            index++
                        }
                    }
                }
            }

        }
        val left = ArrayList<DeviceListItemBean>()//未找到的bcu
        tempBCUList.forEach { item ->
            if (!item.hasFlag) {
                left.add(item)
            }
        }
        // Because the sorts are stable, the second one leaves unplaced BCUs ordered by deviceNo,
        // with ties kept in systemNo order.
        left.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })
        left.sortWith(Comparator { o1, o2 -> o1.deviceNo.compareTo(o2.deviceNo) })
        tempHasList.addAll(left)
        // The final stable sort brings items with the same systemNo together while keeping each
        // BMS ahead of the BCUs inserted after it. In the example above the result is
        // [X,b2,Y,b1,b3].
        tempHasList.sortWith(Comparator { o1, o2 -> o1.systemNo.compareTo(o2.systemNo) })
        return tempHasList
    }


    /**
     * Empties only the displayed lists; allDataList and tabNames stay, so a search can refill from
     * allDataList without changing the tabs.
     */
    private fun resetDataList() {
        hpsList.clear()
        pcsList.clear()
        bmsList.clear()
        pbdList.clear()
        combinerList.clear()
        atsList.clear()
        bypassList.clear()
        dataLogList.clear()
        rtfList.clear()
        enerConList.clear()
    }

    /**
     * Returns the fragment's own list object, not a copy, so later clears and refills change the
     * same instance. Every name in tabNames maps to a list, and any other string gives null.
     */
    fun getDataByType(type: String): ArrayList<DeviceListItemBean>? {
        when (type) {
//        DataLog
            DEVICE_TYPE_DATA_LOGGER -> {
                return dataLogList
            }
            DEVICE_TYPE_ATS -> {
                return atsList
            }
            DEVICE_TYPE_BMS -> {
                return bmsList
            }
//        HPS
            DEVICE_TYPE_HPS -> {
                return hpsList
            }
            DEVICE_TYPE_PBD -> {
                return pbdList
            }
//        PCS
            DEVICE_TYPE_PCS -> {
                return pcsList
            }
            DEVICE_TYPE_RTF -> {
                return rtfList
            }
//        ENERCON
            DEVICE_TYPE_ENERCON -> {
                return enerConList
            }
//        Combiner
            DEVICE_TYPE_COMBINER -> {
                return combinerList
            }
//        bypass
            DEVICE_TYPE_BY_PASS -> {
                return bypassList
            }
            else -> {
                return null
            }
        }
    }

    /**
     * The size check covers calls made before any tabs exist, such as clearing the search box
     * before the first result. Only the selected tab is handed data here; other tabs receive
     * theirs when onTabSelected fires.
     */
    fun setDataToCurrentFragment(needRefresh: Boolean = true) {
        if (needRefresh) {
            EventBus.getDefault()
                .post(EventMessage(Common.MSG_REFRESH_DEVICE_LIST))
        }

        if (fragmentLists.size > selectTabPos)
            fragmentLists[selectTabPos].setData(getDataByType(tabNames[selectTabPos]))
    }

    /**
     * 搜索情况下，对符合条件的数据进行显示
     * 将符合的数据插入到对应的list
     */
    fun searchFromAllList(deviceItemBean: DeviceListItemBean) {
        when (deviceItemBean.type) {
//        DataLog
            DEVICE_TYPE_DATA_LOGGER -> {
                dataLogList.add(deviceItemBean)
            }
//        HPS
            DEVICE_TYPE_HPS -> {
                hpsList.add(deviceItemBean)
            }
//        PCS
            DEVICE_TYPE_PCS -> {
                pcsList.add(deviceItemBean)
            }
            DEVICE_TYPE_BMS -> {
                bmsList.add(deviceItemBean)
            }
//        ENERCON
            DEVICE_TYPE_ENERCON -> {
                enerConList.add(deviceItemBean)
            }
//        Combiner
            DEVICE_TYPE_COMBINER -> {
                combinerList.add(deviceItemBean)
            }
            DEVICE_TYPE_PBD -> {
                pbdList.add(deviceItemBean)
            }
            DEVICE_TYPE_ATS -> {
                atsList.add(deviceItemBean)
            }
            DEVICE_TYPE_BY_PASS -> {
                bypassList.add(deviceItemBean)
            }
            DEVICE_TYPE_RTF -> {
                rtfList.add(deviceItemBean)
            }
        }
    }

    /**
     * Callers must call resetDataList first, or matching items are appended twice. A click search
     * keeps items whose deviceName or deviceSn contains the text, ignoring case; for example "ab"
     * matches name "Lab-1" and serial "XAB9". Otherwise every item is copied back. Tabs are not
     * rebuilt, so a category with no matches keeps its tab and shows an empty list.
     */
    fun checkDataBySearch(searchText: String, isFromClickSearch: Boolean) {
        for (deviceItemBean in allDataList) {
            if (isFromClickSearch) {
                val name = deviceItemBean.deviceName
                val sn = deviceItemBean.deviceSn
                if ((!TextUtils.isEmpty(name) && name!!.contains(searchText, true)) || (!TextUtils.isEmpty(sn) && sn!!.contains(
                        searchText, true
                    ))
                ) {//忽略大小写,只要满足其中一个即可
                    searchFromAllList(deviceItemBean)
                }
            } else {
                searchFromAllList(deviceItemBean)
            }
        }

        dealSearchCommonData(hpsList)
        dealSearchCommonData(pcsList)
        dealSearchCommonData(bmsList)
        dealSearchCommonData(pbdList)
        dealSearchCommonData(combinerList)
        dealSearchCommonData(atsList)
        dealSearchCommonData(bypassList)
        dealSearchCommonData(dataLogList)
        dealSearchCommonData(rtfList)
        dealSearchCommonData(enerConList)
    }

    private fun initClick() {
        binding?.emptyView?.img_empty?.setOnClickListener(this)
        binding?.imgSearch?.setOnClickListener {
            startChildSearch()
        }
        // Emptying the box, by typing or otherwise, restores the unfiltered lists at once;
        // non-empty text is applied only through the search icon or the keyboard's search action.
        binding?.evDevice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 0) {//如果为空，是需要直接显示所有数据的
                    closeInputMethod()
                    resetDataList()
                    checkDataBySearch("", false)
                    setDataToCurrentFragment()
                }
            }
        })
        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        binding?.evDevice?.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startChildSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * The text is trimmed, so whitespace-only input gets the hint toast instead of a search. The
     * search runs synchronously, and the dialog is dismissed after a fixed 900 ms delay, not when
     * the work finishes.
     */
    private fun startChildSearch() {
        val searchText = binding?.evDevice?.text?.toString()?.trim()
        if (!TextUtils.isEmpty(searchText)) {
            closeInputMethod()
            showDialog()
            resetDataList()
            checkDataBySearch(searchText!!, true)
            setDataToCurrentFragment()
            GlobalScope.launch {
                delay(900)
                mDialog?.dismiss()
            }
        } else {
            ToastUtils.showToast(requireContext(), resources.getString(R.string.tips_device_name))
        }
    }

    /**
     * Rebuilds one child fragment per tab and keeps the selection by name, because tab positions
     * shift between responses. Example: old tabs [HPS, PCS, BMS] with BMS selected and a new
     * response without HPS gives [PCS, BMS] and selectItem 1. A name no longer present, or the
     * initial "", selects 0.
     */
    private fun initTabLayout() {
        fragmentLists.clear()
        var selectItem: Int = 0
        for ((index, item) in tabNames.withIndex()) {
            fragmentLists.add(ChildDeviceFragment.newInstance(item))
            if (item == selectTabName) {
                selectItem = index
            }
        }
        binding?.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        } else {

            // When the adapter is reused, the old child fragments are removed first.
            // FragmentPagerAdapter reattaches any fragment it finds under its tag, and without
            // this removal the new ChildDeviceFragment instances from getItem would not be shown.
            mViewPagerAdapter?.clear(binding?.viewpager!!)
        }

        binding?.viewpager?.adapter = mViewPagerAdapter
        //获取当前选定的item
        binding?.viewpager?.setCurrentItem(selectItem)
        // Keeps every page alive, so switching tabs does not destroy child views.
        binding?.viewpager?.offscreenPageLimit = tabNames.size
        //关联tablayout
        binding?.tabLayout?.clearOnTabSelectedListeners()
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        binding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    selectTabPos = tab.position
                    selectTabName = tabNames[selectTabPos]
                    binding?.viewpager?.setCurrentItem(tab.position, false)
                    LogUtil.e("onTabSelected", selectTabPos.toString())
                    setDataToCurrentFragment(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Hands data to the selected fragment and broadcasts a refresh.
        setDataToCurrentFragment()
    }

    /**
     * Pages come from fragmentLists and the count from tabNames, which initTabLayout keeps equal.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var mCurTransaction: FragmentTransaction? = null
        var currentFragment: ChildDeviceFragment? = null

        override fun getItem(position: Int): Fragment {
            return fragmentLists.get(position)
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            currentFragment = item as ChildDeviceFragment
            super.setPrimaryItem(container, position, item)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        /**
         * Removes the fragments stored under the adapter's tags in one transaction.
         * commitNowAllowingStateLoss runs it synchronously, so the removals are done before the
         * adapter is set again, and it does not throw after the state has been saved.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm?.beginTransaction()
            }
            val number = fragmentLists.size
            for (i in 0..(number - 1)) {
                // The default getItemId returns the position, so the tags match the ones
                // FragmentPagerAdapter used when adding the pages.
                val itemId: Long = getItemId(i)
                val tag = makeFragmentName(container.id, itemId)
                //通过tag获取要删除的fragment
                val fragment: Fragment? = fm?.findFragmentByTag(tag)
                if (fragment != null) {//如果不为空才去删除
                    mCurTransaction?.remove(fragment)
                }
            }
            mCurTransaction?.commitNowAllowingStateLoss()
            mCurTransaction = null
        }

        private fun makeFragmentName(viewId: Int, id: Long): String? {
            return "android:switcher:$viewId:$id"
        }
    }

    /**
     * Name of the last selected tab, used by initTabLayout to restore the selection.
     */
    private var selectTabName: String = ""

    /**
     * Registration lasts until onDestroy, so the isAdded check drops events that arrive while the
     * fragment is detached. Adding a device reloads with the dialog and no forced refresh; a
     * station change forces a refresh without the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        if (!isAdded) {
            return
        }
        when (eventMessage.type) {
            Common.MSG_ADD_DEVICE_SUCCESS -> {
                getData()
            }
            Common.MSG_CHANGE_STATION -> {
                getData(false, true)
            }
        }
    }

    /**
     * Opens AddDeviceActivity from the empty state unless the session is a demo or browse login or
     * the station is shared; in those cases a no-permission toast is shown instead.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.img_empty) {
            if (!CommonUtil.isLoginDemoOrBrowse(requireContext()) && !CommonUtil.isShareStation(requireContext())) {
                ActivityUtil.jumpPage(requireContext(), AddDeviceActivity::class.java)
            } else {
                ToastUtils.showToast(requireContext(), R.string.visitor_no_permission)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeviceBinding {
        return FragmentDeviceBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }

    /**
     * Pairs with the register call in initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ends any loading state and shows the message; which view is visible stays as it was.
     */
    override fun toast(msg: String?) {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(requireContext(), msg)
    }

    /**
     * Swaps the content area for the network-error view inside the empty container; the loading
     * dialog is left as it is.
     */
    override fun showError(isShow: String?) {
        needShowErrorNet = true
        binding?.refreshLayout?.finishRefresh()
        binding?.llEmpty?.visibility = View.VISIBLE
        binding?.llContent?.visibility = View.GONE
        binding?.netErrorView?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
    }


    private fun closeInputMethod() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 得到InputMethodManager的实例
        if (imm.isActive) {
            // 如果开启则关闭软键盘
            imm.hideSoftInputFromWindow(binding?.imgSearch?.windowToken, 2)

        }
    }

    /**
     * When the fragment is shown again through a hide/show transaction, the list reloads quietly,
     * without the dialog and without forcing a refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("StaticsFragment", "onHiddenChanged===$hidden")
        if (!hidden)
            getData(false)
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

}
