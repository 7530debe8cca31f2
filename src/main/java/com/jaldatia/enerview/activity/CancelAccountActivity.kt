/*
 * Lets the user delete their account after confirming in a bottom popup. The button opens
 * CommonTipsPop, and its confirm callback calls cancelUserAccount on UserInfoVM. The observer on
 * cancelUserResult is registered in initialize, before any click, so it is in place when the
 * result arrives. On a result it shows the message, clears the stored user info and replaces this
 * screen with LoginActivity.
 */
package com.jaldatia.enerview.activity

import android.content.Intent
import android.os.Bundle
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityCancelAccountBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.CommonTipsPop
import com.jaldatia.enerview.vm.UserInfoVM
import com.meldara.xpopup.core.BottomPopupView

class CancelAccountActivity : BaseViewBindActivity<ActivityCancelAccountBinding, UserInfoVM>() {

    override fun initialize(savedInstanceState: Bundle?) {

        initObserver()

        setClick()
    }

    private fun setClick() {
        binding?.header?.setLeftClick { finish() }
        binding?.btnCancelAccount?.setOnClickListener { showTipTop() }
    }

    private fun showTipTop() {
        val pop = CommonTipsPop(this, resources.getString(R.string.cancel_content))
        pop.setPopClick(object : CommonTipsPop.PopClick{
            override fun confirm() {
                viewModel?.cancelUserAccount()
            }
        })
        // showBottomPop takes a BottomPopupView, so the popup is cast to that type; the cast
        // throws at runtime if CommonTipsPop is not one.
        PopUtils.showBottomPop(this, pop as BottomPopupView)
    }

    private fun initObserver() {
        // After the account is cancelled, clear local user data and return to login
        viewModel?.cancelUserResult?.observe(this) {
            ToastUtils.showToast(this, it)
            Common.clearUserInfo(this)
            // The activity is resolved from the context first; if that gives null, the login
            // screen is not started and nothing is finished.
            val ac = ActivityUtil.getActivityFromContext(this)
            ac?.startActivity(Intent(this, LoginActivity::class.java))
            ac?.finish()
        }
    }

    override fun navigate(path: String?) {
    }

    /**
     * Any failure is only shown as a toast, with no local state changed, so the user stays signed
     * in on this screen.
     */
    override fun toast(content: String?) {
        ToastUtils.showToast(this, content)
    }

    override fun backPress(prompt: Any?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(message: String?) {
    }

    override fun showEmptyUI(emptyTitle: Boolean?) {
    }

    override fun getViewBinding(): ActivityCancelAccountBinding {
        return ActivityCancelAccountBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): UserInfoVM {
        return UserInfoVM()
    }
}
