/*
 * Collects a feedback form in which the user picks one of six issue-type chips built into a flex
 * box, enters a title and content, and confirms an email that is prefilled from the stored login
 * user. initialize runs initData before setClick, so the chips and the email value exist before
 * any listener is attached. Tapping a chip highlights it, resets the other five and stores its
 * index in selectTypePos. Submit checks the fields and then shows the loading dialog, which toast
 * closes again.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityFeedBackBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.MessagePop
import com.jaldatia.enerview.vm.UserInfoVM

class FeedBackActivity : BaseViewBindActivity<ActivityFeedBackBinding, UserInfoVM>(),
    View.OnClickListener {
    private var mDialog: Dialog? = null
    /**
     * -1 means no issue type is chosen yet, and checkAndSubmit stops with a toast while the value
     * is negative.
     */
    private var selectTypePos = -1

    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        setClick()
    }

    private fun setClick() {
        binding?.header?.setLeftClick { finish() }
        binding?.header?.setRightClick {
            ActivityUtil.jumpPage(this, FeedBackRecordActivity::class.java)
        }
        binding?.tvSubmit?.setOnClickListener(this)
        binding?.imgTips?.setOnClickListener(this)
    }

    private fun addFlexView() {
        for (i in 0 until 6) {
            val flexView = layoutInflater.inflate(R.layout.item_issue_type_layout, null)
            val textView = flexView.findViewById<TextView>(R.id.txt_type)
            textView.text = if (i == 2) "我是拉会计师付款了" else "submit"
            flexView.setOnClickListener {
                setTextBgAndColor(textView, true)
                selectTypePos = i
                // Siblings are found by child index, so this relies on the flex box holding
                // exactly these six chips in insertion order; for example, tapping chip 3 resets
                // children 0, 1, 2, 4 and 5.
                for (j in 0 until 6) {
                    if (i != j) {
                        val otherFlexView = binding?.flexBoxLayout?.get(j)
                        val otherTextView = otherFlexView?.findViewById<TextView>(R.id.txt_type)
                        setTextBgAndColor(otherTextView, false)
                    }
                }
            }
            binding?.flexBoxLayout?.addView(flexView)
        }
    }

    /**
     * A selected chip gets white text on the bg_d3111b_36 background, and an unselected chip gets
     * the color_86909C text on bg_f2f3f5_36.
     */
    private fun setTextBgAndColor(textView: TextView?, isClicked: Boolean) {
        val textColor = resources.getColor(if (isClicked) R.color.color_white else R.color.color_86909C)
        val bgRes = if (isClicked) R.drawable.bg_d3111b_36 else R.drawable.bg_f2f3f5_36
        textView?.setTextColor(textColor)
        textView?.setBackgroundResource(bgRes)
    }

    private fun initData() {
        // The email field starts with the stored login user value, so the user normally only has
        // to confirm it.
        binding?.etEmail?.eidtView?.setText(Store.getInstance(this).getString(Common.login_user))
        addFlexView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit -> {
                checkAndSubmit()
            }

            R.id.img_tips -> {
                val tips = resources.getString(R.string.feedback_pop_tips)
                val popShow = MessagePop(this, tips)
                PopUtils.showBottomPopOut(this, popShow)
            }
        }
    }

    /**
     * The checks run in form order: type, then title, then content, then email. Only the first
     * missing field shows a toast, and the dialog appears only when all four pass.
     */
    private fun checkAndSubmit() {
        if (selectTypePos < 0) {
            ToastUtils.showToast(this, resources.getString(R.string.feedback_tips_issue_type))
            return
        }
        val issueTitle = binding?.etIssueTitle?.text?.toString()
        if (TextUtils.isEmpty(issueTitle)) {
            ToastUtils.showToast(this, resources.getString(R.string.feedback_content_title))
            return
        }
        val issueContent = binding?.etIssueContent?.text?.toString()
        if (TextUtils.isEmpty(issueContent)) {
            ToastUtils.showToast(this, resources.getString(R.string.feedback_tips_content))
            return
        }
        val email = binding?.etEmail?.eidtView?.text?.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(this, resources.getString(R.string.feedback_tips_email))
            return
        }
        showDialog()
    }

    private fun showDialog() {
        // One dialog is created lazily and reused, so pressing submit again shows the same
        // instance instead of stacking new ones.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this, false)
        }
        mDialog?.show()
    }

    /**
     * The loading dialog is closed before the message appears, so a toast never sits behind a
     * spinner that cannot be dismissed.
     */
    override fun toast(content: String?) {
        LoadDialogUtils.closeDialog(mDialog)
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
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
