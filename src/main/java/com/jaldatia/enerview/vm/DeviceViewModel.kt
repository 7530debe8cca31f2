/*
 * Holds the device screens' network requests and their results. Each public request method puts
 * its arguments into a string map and sends it through an ApiService that HttpHelper builds for
 * Common.SERVER_URL. The call runs on the io scheduler and the reply is handled on the Android
 * main thread. An RxSubscriber posts the payload to one of the MutableLiveData fields when the
 * body reports success; on a failed call or a non-success body, it posts the message to the
 * inherited _toastEvent. Two dispatchers, getDeviceDetailParamsByType and getLineChartDataType,
 * pick a request from a device type label. All chart requests share detailLineChartDataResult and
 * both basic-info requests share basicInfoResult, so when calls overlap, observers end with
 * whichever reply was handled last.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.BMSDetailBean
import com.jaldatia.common_base.base.BMSDetailData
import com.jaldatia.common_base.base.BasicDeviceInfoBean
import com.jaldatia.common_base.base.BasicDeviceInfoData
import com.jaldatia.common_base.base.CombinerDetailBean
import com.jaldatia.common_base.base.CombinerDetailData
import com.jaldatia.common_base.base.Common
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

/**
 * Extends BaseViewModel, from which it uses _toastEvent, _errorPageEvent and activity.
 */
class DeviceViewModel : BaseViewModel() {

    /**
     * Receives the station's device list. getStationDeviceList also posts a DeviceListBean with
     * all ten arguments null when the server reports no success, and on a failed call when
     * needForceRefresh is true, so observers get a value instead of nothing.
     */
    var deviceListResult: MutableLiveData<DeviceListBean> = MutableLiveData()
    /**
     * Carries the server's errMsg text after a device is added successfully, not a device object.
     */
    var addDeviceResult: MutableLiveData<String> = MutableLiveData()
    /**
     * This field and the four below are each filled by one detail request, only on a successful
     * reply; an error leaves the previous value in place and only raises a toast.
     */
    var BMSDetailResult: MutableLiveData<BMSDetailBean> = MutableLiveData()
    var HPSDetailResult: MutableLiveData<HPSDetailBean> = MutableLiveData()
    var CombinerDetailResult: MutableLiveData<CombinerDetailBean> = MutableLiveData()
    var PBDDetailResult: MutableLiveData<PBDDetailBean> = MutableLiveData()
    var PCSDetailResult: MutableLiveData<PCSDetailBean> = MutableLiveData()
    /**
     * Filled by getCoolingDetailData, which both dispatchers also reach for the Cooling label.
     */
    var coolingBeanResult: MutableLiveData<CoolingBean> = MutableLiveData()
    /**
     * Filled only by getRTFDetailData.
     */
    var RTFDetailResult: MutableLiveData<RTFDetailBean> = MutableLiveData()
    /**
     * Filled only by getEnerConDetailData; the EnerCon branch of getDeviceDetailParamsByType
     * writes to basicInfoResult instead.
     */
    var EnerConDetailResult: MutableLiveData<EnerConDetailBean> = MutableLiveData()
    /**
     * Shared by getBasicOtherDeviceInfo and getBasicDataLogerDeviceInfo; both post null on any
     * error, so observers must accept a null value.
     */
    var basicInfoResult: MutableLiveData<BasicDeviceInfoBean> = MutableLiveData()
    /**
     * Shared by all six chart requests; on any error they post an empty list through
     * setEmptyLineData, so an error clears the chart rather than leaving old points on it.
     */
    var detailLineChartDataResult: MutableLiveData<ArrayList<LineChartBean>> = MutableLiveData()

