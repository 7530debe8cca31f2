/*
 * Fetches live readings, basic device details and line-chart series for several device kinds from
 * the server, and publishes each result through a LiveData field that a screen observes. Every
 * request follows one pattern: build an ApiService for Common.SERVER_URL, put the serial number
 * and any other keys into a map, run the call on the io scheduler and handle the reply on the
 * Android main thread. A reply whose isSuccess is false, or a failure, publishes null (or an empty
 * list for charts) and sends the message to _toastEvent. Live-reading and basic-info failures that
 * carry the network-error string also raise _errorPageEvent. getLineChartDataType picks the chart
 * endpoint from a device type string. All chart loaders share one field, as do the three
 * basic-info calls. Requests are neither cancelled nor sequenced, so when two calls share a field,
 * the reply that arrives last sets its value.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.BCURealTimeInfoBean
import com.jaldatia.common_base.base.BCURealTimeInfoData
import com.jaldatia.common_base.base.BasicDeviceInfoBean
import com.jaldatia.common_base.base.BasicDeviceInfoData
import com.jaldatia.common_base.base.BigHpsRealTimeInfoBean
import com.jaldatia.common_base.base.BigHpsRealTimeInfoData
import com.jaldatia.common_base.base.CombinerRealTimeInfoBean
import com.jaldatia.common_base.base.CombinerRealTimeInfoData
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DetailLineChartData
import com.jaldatia.common_base.base.LineChartBean
import com.jaldatia.common_base.base.MBMSRealTimeInfoBean
import com.jaldatia.common_base.base.MBMSRealTimeInfoData
import com.jaldatia.common_base.base.PBDRealTimeInfoBean
import com.jaldatia.common_base.base.PBDRealTimeInfoData
import com.jaldatia.common_base.base.PCSRealTimeInfoBean
import com.jaldatia.common_base.base.PCSRealTimeInfoData
import com.jaldatia.common_base.base.RTFRealTimeInfoBean
import com.jaldatia.common_base.base.RTFRealTimeInfoData
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoBean
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * State lives only in the LiveData fields below, and no method keeps any other state. _toastEvent,
 * _errorPageEvent and activity are not declared in this class.
 */
class DeviceRealTimeViewModel : BaseViewModel() {

    /**
     * Set by getBigHpsRealTimeInfo: the bean on an accepted reply, null otherwise. The fields are
     * var, so assigning a new MutableLiveData would leave existing observers on the old instance
     * with no further updates.
     */
    var bigHpsRealInfoResult = MutableLiveData<BigHpsRealTimeInfoBean>()

    /**
     * Written only by getSmallHpsRealTimeInfo, with null standing for any rejected or failed
     * request.
     */
    var smallHpsRealInfoResult = MutableLiveData<SmallHpsRealTimeInfoBean>()

    /**
     * Written only by getPCSRealTimeInfo, with the same null-on-failure rule.
     */
    var pcsRealInfoResult = MutableLiveData<PCSRealTimeInfoBean>()

    /**
     * Written only by getMBMSRealTimeInfo. getBasicMBMSDeviceInfo writes basicInfoResult, not this
     * field.
     */
    var MBMSRealInfoResult = MutableLiveData<MBMSRealTimeInfoBean>()

    /**
     * Written only by getPBDRealTimeInfo.
     */
    var PBDRealInfoResult = MutableLiveData<PBDRealTimeInfoBean>()

    /**
     * Written only by getBCURealTimeInfo. A BCU chart goes through getBMSLineData into
     * detailLineChartDataResult instead.
     */
    var BCURealInfoResult = MutableLiveData<BCURealTimeInfoBean>()

    /**
     * Written only by getRTFRealTimeInfo.
     */
    var RTFRealInfoResult = MutableLiveData<RTFRealTimeInfoBean>()

    /**
     * Written only by getCombinerRealTimeInfo.
     */
    var combinerRealInfoResult = MutableLiveData<CombinerRealTimeInfoBean>()

