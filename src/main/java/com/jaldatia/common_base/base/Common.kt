/*
 * Holds app-wide constants and shared mutable state. Server and map URLs are copied from AppConfig
 * when the companion object is first loaded. Fixed strings serve as keys for values saved through
 * Store and as message names. Several fields hold the currently selected station for the session.
 * clearUserInfo wipes the saved login and station entries and then the in-memory station fields,
 * so the next session starts from empty values.
 */
package com.jaldatia.common_base.base

import android.content.Context

import com.jaldatia.common_base.util.Store

import java.util.ArrayList

class Common {

    companion object {
        /**
         * These are read from AppConfig once, when the companion object initializes. Reassigning
         * one of the var fields later changes only this copy, not the AppConfig value it came
         * from.
         */
        var SERVER_URL = AppConfig.BASE_SERVER_URL
        var PRIVACY_URL = AppConfig.PRIVACY_URL
         val LOGIN_ACTION = AppConfig.LOGIN_ACTION_VIEW
        var GOOGLE_URL = AppConfig.GOOGLE_BASE_URL
        var GOOGLE_TEXT_SEARCH_URL = AppConfig.GOOGLE_TEXT_SEARCH_URL
        var GOOGLE_MAP_KEY = AppConfig.GOOGLE_KEY
        var APP_TYPE = AppConfig.APP_TYPE
        /**
         * The URL ends with an empty location= parameter, so a caller has to append the location
         * text directly after it to make a complete request.
         */
        var OPEN_WEATHER_URL =
            "https://devapi.qweather.com/v7/weather/now?lang=en&key=YOUR_QWEATHER_KEY&location="




        /**
         * This is plain in-memory state, false at startup, and nothing in this class persists it
         * or resets it.
         */
        var needUpgrade = false
        var TYPE_BROWSE = "browse"
        var TYPE_BROWSE_OPERATE = "browse-operate"
        var TYPE_DEMO = "demo"
        var LOGIN_TYPE = "login_type"
        var VISITOR_PWD = "VISITOR_PASSWORD"
        var visitor_user = "visitor_user"
        var isStationShareNoOperate = false

        var localeLanguage = "zh-CN"

        var msgLanguage = "zh-CN"
        val login_token = "login_token"
        @JvmField
        val login_state = "login_state"
        val login_user = "login_user_email"
        val login_user_name = "login_user_name"
        val login_pwd = "login_pwd"
        val login_country = "login_country"
        val login_phone = "login_phone"
        val login_user_id = "login_user_id"
        val login_user_head = "login_user_head"
        val login_remember_pwd = "login_remember_pwd"

        /**
         * Used as the Store key for the saved station list, which clearUserInfo overwrites with an
         * empty string.
         */
        val sp_station_list = "sp_station_list"
        var STATION_FROM_TYPE = "station_from_type"
        var STATION_ID = "station_id"
        var station_from_add = "station_from_add"
        var station_from_update = "station_from_update"
        var station_from_need_skip = "station_from_need_skip"
        var STATION_IMG_URL = "station_img_url"
        var IMG_LIST_URL = "img_list_url"
        var IMG_LIST_CURRENT_POS = "img_list_current_pos"
        var DEVICE_SN = "device_sn"
        var DEVICE_TYPE = "device_type"
        var SUB_DEVICE_TYPE = "sub_device_type"
        var PCS_DTC = "pcs_dtc"
        var PARAMS_TYPE = "params_type"
        var BIG_DEVICE = "big_device"
        var POSITION = "position"
        var ENTER_TYPE = "enter_type"
        var ENTER_FROM_PUSH = "enter_from_push"
        var ENTER_STATION_ID = "enter_station_id"
        var ENTER_FAULT_TYPE = "enter_fault_type"
        var ENTER_TITLE = "enter_title"

        // type
        var PARAMS_TYPE_DC = "dc"
        var PARAMS_TYPE_INPUT_GRID = "input_grid"
        var PARAMS_TYPE_OUTPUT = "output"
        var PARAMS_TYPE_LOAD = "load"
        var PARAMS_TYPE_BIG_HPS_DC_100_150 = "big_hps_100_150"

        var TYPE_OFF_WORKING_DAY = "off_working_day"
        var TYPE_OFF_SATURDAY = "off_saturday"
        var TYPE_OFF_SUNDAY = "off_sunday"
        var TYPE_PEAK_WORKING_DAY = "peak_working_day"
        var TYPE_PEAK_SATURDAY = "peak_saturday"
        var TYPE_PEAK_SUNDAY = "peak_sunday"
        var TYPE_UNIFY_TIME_SLOT = "unify_time_slot"
        var TYPE_HPS_DEVICE_22021 = "22021"
        var TYPE_HPS_DEVICE_22023 = "22023"

        var MSG_REFRESH_STATION_LIST = "msg_refresh_station_list"
        var MSG_REFRESH_STATION_LIST_FAIL = "msg_refresh_station_list_fail"
        var MSG_FINISH_POWER_STATION_LIST = "msg_finish_power_station_list"
        var MSG_UP_STATION_PHOTO_URL = "msg_up_station_photo_url"
        var MSG_UP_USER_PHOTO_URL = "msg_up_user_photo_url"
        var MSG_REFRESH_DEVICE_LIST = "msg_refresh_device_list"
        var MSG_REFRESH_DEVICE_LIST_FAIL = "msg_refresh_device_list_fail"
        var MSG_ADD_DEVICE_SUCCESS = "msg_add_device_success"
        var MSG_CHANGE_STATION = "msg_change_station"
        var MSG_CHANGE_DEVICE_SN = "msg_change_device_sn"
        var MSG_STATION_SYSTEM_DEVICE_LIST = "msg_station_system_device_list"
        var MSG_STATION_SYSTEM_DEVICE_LIST_FAIL = "msg_station_system_device_list_fail"
        var MSG_FAULT_SEARCH = "msg_fault_search"
        var MSG_FAULT_NEED_REFRESH = "msg_fault_need_refresh"
        var MSG_UPDATE_SUCCESS = "msg_update_userinfo_success"
        var MSG_FINISH_LOGIN = "msg_finish_login"
        var OFF_PEAK_MSG_TIME_SLOT_CANCEL = "off_peak_msg_time_slot_cancel"
        var OFF_PEAK_MSG_TIME_SLOT_SETTING = "off_peak_msg_time_slot_setting"
        var OFF_PEAK_MSG_TIME_SLOT_EDIT = "off_peak_msg_time_slot_edit"
        var MSG_TIME_SLOT_CANCEL = "msg_time_slot_cancel"
        var MSG_TIME_SLOT_SETTING = "msg_time_slot_setting"
        var MSG_POWER_SETTING = "msg_power_setting"
        var MSG_TIME_SLOT_EDIT = "msg_time_slot_edit"
        var MSG_OFF_PEAK_SEASON_DAY = "msg_off_peak_season_day"
        val MESSAGE_HAS_CLICK_NOTICE = "message_has_click_notice"
        val MESSAGE_DEVICE_PARAMS = "message_device_params"
        /**
         * Like login_state, this is exposed to Java as a field. Because it is a var, Java code can
         * also reassign it.
         */
        @JvmField
        var PUSH_MESSAGE_RECEIVER = "push_message_receiver"
        var MSG_THEME_CHANGE = "msg_theme_change"

        // 消息接口字段的含义
        var MSG_SYSTEM = "SYSTEM"
        var MSG_NOTICE = "NOTICE"
        var MSG_FAULT = "FAULT"

        /**
         * The current station's id, name and city are kept only in memory here. clearUserInfo sets
         * each of them back to an empty string.
         */
        var station_id: String = ""
        /**
         * clearUserInfo does not reset this field, so it keeps its value across a clear until
         * something else assigns it.
         */
        var shareStationAuthority = ""
        var station_name: String = ""
        var station_city: String = ""
        /**
         * The list is shared and mutable. clearUserInfo empties it in place rather than replacing
         * it, so any code still holding this list object also sees it empty.
         */
        var stationList = ArrayList<StationListInfoBean>()
        var station_has_deviceList = "has_deviceList"
        /**
         * The value 401 equals the HTTP Unauthorized status code.
         */
        var INVALID_CODE = 401
        val USER_NAME = "username"
        val EMAIL = "email"
        val CODE = "code"
        val TAB_HOME_ID = "tab_home_id"
        val TAB_STATIC_ID = "tab_static_id"
        val TAB_DEVICE_ID = "tab_device_id"
        val TAB_FAULT_ID = "tab_fault_id"
        val SELECT_APP_THEME = "select_app_theme"
        val HAS_CHANGE_APP_THEME = "has_change_app_theme"
        val APP_THEME = "app_theme"
        val APP_AUTO_CHANGE = "app_auto_change_theme"
        var THEME_MAIN = "Shallow"
        var THEME_BLACK = "Deep"
        var THEME_AUTO = "Auto"
        /**
         * Starts equal to THEME_MAIN ("Shallow"). It is a separate var, so changing THEME_MAIN
         * later does not change colorTheme.
         */
        var colorTheme = "Shallow"
        var downLoadUrl = ""
        var UPGRADE_FORCE = "FORCED"
        var UPGRADE_LATER = "upgrade_later"
        var UPGRADE_TARGET_VERSION = "upgrade_target_version"
        /**
         * Writes an empty string to the token, user id, avatar, saved station list and login type
         * keys, and false to login_state. The email, name, password, phone, country and
         * remember-password keys are not touched and keep their stored values. Each write fetches
         * Store.getInstance(mContext) again.
         */
        fun clearUserInfo(mContext: Context) {
            Store.getInstance(mContext).syncPutString(login_token, "")
            Store.getInstance(mContext).syncPutString(login_user_id, "")
            Store.getInstance(mContext).syncPutString(login_user_head, "")
            Store.getInstance(mContext).syncPutBoolean(login_state, false)
            Store.getInstance(mContext).syncPutString(sp_station_list, "")
            Store.getInstance(mContext).syncPutString(LOGIN_TYPE, "")
            // The in-memory station state is reset after the stored entries, so both the saved
            // values and the memory copies end up empty when the method returns.
            station_id = ""
            station_name = ""
            stationList.clear()
            station_city = ""
        }
    }

}
