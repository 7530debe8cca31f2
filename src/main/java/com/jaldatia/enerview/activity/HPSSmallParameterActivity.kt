/*
 * Shows and edits one group of hybrid-inverter settings for a single device: battery, grid or
 * generator, chosen by an intent extra. On start the screen reads the device serial and group,
 * shows only the matching section and asks DeviceParamsViewModel for the current settings. Each
 * result fills every row and is also posted on EventBus. Tapping a row opens a numeric input pop
 * or an enable/disable picker, and the confirmed value goes to the view model. The single-value
 * result then updates only the row whose type id it carries. The header's read button asks the
 * device to refresh, and the re-fetch that follows shows a success toast.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.PcsParamsBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityHpsSmallParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel

import org.greenrobot.eventbus.EventBus

class HPSSmallParameterActivity: BaseViewBindActivity<ActivityHpsSmallParametersBinding, DeviceParamsViewModel>() {

    /**
     * Loading dialog created on first use by showDialog and reused after that; it is dismissed by
     * the result observers and by toast.
     */
    private var mDialog: Dialog? = null
    private var deviceType: String = ""
    private var paramsType: String = ""
    private var isBigDevice: Boolean = true
    /**
     * Device serial from the intent, or "" when the extra is missing; it is sent with every fetch,
     * refresh and set request.
     */
    var deviceSn: String = ""

    //电池下传参数
    private var TYPE_BAT_DISCHARGE_CURRENT = 0x01//最大放电电流
    /**
     * Each TYPE id below is passed to showInputPop and matched in the paramsSetResult and
     * param-key when blocks, so ids must stay distinct: a when takes the first equal branch, and a
     * duplicate id would update or send the wrong row.
     */
    private var TYPE_FLOAT_CHARGE_VOLT = 0x02//浮充电压
    private var TYPE_BATT_UNSERVOLT_WARNING = 0x03//电池欠压告警值
    private var TYPE_BAT_UNDERVOLT_PROTECT = 0x04//电池欠压保护值
    private var TYPE_BAT_OVERVOLT_PROTECT = 0x05//电池过压保护值
    private var TYPE_DISCHARGE_RECOVERT_SOC = 0x06//放电恢复SOC
    private var TYPE_DISCHARGE_RECOVERT_VOLTAGE = 0x07//放电恢复电压值
    private var TYPE_DISCHARGE_STOP_SOC = 0x08//放电停止 SOC
    private var TYPE_DISCHARGE_STOP_VOLTAGE = 0x09//放电停止电压值
    /**
     * This id sits outside the battery run of 0x01–0x0E; grid uses 0x0F–0x14 and generator
     * 0x16–0x1D, so all 29 ids remain unique.
     */
    private var TYPE_CHARGE_STOP_SOC = 0x15//充电停止 SOC
    private var TYPE_CHARGE_STOP_VOLTAGE = 0x0A//充电停止电压值
    private var TYPE_SOC_UP_LIMIT = 0x0B//SOC 上限值
    private var TYPE_SOC_DOWN_LIMIT = 0x0C//SOC 下限值
    var TYPE_BMS_COMMUNICATION_ENABLE = 0x0D//BMS 通信使能
    var TYPE_SELECT_VOLT_OR_SOC = 0x0E//选择电池电压/SOC

    //小能量下传参数
    private var TYPE_MAX_IMPORT_FROM_GRID = 0x0F//最大并网输入
    private var TYPE_MAX_EXPORT_TO_GRID = 0x10//最大馈网输出
    var TYPE_ANTI_REFLUX_ENABLE = 0x11//反逆流使能
    private var TYPE_GRID_CHARGE_POWER = 0x12//电网充电功率
    var TYPE_GRID_PV_CHARGE_ENABLE = 0x13//并离网 PV 充电使能
    private var TYPE_TRICKLE_CHARGE_SET = 0x14//涓流充电设置

    //发电机下传参数
    private var TYPE_MAX_GEN_POWER = 0x16//最大发电机功率
    private var TYPE_MAX_GEN_CHARGE_POWER = 0x17//最大发电机充电功率
    var TYPE_GEN_ENABLE = 0x18//发电机使能
    var TYPE_GENERATOR_CHARGE_ENABLE = 0x19//发电机充电使能
    private var TYPE_GEN_START_VOLTAGE = 0x1A//发电机启动电压
    private var TYPE_GEN_START_SOC = 0x1B//发电机启动 SOC
    private var TYPE_GEN_STOP_VOLTAGE = 0x1C//发电机停止电压
    private var TYPE_GEN_STOP_SOC = 0x1D//发电机停止 SOC

    /**
     * Intent extras are read before anything else because initView and getData depend on
     * paramsType and deviceSn. Listeners are attached before the first fetch is started.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE) ?: ""
        initView()
        setListener()
        getData()
        initObserver()

    }

    /**
     * Only "1", "2" and "3" are handled; any other paramsType, including "", leaves the sections
     * and title as the layout defines them.
     */
    private fun initView() {
        if(paramsType == "1"){
            binding?.llBattery?.visibility = View.VISIBLE
            binding?.llGrid?.visibility = View.GONE
            binding?.llGen?.visibility = View.GONE
            binding?.header?.tvTitle?.text = resources.getString(R.string.battery_parameter)
        }else if(paramsType == "2"){
            binding?.llBattery?.visibility = View.GONE
            binding?.llGrid?.visibility = View.VISIBLE
            binding?.llGen?.visibility = View.GONE
            binding?.header?.tvTitle?.text = resources.getString(R.string.grid_parameter)
        }else if(paramsType == "3"){
            binding?.llBattery?.visibility = View.GONE
            binding?.llGrid?.visibility = View.GONE
            binding?.llGen?.visibility = View.VISIBLE
            binding?.header?.tvTitle?.text = resources.getString(R.string.gen_parameter)
        }
    }

    /**
     * A blank deviceSn skips both the dialog and the request. needShowDialog=false is used when a
     * spinner is already up, and isFromRead marks a fetch that follows a device read.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if(!TextUtils.isEmpty(deviceSn)){
            if(needShowDialog){
                showDialog()
            }
            viewModel?.getHPSSmallParamsSetting(deviceSn, isFromRead)
        }
    }

    /**
     * Starts a device-side read for the visible group; the spinner shown here is dismissed when
     * pcsParamsResult arrives after the follow-up fetch.
     */
    private fun refreshDeviceParams() {
        showDialog()
        // Any paramsType other than "1" or "2" maps to "gen", e.g. "" or "3" both request the
        // generator group.
        val params = if(paramsType == "1"){"battery"} else if(paramsType == "2"){"grid"} else{"gen"}
        viewModel?.refreshHPSSmallParams(deviceSn, params)

    }

    /**
     * Registers the three view-model results. readResult chains into pcsParamsResult, and
     * paramsSetResult answers a single row edit.
     */
    private fun initObserver() {
        viewModel?.readResult?.observe(this) {
            // After a device read completes, the settings are fetched again without a second
            // spinner, and with isFromRead=true so the success toast can fire.
            getData(false, true)
        }
        viewModel?.pcsParamsResult?.observe(this) {
            // The dialog is closed even for a null result, so a failed fetch does not leave the
            // spinner on screen.
            dismissDialog()
            if (it != null) {
                setData(it)
                // Other screens subscribed on EventBus receive the full bean under
                // Common.MESSAGE_DEVICE_PARAMS each time a non-null result arrives.
                EventBus.getDefault().post(
                    EventParamsMessage(
                        Common.MESSAGE_DEVICE_PARAMS, it
                    )
                )
                // The success toast appears only for fetches flagged as following a read, so the
                // initial load on screen open stays silent.
                if(it.isFromRead){
                    ToastUtils.showToast(
                        this@HPSSmallParameterActivity,
                        resources.getString(R.string.read_success)
                    )
                }
            }
        }
        // Handles the reply to a single set request. Only the row whose id matches it.type is
        // rewritten, and an unknown type changes nothing but still closes the dialog.
        viewModel?.paramsSetResult?.observe(this) {
            mDialog?.dismiss()
            if (it != null) {
                when(it.type){
                    TYPE_BAT_DISCHARGE_CURRENT -> {
                        // The second argument matches the floatNum that the row's input pop uses:
                        // 0 for integer values, 3 for voltages and 1 for the decimal power rows.
                        binding?.basicBatDischargeCurrent?.setTvRight(it.showValues, 0)
                    }
                    TYPE_FLOAT_CHARGE_VOLT -> {
                        binding?.basicFloatChargeVolt?.setTvRight(it.showValues, 3)
                    }
                    TYPE_BATT_UNSERVOLT_WARNING -> {
                        binding?.basicBattUnserVoltWarning?.setTvRight(it.showValues, 3)
                    }
                    TYPE_BAT_UNDERVOLT_PROTECT -> {
                        binding?.basicBatUnderVoltProtect?.setTvRight(it.showValues, 3)
                    }
                    TYPE_BAT_OVERVOLT_PROTECT -> {
                        binding?.basicBatOverVoltProtect?.setTvRight(it.showValues, 3)
                    }
                    TYPE_DISCHARGE_RECOVERT_SOC -> {
                        binding?.basicDischargeRecoverySoc?.setTvRight(it.showValues, 0)
                    }
                    TYPE_DISCHARGE_RECOVERT_VOLTAGE -> {
                        binding?.basicDischargeRecoveryVoltage?.setTvRight(it.showValues, 3)
                    }
                    TYPE_DISCHARGE_STOP_SOC -> {
                        binding?.basicDischargeStopSoc?.setTvRight(it.showValues, 0)
                    }
                    TYPE_DISCHARGE_STOP_VOLTAGE -> {
                        binding?.basicDischargeStopVoltage?.setTvRight(it.showValues, 3)
                    }
                    TYPE_CHARGE_STOP_SOC -> {
                        binding?.basicChargeStopSoc?.setTvRight(it.showValues, 0)
                    }
                    TYPE_CHARGE_STOP_VOLTAGE -> {
                        binding?.basicChargeStopVoltage?.setTvRight(it.showValues, 3)
                    }
                    TYPE_SOC_UP_LIMIT -> {
                        binding?.basicSocUpLimit?.setTvRight(it.showValues, 0)
                    }
                    TYPE_SOC_DOWN_LIMIT -> {
                        binding?.basicSocDownLimit?.setTvRight(it.showValues, 0)
                    }
                    TYPE_BMS_COMMUNICATION_ENABLE -> {
                        // Switch rows show "0" as disable and "1" as enable; any other value,
                        // including null, shows "- -". The same rule is repeated for every enable
                        // row here and in setData.
                        binding?.basicBmsCommunication?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_SELECT_VOLT_OR_SOC -> {
                        binding?.basicSelectVoltOrSoc?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_MAX_IMPORT_FROM_GRID -> {
                        binding?.basicMaxImport?.setTvRight(it.showValues, 0)
                    }
                    TYPE_MAX_EXPORT_TO_GRID -> {
                        binding?.basicMaxExport?.setTvRight(it.showValues, 0)
                    }
                    TYPE_ANTI_REFLUX_ENABLE -> {
                        binding?.basicAntiReflusEnable?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_GRID_CHARGE_POWER -> {
                        binding?.basicGridChargePower?.setTvRight(it.showValues, 1)
                    }
                    TYPE_GRID_PV_CHARGE_ENABLE -> {
                        binding?.basicGridPvChargeEnable?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_TRICKLE_CHARGE_SET -> {
                        binding?.basicTrickleChargeSet?.setTvRight(it.showValues, 1)
                    }
                    TYPE_MAX_GEN_POWER -> {
                        binding?.basicMaxGenPower?.setTvRight(it.showValues, 0)
                    }
                    TYPE_MAX_GEN_CHARGE_POWER -> {
                        binding?.basicMaxGenChargePower?.setTvRight(it.showValues, 1)
                    }
                    TYPE_GEN_ENABLE -> {
                        binding?.basicGenEnable?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_GENERATOR_CHARGE_ENABLE -> {
                        binding?.basicGeneratorChargeEnable?.setTvRight(if(it.showValues == "0"){resources.getString(R.string.disable)}else if(it.showValues == "1"){resources.getString(R.string.enable)}else{"- -"})
                    }
                    TYPE_GEN_START_VOLTAGE -> {
                        binding?.basicGenStartVoltage?.setTvRight(it.showValues, 3)
                    }
                    TYPE_GEN_START_SOC -> {
                        binding?.basicGenStartSoc?.setTvRight(it.showValues, 0)
                    }
                    TYPE_GEN_STOP_VOLTAGE -> {
                        binding?.basicGenStopVoltage?.setTvRight(it.showValues, 3)
                    }
                    TYPE_GEN_STOP_SOC -> {
                        binding?.basicGenStopSoc?.setTvRight(it.showValues, 0)
                    }
                }
            }
        }
    }

    /**
     * Fills the rows of all three sections from one bean, visible or not, so switching the shown
     * group needs no new request. A null battery, grid or gen leaves each switch row at "- -".
     */
    private fun setData(it: PcsParamsBean) {
        val battery = it.battery
        binding?.basicBatDischargeCurrent?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.icharge), 0)
        binding?.basicFloatChargeVolt?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.floatVolt), 3)
        binding?.basicBattUnserVoltWarning?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.batUnderVoltWarn), 3)
        binding?.basicBatUnderVoltProtect?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.batUnderVoltProtect), 3)
        binding?.basicBatOverVoltProtect?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.batOverVoltProtect), 3)
        binding?.basicDischargeRecoverySoc?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.socReDischarge), 0)
        binding?.basicDischargeRecoveryVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.dischargeRecoveryVolt), 3)
        binding?.basicDischargeStopSoc?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.socDischargeCutOff), 0)
        binding?.basicDischargeStopVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.cutOffVolt), 3)
        binding?.basicChargeStopSoc?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.socChargeCutOff), 0)
        // The charge-stop-voltage row reads chargeRecoveryVolt, the same key the input pop sends
        // for TYPE_CHARGE_STOP_VOLTAGE, so a saved value and a re-fetch show the same field.
        binding?.basicChargeStopVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.chargeRecoveryVolt), 3)
        // The SOC upper limit is bound to socOff and the lower limit to socOn, matching the keys
        // sent when those rows are edited.
        binding?.basicSocUpLimit?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.socOff), 0)
        binding?.basicSocDownLimit?.setTvRight(StringUtil.getDeviceInvalidValue(battery?.socOn), 0)
        binding?.basicBmsCommunication?.setTvRight(if(battery?.bmsEnable == "0"){resources.getString(R.string.disable)}else if(battery?.bmsEnable == "1"){resources.getString(R.string.enable)}else{"- -"})
        binding?.basicSelectVoltOrSoc?.setTvRight(if(battery?.bmsVoltJudgeSwitch == "0"){resources.getString(R.string.disable)}else if(battery?.bmsVoltJudgeSwitch == "1"){resources.getString(R.string.enable)}else{"- -"})

        val grid = it.grid
        binding?.basicMaxImport?.setTvRight(StringUtil.getDeviceInvalidValue(grid?.maxGridPower), 0)
        binding?.basicMaxExport?.setTvRight(StringUtil.getDeviceInvalidValue(grid?.maxExportToGrid), 0)
        // The anti-reflux switch row is bound to the exportLimit field.
        binding?.basicAntiReflusEnable?.setTvRight(if(grid?.exportLimit == "0"){resources.getString(R.string.disable)}else if(grid?.exportLimit == "1"){resources.getString(R.string.enable)}else{"- -"})
        binding?.basicGridChargePower?.setTvRight(StringUtil.getDeviceInvalidValue(grid?.gridChargePower), 1)
        binding?.basicGridPvChargeEnable?.setTvRight(if(grid?.gridPvEnable == "0"){resources.getString(R.string.disable)}else if(grid?.gridPvEnable == "1"){resources.getString(R.string.enable)}else{"- -"})
        binding?.basicTrickleChargeSet?.setTvRight(StringUtil.getDeviceInvalidValue(grid?.trickleChargeSet), 1)

        val gen = it.gen
        binding?.basicMaxGenPower?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.maxGenPower), 0)
        binding?.basicMaxGenChargePower?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.maxGenChargePower), 1)
        // The generator enable row is bound to oilMachineEnable.
        binding?.basicGenEnable?.setTvRight(if(gen?.oilMachineEnable == "0"){resources.getString(R.string.disable)}else if(gen?.oilMachineEnable == "1"){resources.getString(R.string.enable)}else{"- -"})
        binding?.basicGeneratorChargeEnable?.setTvRight(if(gen?.generatorChargeEnable == "0"){resources.getString(R.string.disable)}else if(gen?.generatorChargeEnable == "1"){resources.getString(R.string.enable)}else{"- -"})
        binding?.basicGenStartVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.genStartVolt), 3)
        binding?.basicGenStartSoc?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.genStartSoc), 0)
        binding?.basicGenStopVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.genStopVolt), 3)
        binding?.basicGenStopSoc?.setTvRight(StringUtil.getDeviceInvalidValue(gen?.genStopSoc), 0)

        // The timestamp comes from the battery block for every group, followed by the serial in
        // parentheses, e.g. the update-time label + time + "(SN123)".
        binding?.txtUpdateTime?.text =  resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(battery?.lastUpdateTime) + "(" + deviceSn + ")"

    }

    /**
     * Dismisses the loading dialog before the message is shown, so a spinner opened by showDialog
     * is closed whenever this is called.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }
    /**
     * Numeric rows open an input pop with a min, a max and a decimal count. Switch rows open a
     * SelectBottomPop with a click handler built from the pop and this activity.
     */
    private fun setListener() {
        binding?.header?.setLeftClick {
            finish()
        }

        // The header's right text is set to the "read" label, and tapping it starts
        // refreshDeviceParams.
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))

        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }

        binding?.basicBatDischargeCurrent?.setOnClickListener {
            // Example: battery discharge current accepts 0 to 800 with 0 decimals, and the row's
            // current text is pre-filled as the input value.
            showInputPop(TYPE_BAT_DISCHARGE_CURRENT, binding?.basicBatDischargeCurrent, resources.getString(R.string.bat_discharge_current), "0", "800", 0)
        }

        binding?.basicFloatChargeVolt?.setOnClickListener {
            showInputPop(TYPE_FLOAT_CHARGE_VOLT, binding?.basicFloatChargeVolt, resources.getString(R.string.float_charge_volt), "0.000", "10.000", 3)
        }

        binding?.basicBattUnserVoltWarning?.setOnClickListener {
            showInputPop(TYPE_BATT_UNSERVOLT_WARNING, binding?.basicBattUnserVoltWarning, resources.getString(R.string.batt_under_volt_warning), "0.000", "10.000", 3)
        }

        binding?.basicBatUnderVoltProtect?.setOnClickListener {
            showInputPop(TYPE_BAT_UNDERVOLT_PROTECT, binding?.basicBatUnderVoltProtect, resources.getString(R.string.bat_under_volt_protect), "0.000", "10.000", 3)
        }

        binding?.basicBatOverVoltProtect?.setOnClickListener {
            showInputPop(TYPE_BAT_OVERVOLT_PROTECT, binding?.basicBatOverVoltProtect, resources.getString(R.string.bat_over_volt_protect), "0.000", "10.000", 3)
        }

        binding?.basicDischargeRecoverySoc?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_RECOVERT_SOC, binding?.basicDischargeRecoverySoc, resources.getString(R.string.discharge_recovery_soc), "0", "100", 0)
        }

        binding?.basicDischargeRecoveryVoltage?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_RECOVERT_VOLTAGE, binding?.basicDischargeRecoveryVoltage, resources.getString(R.string.discharge_recovery_voltage), "0.000", "20.000", 3)
        }

        binding?.basicDischargeStopSoc?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_STOP_SOC, binding?.basicDischargeStopSoc, resources.getString(R.string.discharge_stop_soc), "0", "100", 0)
        }

        binding?.basicDischargeStopVoltage?.setOnClickListener {
            showInputPop(TYPE_DISCHARGE_STOP_VOLTAGE, binding?.basicDischargeStopVoltage, resources.getString(R.string.discharge_stop_voltage), "0.000", "20.000", 3)
        }

        binding?.basicChargeStopSoc?.setOnClickListener {
            showInputPop(TYPE_CHARGE_STOP_SOC, binding?.basicChargeStopSoc, resources.getString(R.string.charge_stop_soc), "0", "100", 0)
        }
        binding?.basicChargeStopVoltage?.setOnClickListener {
            showInputPop(TYPE_CHARGE_STOP_VOLTAGE, binding?.basicChargeStopVoltage, resources.getString(R.string.charge_stop_voltage), "0.000", "20.000", 3)
        }
        binding?.basicSocUpLimit?.setOnClickListener {
            showInputPop(TYPE_SOC_UP_LIMIT, binding?.basicSocUpLimit, resources.getString(R.string.soc_up_limit), "0", "100", 0)
        }
        binding?.basicSocDownLimit?.setOnClickListener {
            showInputPop(TYPE_SOC_DOWN_LIMIT, binding?.basicSocDownLimit, resources.getString(R.string.soc_down_limit), "0", "100", 0)
        }

        binding?.basicBmsCommunication?.setOnClickListener {
            // The picker is given the row's current text as the preselected value and
            // SelectBottomPop.TYPE_DISABLE as its mode.
            val pop =
                SelectBottomPop(this, resources.getString(R.string.bms_communication_enable), binding?.basicBmsCommunication?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                BmsEnableItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicSelectVoltOrSoc?.setOnClickListener {
            val pop =
                SelectBottomPop(this, resources.getString(R.string.select_volt_or_soc), binding?.basicSelectVoltOrSoc?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                BmsVoltJudgeItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicMaxImport?.setOnClickListener {
            // Rows with a plain upper limit also pass the no_more_than_power string as an extra
            // range tip for the pop.
            showInputPop(TYPE_MAX_IMPORT_FROM_GRID, binding?.basicMaxImport, resources.getString(R.string.max_import_from_grid), "0", "60", 0, resources.getString(R.string.no_more_than_power))
        }

        binding?.basicMaxExport?.setOnClickListener {
            showInputPop(TYPE_MAX_EXPORT_TO_GRID, binding?.basicMaxExport, resources.getString(R.string.max_export), "0", "500", 0, resources.getString(R.string.no_more_than_power))
        }

        binding?.basicAntiReflusEnable?.setOnClickListener {
            val pop =
                SelectBottomPop(this, resources.getString(R.string.anti_reflus_enable), binding?.basicAntiReflusEnable?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                ExportLimitItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicGridChargePower?.setOnClickListener {
            showInputPop(TYPE_GRID_CHARGE_POWER, binding?.basicGridChargePower, resources.getString(R.string.grid_charge_power), "0.0", "20.0", 1)
        }

        binding?.basicGridPvChargeEnable?.setOnClickListener {
            val pop =
                SelectBottomPop(this, resources.getString(R.string.grid_pv_charge_enable), binding?.basicGridPvChargeEnable?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                GridPvEnableItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicTrickleChargeSet?.setOnClickListener {
            showInputPop(TYPE_TRICKLE_CHARGE_SET, binding?.basicTrickleChargeSet, resources.getString(R.string.trickle_charge_set), "0.0", "20.0", 1)
        }

        binding?.basicMaxGenPower?.setOnClickListener {
            showInputPop(TYPE_MAX_GEN_POWER, binding?.basicMaxGenPower, resources.getString(R.string.max_gen_power), "0", "60", 0, resources.getString(R.string.no_more_than_power))
        }

        binding?.basicMaxGenChargePower?.setOnClickListener {
            showInputPop(TYPE_MAX_GEN_CHARGE_POWER, binding?.basicMaxGenChargePower, resources.getString(R.string.max_gen_charge_power), "0.0", "20.0", 1)
        }

        binding?.basicGenEnable?.setOnClickListener {
            val pop =
                SelectBottomPop(this, resources.getString(R.string.gen_enable), binding?.basicGenEnable?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                OilMachineEnableItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicGeneratorChargeEnable?.setOnClickListener {
            val pop =
                SelectBottomPop(this, resources.getString(R.string.generator_charge_enable), binding?.basicGeneratorChargeEnable?.rightStr, SelectBottomPop.TYPE_DISABLE)
            pop.setClick(
                GeneratorChargeEnableItemClick(
                    pop,
                    this
                )
            )
            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicGenStartVoltage?.setOnClickListener {
            showInputPop(TYPE_GEN_START_VOLTAGE, binding?.basicGenStartVoltage, resources.getString(R.string.gen_start_voltage), "0.000", "20.000", 3)
        }

        binding?.basicGenStartSoc?.setOnClickListener {
            showInputPop(TYPE_GEN_START_SOC, binding?.basicGenStartSoc, resources.getString(R.string.gen_start_soc), "0", "100", 0)
        }

        binding?.basicGenStopVoltage?.setOnClickListener {
            showInputPop(TYPE_GEN_STOP_VOLTAGE, binding?.basicGenStopVoltage, resources.getString(R.string.gen_stop_voltage), "0.000", "20.000", 3)
        }

        binding?.basicGenStopSoc?.setOnClickListener {
            showInputPop(TYPE_GEN_STOP_SOC, binding?.basicGenStopSoc, resources.getString(R.string.gen_stop_soc), "0", "100", 0)
        }

    }

    /**
     * Builds and shows an input pop for one numeric row. On confirm it maps the row's type id to
     * the server key and sends the typed string unchanged to the view model, and the row itself is
     * only updated later from paramsSetResult.
     */
    private fun showInputPop(type: Int, basicItemView: BasicItemView?, title: String, startRange: String = "", endRange: String = "", floatNum: Int, commonRangTip: String = "") {
        // Hint is the title without its trailing "(unit)" part
        val hintText = title.replaceAfterLast("(", "").replace("(", "")
        // The input pop gets decimal input, the row's current text as its start value, the range
        // bounds and floatNum, plus the optional tip.
        val inputPop = InputPop(this, title, hintText, InputType.TYPE_NUMBER_FLAG_DECIMAL, 0, basicItemView?.rightStr ?: "", true, startRange, endRange, floatNum, commonRangTip)
        inputPop.setPopClick(object : InputPop.PopClick{
            override fun confirm(inputStr: String) {
                // An empty entry keeps the pop open and shows the hint as a toast, and no request
                // is sent.
                if(TextUtils.isEmpty(inputStr)){
                    ToastUtils.showToast(this@HPSSmallParameterActivity, hintText)
                    return
                }
                // The pop is closed and the spinner shown before the request, and the spinner
                // stays up until paramsSetResult or toast dismisses it.
                inputPop.dismiss()
                showDialog()
                // Only numeric row types have keys here; a type without a branch yields "", and
                // the switch rows are not handled in this method.
                val paramKey = when(type){
                    TYPE_BAT_DISCHARGE_CURRENT -> "icharge"
                    TYPE_FLOAT_CHARGE_VOLT -> "floatVolt"
                    TYPE_BATT_UNSERVOLT_WARNING -> "batUnderVoltWarn"
                    TYPE_BAT_UNDERVOLT_PROTECT -> "batUnderVoltProtect"
                    TYPE_BAT_OVERVOLT_PROTECT -> "batOverVoltProtect"
                    TYPE_DISCHARGE_RECOVERT_SOC -> "socReDischarge"
                    TYPE_DISCHARGE_RECOVERT_VOLTAGE -> "dischargeRecoveryVolt"
                    TYPE_DISCHARGE_STOP_SOC -> "socDischargeCutOff"
                    TYPE_DISCHARGE_STOP_VOLTAGE -> "cutOffVolt"
                    TYPE_CHARGE_STOP_SOC -> "socChargeCutOff"
                    TYPE_CHARGE_STOP_VOLTAGE -> "chargeRecoveryVolt"
                    TYPE_SOC_UP_LIMIT -> "socOff"
                    TYPE_SOC_DOWN_LIMIT -> "socOn"
                    TYPE_MAX_IMPORT_FROM_GRID -> "maxGridPower"
                    TYPE_MAX_EXPORT_TO_GRID -> "maxExportToGrid"
                    TYPE_GRID_CHARGE_POWER -> "gridChargePower"
                    TYPE_TRICKLE_CHARGE_SET -> "trickleChargeSet"
                    TYPE_MAX_GEN_POWER -> "maxGenPower"
                    TYPE_MAX_GEN_CHARGE_POWER -> "maxGenChargePower"
                    TYPE_GEN_START_VOLTAGE -> "genStartVolt"
                    TYPE_GEN_START_SOC -> "genStartSoc"
                    TYPE_GEN_STOP_VOLTAGE -> "genStopVolt"
                    TYPE_GEN_STOP_SOC -> "genStopSoc"
                    else -> ""
                }
                // The type id is sent along with the key and value; the paramsSetResult observer
                // dispatches on a type field against these same constants.
                viewModel?.setHPSSmallParamsSetting(deviceSn, paramKey, inputStr, type)
            }
        })
        PopUtils.showBottomPopOut(this, inputPop)
    }


    /**
     * Creates the loading dialog only once and shows the same instance on each call.
     */
    fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun getViewBinding(): ActivityHpsSmallParametersBinding =
        ActivityHpsSmallParametersBinding.inflate(layoutInflater)

    /**
     * A new DeviceParamsViewModel instance is returned on each call.
     */
    override fun createViewModel(): DeviceParamsViewModel = DeviceParamsViewModel()

    /**
     * These base-class callbacks do nothing on this screen; loading and errors are handled through
     * showDialog, dismissDialog and toast instead.
     */
    override fun backPress(data: Any?) {
    }

    override fun navigate(data: String?) {

    }

    override fun showEmptyUI(isEmpty: Boolean?) {
    }

    override fun showError(msg: String?) {
    }

    override fun showLoadingUI(isLoading: Boolean?) {
    }
}
