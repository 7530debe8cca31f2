/*
 * Fetches the station list, the app version record and the unread message counts, each through its
 * own ApiService call on the IO scheduler with the result handled on the main thread. The station
 * list posts null on any failure and routes a network-unavailable message to _errorPageEvent as
 * well as the toast. The version lookup fails silently. The unread-count request matches the one
 * in MessageViewModel but publishes to this class's own field.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MsgUnReadBean
import com.jaldatia.common_base.base.MsgUnReadData
import com.jaldatia.common_base.base.StationListBean
import com.jaldatia.common_base.base.StationListData
import com.jaldatia.common_base.base.UpgradeBean
import com.jaldatia.common_base.base.UpgradeData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.R
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class PowerStationListVM : BaseViewModel() {

    /**
     * null here means the last request ended without data, either from a server error or a
     * transport failure, so observers must handle null.
     */
    var stationListResult = MutableLiveData<StationListBean?>()
    /**
     * Updated only when the version lookup succeeds and otherwise keeps its last value.
     */
    var upgradeBean = MutableLiveData<UpgradeBean?>()
    var msgUnReadResult = MutableLiveData<MsgUnReadBean?>()


    /*获取电站列表*/
    fun getStationList() {
        val params = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.getStationList(params)?.subscribeOn(
            Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<StationListData?>(HttpHelper.context) {
                override fun onSuccess(t: StationListData?) {
                    if (t!!.isSuccess) {
                        stationListResult.postValue(t.data)
                    } else {
                        // Null is posted before the toast so observers learn the request ended,
                        // not just that a message appeared.
                        stationListResult.postValue(null)
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    stationListResult.postValue(null)
                    _toastEvent.postValue(msg)
                    // Only a failure text exactly equal to the current_net_unavailable string
                    // resource raises _errorPageEvent; other failures give just the toast and a
                    // null list.
                    if (msg.equals(activity.resources.getString(R.string.current_net_unavailable))){
                        _errorPageEvent.postValue(msg)
                    }
                }
            })
    }

    // 获取版本更新信息
    fun getAppVersion() {
        val params = HashMap<String, Any>()
        // The platform is always sent as the fixed value "Android".
        params["appOS"] = "Android"
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.getAppVersion(params)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe(object : RxSubscriber<UpgradeData?>(HttpHelper.context) {
                override fun onSuccess(t: UpgradeData?) {
                    // A server-side error is ignored here: no toast is shown and upgradeBean is
                    // left unchanged.
                    if (t!!.isSuccess) {
                        upgradeBean.postValue(t.data)
                    }
                }
                // Transport failures of the version check are swallowed on purpose, with no toast
                // or LiveData change.
                override fun onFailure(msg: String, code: Int) {
                }

            })
    }

    /**
     * 不同类型消息的未读消息数量
     */
    fun getMsgUnRead() {
        // No parameters are needed, and the counts go to this view model's own msgUnReadResult.
        val params = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.getMsgUnReadCount(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<MsgUnReadData?>(HttpHelper.context) {
                override fun onSuccess(t: MsgUnReadData?) {
                    if (t!!.isSuccess){
                        msgUnReadResult.postValue(t.data)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }
}
