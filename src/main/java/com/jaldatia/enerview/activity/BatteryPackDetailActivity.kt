/*
 * Lists the battery modules of one device in a two-column grid and opens the cell screen for the
 * one tapped. The serial number and an optional title come from the intent. getBmuList fetches the
 * module list, and the observer hands the whole list to the adapter. A tap passes the serial
 * number and the tapped index to BatteryCellDetailActivity, which repeats the same request and
 * picks the entry at that index. Both screens therefore rely on the list coming back in the same
 * order.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldatia.common_base.base.CellListBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.adapter.BatteryPackAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityBatteryStringDetailBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.BatteryViewModel

class BatteryPackDetailActivity : BaseViewBindActivity<ActivityBatteryStringDetailBinding, BatteryViewModel>() {

    private var mDialog: Dialog? = null
    private var deviceSn = ""
    private var enterTitle = ""
    private var mAdapter: BatteryPackAdapter? = null

    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        enterTitle = intent.getStringExtra(Common.ENTER_TITLE) ?: ""
        initView()
        initClick()
        initServerData()
        initObserver()
    }

    private fun initServerData(needShowDialog: Boolean = true) {
        if (needShowDialog) showDialog()
        viewModel?.getBmuList(deviceSn)
    }

    private fun initObserver() {
        viewModel?.BmuListResult?.observe(this) {
            mDialog?.dismiss()
            binding?.refreshLayout?.finishRefresh()
            if (it == null || it.size == 0) {
                // Shows the empty view only when the adapter exists and has no rows, so a refresh
                // that returns nothing keeps the modules already shown.
                if (mAdapter?.dataList != null && mAdapter?.dataList?.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.recycleView?.visibility = View.GONE
                }
                return@observe
            }
            binding?.emptyView?.visibility = View.GONE
            binding?.recycleView?.visibility = View.VISIBLE
            // The result is passed on as a list of CellListBean, the same element type that
            // BatteryCellDetailActivity casts each entry to.
            mAdapter?.setDataList(it as List<CellListBean>?)
        }
    }

    private fun initClick() {
        binding?.header?.setLeftClick {
            finish()
        }
    }

    /** 初始化布局 */
    private fun initView() {
        // Falls back to the serial number when no title was passed; both values default to an
        // empty string if the extras are absent.
        if (!TextUtils.isEmpty(enterTitle))
            binding?.header?.setTvTitle(enterTitle)
        else
            binding?.header?.setTvTitle(deviceSn)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        // A refresh repeats the request without the loading dialog; the observer or toast later
        // calls finishRefresh.
        binding?.refreshLayout?.setOnRefreshListener {
            initServerData(false)
        }
        mAdapter = BatteryPackAdapter(this)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = GridLayoutManager(this, 2)

        mAdapter?.setAdapterClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            // The value from the click listener becomes the module index on the cell screen, so it
            // must match the entry's position in the getBmuList result.
            bundle.putInt(Common.POSITION, it)
            ActivityUtil.jumpPage(this, BatteryCellDetailActivity::class.java, bundle)
        }
    }

    private fun showDialog() {
        // The loading dialog is built once and reused for every later request.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    override fun getViewBinding(): ActivityBatteryStringDetailBinding {
        return ActivityBatteryStringDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BatteryViewModel {
        return BatteryViewModel()
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    /**
     * Dismisses the dialog and ends the refresh, as the observer does, before showing the message.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(this, content)
    }

    override fun navigate(path: String?) {

    }

    override fun backPress(o: Any?) {

    }

}
