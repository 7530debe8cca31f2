/*
 * Supplies OkHttp interceptors. One logs full bodies, one stamps every request with the stored
 * token, language, device model, app version, app type and OS, and one passes the request on
 * unchanged.
 */
package com.jaldatia.request.core

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.AppInfoUtils
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.Store
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object RInterceptor {

    /**
     * 获取看日志Interceptor
     *
     * @return HttpLoggingInterceptor
     */
    fun  addLoggerIntercept():HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs request and response lines, headers and bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }


     fun addHeaderIntercept():Interceptor{
        // Reads the token from Store on every request, so a new login takes effect on the next
        // call without rebuilding the client.
        return Interceptor { chain ->
            var token = Store.getInstance(NetConfig.context).getString(Common.login_token,"");
            val builder = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
            chain.proceed(
                builder
                    .header("Authorization", token)
                    .header(
                        "Accept-Language", Common.localeLanguage
                    )
                    .header("MachineModel", DeviceUtil.getPhoneModel())
                    .header("AppVersion", AppInfoUtils.getVersionName(NetConfig.context))
                    .header(
                        "CompanyType",Common.APP_TYPE
                    )
                    .header("GuestOS", "android")
                    .build()
            )
        }
    }

    fun addNetWorkIntercept():Interceptor{
        return  Interceptor { chain -> chain.proceed(chain.request().newBuilder().build()) }
    }
}
