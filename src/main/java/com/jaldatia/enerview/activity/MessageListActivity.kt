/*
 * Shows a paged list of messages of one type, taken from the "messageType" intent extra, loaded
 * through MessageViewModel and shown by MessageListAdapter inside a pull-to-refresh layout.
 * initialize sets the title and header actions, builds the list, asks for page 1 and then observes
 * msgListResult. Each result goes to handleData, which replaces the list on refresh or appends on
 * load-more, fills day and time labels through dealFinalList and switches the empty view and
 * load-more state. pageNum and isRefresh are set by the refresh listeners before a request and
 * read by handleData when the response arrives. Leaving through the header or the back key goes
 * through finishAndSet.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.MsgDetailListBean
import com.jaldatia.common_base.base.MsgHistoryBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.MessageListAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMessageListBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.MessageViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 消息列表页面
 */
class MessageListActivity : BaseViewBindActivity<ActivityMessageListBinding, MessageViewModel>() {

    private var hasClickNoticeItem = false // 是否点击了消息列表中“公告”消息，判断返回上一页是否通知首页更新小红点
    private var mAdapter: MessageListAdapter? = null
    private var mDialog: Dialog? = null
    /**
     * Overwritten in initialize by the intent extra, which is null when the extra is missing;
     * getData then sends no request.
     */
    var type: String? = Common.MSG_SYSTEM
    /**
     * 1-based page index, sent as a string together with pageSize.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Tells handleData whether a response replaces the list (true) or is appended to it (false).
     */
    private var isRefresh = true

