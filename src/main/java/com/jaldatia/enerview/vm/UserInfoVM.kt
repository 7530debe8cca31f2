/*
 * Drives the user account actions: each public method builds a parameter map, sends one ApiService
 * request on the io scheduler and handles the response on the main thread. Each operation has its
 * own LiveData field, and every message from an unsuccessful response or a failure goes to the
 * shared _toastEvent instead. For the modify and cancel calls the value posted on success is the
 * response's errMsg text rather than its data. Changing the password takes two requests in order:
 * getPublicKeyAndModifyPassword fetches an RSA public key, encrypts the three password fields with
 * it, and only then calls modifyPassword.
 */
package com.jaldatia.enerview.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.base.CountryData
import com.jaldatia.common_base.base.UserHeadData
import com.jaldatia.common_base.base.UserInfoBean
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.RSAUtils
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class UserInfoVM : BaseViewModel() {
    /**
     * This field and the ones below it through cancelUserResult are written only on success, so
     * their observers never see a failure. The String fields receive errMsg from a successful
     * CommonBean.
     */
    var modifyCountryResult = MutableLiveData<String>()
    var modifyPhoneResult = MutableLiveData<String>()
    var modifyPWDResult = MutableLiveData<String>()
    var userInfoResult = MutableLiveData<UserInfoBean>()
    var countryListResult = MutableLiveData<ArrayList<CountryBean>>()
    var cancelUserResult = MutableLiveData<String>()

    fun getUserInfo(){
        // The map stays empty, so the request carries no parameters of its own.
        val map = HashMap<String,Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getUserInfo(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<UserHeadData>(HttpHelper.context){
                override fun onSuccess(t: UserHeadData) {
                    // When the response is not successful, nothing is posted here and observers
                    // keep the previous user info.
                    if (t.isSuccess())
                        userInfoResult.postValue(t.data)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    fun getCountryList(){
        val map = HashMap<String,Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getCountryList(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CountryData>(HttpHelper.context){
                override fun onSuccess(t: CountryData) {
                    if (t.isSuccess())
                        // The list is posted as received; an unsuccessful response leaves
                        // countryListResult unchanged.
                        countryListResult.postValue(t.data)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Sends the country text and its id together in one request.
     */
    fun modifyCountry(country:String,countryId:String){
        val map = HashMap<String,Any>()
        map["country"] = country
        map["countryId"] = countryId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .updateCountry(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess())
                        modifyCountryResult.postValue(t.errMsg)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * The new phone number is the only parameter sent.
     */
    fun modifyPhone(phone:String){
        val map = HashMap<String,Any>()
        map["phone"] = phone
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .updatePhone(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess())
                        modifyPhoneResult.postValue(t.errMsg)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 请求公钥
     */
    fun getPublicKeyAndModifyPassword(paramsHashMap: HashMap<String, String>){
        // The key request sends no parameters. The passwords in paramsHashMap are not sent until a
        // key has arrived.
        val map = HashMap<String,Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getPublicKey(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    // An empty or null key ends the flow here: errMsg is shown and modifyPassword
                    // is never called. isSuccess is not checked, so only the presence of data
                    // decides.
                    if (TextUtils.isEmpty(t.data)) {
                        _toastEvent.postValue(t.errMsg)
                        return
                    }
                    // The plain values are read before the map is overwritten, because the same
                    // map is updated in place and then sent.
                    val currentPassword = paramsHashMap["currentPassword"]
                    val newPassword = paramsHashMap["newPassword"]
                    val confirmPassword = paramsHashMap["confirmPassword"]
                    // The key is stored in RSAUtils.pubKey first, so the three encryptByPublicKey
                    // calls below use the key just received.
                    RSAUtils.pubKey = t.data
                    paramsHashMap["currentPassword"] = RSAUtils.encryptByPublicKey(currentPassword)
                    paramsHashMap["newPassword"] = RSAUtils.encryptByPublicKey(newPassword)
                    paramsHashMap["confirmPassword"] = RSAUtils.encryptByPublicKey(confirmPassword)
                    // The same map, now holding encrypted values under the same three keys, is
                    // passed on. After this the caller's map no longer holds the plain passwords.
                    modifyPassword(paramsHashMap)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Sends the map exactly as given. Only the path through getPublicKeyAndModifyPassword encrypts
     * the values first; a direct call sends whatever the map holds.
     */
    fun modifyPassword(paramsHashMap: HashMap<String, String>){
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .modifyPassword(paramsHashMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess())
                        modifyPWDResult.postValue(t.errMsg)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Takes no input and sends an empty map. Success posts errMsg to cancelUserResult; any other
     * outcome posts only to _toastEvent.
     */
    fun cancelUserAccount(){
        val map = HashMap<String,Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .cancelAccount(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess())
                        cancelUserResult.postValue(t.errMsg)
                    else
                        _toastEvent.postValue(t.errMsg)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }
}
