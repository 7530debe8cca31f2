/*
 * Turns a latitude and longitude into a readable address, and separately reports whether the GPS
 * provider is enabled. getAddress sends a reverse-geocoding request with OkHttp and reads the body
 * on OkHttp's background thread. It then hands the string to the activity's UI thread, where Gson
 * parses it into MapResultData. From there it picks one result, joins the names of that result's
 * filtered components with full-width commas, and passes the text to the listener. Failures and
 * unmatched replies only log or do nothing, so callers get no callback at all in those cases.
 */
package com.jaldatia.enerview.utils

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.MapResultData
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.activity.MapActivity
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.gson.JsonParseException
import java.io.IOException

object MapUtil {

    /**
     * 判断GPS是否打开
     *
     * @return true 表示开启
     */
    fun checkGPSIsOpen(context: Context): Boolean {
        // The service lookup may yield null, in which case the method returns false without
        // checking the provider.
        val locationManager: LocationManager? =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns at once; the listener, if any, runs later on act's UI thread, and lat and lon are
     * put into the query as given and echoed back unchanged.
     */
    fun getAddress(
        act: Activity,
        lat: String,
        lon: String,
        callBack: MapAddressResultListener?
    ) {
        // The coordinates go in as "lat,lon", in that order, with the base URL and key taken from
        // Common.
        val url = "${Common.GOOGLE_URL}?latlng=${lat},${lon}&language=en_us&sensor=true&key=${Common.GOOGLE_MAP_KEY}"

        // A new client is built on every call, so no connection pool or settings are shared
        // between requests.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Network failures are only logged; the listener is not called.
                LogUtil.e("getAsyncfail", "fail")
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The OkHttp callback runs on a background thread, so the body is read here; parsing
                // and the listener call move to the UI thread, where the listener can touch views.
                val res = response.use { if (it.isSuccessful) it.body!!.string() else null }
                act.runOnUiThread {
                    if (res != null) {
                        try {
                            LogUtil.e("getAsync", res)
                            val addressResultInfo =
                                Gson().fromJson(res, MapResultData::class.java)
                            // The status comparison ignores case, so "OK" and "ok" both pass.
                            if ("ok".equals(addressResultInfo.status, true)) {
                                if (addressResultInfo.results.size > 0) {
                                    var address = ""
                                    // 取第一个首项为街道或道路的结果，没有则取第一个结果
                                    var index = 0
                                    // Example: if results 0 and 1 start with other types and
                                    // result 2's first component is tagged street or route, index
                                    // becomes 2; if none matches, index stays 0, and results with
                                    // no components are skipped.
                                    for ((i, mapResultBean) in addressResultInfo.results.withIndex()) {
                                        if (mapResultBean.address_components.size > 0) {
                                            val component0 =
                                                mapResultBean.address_components[0]
                                            if (component0.types.contains(
                                                    MapActivity.TYPE_ADDRESS_STREET
                                                )
                                                || component0.types.contains(
                                                    MapActivity.TYPE_ADDRESS_ROUTE
                                                )
                                            ) {
                                                index = i
                                                break
                                            }
                                        }
                                    }
                                    val result_6 =
                                        addressResultInfo.results[index]
                                    val add_component =
                                        result_6.address_components
                                    // With a single component no address is built and the listener
                                    // is not called.
                                    if (add_component.size > 1) {
                                        for (i in add_component.indices) {
                                            val add =
                                                add_component[i]
                                            //过滤street_code
                                            if (!add.types.contains(
                                                    MapActivity.TYPE_INVALAID_PREMISE
                                                ) && !add.types.contains(
                                                    MapActivity.TYPE_INVALAID_PLUS_CODE
                                                ) && !add.types.contains(
                                                    MapActivity.TYPE_INVALAID_POSTAL_CODE
                                                ) && !add.types.contains(
                                                    MapActivity.TYPE_ADDRESS_STREET
                                                )
                                            ) {
                                                // Only the text before the first comma of each long
                                                // name is kept, trimmed.
                                                val newAddress_6 =
                                                    add.long_name.split(",")
                                                if (newAddress_6[0] != MapActivity.TYPE_INVALAID_UNKNOW_ROAD) {
                                                    address = StringBuilder(address).append(
                                                        newAddress_6[0].trim()
                                                    ).toString()
                                                    // A separator follows every kept component except
                                                    // the one at the last index, so a filtered last
                                                    // component leaves a trailing comma for the check
                                                    // below.
                                                    if (i < add_component.size - 1) {
                                                        address =
                                                            StringBuilder(address).append("，").toString()
                                                    }
                                                }
                                            }
                                        }
                                        // Example: components "A", "B" and a filtered postal code
                                        // at the end give "A，B，", trimmed to "A，B".
                                        if (address.endsWith("，")) {
                                            address = address.substring(0, address.length - 1)
                                        }
                                        // Longitude is passed first, then latitude, matching the
                                        // interface; the address is empty if every component was
                                        // filtered or skipped.
                                        callBack?.addressReult(lon, lat, address)
                                    }
                                }
                            }
                        } catch (e: JsonParseException) {
                            // A malformed body is logged and the listener is not called.
                            e.printStackTrace()
                            LogUtil.i("GPS", "address json result error")
                        }
                    }
                }
            }
        })

    }

    /**
     * Implemented by callers of getAddress; its second parameter receives the latitude.
     */
    interface MapAddressResultListener {
        fun addressReult(lon: String, lan: String, address: String?)
    }
}
