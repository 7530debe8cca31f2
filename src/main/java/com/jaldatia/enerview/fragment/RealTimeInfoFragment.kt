/*
 * Shows the real-time readings of one device as a pull-to-refresh list of section rows, with a
 * header that follows the first visible row. newInstance packs the device arguments, initialize
 * reads them back and then sets up the list and the LiveData observers, and onResume starts the
 * first load once. getData picks one view-model request from the device type and subtype. The
 * matching observer closes the loading state and rebuilds the rows, each row holding the same
 * result bean. All observers share hasGetServerDataSuccess, and the scroll listener reads titles
 * from the adapter's current list.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.BCURealTimeInfoBean
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.CombinerRealTimeInfoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MBMSRealTimeInfoBean
import com.jaldatia.common_base.base.PBDRealTimeInfoBean
import com.jaldatia.common_base.base.PCSRealTimeInfoBean
import com.jaldatia.common_base.base.RTFRealTimeInfoBean
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.RealTimeAdapter
import com.jaldatia.enerview.databinding.FragmentRealInfoBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceRealTimeViewModel

/**
 * 设备实时信息界面
 */
class RealTimeInfoFragment : BaseViewBindFragment<FragmentRealInfoBinding, DeviceRealTimeViewModel>() {
    /**
     * Compared exactly against the literals in getData's when; a value matching no branch sends no
     * request.
     */
    private var deviceType: String = ""
    /**
     * Chooses between request variants inside the HPS and BMS branches of getData; for other
     * device types it is read but not used.
     */
    private var subDeviceType: String = ""
    /**
     * Read only by the big HPS and PCS observers: compared with two Common constants to choose the
     * big HPS layout, and tested by prefix to decide whether the PCS list gets its RTF row.
     */
    private var pcsDtc: String = ""

    /**
     * An empty serial makes getData do nothing at all, not even show the dialog; the serial is
     * also copied into every row built by the observers.
     */
    private var deviceSn: String = ""
    /**
     * Created in initRecycle, which initialize runs before initObserver, so the adapter exists by
     * the time any observer can push rows into it.
     */
    private var mAdapter: RealTimeAdapter? = null
    private var pageNo = 1
    private var listData = ArrayList<RealInfoItemBean>()
    private var isRefresh = true
    /**
     * Created lazily by showDialog and then reused; closeDialog and onDestroy dismiss it but keep
     * the reference.
     */
    private var mDialog: Dialog? = null
    /**
     * Makes the automatic load in onResume happen once per fragment instance; later reloads come
     * only from pull-to-refresh.
     */
    private var hasLoadData = false
    /**
     * Shared by every observer: the first emission is rendered even if it is null, and after that
     * a null emission leaves the current list and update time as they are.
     */
    private var hasGetServerDataSuccess = false

    companion object {
        /**
         * The bundle keys here must match the keys initialize reads: two literal keys and two
         * Common constants.
         */
        fun newInstance(deviceType: String, deviceSn: String, subDeviceType: String, pcsDtc: String): RealTimeInfoFragment {
            val bundle = Bundle()
            bundle.putString("device_type", deviceType)
            bundle.putString("device_sn", deviceSn)
            bundle.putString(Common.PCS_DTC, pcsDtc)
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            return RealTimeInfoFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("ChildFaultFragment", "onResume==" + deviceType)
        // Without this flag, each return to the foreground would send a new request and show the
        // dialog again.
        if (!hasLoadData) {
            getData()
            hasLoadData = true
        }
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    /**
     * A missing arguments bundle or missing key leaves the field as an empty string, so getData
     * then skips the request because the serial is empty.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.apply {
            deviceType = getString("device_type") ?: ""
            deviceSn = getString("device_sn") ?: ""
            pcsDtc = getString(Common.PCS_DTC) ?: ""
            subDeviceType = getString(Common.SUB_DEVICE_TYPE) ?: ""
        }
        initRecycle()
        // Observers are registered with the fragment as lifecycle owner, so results are delivered
        // only while it is at least started.
        initObserver()
    }

    /**
     * Sends at most one request, and its result reaches the matching observer in initObserver,
     * which closes the dialog. Pull-to-refresh passes false because the refresh layout shows its
     * own indicator, and closeDialog ends both.
     */
    fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(deviceSn)) {
            //获取不同设备类型对应的子设备类型的实时数据
            if (needShowDialog) showDialog()
            when (deviceType) {
                "PCS" -> {
                    viewModel?.getPCSRealTimeInfo(deviceSn)
                }

                "HPS" -> {
                    // Example: subDeviceType "85" requests small HPS data; any other value,
                    // including an empty string, requests big HPS data.
                    if (subDeviceType == "85") {
                        viewModel?.getSmallHpsRealTimeInfo(deviceSn)
                    } else {
                        viewModel?.getBigHpsRealTimeInfo(deviceSn)
                    }
                }

                "BMS" -> {
                    // "182" requests BCU data and "183" requests MBMS data. Any other subtype
                    // sends no request, so the dialog just shown is closed here because no
                    // observer would close it.
                    if (subDeviceType == "182") {
                        viewModel?.getBCURealTimeInfo(deviceSn)
                    } else if (subDeviceType == "183") {
                        viewModel?.getMBMSRealTimeInfo(deviceSn)
                    } else {
                        closeDialog()
                    }
                }

                "PBD" -> {
                    viewModel?.getPBDRealTimeInfo(deviceSn)
                }

                "Combiner " -> {
                    viewModel?.getCombinerRealTimeInfo(deviceSn)
                }

                "RTF" -> {
                    viewModel?.getRTFRealTimeInfo(deviceSn)
                }
            }
        }
    }

