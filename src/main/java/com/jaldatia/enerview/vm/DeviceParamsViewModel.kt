/*
 * Sends device parameter refreshes, reads and writes to the server and turns each response into a
 * LiveData update or a toast. Every method makes an ApiService on Common.SERVER_URL through
 * HttpHelper, runs the call on the io scheduler and handles the result on the main thread. Methods
 * of one kind share one LiveData: refreshes use readResult, key/value writes use paramsSetResult,
 * slot reads use pcsTimeSlotAndPowerResult, season reads use offPeakSeasonDayResult and map writes
 * use setTimeResult, so an observer sees whichever response was posted last. The full-parameter
 * getters pass their responses to separate subscriber classes instead of handling them inline.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.CommonTypeAndValueBean
import com.jaldatia.common_base.base.OffPeakSeasonDayBean
import com.jaldatia.common_base.base.OffPeakSeasonDayData
import com.jaldatia.common_base.base.PCSParamsData
import com.jaldatia.common_base.base.PCSTimeSlotAndPowerData
import com.jaldatia.common_base.base.PcsParamsBean
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.RTFAndCoolingParamsBean
import com.jaldatia.common_base.base.RTFAndCoolingParamsData
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Extends OffPeakSeasonViewModel; setTimeResult, _toastEvent, _errorPageEvent and activity are
 * used below but not declared in this class. No method keeps the subscription that subscribe
 * returns, so nothing here cancels a request once it has started.
 */
class DeviceParamsViewModel : OffPeakSeasonViewModel() {
    /*PCS参数结果集*/
    var pcsParamsResult = MutableLiveData<PcsParamsBean>()
    /*轮廓参数结果集*/
    var rtfParamsResult = MutableLiveData<RTFAndCoolingParamsBean>()
    /*设置参数结果集*/
    var paramsSetResult = MutableLiveData<CommonTypeAndValueBean?>()
    /*设备时间段充电功率结果集*/
    var pcsTimeSlotAndPowerResult = MutableLiveData<PcsTimeSlotAndPowerBean?>()
    /**
     * Written by both getPcsOffPeakSeason and getHPSOffPeakSeason: the response data on success,
     * and null on a server refusal or a failed call.
     */
    var offPeakSeasonDayResult = MutableLiveData<OffPeakSeasonDayBean?>() //设备季节结果集

    /**
     * Holds the raw data string of the last successful refresh, shared by all six refresh methods.
     * A failed refresh never posts here, so the previous value stays.
     */
    var readResult = MutableLiveData<String>() //刷新结果集

