/*
 * Application interceptor that logs every exchange and can rewrite the response body before
 * callers see it. It reads the whole body as text, drops "data" when the JSON code is 2, starts
 * the logout flow when the code equals Common.INVALID_CODE, keeps the first Set-Cookie value in
 * Store, and returns a new response carrying the possibly changed text. Because string() consumes
 * the original body, later interceptors and converters only ever read the rebuilt body.
 */
package com.jaldatia.request.core

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.ActivityManager
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.Store
import com.jaldatia.request.utils.StringToUTF
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class LogInterceptor : Interceptor {
    private var isTokenChecking = false
    var TAG: String = "http"
    private val myInstance: LogInterceptor = this
    private var EXCEPTION_CODE = 2
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val startTime = System.currentTimeMillis()

        // The measured duration covers everything further down the chain, including the network
        // call.
        val response = chain.proceed(chain.request())
        LogUtil.d("Response========" + response)
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        // Throws NullPointerException if the response has no body; the media type is kept so the
        // rebuilt body carries the same Content-Type.
        val mediaType = response.body!!.contentType()
        // Buffers the entire body in memory as a string.
        var content = response.body!!.string()
        val responseHeader = response.headers

        LogUtil.d(TAG, "\n")
        LogUtil.d(TAG, "----------Start-------=====---------$content")
        // Parses every body as a JSON object; a body that is not one is passed on unchanged.
        val map = try { JSON.parseObject(content) } catch (e: Exception) { null }
        var status = map?.get("code")
        // For code 2, "data" is dropped and the body is re-serialized, so callers read it as null
        // whatever type they expect.
        if (map != null && status == EXCEPTION_CODE) {
            map.remove("data")
            content = map.toJSONString()
        }
        // Runs on the calling thread before returning, so the caller still receives this response
        // after the logout flow starts.
        if (status == Common.INVALID_CODE) {
            handInvalidCode()
        }
        LogUtil.d(TAG, "| " + StringToUTF.unicodeToUTF_8(Gson().toJson(request.toString())))
        LogUtil.d(TAG, "| header " + StringToUTF.unicodeToUTF_8(Gson().toJson(responseHeader)))

        val cookie: String = Store.getInstance(NetConfig.context).getString("cookie")
        // Saves Set-Cookie only while no cookie is stored, so later Set-Cookie values do not
        // replace the first one kept.
        if (cookie.isEmpty()) {
            Store.getInstance(NetConfig.context).putString("cookie",response.header("Set-Cookie"))
        }

        if ("POST" == request.method) {
            val sb = StringBuilder()
            val body: RequestBody? = request.body
            // Only form bodies are logged; fields a=1 and b=2 log as "a=1,b=2" once the trailing
            // comma is removed.
            if (body is FormBody) {
                for (i in 0 until body.size) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",")
                }
                if (sb.isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                }
                LogUtil.d(TAG, "| RequestParams:{$sb}")
            }
        }
        LogUtil.d(
            TAG,
            "| Response:" + StringToUTF.unicodeToUTF_8(content)
        )
        //此处重新封装返回的数据给后面的接口继续处理，不封装的话就会报错
        //'The 'originalResponse' is closed. Please make a new response with 'response.newBuilder()''
        val httpCode = response.code
        LogUtil.d(TAG, "-----End:" + duration + "毫秒------ response.code===" + httpCode)

        return response.newBuilder()
            .body(ResponseBody.create(mediaType, content))
            .build()
    }


    private fun handInvalidCode() {
            //登录失效
            clearLoginState()
    }


    /**
     * Clears user info through the current activity, launches the login action in a new task, then
     * finishes the current activity.
     */
    private fun clearLoginState() {
        val activity = ActivityManager.getScreenManager().currentActivity()
        Common.clearUserInfo(activity)

        val intent: Intent = Intent()
        intent.setAction(Common.LOGIN_ACTION)
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456)
        activity.startActivity(intent)
        ActivityManager.getScreenManager().finishActivity()
    }

}
