/*
 * Lets the user set a new password after a reset code has been obtained: the code and email arrive
 * as intent extras, and a form takes the new password and a confirmation. A text watcher on the
 * new password field keeps newPwdState up to date, and handleSubmit reads that flag before it
 * sends the email, code and password to the view model. The observer on resetPWDResult closes the
 * loading dialog, saves or blanks the stored login password and opens LoginActivity.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityForgetPwdEndBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.ForgetPwdVM

class ForgetPwdEndActivity : BaseViewBindActivity<ActivityForgetPwdEndBinding, ForgetPwdVM>() {
    /**
     * Set only by the new-password watcher and read by handleSubmit, so submit rejects any text
     * that failed the format rule on its last edit.
     */
    var newPwdState: Boolean = false
    /**
     * Submission goes ahead only when this is non-empty; otherwise handleSubmit quietly does
     * nothing.
     */
    var code: String? = null
    lateinit var email : String
    /**
     * Tracks the newPwd field, while pwdNewVisible tracks confirmPwd; both start false to match
     * the masking set in initView.
     */
    var pwdVisible: Boolean = false
    var pwdNewVisible: Boolean = false
    /**
     * Created on first use by showDialog and reused after that; dismissed by the result observer
     * and by toast.
     */
    var mDialog: Dialog? = null

    /**
     * The code is read before the views are set up so it is ready by the time a submit click
     * arrives.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        code = intent.getStringExtra(Common.CODE)
        initView()
        initData()
        setListener()
        initObserver()
    }

    private fun initView() {
        TextUtil.setHeadTitle(binding?.head?.tvTitle)
        if (!ThemeUtil.isBlackTheme()) {
            StatusBarUtils.statusBarColor(this, R.color.color_F6F6F6)
        }
        binding?.confirmPwd?.eidtView?.setTransformationMethod(PasswordTransformationMethod.getInstance())
        binding?.newPwd?.eidtView?.setTransformationMethod(PasswordTransformationMethod.getInstance())
    }

    private fun initData() {
        email = intent.getStringExtra(Common.EMAIL).toString()
    }

    private fun initObserver() {
       // Runs once per reset result. The saved login password becomes the new one only when
       // remember-password is set, otherwise it is blanked. This screen is not finished when
       // LoginActivity starts.
       viewModel?.resetPWDResult?.observe(this) { t->
               ToastUtils.showToast(application.baseContext, t)
               mDialog?.dismiss()
               //密码修改成功后，在本地保存登录的密码
               Store.getInstance(this@ForgetPwdEndActivity)
                   .syncPutObject(Common.login_pwd,if (Store.getInstance(this@ForgetPwdEndActivity).getBoolean(Common.login_remember_pwd)) binding?.newPwd?.eidtView?.text?.toString() else "")
               startActivity(Intent(this@ForgetPwdEndActivity, LoginActivity::class.java))
       }

    }

    private fun setListener() {
        //返回事件
        binding?.head?.setLeftClick { finish() }
        binding?.tvSubmit?.setOnClickListener { handleSubmit() }
        binding?.newPwd?.clearView?.setOnClickListener {
            binding?.newPwd?.eidtView?.setText("")
            binding?.newPwd?.setClearVisible(false)
        }
        binding?.newPwd?.eidtView?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The password must pass StringUtil's three checks (special character, number and
                // hasChar) together with the length check below.
                var pwdOk =
                    StringUtil.hasSpecialChar(p0.toString()) && StringUtil.hasNumber(p0.toString()) && StringUtil.hasChar(
                        p0.toString()
                    )
                var pwdLengthOk = false

                // The range is inclusive and a null Editable is not in it. For example, 7
                // characters fails, 8 or 16 pass and 17 fails.
                if (p0?.length in 8..16) {
                    pwdLengthOk = true
                }
                newPwdState = pwdOk && pwdLengthOk
                // tvChars shows the rule hint only while the text breaks it.
                if (newPwdState) {
                    binding?.tvChars?.visibility = View.GONE
                } else {
                    binding?.tvChars?.visibility = View.VISIBLE
                }
                // The clear button appears only while there is text to clear.
                binding?.newPwd?.setClearVisible((p0?.toString()?.length ?: 0) > 0)
            }

        })

        // 密码可见性切换
        binding?.newPwd?.imageRight?.setOnClickListener { v: View? ->
            val length = binding?.newPwd?.eidtView?.getText()?.length ?: 0
            // The text length is captured before the switch. Changing the transformation method
            // moves the cursor, so setSelection puts it back at the end afterwards.
            if (!pwdVisible) {
                pwdVisible = true
                binding?.newPwd?.eidtView?.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                binding?.newPwd?.imageRight?.setImageDrawable(resources.getDrawable(R.mipmap.icon_eye_open))
            } else {
                pwdVisible = false
                binding?.newPwd?.eidtView?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding?.newPwd?.imageRight?.setImageDrawable(resources.getDrawable(R.mipmap.icon_eye_close))
            }
            binding?.newPwd?.eidtView?.setSelection(length)
        }

        // 重复密码可见性切换
        binding?.confirmPwd?.imageRight?.setOnClickListener { v: View? ->
            val length = binding?.confirmPwd?.eidtView?.getText()?.length ?: 0
            if (!pwdNewVisible) {
                pwdNewVisible = true
                binding?.confirmPwd?.eidtView?.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
                binding?.confirmPwd?.imageRight?.setImageDrawable(resources.getDrawable(R.mipmap.icon_eye_open))
            } else {
                pwdNewVisible = false
                binding?.confirmPwd?.eidtView?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding?.confirmPwd?.imageRight?.setImageDrawable(resources.getDrawable(R.mipmap.icon_eye_close))
            }
            binding?.confirmPwd?.eidtView?.setSelection(length)
        }
    }

    /**
     * Checks run in this order and each failure shows one toast: empty new password, bad format,
     * empty confirmation, mismatch. For example, "Abc@1234" with "Abc@1235" reaches the mismatch
     * toast.
     */
    private fun handleSubmit() {
        val newPwd = binding?.newPwd?.eidtView?.getText()?.toString()
        val confirmPwd = binding?.confirmPwd?.eidtView?.getText()?.toString()
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.enter_new_pwd))
            return
        }

        // 验证新密码是否符合的密码规则
        if(!newPwdState){
            ToastUtils.showToast(this, resources.getString(R.string.pwd_format_error))
            return
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(this, resources.getString(R.string.tips_confirm_new_pwd))
            return
        } else {
            if (!TextUtils.equals(newPwd, confirmPwd)) {
                ToastUtils.showToast(this, resources.getString(R.string.enter_same_pwd))
                return
            }
        }
        // 提交密码
        if (!TextUtils.isEmpty(code) && code!!.length > 0) {
            val params: HashMap<String, String> = HashMap()
            // The two fields are equal here, so confirmPwd and newPwd give the same value.
            params["newPassword"] = confirmPwd.toString()
            params["email"] = email
            params["code"] = code!!
            // The dialog is shown before the request so that the observer or toast can dismiss it.
            showDialog()
            viewModel?.getPublicKeyAndResetPassword(params)
        }
    }



    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Any message shown through toast also dismisses the loading dialog, so the user can edit and
     * submit again.
     */
    override fun toast(content: String?) {
        ToastUtils.showToast(this, content)
        mDialog?.dismiss()
    }

    override fun createViewModel(): ForgetPwdVM {
        return ForgetPwdVM()
    }

    override fun getViewBinding(): ActivityForgetPwdEndBinding {
        return ActivityForgetPwdEndBinding.inflate(layoutInflater)
    }

    /**
     * These base callbacks are left empty, so this screen adds no handling for back press,
     * navigation, loading, empty or error states.
     */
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