    /**
     * 获取发动机参数  刷新
     */
    fun refreshHPSParams(deviceSn: String, paramType: String) {
        // Both keys are always put, so an empty deviceSn or paramType is sent as it is rather than
        // left out.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["paramType"] = paramType
        // run makes SERVER_URL the receiver, so this inside the block is the base URL string
        // passed to HttpHelper.create.
        Common.SERVER_URL.run {
            // Each step is chained with ?., so if the service call gives null nothing subscribes,
            // no callback runs and observers get no update at all.
            HttpHelper.create(ApiService::class.java, this).refreshBigHPSData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    // isSuccess separates a server reply that refused the request from a reply
                    // that carries data.
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // postValue hands the value to the main thread; if two posts come
                            // before it runs, observers only get the later one.
                            readResult.postValue(t.data)
                        } else {
                            // On a refusal only the server message is shown; readResult keeps
                            // whatever it held before.
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    // The numeric code is not used; only the message decides what happens.
                    override fun onFailure(e: String, code: Int) {
                        _toastEvent.postValue(e)
                        // An exact string match against the localized nonsupport_error text: a
                        // failure with that message raises the error page as well as the toast,
                        // and any other wording only toasts.
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }

    /**
     * 获取PBD参数  刷新
     */
    fun refreshPBDParams(deviceSn: String, paramType:String) {
        // Same shape as refreshHPSParams, with the same two keys, but sent to the refreshPBDData
        // endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["paramType"] = paramType
        Common.SERVER_URL.run {
            // The base URL again comes from the run receiver, not from the view model.
            HttpHelper.create(ApiService::class.java, this).refreshPBDData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts to the same readResult as the other refreshes, so an observer
                            // cannot tell from the value which refresh produced it.
                            readResult.postValue(t.data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    // Failure handling matches every other refresh: toast, then the error page
                    // only for the nonsupport text.
                    override fun onFailure(e: String, code: Int) {
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }

    /**
     * 获取发动机参数  刷新
     */
    fun refreshHPSSmallParams(deviceSn: String, paramType: String) {
        // Uses the same doc text as refreshHPSParams but calls refreshSmallHPSData, a separate
        // endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["paramType"] = paramType
        Common.SERVER_URL.run {
            // Another Retrofit-style service instance is made on each call; nothing is cached
            // between calls.
            HttpHelper.create(ApiService::class.java, this).refreshSmallHPSData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The success path is the same as the other refreshes: the data string
                            // goes to readResult.
                            readResult.postValue(t.data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // The toast is posted before the nonsupport check, so the error page event
                        // always follows a toast.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }


    /**
     * 获取PCS参数  刷新
     */
    fun refreshPCSParams(deviceSn: String, paramType: String) {
        // Same two keys as the HPS and PBD refreshes.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["paramType"] = paramType
        Common.SERVER_URL.run {
            // Calls refreshPCSData; the response is handled exactly like the other refreshes.
            HttpHelper.create(ApiService::class.java, this).refreshPCSData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // A successful PCS refresh replaces any value left in readResult by an
                            // earlier refresh of another kind.
                            readResult.postValue(t.data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path as the other refreshes.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }

    /**
     * 获取轮廓参数  刷新
     */
    fun refreshRTFParams(deviceSn: String) {
        // Only deviceSn is put; unlike the HPS, PBD and PCS refreshes, this request carries no
        // paramType.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Calls refreshRTFData with the one-key map.
            HttpHelper.create(ApiService::class.java, this).refreshRTFData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The RTF result also lands in the shared readResult.
                            readResult.postValue(t.data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path as the other refreshes.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }

    /**
     * 获取冷却水参数  刷新
     */
    fun refreshCoolingParams(deviceSn: String) {
        // Like refreshRTFParams, the map holds only deviceSn.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Calls refreshCoolingData; the handling below is the same as for refreshRTFParams.
            HttpHelper.create(ApiService::class.java, this).refreshCoolingData(params)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // A cooling refresh and an RTF refresh running together both write
                            // readResult, and the later post wins.
                            readResult.postValue(t.data)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path as the other refreshes.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }

                })
        }
    }

    /*------------------------------------------------------------------*/

    /**
     * 获取PCS参数
     */
    fun getPCSParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // isFromRead is not sent to the server; it only goes to the subscriber, which decides how
        // the response is handled.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // this@DeviceParamsViewModel is needed because inside run plain this is the URL
            // string, not the view model.
            HttpHelper.create(ApiService::class.java, this).getPCSParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(PcsParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取轮廓参数
     */
    fun getRTFParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape as getPCSParamsSetting, with the RTF endpoint and
        // RtfParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // The subscriber gets this view model, so any result it posts goes to this instance.
            HttpHelper.create(ApiService::class.java, this).getRTFParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RtfParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取冷却水参数
     */
    fun getCoolingParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape, with the cooling endpoint and CoolingParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Success and failure for this call are handled by the subscriber class, not in this
            // method.
            HttpHelper.create(ApiService::class.java, this).getCoolingParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(CoolingParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取PBD参数
     */
    fun getPBDParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape, with the PBD endpoint and PbdParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Threading is the same as in the other getters: the request runs on io and the
            // callbacks run on the main thread.
            HttpHelper.create(ApiService::class.java, this).getPBDParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(PbdParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取BCU参数
     */
    fun getBCUParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape, with the BCU endpoint and BcuParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // As with the other getters, the response handling lives in the subscriber.
            HttpHelper.create(ApiService::class.java, this).getBCUParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(BcuParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取HPS参数
     */
    fun getHPSParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape, with the HPS endpoint and HpsParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // If getHPSParams gives null, the ?. chain stops and the subscriber is never attached.
            HttpHelper.create(ApiService::class.java, this).getHPSParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(HpsParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /**
     * 获取HPSSmall参数
     */
    fun getHPSSmallParamsSetting(deviceSn: String, isFromRead: Boolean) {
        // Same request shape, with the HPSSmall endpoint and HpsSmallParamsSettingSubscriber.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Same as the other getters: isFromRead and this view model are passed to the
            // subscriber.
            HttpHelper.create(ApiService::class.java, this).getHPSSmallParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(HpsSmallParamsSettingSubscriber(isFromRead, this@DeviceParamsViewModel, HttpHelper.context))
        }
    }

    /*------------------------------------------------------------------*/

    /**
     * 设置参数
     */
    fun setHPSParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // A single-parameter write: key names the setting on the server and value is always sent
        // as a string.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        // The run receiver again supplies the base URL.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    // On success the observer gets the requested value back, not a value read from
                    // the server. For example, type 2 and setValue "45" post
                    // CommonTypeAndValueBean(2, "45").
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // type is not sent in the request; it only tags the result so the
                            // observer knows which field was written.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            // Null tells the observer the write did not apply, so it can restore
                            // its display; the toast gives the reason.
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // A failed call also posts null, so the observer sees the same signal for
                        // a refusal and a failed call.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        // Same nonsupport check as the refreshes.
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置BCU参数
     */
    fun setBCUParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body as setHPSParamsSetting, sent to the BCU endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setBCUParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Shares paramsSetResult with the other key/value setters; only type
                            // tells them apart.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            // Refusal posts null, as in the other setters.
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null before the toast.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置轮廓参数
     */
    fun setRTFParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body, sent to the RTF endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setRTFParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The requested value is echoed back with type.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null and then toasts.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置冷却水参数
     */
    fun setCoolingParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body, sent to the cooling endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setCoolingParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The requested value is echoed back with type.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null and then toasts.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置PBD参数
     */
    fun setPBDParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body, sent to the PBD endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setPBDParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The requested value is echoed back with type.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null and then toasts.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置HPSSmall参数
     */
    fun setHPSSmallParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body, sent to the HPSSmall endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSSmallParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The requested value is echoed back with type.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null and then toasts.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置PCS参数
     */
    fun setPCSParamsSetting(deviceSn: String, setKey: String, setValue: String, type: Int) {
        // Same key/value body, sent to the PCS endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        params["key"] = setKey
        params["value"] = setValue

        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setPCSParams(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The requested value is echoed back with type.
                            paramsSetResult.postValue(CommonTypeAndValueBean(type, setValue))
                        } else {
                            paramsSetResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure posts null and then toasts.
                        paramsSetResult.postValue(null)
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*------------------------------------------------------------------*/

    /**
     * 获取设备参数
     */
    fun getPcsTimeSlotAndPower(deviceSn: String) {
        // Reads the PCS time slots and power for one device; the map holds only deviceSn.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).getPCSTimeSlotAndPower(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<PCSTimeSlotAndPowerData>(HttpHelper.context) {
                    override fun onSuccess(t: PCSTimeSlotAndPowerData) {
                        // On success t.data is posted as it is; a refusal posts null so the
                        // observer can clear its slot list.
                        if (t.isSuccess) {
                            pcsTimeSlotAndPowerResult.postValue(t.data)
                        } else {
                            pcsTimeSlotAndPowerResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Here the toast comes before the null post, the reverse of the key/value
                        // setters; both are posted either way.
                        _toastEvent.postValue(e)
                        pcsTimeSlotAndPowerResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 获取HPSSmall电池操作曲线参数
     */
    fun getHPSSmallTimeSlot(deviceSn: String) {
        // Uses the same LiveData as the PCS and HPS slot reads, so an observer must know which of
        // these it asked for.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // The response type is the same PCSTimeSlotAndPowerData as the PCS read.
            HttpHelper.create(ApiService::class.java, this).getHPSSmallTimeSlot(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<PCSTimeSlotAndPowerData>(HttpHelper.context) {
                    override fun onSuccess(t: PCSTimeSlotAndPowerData) {
                        if (t.isSuccess) {
                            // On success the HPSSmall slot data replaces the shared value.
                            pcsTimeSlotAndPowerResult.postValue(t.data)
                        } else {
                            pcsTimeSlotAndPowerResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // On failure, null goes to the shared slot LiveData after the toast.
                        _toastEvent.postValue(e)
                        pcsTimeSlotAndPowerResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 获取HPSSmall多段参数
     */
    fun getHPSSmallMultiStage(deviceSn: String) {
        // Also posts to pcsTimeSlotAndPowerResult, so multi-stage data and time-slot data arrive
        // on the same LiveData.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Handled like the other slot reads below.
            HttpHelper.create(ApiService::class.java, this).getHPSSmallMultiStage(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<PCSTimeSlotAndPowerData>(HttpHelper.context) {
                    override fun onSuccess(t: PCSTimeSlotAndPowerData) {
                        if (t.isSuccess) {
                            // A multi-stage read and a slot read running together both write this
                            // LiveData, and the later post wins.
                            pcsTimeSlotAndPowerResult.postValue(t.data)
                        } else {
                            pcsTimeSlotAndPowerResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path: toast, null, then the nonsupport check.
                        _toastEvent.postValue(e)
                        pcsTimeSlotAndPowerResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 获取设备充放电季节
     * */
    fun getPcsOffPeakSeason(deviceSn: String) {
        // Reads the PCS charge/discharge season settings for one device.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Both season reads use OffPeakSeasonDayData and post its data to the same LiveData.
            HttpHelper.create(ApiService::class.java, this).getPCSOffPeakSeason(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<OffPeakSeasonDayData>(HttpHelper.context) {
                    override fun onSuccess(t: OffPeakSeasonDayData) {
                        if (t.isSuccess) {
                            // A refusal posts null so the observer does not keep season data from
                            // another device.
                            offPeakSeasonDayResult.postValue(t.data)
                        } else {
                            offPeakSeasonDayResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // On failure, null goes to offPeakSeasonDayResult after the toast.
                        _toastEvent.postValue(e)
                        offPeakSeasonDayResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 获取设备充放电季节
     * */
    fun getHPSOffPeakSeason(deviceSn: String) {
        // Same as getPcsOffPeakSeason, but calls the HPS season endpoint.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Same response type and LiveData as the PCS season read.
            HttpHelper.create(ApiService::class.java, this).getHPSOffPeakSeason(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<OffPeakSeasonDayData>(HttpHelper.context) {
                    override fun onSuccess(t: OffPeakSeasonDayData) {
                        if (t.isSuccess) {
                            // The HPS season data replaces any PCS season value posted earlier.
                            offPeakSeasonDayResult.postValue(t.data)
                        } else {
                            offPeakSeasonDayResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path as the PCS season read.
                        _toastEvent.postValue(e)
                        offPeakSeasonDayResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 获取设备电池操作曲线
     */
    fun getHPSTimeSlotAndPower(deviceSn: String) {
        // Reads the HPS battery curve into the same slot LiveData as the PCS and HPSSmall reads.
        val params = hashMapOf<String, String>()
        params["deviceSn"] = deviceSn
        Common.SERVER_URL.run {
            // Same response handling as getPcsTimeSlotAndPower.
            HttpHelper.create(ApiService::class.java, this).getHPSTimeSlotAndPower(params)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<PCSTimeSlotAndPowerData>(HttpHelper.context) {
                    override fun onSuccess(t: PCSTimeSlotAndPowerData) {
                        if (t.isSuccess) {
                            // The HPS curve data replaces the shared slot value.
                            pcsTimeSlotAndPowerResult.postValue(t.data)
                        } else {
                            pcsTimeSlotAndPowerResult.postValue(null)
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Same failure path as the other slot reads.
                        _toastEvent.postValue(e)
                        pcsTimeSlotAndPowerResult.postValue(null)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*------------------------------------------------------------------*/

    /**
     * 修改PCS季节
     */
    fun setPCSOffPeakSeason(hashMap: HashMap<String, Any>) {
        // The caller builds the whole request body; the map is passed on unchanged, and its values
        // may be of any type.
        Common.SERVER_URL.run {
            // Writes the PCS season settings.
            HttpHelper.create(ApiService::class.java, this).setPCSOffPeakSeason(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Every map-based write posts true to the same setTimeResult; nothing
                            // in this class posts false to it.
                            setTimeResult.postValue(true)
                        } else {
                            // A refusal only toasts, so setTimeResult keeps its old value and an
                            // observer waiting for false gets nothing.
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // A failed call also leaves setTimeResult alone, unlike the key/value
                        // setters, which post null.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 修改HPS季节
     */
    fun setHPSOffPeakSeason(hashMap: HashMap<String, Any>) {
        // Same as setPCSOffPeakSeason, sent to the HPS season endpoint.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSOffPeakSeason(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Success gives the same true signal as every other map write.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts, plus the error page for the nonsupport text.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*----------------------------------*/
    /**
     * 修改HPS曲线
     */
    fun setHPSTimeSlot(hashMap: HashMap<String, Any>) {
        // Writes the HPS curve from a map built by the caller.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSTimeSlot(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // The observer cannot tell this success from other map writes, since
                            // all of them post true to setTimeResult.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure leaves setTimeResult as it was.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 修改HPSSmall曲线
     */
    fun setHpsSmallTimeSlot(hashMap: HashMap<String, Any>) {
        // Writes the HPSSmall curve from a map built by the caller.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSSmallTimeSlot(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置HPSSmall多段参数
     */
    fun setHpsSmallMultiStage(hashMap: HashMap<String, Any>) {
        // Writes the HPSSmall multi-stage settings from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSSmallMultiStage(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*----------------------------------*/

    /**
     * 修改PCS曲线
     */
    fun setPCSTimeSlot(hashMap: HashMap<String, Any>) {
        // Writes the PCS curve from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setPCSTimeSlot(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*----------------------------------*/

    /**
     * 设置PCS功率
     */
    fun setPCSPower(hashMap: HashMap<String, Any>) {
        // Writes the PCS power settings from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setPCSPower(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Even though this is a power write, the success signal goes to
                            // setTimeResult like the time writes.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置HPS功率
     */
    fun setHPSPower(hashMap: HashMap<String, Any>) {
        // Writes the HPS power settings from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSPower(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /*----------------------------------*/

    /**
     * 设置HPSSmall起调荷电状态
     */
    fun setHPSSmallSoc(hashMap: HashMap<String, Any>) {
        // Writes the HPSSmall start state of charge from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSSmallSoc(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置HPSSmall放电功率
     */
    fun setHPSSmallDischargingPower(hashMap: HashMap<String, Any>) {
        // Writes the HPSSmall discharge power; here the create call is split across lines but the
        // chain is the same.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this)
                .setHPSSmallDischargingPower(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }

    /**
     * 设置HPSSmall电池允许工作电压
     */
    fun setHPSSmallCellVoltage(hashMap: HashMap<String, Any>) {
        // Writes the HPSSmall allowed cell voltage from the caller's map.
        Common.SERVER_URL.run {
            HttpHelper.create(ApiService::class.java, this).setHPSSmallCellVoltage(hashMap)
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                    override fun onSuccess(t: CommonBean) {
                        if (t.isSuccess) {
                            // Posts the shared true signal.
                            setTimeResult.postValue(true)
                        } else {
                            _toastEvent.postValue(t.errMsg)
                        }
                    }

                    override fun onFailure(e: String, code: Int) {
                        // Failure only toasts, plus the error page for the nonsupport text.
                        _toastEvent.postValue(e)
                        if(e == activity.resources.getString(R.string.nonsupport_error)){
                            _errorPageEvent.postValue(e)
                        }
                    }
                })
        }
    }
}