    /**
     * Each observer follows the same pattern: close the loading state, check the null rule, stamp
     * the update time, build a fresh row list for that device kind, replace the adapter data, and
     * set the header to the first row's title.
     */
    private fun initObserver() {
        // HPS设备实时信息
        viewModel?.bigHpsRealInfoResult?.observe(this, Observer<BigHpsRealTimeInfoBean?> { bean ->
            closeDialog()
            // Trace: the first emission null renders rows with a null bean and sets the flag, a
            // second null is skipped, and a later non-null bean renders again.
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                // Only this observer passes the time through StringUtil.getDeviceInvalidValue; the
                // other observers append bean?.time directly.
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(bean?.time)
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                val listTemp = arrayListOf<RealInfoItemBean>()
                // When pcsDtc equals either constant, six rows are built with the 100/150 row
                // types. Any other value, including an empty one, builds eight rows that add an
                // input meter and an inverter section. The fourth constructor argument is true
                // only in these big HPS rows.
                if (pcsDtc == Common.TYPE_HPS_DEVICE_22021 || pcsDtc == Common.TYPE_HPS_DEVICE_22023) {
                    // 100kw和150kw的HPS，显示直流、交流输入网、交流输入机、输出、温度、bms
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BIG_HPS_100_150, resources.getString(R.string.dc), true, bigHpsBean = bean)
                    )
                    // 交流输入网
                    listTemp.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_BIG_HPS_100_150_INPUT_GRID,
                            resources.getString(R.string.input_grid),
                            true,
                            bigHpsBean = bean
                        )
                    )
                    // 交流输入机
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_INPUT_GEN, resources.getString(R.string.input_gen), true, bigHpsBean = bean)
                    )
                    // 输出
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_OUTPUT, resources.getString(R.string.out_put), true, bigHpsBean = bean)
                    )
                    // 温度
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_TEMPERATURE, resources.getString(R.string.temperature), true, bigHpsBean = bean)
                    )
                    // bms
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BMS, resources.getString(R.string.bms), true, bigHpsBean = bean)
                    )
                } else {
                    // 直流
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_HPCS_DC, resources.getString(R.string.dc), true, bigHpsBean = bean)
                    )
                    // 交流输入网
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_INPUT_GRID, resources.getString(R.string.input_grid), true, bigHpsBean = bean)
                    )
                    // 交流输入表
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BIG_HPS_INPUT_METER, resources.getString(R.string.input_meter), true, bigHpsBean = bean)
                    )
                    // 交流输入机
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_INPUT_GEN, resources.getString(R.string.input_gen), true, bigHpsBean = bean)
                    )
                    // 输出
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_OUTPUT, resources.getString(R.string.out_put), true, bigHpsBean = bean)
                    )
                    // 逆变器
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BIG_HPS_INVERTER, resources.getString(R.string.inverter), true, bigHpsBean = bean)
                    )
                    // 温度
                    listTemp.add(
                        RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_TEMPERATURE, resources.getString(R.string.temperature), true, bigHpsBean = bean)
                    )
                    // bms
                    listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BMS, resources.getString(R.string.bms), true, bigHpsBean = bean))
                }
                // setDataList receives a new list each time, so rows from an earlier device kind
                // or an earlier emission do not remain.
                mAdapter?.setDataList(listTemp)
                // The header is set to the same string as the first row's title, so it agrees with
                // the top of the list before any scroll event updates it.
                binding?.txtTitle?.text = resources.getString(R.string.dc)
            }
        })

        // 小HPS实时信息
        viewModel?.smallHpsRealInfoResult?.observe(this, Observer<SmallHpsRealTimeInfoBean?> { bean ->
            closeDialog()
            // Same null rule as the big HPS observer, using the shared flag.
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // The small HPS list always has five rows in fixed order: DC, input, output,
                // temperature, BMS.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 直流
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_DC_SMALL, resources.getString(R.string.dc), false, smallHpsBean = bean)
                )
                // 交流输入
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_INPUT_SMALL, resources.getString(R.string.input_grid), false, smallHpsBean = bean)
                )
                // 输出
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_OUTPUT_SMALL, resources.getString(R.string.out_put), false, smallHpsBean = bean)
                )
                // 温度
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_TEMPERATURE_SMALL, resources.getString(R.string.temperature), false, smallHpsBean = bean)
                )
                // bms
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BMS_SMALL, resources.getString(R.string.bms), false, smallHpsBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                binding?.txtTitle?.text = resources.getString(R.string.dc)
            }
        })

        // PCS实时信息
        viewModel?.pcsRealInfoResult?.observe(this, Observer<PCSRealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                //直流、交流输入网、交流输入机、输出、负载、逆变器、温度、RTF、BMS
                val listTemp = arrayListOf<RealInfoItemBean>()
                // Seven rows are always added in this order, then RTF if the prefix matches, then
                // BMS last.
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_DC, resources.getString(R.string.dc), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_INPUT, resources.getString(R.string.input_grid), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_GEN, resources.getString(R.string.input_gen), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_OUTPUT, resources.getString(R.string.out_put), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_LOAD, resources.getString(R.string.load), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_INVERTER, resources.getString(R.string.inverter), false, pcsBean = bean))
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_TEMPERATURE, resources.getString(R.string.temperature), false, pcsBean = bean))
                // Example: a pcsDtc starting with "215" gives nine rows with RTF before BMS; any
                // other value, including an empty one, gives eight.
                if (pcsDtc.startsWith("215")) {
                    listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_RTF, resources.getString(R.string.rtf), false, pcsBean = bean))
                }
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PCS_MBMS, resources.getString(R.string.bms), false, pcsBean = bean))
                mAdapter?.setDataList(listTemp)
                binding?.txtTitle?.text = resources.getString(R.string.dc)
            }
        })

        // BMS设备（MBMS）实时信息
        viewModel?.MBMSRealInfoResult?.observe(this, Observer<MBMSRealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // The last two MBMS rows have empty titles, so when one of them is the first
                // visible row the scroll listener hides the header instead of showing a blank
                // title.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_MBMS_VOLTAGE, resources.getString(R.string.voltage), false, mbmsBean = bean)
                )
                // 温度
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_MBMS_TEMPERATURE, resources.getString(R.string.temperature), false, mbmsBean = bean)
                )
                // 总电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_MBMS_TOTAL, "", false, mbmsBean = bean)
                )
                // SOC
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_MBMS_SOC, "", false, mbmsBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                // Voltage is the first row here, so the header starts with that title instead of
                // the DC title used by the HPS and PCS lists.
                binding?.txtTitle?.text = resources.getString(R.string.voltage)
            }
        })

        // PBD实时信息
        viewModel?.PBDRealInfoResult?.observe(this, Observer<PBDRealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // Three rows with titles: PV, output, temperature.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 光伏
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PBD_PV, resources.getString(R.string.pv), false, pbdBean = bean)
                )
                // 输出
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PBD_OUTPUT, resources.getString(R.string.out_put), false, pbdBean = bean)
                )
                // 温度
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_PBD_TEMPERATURE, resources.getString(R.string.temperature), false, pbdBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                // The header starts with the PV title to match the first row.
                binding?.txtTitle?.text = resources.getString(R.string.pv)
            }
        })

        // BMS设备（BCU）实时信息
        viewModel?.BCURealInfoResult?.observe(this, Observer<BCURealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // Same four-row shape as the MBMS list, with BCU row types: two titled rows
                // followed by two untitled ones.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BCU_VOLTAGE, resources.getString(R.string.voltage), false, bcuBean = bean)
                )
                // 温度
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BCU_TEMPERATURE, resources.getString(R.string.temperature), false, bcuBean = bean)
                )
                // 总电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BCU_TOTAL_VOL, "", false, bcuBean = bean)
                )
                // SOC
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_BCU_SOC, "", false, bcuBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                binding?.txtTitle?.text = resources.getString(R.string.voltage)
            }
        })

        // 汇流实时信息
        viewModel?.combinerRealInfoResult?.observe(this, Observer<CombinerRealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // Two rows; only the current row has a title, so the header hides when the voltage
                // row is the first visible row.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 电流
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_COMBINER_CURRENT, resources.getString(R.string.current), false, combinerBean = bean)
                )
                // 电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_COMBINER_VOLTAGE, "", false, combinerBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                binding?.txtTitle?.text = resources.getString(R.string.current)
            }
        })

        // RTF实时信息
        viewModel?.RTFRealInfoResult?.observe(this, Observer<RTFRealTimeInfoBean?> { bean ->
            closeDialog()
            if (bean != null || !hasGetServerDataSuccess) {
                hasGetServerDataSuccess = true
                binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + bean?.time
                binding?.txtUpdateTime?.visibility = View.VISIBLE
                // Output and input line voltage rows get titles; the third row has none.
                val listTemp = arrayListOf<RealInfoItemBean>()
                // 输出
                listTemp.add(RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_RTF_OUTPUT, resources.getString(R.string.out_put), false, rtfBean = bean))
                // 输入线电压
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_RTF_INPUT_LINE, resources.getString(R.string.input_line_voltage), false, rtfBean = bean)
                )
                listTemp.add(
                    RealInfoItemBean(deviceSn, RealTimeAdapter.TYPE_RTF_COMMON, "", false, rtfBean = bean)
                )
                mAdapter?.setDataList(listTemp)
                binding?.txtTitle?.text = resources.getString(R.string.out_put)
            }
        })

    }

    /**
     * Only pull-to-refresh is enabled; loading more is turned off here and again in showError. A
     * refresh resets pageNo and isRefresh and reloads without the dialog, and closeDialog later
     * calls finishRefresh to stop the spinner.
     */
    private fun initRecycle() {
        binding?.refreshLayout?.setEnableAutoLoadMore(false)//是否启用自动加载更多
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener {
            pageNo = 1
            isRefresh = true
            getData(false)
        }
        mAdapter = RealTimeAdapter(requireContext())
        // The scroll listener reads mAdapter's list, so it only reflects rows an observer has
        // already pushed.
        binding?.recycleView?.addOnScrollListener(onScrollListener)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Reuses one dialog instance, so repeated loads do not create more than one dialog.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    /**
     * The one place where loading ends: every observer and toast call it, and it stops both the
     * dialog and any refresh or load-more indicator, whichever started the load.
     */
    private fun closeDialog() {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    /**
     * A loading dialog still showing at destroy time is dismissed so it does not remain on screen
     * after the fragment is gone.
     */
    override fun onDestroy() {
        mDialog?.dismiss()
        super.onDestroy()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRealInfoBinding {
        return FragmentRealInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Ends the loading state before showing the message, so a spinner is not left running under
     * the toast.
     */
    override fun toast(msg: String?) {
        closeDialog()
        ToastUtils.showToast(requireContext(), msg)
    }

    override fun createViewModel() = DeviceRealTimeViewModel()

    /**
     * Only disables load-more; the dialog and refresh indicator stay as they are.
     */
    override fun showError(isShow: String?) {
        binding?.refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * On the idle and dragging scroll states, copies the title of the first visible row into the
     * top header, or hides the header when that row has no title.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //newState==RecyclerView.SCROLL_STATE_IDLE表示滑动停止
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // The cast assumes the LinearLayoutManager that initRecycle installs.
                var firstItem: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row
                // is visible, so that case, and an empty or missing list, leaves the header
                // unchanged.
                if (firstItem > -1 && null != mAdapter?.mDataList && !mAdapter?.mDataList.isNullOrEmpty()) {
                    val title = mAdapter?.mDataList?.get(firstItem)?.title
                    // Example: in the MBMS list, with the untitled total row at the top the header
                    // is hidden; scrolling back to row 0 shows the voltage title again.
                    if (!TextUtils.isEmpty(title)) {
                        binding?.txtTitle?.text = title
                        binding?.llTopTitle?.visibility = View.VISIBLE
                    } else {
                        binding?.llTopTitle?.visibility = View.GONE//头部不显示
                    }
                    LogUtil.d("滑动", title + "====" + firstItem)
                }
            }
        }

        // Overridden without extra work; header updates happen only on state changes, not on every
        // scroll offset.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
