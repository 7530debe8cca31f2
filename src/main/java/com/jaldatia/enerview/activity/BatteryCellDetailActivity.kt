/*
 * Shows the cells of one battery module as a two-column grid. The device serial number and the
 * module index come from the launching intent. getBmuList fetches the whole module list for that
 * device, and the observer picks the entry at that index and hands its cellList to the adapter.
 * Pull-to-refresh repeats the request without the loading dialog. Both the observer and toast
 * dismiss the dialog and call finishRefresh, so either outcome clears the loading state.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldatia.common_base.base.CellListBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.adapter.BatteryCellAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityBatteryStringDetailBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.BatteryViewModel

class BatteryCellDetailActivity : BaseViewBindActivity<ActivityBatteryStringDetailBinding, BatteryViewModel>() {

    private var mDialog: Dialog? = null
    private var deviceSn = ""
    /**
     * Zero-based module index that defaults to 0 when the extra is missing. It is shown one higher
     * in the title, so 0 reads "#1 Module".
     */
    private var position = 0
    private var mAdapter: BatteryCellAdapter? = null

    /**
     * initView runs before the request and the observer so that mAdapter exists when results
     * arrive; with a null adapter the safe call would skip setDataList.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        position = intent.getIntExtra(Common.POSITION, 0)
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
                // On an empty result the empty view is shown only while the adapter holds no rows,
                // so a refresh that returns nothing keeps the cells already on screen.
                if (mAdapter != null && mAdapter!!.dataList != null && mAdapter!!.dataList.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.recycleView?.visibility = View.GONE
                }
                return@observe
            }

            // An index at or past the list size, for example 3 with a three-entry list, leaves the
            // views as they were.
            if (position < it.size) {
                val listBean = it[position] as CellListBean
                if (listBean.cellList == null || listBean.cellList.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.recycleView?.visibility = View.GONE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                    binding?.recycleView?.visibility = View.VISIBLE
                    mAdapter?.setDataList(listBean.cellList)
                }
            }
        }
    }

    private fun initClick() {
        binding?.header?.setLeftClick {
            finish()
        }
    }

    /** 初始化布局 */
    private fun initView() {
        binding?.header?.setTvTitle("#${position + 1} Module")

        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener {
            initServerData(false)
        }

        mAdapter = BatteryCellAdapter(this)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = GridLayoutManager(this, 2)
    }

    private fun showDialog() {
        // One dialog is created lazily and reused by later requests.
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
     * Clears the dialog and the refresh indicator, as the observer does, so a message shown here
     * does not leave the loading state running.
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
