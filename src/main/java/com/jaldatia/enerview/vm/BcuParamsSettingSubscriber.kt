/*
 * Turns the server's reply to a PCS-parameter request into view-model events. A successful payload
 * gets the read flag and goes to pcsParamsResult, a rejected one becomes a toast, and a failed
 * call shows a toast and, for the invalid-token text, an error page.
 */
package com.jaldatia.enerview.vm

import android.content.Context

import com.jaldatia.common_base.base.PCSParamsData
import com.jaldatia.enerview.R
import com.jaldatia.request.core.RxSubscriber

class BcuParamsSettingSubscriber(
    private val isFromRead: Boolean,
    private val viewModel: DeviceParamsViewModel, context: Context
) : RxSubscriber<PCSParamsData>(context) {
    override fun onSuccess(t: PCSParamsData) {
        t.apply {
            if (isSuccess) {
                // The flag from the constructor is written onto the payload before it is posted,
                // so each reply carries it.
                data.isFromRead = isFromRead
                viewModel.pcsParamsResult.postValue(data)
            } else {
                viewModel._toastEvent.postValue(errMsg)
            }
        }
    }

    override fun onFailure(msg: String, code: Int) {
        viewModel._toastEvent.postValue(msg)
        // Only an exact match with the localized invalid-token string raises the error-page event.
        if (msg == activity.resources.getString(R.string.common_invalid_token)){
            viewModel._errorPageEvent.postValue(msg)
        }
    }
}
