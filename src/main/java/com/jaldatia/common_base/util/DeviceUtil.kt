/*
 * Provides screen sizes, dp/px conversion, a device identifier and the current locale. getDeviceId
 * first asks Store for a saved id and only generates one when none is there. It tries ANDROID_ID,
 * falls back to a random UUID, and saves the result with syncPutString so later calls get the same
 * value. getLocaleLanguage returns nothing; it writes the language-country tag into
 * Common.msgLanguage and Common.localeLanguage and logs it through LogUtil.
 */
package com.jaldatia.common_base.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.jaldatia.common_base.base.Common
import java.util.Locale
import java.util.UUID

class DeviceUtil {
    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        /**
         * Reads the Resources' DisplayMetrics, whereas getScreenWidth fills a new DisplayMetrics
         * from the WindowManager's default display.
         */
        fun width(context: Context) = context.resources.displayMetrics.widthPixels
        fun height(context: Context) = context.resources.displayMetrics.heightPixels

        fun getScreenWidth(context: Context, isDp: Boolean): Int {
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val displayMetrics = DisplayMetrics()
            // If the window service or display is null, getMetrics is skipped and the freshly
            // constructed metrics are used as they are.
            wm?.defaultDisplay?.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // In dp mode pixels are divided by density and truncated: 1080 px at density 2.75
            // gives 392 dp.
            return if (isDp) {
                (width / displayMetrics.density).toInt()
            } else width
        }

        fun getScreenHeight(context: Context, isDp: Boolean): Int {
            val wm = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val displayMetrics = DisplayMetrics()
            wm?.defaultDisplay?.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            return if (isDp) {
                (height / displayMetrics.density).toInt()
            } else height
        }

        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp
            // at density 2.75 is 27.5, plus 0.5 gives 28 px.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Same rounding in the other direction: 28 px at density 2.75 is 10.18, plus 0.5
            // truncates to 10 dp.
            return (pxValue / scale + 0.5f).toInt()
        }

        fun getDeviceId(context: Context): String {
            // The stored id is checked first, so a generated id stays the same across calls.
            var deviceId = Store.getInstance(context).getString(KEY_DEVICE_ID)
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = generateDeviceId(context)
                if (!TextUtils.isEmpty(deviceId)) {
                    Store.getInstance(context).syncPutString(KEY_DEVICE_ID, deviceId)
                }
            }
            return deviceId
        }

        private fun generateDeviceId(context: Context): String {
            // try to get Android Id
            var deviceId: String? =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Both tests treat a null or empty ANDROID_ID as missing.
            if (TextUtils.isEmpty(deviceId) || "".equals(deviceId, true)) {
                deviceId = ""
            }

            // generate random Uuid
            if (TextUtils.isEmpty(deviceId)) {
                // Produces 32 hex characters with the hyphens removed. A new random value is made
                // on every call, so a stable id depends on the saved copy.
                deviceId = UUID.randomUUID().toString().replace("-".toRegex(), "")
            }

            return deviceId!!
        }

        @SuppressLint("ObsoleteSdkInt")
        @Suppress("DEPRECATION")
        fun getLocaleLanguage(context: Context) {
            // API 24 and above read the first entry of the locale list; older versions read the
            // single deprecated locale field.
            val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                context.resources.configuration.locales.get(0)
            } else {
                context.resources.configuration.locale
            }
            // Builds tags such as "en-US"; a locale with no country yields "en-".
            Common.msgLanguage = locale.language + "-" + locale.country
            Common.localeLanguage = Common.msgLanguage
            LogUtil.d("language", "${Common.localeLanguage}")
        }

        //获取手机型号
        fun getPhoneModel(): String {
            return Build.MODEL
        }

    }
}
