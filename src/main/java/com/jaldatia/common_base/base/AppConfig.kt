package com.jaldatia.common_base.base

import android.content.Context
import com.jaldatia.common_base.R

/**
 * The environment's addresses. They come from the setting R.string.server_url (res/values/config.xml),
 * which points at the backend stand-in on this machine; the stand-in answers the weather, Google and
 * privacy look-ups too.
 */
object AppConfig {
    const val LOGIN_ACTION_VIEW = "com.jaldatia.enerview.action.LOGIN"
    const val APP_TYPE = "profession"
    const val APP_PROFESSION = "com.jaldatia.enerview"
    const val GOOGLE_KEY = ""

    var BASE_SERVER_URL = ""
    var PRIVACY_URL = ""
    var GOOGLE_BASE_URL = ""
    var GOOGLE_TEXT_SEARCH_URL = ""

    fun initEnvironmentConfig(context: Context) {
        BASE_SERVER_URL = context.getString(R.string.server_url)
        PRIVACY_URL = BASE_SERVER_URL + "privacy/"
        GOOGLE_BASE_URL = BASE_SERVER_URL + "maps/api/geocode/json"
        GOOGLE_TEXT_SEARCH_URL = BASE_SERVER_URL + "maps/api/place/textsearch/json"
        Common.OPEN_WEATHER_URL = BASE_SERVER_URL + "v7/weather/now?lang=en&key=YOUR_QWEATHER_KEY&location="
    }
}
