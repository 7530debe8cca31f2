/*
 * Shows eleven battery settings of one PCS or HPS device and lets the user edit them one at a
 * time. Intent extras seed the rows, then getData asks the view model for fresh values, and
 * pcsParamsResult redraws every row and rebroadcasts the result on EventBus. Tapping a row opens
 * an InputPop with that row's range and decimal count. Its confirm maps the TYPE_ constant to a
 * field key and sends a set request, and paramsSetResult then redraws only the matching row. A
 * single lazily created loading dialog is shared by fetches, refreshes and set requests.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.ParamsBatteryBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityBatteryParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus

class BatteryParameterActivity :
    BaseViewBindActivity<ActivityBatteryParametersBinding, DeviceParamsViewModel>() {
    /**
     * Sent with every fetch, refresh and set request and appended to the update-time line; while
     * it is empty, getData sends nothing.
     */
    private var deviceSn = ""
    /**
     * Only "PCS" and "HPS" choose a view-model call; any other value leaves requests unsent.
     */
    private var deviceType = ""
    private var paramsType = ""
    private var isBigDevice = true
    /**
     * Latest snapshot drawn by setData; the intent supplies the first one and each pcsParamsResult
     * replaces it.
     */
    private var batteryBean: ParamsBatteryBean? = null
    private var mDialog: Dialog? = null
    /**
     * A new view model is built on every call, so no state is kept from elsewhere.
     */
    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }
    /**
     * Each constant links three places: the row listener in setListener, the key chosen in
     * showInputPop's confirm, and the row redrawn when paramsSetResult returns the same type.
     */
    private val TYPE_FLOAT_LIMIT_SET = 1//浮充限制功率设置
    private val TYPE_FLOAT_VOLTAGE = 2//浮充电压
    private val TYPE_BAT_CHARGE_CURRENT = 3//电池充电电流
    private val TYPE_DISCHARGE_CUT_OFF_VOL = 4//放电截止电压
    private val TYPE_DISCHARGE_CUT_OFF_SOC = 5//放电截止SOC
    private val TYPE_REDISCHARGE_SOC = 6//再放电SOC
    private val TYPE_CHARGE_CUT_OFF_SOC = 7//充电截止SOC
    private val TYPE_BAT_UNDER_VOLT = 8//电池欠压保护
    private val TYPE_BAT_OVER_VOLT = 9//电池过压保护
    private val TYPE_BAT_OC_CHARGE = 10//电池过流充电保护
    private val TYPE_BAT_OC_DIS_CHARGE = 11//电池过流放电保护
    /**
     * Intent extras are read first because setListener and getData depend on deviceSn and
     * deviceType. The passed batteryBean is drawn at once; pcsParamsResult redraws the rows.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE) ?: ""
        // The nullable cast lets a missing extra become null; an extra of another type would throw
        // ClassCastException.
        batteryBean = intent.getSerializableExtra("battery_bean") as ParamsBatteryBean?
        setData()
        setListener()
        getData()
        initObserver()
    }

    /**
     * Does nothing while batteryBean is null. The second setTvRight argument for each row equals
     * the floatNum that row passes to showInputPop, so shown and editable values use the same
     * decimal count.
     */
    private fun setData() {
        batteryBean?.let { bean ->
            binding?.basicFloatLimit?.setTvRight(StringUtil.getDeviceInvalidValue(bean.floatingLimitSet), 2)
            binding?.basicFloatVol?.setTvRight(StringUtil.getDeviceInvalidValue(bean.floatVolt), 3)
            binding?.basicBatCharge?.setTvRight(StringUtil.getDeviceInvalidValue(bean.icharge), 0)
            binding?.basicDischargeCutOffVol?.setTvRight(StringUtil.getDeviceInvalidValue(bean.cutOffVolt), 3)
            binding?.basicDischargeCutOffSoc?.setTvRight(StringUtil.getDeviceInvalidValue(bean.socDischargeCutOff), 0)
            binding?.basicReDischarge?.setTvRight(StringUtil.getDeviceInvalidValue(bean.socReDischarge), 0)
            binding?.basicChargeCutOff?.setTvRight(StringUtil.getDeviceInvalidValue(bean.socChargeCutOff), 0)
            binding?.basicBatUnderVolt?.setTvRight(StringUtil.getDeviceInvalidValue(bean.batUnderVoltProtect), 3)
            binding?.basicBatOverVolt?.setTvRight(StringUtil.getDeviceInvalidValue(bean.batOverVoltProtect), 3)
            binding?.basicBatOcCharge?.setTvRight(StringUtil.getDeviceInvalidValue(bean.batOcChargeProtect), 1)
            binding?.basicBatOcDischarge?.setTvRight(StringUtil.getDeviceInvalidValue(bean.batOcDischargeProtect), 1)

            // Builds a line such as update_time text + lastUpdateTime + "(SN123)", with the serial
            // in brackets.
            binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(bean.lastUpdateTime) + "($deviceSn)"
        }
    }

    /**
     * Bound to the header's right text. It shows the loading dialog first and does not close it,
     * so the later result or a toast must dismiss it.
     */
    private fun refreshDeviceParams() {
        showDialog()
        if (deviceType == "PCS") {
            viewModel?.refreshPCSParams(deviceSn, "battery")
        }else if(deviceType == "HPS"){
            viewModel?.refreshHPSParams(deviceSn, "battery")
        }
    }

    /**
     * The defaults give a first load with a dialog and no "read success" toast; readResult calls
     * it with (false, true), which skips the dialog and flags the result as coming from a read.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) showDialog()
            if (deviceType == "PCS") {
                viewModel?.getPCSParamsSetting(deviceSn, isFromRead)
            }else if(deviceType == "HPS"){
                viewModel?.getHPSParamsSetting(deviceSn, isFromRead)
            }
        }
    }

    private fun initObserver() {
        // Any readResult emission re-fetches all settings so the rows show values read from the
        // device.
        viewModel?.readResult?.observe(this) {
            getData(false, true)
        }
        // Closes the loading dialog even when the value is null. Only a non-null result replaces
        // batteryBean, redraws every row and is posted for other subscribers.
        viewModel?.pcsParamsResult?.observe(this) {
            dismissDialog()
            it?.let {
                batteryBean = it.battery
                setData()
                EventBus.getDefault().post(EventParamsMessage(Common.MESSAGE_DEVICE_PARAMS, it))
                // Only fetches started from readResult carry isFromRead, so the first load shows
                // no toast.
                if (it.isFromRead) {
                    ToastUtils.showToast(this, resources.getString(R.string.read_success))
                }
            }
        }
        // The reply to a single set request: only the row whose type matches bean.type is updated,
        // using the display string it carries. A type that matches no branch changes no row.
        viewModel?.paramsSetResult?.observe(this) {
            mDialog?.dismiss()
            it?.let { bean ->
                when (bean.type) {
                    TYPE_FLOAT_LIMIT_SET -> {//浮充限制功率设置
                        binding?.basicFloatLimit?.setTvRight(bean.showValues, 2)
                    }
                    TYPE_FLOAT_VOLTAGE -> {//浮充电压
                        binding?.basicFloatVol?.setTvRight(bean.showValues, 3)
                    }
                    TYPE_BAT_CHARGE_CURRENT -> {//电池充电电流
                        binding?.basicBatCharge?.setTvRight(bean.showValues, 0)
                    }
                    TYPE_DISCHARGE_CUT_OFF_VOL -> {//放电截止电压
                        binding?.basicDischargeCutOffVol?.setTvRight(bean.showValues, 3)
                    }
                    TYPE_DISCHARGE_CUT_OFF_SOC -> {//放电截止SOC
                        binding?.basicDischargeCutOffSoc?.setTvRight(bean.showValues, 0)
                    }
                    TYPE_REDISCHARGE_SOC -> {//再放电SOC
                        binding?.basicReDischarge?.setTvRight(bean.showValues, 0)
                    }
                    TYPE_CHARGE_CUT_OFF_SOC -> {//充电截止SOC
                        binding?.basicChargeCutOff?.setTvRight(bean.showValues, 0)
                    }
                    TYPE_BAT_UNDER_VOLT -> {//电池欠压保护
                        binding?.basicBatUnderVolt?.setTvRight(bean.showValues, 3)
                    }
                    TYPE_BAT_OVER_VOLT -> {//电池过压保护
                        binding?.basicBatOverVolt?.setTvRight(bean.showValues, 3)
                    }
                    TYPE_BAT_OC_CHARGE -> {//电池过流充电保护
                        binding?.basicBatOcCharge?.setTvRight(bean.showValues, 1)
                    }
                    TYPE_BAT_OC_DIS_CHARGE -> {//电池过流放电保护
                        binding?.basicBatOcDischarge?.setTvRight(bean.showValues, 1)
                    }
                }
            }
        }
    }
    private fun setListener() {
        // The header's right text is the read action; tapping it runs refreshDeviceParams.
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        binding?.header?.setLeftClick {
            this.finish()
        }
        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }

        // Each row passes its own type, view, title, range strings and decimal count. Voltages use
        // 3 decimals and a 0.000 to 50.000 range, SOC rows 0 to 100 with no decimals, and
        // over-current rows 0.0 to 1000.0 with one decimal.
        binding?.basicFloatLimit?.setOnClickListener {
            showInputPop(TYPE_FLOAT_LIMIT_SET, binding?.basicFloatLimit, resources.getString(R.string.float_limit_set), "0.00", "1.00", floatNum = 2)
        }
        binding?.basicFloatVol?.setOnClickListener {
            showInputPop(TYPE_FLOAT_VOLTAGE, binding?.basicFloatVol, resources.getString(R.string.float_voltage), "0.000", "50.000", floatNum = 3)
        }
        binding?.basicBatCharge?.setOnClickListener {
            showInputPop(TYPE_BAT_CHARGE_CURRENT, binding?.basicBatCharge, resources.getString(R.string.bat_charge_current), "0", "800", floatNum = 0)
        }
        binding?.basicDischargeCutOffVol?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_CUT_OFF_VOL, binding?.basicDischargeCutOffVol, resources.getString(R.string.discharge_cut_off_vol), "0.000", "50.000", floatNum = 3)
        }
        binding?.basicDischargeCutOffSoc?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_CUT_OFF_SOC, binding?.basicDischargeCutOffSoc, resources.getString(R.string.discharge_cut_off_soc), "0", "100", floatNum = 0)
        }
        binding?.basicReDischarge?.setOnClickListener {
            showInputPop(TYPE_REDISCHARGE_SOC, binding?.basicReDischarge, resources.getString(R.string.re_discharge), "0", "100", floatNum = 0)
        }
        binding?.basicChargeCutOff?.setOnClickListener {
            showInputPop(TYPE_CHARGE_CUT_OFF_SOC, binding?.basicChargeCutOff, resources.getString(R.string.charge_cut_off), "0", "100", floatNum = 0)
        }
        binding?.basicBatUnderVolt?.setOnClickListener {
            showInputPop(TYPE_BAT_UNDER_VOLT, binding?.basicBatUnderVolt, resources.getString(R.string.bat_under_volt), "0.000", "50.000", floatNum = 3)
        }
        binding?.basicBatOverVolt?.setOnClickListener {
            showInputPop(TYPE_BAT_OVER_VOLT, binding?.basicBatOverVolt, resources.getString(R.string.bat_over_volt), "0.000", "50.000", floatNum = 3)
        }
        binding?.basicBatOcCharge?.setOnClickListener {
            showInputPop(TYPE_BAT_OC_CHARGE, binding?.basicBatOcCharge, resources.getString(R.string.bat_oc_charge), "0.0", "1000.0", floatNum = 1)
        }
        binding?.basicBatOcDischarge?.setOnClickListener {
            showInputPop(TYPE_BAT_OC_DIS_CHARGE, binding?.basicBatOcDischarge, resources.getString(R.string.bat_oc_discharge), "0.0", "1000.0", floatNum = 1)
        }

    }

    /**
     * Shared by every row, so adding a setting needs a new TYPE_ constant, a listener here, a key
     * branch in confirm and a row branch in paramsSetResult.
     */
    private fun showInputPop(type: Int, basicItemView: BasicItemView?, title: String, startRange : String? = "",
                             endRange : String? = "", floatNum : Int) {
        // Drops the last bracketed part of the title for use as the hint: "Float voltage(V)"
        // becomes "Float voltage(" and then "Float voltage". A title with no "(" is left
        // unchanged, and every "(" is removed.
        val hintText = title.replaceAfterLast("(", "").replace("(", "")
        // The row's current text prefills the popup; a null view gives an empty string.
        val oldValue = basicItemView?.getRightStr() ?: ""
        // Null ranges become "0", but the default "" is passed through unchanged.
        val inputPop = InputPop(
            this,
            title,
            hintText,
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            0,
            oldValue,
            true,
            startRange ?: "0",
            endRange ?: "0",
            floatNum
        )
        inputPop.setPopClick(object : InputPop.PopClick {
            override fun confirm(str: String) {
                // On empty input the hint is shown as a toast and the popup stays open.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showToast(this@BatteryParameterActivity, hintText)
                } else {
                    // The popup is closed and the loading dialog shown before the request, and
                    // paramsSetResult closes the dialog afterwards.
                    inputPop.dismiss()
                    showDialog()
                    // Every type passed from setListener has a branch below, so the key is set
                    // before the request is sent.
                    var key = ""
                    when (type) {
                        TYPE_FLOAT_LIMIT_SET -> { //浮充限制功率设置
                            key = "floatingLimitSet"
                        }
                        TYPE_FLOAT_VOLTAGE -> { //浮充电压
                            key = "floatVolt"
                        }
                        TYPE_BAT_CHARGE_CURRENT -> { //电池充电电流
                            key = "icharge"
                        }
                        TYPE_DISCHARGE_CUT_OFF_VOL -> { //放电截止电压
                            key = "cutOffVolt"
                        }
                        TYPE_DISCHARGE_CUT_OFF_SOC -> { //放电截止soc
                            key = "socDischargeCutOff"
                        }
                        TYPE_REDISCHARGE_SOC -> { //再放电soc
                            key = "socReDischarge"
                        }
                        TYPE_CHARGE_CUT_OFF_SOC -> { //充电截止soc
                            key = "socChargeCutOff"
                        }
                        TYPE_BAT_UNDER_VOLT -> { //电池欠压保护
                            key = "batUnderVoltProtect"
                        }
                        TYPE_BAT_OVER_VOLT -> { //电池过压保护
                            key = "batOverVoltProtect"
                        }
                        TYPE_BAT_OC_CHARGE -> { //电池过流充电保护
                            key = "batOcChargeProtect"
                        }
                        TYPE_BAT_OC_DIS_CHARGE -> { //电池过流放电保护
                            key = "batOcDischargeProtect"
                        }
                    }
                    // The entered text is sent as typed, together with the type, so the result can
                    // be routed back to its row.
                    if (deviceType == "PCS") {
                        viewModel?.setPCSParamsSetting(deviceSn, key, str, type)
                    }else if(deviceType == "HPS"){
                        viewModel?.setHPSParamsSetting(deviceSn, key, str, type)
                    }
                }
            }
        })
        // The popup is only shown here, after its confirm handler is attached.
        PopUtils.showBottomPopOut(this, inputPop)
    }

    /**
     * Navigation, empty-page, error and back-press callbacks from the base class are ignored on
     * this screen.
     */
    override fun navigate(path: String) {
    }

    /**
     * 屏蔽空白页
     */
    override fun showEmptyUI(isEmpty: Boolean?) {
    }

    override fun showError(text: String?) {}
    /**
     * Any message routed here also closes the loading dialog, so a failed request does not leave
     * it on screen.
     */
    override fun toast(content: String) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    /**
     * 屏蔽loading框
     */
    override fun showLoadingUI(isLoading: Boolean?) {}

    override fun backPress(any: Any?) {

    }

    /**
     * The dialog is built once and reused, so every show and dismiss call acts on the same
     * instance.
     */
    private fun showDialog() {
        if(mDialog == null){
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog(){
        mDialog?.dismiss()
    }

    /**
     * Supplies the layout binding that every binding?. access in this class reads.
     */
    override fun getViewBinding(): ActivityBatteryParametersBinding =
        ActivityBatteryParametersBinding.inflate(layoutInflater)
}
