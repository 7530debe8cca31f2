/*
 * Runs the login, registration, email-code, country-list and visitor requests against
 * Common.SERVER_URL and publishes their outcomes as LiveData for screens to observe. Each request
 * builds an ApiService through HttpHelper, subscribes on the io scheduler and delivers results on
 * the main thread. A successful response goes to the matching LiveData field, while a transport
 * failure or an unsuccessful response posts a message to the inherited _toastEvent. The key-first
 * methods fetch a public key, store it in the shared RSAUtils.pubKey, and replace the password in
 * the caller's map with its encrypted form before calling login or register.
 */
package com.jaldatia.enerview.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.base.CountryData
import com.jaldatia.common_base.base.LoginBean
import com.jaldatia.common_base.base.LoginEntityData
import com.jaldatia.common_base.base.VisitorBean
import com.jaldatia.common_base.base.VisitorData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.RSAUtils
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every result is set with postValue, so the request callbacks can update the fields and the
 * values still reach observers on the main thread.
 */
class LoginAndRegisterVM : BaseViewModel() {

    /**
     * Holds the typed login payload, set only when the response reports success and its data
     * converts to LoginEntityData.
     */
    var loginResult = MutableLiveData<LoginEntityData>()

    /**
     * Receives the whole LoginBean from a successful registration, not a converted payload.
     */
    var registerData = MutableLiveData<LoginBean>()

    /**
     * Receives the full CommonBean of a successful email-code request.
     */
    var emailCode = MutableLiveData<CommonBean>()

    var countryListResult = MutableLiveData<ArrayList<CountryBean>>()

    var visitorResult = MutableLiveData<VisitorBean>()

    /**
     * Expects a "password" entry in the map and changes that map in place. After the key arrives,
     * the caller's map holds the encrypted password, and a map reused for a second call would
     * carry that encrypted value into the next encryption.
     */
    fun getPublicKeyAndLogin(paramsHashMap: HashMap<String,String>){
        // The key request is sent with no parameters.
        val paramsHashMap1:HashMap<String, Any> = HashMap<String, Any>()
        val getPublicKey: Observable<CommonBean>? = HttpHelper.create(
            ApiService::class.java,
            Common.SERVER_URL
        ).getPublicKey(paramsHashMap1)
        // If getPublicKey returns null, the safe calls skip the subscription, so neither callback
        // runs and nothing is posted.
        getPublicKey?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    t.apply {
                        // With an empty key no login is sent, so the password never goes out
                        // unencrypted; the server's message is shown instead.
                        if (!TextUtils.isEmpty(data)) {
                            val password = paramsHashMap["password"]
                            // The key is written to the shared RSAUtils.pubKey before encrypting,
                            // so the encryption on the next line uses the key from this response.
                            // Any later key fetch, including one for registration, replaces it.
                            RSAUtils.pubKey = data
                            val encryptCode: String = RSAUtils.encryptByPublicKey(password)
                            paramsHashMap["password"] = encryptCode
                            // login gets the same map, with only the password entry replaced and
                            // every other entry unchanged.
                            login(paramsHashMap)
                        } else {
                            _toastEvent.postValue(errMsg)
                        }
                    }
                }