    // 滚动停止或拖动时，顶部日期显示为第一个可见条目的日期
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The position indexes the adapter's dataList directly; it is -1 when no item is
                // visible, so the label is left unchanged.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem > -1) {
                    if (mAdapter?.dataList.isNullOrEmpty()) return
                    val day = mAdapter?.dataList?.get(firstVisibleItem)?.showDay
                    binding?.tvDay?.text = day
                    LogUtil.d("滑动", "$day====$firstVisibleItem")
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("messageType")
        initView()
        initRecycle()
        getData()
        initObserver()
    }

    private fun initView() {
        // Any type other than notice, including null, gets the system title.
        if (type == Common.MSG_SYSTEM) binding?.header?.tvTitle?.text = resources.getString(R.string.msg_system)
        else if (type == Common.MSG_NOTICE) binding?.header?.tvTitle?.text = resources.getString(R.string.msg_notice)
        else binding?.header?.tvTitle?.text = resources.getString(R.string.msg_system)

        // Marks everything read on the server and locally sets status "1" on each loaded item, the
        // same value an item click sets, so rows redraw as read without a reload.
        binding?.header?.setRightTxtClick {
            // Makes finishAndSet post the notice event on exit, but only for the notice type.
            hasClickNoticeItem=true
            viewModel?.setMsgRead(type!!)
            val mData=mAdapter?.dataList
            if ((mData?.size?:0)>0){
                mData?.forEach { it?.status="1" }
                mAdapter?.notifyDataSetChanged()
            }
        }
        binding?.header?.setLeftClick { finishAndSet() }
    }

    private fun initRecycle() {
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnRefreshListener {
            // A refresh always restarts from page 1 and runs without the loading dialog;
            // closeDialog ends the layout's own indicator.
            pageNum = 1
            isRefresh = true
            getData(false)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The next page is requested, and pageNum only advances once that page arrives; the next
            // refresh resets it to 1.
            pageNum++
            isRefresh = false
            getData(false)
            // Example: with pageNum 2 the request asks for "3", pageNum goes back to 2, and
            // handleData raises it to 3 once that page arrives.
            pageNum--
        }
        mAdapter = MessageListAdapter(this)
        binding?.recycleView?.addOnScrollListener(onScrollListener)
        binding?.recycleView?.adapter = mAdapter
        binding?.recycleView?.layoutManager = LinearLayoutManager(this)
        // The listener gets the row position; the bean is marked read, only that row is redrawn,
        // and it is passed as a Serializable "msgBean" extra to MessageDetailActivity.
        mAdapter?.setAdapterClickListener {
            val data = mAdapter?.dataList?.get(it)
            data?.status = "1"
            mAdapter?.notifyItemChanged(it)
            val bundle = Bundle()
            bundle.putSerializable("msgBean", data)
            ActivityUtil.jumpPage(this, MessageDetailActivity::class.java, bundle)
            hasClickNoticeItem=true
        }
    }

    /**
     * Only the first load uses the default and shows the dialog; the refresh listeners pass false.
     */
    fun getData(needShowDialog: Boolean = true) {
        if (!TextUtils.isEmpty(type)) {
            if (needShowDialog) showDialog()
            viewModel?.getMsgDetailList(type!!, pageNum.toString(), pageSize.toString())
        }
    }

    private fun initObserver() {
        viewModel?.msgListResult?.observe(this, Observer<MsgHistoryBean?> {
            LogUtil.d("yyyy",it.toString())
            mDialog?.dismiss()
            // A null result only dismisses the dialog and skips all list handling.
            handleData(it ?: return@Observer)
            // The right-hand "all read" action is labelled and coloured only after a refresh that
            // returned at least one message.
            if (isRefresh){
                val msgList=it?.datas
                if (msgList!=null&&msgList.isNotEmpty()){
                    binding?.header?.setRightTxt(resources.getString(R.string.msg_all_read))
                    binding?.header?.setRightTextColor(resources.getColor(R.color.color_D3111B))
                }
            }
        })
    }

    private fun handleData(msgListBean: MsgHistoryBean) {
        // Ends the dialog and both refresh and load-more indicators, whichever one started this
        // request.
        closeDialog()
        var lastShowDay=""
        var needShowDetailTime = false
        // On load-more, the last day already listed is carried into dealFinalList, so a page that
        // continues that day does not repeat its day header. The top date bar is only filled in on a
        // refresh or when the list was empty before this response.
        if (isRefresh||mAdapter?.dataList==null||mAdapter?.dataList?.isEmpty()==true){
            needShowDetailTime=true
            lastShowDay=""
        }else{
            // Example: if the list ends on day "MM/dd" and the new page starts on the same day,
            // its first item gets needShowDay false.
            lastShowDay= mAdapter?.dataList?.get((mAdapter?.dataList?.size?:0)-1)?.showDay?:""
        }
        if (isRefresh) {
            if (msgListBean.datas == null || msgListBean.datas?.size == 0) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.netErrorView?.visibility = View.GONE
                // An empty first page clears the adapter and turns off load-more until the next
                // refresh.
                binding?.refreshLayout?.setEnableLoadMore(false)
                mAdapter?.setDataList(ArrayList<MsgDetailListBean>())
            } else {
                binding?.emptyView?.visibility = View.GONE
                binding?.netErrorView?.visibility = View.GONE
                dealFinalList(msgListBean,lastShowDay)
                mAdapter?.setDataList(msgListBean.datas)
                binding?.refreshLayout?.setEnableLoadMore(true)
            }
        } else {
            binding?.emptyView?.visibility = View.GONE
            binding?.netErrorView?.visibility = View.GONE
            // The only increment that lasts; the load-more listener undoes its own.
            pageNum++
            dealFinalList(msgListBean,lastShowDay)
            mAdapter?.addAll(msgListBean.datas)
            binding?.refreshLayout?.setEnableLoadMore(true)
            // total is compared with the number of items now held, so the footer switches to "no
            // more data" once every message is loaded.
            if (mAdapter != null && mAdapter!!.dataList.size >= msgListBean.total) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        // The top bar starts on the first item's day; the scroll listener updates it later.
        if (needShowDetailTime){
            if (mAdapter?.dataList!=null&&mAdapter?.dataList?.isNotEmpty()==true){
                binding?.rlTopTime?.visibility = View.VISIBLE
                binding?.tvDay?.text = mAdapter?.dataList?.get(0)?.showDay
            }
        }
    }

    private fun dealFinalList(msgListBean: MsgHistoryBean, lastShowDay: String) {
        // Writes showTime, showDay and needShowDay straight onto the response beans before they
        // reach the adapter.
        val oriList = msgListBean.datas ?: return
        var preDay = lastShowDay
        for (bean in oriList) {
            // For a string shaped like "yyyy-MM-dd HH:mm:ss" this gives showTime "HH:mm" and
            // showDay "MM/dd"; an item with no space in its formatted time keeps its labels and
            // leaves preDay unchanged.
            val timeList = TimeUtil.longTimeToDate(bean.dataTime).split(" ")
            if (timeList.size>1){
                bean.showTime = timeList[1].substringBeforeLast(":")
                val day = timeList[0].substringAfter("-").replace("-", "/")
                bean.showDay=day
                // Only the first item of each run of the same day shows the day header.
                if (day!=preDay){
                    bean.needShowDay=true
                    preDay=day
                }else bean.needShowDay=false
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Routes the back key through finishAndSet, as the header back button does, so the notice
        // event is also posted here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndSet()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishAndSet(){
        // 如果点击了公告类消息列表的item则在返回时刷新首页消息的小红点
        if (type== Common.MSG_NOTICE&&hasClickNoticeItem){
            EventBus.getDefault().post(
                EventMessage(
                    Common.MESSAGE_HAS_CLICK_NOTICE,
                    null
                )
            )
        }
        finish()
    }

    private fun showDialog() {
        // The dialog is created once and reused for later loads.
        if (mDialog == null) mDialog = LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    private fun closeDialog() {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    /**
     * Showing a toast also ends the dialog and any refresh or load-more indicator.
     */
    override fun toast(content: String?) {
        ToastUtils.showToast(this, content)
        closeDialog()
    }

    override fun getViewBinding(): ActivityMessageListBinding =
        ActivityMessageListBinding.inflate(layoutInflater)

    override fun createViewModel(): MessageViewModel = MessageViewModel()

    /**
     * Left empty: the empty view and loading dialog are handled in handleData and showDialog
     * instead.
     */
    override fun backPress(msg: Any?) {
    }

    override fun navigate(path: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }
}
