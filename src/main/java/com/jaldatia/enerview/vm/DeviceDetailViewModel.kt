/*
 * Fetches station and device data from the server and hands it to the UI through LiveData fields.
 * Each fetch method builds a string map of query parameters and calls the matching ApiService
 * endpoint, which HttpHelper creates against SERVER_URL. The request runs on the io scheduler and
 * the callback is delivered on the Android main thread. Successful responses post their payload to
 * a LiveData kept for each device type, while server-side errors and transport failures post their
 * message to the inherited toast event. Two dispatcher methods map a device type string to the
 * right detail or chart fetcher, and all chart fetchers share one LiveData, so the response that
 * arrives last is what observers see.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.BMSDetailBean
import com.jaldatia.common_base.base.BMSDetailData
import com.jaldatia.common_base.base.CombinerDetailBean
import com.jaldatia.common_base.base.CombinerDetailData
import com.jaldatia.common_base.base.Common.Companion.SERVER_URL
import com.jaldatia.common_base.base.Common.Companion.station_id
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.CoolingBean
import com.jaldatia.common_base.base.CoolingData
import com.jaldatia.common_base.base.DetailLineChartData
import com.jaldatia.common_base.base.DeviceListBean
import com.jaldatia.common_base.base.DeviceListData
import com.jaldatia.common_base.base.EnerConData
import com.jaldatia.common_base.base.EnerConDetailBean
import com.jaldatia.common_base.base.HPSDetailBean
import com.jaldatia.common_base.base.HPSDetailData
import com.jaldatia.common_base.base.LineChartBean
import com.jaldatia.common_base.base.PBDDetailBean
import com.jaldatia.common_base.base.PBDDetailData
import com.jaldatia.common_base.base.PCSDetailBean
import com.jaldatia.common_base.base.PCSDetailData
import com.jaldatia.common_base.base.RTFDetailBean
import com.jaldatia.common_base.base.RTFDetailData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * Every public method starts an independent request and returns at once. Nothing here waits for,
 * orders or cancels an earlier request, so two calls in quick succession can post their results in
 * either order.
 */
class DeviceDetailViewModel : BaseViewModel() {

    /**
     * Holds the station's device list. After a non-success response it holds a DeviceListBean
     * built with all ten fields null rather than null itself, so observers must check the fields,
     * not only the bean.
     */
    var deviceListResult: MutableLiveData<DeviceListBean?> = MutableLiveData()

    /**
     * 添加设备
     */
    var addDeviceResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * BMS
     */
    var BMSDetailResult: MutableLiveData<BMSDetailBean> = MutableLiveData()

    /**
     * HPS
     */
    var HPSDetailResult: MutableLiveData<HPSDetailBean> = MutableLiveData()

    /**
     * Combiner
     */
    var CombinerDetailResult: MutableLiveData<CombinerDetailBean> = MutableLiveData()

    /**
     * PBD
     */
    var PBDDetailResult: MutableLiveData<PBDDetailBean> = MutableLiveData()

    /**
     * PCS
     */
    var PCSDetailResult: MutableLiveData<PCSDetailBean> = MutableLiveData()

    /**
     * 冷却系统
     */
    var coolingBeanResult: MutableLiveData<CoolingBean> = MutableLiveData()

    /**
     * RTF
     */
    var RTFDetailResult: MutableLiveData<RTFDetailBean> = MutableLiveData()

    /**
     * 能源控制器
     */
    var EnerConDetailResult: MutableLiveData<EnerConDetailBean?> = MutableLiveData()

    /**
     * One chart feed shared by every line chart method. An empty list is posted by
     * setEmptyLineData whenever a chart request fails, so observers can clear the chart instead of
     * keeping the previous points.
     */
    var detailLineChartDataResult: MutableLiveData<ArrayList<LineChartBean>?> = MutableLiveData()

