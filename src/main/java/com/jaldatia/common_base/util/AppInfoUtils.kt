/*
 * Reads facts about the running app from PackageManager: version code, version name, package name
 * and the UMENG_CHANNEL manifest meta-data value. It also compares two dotted version strings to
 * decide whether an update is needed. Lookup failures print a stack trace and fall back to a
 * default: 0 for the code and empty text for the channel. The version name instead keeps whatever
 * the last successful lookup stored in the shared field.
 */
package com.jaldatia.common_base.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfoUtils {
    /**
     * Shared across calls to getVersionName, so a failed lookup returns the value stored by an
     * earlier successful call, or the initial value if there was none.
     */
    private var versionName = ""

    /** Get App versionCode   */
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            val pm = mContext.packageManager
            val pi: PackageInfo = pm.getPackageInfo(mContext.packageName, 0)
            // On NameNotFoundException this assignment is skipped and the method returns 0.
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**  获取当前app包名  */
    fun getAppPackage(context: Context): String {
        return context.packageName
    }

    /**  获取App versionName  */
    fun getVersionName(context: Context): String {
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    /**  获取渠道信息  */
    fun getMarket(context: Context): String {
        var mMarketName: String? = null
        try {
            @Suppress("DEPRECATION")
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The !! makes a missing metaData bundle or missing key throw, and the catch below
            // turns that into an empty result.
            mMarketName = appInfo.metaData?.getString("UMENG_CHANNEL")!!
        } catch (e: Exception) {
            e.printStackTrace()
            mMarketName = ""
        }
        return mMarketName!!
    }

    //根据版本名称，判断是否需要更新APK的逻辑
    fun needUpdateByCompareVersion(curVer: String, targetVer: String): Boolean {
        // Identical strings return before any segment is parsed.
        if (curVer == targetVer) {
            return false
        }
        val curArr =
            curVer.split('.')
        val targetArr =
            targetVer.split('.')
        val curLen = curArr.size
        val targetLen = targetArr.size
        val minLen = Math.min(curLen, targetLen)
        for (i in 0 until minLen) {
            // Segments are parsed with toInt, so every compared segment must be numeric or this
            // throws. The first unequal pair decides: "1.2" vs "1.10" ties at 1, then 2 < 10 gives
            // true.
            if (curArr[i].toInt() - targetArr[i].toInt() < 0) {
                return true
            } else if (curArr[i].toInt() - targetArr[i].toInt() == 0) {
                continue
            } else {
                return false
            }
        }
        // When all shared segments match, the shorter version counts as older: ("1.2", "1.2.1")
        // gives true and ("1.2.1", "1.2") gives false.
        return curLen - targetLen < 0
    }

    /** 获取当前APP包名*/
    fun getCurrentAppPackageName(context: Context): String {
        return context.packageName
    }

}
