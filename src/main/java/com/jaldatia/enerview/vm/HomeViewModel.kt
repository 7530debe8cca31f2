package com.jaldatia.enerview.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EnvironmentRealData
import com.jaldatia.common_base.base.EnvironmentRealInfoBean
import com.jaldatia.common_base.base.MsgUnReadBean
import com.jaldatia.common_base.base.MsgUnReadData
import com.jaldatia.common_base.base.StationHomeSnBean
import com.jaldatia.common_base.base.StationHomeSnData
import com.jaldatia.common_base.base.StationListBean
import com.jaldatia.common_base.base.StationListData
import com.jaldatia.common_base.base.StationSystemListBean
import com.jaldatia.common_base.base.StationSystemListData
import com.jaldatia.common_base.base.WeatherBean
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Loads the home screen: station systems, per-device data, weather, unread message count, station
 * list and environment readings. Each result is published through its own LiveData, and most
 * server or network errors also raise a toast.
 */
class HomeViewModel : BaseViewModel() {
    var stationHomeDataResult = MutableLiveData<StationHomeSnBean>()
    var stationSystemListResult = MutableLiveData<ArrayList<StationSystemListBean>>()

    var stationListEmptyResultData = MutableLiveData<Boolean>()
    var weatherResult = MutableLiveData<WeatherBean>()
    var msgUnReadResult = MutableLiveData<MsgUnReadBean>()
    var powerStationListResult = MutableLiveData<StationListBean>()
    var environmentResult = MutableLiveData<EnvironmentRealInfoBean>()

    @SuppressLint("CheckResult")
    fun getStationSystemList(stationId: String) {
        val paramsHashMap = HashMap<String, String>()
        paramsHashMap["stationId"] = stationId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getStationSystemList(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<StationSystemListData>(HttpHelper.context) {
                override fun onSuccess(t: StationSystemListData) {
                    if (t.isSuccess) {
                        stationSystemListResult.postValue(t.data)
                    } else {
                        // Both server and network failures set this flag to true, alongside the
                        // toast.
                        stationListEmptyResultData.postValue(true)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    stationListEmptyResultData.postValue(true)
                    _toastEvent.postValue(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun getHomeSnData(masterDeviceSn: String, deviceList: List<String>?) {
        val paramsHashMap = HashMap<String, Any>()
        paramsHashMap["masterDeviceSn"] = masterDeviceSn
        // deviceSnList is left out of the body entirely when no list is given, rather than sent as
        // null.
        if (deviceList != null) {
            paramsHashMap["deviceSnList"] = deviceList
        }
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getHomeSnData(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<StationHomeSnData>(HttpHelper.context) {
                override fun onSuccess(t: StationHomeSnData) {
                    if (t.isSuccess) {
                        stationHomeDataResult.postValue(t.data)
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
     * Calls the weather URL directly with OkHttp instead of going through HttpHelper. These
     * callbacks run on an OkHttp worker thread, so results must go through postValue, not
     * setValue.
     */
    fun getWeather(lonAndLat: String) {
        // An empty coordinate string makes no request and posts nothing.
        if (TextUtils.isEmpty(lonAndLat)) return
        // lonAndLat is appended unchanged to the end of OPEN_WEATHER_URL.
        val url = Common.OPEN_WEATHER_URL + lonAndLat
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("getAsyncfail", "fail")
                // Null is posted on network failure, on a non-2xx HTTP status, and on a body whose
                // code is not 200, so observers must handle a null WeatherBean.
                weatherResult.postValue(null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val type = response.body!!.string()
                    LogUtil.e("getAsync", type)
                    val weatherBean = Gson().fromJson(type, WeatherBean::class.java)
                    // The JSON body's own code field decides success, separately from the HTTP
                    // status.
                    if (weatherBean.code == 200) {
                        weatherResult.postValue(weatherBean)
                        return
                    } else {
                        weatherResult.postValue(null)
                    }
                } else {
                    weatherResult.postValue(null)
                }
                response.close()
            }
        })
    }

    /**
     * Sends an empty body; the request carries no parameters of its own.
     */
    fun getMsgUnRead() {
        val paramsMap = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getMsgUnReadCount(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<MsgUnReadData>(HttpHelper.context) {
                override fun onSuccess(t: MsgUnReadData) {
                    if (t.isSuccess) {
                        msgUnReadResult.postValue(t.data)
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
    fun getPowerStationList() {
        val params = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getStationList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<StationListData>(HttpHelper.context) {
                override fun onSuccess(t: StationListData) {
                    if (t.isSuccess) {
                        powerStationListResult.postValue(t.data)
                    } else {
                        // Observers receive null on both server and network failure, so they must
                        // handle a missing StationListBean.
                        powerStationListResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    powerStationListResult.postValue(null)
                    _toastEvent.postValue(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun getEnvironmentData(stationId: String) {
        val paramsHashMap = HashMap<String, String>()
        paramsHashMap["stationId"] = stationId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getEnvironmentData(paramsHashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<EnvironmentRealData>(HttpHelper.context) {
                override fun onSuccess(t: EnvironmentRealData) {
                    if (t.isSuccess) {
                        environmentResult.postValue(t.data)
                    } else {
                        // A server-side failure posts null here with no toast, unlike the other
                        // loaders.
                        environmentResult.postValue(null)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                }
            })
    }
}
