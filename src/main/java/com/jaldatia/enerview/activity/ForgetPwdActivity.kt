/*
 * Runs the forgot-password screen: the user types an email, asks for a verification code, then
 * submits that code to be checked before moving on. Click handlers check the fields locally, show
 * one shared loading dialog and call the view model. Observers on emailCode and checkResult close
 * that dialog, then start a 60-second resend countdown or open ForgetPwdEndActivity with the email
 * and the returned code. The isCountDown flag and mDisposable are shared between the send-code
 * click, the countdown and onDestroy.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ClickCheck
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityForgetPwdBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.ForgetPwdVM
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ForgetPwdActivity : BaseViewBindActivity<ActivityForgetPwdBinding, ForgetPwdVM>() {
    /**
     * Created lazily by showDialog and reused; both observers and toast close it.
     */
    private var mDialog: Dialog? = null

    //是否在倒计时
    private var isCountDown = false
    var hasClickRightCountDown = false

    /**
     * Assigned only when a countdown subscribes, so onDestroy checks isInitialized before
     * disposing it.
     */
    lateinit var mDisposable :Disposable
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(o: Any?) {
    }

    override fun initialize(savedInstanceState: Bundle?) {
        //初始化状态栏的修改
        if(!ThemeUtil.isBlackTheme()){
            StatusBarUtils.statusBarColor(this, R.color.color_F6F6F6)
        }
        initView()
        setListener()
        initObserver()
    }
    private fun initView(){
        TextUtil.setHeadTitle(binding?.header?.tvTitle)
    }
    private fun initObserver(){
        // A code-sent response shows its errMsg as a toast and always starts the 60-second
        // countdown, whatever the message says.
        viewModel?.emailCode?.observe(this,{
            LoadDialogUtils.closeDialog(mDialog)
            ToastUtils.showToast(this,it.errMsg)
            countDown(60)
        })
        viewModel?.checkResult?.observe(this,{
            LoadDialogUtils.closeDialog(mDialog)
            // The code carried by checkResult is passed on to the next page.
            toNextPage(it.code)
        })
    }

    private fun setListener(){
        binding?.tvNext?.setOnClickListener {
            handleCheck()
        }
        binding?.requestCode?.tvRight?.setOnClickListener{
            // Ignores rapid repeat taps and any tap while a countdown runs, so no new code can be
            // requested until the label shows the send text again.
            if(!ClickCheck.isFastClick() && !isCountDown){
                hasClickRightCountDown = true
                handleSendCode()
            }
        }
        binding?.header?.setLeftClick{ finish() }
    }

    /**
     * 倒计时
     * @param maxTime Long  倒计时事件（单位：秒）
     */
    private fun countDown(maxTime: Long) {
        isCountDown=true
        // interval emits 0, 1, 2, … and the first value comes at once, so with 60 the label reads
        // 60s, 59s, … 0s over 61 ticks.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    // For example, maxTime 60 and tick t = 60 give l = 0, which ends the
                    // countdown.
                    val l = maxTime - t
                    binding?.requestCode?.tvRight?.text = "${l}s"
                    binding?.requestCode?.tvRight?.setTextColor(ThemeUtil.getCountTxtColor(this@ForgetPwdActivity))
                    // Disposing stops further ticks, and clearing isCountDown lets the send-code
                    // click work again; the label then returns to the send text and colour.
                    if (l <= 0) {
                        isCountDown=false
                        mDisposable.dispose()  //取消
                        binding?.requestCode?.tvRight?.text=resources.getString(R.string.send)
                        binding?.requestCode?.tvRight?.setTextColor(ThemeUtil.getSendCodeTxtColor(this@ForgetPwdActivity))
                    }
                }
                override fun onError(e: Throwable) {

                }
                override fun onComplete() {

                }

            })
    }

    private fun handleCheck(){
        val code = binding?.requestCode?.eidtView?.text?.toString()
        val email = binding?.email?.eidtView?.text?.toString()
        // Checks run in order and only the first failure is shown: empty email, then bad email
        // format, then empty code.
        when{
            email.isNullOrEmpty() ->{
                ToastUtils.showToast(application.baseContext,resources.getString(R.string.enter_tips_email))
            }
            !StringUtil.isValidEmail(email) ->{
                ToastUtils.showToast(application.baseContext,resources.getString(R.string.reg_email_format_error))
            }
            code.isNullOrEmpty() ->{
                ToastUtils.showToast(application.baseContext,resources.getString(R.string.reg_tips_code))
            }
            else ->{
                showDialog()
                // email!! holds because the earlier branches already rejected a null or empty
                // email.
                viewModel?.checkEmailCode(code, email!!)
            }
        }
    }
    private fun handleSendCode(){
        val email = binding?.email?.eidtView?.text?.toString()
        when{
            // Same email checks as handleCheck; the code field is not needed to request a code.
            email.isNullOrEmpty() ->{
                ToastUtils.showToast(application.baseContext,resources.getString(R.string.enter_tips_email))
            }
            !StringUtil.isValidEmail(email) ->{
                ToastUtils.showToast(application.baseContext,resources.getString(R.string.reg_email_format_error))
            }
            else ->{
                showDialog()
                viewModel?.verificationCode(email)
            }
        }
    }

    private fun toNextPage(code: String?){
        // The field is read again at navigation time, so the email passed on is whatever the field
        // holds then.
        val email = binding?.email?.eidtView?.text.toString()
        val bundle = Bundle()
        bundle.putString(Common.EMAIL,email)
        bundle.putString(Common.CODE,code)
        ActivityUtil.jumpPage(this,ForgetPwdEndActivity::class.java,bundle)
    }
    private fun showDialog(){
        // Keeps a single dialog instance so repeated requests don't stack dialogs.
        if(mDialog==null){
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    override fun getViewBinding(): ActivityForgetPwdBinding =
        ActivityForgetPwdBinding.inflate(layoutInflater)

    override fun createViewModel(): ForgetPwdVM{
        return ForgetPwdVM()
    }

    override fun onDestroy() {
        // Stops a running countdown so its ticks don't keep updating the binding after the
        // activity is gone.
        if (::mDisposable.isInitialized) {
            mDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun toast(content: String?) {
        // Any message routed through toast also dismisses the loading dialog, so the screen is not
        // left blocked.
        LoadDialogUtils.closeDialog(mDialog)
        ToastUtils.showToast(application.baseContext, content)
    }

}
