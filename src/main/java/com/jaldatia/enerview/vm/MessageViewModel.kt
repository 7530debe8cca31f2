/*
 * Wraps the message endpoints of ApiService. Each public method builds a HashMap of request
 * parameters, creates the service through HttpHelper against Common.SERVER_URL, runs the call on
 * the IO scheduler and handles the reply on the main thread. Successful payloads go into one of
 * four LiveData fields for observers. Server-reported errors and transport failures are posted as
 * text to the inherited _toastEvent. The two mark-as-read calls publish nothing on success and
 * only log the flag, and each method call starts its own independent request.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.MsgDetailListData
import com.jaldatia.common_base.base.MsgHistoryBean
import com.jaldatia.common_base.base.MsgSetSwitchData
import com.jaldatia.common_base.base.MsgSwitchBean
import com.jaldatia.common_base.base.MsgSwitchData
import com.jaldatia.common_base.base.MsgUnReadBean
import com.jaldatia.common_base.base.MsgUnReadData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class MessageViewModel : BaseViewModel() {

    /**
     * Holds the page from the last successful getMsgDetailList; a failed request leaves it
     * unchanged, so observers keep the previous page.
     */
    var msgListResult = MutableLiveData<MsgHistoryBean?>()
    var msgUnReadResult = MutableLiveData<MsgUnReadBean?>()
    /**
     * Filled only by getMsgSwitch with the list of push-switch states the server returns.
     */
    var msgSwitchResult = MutableLiveData<ArrayList< MsgSwitchBean>?>()
    /**
     * Filled by setMsgSwitch on every completed call, success or failure, with the message type
     * and a "1"/"0" status.
     */
    var setMsgSwitchResult = MutableLiveData<MsgSwitchBean?>()
    /**----------------------消息模块---------------------**/
    /**
     * 消息列表
     */
    fun getMsgDetailList(messageType:String, pageNum:String, pageSize:String) {
        // The page number is sent under the key "pageNo", not "pageNum", and all three values go
        // as strings, for example "1" and "20".
        val params = HashMap<String, Any>()
        params["messageType"] = messageType
        params["pageNo"] = pageNum
        params["pageSize"] = pageSize
        // Every step is a safe call, so if HttpHelper.create yields null no request is made and
        // neither a LiveData nor a toast is updated.
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.getMsgListByType(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<MsgDetailListData?>(HttpHelper.context) {
                override fun onSuccess(t: MsgDetailListData?) {
                    // onSuccess expects a non-null body, since t!! throws on null; isSuccess
                    // decides between publishing data and showing the server's message.
                    if (t!!.isSuccess){
                        msgListResult.postValue(t.data)
                    }else{
                        // On a server-side error msgListResult is not touched, and only errMsg
                        // reaches the UI as a toast.
                        _toastEvent.postValue(t.errMsg)
                    }
                }
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }
    /**
     * 不同类型消息的未读消息数量
     */
    fun getMsgUnRead() {
        // The unread-count request takes no arguments, so an empty map is sent.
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
    /**
     * 未读消息标记为已读
     */
    fun setMsgRead(messageType:String) {
        val params = HashMap<String, Any>()
        params["messageType"] = messageType
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.setMsgRead(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean?>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean?) {
                    // Nothing is posted on success, so updated unread counts appear only after
                    // getMsgUnRead is called again.
                    LogUtil.d("----------t.ret ==== "+t!!.isSuccess)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 获取消息推送开关状态
     */
    fun getMsgSwitch() {
        val params = HashMap<String, Any>()
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.getMsgSwitch(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<MsgSwitchData?>(HttpHelper.context) {
                override fun onSuccess(t: MsgSwitchData?) {
                    if (t!!.isSuccess){
                        msgSwitchResult.postValue(t.data)
                    }else{
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }

    /**
     * 设置消息推送开关状态
     */
    fun setMsgSwitch(messageType:String,enable:String) {
        // enable is forwarded as the given string without checking its value.
        val params = HashMap<String, Any>()
        params["messageType"] = messageType
        params["enable"] = enable
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.setMsgSwitch(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<MsgSetSwitchData?>(HttpHelper.context) {
                override fun onSuccess(t: MsgSetSwitchData?) {
                    // status records whether the server accepted the change, not the requested
                    // value: setMsgSwitch(type, "0") that succeeds still posts status "1".
                    var status = ""
                    if (t!!.isSuccess){
                        status= "1"
                    }else{
                        status= "0"
                        _toastEvent.postValue(t.errMsg)
                    }
                    val msgSwitchBean= MsgSwitchBean(messageType,status)
                    setMsgSwitchResult.postValue(msgSwitchBean)
                }
                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                    // A transport failure also posts status "0" for the same messageType, so
                    // observers get a result for this call whichever way it ends.
                    val msgSwitchBean= MsgSwitchBean(messageType,"0")
                    setMsgSwitchResult.postValue(msgSwitchBean)
                }
            })
    }

    /**
     * 公告消息标记已读
     */
    fun setNoticeMsgRead(messageId: String) {
        // Marks one notice, identified by messageId, unlike setMsgRead, which works by message
        // type.
        val params = HashMap<String, Any>()
        params["messageId"] = messageId
        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)?.setNoticeMsgRead(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean?>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean?) {
                    LogUtil.d("----------t.ret ==== "+t!!.isSuccess)
                }

                override fun onFailure(msg: String, code: Int) {
                    _toastEvent.postValue(msg)
                }
            })
    }



}