    /**
     * 获取场站下的设备
     */
    fun getStationDeviceList(needForceRefresh: Boolean = false) {
        // The station comes from the shared Common.station_id, not from a parameter, so it must be
        // set before this is called. It is sent as the only query key, stationId.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("stationId", station_id)
        // HttpHelper.create builds the ApiService for SERVER_URL on every call. With the ?. chain,
        // if the endpoint returns null then nothing is subscribed and neither callback runs.
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getStationDeviceList(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DeviceListData>(HttpHelper.context) {
                override fun onSuccess(t: DeviceListData) {
                    // isSuccess is the server's verdict inside a response that was delivered;
                    // transport errors reach onFailure instead.
                    if (t.isSuccess()) {
                        deviceListResult.postValue(t.getData())
                    } else {
                        // Posting an all-null bean, instead of leaving the old value, lets
                        // observers redraw an empty list after a server-side error.
                        deviceListResult.postValue(DeviceListBean(null, null, null, null, null, null, null, null, null, null))
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    // On a transport failure the previous list is kept unless the caller asked for
                    // a forced refresh. With needForceRefresh true the list is replaced by the
                    // all-null bean; with the default false the old list stays.
                    if (needForceRefresh) {
                        deviceListResult.postValue(DeviceListBean(null, null, null, null, null, null, null, null, null, null))
                    }
                    _toastEvent.postValue(msg)
                    // The error page is raised only when the failure message exactly equals the
                    // localized no-network string. Any other failure text produces only the toast
                    // posted above.
                    if (msg == activity.resources.getString(R.string.error_no_network)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }
    /**
     * 添加设备
     */
    fun addStationDevice(stationId: String, sn: String, code: String) {
        // The server's key names differ from the arguments: sn is sent as dataLogSn and code as
        // checkCode.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("stationId", stationId)
        parameters.put("dataLogSn", sn)
        parameters.put("checkCode", code)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .addStationDevice(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess()) {
                        // On success the response's message text, not a payload, is posted, so
                        // observers should treat any new value as the add having succeeded.
                        // Failures never touch addDeviceResult.
                        addDeviceResult.postValue(t.getErrMsg())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取设备详情数据
     */
    fun getDeviceDetailParamsByType(type:String ,sn: String) {
        // Matching is exact and case-sensitive, and a type with no branch fetches nothing. Each
        // branch posts to its own LiveData, so the caller must observe the field that belongs to
        // the type it passes.
        when (type) {
            "HPS" -> getHPSDetail(sn)
            "PCS" -> getPCSDetail(sn)
            "RTF" -> getRTFDetailData(sn)
            "PBD" -> getPBDDetail(sn)
            "BMS" -> getBmsDetail(sn)
            "Cooling" -> getCoolingDetailData(sn)
            "Combiner " -> getCombinerDetail(sn)
            "EnerCon" -> getEnerConDetailData(sn)
        }
    }

    //BMS
    fun getBmsDetail(sn: String) {
        // Detail requests send only the serial number, under the key sn.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", sn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getBMSDetail(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BMSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: BMSDetailData) {
                    if (t.isSuccess()) {
                        BMSDetailResult.postValue(t.getData())
                    } else {
                        // On a server-side error BMSDetailResult is left unchanged, so an earlier
                        // device's detail stays visible. Unlike the chart methods, no empty value
                        // is posted here.
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    // Transport failures also leave the last detail in place and only raise a
                    // toast with the subscriber's message.
                    _toastEvent.postValue(msg)
                }
            })
    }
    //HPS
    fun getHPSDetail(sn: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", sn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getHPSDetail(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<HPSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: HPSDetailData) {
                    if (t.isSuccess()) {
                        // Same request and result flow as getBmsDetail, with the payload posted to
                        // HPSDetailResult.
                        HPSDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }
    //Combiner
    fun getCombinerDetail(sn: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", sn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getCombinerDetail(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CombinerDetailData>(HttpHelper.context) {
                override fun onSuccess(t: CombinerDetailData) {
                    if (t.isSuccess()) {
                        // Same flow as the other detail fetchers; on any error
                        // CombinerDetailResult keeps its previous value.
                        CombinerDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    //PBD
    fun getPBDDetail(sn: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", sn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getPBDDetail(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<PBDDetailData>(HttpHelper.context) {
                override fun onSuccess(t: PBDDetailData) {
                    if (t.isSuccess()) {
                        // On any error PBDDetailResult keeps its previous value, as with the other
                        // detail fields.
                        PBDDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }
    //PCS
    fun getPCSDetail(sn: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", sn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getPCSDetail(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<PCSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: PCSDetailData) {
                    if (t.isSuccess()) {
                        // On any error PCSDetailResult keeps its previous value, as with the other
                        // detail fields.
                        PCSDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取折线图Data
     */
    fun getLineChartDataType(type: String,selectChartType: String,sn: String, date: String) {
        // Only type picks the endpoint; selectChartType is forwarded as the request's type key.
        // For example, ("PCS", "x", "A1", d) sends {date=d, sn=A1, type=x} to getPCSLineChartData.
        // The Cooling branch fetches the cooling detail into coolingBeanResult and ignores
        // selectChartType and date, so nothing reaches detailLineChartDataResult for it. EnerCon
        // and any unmatched type start no request at all.
        when (type) {
            "HPS" -> getHPSLineData(selectChartType, sn, date)
            "PCS" -> getPCSLineData(selectChartType, sn, date)
            "RTF" -> getRTFLineData(selectChartType, sn, date)
            "Cooling" -> getCoolingDetailData(sn)
            "PBD" -> getPBDLineData(selectChartType, sn, date)
            "BMS" -> getBMSLineData(selectChartType, sn, date)
            "Combiner " -> getCombinerLineData(selectChartType, sn, date)
        }
    }

    fun setEmptyLineData() {
        // An empty ArrayList, not null, marks "no chart data". postValue may be called from any
        // thread and delivers on the main thread.
        detailLineChartDataResult.postValue(ArrayList())
    }

    /**
     * BMS 折线图
     */
    fun getBMSLineData(type: String,sn: String, date: String) {
        // Every chart endpoint here gets the same three keys. The type parameter is the chart
        // selector handed down from getLineChartDataType, not the device type.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getBMSLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // The field's type admits null, so observers must handle both a null and
                        // an empty list.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        // Clearing before the toast makes observers drop the previous curve when
                        // the server rejects the request, instead of showing old data under a new
                        // selection.
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    // A transport failure clears the chart the same way as a server-side error, so
                    // the two cases look alike to observers apart from the toast text.
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * Combiner 折线图
     */
    fun getCombinerLineData(type: String,sn: String, date: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getCombinerLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // Same as getBMSLineData but against the combiner chart endpoint; success
                        // and both failure paths feed the shared detailLineChartDataResult.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * HPS 折线图
     */
    fun getHPSLineData(type: String,sn: String, date: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getHPSLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // Same flow as the other chart methods, against the HPS chart endpoint.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * PBD 折线图
     */
    fun getPBDLineData(type: String,sn: String, date: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getPBDLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // Same flow as the other chart methods, against the PBD chart endpoint.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * PCS 折线图
     */
    fun getPCSLineData(type: String,sn: String, date: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getPCSLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // Same flow as the other chart methods, against the PCS chart endpoint.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取RTFDetail数据
     */
    fun getRTFDetailData(deviceSn: String) {
        // Reached from the detail dispatcher for RTF. The deviceSn argument is sent under the same
        // sn key as the other detail requests.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", deviceSn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getDeviceRTFInfo(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<RTFDetailData>(HttpHelper.context) {
                override fun onSuccess(t: RTFDetailData) {
                    if (t.isSuccess()) {
                        // RTFDetailResult is updated only on success, like the other detail
                        // fields.
                        RTFDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * RTF 折线图
     */
    fun getRTFLineData(type: String,sn: String, date: String) {
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("date", date)
        parameters.put("sn", sn)
        parameters.put("type", type)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getRTFLineChartData(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess()) {
                        // Same flow as the other chart methods, against the RTF chart endpoint;
                        // failures clear the shared chart feed.
                        detailLineChartDataResult.postValue(t.getData())
                    } else {
                        setEmptyLineData()
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 冷却系统
     */
    fun getCoolingDetailData(deviceSn: String) {
        // Reached from both dispatchers, as the Cooling detail and as the Cooling chart. Both
        // routes send only sn and land in coolingBeanResult.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", deviceSn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getCoolingInfo(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CoolingData>(HttpHelper.context) {
                override fun onSuccess(t: CoolingData) {
                    if (t.isSuccess()) {
                        // A cooling response requested through the chart dispatcher still lands
                        // here, so a chart screen showing Cooling must observe coolingBeanResult
                        // rather than detailLineChartDataResult.
                        coolingBeanResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 能源控制
     */
    fun getEnerConDetailData(deviceSn: String) {
        // Reached only through the detail dispatcher, because the chart dispatcher has no EnerCon
        // branch. The field is declared nullable, unlike most detail fields.
        val parameters: HashMap<String, String> = HashMap()
        parameters.put("sn", deviceSn)
        HttpHelper.create(
            ApiService::class.java,
            SERVER_URL
        )
            .getEnerConInfo(parameters)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<EnerConData>(HttpHelper.context) {
                override fun onSuccess(t: EnerConData) {
                    if (t.isSuccess()) {
                        EnerConDetailResult.postValue(t.getData())
                    } else {
                        _toastEvent.postValue(t.getErrMsg())
                    }
                }

                override fun onFailure(
                    msg: String,
                    code: Int
                ) {
                    // Failures only toast; EnerConDetailResult keeps whatever was last posted.
                    _toastEvent.postValue(msg)
                }
            })
    }
}
