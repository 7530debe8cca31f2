/*
 * Shows one message. It reads a MsgDetailListBean from the msgBean extra and fills the title, time
 * and content through TextUtil and TimeUtil. It then asks MessageViewModel to mark the message
 * read by its messageId.
 */
package com.jaldatia.enerview.activity

import android.os.Bundle
import com.jaldatia.common_base.base.MsgDetailListBean
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityMessageDetailBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.vm.MessageViewModel

/**
 * 消息详情：标题、时间和内容，打开即标记为已读
 */
class MessageDetailActivity : BaseViewBindActivity<ActivityMessageDetailBinding, MessageViewModel>() {

    override fun initialize(savedInstanceState: Bundle?) {
        // Handed over by the message list and by a tapped notice push.
        val msgBean = intent.getSerializableExtra("msgBean") as MsgDetailListBean?
        binding?.header?.setTvTitle(resources.getString(R.string.msg_detail))
        binding?.header?.setLeftClick { finish() }
        binding?.txtTitle?.text = TextUtil.getTitle(msgBean)
        binding?.txtTime?.text = TimeUtil.longTimeToDate(msgBean?.dataTime)
        binding?.txtContent?.text = TextUtil.getContent(msgBean)
        // Runs on every opening, so a message that is already read is sent again. With no extra
        // the bean is null: the texts are filled from null and no read request goes out.
        msgBean?.let { viewModel?.setNoticeMsgRead(it.messageId) }
    }

    /**
     * Only shows the text, since this screen raises no loading dialog that would need dismissing.
     */
    override fun toast(content: String?) {
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityMessageDetailBinding =
        ActivityMessageDetailBinding.inflate(layoutInflater)

    override fun createViewModel(): MessageViewModel = MessageViewModel()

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
