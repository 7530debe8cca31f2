/*
 * Shows the message centre: a system-message row and a notice row, each with its unread count,
 * under a header with back and settings buttons. initialize sets up the title, the clicks and one
 * LiveData observer. Every onResume calls getData, which raises a shared loading dialog and asks
 * MessageViewModel for the counts. The observer closes that dialog and writes both counts. toast
 * also closes it, so a reported message does not leave it spinning. Tapping a row opens
 * MessageListActivity for that row's type.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMessageCenterBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.MessageViewModel

/**
 * 消息中心：系统消息和公告两行，各带未读数量
 */
class MessageCenterActivity : BaseViewBindActivity<ActivityMessageCenterBinding, MessageViewModel>() {

    /**
     * Created on first use by showDialog and reused afterwards, so each resume shows the same
     * dialog instead of stacking new ones.
     */
    private var mDialog: Dialog? = null

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initClick()
        initObserver()
    }

    /**
     * The counts are read whenever the centre shows, so messages read in a list are counted off.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun initView() {
        binding?.header?.setTvTitle(resources.getString(R.string.message))
        binding?.header?.setRightImg(ThemeUtil.getSettingIcon(this))
    }

    private fun initClick() {
        binding?.header?.setLeftClick { finish() }
        // 消息推送开关
        binding?.header?.setRightClick {
            ActivityUtil.jumpPage(this, MessageSettingActivity::class.java)
        }
        binding?.msgSystem?.setOnClickListener { openList(Common.MSG_SYSTEM) }
        binding?.msgNotice?.setOnClickListener { openList(Common.MSG_NOTICE) }
    }

    /**
     * The list screen receives the type under the key messageType. The two rows differ only in the
     * Common constant they pass here.
     */
    private fun openList(messageType: String) {
        val bundle = Bundle()
        bundle.putString("messageType", messageType)
        ActivityUtil.jumpPage(this, MessageListActivity::class.java, bundle)
    }

    private fun getData() {
        showDialog()
        viewModel?.getMsgUnRead()
    }

    private fun initObserver() {
        // Registered with this activity as lifecycle owner, so results arrive only while it is
        // started. A null result or a null field counts as 0: a system count of 3 with a null
        // notice count shows 3 and 0.
        viewModel?.msgUnReadResult?.observe(this) { messageNumber ->
            mDialog?.dismiss()
            binding?.msgSystem?.setMsgNum(messageNumber?.system ?: 0)
            binding?.msgNotice?.setMsgNum(messageNumber?.notice ?: 0)
        }
    }

    private fun showDialog() {
        if (mDialog == null) mDialog = LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    override fun toast(content: String?) {
        mDialog?.dismiss()
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityMessageCenterBinding =
        ActivityMessageCenterBinding.inflate(layoutInflater)

    override fun createViewModel(): MessageViewModel = MessageViewModel()

    /**
     * Left empty: this screen takes no action on these base-class callbacks.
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
