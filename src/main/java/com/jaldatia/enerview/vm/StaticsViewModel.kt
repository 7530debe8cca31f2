/*
 * Requests energy-flow diagram data for one station and master device and publishes the result
 * through energyDiagramResult. The request is subscribed on the io scheduler and its callbacks run
 * on the Android main thread. A successful response posts its data. An unsuccessful response or a
 * failure posts a blank bean from setEmptyResult and sends the message to _toastEvent, so every
 * branch of both callbacks gives observers a new value.
 */
package com.jaldatia.enerview.vm

import androidx.lifecycle.MutableLiveData

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.EnergyDiagramData
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class StaticsViewModel : BaseViewModel() {
    /**
     * Written only through postValue, so a value set from any thread reaches observers on the main
     * thread. If two values are posted before dispatch, only the later one is delivered.
     */
    var energyDiagramResult = MutableLiveData<EnergyDiagramBean>()
    /**
     * 获取能量流向
     */
    fun getEnergyDiagram(
        stationId: String,
        deviceSn: String,
        type: String,
        date: String,
        deviceList: List<String>?
    ) {
        val parmMap = HashMap<String,Any>()
        parmMap["date"] = date
        parmMap["masterDeviceSn"] = deviceSn
        parmMap["stationId"] = stationId
        parmMap["type"] = type
        // deviceSnList is added only when a list is passed. A null list leaves the key out of the
        // request, while an empty list is still sent.
        deviceList?.let{
            parmMap["deviceSnList"] = deviceList
        }

        HttpHelper.create(ApiService::class.java, Common.SERVER_URL)
            .getEnergyDiagram(parmMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<EnergyDiagramData>(HttpHelper.context){
                override fun onSuccess(t: EnergyDiagramData) {
                    if (t.isSuccess()) {
                        energyDiagramResult.postValue(t.data)
                    } else {
                        setEmptyResult()
                        _toastEvent.postValue(t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    setEmptyResult()
                    _toastEvent.postValue(msg)
                }

            })
    }

    /**
     * Replaces the previous diagram with a bean whose string fields are all empty, with an empty
     * list and a null in the positions shown.
     */
    fun setEmptyResult(){
        energyDiagramResult.postValue(EnergyDiagramBean("","","","","",""
            ,"", "", "","","",""
        ,"","",ArrayList(),null,"",""))
    }
}
