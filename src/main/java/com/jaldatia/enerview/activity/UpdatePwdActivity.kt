/*
 * Lets the user change the password through three masked fields. A live format check runs on the
 * new password, and submit validates locally before handing the three values to UserInfoVM. The
 * text watcher keeps newPwdState current, and handleSubmit reads that flag instead of rechecking
 * the text. The modifyPWDResult observer closes the loading dialog, shows the result, rewrites the
 * stored login password and finishes. toast only closes the dialog and shows the message, leaving
 * the screen open.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityUpdatePwdBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.UserInfoVM

/**
 * 修改密码页面: current password, new password and its confirmation, sent RSA-encrypted.
 */
class UpdatePwdActivity : BaseViewBindActivity<ActivityUpdatePwdBinding, UserInfoVM>() {
    /**
     * Written only by the new-password watcher. It starts false, so a submit before that field is
     * ever edited fails the format check.
     */
    var newPwdState: Boolean = false
    var mDialog: Dialog? = null

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        setListener()
        initObserver()
    }

    private fun initView() {
        TextUtil.setHeadTitle(binding?.header?.tvTitle)
        binding?.evOriginPwd?.eidtView?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.evNewPwd?.eidtView?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.evConfirmPwd?.eidtView?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun initObserver() {
        // Any emitted value ends the request: it is shown as a toast and the screen finishes. The
        // new password is saved under Common.login_pwd only when login_remember_pwd is set.
        // Otherwise an empty string overwrites the saved one.
        viewModel?.modifyPWDResult?.observe(this) { t ->
            mDialog?.dismiss()
            ToastUtils.showToast(application.baseContext, t)
            //密码修改成功后，在本地保存登录的密码
            Store.getInstance(this).syncPutObject(Common.login_pwd, if (Store.getInstance(this).getBoolean(Common.login_remember_pwd)) binding?.evNewPwd?.eidtView?.text?.toString() else "")
            finish()
        }
    }

    private fun setListener() {
        binding?.header?.setLeftClick { finish() }
        binding?.tvSubmit?.setOnClickListener { handleSubmit() }
        binding?.evNewPwd?.eidtView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Same rule as registration: 8-16 characters with a letter, a digit and a special
                // character.
                val pwdOk = StringUtil.hasSpecialChar(p0.toString()) && StringUtil.hasNumber(p0.toString()) &&
                        StringUtil.hasChar(p0.toString())
                // A null Editable has a null length, which is not in 8..16, so the state becomes
                // false. A 17-character password fails on length even with all three character
                // kinds.
                newPwdState = pwdOk && p0?.length in 8..16
                // The tvChars hint stays visible for as long as the new password is invalid.
                binding?.tvChars?.visibility = if (newPwdState) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: current
     * empty, new empty, new format, confirmation empty, mismatch. The format check comes before
     * the confirmation check. So with a 7-character new password, the format toast shows even when
     * the confirmation is blank.
     */
    private fun handleSubmit() {
        val originPwd = binding?.evOriginPwd?.eidtView?.text?.toString()
        val newPwd = binding?.evNewPwd?.eidtView?.text?.toString()
        val confirmPwd = binding?.evConfirmPwd?.eidtView?.text?.toString()
        if (TextUtils.isEmpty(originPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.enter_tips_pwd))
            return
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.enter_new_pwd))
            return
        }
        if (!newPwdState) {
            ToastUtils.showToast(this, resources.getString(R.string.pwd_format_error))
            return
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.tips_confirm_new_pwd))
            return
        }
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.enter_same_pwd))
            return
        }
        val params: HashMap<String, String> = HashMap()
        // TextUtils.isEmpty is true for null, so none of the three strings can be null here, and
        // toString never yields the text null.
        params["currentPassword"] = originPwd.toString()
        params["newPassword"] = newPwd.toString()
        params["confirmPassword"] = confirmPwd.toString()
        // The dialog comes up only once every check has passed; a rejected submit shows only its
        // toast.
        showDialog()
        viewModel?.getPublicKeyAndModifyPassword(params)
    }

    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    override fun toast(content: String?) {
        mDialog?.dismiss()
        ToastUtils.showToast(this, content)
    }

    override fun createViewModel(): UserInfoVM {
        return UserInfoVM()
    }

    override fun getViewBinding(): ActivityUpdatePwdBinding {
        return ActivityUpdatePwdBinding.inflate(layoutInflater)
    }

    override fun backPress(any: Any?) {
    }

    override fun navigate(path: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }
}
