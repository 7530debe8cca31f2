/*
 * Runs the login screen. It fills in saved credentials, checks the email and password, and passes
 * them to the view model's getPublicKeyAndLogin. The loginResult observer then writes the session
 * data to Store and opens the next page. The visitor button first fetches visitor info, then sends
 * the returned email with a fixed visitor password through the same login call, so both paths end
 * in one observer. One lazily created loading dialog is shared by both paths. The activity stays
 * registered with EventBus from initialize until onDestroy, so a finish message can close it.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityLoginBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.LoginAndRegisterVM
import com.engagelab.privates.push.api.MTPushPrivatesApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class LoginActivity : BaseViewBindActivity<ActivityLoginBinding, LoginAndRegisterVM>(), View.OnClickListener {
    /**
     * True while the password shows as plain text; only the eye icon handler toggles it.
     */
    var pwdVisible = false
    /**
     * Created on first use by showDialog and reused after that; it is closed by the loginResult
     * observer and by toast.
     */
    private var mDialog: Dialog? = null
    override fun initialize(savedInstanceState: Bundle?) {
        if (ThemeUtil.isBlackTheme()) {
            StatusBarUtils.statusBarColor(this, R.color.color_272B32, true)
        } else {
            StatusBarUtils.statusBarColor(this, R.color.color_F6F6F6)
        }
        // Paired with the unregister in onDestroy; without that call, EventBus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this)
        setListener()
        initView()
        setObserve()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance reloads the email, password and remember switch from Store each time
        // it receives a new intent.
        setEmail()
    }

    private fun initView() {
        setEmail()
        binding?.evPwd?.getEidtView()?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun setObserve(){
        viewModel?.loginResult?.observe(this){
            LoadDialogUtils.closeDialog(mDialog)
            // A demo login blanks the saved user and password, so setEmail finds an empty username
            // next time. This branch never sets login_state or login_user_name.
            if(it.type == Common.TYPE_DEMO){
                Store.getInstance(this).syncPutObject(Common.login_pwd, "")
                Store.getInstance(this).syncPutObject(Common.login_user, "")
            }else{
                Store.getInstance(this).syncPutBoolean(Common.login_state, true)
                // The typed password is saved only while the remember switch is on; otherwise an
                // empty string is stored in its place.
                Store.getInstance(this).syncPutObject(Common.login_pwd, if (binding?.switchRemember?.isChecked == true) binding?.evPwd?.getEidtView()?.getText().toString() else "")
                Store.getInstance(this).syncPutObject(Common.login_user, it.email)
                Store.getInstance(this).syncPutObject(Common.login_user_name, it.username)
            }
            // A null type is stored as an empty string.
            Store.getInstance(this).syncPutString(Common.LOGIN_TYPE,it.type?:"")
            Store.getInstance(this).syncPutString(Common.login_token, it.token)
            Store.getInstance(this).syncPutObject(Common.login_phone, it.phone)
            Store.getInstance(this).syncPutObject(Common.login_country, it.country)
            Store.getInstance(this).syncPutObject(Common.login_user_head, it.headPortraitUrl)
            // Registers the account's userId as the push alias for this device.
            MTPushPrivatesApi.setAlias(this, 7, it.userId.toString())
            // A first login opens the add-station page with the skip flag set; every other login
            // goes to the station list. In both cases finish removes this screen from the back
            // stack.
            if (it.isFirstLogin) {
                val b = Bundle()
                b.putString(Common.STATION_FROM_TYPE, Common.station_from_add)
                b.putBoolean(Common.station_from_need_skip, true)
                ActivityUtil.jumpPage(this, AddOrUpdateStationActivity::class.java, b)
            } else {
                ActivityUtil.jumpPage(this, PowerStationListActivity::class.java)
            }
            finish()
        }
        viewModel?.visitorResult?.observe(this){
            // The visitor email is saved as visitor_user, then logged in like a normal account, so
            // the result arrives in the loginResult observer above. An empty email stops the chain
            // here.
            if(!TextUtils.isEmpty(it.email)){
                val params: HashMap<String, String> = HashMap()
                params["email"] = it.email ?: ""
                params["password"] = Common.VISITOR_PWD
                Store.getInstance(this).syncPutObject(Common.visitor_user,it.email)
                viewModel?.getPublicKeyAndLogin(params)
            }
        }
    }

    /**
     * The username is filled in only when one is saved. The password is filled in only when the
     * remember flag is true. The label colour then follows the same flag.
     */
    private fun setEmail() {
        var username = Store.getInstance(this).getString(Common.login_user)
        if (username.isNotEmpty()) {
            binding?.evEmail?.getEidtView()?.setText(username)
        }

        val isRemember: Boolean = Store.getInstance(this).getBoolean(Common.login_remember_pwd)
        // setChecked fires the switch listener, but the isPressed guard there skips it, so this
        // call does not write the flag back to Store.
        binding?.switchRemember?.setChecked(isRemember)
        if (isRemember) {
            val pwd: String = Store.getInstance(this).getString(Common.login_pwd)
            binding?.evPwd?.getEidtView()?.setText(pwd)
        }
        setRememberTextColor(isRemember)
    }

    private fun setListener() {
        binding?.tvRemember?.setOnClickListener(this)
        binding?.tvForgetPwd?.setOnClickListener(this)
        binding?.tvLogin?.setOnClickListener(this)
        binding?.tvVisitor?.setOnClickListener(this)
        binding?.tvCreateAccount?.setOnClickListener(this)
        binding?.evPwd?.getImageRight()?.setOnClickListener {
            if (!pwdVisible) {
                pwdVisible = true
                binding?.evPwd?.getEidtView()?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding?.evPwd?.getImageRight()?.setImageDrawable(ThemeUtil.getEyeOpenIcon(this))
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                binding?.evPwd?.getEidtView()?.getText()?.length?.let {  it1 ->
                    binding?.evPwd?.getEidtView()?.setSelection(
                        it1
                    )
                }
            } else {
                pwdVisible = false
                binding?.evPwd?.getEidtView()?.transformationMethod = PasswordTransformationMethod.getInstance()
                binding?.evPwd?.getImageRight()?.setImageDrawable(ThemeUtil.getEyeCloseIcon(this))
                binding?.evPwd?.getEidtView()?.getText()?.length?.let {  it1 ->
                    binding?.evPwd?.getEidtView()?.setSelection(
                        it1
                    )
                }
            }
        }

        binding?.switchRemember?.setOnCheckedChangeListener { buttonView, isChecked ->
            // only react to changes made by the user, not programmatic setChecked calls
            if(binding?.switchRemember?.isPressed != true){
                return@setOnCheckedChangeListener
            }
            // Only a user toggle reaches this line. It saves the flag for later setEmail calls,
            // using putBoolean rather than the sync variant used elsewhere.
            Store.getInstance(this).putBoolean(Common.login_remember_pwd, isChecked)
            setRememberTextColor(isChecked)
        }
    }

    /**
     * When checked, the label uses geRememberUnClickTxtColor; when unchecked, it uses
     * geRememberClickTxtColor.
     */
    fun setRememberTextColor(isCheck: Boolean){
        if(isCheck){
            binding?.tvRemember?.setTextColor(ThemeUtil.geRememberUnClickTxtColor(this))
        }else{
            binding?.tvRemember?.setTextColor(ThemeUtil.geRememberClickTxtColor(this))
        }
    }

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginAndRegisterVM {
        return LoginAndRegisterVM()
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_forget_pwd ->
                ActivityUtil.jumpPage(this, ForgetPwdActivity::class.java)
            R.id.tv_login -> {
                handleLogin()
            }
            R.id.tv_create_account -> {
                ActivityUtil.jumpPage(this, RegisterActivity::class.java)
            }
            R.id.tv_visitor ->{
                // The dialog opens before the request. It stays open across the chained login
                // until the loginResult observer or toast closes it.
                showDialog()
                viewModel?.getVisitorInfo()
            }
        }
    }

    private fun handleLogin(){
        // Both inputs are trimmed, so text made only of spaces counts as empty and triggers the
        // matching toast.
        val email = binding?.evEmail?.getEidtView()?.getText().toString().trim()
        val password = binding?.evPwd?.getEidtView()?.getText().toString().trim()
        if (email.isEmpty()) {
            ToastUtils.showToast(this, R.string.login_tips_email)
            return
        }
        if (password.isEmpty()) {
            ToastUtils.showToast(this, R.string.enter_tips_pwd)
            return
        }
        // The stored token is blanked before the request; on success, the observer writes the new
        // token.
        Store.getInstance(this).syncPutString(Common.login_token, "")
        showDialog()
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        params["password"] = password
        viewModel?.getPublicKeyAndLogin(params)
    }

    private fun showDialog(){
        // The dialog is built only once, so repeated clicks show the same instance again.
        if(this.mDialog == null){
            this.mDialog =  LoadDialogUtils.createLoadingDialog(this)
        }

        this.mDialog?.show()
    }

    override fun navigate(path: String?) {

    }

    override fun backPress(any: Any?) {

    }

    override fun toast(content: String?) {
        // Any message routed through toast also closes the loading dialog, so the screen does not
        // stay stuck on the loading state.
        LoadDialogUtils.closeDialog(mDialog)
        ToastUtils.showToast(getApplication().baseContext, content)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode means finish runs on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        if(eventMessage.type == Common.MSG_FINISH_LOGIN){
            finish()
        }
    }


}
