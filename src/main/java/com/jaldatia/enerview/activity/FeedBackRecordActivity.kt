/*
 * Lists the user's feedback records in a vertical RecyclerView inside a refresh layout. initialize
 * builds the adapter in initView before initData runs, so the first setDataList reaches an
 * existing adapter. On first open, initData(true) shows the loading dialog, while pull-to-refresh
 * calls initData(false) and leaves the indicator to the refresh layout. In both cases the dialog
 * is dismissed and the adapter receives an empty list of StationListInfoBean.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.adapter.FeedRecordListAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityFeedBackRecordBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.UserInfoVM

class FeedBackRecordActivity : BaseViewBindActivity<ActivityFeedBackRecordBinding, UserInfoVM>(),
    View.OnClickListener {
    private var mAdapter: FeedRecordListAdapter? = null
    private var mDialog: Dialog? = null

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        setClick()
        initData(true)
        initObserver()
    }

    private fun dealSeverData() {

    }

    private fun initView() {
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableRefresh(true)
        // initData finishes synchronously, so the refresh indicator can be stopped right after it
        // returns.
        binding?.refreshLayout?.setOnRefreshListener {
            initData(false)
            binding?.refreshLayout?.finishRefresh()
        }
        mAdapter = FeedRecordListAdapter(this)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = LinearLayoutManager(this)
        mAdapter?.setAdapterClickListener {

        }
    }

    private fun setClick() {
        binding?.header?.setLeftClick { finish() }
    }

    private fun initData(needDialog: Boolean) {
        if (needDialog) {
            showDialog()
        }
        // Dismiss runs whatever needDialog is, and the safe call makes it a no-op before any
        // dialog has been created.
        mDialog?.dismiss()
        val list = ArrayList<StationListInfoBean>()
        mAdapter?.setDataList(list)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    private fun initObserver() {

    }

    /**
     * The dialog is created once and reused on later calls, so repeated loads do not stack
     * dialogs.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this, false)
        }
        mDialog?.show()
    }

    /**
     * The loading dialog is closed first, so the toast is not left behind it.
     */
    override fun toast(content: String?) {
        LoadDialogUtils.closeDialog(mDialog)
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityFeedBackRecordBinding {
        return ActivityFeedBackRecordBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): UserInfoVM {
        return UserInfoVM()
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun backPress(params: Any?) {

    }

    override fun navigate(state: String?) {

    }
}
