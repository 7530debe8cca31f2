/*
 * Shows one list of power stations that the hosting PowerStationListActivity fills through setData
 * and reloads when the user pulls to refresh. EventBus messages, delivered on the main thread,
 * close the refresh spinner. A list-refresh message also re-arms setData so the next list is
 * applied, while a failure message or setNetErrorPage switches to the empty or network-error view
 * instead. Tapping a row copies the station's id, name, authority and coordinates into the shared
 * Common fields before opening MainActivity. Registration with EventBus happens in initialize and
 * is undone in onDestroy.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.AddOrUpdateStationActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.activity.PowerStationListActivity
import com.jaldatia.enerview.adapter.StationListAdapter
import com.jaldatia.enerview.databinding.FragmentPowerStationListBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.vm.PowerStationListVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PowerStationListFragment :
    BaseViewBindFragment<FragmentPowerStationListBinding, PowerStationListVM>() {
    /**
     * Read from the "type" argument set by newInstance; here it only tags log lines.
     */
    private var type = ""
    private var mAdapter: StationListAdapter? = null
    // Data is only applied once until a refresh event arrives
    private var needRefreshData = true

    /**
     * Registers for events before the list is built; a missing "type" argument leaves the empty
     * string.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            type = it.getString("type", "")
        }
        renderRecycle()
    }

    /**
     * Applies a list only while needRefreshData is set and the fragment is attached, then clears
     * the flag, so repeated calls between refresh events are ignored. A null or empty list shows
     * the empty view and turns load-more off. A non-empty list hides both placeholder views and
     * marks load-more as finished with no more data, since the whole list arrives in one call.
     */
    fun setData(dataList: List<StationListInfoBean>?) {
        if (needRefreshData && isAdded) {
            LogUtil.e(type + "===setData")
            // Covers the case where renderRecycle has not yet created the adapter.
            if (mAdapter == null) {
                mAdapter = StationListAdapter(requireContext())
            }
            if (dataList != null && dataList.size > 0) {
                binding?.emptyView?.visibility = View.GONE
                binding?.netErrorView?.visibility = View.GONE
                binding?.refreshLayout?.setEnableLoadMore(true)
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.netErrorView?.visibility = View.GONE
                binding?.refreshLayout?.setEnableLoadMore(false)
            }
            // Scrolls back to the top before the contents are replaced.
            binding?.recycleView?.scrollTo(0, 0)
            mAdapter?.setDataList(dataList)
            needRefreshData = false
        }
    }

    /**
     * Called by the host when loading fails; it leaves needRefreshData untouched, so a later
     * setData still applies while the flag is set.
     */
    fun setNetErrorPage() {
        binding?.netErrorView?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Pull-to-refresh hands reloading to the host activity; the cast requires the host to be
     * PowerStationListActivity and throws under any other activity.
     */
    private fun renderRecycle() {
        binding?.refreshLayout?.setEnableAutoLoadMore(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener {
            if (activity != null && isAdded) {
                val activity = activity as PowerStationListActivity
                activity.refreshData()
            }
        }
        mAdapter = StationListAdapter(requireContext())
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = LinearLayoutManager(requireContext())
        // Row index i looks up the adapter's current list; a null station leaves id and name as
        // empty strings.
        mAdapter?.setAdapterClickListener { i: Int ->
            val stationInfoBean = mAdapter?.dataList?.get(i)
            val bundle = Bundle()
            Common.station_id = stationInfoBean?.stationId ?: ""
            Common.station_name = stationInfoBean?.stationName ?: ""
            //分享的电站默认不可操作
            Common.isStationShareNoOperate = stationInfoBean?.authority == "share_browse"
                    || stationInfoBean?.authority == "browse"
                    || stationInfoBean?.authority == "demo"
            Common.shareStationAuthority = stationInfoBean?.authority ?: ""
            // Coordinates are stored as "longitude,latitude" only when both are non-empty;
            // otherwise Common.station_city keeps the value it already had.
            if (!TextUtils.isEmpty(stationInfoBean?.longitude) && !TextUtils.isEmpty(
                    stationInfoBean?.latitude
                )
            ) Common.station_city =
                stationInfoBean?.longitude + "," + stationInfoBean?.latitude
            // The flag is true when dataLogCount parses above zero, e.g. "3" gives true and "0"
            // gives false.
            bundle.putBoolean(
                Common.station_has_deviceList,
                IntegerUtil.parseInt(stationInfoBean?.dataLogCount) > 0
            )
            ActivityUtil.jumpPage(requireContext(), MainActivity::class.java, bundle)
        }
        binding?.refreshLayout?.finishRefreshWithNoMoreData()
    }

    /**
     * Runs on the main thread, so the view changes here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            Common.MSG_REFRESH_STATION_LIST -> {
                needRefreshData = true
                binding?.refreshLayout?.finishRefresh()
                // extraValue "0" selects the no-station image and an add-station prompt whose
                // image opens the add flow. Any other value shows a plain no-data message, and the
                // image's click listener does nothing.
                if (eventMessage.extraValue == "0") {
                    binding?.emptyView?.setEmptyImg(ThemeUtil.getNoStationIcon(requireContext()))
                    binding?.emptyView?.setEmptyText(resources.getString(R.string.station_empty_data_with_add))
                    checkEmptyClick()
                } else {
                    binding?.emptyView?.setEmptyImg(ThemeUtil.getNoDataIcon(requireContext()))
                    binding?.emptyView?.setEmptyText(resources.getString(R.string.no_data))
                    binding?.emptyView?.img_empty?.setOnClickListener { _: View? -> }
                }
            }

            // The empty view is forced visible only when nothing is listed yet, so a failed
            // refresh keeps an existing list on screen.
            Common.MSG_REFRESH_STATION_LIST_FAIL -> {
                binding?.refreshLayout?.finishRefresh()
                if (mAdapter == null || mAdapter?.dataList?.size == 0){
                    binding?.emptyView?.visibility = View.VISIBLE
                    checkEmptyClick()
                }
            }

            Common.MSG_FINISH_POWER_STATION_LIST -> {
                binding?.refreshLayout?.finishRefresh()
            }
        }
    }

    /**
     * Users logged in as demo or browse visitors get a no-permission toast on tapping the empty
     * image; everyone else is taken to AddOrUpdateStationActivity.
     */
    private fun checkEmptyClick() {
        binding?.emptyView?.img_empty?.setOnClickListener { _: View? ->
            (if (CommonUtil.isLoginDemoOrBrowse(requireContext())) {
                ToastUtils.showToast(requireContext(), R.string.visitor_no_permission)
            } else {
                ActivityUtil.jumpPage(
                    requireContext(),
                    AddOrUpdateStationActivity::class.java
                )
            })
        }
    }

    /**
     * Unregisters after the superclass tears down, pairing the register call in initialize.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Passes the type through arguments so it is restored when the fragment is recreated.
         */
        fun newInstance(type: String): PowerStationListFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = PowerStationListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPowerStationListBinding {
        return FragmentPowerStationListBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): PowerStationListVM {
        return PowerStationListVM()
    }

    /**
     * No-op; the empty and error views are driven by setData, setNetErrorPage and onEvent instead.
     */
    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }
}
