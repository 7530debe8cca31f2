/*
 * Runs a forgot-password flow as three kinds of server exchange: asking for an emailed code,
 * checking that code, and resetting the password with an RSA-encrypted new value. Each method
 * builds a parameter map and calls the ApiService made by HttpHelper on an IO thread. The reply is
 * handled on the main thread. Accepted results go to the matching LiveData field, while server
 * error text and transport failures go to _toastEvent. getPublicKeyAndResetPassword calls
 * resetPassword only after a key arrives, and passes that key through the shared RSAUtils.pubKey.
 */
package com.jaldatia.enerview.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.VerifyEmailCodeBean
import com.jaldatia.common_base.base.VerifyEmailCodeData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.RSAUtils
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForgetPwdVM : BaseViewModel() {
    /**
     * Holds the whole response bean once the server accepts a code request, for the screen to
     * observe.
     */
    val emailCode = MutableLiveData<CommonBean>()
    /**
     * Holds only the inner data of an accepted verification, not the wrapper bean that carries
     * isSuccess and errMsg.
     */
    val checkResult = MutableLiveData<VerifyEmailCodeBean>()
    val resetPWDResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun verificationCode(email: String) {
        val paramsHashMap = HashMap<String, String>()
        paramsHashMap["email"] = email
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .verificationCode(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    // A reply can reach onSuccess yet still be a rejection, so isSuccess decides
                    // whether emailCode is updated or errMsg is shown as a toast.
                    if (t.isSuccess) {
                        emailCode.postValue(t)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun checkEmailCode(verificationCode: String, email: String) {
        val paramsHashMap = HashMap<String, String>()
        paramsHashMap["verifyCode"] = verificationCode
        paramsHashMap["email"] = email
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .checkEmailCode(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<VerifyEmailCodeData>(HttpHelper.context) {
                override fun onSuccess(t: VerifyEmailCodeData) {
                    if (t.isSuccess) {
                        checkResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun getPublicKeyAndResetPassword(paramsHashMap: HashMap<String, String>) {
        // The key request is sent with an empty body.
        val bodyMap = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getPublicKey(bodyMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    // This step treats a non-empty key in data as success rather than checking
                    // isSuccess. An empty or null key posts errMsg, and resetPassword is then
                    // never called.
                    if (!TextUtils.isEmpty(t.data)) {
                        val newPassword = paramsHashMap["newPassword"]
                        // The key must be stored in RSAUtils.pubKey before encrypting, because
                        // encryptByPublicKey receives only the plaintext. Swapping these lines
                        // would encrypt with whatever key was set earlier.
                        RSAUtils.pubKey = t.data
                        val encryptPwd = RSAUtils.encryptByPublicKey(newPassword)
                        // The caller's map is changed in place, so afterwards it holds the
                        // ciphertext, not the plain password, under newPassword.
                        paramsHashMap["newPassword"] = encryptPwd
                        resetPassword(paramsHashMap)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun resetPassword(paramsHashMap: HashMap<String, String>) {
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .resetPassword(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess) {
                        // On success the server's message is read from errMsg and becomes the
                        // reset result the screen observes.
                        resetPWDResult.postValue(t.errMsg)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }
    private val modifyPWDResult = MutableLiveData<String>()

}
