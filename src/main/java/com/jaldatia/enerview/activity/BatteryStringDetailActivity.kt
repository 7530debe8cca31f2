/*
 * Shows the battery strings (BCU list) of one device as a two-column grid, loaded through
 * BatteryViewModel. The device serial is read from the intent and used both as the screen title
 * and as the request key. initialize sets up the views, the back button and the first request,
 * then observes the results. Each result or server message closes the loading dialog and ends the
 * pull-to-refresh. Tapping a string whose status is "1" opens BatteryPackDetailActivity for that
 * string's serial.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.adapter.BatteryStringAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityBatteryStringDetailBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.BatteryViewModel

class BatteryStringDetailActivity: BaseViewBindActivity<ActivityBatteryStringDetailBinding, BatteryViewModel>() {

    private var deviceSn = ""

    private var mDialog: Dialog? = null

    private var mAdapter: BatteryStringAdapter? = null

    override fun initialize(savedInstanceState: Bundle?) {
        // If the extra is missing, the serial falls back to an empty string rather than null, so
        // the later calls never receive null.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""

        initView()

        initClick()

        initServerData()

        initObserver()

    }

    /**
     * Only the first load shows the blocking dialog; pull-to-refresh passes false because the
     * refresh header already shows progress.
     */
    private fun initServerData(needShowDialog: Boolean = true) {
        if (needShowDialog) showDialog()
        viewModel?.getBcuList(deviceSn)
    }

    private fun initObserver() {
        // Every result, empty or not, dismisses the dialog and ends the refresh, so neither
        // spinner is left running.
        viewModel?.BcuListResult?.observe(this) {
            mDialog?.dismiss()
            binding?.refreshLayout?.finishRefresh()
            // An empty or null result keeps an earlier non-empty list on screen, so a refresh that
            // returns nothing does not wipe the grid.
            if (it == null || it.size == 0) {
                // Only show the empty view when nothing has been loaded before
                if (mAdapter?.dataList?.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.recycleView?.visibility = View.GONE
                }
                return@observe
            }
            binding?.emptyView?.visibility = View.GONE
            binding?.recycleView?.visibility = View.VISIBLE
            mAdapter?.setDataList(it)
        }
    }

    private fun initClick() {
        binding?.header?.setLeftClick { finish() }
    }

    private fun initView() {
        binding?.header?.tvTitle?.text = deviceSn
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener { initServerData(false) }

        mAdapter = BatteryStringAdapter(this)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = GridLayoutManager(this, 2)

        mAdapter?.setAdapterClickListener {
            // The click passes the item's position, which is used to index the adapter's list.
            // Only items with status "1" navigate; any other item is ignored. For example,
            // position 0 gives the title "BCU_1".
            val bean = mAdapter?.dataList?.get(it)
            if (bean?.status == "1") {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_SN, mAdapter?.dataList?.get(it)?.sn)
                bundle.putString(Common.ENTER_TITLE, "BCU_${it + 1}")
                ActivityUtil.jumpPage(this, BatteryPackDetailActivity::class.java, bundle)
            }
        }
    }

    override fun navigate(path: String?) {}

    /**
     * Request failures reach the screen here, so this also closes the dialog and ends the refresh.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(this, content)
    }

    override fun backPress(prompt: Any?) {
    }

    private fun showDialog() {
        // The dialog is created once and reused by every later load.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(message: String?) {
    }

    override fun showEmptyUI(emptyTitle: Boolean?) {
    }

    override fun getViewBinding(): ActivityBatteryStringDetailBinding {
        return ActivityBatteryStringDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BatteryViewModel {
        return BatteryViewModel()
    }
}
