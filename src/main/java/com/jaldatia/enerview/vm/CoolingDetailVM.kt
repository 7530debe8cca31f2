/*
 * Fetches liquid-cooling module data with one parameterless request and exposes it through
 * coolingBeanResult. When isSuccess is set, the CoolingBean is posted; otherwise the server's or
 * the transport's message goes to _toastEvent.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CoolingBean
import com.jaldatia.common_base.base.CoolingData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CoolingDetailVM : BaseViewModel(){

    // 液冷模块数据
    var coolingBeanResult = MutableLiveData<CoolingBean>()

    // 获取液冷模块数据
    fun getCoolingDetailData(){
        // The empty map means nothing in the request selects a device or station, so the server
        // decides which cooling data to return.
        val params = hashMapOf<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getCoolingInfo(params)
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
                    // A failed request leaves the last posted CoolingBean in place.
                    _toastEvent.postValue(msg)
                }
            })
    }
}
