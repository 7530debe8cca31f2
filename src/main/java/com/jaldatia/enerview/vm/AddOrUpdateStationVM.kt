/*
 * Backs the screen for adding or editing a station. Each method builds a parameter map or a
 * multipart body, sends it through an ApiService proxy from HttpHelper on the IO scheduler, and
 * handles the reply on the main thread. A reply whose isSuccess flag is set has its payload posted
 * to the matching LiveData field. A cleared flag or a transport failure sends the message text to
 * _toastEvent instead, so each finished call gives observers either a result or a toast. The add
 * and update calls both post to addStationResult, so that field alone cannot show which of them
 * finished.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.StationDetailInfoData
import com.jaldatia.common_base.base.StationInfoBean
import com.jaldatia.common_base.base.TimeZoneBean
import com.jaldatia.common_base.base.TimeZoneData
import com.jaldatia.common_base.base.UpStationImgBean
import com.jaldatia.common_base.base.UpStationImgData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddOrUpdateStationVM : BaseViewModel() {
    // 时区
    var timeZonResult = MutableLiveData<Map<String, ArrayList<TimeZoneBean>>>()
    // 上传站场图片报文
    var uploadStationImgResult = MutableLiveData<UpStationImgBean>()
    // 站场信息
    var stationInfoResult = MutableLiveData<StationInfoBean>()
    // 添加成功返回报文
    var addStationResult = MutableLiveData<String>()


    // 时区
    fun getTimeZoneList() {
        // The time zone query sends an empty map. The reply's data, a map from string keys to
        // lists of TimeZoneBean, is posted as it is.
        val params = hashMapOf<String, Any>()
        // A new proxy is created for each request. Because of the safe calls, if it returns null
        // nothing is subscribed and neither callback runs, so no LiveData or toast changes.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getTimeZoneList(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<TimeZoneData>(HttpHelper.context) {
                override fun onSuccess(t: TimeZoneData) {
                    // isSuccess carries the server's business result. This is separate from
                    // transport failures, which arrive in onFailure instead.
                    if (t.isSuccess) {
                        timeZonResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                // The numeric code is ignored here, and only the message is shown to the user.
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    // 添加站场
    fun addStation(stationName: String, stationType: String, installationDate: String,
                   timezoneId: String, latitude: String, longitude: String, address: String,
                   stationImageUrl: String){
        // All eight values are sent as strings under the server's key names. Empty strings are
        // passed through unchanged, since no validation is done here.
        val params = hashMapOf<String, Any>()
        params["stationName"] = stationName
        params["stationType"] = stationType
        params["installationDate"] = installationDate
        params["timezoneId"] = timezoneId
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["address"] = address
        params["stationImageUrl"] = stationImageUrl
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).addStation(params)
            ?.subscribeOn(Schedulers.io())            //请求
            ?.observeOn(AndroidSchedulers.mainThread())   //回调
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context)  {
                override fun onSuccess(t: CommonBean) {
                    if(t.isSuccess){
                        // On success, observers of addStationResult receive the server's errMsg
                        // text, not a data object.
                        addStationResult.postValue(t.errMsg)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    // 编辑站场
    // 更新
    fun updateStation(stationName: String, stationType: String, installationDate: String,
                      timezoneId: String, latitude: String, longitude: String, address: String,
                      stationImageUrl: String, stationId: String){
        // Uses the same keys as addStation, plus id, which names the station to change.
        val params = hashMapOf<String, Any>()
        params["stationName"] = stationName
        params["stationType"] = stationType
        params["installationDate"] = installationDate
        params["timezoneId"] = timezoneId
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["address"] = address
        params["stationImageUrl"] = stationImageUrl
        // The station id is sent under the key id, the same key getStationInfo uses for its
        // lookup.
        params["id"] = stationId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).updateStation(params)
            ?.subscribeOn(Schedulers.io())            //请求
            ?.observeOn(AndroidSchedulers.mainThread())   //回调
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context)  {
                override fun onSuccess(t: CommonBean) {
                    if(t.isSuccess){
                        // Update reuses addStationResult, so one observer handles completion of
                        // both add and edit.
                        addStationResult.postValue(t.errMsg)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }

            })
    }

    // 根据站场id查询站场信息
    fun getStationInfo(stationId: String) {
        val params = hashMapOf<String, Any>()
        // The lookup is keyed only by the station id.
        params["id"] = stationId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getStationById(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<StationDetailInfoData>(HttpHelper.context) {
                override fun onSuccess(t: StationDetailInfoData) {
                    if (t.isSuccess) {
                        // The reply's data is posted unchanged to stationInfoResult.
                        stationInfoResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    // 添加站场图片上传
    fun uploadStationImg(path: String) {
        // File does not check the path here. OkHttp reads the bytes only when it writes the
        // request body on the IO thread, so a bad path shows up at send time.
        val avatorFile = File(path)
        // The part is always labelled image/png, whatever the file's real format.
        val requestFile: RequestBody =
            RequestBody.create("image/png".toMediaTypeOrNull(), avatorFile)
        // A single form part named multipartFile carries the file under its own name; for example,
        // /sdcard/a.png is sent with filename a.png.
        val requestBody: MultipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("multipartFile", avatorFile.name, requestFile)
            .build()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).uploadStationImg(requestBody)
            ?.subscribeOn(Schedulers.io())            //请求
            ?.observeOn(AndroidSchedulers.mainThread())   //回调
            ?.subscribe(object : RxSubscriber<UpStationImgData>(HttpHelper.context)  {
                override fun onSuccess(t: UpStationImgData) {
                    if(t.isSuccess){
                        // The upload reply's data goes to uploadStationImgResult for the screen to
                        // observe.
                        uploadStationImgResult.postValue(t.data)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    // A transport failure during upload leaves uploadStationImgResult unchanged
                    // and only shows a toast.
                    _toastEvent.postValue(msg)
                }

            })
    }
}
