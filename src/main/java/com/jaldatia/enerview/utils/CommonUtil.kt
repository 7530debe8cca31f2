/*
 * Holds static helpers for login-mode checks and chart scaling. The login predicates read the
 * stored login type through getLoginType and compare it case-insensitively against Common
 * constants, while isShareStation checks Common.shareStationAuthority instead. isStaticDataLarge
 * scans chart beans for any series magnitude above 1000.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EnergyDiagramVoBean
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.StringUtil

class CommonUtil {
    companion object {
        /**
         * Reads the LOGIN_TYPE entry from the Store for this context; each predicate calls it
         * afresh, so nothing is cached here.
         */
        fun getLoginType(context: Context):String {
            val loginType = Store.getInstance(context)
                .getString(Common.LOGIN_TYPE)
            return loginType
        }

        fun isLoginDemo(context: Context): Boolean {
            return getLoginType(context)
                .equals(Common.TYPE_DEMO, ignoreCase = true)
        }

        /**
         * Reads the type once and accepts TYPE_DEMO or TYPE_BROWSE; TYPE_BROWSE_OPERATE is matched
         * only by isBrowseOperate.
         */
        fun isLoginDemoOrBrowse(context: Context): Boolean {
            val loginType = getLoginType(context)
            return loginType.equals(Common.TYPE_DEMO, ignoreCase = true) || loginType.equals(Common.TYPE_BROWSE, ignoreCase = true)
        }

        fun isBrowseOperate(context: Context): Boolean {
            return getLoginType(context).equals(Common.TYPE_BROWSE_OPERATE, ignoreCase = true)
        }

        /**
         * Uses Common.shareStationAuthority, not the stored login type, matching
         * "share_browse_operate" or "share_browse" ignoring case.
         */
        fun isShareStation(context: Context): Boolean {
            val shareStationAuthority = Common.shareStationAuthority
            return shareStationAuthority.equals("share_browse_operate",true)||shareStationAuthority.equals("share_browse",true)
        }

        /**
         * Checks ten series per bean, including both grid directions and both meters, so a
         * negative value such as -1500 in discharge also counts as large.
         */
        fun isStaticDataLarge(chartListData: ArrayList<EnergyDiagramVoBean>?): Boolean {
            // Largest absolute value across all chart entries, starting from the 1000 threshold
            var compareData = 1000.0f
            if (chartListData != null && chartListData.isNotEmpty()) {
                for (bean in chartListData) {
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.dg))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.solar))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.load))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.charged))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.discharge))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.importFromGrid))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.exportToGrid))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.nonCriticalLoad))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.importMeter))
                    )
                    compareData = Math.max(
                        compareData,
                        Math.abs(StringUtil.getChartDataValue(bean.exportMeter))
                    )
                }
            }
            // Strict comparison: a null or empty list, or a largest magnitude of exactly 1000,
            // leaves compareData at 1000 and returns false.
            return compareData > 1000.0f
        }
    }



}
