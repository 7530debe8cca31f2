/*
 * Shows a paged list of fault devices for one type, loaded through FaultViewModel into a refresh
 * layout that supports pull-to-refresh and load-more. The type comes from the fragment arguments,
 * while the keyword and filters are read from the parent FaultFragment on every request, so this
 * fragment must be hosted by a FaultFragment. The refresh, load-more, search and event handlers
 * set pageNo and isRefresh before a request, and the observer reads isRefresh to decide between
 * replacing and appending rows. EventBus messages clear hasLoadData so the next onResume loads
 * again.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.FilterParamsBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.FaultListAdapter
import com.jaldatia.enerview.databinding.FragmentChildFaultBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.FaultViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildFaultFragment : BaseViewBindFragment<FragmentChildFaultBinding, FaultViewModel>() {
    /**
     * While type is empty, getData sends no request.
     */
    private var type = ""
    private var pageNo = 1
    /**
     * True means the next result replaces the list; false means it is appended as a further page.
     */
    private var isRefresh = true
    private var mAdapter: FaultListAdapter? = null

    companion object {
        /**
         * The type is stored under the "type" key, which initialize reads back.
         */
        fun newInstance(type: String): ChildFaultFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = ChildFaultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lets onResume load only once, until onEvent or showError clears the flag.
     */
    private var hasLoadData = false

    override fun onResume() {
        super.onResume()
        LogUtil.e("ChildFaultFragment", "onResume==" + type)
        if (!hasLoadData) {
            getData()
            hasLoadData = true
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this)
        arguments?.let {
            type = arguments?.getString("type", "") ?: ""
        }
        initRecycle()
        initObserver()

    }

    /**
     * The refresh and load-more listeners pass false, so no loading dialog is shown on top of the
     * layout's own header or footer.
     */
    fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(type)) {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getFaultDeviceList(type, getKeyWord(), pageNo, getFilterParams())
        }
    }

    private fun initObserver() {
        // Each result, null or not, closes both this fragment's dialog and the parent's, and ends
        // any refresh or load-more in progress.
        viewModel?.faultListResult?.observe(this) {
            closeDialog()
            closeParentDialog()
            // A null result keeps any rows already shown; the empty view appears only if the list
            // is still empty. A failed next page steps pageNo back, so it is asked for again.
            if (it == null) {
                if (!isRefresh) pageNo--
                if (mAdapter?.dataList?.size == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.netErrorView?.visibility = View.GONE
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    mAdapter?.setDataList(mutableListOf())
                } else {
                    binding?.emptyView?.visibility = View.GONE
                    binding?.refreshLayout?.setEnableLoadMore(true)
                }
            } else {
                if (isRefresh) {
                    if (it.datas == null || it.datas?.size == 0) {
                        binding?.emptyView?.visibility = View.VISIBLE
                        binding?.netErrorView?.visibility = View.GONE
                        binding?.refreshLayout?.setEnableLoadMore(false)
                        mAdapter?.setDataList(mutableListOf())
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                        binding?.netErrorView?.visibility = View.GONE
                        mAdapter?.setDataList(it.datas)
                        binding?.refreshLayout?.setEnableLoadMore(true)
                    }
                } else {
                    binding?.emptyView?.visibility = View.GONE
                    binding?.netErrorView?.visibility = View.GONE
                    mAdapter?.addAll(it.datas)
                    binding?.refreshLayout?.setEnableLoadMore(true)
                }
                // For example, with a total of 25, a list holding 20 rows keeps load-more open,
                // and one holding 25 marks the footer as having no more data.
                if (mAdapter != null && (mAdapter?.dataList?.size!! >= it.total)) {
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun initRecycle() {
        // Refresh and load-more are enabled up front; the observer and showError turn load-more on
        // or off as results arrive.
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener {
            pageNo = 1
            isRefresh = true
            getData(false)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The page is advanced before the request, and the observer steps it back if the
            // result is null.
            pageNo++
            isRefresh = false
            getData(false)
        }
        mAdapter = FaultListAdapter(requireContext())
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Starts again from page 1 at the top, and clears any no-more-data state so load-more works
     * again after a new search.
     */
    fun startSearch() {
        isRefresh = true
        pageNo = 1
        binding?.recycleView?.layoutManager?.scrollToPosition(0)
        binding?.refreshLayout?.closeHeaderOrFooter()
        binding?.refreshLayout?.resetNoMoreData()
        getData()
    }

    fun getKeyWord(): String {
        // The cast throws ClassCastException if the parent is not a FaultFragment; the two methods
        // below depend on the same cast.
        val fragment = parentFragment as FaultFragment
        return fragment.getKeyWord()
    }

    fun getFilterParams(): FilterParamsBean {
        val fragment = parentFragment as FaultFragment
        return fragment.getFilterParams()
    }

    fun closeParentDialog() {
        val fragment = parentFragment as FaultFragment
        fragment.closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        // Events can arrive while the fragment is detached; they are ignored then.
        if(!isAdded){
            return
        }
        if (eventMessage.type == Common.MSG_FAULT_SEARCH) {
            // Every page except the one whose type matches extraValue resets its paging and scroll
            // position and will reload on its next onResume.
            if (eventMessage.extraValue != type) {
                hasLoadData = false
                isRefresh = true
                pageNo = 1
                binding?.recycleView?.layoutManager?.scrollToPosition(0)
                binding?.refreshLayout?.closeHeaderOrFooter()
                binding?.refreshLayout?.resetNoMoreData()
            }
        } else if (eventMessage.type == Common.MSG_FAULT_NEED_REFRESH) {
            // A reload is only marked as due here; it happens on the next onResume.
            hasLoadData = false
        }
    }

    private var mDialog: Dialog? = null
    private fun showDialog() {
        // The first call creates the dialog; every call shows the same instance.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    private fun closeDialog() {
        // Ending refresh and load-more here means any request, whatever started it, stops the
        // layout's indicators.
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentChildFaultBinding {
        return FragmentChildFaultBinding.inflate(inflater!!, container, false)
    }

    override fun toast(msg: String?) {
        // Closing the dialog first keeps it from staying on screen behind the toast.
        closeDialog()
        ToastUtils.showToast(requireContext(), msg)
    }

    override fun showError(isShow: String?) {
        binding?.netErrorView?.visibility = View.VISIBLE
        binding?.netErrorView?.ll_container?.setBackgroundColor(resources.getColor(R.color.color_white))
        binding?.emptyView?.visibility = View.GONE
        binding?.refreshLayout?.setEnableLoadMore(false)
        // Every registered ChildFaultFragment, this one included, gets this message and clears
        // hasLoadData, so each page reloads when it next resumes.
        EventBus.getDefault().post(EventMessage(Common.MSG_FAULT_NEED_REFRESH))
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    /**
     * Each fragment creates its own FaultViewModel, so pages of different types don't share
     * results.
     */
    override fun createViewModel(): FaultViewModel {
        return FaultViewModel()
    }

}
