/*
 * Shows a list of devices inside DeviceFragment. Lists are pushed in through setData.
 * Pull-to-refresh asks the parent to reload, and refresh results arrive as EventBus EventMessage
 * events. These events end the refresh animation and, on success, re-arm needRefreshData so the
 * next setData call is applied. Tapping a row opens one of two detail activities, chosen by the
 * device's type. The fragment registers with EventBus in initialize and unregisters in onDestroy.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.BaseRecycleAdapter
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DeviceListItemBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.activity.NewDeviceDetailActivity
import com.jaldatia.enerview.activity.SingleDeviceDetailActivity
import com.jaldatia.enerview.adapter.DeviceListAdapter
import com.jaldatia.enerview.databinding.FragmentChildDeviceBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.vm.DeviceViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildDeviceFragment : BaseViewBindFragment<FragmentChildDeviceBinding, DeviceViewModel>() {

    private var mAdapter: DeviceListAdapter? = null
    /**
     * This is read from the "type" argument set by newInstance. In this class it only appears in
     * the setData log message.
     */
    private var type: String = ""
    /**
     * This flag gates setData. It starts true, is cleared after each list is accepted, and is set
     * again by a MSG_REFRESH_DEVICE_LIST event. While it is false, setData ignores its input.
     */
    private var needRefreshData = true

    companion object {
        fun newInstance(type: String): ChildDeviceFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = ChildDeviceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("childDeviceFragment", "onresume")

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            type = it.getString("type", "")
        }
        initRecycle()
    }

    fun setData(dataList: ArrayList<DeviceListItemBean>?) {
        // A list that arrives before the fragment is attached is dropped and leaves the flag true.
        // A list that arrives after one was already applied, with no refresh event since, is also
        // dropped.
        if (needRefreshData && isAdded) {
            LogUtil.e("$type===setData")
            if (mAdapter == null) {
                mAdapter = DeviceListAdapter(requireContext())
            }
            // Null and empty lists both count as no data, so an empty ArrayList gives hasData
            // false and makes emptyView VISIBLE.
            val hasData = !(dataList == null || dataList.isEmpty())
            if (hasData) {
                binding?.emptyView?.visibility = View.GONE
            } else {
                binding?.emptyView?.visibility = View.VISIBLE
            }

            mAdapter?.setDataList(dataList)

            needRefreshData = false
        }


    }

    private fun initRecycle() {
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        // The reload only happens when this fragment is nested in a DeviceFragment. Otherwise the
        // spinner keeps running until an EventMessage calls finishRefresh.
        binding?.refreshLayout?.setOnRefreshListener {
            val parent = parentFragment
            if (parent is DeviceFragment) {

                parent.getData(false)
            }
        }

        mAdapter = DeviceListAdapter(requireContext())
        binding?.recycleView?.adapter = mAdapter

        binding?.recycleView?.layoutManager = LinearLayoutManager(requireContext())

        mAdapter?.setAdapterClickListener(object : BaseRecycleAdapter.IClickListener {
            override fun clickItem(position: Int) {
                // If the adapter or its list is null, bean is null and all four extras become
                // empty strings.
                val bean: DeviceListItemBean? = mAdapter?.dataList?.get(position)
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_SN, bean?.deviceSn ?: "")
                bundle.putString(Common.DEVICE_TYPE, bean?.type ?: "")
                bundle.putString(Common.SUB_DEVICE_TYPE, bean?.deviceType ?: "")
                bundle.putString(Common.PCS_DTC, bean?.dtc ?: "")
                // These four type values open SingleDeviceDetailActivity. Any other type, and a
                // null bean, opens NewDeviceDetailActivity.
                if (bean?.type == "ATS" || bean?.type == "Bypass" || bean?.type == "Data Logger" || bean?.type == "EnerCon") {
                    ActivityUtil.jumpPage(
                        requireContext(),
                        SingleDeviceDetailActivity::class.java,
                        bundle
                    )
                } else {
                    ActivityUtil.jumpPage(
                        requireContext(),
                        NewDeviceDetailActivity::class.java,
                        bundle
                    )
                }
            }
        })
    }

    /**
     * Events are delivered on the main thread so the handler can touch the refresh layout; other
     * message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            Common.MSG_REFRESH_DEVICE_LIST -> {
                // This re-arms setData before the spinner stops. The fail branch leaves the gate
                // closed, so stale data stays shown.
                needRefreshData = true
                binding?.refreshLayout?.finishRefresh()
            }
            Common.MSG_REFRESH_DEVICE_LIST_FAIL -> {
                binding?.refreshLayout?.finishRefresh()

            }
        }
    }


    /**
     * 得到ViewInding
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChildDeviceBinding {
        return FragmentChildDeviceBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }

    /**
     * These overrides do nothing, so the empty view is driven only by setData.
     */
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }
}