    /**
     * 获取电站设备列表
     */
    @JvmOverloads
    fun getStationDeviceList(needForceRefresh: Boolean = false) {
        val paramsMap = HashMap<String, String>()
        // The station is read at call time from Common.station_id rather than passed in.
        paramsMap["stationId"] = Common.station_id
        // With ?. the chain stops without sending anything if the API method returns null; every
        // request below follows this pattern.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getStationDeviceList(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DeviceListData>(HttpHelper.context) {
                override fun onSuccess(t: DeviceListData) {
                    // isSuccess is the server's own flag in the body; a reply that arrived but
                    // says no success is handled here, not in onFailure.
                    if (t.isSuccess) {
                        deviceListResult.postValue(t.data)
                    } else {
                        // Posted regardless of needForceRefresh, so any screen waiting on the list
                        // gets an all-null bean together with the toast.
                        deviceListResult.postValue(DeviceListBean(null, null, null, null, null, null, null, null, null, null))
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    // needForceRefresh defaults to false, gets Java overloads through
                    // @JvmOverloads, and only changes this failure path.
                    if (needForceRefresh) {
                        deviceListResult.postValue(DeviceListBean(null, null, null, null, null, null, null, null, null, null))
                    }
                    _toastEvent.postValue(msg)
                    // The message is compared with the erviw_error_server_data text from
                    // activity's resources; only an exact match also raises the error page event,
                    // after the toast.
                    if (msg == activity.resources.getString(R.string.erviw_error_server_data)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     * 添加设备
     * @param stationId 站Id
     * @param sn 设备sn
     * @param code 校验码
     */
    fun addStationDevice(stationId: String, sn: String, code: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["stationId"] = stationId
        // The service expects the device serial under dataLogSn and the code under checkCode.
        paramsMap["dataLogSn"] = sn
        paramsMap["checkCode"] = code
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).addStationDevice(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess) {
                        // On success observers receive the server's errMsg text; a non-success
                        // reply goes to the toast only and leaves addDeviceResult untouched.
                        addDeviceResult.postValue(t.errMsg)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })

    }


    /**
     * 根据设备类型分别获取设备的详情
     */
    @JvmOverloads
    fun getDeviceDetailParamsByType(type: String, sn: String, serverDeviceType: String? = "") {
        // Labels are matched by exact string equality; any other label, BMS or PCS included, sends
        // no request. A null serverDeviceType is sent as an empty string.
        when (type) {
            "Cooling" -> {
                // Cooling needs only the serial, so serverDeviceType is dropped here.
                getCoolingDetailData(sn)
            }
            "EnerCon" -> {
                // EnerCon goes to the basic-info request, not getEnerConDetailData, so its result
                // lands in basicInfoResult.
                getBasicOtherDeviceInfo(sn, serverDeviceType ?: "")
            }
            "ATS" -> {
                getBasicOtherDeviceInfo(sn, serverDeviceType ?: "")
            }
            "Bypass" -> {
                getBasicOtherDeviceInfo(sn, serverDeviceType ?: "")
            }
            "Data Logger" -> {
                // Data Logger uses its own endpoint but posts to the same basicInfoResult as the
                // three basic types above.
                getBasicDataLogerDeviceInfo(sn, serverDeviceType ?: "")
            }
        }
    }

    /**
     * 获取BMS详情
     */
    fun getBmsDetail(sn: String) {
        val paramsMap = HashMap<String, String>()
        // Detail requests send only the serial, under the key sn.
        paramsMap["sn"] = sn
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getBMSDetail(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BMSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: BMSDetailData) {
                    if (t.isSuccess) {
                        BMSDetailResult.postValue(t.data)
                    } else {
                        // A non-success body leaves BMSDetailResult unchanged.
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取HPS详情
     */
    fun getHPSDetail(sn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = sn
        // Same request shape and error handling as getBmsDetail, against the HPS endpoint, posting
        // to HPSDetailResult.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getHPSDetail(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<HPSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: HPSDetailData) {
                    if (t.isSuccess) {
                        HPSDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取combiner详情
     */
    fun getCombinerDetail(sn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = sn
        // Same shape as getBmsDetail, against the combiner endpoint, posting to
        // CombinerDetailResult.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getCombinerDetail(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CombinerDetailData>(HttpHelper.context) {
                override fun onSuccess(t: CombinerDetailData) {
                    if (t.isSuccess) {
                        CombinerDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取pbd详情
     */
    fun getPBDDetail(sn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = sn
        // Same shape as getBmsDetail, against the PBD endpoint, posting to PBDDetailResult.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getPBDDetail(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<PBDDetailData>(HttpHelper.context) {
                override fun onSuccess(t: PBDDetailData) {
                    if (t.isSuccess) {
                        PBDDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取PCS详情
     */
    fun getPCSDetail(sn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = sn
        // Same shape as getBmsDetail, against the PCS endpoint, posting to PCSDetailResult.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getPCSDetail(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<PCSDetailData>(HttpHelper.context) {
                override fun onSuccess(t: PCSDetailData) {
                    if (t.isSuccess) {
                        PCSDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取列表目前的折线图数据
     */
    fun getLineChartDataType(
        type: String,
        selectChartType: String,
        sn: String,
        date: String
    ) {
        // Labels are matched exactly; a label not listed sends nothing and leaves
        // detailLineChartDataResult as it was. selectChartType is forwarded as the request's type
        // parameter.
        when (type) {
            "PBD" -> {
                getPBDLineData(selectChartType, sn, date)
            }
            "PCS" -> {
                getPCSLineData(selectChartType, sn, date)
            }
            "RTF" -> {
                getRTFLineData(selectChartType, sn, date)
            }
            "Combiner " -> {
                getCombinerLineData(selectChartType, sn, date)
            }
            "Cooling" -> {
                // Cooling ignores selectChartType and date and fetches the cooling detail instead
                // of a chart, so the reply goes to coolingBeanResult, not
                // detailLineChartDataResult.
                getCoolingDetailData(sn)
            }
            "BMS" -> {
                getBMSLineData(selectChartType, sn, date)
            }
            "HPS" -> {
                getHPSLineData(selectChartType, sn, date)
            }
        }
    }

    /**
     * 空数据
     */
    fun setEmptyLineData() {
        // A fresh empty list is posted rather than null, so observers can clear the chart without
        // a null check.
        val emptyDate = ArrayList<LineChartBean>()
        detailLineChartDataResult.postValue(emptyDate)
    }

    /**
     * 获取BMS的线图数据
     */
    fun getBMSLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        // The caller's chart type is sent as type, next to the date and serial; the date string is
        // passed through unchanged.
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getBMSLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
                override fun onSuccess(t: DetailLineChartData) {
                    if (t.isSuccess) {
                        detailLineChartDataResult.postValue(t.data)
                    } else {
                        // Clearing before the toast means the chart does not keep points from an
                        // earlier device or date after a rejected request.
                        setEmptyLineData()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    // Network or parsing failures clear the chart the same way as a rejected
                    // reply.
                    setEmptyLineData()
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取Combiner的线图数据
     */
    fun getCombinerLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        // Same parameters and error handling as getBMSLineData, against the combiner chart
        // endpoint.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getCombinerLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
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
     * 获取HPS的线图数据
     */
    fun getHPSLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        // Same parameters and error handling as getBMSLineData, against the HPS chart endpoint.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getHPSLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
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
     * 获取PBD的线图数据
     */
    fun getPBDLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        // Same parameters and error handling as getBMSLineData, against the PBD chart endpoint.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getPBDLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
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
     * 获取PCS的线图数据
     */
    fun getPCSLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        // Same parameters and error handling as getBMSLineData, against the PCS chart endpoint.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getPCSLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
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
     * 获取RTF的详情数据
     */
    fun getRTFDetailData(deviceSn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = deviceSn
        // RTF detail uses getDeviceRTFInfo; unlike the chart requests, an error here leaves
        // RTFDetailResult as it was.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getDeviceRTFInfo(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<RTFDetailData>(HttpHelper.context) {
                override fun onSuccess(t: RTFDetailData) {
                    if (t.isSuccess) {
                        RTFDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }

                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取RTF的线图列表数据
     */
    fun getRTFLineData(type: String, sn: String, date: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["date"] = date
        paramsMap["sn"] = sn
        paramsMap["type"] = type
        // Same parameters and error handling as getBMSLineData, against the RTF chart endpoint;
        // reached through getLineChartDataType for the RTF label.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getRTFLineChartData(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DetailLineChartData>(HttpHelper.context) {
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
     * 获取Cooling Detail
     */
    fun getCoolingDetailData(deviceSn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = deviceSn
        // Reached directly and through both dispatchers for Cooling; errors only raise a toast.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getCoolingInfo(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CoolingData>(HttpHelper.context) {
                override fun onSuccess(t: CoolingData) {
                    if (t.isSuccess) {
                        coolingBeanResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取EnerCon详情
     */
    fun getEnerConDetailData(deviceSn: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = deviceSn
        // Not reached from getDeviceDetailParamsByType, which routes EnerCon to the basic-info
        // request instead.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getEnerConInfo(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<EnerConData>(HttpHelper.context) {
                override fun onSuccess(t: EnerConData) {
                    if (t.isSuccess) {
                        EnerConDetailResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     *获取其他设备（ ENERCON， ATS，BYPASS）的详情数据
     */
    fun getBasicOtherDeviceInfo(deviceSn: String, serverDeviceType: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = deviceSn
        // The server-side device type name, not the UI label, is sent as deviceType; it is an
        // empty string when the dispatcher received none.
        paramsMap["deviceType"] = serverDeviceType
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getBasicOtherDeviceInfo(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BasicDeviceInfoData>(HttpHelper.context) {
                override fun onSuccess(t: BasicDeviceInfoData) {
                    if (t.isSuccess) {
                        basicInfoResult.postValue(t.data)
                    } else {
                        // Posting null on a rejected reply tells observers the lookup ended
                        // without data.
                        basicInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    // Null is posted after the toast, and the error page follows only for the
                    // exact server-data message.
                    basicInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.erviw_error_server_data)) {
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    /**
     *获取DataLoaderdetail
     */
    fun getBasicDataLogerDeviceInfo(deviceSn: String, serverDeviceType: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["sn"] = deviceSn
        paramsMap["deviceType"] = serverDeviceType
        // Different endpoint from getBasicOtherDeviceInfo, same serial and deviceType parameters.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getBasicDataLogerDeviceInfo(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BasicDeviceInfoData>(HttpHelper.context) {
                override fun onSuccess(t: BasicDeviceInfoData) {
                    if (t.isSuccess) {
                        // Handled exactly like getBasicOtherDeviceInfo, so observers of
                        // basicInfoResult cannot tell which of the two requests produced a value.
                        basicInfoResult.postValue(t.data)
                    } else {
                        basicInfoResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    // As in getBasicOtherDeviceInfo, a failed call posts null so a waiting screen
                    // is not left without a value.
                    basicInfoResult.postValue(null)
                    if (msg == activity.resources.getString(R.string.erviw_error_server_data)) {
                        // Raised only when the failure message equals the erviw_error_server_data
                        // text, matching the other two requests that show the error page.
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }
}
