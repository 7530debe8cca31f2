/*
 * Reads and writes per-device time-slot schedules for PCS and HPS in an off season and a peak
 * season, and publishes the outcomes through LiveData for a screen to observe. Each method builds
 * the ApiService through HttpHelper against Common.SERVER_URL, runs the request on the RxJava io
 * scheduler and handles the reply on the Android main thread inside an RxSubscriber. The four get
 * methods share offPeakSeasonTimeResult and the twelve set methods share setTimeResult. An
 * observer therefore sees whichever reply came back last, not which call produced it. Errors go to
 * the inherited _toastEvent, and a failure whose message equals the network_error string also
 * fires _errorPageEvent.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotBean
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Marked open so a screen-specific view model can extend it. It also inherits _toastEvent,
 * _errorPageEvent and activity from BaseViewModel, which every callback below uses.
 */
open class OffPeakSeasonViewModel : BaseViewModel() {

    /**
     * Set only to true, and only after a save call succeeds. No path in this class posts false.
     * Because LiveData keeps its last value, the value stays true after the first successful save,
     * and a newly attached observer receives that stored true.
     */
    var setTimeResult = MutableLiveData<Boolean>()

    /**
     * Shared by all four get methods. It holds the parsed schedule after a successful read, and
     * null when the server rejects the request or the call fails. Observers must therefore treat
     * null as "no data", not as an empty schedule.
     */
    var offPeakSeasonTimeResult = MutableLiveData<OffPeakSeasonTimeSlotBean?>()