    /**
     * Shared by getBasicDeviceInfo, getBasicMBMSDeviceInfo and getBasicOtherDeviceInfo. If more
     * than one is in flight, the last reply to arrive overwrites the others, including a null from
     * a failed call.
     */
    var basicInfoResult = MutableLiveData<BasicDeviceInfoBean>()

    /**
     * Shared by all eight chart loaders and setEmptyLineData. Rejections and failures post an
     * empty list, not null, so null can only come from the data of an accepted reply.
     */
    var detailLineChartDataResult = MutableLiveData<java.util.ArrayList<LineChartBean>?>()

    /**
     * Requests big HPS live data for one serial number and publishes it to bigHpsRealInfoResult.
     * The other live-reading loaders below repeat these steps with their own endpoint, data type
     * and field.
     */
    fun getBigHpsRealTimeInfo(deviceSn: String) {
        // A new service proxy is created on every call; nothing is cached in the view model
        // between requests.
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        // Declared as a read-only Map and then cast to java.util.HashMap on the next line. The
        // cast smart-casts the variable for the rest of the method, which is what lets sibling
        // methods add more keys with plain index syntax.
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        // Because of the safe calls, if the API method returns null no request is made and no
        // field is updated, so observers receive nothing. subscribeOn moves the network work to
        // the io pool, and observeOn delivers onSuccess and onFailure on the main thread.
        apiService.getBigHpsRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<BigHpsRealTimeInfoData>(HttpHelper.context) {
                // isSuccess separates replies the server accepted from ones it rejected with an
                // errMsg.
                override fun onSuccess(t: BigHpsRealTimeInfoData) {
                    if (t.isSuccess) {
                        bigHpsRealInfoResult.postValue(t.data)
                    } else {
                        // Posting null clears any earlier bean, so an observer must treat null as
                        // "no data" rather than keep showing the previous reading.
                        bigHpsRealInfoResult.postValue(null)
                        // A rejection shows only the toast. The error page is raised only from
                        // onFailure, and only for the network-error message.
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                // RxSubscriber calls this with an error message and a code, and the code is
                // ignored here.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    bigHpsRealInfoResult.postValue(null)
                    // The error page is requested only when the message exactly equals the
                    // localized network-error string, read through activity's resources. Any other
                    // message produces just the toast and the null.
                    if (msg == activity.resources.getString(R.string.network_status_error_text)){
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * Loads general device details keyed by serial number and a server-side device type string,
     * sent as "sn" and "deviceType". The result goes to the shared basicInfoResult.
     */
    fun getBasicDeviceInfo(deviceSn: String, serverDeviceType: String) {
        val apiService = HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
        val param: Map<String, String> = HashMap()
        (param as java.util.HashMap<String, String>)["sn"] = deviceSn
        // This compiles only because the cast on the line above smart-casts param to HashMap.
        param["deviceType"] = serverDeviceType
        apiService.getBasicDeviceInfo(param)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<BasicDeviceInfoData>(
                    HttpHelper.context
                ) {
                override fun onSuccess(t: BasicDeviceInfoData) {
                    if (t.isSuccess) {
                        basicInfoResult.postValue(t.data)
                    } else {
                        basicInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    basicInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * Same request shape and handling as getBasicDeviceInfo, but against the MBMS basic-info
     * endpoint. It writes the shared basicInfoResult, not MBMSRealInfoResult.
     */
    fun getBasicMBMSDeviceInfo(deviceSn: String, serverDeviceType: String) {
        val apiService = HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
        val param: Map<String, String> = HashMap()
        (param as java.util.HashMap<String, String>)["sn"] = deviceSn
        param["deviceType"] = serverDeviceType
        apiService.getBasicMBMSDeviceInfo(param)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<BasicDeviceInfoData>(
                    HttpHelper.context
                ) {
                override fun onSuccess(t: BasicDeviceInfoData) {
                    if (t.isSuccess) {
                        basicInfoResult.postValue(t.data)
                    } else {
                        basicInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    basicInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * Third variant of the basic-info request, for the remaining device kinds. It also writes
     * basicInfoResult, so calling it alongside either sibling leaves whichever reply arrives last.
     */
    fun getBasicOtherDeviceInfo(deviceSn: String, serverDeviceType: String) {
        val apiService = HttpHelper.create(ApiService::class.java,Common.SERVER_URL)
        val param: Map<String, String> = HashMap()
        (param as java.util.HashMap<String, String>)["sn"] = deviceSn
        param["deviceType"] = serverDeviceType
        apiService.getBasicOtherDeviceInfo(param)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<BasicDeviceInfoData>(
                    HttpHelper.context
                ) {
                override fun onSuccess(t: BasicDeviceInfoData) {
                    if (t.isSuccess) {
                        basicInfoResult.postValue(t.data)
                    } else {
                        basicInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    basicInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * Small HPS counterpart of getBigHpsRealTimeInfo: one "sn" key, with the result in
     * smallHpsRealInfoResult and null on rejection or failure.
     */
    fun getSmallHpsRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getSmallHpsRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<SmallHpsRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: SmallHpsRealTimeInfoData) {
                    if (t.isSuccess) {
                        smallHpsRealInfoResult.postValue(t.data)
                    } else {
                        smallHpsRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    smallHpsRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * PCS live-reading request, with the same handling; the result goes to pcsRealInfoResult.
     */
    fun getPCSRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getPCSRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<PCSRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: PCSRealTimeInfoData) {
                    if (t.isSuccess) {
                        pcsRealInfoResult.postValue(t.data)
                    } else {
                        pcsRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    pcsRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * MBMS live-reading request; the result goes to MBMSRealInfoResult.
     */
    fun getMBMSRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getMBMSRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<MBMSRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: MBMSRealTimeInfoData) {
                    if (t.isSuccess) {
                        MBMSRealInfoResult.postValue(t.data)
                    } else {
                        MBMSRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    MBMSRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * BCU live-reading request; the result goes to BCURealInfoResult.
     */
    fun getBCURealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getBCURealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<BCURealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: BCURealTimeInfoData) {
                    if (t.isSuccess) {
                        BCURealInfoResult.postValue(t.data)
                    } else {
                        BCURealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    BCURealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * RTF live-reading request; the result goes to RTFRealInfoResult.
     */
    fun getRTFRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getRTFRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<RTFRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: RTFRealTimeInfoData) {
                    if (t.isSuccess) {
                        RTFRealInfoResult.postValue(t.data)
                    } else {
                        RTFRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    RTFRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * Combiner live-reading request; the result goes to combinerRealInfoResult.
     */
    fun getCombinerRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getCombinerRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<CombinerRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: CombinerRealTimeInfoData) {
                    if (t.isSuccess) {
                        combinerRealInfoResult.postValue(t.data)
                    } else {
                        combinerRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    combinerRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })


    }

    /**
     * PBD live-reading request; the result goes to PBDRealInfoResult. Like every live-reading
     * loader, it also raises _errorPageEvent on the network-error message.
     */
    fun getPBDRealTimeInfo(deviceSn: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["sn"] = deviceSn
        apiService.getPBDRealTimeInfo(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object :
                RxSubscriber<PBDRealTimeInfoData>(HttpHelper.context) {
                override fun onSuccess(t: PBDRealTimeInfoData) {
                    if (t.isSuccess) {
                        PBDRealInfoResult.postValue(t.data)
                    } else {
                        PBDRealInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    PBDRealInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.network_status_error_text)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * Chooses a chart endpoint from type and forwards selectChartType, sn and date to it, and
     * every branch ends in detailLineChartDataResult. Matching uses exact strings. A type that
     * matches no branch sends no request and leaves the field unchanged. For example, "PCS" calls
     * getPCSLineData, while "BCU" and "BMS" both call getBMSLineData.
     */
    fun getLineChartDataType(type: String, selectChartType: String, sn: String, date: String, isSmallHps: Boolean = false, deviceDtc: String? = ""){
        when(type){
            "HPS" ->{
                // isSmallHps is checked first, so deviceDtc is ignored for a small HPS.
                if (isSmallHps){
                    getSmallHpsLineData(selectChartType, sn, date)
                }else{
                    // Only a big HPS whose deviceDtc equals one of these two constants goes to
                    // getBigHps100_150LineData. For example, isSmallHps false with
                    // Common.TYPE_HPS_DEVICE_22023 takes this branch, while null or any other code
                    // falls through to getBigHpsLineData.
                    if (deviceDtc == Common.TYPE_HPS_DEVICE_22021 || deviceDtc == Common.TYPE_HPS_DEVICE_22023){
                        // 100-150
                        getBigHps100_150LineData(selectChartType, sn, date)
                    }else{
                        getBigHpsLineData(selectChartType, sn, date)
                    }
                }
            }
            "PBD" ->{
                getPBDLineData(selectChartType, sn, date)
            }
            "PCS" ->{
                getPCSLineData(selectChartType, sn, date)
            }
            "RTF" ->{
                getRTFLineData(selectChartType, sn, date)
            }
            "Combiner " ->{
                getCombinerLineData(selectChartType, sn, date)
            }
            "BCU" -> {
                // BCU and BMS share one chart endpoint; this class has no separate BCU chart
                // request.
                getBMSLineData(selectChartType, sn, date)
            }
            "BMS" ->{
                getBMSLineData(selectChartType, sn, date)
            }
        }
    }

    /**
     * Requests the big HPS chart series for one serial number, date and chart type, sent as
     * "date", "sn" and "type". The chart loaders below differ only in the ApiService method they
     * call.
     */
    fun getBigHpsLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        // Unlike the live-reading loaders, chart failures never raise _errorPageEvent; they only
        // show a toast.
        apiService.getBigHPSLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        // The empty list replaces any earlier series, so after a rejected request
                        // the chart does not keep the data of a previous date or type.
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                // Every failure, network or otherwise, is handled like a rejected reply: an empty
                // list first, then the message as a toast.
                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Used for big HPS devices with either of the two deviceDtc codes checked in
     * getLineChartDataType. It calls getBIGHPS100_150LineChartData with the same three keys.
     */
    fun getBigHps100_150LineData(type: String, sn: String, date: String){
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getBigHPS100_150LineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Small HPS chart request, chosen whenever isSmallHps is true.
     */
    fun getSmallHpsLineData(type: String, sn: String, date: String){
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getSmallHPSLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * PCS chart request, which calls getPCSLineChartDataV2.
     */
    fun getPCSLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getPCSLineChartDataV2(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * PBD chart request.
     */
    fun getPBDLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getPBDLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Combiner chart request.
     */
    fun getCombinerLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getCombinerLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * RTF chart request.
     */
    fun getRTFLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getRTFLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Chart request used for both the "BCU" and "BMS" types.
     */
    fun getBMSLineData(type: String, sn: String, date: String) {
        val apiService = HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
        val params: Map<String, String> = HashMap()
        (params as java.util.HashMap<String, String>)["date"] = date
        params["sn"] = sn
        params["type"] = type
        apiService.getBMSLineChartData(params)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
                RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Resets the shared chart field to an empty list. It is called from every chart loader's
     * rejection and failure paths, and being public it can also clear the chart directly.
     */
    fun setEmptyLineData() {
        // postValue works from any thread. If several values are posted before the main thread
        // runs, observers receive only the last one.
        detailLineChartDataResult.postValue(arrayListOf())
    }
}
