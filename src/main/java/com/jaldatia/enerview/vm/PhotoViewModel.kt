/*
 * Uploads a local image file as multipart form data, either as a station picture or as a user head
 * image, depending on the flag passed to uploadImg. Both paths build the same single part named
 * "multipartFile" and send it on the IO scheduler. Only the ApiService endpoint differs. Success
 * data from either upload lands in the same uploadStationImgResult, so the field alone doesn't
 * show which upload produced it, and all errors go to _toastEvent.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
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
    /**
     * Shared by both upload methods; it is set only when the server reports success.
     */
    var uploadStationImgResult = MutableLiveData<UpStationImgBean?>()

    /**
     * true sends the file to the station-image endpoint and false sends it to the user-head
     * endpoint.
     */
    fun uploadImg(path:String,isStation:Boolean) {
        if (isStation){
            uploadStationImg(path)
        }else{
            uploadUserHeadImg(path)
        }
    }

    fun uploadStationImg(path:String) {
        // The path is not checked here; the file's bytes are read only when OkHttp writes the
        // request body.
        val imgFile = File(path)
        //生成RquestBody类型的参数集合
        val requestBody: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), imgFile)
        // The part's filename is the last path segment, for example "/sdcard/a/pic.jpg" gives
        // "pic.jpg".
        val imgMulPart =
            MultipartBody.Builder()
                .addFormDataPart("multipartFile", imgFile.getName(), requestBody).build()

        // If HttpHelper.create returns null, the safe calls skip the upload without any toast or
        // result.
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
                        // The head-image result is posted to the station field as well, so
                        // observers of uploadStationImgResult receive both kinds.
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
}
