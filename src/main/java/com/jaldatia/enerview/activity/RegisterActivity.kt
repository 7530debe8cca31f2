/*
 * Registers a new account from a country, an email, an emailed verification code, a password typed
 * twice, an optional phone number and a ticked terms box. initialize builds the terms text, sets
 * up the fields, attaches the click listeners and then subscribes to the view model's LiveData.
 * Text watchers keep emailState and pwdState current, and onClick reads them along with the raw
 * field text before submitData sends a parameter map to the view model. Three observers handle the
 * replies: a sent code starts a 60-second countdown, a loaded country list opens the picker, and a
 * successful registration stores the credentials and token and then leaves the screen after a
 * delay. One loading dialog is shown before each request and is closed by whichever observer or
 * toast path answers it.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.LoginEntityData
import com.jaldatia.common_base.util.ClickCheck
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityRegisterBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.ICallBack
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.LoginAndRegisterVM
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseViewBindActivity<ActivityRegisterBinding, LoginAndRegisterVM>(),
    View.OnClickListener {
    /**
     * True while the verification-code countdown runs; the send-code listener ignores taps until
     * countDown resets it.
     */
    private var isCountDown = false
    /**
     * Kept current by the email watcher; both the send-code listener and onClick depend on it
     * rather than re-validating.
     */
    var emailState = false
    /**
     * Set by the password watcher; true only when the password meets the length, letter, digit and
     * special-character rule.
     */
    var pwdState = false
    /**
     * Visibility flags for the two password fields; both start false because initView masks the
     * fields.
     */
    var pwdVisible = false
    var pwdNewVisible = false
    /**
     * Created on first use by showDialog and then reused, so every request shows and closes the
     * same dialog.
     */
    private var mDialog: Dialog? = null
    /**
     * Assigned only when countDown subscribes, so onDestroy checks isInitialized before disposing
     * it.
     */
    lateinit var mDisposable: Disposable
    /**
     * The delayed navigation started after a successful registration; it is kept so onDestroy can
     * cancel it.
     */
    private var jumpJob: Job? = null
    /**
     * Stays empty until a country is picked from the popup, and is sent as countryId on
     * registration.
     */
    private var countryId = ""
    var countryState = false
    /**
     * An empty list means the countries have not been loaded yet, so showCountryPop fetches them
     * instead of opening the picker.
     */
    private var countryList: ArrayList<CountryBean> = ArrayList()
    /**
     * Flipped by the check image and required by onClick before submitting.
     */
    var isAgree: Boolean = false

    override fun createViewModel(): LoginAndRegisterVM {
        return LoginAndRegisterVM()
    }

    override fun backPress(any: Any) {
    }

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The status bar is recoloured only in the light theme and keeps its default colour in the
        // black theme.
        if(!ThemeUtil.isBlackTheme()){
            StatusBarUtils.statusBarColor(this,R.color.color_F6F6F6)
        }
        setRichView()
        initView()
        setListener()
        initObserver()
    }

    private fun initView() {
        TextUtil.setHeadTitle(binding?.header?.tvTitle)

        // Both password fields start masked, which matches pwdVisible and pwdNewVisible starting
        // false.
        binding?.evPwd?.eidtView?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.evPwdNew?.eidtView?.transformationMethod =
            PasswordTransformationMethod.getInstance()
        binding?.evPhoneNum?.eidtView?.inputType = InputType.TYPE_CLASS_NUMBER
        binding?.evEmail?.eidtView?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // An empty field gives false without calling the validator, and any other text takes
            // StringUtil.isValidEmail's verdict.
            override fun afterTextChanged(s: Editable?) {
                emailState = if (s?.toString().isNullOrEmpty()) {
                    false
                } else {
                    StringUtil.isValidEmail(s.toString())
                }
            }

        })
        binding?.evPwd?.eidtView?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // For example, "abc12345!" has 9 characters, letters, digits and a special character,
            // so pwdState becomes true and the tvChars hint is hidden. "abc12345" has no special
            // character and "a1!" is too short, so either shows the hint. The range 8..16 includes
            // both ends.
            override fun afterTextChanged(s: Editable?) {
                val hasSpecial = StringUtil.hasSpecialChar(s.toString())
                val hasCharAndNumber = StringUtil.hasNumber(s.toString()) &&
                        StringUtil.hasChar(s.toString())
                val pwdLen = s.toString().length
                val inLenRange = pwdLen in 8..16
                pwdState = hasSpecial && inLenRange && hasCharAndNumber
                binding?.tvChars?.visibility = if (pwdState) View.GONE else View.VISIBLE
            }

        })
    }

    private fun initObserver() {
        // On success the email is saved as the login user, and the password is saved only when the
        // remember-password preference is set, otherwise an empty string is stored.
        viewModel?.registerData?.observe(this) { it ->
            LoadDialogUtils.closeDialog(mDialog)
            Store.getInstance(this)
                .syncPutObject(Common.login_user, binding?.evEmail?.eidtView?.text?.toString())
            Store.getInstance(this)
                .syncPutObject(Common.login_pwd, if (Store.getInstance(this).getBoolean(Common.login_remember_pwd)) binding?.evPwd?.eidtView?.text?.toString() else "")
            // it.data is serialised to JSON and parsed back as LoginEntityData, which turns
            // whatever object the response holds into a typed bean so its token can be read. A
            // null bean stores a null token.
            val jsonString = Gson().toJson(it.data)
            val loginBean: LoginEntityData? = Gson().fromJson(
                jsonString, LoginEntityData::class.java
            )
            Store.getInstance(this).syncPutString(Common.login_token, loginBean?.token)
            ToastUtils.showToast(this, it.errMsg)
            // GlobalScope runs the coroutine off the main thread, so after waiting 1150 ms it
            // switches to runOnUiThread before starting activities. The job is kept so onDestroy
            // can cancel the jump.
            jumpJob = GlobalScope.launch {
                delay(1150)
                runOnUiThread {
                    val stationBundle = Bundle().apply {
                        putString(Common.STATION_FROM_TYPE, Common.station_from_add)
                        putBoolean(Common.station_from_need_skip, true)
                    }
                    ActivityUtil.jumpPage(
                        this@RegisterActivity, AddOrUpdateStationActivity::class.java, stationBundle
                    )
                    // Posts MSG_FINISH_LOGIN on EventBus to any registered subscribers, then
                    // closes this screen after the station page has been opened.
                    EventBus.getDefault().post(EventMessage(Common.MSG_FINISH_LOGIN))
                    finish()
                }
            }
        }

        // Runs when the code request succeeds: it closes the loading dialog, shows the server
        // message and locks the send button for 60 seconds.
        viewModel?.emailCode?.observe(this) {
            LoadDialogUtils.closeDialog(mDialog)
            ToastUtils.showToast(this, it.errMsg)
            countDown(60)
        }
        // A non-empty list is cached and the picker opens at once. An empty result leaves
        // countryList empty, so the next tap on the country field fetches again.
        viewModel?.countryListResult?.observe(this) {
            mDialog?.dismiss()
            countryList = it
            if (countryList.isNotEmpty()) {
                showCountryPop()
            }
        }
    }

    private fun setListener() {
        binding?.tvRegister?.setOnClickListener(this)
        binding?.header?.setLeftClick {//返回
            finish()
        }
        binding?.evCountry?.eidtView?.setOnClickListener {//国家选项
            showCountryPop()
        }
        binding?.evCountry?.imageRight?.setOnClickListener {//国家选项
            showCountryPop()
        }
        binding?.evCode?.tvRight?.setOnClickListener {//获取验证码
            // Taps are ignored during fast repeat clicks and while the countdown runs. Otherwise
            // an empty email is reported before a malformed one, and only a valid email triggers
            // getCode.
            if (!ClickCheck.isFastClick() && !isCountDown) {//防暴击
                if (binding?.evEmail?.eidtView?.text?.isNotEmpty() == true) {
                    if (emailState) {
                        getCode()
                    } else {
                        ToastUtils.showToast(this, resources.getString(R.string.reg_email_format_error))
                    }
                } else {
                    ToastUtils.showToast(application.baseContext, resources.getString(R.string.enter_tips_email))
                }
            }
        }
        binding?.evPwd?.imageRight?.setOnClickListener {//密码是否可见
            // Saves the text length so the caret can be put back at the end after the
            // transformation method and eye icon are swapped.
            val pos = binding?.evPwd?.eidtView?.text?.length ?: 0
            if (!pwdVisible) {
                pwdVisible = true
                binding?.evPwd?.eidtView?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding?.evPwd?.imageRight?.setImageDrawable(ThemeUtil.getEyeOpenIcon(this))
            } else {
                pwdVisible = false
                binding?.evPwd?.eidtView?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding?.evPwd?.imageRight?.setImageDrawable(ThemeUtil.getEyeCloseIcon(this))
            }
            binding?.evPwd?.eidtView?.setSelection(pos)
        }
        binding?.evPwdNew?.imageRight?.setOnClickListener {//密码是否可见
            // Same toggle as the first password field, applied to the confirmation field with its
            // own flag.
            val pos = binding?.evPwdNew?.eidtView?.text?.length ?: 0
            if (!pwdNewVisible) {
                pwdNewVisible = true
                binding?.evPwdNew?.eidtView?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding?.evPwdNew?.imageRight?.setImageDrawable(ThemeUtil.getEyeOpenIcon(this))
            } else {
                pwdNewVisible = false
                binding?.evPwdNew?.eidtView?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding?.evPwdNew?.imageRight?.setImageDrawable(ThemeUtil.getEyeCloseIcon(this))
            }
            binding?.evPwdNew?.eidtView?.setSelection(pos)
        }
        // Toggles agreement and swaps the checkbox icon to match isAgree, which onClick requires
        // before submitting.
        binding?.imageCheck?.setOnClickListener {//点击前面勾选图片
           if(!isAgree){
               isAgree = true
               binding?.imageCheck?.setImageDrawable(ThemeUtil.getCheckedIcon(this))
           }else{
               isAgree = false
               binding?.imageCheck?.setImageDrawable(ThemeUtil.getUnCheckedIcon(this))
           }
        }
    }

    /**
     * 设置同意协议富文本
     */
    private fun setRichView() {
        // Builds the text "one two&three", where the two and three parts become links that are
        // coloured for the current theme and drawn without underline.
        val stringOne: String = resources.getString(R.string.reg_policy_one)
        val stringTwo: String = resources.getString(R.string.reg_policy_two)//协议
        val stringThree: String = resources.getString(R.string.reg_policy_three)//隐私政策
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append("$stringOne ")
        val spannableStringTwo = SpannableString(stringTwo).apply {
            // Opens WebViewActivity with an empty title and a URL made of Common.PRIVACY_URL,
            // "userAgreement/", the url_privacy string and ".html".
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("title", "")
                    bundle.putString(
                        "url", Common.PRIVACY_URL + "userAgreement/" + resources.getString(
                            R.string.url_privacy
                        ) + ".html"
                    )
                    ActivityUtil.jumpPage(
                        this@RegisterActivity, WebViewActivity::class.java, bundle
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, stringTwo.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_E6FFFFFF) else resources.getColor(R.color.color_5B5E63)),
                0,
                stringTwo.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableBuilder.append(spannableStringTwo)
        spannableBuilder.append("&")
        //隐私政策
        val spannableStringThree = SpannableString(stringThree).apply {
            // The same link pattern, using the "privacyPolicy/" path instead.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("title", "")
                    bundle.putString(
                        "url", Common.PRIVACY_URL + "privacyPolicy/" + resources.getString(
                            R.string.url_privacy
                        ) + ".html"
                    )
                    ActivityUtil.jumpPage(
                        this@RegisterActivity, WebViewActivity::class.java, bundle
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, stringThree.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(if(ThemeUtil.isBlackTheme()) resources.getColor(R.color.color_E6FFFFFF) else resources.getColor(R.color.color_5B5E63)),
                0,
                stringThree.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableBuilder.append(spannableStringThree)
        binding?.tvMessage?.text = spannableBuilder
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        binding?.tvMessage?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the loading dialog and requests the countries; the countryListResult observer then
     * calls showCountryPop again.
     */
    private fun getCountry() {
        showDialog()
        viewModel?.getCountryList()
    }

    /**
     * 国家地区列表
     */
    private fun showCountryPop() {
        // The picker gets country names only. The chosen name is mapped back to its bean by index
        // in tempList, so with duplicate names the first match supplies the id.
        if (countryList.size == 0) {
            getCountry()
        } else {
            val tempList = arrayListOf<String>()
            for (country in countryList) {
                tempList.add(country.country)
            }
            PopUtils.showBottomWithEdit(
                this,
                binding?.evCountry?.eidtView?.text?.toString(),
                tempList,
                object : ICallBack {
                    override fun onResult(valueRes: String?) {
                        binding?.evCountry?.eidtView?.setText(valueRes)
                        val indexOf = tempList.indexOf(valueRes)
                        countryId = countryList[indexOf].id.toString()
                    }
                })
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, starting at once. With max 60 the label shows 60s down to
     * 0s, and on the 61st tick count is 0, so the subscription is disposed and the label and
     * colour go back to the send state.
     */
    private fun countDown(max: Long) {//获取验证码倒计时
        isCountDown = true
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }

            override fun onNext(t: Long) {
                val count = max - t
                binding?.evCode?.tvRight?.text = "${count}s"
                binding?.evCode?.tvRight?.setTextColor(ThemeUtil.getCountTxtColor(this@RegisterActivity))
                if (count <= 0L) {
                    isCountDown = false
                    mDisposable.dispose()
                    binding?.evCode?.tvRight?.text = resources.getString(R.string.send)
                    binding?.evCode?.tvRight?.setTextColor(ThemeUtil.getSendCodeTxtColor(this@RegisterActivity))
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {}
        })
    }


    /**
     * The overrides below that have empty bodies ignore those base-class callbacks on this screen.
     */
    override fun navigate(path: String?) {
    }

    /**
     * Closes the loading dialog first, so a message routed here also ends the pending request's
     * spinner. The toast uses the application context.
     */
    override fun toast(content: String?) {
        LoadDialogUtils.closeDialog(mDialog)
        ToastUtils.showToast(application.baseContext, content)
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, an invalid
     * email reports the format error even if the code and password fields are still empty. The
     * confirmation is compared to the password as plain strings.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_register -> {
                if (binding?.evCountry?.eidtView?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this, resources.getString(R.string.reg_tips_country))
                } else if (binding?.evEmail?.eidtView?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this, resources.getString(R.string.enter_tips_email))
                } else if (!emailState) {
                    ToastUtils.showToast(this, resources.getString(R.string.reg_email_format_error))
                }  else if (binding?.evCode?.eidtView?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this, resources.getString(R.string.reg_tips_code))
                } else if (binding?.evPwd?.eidtView?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this, resources.getString(R.string.enter_tips_pwd))
                } else if (!pwdState) {
                    ToastUtils.showToast(this, resources.getString(R.string.pwd_format_error))
                } else if (binding?.evPwdNew?.eidtView?.text.isNullOrEmpty()) {
                    ToastUtils.showToast(this, resources.getString(R.string.reg_tips_confirm_pwd))
                } else if (binding?.evPwdNew?.eidtView?.text.toString() != binding?.evPwd?.eidtView?.text.toString()) {
                    ToastUtils.showToast(this, resources.getString(R.string.enter_same_pwd))
                } else if (!isAgree) {
                    ToastUtils.showToast(this, resources.getString(R.string.reg_check_privacy))
                } else {
                    submitData()
                }
            }
        }
    }

    /**
     * Sends the current email text; the emailCode observer handles the reply and starts the
     * countdown.
     */
    private fun getCode() {
        showDialog()
        val email = binding?.evEmail?.eidtView?.text.toString()
        viewModel?.sendEmailCode(email)
    }

    /**
     * Creates the dialog only once and shows it again for each later request.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Collects the field text into the request map. The phone may be an empty string, and
     * countryId is empty until a country has been chosen in the picker. The registerData observer
     * handles the reply.
     */
    private fun submitData() {
        showDialog()
        val country = binding?.evCountry?.eidtView?.text.toString()
        val country_id = countryId
        val email = binding?.evEmail?.eidtView?.text.toString()
        val code = binding?.evCode?.eidtView?.text.toString()
        val password = binding?.evPwd?.eidtView?.text.toString()
        val phone = binding?.evPhoneNum?.eidtView?.text.toString()
        val paramsMap = hashMapOf<String, String>()
        paramsMap["country"] = country
        paramsMap["countryId"] = country_id
        paramsMap["email"] = email
        paramsMap["password"] = password
        paramsMap["phone"] = phone
        paramsMap["verificationCode"] = code
        viewModel?.getPublicKeyAndRegister(paramsMap)
    }

    /**
     * Cancels the pending navigation so no activity is started after destruction, and stops the
     * countdown only if one has been started.
     */
    override fun onDestroy() {
        jumpJob?.cancel()
        if (::mDisposable.isInitialized) {
            mDisposable.dispose()
        }
        super.onDestroy()
    }
}
