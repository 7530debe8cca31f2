/*
 * Decides after a version check whether to show the upgrade popup, and sends the user to the store
 * when they accept. handleAppUpgrade writes the shared Common.needUpgrade and Common.downLoadUrl
 * values, reads and writes the remembered choice in Store under UPGRADE_LATER and
 * UPGRADE_TARGET_VERSION, and sets isAppUpgradeInShow while a popup is open. The popup's callbacks
 * call openGooglePlay, which falls back to a comma-separated download URL when the store intent
 * fails. getCdnVersionCode stands apart, deriving a number from the installed version code.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.jaldatia.common_base.base.AppConfig
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.UpgradeBean
import com.jaldatia.common_base.util.AppInfoUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.R
import com.jaldatia.enerview.view.UpgradePop

import java.util.Locale

object UpGradeUtil {
    /**
     * Set true when the popup is shown; cleared by either button or by an exception in
     * handleAppUpgrade, even while a forced popup stays on screen.
     */
    var isAppUpgradeInShow = false

    fun handleAppUpgrade(context: Context, data: UpgradeBean) {
        // Without a version no check runs at all, and Common's upgrade values keep their earlier
        // state.
        if (TextUtils.isEmpty(data.version)) return
        val upgradeForce = Common.UPGRADE_FORCE.equals(data.forcedUpdate, ignoreCase = true)
        val isUpgradeLater = Store.getInstance(context).getBoolean(Common.UPGRADE_LATER)
        val haveUpgradeTargetVersion = Store.getInstance(context)
            .getString(Common.UPGRADE_TARGET_VERSION)
        val appVersion = AppInfoUtils.getVersionName(context)

        try {
            // Both versions lose every v or V before comparing, so "v1.2" and "1.2" are compared
            // alike.
            if (AppInfoUtils.needUpdateByCompareVersion(
                    replaceUnValidChar(appVersion), replaceUnValidChar(
                        data.version
                    )
                )
            ) {
                // Set whenever the server version is newer, whether or not the popup ends up
                // shown; a missing URL is stored as an empty string.
                Common.needUpgrade = true
                Common.downLoadUrl = data.androidDownloadUrl ?: ""
                // Show when forced or when the user has not chosen later; after a later choice,
                // show only for a version other than the one saved then, e.g. saved "1.2.0" with
                // server "1.3.0" shows again, while server "1.2.0" stays hidden.
                var isVersionUpgrade = upgradeForce || isUpgradeLater == false
                if (!isVersionUpgrade) {
                    if (isUpgradeLater == true) {
                        // later() stores the target lowercased, so the server version is
                        // lowercased the same way before comparing.
                        isVersionUpgrade = haveUpgradeTargetVersion != data.version.lowercase(Locale.getDefault())
                    }
                }
                if (isVersionUpgrade) {
                    isAppUpgradeInShow = true
                    val log = TextUtil.getUpgradeContent(data.instructionsJson.toString())
                    val string = context.resources.getString(R.string.upgrade_title)
                    val pop = UpgradePop(context, log, string, data.version, upgradeForce)

                    pop.setPopClick(object : UpgradePop.PopClick {
                        override fun upgrade() {
                            openGooglePlay(context, data.androidDownloadUrl)
                            // A forced popup is not dismissed here, so it remains on screen when
                            // the user comes back from the store.
                            if (!upgradeForce) {
                                pop.dismiss()
                            }
                            Store.getInstance(context).syncPutBoolean(Common.UPGRADE_LATER, false)
                            isAppUpgradeInShow = false
                        }

                        override fun later() {
                            pop.dismiss()
                            // Remembers the declined version, so that version is offered again
                            // only if it becomes forced.
                            Store.getInstance(context).syncPutBoolean(Common.UPGRADE_LATER, true)
                            Store.getInstance(context).syncPutString(
                                Common.UPGRADE_TARGET_VERSION, data.version.lowercase(Locale.getDefault())
                            )
                            isAppUpgradeInShow = false
                        }
                    })
                    PopUtils.showBottomPopOut(context, pop, false)
                }
            } else {
                Common.needUpgrade = false
                Common.downLoadUrl = ""
            }
        } catch (e: Exception) {
            // Only the in-show flag is reset; Common.needUpgrade and downLoadUrl keep whatever was
            // set before the failure.
            isAppUpgradeInShow = false
            e.printStackTrace()
        }
    }

    private fun replaceUnValidChar(content: String): String {
        return content.replace("v", "").replace("V", "")
    }

    /**
     * 跳转到Google Play详情页
     */
    fun openGooglePlay(context: Context, downLoadUrl: String?) {
        try {
            if (context.packageName != null) {
                // setPackage restricts the market intent to the Play Store app, so startActivity
                // throws when that app is absent and the catch branch runs.
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending") //直接指定google play的包名
                // Needed because context may not be an Activity, and starting an activity from
                // such a context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // The fallback expects exactly two comma-separated URLs: the first for the
            // APP_PROFESSION package, the second for any other, e.g. "a,b" in another app opens b.
            // Any other shape opens nothing.
            if (!TextUtils.isEmpty(downLoadUrl) && downLoadUrl != null && downLoadUrl.contains(",")) {
                val listUrl = downLoadUrl.split(",").toTypedArray()
                if (listUrl.size == 2) {
                    val uri: Uri
                    uri = Uri.parse(
                        if (AppInfoUtils.getAppPackage(context) == AppConfig.APP_PROFESSION) listUrl[0] else listUrl[1]
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            e.printStackTrace()
        }
    }

    fun getCdnVersionCode(context: Context): Int {
        val rawVersionCode: Int = AppInfoUtils.getVersionCode(context)
        var codeVersion = 0
        // Rounds up to the next multiple of 3 strictly above the version code: 9 gives 12, 10
        // gives 10+3-1=12, 11 gives 11+3-2=12. This holds for non-negative codes only, since %
        // keeps the sign of a negative one.
        val remainder: Int = rawVersionCode % 3
        if (remainder == 0) {
            codeVersion = rawVersionCode + 3
        } else {
            codeVersion = rawVersionCode + 3 - remainder
        }
        return codeVersion
    }


}
