package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.StationDetailInfoData
import com.jaldatia.common_base.base.StationInfoBean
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

class PhotoViewModel : BaseViewModel() {
    var uploadStationImgResult = MutableLiveData<UpStationImgBean?>()
    var saveStationImgResult = MutableLiveData<String>()

    fun uploadImg(path:String,isStation:Boolean) {
        if (isStation){
            uploadStationImg(path)
        }else{
            uploadUserHeadImg(path)
        }
    }

    fun uploadStationImg(path:String) {
        val imgFile = File(path)
        //生成RquestBody类型的参数集合
        val requestBody: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), imgFile)
        val imgMulPart =
            MultipartBody.Builder()
                .addFormDataPart("multipartFile", imgFile.getName(), requestBody).build()

        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.uploadStationImg(imgMulPart)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<UpStationImgData?>(HttpHelper.context) {
            override fun onSuccess(t: UpStationImgData?) {
                if (t!!.isSuccess) {
                    uploadStationImgResult.postValue(t.data)
                } else {
                    _toastEvent.postValue(t.errMsg)
                }
            }

            override fun onFailure(msg: String, code: Int) {
                _toastEvent.postValue(msg)
            }
        })

    }

    fun uploadUserHeadImg(path:String) {
        val imgFile = File(path)
        //生成RquestBody类型的参数集合
        val requestBody: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), imgFile)
        val imgMulPart =
            MultipartBody.Builder()
                .addFormDataPart("multipartFile", imgFile.getName(), requestBody).build()

        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.uploadUserHead(imgMulPart)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<UpStationImgData?>(HttpHelper.context) {
                override fun onSuccess(t: UpStationImgData?) {
                    if (t!!.isSuccess) {
                        uploadStationImgResult.postValue(t.data)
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
     * Saves an uploaded photo to a station: the station's stored fields are read back and sent to
     * the edit call with the new image URL.
     */
    fun saveStationImg(stationId: String, url: String) {
        val params = hashMapOf<String, Any?>("id" to stationId)
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getStationById(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<StationDetailInfoData>(HttpHelper.context) {
                override fun onSuccess(t: StationDetailInfoData) {
                    val station: StationInfoBean? = t.data
                    if (t.isSuccess && station != null) {
                        updateStationImg(station, url)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    private fun updateStationImg(station: StationInfoBean, url: String) {
        val params = hashMapOf<String, Any?>()
        params["stationName"] = station.stationName
        params["stationType"] = station.stationType
        params["installationDate"] = station.installationDate
        params["timezoneId"] = station.timezoneId.toString()
        params["latitude"] = station.latitude
        params["longitude"] = station.longitude
        params["address"] = station.address
        params["stationImageUrl"] = url
        params["id"] = station.stationId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).updateStation(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess) {
                        saveStationImgResult.postValue(url)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }
}
