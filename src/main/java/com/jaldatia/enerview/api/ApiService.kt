/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps one server endpoint
 * to a call whose JSON reply is decoded into a data class from common_base. Apart from the two
 * uploads, every method is a POST whose whole request body is a string-keyed map. The field names
 * and value types each endpoint expects are therefore set by the callers, not here. Each method
 * returns an RxJava 2 Observable, which sends nothing until it is subscribed and issues one
 * request per subscription. Several endpoints share reply classes, such as one line-chart type for
 * every device chart and one parameter type for five parameter reads.
 */
package com.jaldatia.enerview.api

import com.jaldatia.common_base.base.BCURealTimeInfoData
import com.jaldatia.common_base.base.BMSDetailData
import com.jaldatia.common_base.base.BasicDeviceInfoData
import com.jaldatia.common_base.base.BcuListData
import com.jaldatia.common_base.base.BigHpsRealTimeInfoData
import com.jaldatia.common_base.base.BmuListData
import com.jaldatia.common_base.base.CombinerDetailData
import com.jaldatia.common_base.base.CombinerRealTimeInfoData
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.CoolingData
import com.jaldatia.common_base.base.CountryData
import com.jaldatia.common_base.base.DetailLineChartData
import com.jaldatia.common_base.base.DeviceFaultListData
import com.jaldatia.common_base.base.DeviceFaultTypeData
import com.jaldatia.common_base.base.DeviceListData
import com.jaldatia.common_base.base.EnerConData
import com.jaldatia.common_base.base.EnergyDiagramData
import com.jaldatia.common_base.base.EnvironmentRealData
import com.jaldatia.common_base.base.HPSDetailData
import com.jaldatia.common_base.base.LoginBean
import com.jaldatia.common_base.base.MBMSRealTimeInfoData
import com.jaldatia.common_base.base.MsgDetailListData
import com.jaldatia.common_base.base.MsgSetSwitchData
import com.jaldatia.common_base.base.MsgSwitchData
import com.jaldatia.common_base.base.MsgUnReadData
import com.jaldatia.common_base.base.OffPeakSeasonDayData
import com.jaldatia.common_base.base.OffPeakSeasonTimeSlotData
import com.jaldatia.common_base.base.PBDDetailData
import com.jaldatia.common_base.base.PBDRealTimeInfoData
import com.jaldatia.common_base.base.PCSDetailData
import com.jaldatia.common_base.base.PCSParamsData
import com.jaldatia.common_base.base.PCSRealTimeInfoData
import com.jaldatia.common_base.base.PCSTimeSlotAndPowerData
import com.jaldatia.common_base.base.RTFAndCoolingParamsData
import com.jaldatia.common_base.base.RTFDetailData
import com.jaldatia.common_base.base.RTFRealTimeInfoData
import com.jaldatia.common_base.base.SmallHpsRealTimeInfoData
import com.jaldatia.common_base.base.StationDetailInfoData
import com.jaldatia.common_base.base.StationHomeSnData
import com.jaldatia.common_base.base.StationListData
import com.jaldatia.common_base.base.StationSystemListData
import com.jaldatia.common_base.base.TimeZoneData
import com.jaldatia.common_base.base.UpStationImgData
import com.jaldatia.common_base.base.UpgradeData
import com.jaldatia.common_base.base.UserHeadData
import com.jaldatia.common_base.base.VerifyEmailCodeData
import com.jaldatia.common_base.base.VisitorData

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Needed because Kotlin would otherwise compile the Map<String, Any?> parameters to Java as
 * Map<String, ? extends Object>. Retrofit rejects parameter types containing wildcards with an
 * IllegalArgumentException when it parses a method, so removing this would make every map-bodied
 * call here fail. Keep it whenever parameter types change.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries. For example, a base URL ending in /gateway/ still
     * yields /api/app/v1/user/getPublicKey at the host root. This reply is read only as
     * CommonBean.
     */
    @POST("/api/app/v1/user/getPublicKey")
    fun getPublicKey(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * Login and register take the same Map<String, Any?> body as every call here; their callers
     * put in strings only.
     */
    @POST("/api/app/v1/user/login")
    fun login(@Body params: Map<String, Any?>): Observable<LoginBean>

    /**
     * Register replies with the same LoginBean class as login, so both replies can be read by the
     * same code.
     */
    @POST("/api/app/v1/user/register")
    fun register(@Body params: Map<String, Any?>): Observable<LoginBean>

    /**
     * Account cancel and logout (next) both reply only with the generic CommonBean, so any outcome
     * has to be read from that shared class.
     */
    @POST("/api/app/v1/user/cancelUser")
    fun cancelAccount(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/user/logOut")
    fun logout(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * The station list, station detail, device list and system list are each a separate request.
     */
    @POST("/api/app/v1/station/getStationList")
    fun getStationList(@Body map: Map<String, Any?>): Observable<StationListData>

    /**
     * The Kotlin name differs from the path: this posts to getStationInfo and replies with
     * StationDetailInfoData.
     */
    @POST("/api/app/v1/station/getStationInfo")
    fun getStationById(@Body map: Map<String, Any?>): Observable<StationDetailInfoData>

    @POST("/api/app/v1/station/getStationDeviceList")
    fun getStationDeviceList(@Body map: Map<String, Any?>): Observable<DeviceListData>

    @POST("/api/app/v1/station/getStationSystemInfos")
    fun getStationSystemList(@Body map: Map<String, Any?>): Observable<StationSystemListData>

    /**
     * getHomeSnData posts to getSystemDeviceHomeData; only the reply class StationHomeSnData
     * carries the home naming.
     */
    @POST("/api/app/v1/station/getSystemDeviceHomeData")
    fun getHomeSnData(@Body map: Map<String, Any?>): Observable<StationHomeSnData>

    /**
     * Real-time reads use one endpoint and one reply class per device kind (combiner, PCS and big
     * HPS here, more further down). The map is the only input, so it has to identify the device.
     */
    @POST("/api/app/v1/device/getCombinerRealTimeInfo")
    fun getCombinerRealTimeInfo(@Body map: Map<String, Any?>): Observable<CombinerRealTimeInfoData>

    @POST("/api/app/v1/device/getPcsRealTimeInfo")
    fun getPCSRealTimeInfo(@Body map: Map<String, Any?>): Observable<PCSRealTimeInfoData>

    @POST("/api/app/v1/device/getBigHpsRealTimeInfo")
    fun getBigHpsRealTimeInfo(@Body map: Map<String, Any?>): Observable<BigHpsRealTimeInfoData>

    /**
     * Despite the detail naming, this posts to getBmsParameter; BMS chart data comes separately
     * from getBMSLineChartData.
     */
    @POST("/api/app/v1/device/getBmsParameter")
    fun getBMSDetail(@Body map: Map<String, Any?>): Observable<BMSDetailData>


    /**
     * Names and paths cross over in this trio: verificationCode posts to user/sendEmailVerifyCode,
     * sendEmailCode posts to user/register/verifyCode, and only checkEmailCode replies with a
     * typed result, VerifyEmailCodeData. Choose between them by path, not by name.
     */
    @POST("/api/app/v1/user/sendEmailVerifyCode")
    fun verificationCode(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/user/register/verifyCode")
    fun sendEmailCode(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/user/verifyEmailCode")
    fun checkEmailCode(@Body map: Map<String, Any?>): Observable<VerifyEmailCodeData>

    /**
     * Both password calls take a Map<String, Any?> body like the other calls; their callers put in
     * strings only.
     */
    @POST("/api/app/v1/user/updatePassword")
    fun modifyPassword(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/user/resetPassword")
    fun resetPassword(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * getUserInfo replies with UserHeadData, while the avatar upload further down replies with
     * UpStationImgData instead.
     */
    @POST("/api/app/v1/user/getUserInfo")
    fun getUserInfo(@Body map: Map<String, Any?>): Observable<UserHeadData>

    @POST("/api/app/v1/user/updatePhone")
    fun updatePhone(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/user/updateCountry")
    fun updateCountry(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * The app version check decodes its reply as UpgradeData.
     */
    @POST("/api/app/v1/appVersion/getAppVersion")
    fun getAppVersion(@Body map: Map<String, Any?>): Observable<UpgradeData>


    /**
     * getVisitor posts to generateVisitorAccount and replies with VisitorData.
     */
    @POST("/api/app/v1/user/generateVisitorAccount")
    fun getVisitor(@Body map: Map<String, Any?>): Observable<VisitorData>

    /**
     * BCU and BMU lists come from separate endpoints with separate reply classes.
     */
    @POST("/api/app/v1/device/getBcuList")
    fun getBcuList(@Body map: Map<String, Any?>): Observable<BcuListData>

    @POST("/api/app/v1/device/getBmuList")
    fun getBmuList(@Body map: Map<String, Any?>): Observable<BmuListData>

    @POST("/api/app/v1/device/getPbdRealTimeInfo")
    fun getPBDRealTimeInfo(@Body map: Map<String, Any?>): Observable<PBDRealTimeInfoData>

    @POST("/api/app/v1/device/getBcuRealTimeInfo")
    fun getBCURealTimeInfo(@Body map: Map<String, Any?>): Observable<BCURealTimeInfoData>

    @POST("/api/app/v1/device/getSmallHpsRealTimeInfo")
    fun getSmallHpsRealTimeInfo(@Body map: Map<String, Any?>): Observable<SmallHpsRealTimeInfoData>

    @POST("/api/app/v1/device/getMbmsRealTimeInfo")
    fun getMBMSRealTimeInfo(@Body map: Map<String, Any?>): Observable<MBMSRealTimeInfoData>

    @POST("/api/app/v1/device/getRtfRealTimeInfo")
    fun getRTFRealTimeInfo(@Body map: Map<String, Any?>): Observable<RTFRealTimeInfoData>

    /**
     * Four basic-info calls share BasicDeviceInfoData as their reply: inverter (despite the
     * getBasicDeviceInfo name), other devices, BMS and data log. Each has its own path, but one
     * parsing path on the client covers all four, so a change to that class touches every one.
     */
    @POST("/api/app/v1/device/getInverterBasicInfo")
    fun getBasicDeviceInfo(@Body map: Map<String, Any?>): Observable<BasicDeviceInfoData>

    @POST("/api/app/v1/device/getOtherDeviceBasicInfo")
    fun getBasicOtherDeviceInfo(@Body map: Map<String, Any?>): Observable<BasicDeviceInfoData>

    @POST("/api/app/v1/device/getBmsBasicInfo")
    fun getBasicMBMSDeviceInfo(@Body map: Map<String, Any?>): Observable<BasicDeviceInfoData>

    @POST("/api/app/v1/device/getDataLogBasicInfo")
    fun getBasicDataLogerDeviceInfo(@Body map: Map<String, Any?>): Observable<BasicDeviceInfoData>

    /**
     * This is the only path here outside /api/app/v1; it sits under /api/sys, yet it resolves
     * against the same base URL host.
     */
    @POST("/api/sys/country/getCountryList")
    fun getCountryList(@Body map: Map<String, Any?>): Observable<CountryData>

    @POST("/api/app/v1/station/getEnvDeviceRealTimeData")
    fun getEnvironmentData(@Body map: Map<String, Any?>): Observable<EnvironmentRealData>

    /**
     * The fault list and the fault device types come from separate endpoints; the type list is
     * decoded as DeviceFaultTypeData.
     */
    @POST("/api/app/v1/fault/getDeviceFaultList")
    fun getDeviceFaultList(@Body map: Map<String, Any?>): Observable<DeviceFaultListData>

    @POST("/api/app/v1/fault/getDeviceType")
    fun getDeviceFaultType(@Body map: Map<String, Any?>): Observable<DeviceFaultTypeData>

    @POST("/api/app/v1/station/getDeviceEnergyDiagram")
    fun getEnergyDiagram(@Body map: Map<String, Any?>): Observable<EnergyDiagramData>

    /**
     * Adding and editing a station both take a Map<String, Any?> body.
     */
    @POST("/api/app/v1/station/addNewStation")
    fun addStation(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * addStationDevice posts to device/addDataLog, not to a station path.
     */
    @POST("/api/app/v1/device/addDataLog")
    fun addStationDevice(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/station/getRealTimeCoolingData")
    fun getCoolingInfo(@Body map: Map<String, Any?>): Observable<CoolingData>

    /**
     * This posts to editStation and pairs with addStation above; both reply with CommonBean.
     */
    @POST("/api/app/v1/station/editStation")
    fun updateStation(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/station/getRegionAndTimezone")
    fun getTimeZoneList(@Body map: Map<String, Any?>): Observable<TimeZoneData>

    /**
     * Multipart upload: Retrofit sends the given MultipartBody unchanged as the content of one
     * form-data part named multipartFile. The caller builds that body and its content type. The
     * avatar upload below uses the same part name and reply class.
     */
    @Multipart
    @POST("/api/app/v1/station/uploadStationImg")
    fun uploadStationImg(@Part("multipartFile") file: MultipartBody): Observable<UpStationImgData>

    @Multipart
    @POST("/api/app/v1/user/uploadHeadPortrait")
    fun uploadUserHead(@Part("multipartFile") file: MultipartBody): Observable<UpStationImgData>

    /**
     * Device detail reads: EnerCon comes through getEnerconParameter, and the rectifier cabinet
     * through getRectifierCabinetParameter, decoded as RTFDetailData.
     */
    @POST("/api/app/v1/device/getEnerconParameter")
    fun getEnerConInfo(@Body map: Map<String, Any?>): Observable<EnerConData>

    @POST("/api/app/v1/device/getRectifierCabinetParameter")
    fun getDeviceRTFInfo(@Body map: Map<String, Any?>): Observable<RTFDetailData>

    /**
     * Message calls cover the unread count, messages of one subject, marking read and notice-read,
     * and the enable switches.
     */
    @POST("/api/app/v1/sysMessage/unreadMessage")
    fun getMsgUnReadCount(@Body map: Map<String, Any?>): Observable<MsgUnReadData>

    @POST("/api/app/v1/sysMessage/subjectMessage")
    fun getMsgListByType(@Body map: Map<String, Any?>): Observable<MsgDetailListData>

    @POST("/api/app/v1/sysMessage/setRead")
    fun setMsgRead(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/sysMessage/getMessageEnable")
    fun getMsgSwitch(@Body map: Map<String, Any?>): Observable<MsgSwitchData>

    /**
     * Unlike the other setters, which reply with CommonBean, saving the switches replies with its
     * own MsgSetSwitchData.
     */
    @POST("/api/app/v1/sysMessage/saveMessageEnable")
    fun setMsgSwitch(@Body map: Map<String, Any?>): Observable<MsgSetSwitchData>

    @POST("/api/app/v1/sysMessage/setNoticeRead")
    fun setNoticeMsgRead(@Body map: Map<String, Any?>): Observable<CommonBean>

    //device detail with chart
    @POST("/api/app/v1/device/getPbdParameter")
    fun getPBDDetail(@Body map: Map<String, Any?>): Observable<PBDDetailData>

    /**
     * BCU parameters come back as PCSParamsData, the same class used by getPBDParams,
     * getPCSParams, getHPSParams and getHPSSmallParams below. A change to that class therefore
     * affects all five reads.
     */
    @POST("/api/app/v1/device/bcu/info/getParameter")
    fun getBCUParams(@Body map: Map<String, Any?>): Observable<PCSParamsData>

    /**
     * Every single-line chart endpoint, one per device kind, decodes to DetailLineChartData.
     */
    @POST("/api/app/v1/device/getBmsSingleLineChartData")
    fun getBMSLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getCombinerParameter")
    fun getCombinerDetail(@Body map: Map<String, Any?>): Observable<CombinerDetailData>

    @POST("/api/app/v1/device/getCombinerSingleLineChartData")
    fun getCombinerLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getSmallHpsSingleLineChartData")
    fun getSmallHPSLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getBigHpsSingleLineChartData")
    fun getBigHPSLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    /**
     * This posts to getBig100HVHpsSingleLineChartData and uses the same reply class as the other
     * chart calls.
     */
    @POST("/api/app/v1/device/getBig100HVHpsSingleLineChartData")
    fun getBigHPS100_150LineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    /**
     * Cooling settings and rectifier cabinet settings share RTFAndCoolingParamsData as their
     * reply.
     */
    @POST("/api/app/v1/device/mbms/info/getCoolingSetting")
    fun getCoolingParams(@Body map: Map<String, Any?>): Observable<RTFAndCoolingParamsData>

    @POST("/api/app/v1/device/rtf/info/getRectifierCabinetDeviceSettings")
    fun getRTFParams(@Body map: Map<String, Any?>): Observable<RTFAndCoolingParamsData>

    @POST("/api/app/v1/device/getRectifierCabinetSingleLineChartData")
    fun getRTFLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getPbdSingleLineChartData")
    fun getPBDLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getPcsParameter")
    fun getPCSDetail(@Body map: Map<String, Any?>): Observable<PCSDetailData>

    @POST("/api/app/v1/device/getPcsSingleLineChartData")
    fun getPCSLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    /**
     * The _v2 path sits beside the first PCS chart endpoint and decodes to the same
     * DetailLineChartData, so either one can feed the same chart code.
     */
    @POST("/api/app/v1/device/getPcsSingleLineChartData_v2")
    fun getPCSLineChartDataV2(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    @POST("/api/app/v1/device/getHpsParameter")
    fun getHPSDetail(@Body map: Map<String, Any?>): Observable<HPSDetailData>

    @POST("/api/app/v1/device/getHpsSingleLineChartData")
    fun getHPSLineChartData(@Body map: Map<String, Any?>): Observable<DetailLineChartData>

    /**
     * PCS schedule reads begin with the time-slot and power table. The off-season and peak-season
     * work and week times both decode as OffPeakSeasonTimeSlotData, while getOffPeakSeason below
     * returns the different OffPeakSeasonDayData.
     */
    @POST("/api/app/v1/device/pcs/info/getTimeSlotSetting")
    fun getPCSTimeSlotAndPower(@Body map: Map<String, Any?>): Observable<PCSTimeSlotAndPowerData>

    @POST("/api/app/v1/device/pcs/info/getOffSeason")
    fun getPCSOffSeasonWorkAndWeekTime(@Body map: Map<String, Any?>): Observable<OffPeakSeasonTimeSlotData>

    @POST("/api/app/v1/device/pcs/info/getPeakSeason")
    fun getPCSPeakSeasonWorkAndWeekTime(@Body map: Map<String, Any?>): Observable<OffPeakSeasonTimeSlotData>

    @POST("/api/app/v1/device/pbd/info/getParameter")
    fun getPBDParams(@Body map: Map<String, Any?>): Observable<PCSParamsData>


    @POST("/api/app/v1/device/pcs/info/getOffPeakSeason")
    fun getPCSOffPeakSeason(@Body map: Map<String, Any?>): Observable<OffPeakSeasonDayData>

    @POST("/api/app/v1/device/pcs/info/getParameter")
    fun getPCSParams(@Body map: Map<String, Any?>): Observable<PCSParamsData>

    /**
     * Refresh calls reply only with CommonBean. Any updated values must be read afterwards with
     * the matching get call, for example getPCSParams after refreshPCSData.
     */
    @POST("/api/app/v1/device/pcs/info/refreshPcsParameter")
    fun refreshPCSData(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pbd/info/refreshPbdParameter")
    fun refreshPBDData(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/refreshBigHpsParameter")
    fun refreshBigHPSData(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/rtf/info/refreshParameter")
    fun refreshRTFData(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * This posts to the same mbms/info/getCoolingSetting path as getCoolingParams, but decodes the
     * reply only as CommonBean.
     */
    @POST("/api/app/v1/device/mbms/info/getCoolingSetting")
    fun refreshCoolingData(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/refreshSmallHpsParameter")
    fun refreshSmallHPSData(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * Setters from here on send the new values in the map and reply with CommonBean, except where
     * noted.
     */
    @POST("/api/app/v1/device/bcu/info/setParameter")
    fun setBCUParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/mbms/info/setCoolingSetting")
    fun setCoolingParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * Big HPS reads mirror the PCS ones: parameters, peak and off seasons, time slots and the
     * off-peak season day setting, each with the same reply class as its PCS counterpart.
     */
    @POST("/api/app/v1/device/hps/big/info/getParameter")
    fun getHPSParams(@Body map: Map<String, Any?>): Observable<PCSParamsData>

    @POST("/api/app/v1/device/hps/big/info/getPeakSeason")
    fun getHPSPeakSeasonWorkAndWeekTime(@Body map: Map<String, Any?>): Observable<OffPeakSeasonTimeSlotData>

    @POST("/api/app/v1/device/hps/big/info/getTimeSlotSetting")
    fun getHPSTimeSlotAndPower(@Body map: Map<String, Any?>): Observable<PCSTimeSlotAndPowerData>

    @POST("/api/app/v1/device/hps/big/info/getOffSeason")
    fun getHPSOffSeasonWorkAndWeekTime(@Body map: Map<String, Any?>): Observable<OffPeakSeasonTimeSlotData>

    @POST("/api/app/v1/device/hps/big/info/getOffPeakSeason")
    fun getHPSOffPeakSeason(@Body map: Map<String, Any?>): Observable<OffPeakSeasonDayData>

    /**
     * The small HPS multi-stage charge read and time-slot read both decode as
     * PCSTimeSlotAndPowerData.
     */
    @POST("/api/app/v1/device/hps/small/info/getMultiStageChargeSetting")
    fun getHPSSmallMultiStage(@Body map: Map<String, Any?>): Observable<PCSTimeSlotAndPowerData>

    @POST("/api/app/v1/device/hps/small/info/getTimeSlotSetting")
    fun getHPSSmallTimeSlot(@Body map: Map<String, Any?>): Observable<PCSTimeSlotAndPowerData>

    @POST("/api/app/v1/device/hps/small/info/getParameter")
    fun getHPSSmallParams(@Body map: Map<String, Any?>): Observable<PCSParamsData>

    /**
     * Each small HPS setter writes one setting on its own path: parameters, multi-stage slots,
     * time slots, SOC, cell voltage and discharging power.
     */
    @POST("/api/app/v1/device/hps/small/info/setParameter")
    fun setHPSSmallParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/setMultiStageTimeSlot")
    fun setHPSSmallMultiStage(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/setTimeSlotSetting")
    fun setHPSSmallTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/setSoc")
    fun setHPSSmallSoc(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/setCellVoltage")
    fun setHPSSmallCellVoltage(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/small/info/setDischargingPower")
    fun setHPSSmallDischargingPower(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setParameter")
    fun setHPSParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * There are six big HPS schedule setters, one for each pairing of season (peak, off) and day
     * kind (working day, Saturday, Sunday), and each has its own path.
     */
    @POST("/api/app/v1/device/hps/big/info/setPeakSeasonWorkingDay")
    fun setHPSPeakWorkingDayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setPeakSeasonSunday")
    fun setHPSPeakSundayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setPeakSeasonSaturday")
    fun setHPSPeakSaturdayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setOffSeasonWorkingDay")
    fun setHPSOffWorkingDayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setOffSeasonSunday")
    fun setHPSOffSundayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setOffSeasonSaturday")
    fun setHPSOffSaturdayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setTimeSlot")
    fun setHPSTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * Slot times and slot power are written by separate calls: setTimeSlot above and
     * setTimeSlotPower here.
     */
    @POST("/api/app/v1/device/hps/big/info/setTimeSlotPower")
    fun setHPSPower(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/hps/big/info/setOffPeakSeasonSetting")
    fun setHPSOffPeakSeason(@Body map: Map<String, Any?>): Observable<CommonBean>


    /**
     * The six PCS schedule setters mirror the big HPS ones path for path, under pcs/info instead
     * of hps/big/info.
     */
    @POST("/api/app/v1/device/pcs/info/setPeakSeasonWorkingDay")
    fun setPCSPeakWorkingDayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setPeakSeasonSunday")
    fun setPCSPeakSundayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setPeakSeasonSaturday")
    fun setPCSPeakSaturdayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setOffSeasonWorkingDay")
    fun setPCSOffWorkingDayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setOffSeasonSunday")
    fun setPCSOffSundayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setOffSeasonSaturday")
    fun setPCSOffSaturdayTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setParameter")
    fun setPCSParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setTimeSlotPower")
    fun setPCSPower(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * As with big HPS, slot times and their power are set by separate calls.
     */
    @POST("/api/app/v1/device/pcs/info/setTimeSlot")
    fun setPCSTimeSlot(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/pcs/info/setOffPeakSeasonSetting")
    fun setPCSOffPeakSeason(@Body map: Map<String, Any?>): Observable<CommonBean>

    /**
     * These are the PBD and rectifier setters. The rectifier one posts to
     * setRectifierCabinetSetting, while its read is getRectifierCabinetDeviceSettings.
     */
    @POST("/api/app/v1/device/pbd/info/setParameter")
    fun setPBDParams(@Body map: Map<String, Any?>): Observable<CommonBean>

    @POST("/api/app/v1/device/rtf/info/setRectifierCabinetSetting")
    fun setRTFParams(@Body map: Map<String, Any?>): Observable<CommonBean>


}