                // Only the message is shown; the code value is not used.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })

    }

    /**
     * Sends the map exactly as given. getPublicKeyAndLogin calls it only after the password has
     * been encrypted.
     */
    fun login(paramsHashMap: HashMap<String, String>){
        HttpHelper
            .create(
                ApiService::class.java,
                Common.SERVER_URL
            )!!
            .login(paramsHashMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<LoginBean>(HttpHelper.context) {
                override fun onSuccess(t: LoginBean) {
                    t.apply {
                        if (t.isSuccess) {
                            try {
                                // The data field is serialised back to JSON and parsed as
                                // LoginEntityData to give it a concrete type. If this throws,
                                // the exception message is posted to the toast event instead.
                                loginResult.postValue(
                                    Gson().fromJson(
                                        Gson().toJson(t.data),
                                        LoginEntityData::class.java
                                    )
                                )
                            }catch (e : Exception){
                                // When the exception has no message, its toString text is shown
                                // instead.
                                _toastEvent.postValue(e.message ?: e.toString())
                            }
                        } else {
                            // An unsuccessful response leaves loginResult unchanged, so observers
                            // see only the toast.
                            _toastEvent.postValue(t.errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    /**
     * Follows the same key, encrypt and replace steps as getPublicKeyAndLogin, with the same
     * in-place change to the caller's map. It ends in register instead of login, and an empty key
     * again posts errMsg without sending anything.
     */
    fun getPublicKeyAndRegister(paramsHashMap: HashMap<String,String>){
        val paramsHashMap1:HashMap<String, Any> = HashMap<String, Any>()
        val getPublicKey: Observable<CommonBean>? = HttpHelper.create(
            ApiService::class.java,
            Common.SERVER_URL
        ).getPublicKey(paramsHashMap1)
        getPublicKey?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    t.apply {
                        if (!TextUtils.isEmpty(data)) {
                            val password = paramsHashMap["password"]
                            RSAUtils.pubKey = data
                            val encryptCode: String = RSAUtils.encryptByPublicKey(password)
                            paramsHashMap["password"] = encryptCode
                            register(paramsHashMap)
                        } else {
                            _toastEvent.postValue(errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })

    }

    /**
     * Sends the map as given. On success the whole response object is posted, so observers read
     * any fields they need from the LoginBean itself.
     */
    fun register(paramsHashMap: HashMap<String, String>){
        HttpHelper
            .create(
                ApiService::class.java,
                Common.SERVER_URL
            )!!
            .register(paramsHashMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<LoginBean>(HttpHelper.context) {
                override fun onSuccess(t: LoginBean) {
                    t.apply {
                        if (t.isSuccess) {
                            registerData.postValue(this)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    /**
     * Builds a request map with "email" as its only entry. The value is sent exactly as passed,
     * with no trimming or format check here.
     */
    fun sendEmailCode(email : String){
        val paramsHashMap:HashMap<String, Any> = hashMapOf()
        paramsHashMap["email"] = email
        HttpHelper
            .create(
                ApiService::class.java,

                Common.SERVER_URL
            )!!
            .sendEmailCode(paramsHashMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    t.apply {
                        // Only a response that reports success updates emailCode; otherwise the
                        // server's errMsg is shown.
                        if (t.isSuccess) {
                            emailCode.postValue(this)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    /**
     * Requests the country list with no parameters and, on success, posts the data list from the
     * CountryData response.
     */
    fun getCountryList(){
        val paramsHashMap1:HashMap<String, Any> = HashMap<String, Any>()
        val getPublicKey: Observable<CountryData>? = HttpHelper.create(
            ApiService::class.java,
            Common.SERVER_URL
        ).getCountryList(paramsHashMap1)
        getPublicKey?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CountryData>(HttpHelper.context) {
                override fun onSuccess(t: CountryData) {
                    t.apply {
                        if (t.isSuccess) {
                            // The list in data is posted as it arrived, without filtering or
                            // sorting.
                            countryListResult.postValue(data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    /**
     * Requests visitor information with no parameters and, on success, posts the VisitorBean held
     * in the response's data.
     */
    fun getVisitorInfo(){
        val paramsHashMap1:HashMap<String, Any> = HashMap<String, Any>()
        val getPublicKey: Observable<VisitorData>? = HttpHelper.create(
            ApiService::class.java,
            Common.SERVER_URL
        ).getVisitor(paramsHashMap1)
        getPublicKey?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<VisitorData>(HttpHelper.context) {
                override fun onSuccess(t: VisitorData) {
                    t.apply {
                        if (t.isSuccess) {
                            // An unsuccessful response leaves visitorResult unchanged and shows
                            // only errMsg.
                            visitorResult.postValue(data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

}
