/*
 * Loads fault data for the current station through two calls. One fetches the fault device types,
 * and the other fetches one page of faults filtered by keyword, type and date range. Each builds a
 * parameter map, runs the request on the IO scheduler, observes on the main thread and posts the
 * outcome to its own LiveData. On any rejection or failure it posts null plus a toast, and it
 * raises an error-page event when the failure text equals the invalid-token string.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DeviceFaultListData
import com.jaldatia.common_base.base.DeviceFaultTypeData
import com.jaldatia.common_base.base.FaultBean
import com.jaldatia.common_base.base.FilterParamsBean
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class FaultViewModel : BaseViewModel() {
    /**
     * Holds the device type names, or null when the request failed or the server did not report
     * success.
     */
    var faultTypeResult: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var faultListResult:MutableLiveData<FaultBean> = MutableLiveData()

    fun getFaultDeviceType() {
        val params: MutableMap<String, Any?> = HashMap()
        params["stationId"] = Common.station_id
        // If create or getDeviceFaultType yields null, the safe-call chain stops, no request is
        // made and nothing is posted.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getDeviceFaultType(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DeviceFaultTypeData>(HttpHelper.context) {
                override fun onSuccess(t: DeviceFaultTypeData) {
                    t.apply {
                        if (isSuccess) {
                            faultTypeResult.postValue(data)
                        } else {
                            // Null is posted on this path too, so observers of faultTypeResult
                            // must accept null.
                            faultTypeResult.postValue(null)
                            _toastEvent.postValue(errMsg)
                        }
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    faultTypeResult.postValue(null)
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.common_invalid_token)){
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    fun getFaultDeviceList(type: String, keyWord: String, pageNo: Int,filterParamsBean: FilterParamsBean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["keyWord"] = keyWord
        params["pageNo"] = pageNo
        // The page size is fixed at ten and sent as text, while pageNo is sent as the given Int.
        params["pageSize"] = "10"
        params["stationId"] = Common.station_id
        params["type"] = type
        params["startDate"] = filterParamsBean.startDate
        params["endDate"] = filterParamsBean.endDate
        params["endMark"] = filterParamsBean.endMark
        // A faultType of "-1" is sent as an empty string, and any other value is sent unchanged;
        // e.g. "-1" gives "" and "3" gives "3".
        params["faultType"] = if (filterParamsBean.faultType == "-1") "" else filterParamsBean.faultType

        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getDeviceFaultList(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<DeviceFaultListData>(HttpHelper.context) {
                override fun onSuccess(t: DeviceFaultListData) {
                    t.apply {
                        if (isSuccess) {
                            faultListResult.postValue(data)
                        } else {
                            faultListResult.postValue(null)
                            _toastEvent.postValue(errMsg)
                        }
                    }
                }

                // Clears the list result with null and shows the message. Only for the
                // invalid-token text does it also raise the error-page event.
                override fun onFailure(msg: String, code: Int) {
                    faultListResult.postValue(null)
                    _toastEvent.postValue(msg)
                    if (msg == activity.resources.getString(R.string.common_invalid_token)){
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }
}
