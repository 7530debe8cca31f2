/*
 * Shows a device's basic information as a list of label and value rows that are built once and
 * then filled in from the view model. `initialize` reads the arguments and builds the rows in
 * `setData`. It then wires pull-to-refresh and the `basicInfoResult` observer. The first
 * `onResume` calls `getData`, which chooses the view-model request by `deviceType`. Each result
 * closes the loading dialog and writes values into rows by fixed index. EventBus refresh messages
 * only stop the refresh animation. `setData` must run before any result arrives, because the
 * observer addresses rows by position.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.enerview.databinding.FragmentBasicInfoBinding
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.view.DeviceDetailItemView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceRealTimeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceBasicInfoFragment :
    BaseViewBindFragment<FragmentBasicInfoBinding, DeviceRealTimeViewModel>() {

    /**
     * Becomes true after the first result is drawn. After that, a null result is ignored and the
     * last values stay on screen.
     */
    private var hasGetServerDataSuccess = false
    /**
     * Makes `onResume` fetch only once per fragment instance. Later updates come from
     * pull-to-refresh.
     */
    private var hasLoadData = false
    /**
     * Chooses the shorter HPS row layout. It is decided in `setData` from `subDeviceType`, and the
     * observer must use the same value so the indices line up.
     */
    private var isSmallHps = false
    private var mDialog: Dialog? = null
    override fun onResume() {
        super.onResume()
        LogUtil.e("ChildFaultFragment", "onResume==" + deviceType)
        // Resuming after the first fetch, such as returning from another screen, does not reload.
        // The rows keep what they last showed.
        if (!hasLoadData) {
            getData()
            hasLoadData = true
        }
    }

    private var deviceType = ""
    private var deviceSn = ""
    private var subDeviceType = ""

    private var needRefreshData = true

    /**
     * Holds the value rows in the same order as the labels from `StationDeviceContentUtil`. The
     * observer writes into them by index, so the label order and the indices below must change
     * together.
     */
    private val paramsItemView by lazy { ArrayList<DeviceDetailItemView>() }

    /**
     * The EventBus registration here is paired with the unregister in `onDestroy`.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        arguments?.let {
            deviceType = it.getString("device_type",  "")
            deviceSn = it.getString("device_sn", "")
            subDeviceType = it.getString(Common.SUB_DEVICE_TYPE, "")
        }

        setData()
        initRefresh()
        initObserver()
    }

    /**
     * With an empty serial number nothing is requested and no dialog appears. Pull-to-refresh
     * passes `false`, because the refresh header already shows progress.
     */
    fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) {
                showDialog()
            }
            // HPS, PBD and PCS share one request, and BCU and BMS share another. Every other type,
            // including RTF, uses the generic request.
            when (deviceType) {
                "HPS", "PBD", "PCS" -> viewModel?.getBasicDeviceInfo(deviceSn, subDeviceType)
                "BCU", "BMS" -> viewModel?.getBasicMBMSDeviceInfo(deviceSn, subDeviceType)
                else -> viewModel?.getBasicOtherDeviceInfo(deviceSn, subDeviceType)
            }
        }

    }

    private fun initObserver() {
        // Observes with the fragment as the lifecycle owner. Each emission first clears the dialog
        // and both refresh states, even when the result is then ignored.
        viewModel?.basicInfoResult?.observe(this){
            closeDialog()
            // A missing result is still shown once, as placeholder values
            if (it != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                // A `deviceType` with no branch here leaves every row at its initial text.
                when (deviceType) {
                    "HPS" -> {
                        paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceName))
                        paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceSn))
                        paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(it?.type))
                        // Rated power is shown divided by 1000 and truncated. For example, "5500"
                        // gives 5500 × 0.001 = 5.5, which becomes 5 and is shown as "5". The "--"
                        // returned for a missing value is passed through unchanged.
                        val ratedPower = StringUtil.getDeviceInvalidValue(it?.ratedPower)
                        paramsItemView[3].setTvRight(
                            if (ratedPower != "--") (IntegerUtil.parseInt(
                                ratedPower
                            ) * 0.001).toInt().toString() else ratedPower
                        )
                        paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(it?.dataLogSn))
                        paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(it?.fwVersion))
                        paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(it?.systemNo))
                        // The small HPS layout has no baud-rate row, so station name and update
                        // time move up to indices 8 and 9. In the full layout they are at 9 and
                        // 10.
                        if (isSmallHps) {
                            paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                            paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                            paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                        }else{
                            paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                            paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.baudRate485))
                            paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                            paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                        }
                    }
                    "PBD" -> {
                        // PBD uses the same rows as small HPS, with 10 items and no baud rate.
                        paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceName))
                        paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceSn))
                        paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(it?.type))
                        val ratedPower = StringUtil.getDeviceInvalidValue(it?.ratedPower)
                        paramsItemView[3].setTvRight(
                            if (ratedPower != "--") (IntegerUtil.parseInt(
                                ratedPower
                            ) * 0.001).toInt().toString() else ratedPower
                        )
                        paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(it?.dataLogSn))
                        paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(it?.fwVersion))
                        paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(it?.systemNo))
                        paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                        paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                        paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                    }
                    "PCS" -> {
                        // PCS uses the same 11-row layout as full HPS, with baud rate at index 8.
                        paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceName))
                        paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceSn))
                        paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(it?.type))
                        val ratedPower = StringUtil.getDeviceInvalidValue(it?.ratedPower)
                        paramsItemView[3].setTvRight(
                            if (ratedPower != "--") (IntegerUtil.parseInt(
                                ratedPower
                            ) * 0.001).toInt().toString() else ratedPower
                        )
                        paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(it?.dataLogSn))
                        paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(it?.fwVersion))
                        paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(it?.systemNo))
                        paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                        paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.baudRate485))
                        paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                        paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                    }
                    "BCU", "BMS", "Combiner " -> {
                        // These types have no rated-power row, so data-logger serial and the rows
                        // after it sit one index earlier than in the other layouts.
                        paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceName))
                        paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceSn))
                        paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(it?.type))
                        paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(it?.dataLogSn))
                        paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(it?.fwVersion))
                        paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(it?.systemNo))
                        paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                        paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                        paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                    }
                    "RTF" -> {
                        // RTF uses the same 10-row layout as PBD, including the rated-power
                        // conversion.
                        paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceName))
                        paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(it?.deviceSn))
                        paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(it?.type))
                        val ratedPower = StringUtil.getDeviceInvalidValue(it?.ratedPower)
                        paramsItemView[3].setTvRight(
                            if (ratedPower != "--") (IntegerUtil.parseInt(
                                ratedPower
                            ) * 0.001).toInt().toString() else ratedPower
                        )
                        paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(it?.dataLogSn))
                        paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(it?.fwVersion))
                        paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(it?.systemNo))
                        paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(it?.address))
                        paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(it?.stationName))
                        paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(it?.updateTime))
                    }
                }
            }
        }
    }


    /**
     * Creates one `DeviceDetailItemView` per label and adds it both to `llParams` and to
     * `paramsItemView`. An empty label list creates no rows.
     */
    fun setData() {
        // Must be set before the label list is requested, because the same flag picks the label
        // set here and the index layout in the observer.
        isSmallHps = subDeviceType == "85"
        val mainDeviceContentList =
            StationDeviceContentUtil.getDeviceContentByType(requireContext(),deviceType, isSmallHps = isSmallHps)

        if (mainDeviceContentList.size > 0) {
            mainDeviceContentList.forEachIndexed { index, s ->
                val itemView = DeviceDetailItemView(requireContext())
                itemView.setTvLeft(s)
                // Only the last row has its divider hidden.
                if (index == mainDeviceContentList.size - 1) {
                    itemView.setLineGone()
                }
                paramsItemView.add(itemView)
                binding?.llParams?.addView(itemView)
            }
        }
    }


    companion object {
        /**
         * The bundle keys must match the ones `initialize` reads. An absent key falls back to an
         * empty string there, which stops `getData` when it is the serial number.
         */
        fun newInstance(
            type: String,
            deviceSn: String,
            subDeviceType: String
        ): DeviceBasicInfoFragment {
            val args = Bundle()
            args.putString("device_type", type)
            args.putString("device_sn", deviceSn)
            args.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            val fragment = DeviceBasicInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private fun initRefresh() {
        // Only pull-down refresh is enabled, and it reloads without the blocking dialog. Load-more
        // is switched off.
        binding?.refreshLayout?.apply {
            setEnableAutoLoadMore(true)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener {
                getData(false)
            }
        }

    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: EventMessage) {
        // Both device-list messages only end a running refresh animation here. Data is reloaded
        // only through `getData`.
        when (event.type) {
            Common.MSG_REFRESH_DEVICE_LIST -> {
                //刷新设备列表
                needRefreshData = true
                binding?.refreshLayout?.finishRefresh()
            }

            Common.MSG_REFRESH_DEVICE_LIST_FAIL -> {
                binding?.refreshLayout?.finishRefresh()
            }
        }
    }

    private fun showDialog() {
        // The dialog is created on first use and reused on later calls.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    /**
     * Finishes both refresh and load-more, so the indicator stops whichever way the request
     * started.
     */
    private fun closeDialog() {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBasicInfoBinding {
        // Inflates without attaching, leaving the base fragment to place the view in `container`.
        return FragmentBasicInfoBinding.inflate(inflater, container, false)
    }

    override fun showLoadingUI(p0: Boolean?) {
    }

    /**
     * Each fragment builds its own view model, so `basicInfoResult` belongs only to this screen.
     */
    override fun createViewModel(): DeviceRealTimeViewModel = DeviceRealTimeViewModel()


    override fun showError(p0: String?) {

    }

    override fun showEmptyUI(p0: Boolean?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the loading dialog from outliving the fragment if a request is
        // still pending when it is destroyed.
        mDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
