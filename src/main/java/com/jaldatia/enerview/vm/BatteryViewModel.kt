/*
 * Loads two levels of a device's battery structure: getBcuList fetches the BCU list for a device,
 * and getBmuList fetches the cluster entries under one BCU. Each call sends a one-entry map keyed
 * sn on the IO scheduler and handles the reply on the main thread. It then posts either the list
 * to its LiveData field or a message to _toastEvent. The two calls share no state; getBmuList is
 * given the sn of a BCU, not of the whole device.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.BcuListBean
import com.jaldatia.common_base.base.BcuListData
import com.jaldatia.common_base.base.BmuListData
import com.jaldatia.common_base.base.CellListBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BatteryViewModel : BaseViewModel() {

    // 电池列表
    var BcuListResult = MutableLiveData<ArrayList<BcuListBean>>()

    // 簇
    var BmuListResult = MutableLiveData<ArrayList<CellListBean>>()

    // 获取设备的 BCU 列表
    fun getBcuList(sn: String) {
        val params = hashMapOf<String, Any>()
        // The device serial number is the only parameter.
        params["sn"] = sn
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getBcuList(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BcuListData>(HttpHelper.context) {
                override fun onSuccess(t: BcuListData) {
                    if (t.isSuccess) {
                        // A successful reply replaces the whole BcuListResult list rather than
                        // adding to it.
                        BcuListResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    // 获取一个 BCU 的簇设备列表
    fun getBmuList(sn: String) {
        val params = hashMapOf<String, Any>()
        // Uses the same sn key as getBcuList, but here the value identifies a single BCU.
        params["sn"] = sn
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL).getBmuList(params)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<BmuListData>(HttpHelper.context) {
                override fun onSuccess(t: BmuListData) {
                    if (t.isSuccess) {
                        // The response type is BmuListData, while BmuListResult holds CellListBean
                        // items taken from its data.
                        BmuListResult.postValue(t.data)
                    } else {
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    // On failure the previous cluster list stays in BmuListResult, and only a
                    // toast is shown.
                    _toastEvent.postValue(msg)
                }
            })
    }
}