    /**
     * Reads the off-season working-day and weekday time slots of a PCS device. The device is
     * identified by the serial number passed in.
     */
    fun getPCSOffSeasonWorkAndWeekDayTime(deviceSn:String){
        // The request body is a map with the single key deviceSn. Any other parameter the endpoint
        // accepts would have to be added here.
        val params =
            HashMap<String, Any>().apply {
                put("deviceSn", deviceSn)
            }
        // HttpHelper.create returns a nullable service, and the call chain uses ?. after it. If no
        // service is built, nothing is subscribed, so neither callback runs and
        // offPeakSeasonTimeResult is left unchanged.
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.getPCSOffSeasonWorkAndWeekTime(params)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<OffPeakSeasonTimeSlotData>(HttpHelper.context){
                // Runs on the main thread because of observeOn. postValue is still used, and it
                // hands the value to the main thread asynchronously. If several values are posted
                // before that happens, observers receive only the last one.
                override fun onSuccess(t: OffPeakSeasonTimeSlotData) {
                    // isSuccess separates a reply the server accepted from one it answered with an
                    // error. In both cases the HTTP exchange itself completed.
                    if (t.isSuccess()){
                        offPeakSeasonTimeResult.postValue(t.data)
                    }else{
                        // Null is posted first so the observer can clear or reset its view. The
                        // server's errMsg is then shown as a toast.
                        offPeakSeasonTimeResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                // Covers transport or parsing errors that RxSubscriber reports as a message string
                // and a code. The code is not inspected here.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    offPeakSeasonTimeResult.postValue(null)
                    // The match is an exact comparison against the localized network_error text.
                    // For example, if msg equals that resource string, both a toast and an error
                    // page event are posted. Any other message, such as a timeout worded
                    // differently, produces only the toast.
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Same flow as the PCS off-season read, but it calls the peak-season endpoint. It writes into
     * the same offPeakSeasonTimeResult, so running it together with another read leaves whichever
     * reply arrived last.
     */
    fun getPCSPeakSeasonWorkAndWeekDayTime(deviceSn:String){
        val params =
            HashMap<String, Any>().apply {
                put("deviceSn", deviceSn)
            }
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            ?.getPCSPeakSeasonWorkAndWeekTime(params)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<OffPeakSeasonTimeSlotData>(HttpHelper.context){
                override fun onSuccess(t: OffPeakSeasonTimeSlotData) {
                    if (t.isSuccess()){
                        offPeakSeasonTimeResult.postValue(t.data)
                    }else{
                        offPeakSeasonTimeResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    offPeakSeasonTimeResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Reads the HPS off-season schedule with the same deviceSn-only body. Success and failure
     * handling are the same as in the PCS reads.
     */
    fun getHPSOffSeasonWorkAndWeekDayTime(deviceSn:String){
        val params =
            HashMap<String, Any>().apply {
                put("deviceSn", deviceSn)
            }
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            ?.getHPSOffSeasonWorkAndWeekTime(params)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<OffPeakSeasonTimeSlotData>(HttpHelper.context){
                override fun onSuccess(t: OffPeakSeasonTimeSlotData) {
                    if (t.isSuccess()){
                        offPeakSeasonTimeResult.postValue(t.data)
                    }else{
                        offPeakSeasonTimeResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    offPeakSeasonTimeResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Reads the HPS peak-season schedule. The result again lands in the shared
     * offPeakSeasonTimeResult, and null is posted on a rejected or failed call.
     */
    fun getHPSPeakSeasonWorkAndWeekDayTime(deviceSn:String){
        val params =
            HashMap<String, Any>().apply {
                put("deviceSn", deviceSn)
            }
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            ?.getHPSPeakSeasonWorkAndWeekTime(params)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<OffPeakSeasonTimeSlotData>(HttpHelper.context){
                override fun onSuccess(t: OffPeakSeasonTimeSlotData) {
                    if (t.isSuccess()){
                        offPeakSeasonTimeResult.postValue(t.data)
                    }else{
                        offPeakSeasonTimeResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    offPeakSeasonTimeResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the HPS off-season Saturday slots. The caller's map is sent unchanged as the request
     * body, so the caller must supply every field the endpoint expects, including the device
     * identifier.
     */
    fun setHPSOffSaturdayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSOffSaturdayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                // Unlike the get methods, a rejected save posts nothing to setTimeResult. The
                // caller only learns of it through the toast.
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        // The errMsg reported by the server is passed straight to the toast event.
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                // The failure path also leaves setTimeResult untouched. If an earlier save
                // succeeded, it still holds true.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    // An error page is requested only when msg equals the network_error resource
                    // text exactly.
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the HPS off-season Sunday slots from the caller's map. Success posts true to the
     * shared setTimeResult.
     */
    fun setHPSOffSundayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSOffSundayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the HPS off-season working-day slots. The Kotlin name says WorkDay, but the ApiService
     * method it calls is setHPSOffWorkingDayTimeSlot.
     */
    fun setHPSOffWorkDayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSOffWorkingDayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the HPS peak-season Saturday slots. Outcomes are reported the same way as in the other
     * save methods.
     */
    fun setHPSPeakSaturdayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSPeakSaturdayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Saves the HPS peak-season Sunday slots using the map supplied by the caller.
     */
    fun setHPSPeakSundayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSPeakSundayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Saves the HPS peak-season working-day slots through setHPSPeakWorkingDayTimeSlot.
     */
    fun setHPSPeakWorkDayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setHPSPeakWorkingDayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Saves the PCS off-season Saturday slots. Every save posts to the same setTimeResult, so a
     * true value does not say which of the twelve saves succeeded.
     */
    fun setPCSOffSaturdayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSOffSaturdayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the PCS off-season Sunday slots from the caller's map.
     */
    fun setPCSOffSundayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSOffSundayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the PCS off-season working-day slots through setPCSOffWorkingDayTimeSlot.
     */
    fun setPCSOffWorkDayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSOffWorkingDayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

    /**
     * Saves the PCS peak-season Saturday slots. Success posts true, while a rejection or failure
     * produces only a toast.
     */
    fun setPCSPeakSaturdayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSPeakSaturdayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Saves the PCS peak-season Sunday slots using the caller's request map.
     */
    fun setPCSPeakSundayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSPeakSundayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }
    /**
     * Saves the PCS peak-season working-day slots through setPCSPeakWorkingDayTimeSlot.
     */
    fun setPCSPeakWorkDayTimeSlot(hashMap:HashMap<String, Any>){
        HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
            ?.setPCSPeakWorkingDayTimeSlot(hashMap)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context){
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()){
                        setTimeResult.postValue(true)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                // As in every save method, a failure sends the message to the toast event. It also
                // raises the error page event when that message equals the network_error string.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.network_error)) _errorPageEvent.postValue(msg)
                }

            })
    }

}
