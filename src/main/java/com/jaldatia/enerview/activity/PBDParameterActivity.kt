/*
 * Shows and edits one section of a device's parameters (battery, parallel or protection), chosen
 * by the PARAMS_TYPE extra, for the device whose serial comes in the DEVICE_SN extra. On start it
 * reads the extras, shows only the matching section, wires the click handlers and asks
 * DeviceParamsViewModel for the stored settings. The pcsParamsResult observer keeps the response
 * in pcsParamsBean, fills the rows and posts it on EventBus. Tapping a row opens an input or
 * select pop, and the chosen key and value go to setPBDParamsSetting with a TYPE_ code; the
 * paramsSetResult observer switches on that code to update a single row. The header's read action
 * asks for a re-read, after which readResult triggers a reload without the dialog, and all
 * requests share one lazily created loading dialog.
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
import com.jaldatia.enerview.databinding.ActivityPbdParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus

class PBDParameterActivity : BaseViewBindActivity<ActivityPbdParametersBinding, DeviceParamsViewModel>() {
    /**
     * One loading dialog shared by every request path. It is created on the first showDialog call
     * and reused afterwards, so repeated calls show the same instance.
     */
    private var mDialog: Dialog? = null
    /**
     * Most recent non-null response from pcsParamsResult; setData reads all three sections from
     * it.
     */
    private var pcsParamsBean: PcsParamsBean? = null
    private var deviceType = ""
    /**
     * Only "1" and "2" are matched. An empty or any other value selects protection parameters, and
     * initView, setData and refreshDeviceParams all use this same mapping.
     */
    private var paramsType = ""//1：电池参数  2：并联参数  其他：保护参数

    private var isBigDevice = true
    /**
     * If this is empty, getData sends no request and shows no dialog, while the read and set paths
     * still pass it on unchanged.
     */
    private var deviceSn = ""

    /**
     * Codes 0x01 to 0x10 are all distinct and serve two roles: each is the type argument sent with
     * a set request, and it is the value the paramsSetResult observer switches on to find the row
     * to update. They are grouped by section: 0x01–0x05 battery, 0x06–0x09 parallel, 0x0A–0x10
     * protection.
     */
    private var TYPE_FLOAT_CHARGE_VOLT = 0x01//浮充电压
    private var TYPE_BATT_UNSERVOLT_WARNING = 0x02//电池欠压告警
    private var TYPE_UNDER_VOLT_FAULT = 0x03//欠压故障
    private var TYPE_OVER_VOLT_FAULT = 0x04//过压故障
    private var TYPE_BMS_COMMUNICATION = 0x05//BMS通信使能

    private var TYPE_PARALLEDL_ENABLE = 0x06//并联使能
    private var TYPE_PARALLEL_ADDRESS = 0x07//并联地址
    private var TYPE_SYSTEM_ID_SING = 0x08//系统序列号
    private var TYPE_NUMBER_OF_PARALLEL_UNITS = 0x09//并联机组台数

    private var TYPE_MAX_MPPT_VOLTAGE = 0x0A//最大MPPT电压
    private var TYPE_MIN_MPPT_VOLTAGE = 0x0B//最小MPPT电压
    private var TYPE_MAX_PV_VOLTAGE = 0x0C//最大PV电压
    private var TYPE_MAX_OUTPUT_VOLTAGE = 0x0D//最大输出电压
    private var TYPE_MIN_OUTPUT_VOLTAGE = 0x0E//最小输出电压
    private var TYPE_PV_START_VOLTAGE = 0x0F//PV启动电压
    private var TYPE_PV_START_POWER = 0x10//PV启动功率

    override fun initialize(savedInstanceState: Bundle?) {
        // Extras are read first because initView, getData and refreshDeviceParams all branch on
        // paramsType or deviceSn. A missing extra becomes an empty string.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE) ?: ""
        // Layout and listeners are prepared, the initial load is requested, and then the observers
        // for the view model's results are registered.
        initView()
        setListener()
        getData()
        initObserver()
    }

    /**
     * Only one of the three section containers is visible at a time, and the header title names
     * that section. setData still fills the hidden sections.
     */
    private fun initView() {
        if (paramsType == "1") {
            binding?.llBattery?.visibility = View.VISIBLE
            binding?.llParallel?.visibility = View.GONE
            binding?.llProtect?.visibility = View.GONE
            binding?.header?.tvTitle?.text = resources.getString(R.string.battery_parameter)
        } else if (paramsType == "2") {
            binding?.llBattery?.visibility = View.GONE
            binding?.llParallel?.visibility = View.VISIBLE
            binding?.llProtect?.visibility = View.GONE
            binding?.header?.tvTitle?.text = resources.getString(R.string.parallel_parameter)
        } else {
            binding?.llBattery?.visibility = View.GONE
            binding?.llParallel?.visibility = View.GONE
            binding?.llProtect?.visibility = View.VISIBLE
            binding?.header?.tvTitle?.text = resources.getString(R.string.protect_parameters)
        }
    }

    /**
     * Fills the rows of all three sections from pcsParamsBean, not only the visible one. The
     * number after each value matches the decimal count that the same row's input pop allows: 3
     * for battery voltages, 0 for parallel fields and 1 for protection fields.
     */
    private fun setData() {
        val battery = pcsParamsBean?.battery
        binding?.basicFloatChargeVolt?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                battery?.floatVolt
            ), 3
        )
        binding?.basicBattUnserVoltWarning?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                battery?.batUnderVoltWarn
            ), 3
        )
        binding?.basicUnderVoltFault?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                battery?.batUnderVoltProtect
            ), 3
        )
        binding?.basicOverVoltFault?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                battery?.batOverVoltProtect
            ), 3
        )
        // Enable flags arrive as "0" or "1" and are shown as the localized disable or enable
        // label. A null or any other value shows "- -".
        binding?.basicBmsCommunication?.setTvRight(
            when (battery?.bmsEnable) {
                "0" -> {
                    resources.getString(R.string.disable)
                }
                "1" -> {
                    resources.getString(R.string.enable)
                }
                else -> {
                    "- -"
                }
            }
        )
        val parallel = pcsParamsBean?.parallel
        binding?.basicParallelEnable?.setTvRight(
            when (parallel?.parallelEnable) {
                "0" -> {
                    resources.getString(R.string.disable)
                }
                "1" -> {
                    resources.getString(R.string.enable)
                }
                else -> {
                    "- -"
                }
            }
        )
        binding?.basicParallelAddress?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                parallel?.masterSlaveFlag
            ), 0
        )
        binding?.basicSystemIdSign?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                parallel?.systemNo
            ), 0
        )
        binding?.basicNumberOfParallel?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                parallel?.pbdParallelNumSet
            ), 0
        )
        val protect = pcsParamsBean?.protect
        binding?.basicMaxMpptVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.vmpptMax
            ), 1
        )
        binding?.basicMinMpptVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.vmpptMin
            ), 1
        )
        binding?.basicMaxPvVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.vpvMax
            ), 1
        )
        binding?.basicMaxOutputVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.voutMax
            ), 1
        )
        binding?.basicMinOutputVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.voutMin
            ), 1
        )
        binding?.basicPvStartVoltage?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.vstart
            ), 1
        )
        binding?.basicPvStartPower?.setTvRight(
            StringUtil.getDeviceInvalidValue(
                protect?.powerStart
            ), 1
        )
        // Only the footer time depends on the visible section. The text is the update_time label,
        // then that section's lastUpdateTime through getDeviceInvalidValue, then the serial in
        // parentheses; for serial ABC it ends in "(ABC)".
        val updateTime = if (paramsType == "1") {
            StringUtil.getDeviceInvalidValue(battery?.lastUpdateTime)
        } else if (paramsType == "2") {
            StringUtil.getDeviceInvalidValue(parallel?.lastUpdateTime)
        } else {
            StringUtil.getDeviceInvalidValue(protect?.lastUpdateTime)
        }
        binding?.txtUpdateTime?.text = resources.getString(R.string.update_time) + updateTime + "(" + deviceSn + ")"
    }

    /**
     * Handler for the header's read action. It shows the loading dialog and asks the view model to
     * re-read only the visible section, named "battery", "parallel" or "protect" by the same
     * mapping as initView. Completion is observed through readResult, whose observer reloads the
     * page.
     */
    private fun refreshDeviceParams() {
        showDialog()
        val params = when (paramsType) {
            "1" -> {
                "battery"
            }
            "2" -> {
                "parallel"
            }
            else -> {
                "protect"
            }
        }
        viewModel?.refreshPBDParams(deviceSn, params)
    }

    /**
     * Requests the stored settings for deviceSn and does nothing when the serial is empty. The
     * initial load uses the defaults (dialog shown, not from read). The readResult observer passes
     * false and true because refreshDeviceParams already opened the dialog. isFromRead goes to the
     * view model, and the pcsParamsResult observer toasts read_success when the returned bean's
     * isFromRead is set.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getPBDParamsSetting(deviceSn, isFromRead)
        }
    }

    private fun initObserver() {
        // 读取完成后，刷新本页面数据
        viewModel?.readResult?.observe(this) {
            // The emitted value itself is ignored; any emission triggers the reload.
            getData(false, true)
        }
        viewModel?.pcsParamsResult?.observe(this) {
            // The dialog is closed before the null check, so a null result still clears the
            // spinner but leaves the rows and pcsParamsBean unchanged.
            dismissDialog()
            if (it != null) {
                pcsParamsBean = it
                setData()
                // Every non-null load, the initial one included, is posted with
                // MESSAGE_DEVICE_PARAMS, so other EventBus subscribers receive the same bean.
                EventBus.getDefault()
                    .post(EventParamsMessage(Common.MESSAGE_DEVICE_PARAMS, it))
                if (it.isFromRead) {
                    ToastUtils.showToast(this, resources.getString(R.string.read_success))
                }
            }
        }
        viewModel?.paramsSetResult?.observe(this) {
            // Each set result closes the dialog and then updates only the row whose TYPE_ code
            // equals it.type. A code outside this list changes nothing.
            mDialog?.dismiss()
            if (it != null) {
                when (it.type) {
                    TYPE_FLOAT_CHARGE_VOLT -> {
                        binding?.basicFloatChargeVolt?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 3
                        )
                    }
                    TYPE_BATT_UNSERVOLT_WARNING -> {
                        binding?.basicBattUnserVoltWarning?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 3
                        )
                    }
                    TYPE_UNDER_VOLT_FAULT -> {
                        binding?.basicUnderVoltFault?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 3
                        )
                    }
                    TYPE_OVER_VOLT_FAULT -> {
                        binding?.basicOverVoltFault?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 3
                        )
                    }
                    // Uses the same "0"/"1" to label mapping as setData, so the row reads the same
                    // after a set as after a reload.
                    TYPE_BMS_COMMUNICATION -> {
                        binding?.basicBmsCommunication?.setTvRight(
                            when (it.showValues) {
                                "0" -> {
                                    resources.getString(R.string.disable)
                                }
                                "1" -> {
                                    resources.getString(R.string.enable)
                                }
                                else -> {
                                    "- -"
                                }
                            }
                        )
                    }
                    TYPE_PARALLEL_ADDRESS -> {
                        binding?.basicParallelAddress?.setTvRight(
                            it.showValues, 0
                        )
                    }
                    TYPE_SYSTEM_ID_SING -> {
                        binding?.basicSystemIdSign?.setTvRight(
                            it.showValues, 0
                        )
                    }
                    TYPE_NUMBER_OF_PARALLEL_UNITS -> {
                        binding?.basicNumberOfParallel?.setTvRight(
                            it.showValues, 0
                        )
                    }
                    TYPE_PARALLEDL_ENABLE -> {
                        binding?.basicParallelEnable?.setTvRight(
                            when (it.showValues) {
                                "0" -> {
                                    resources.getString(R.string.disable)
                                }
                                "1" -> {
                                    resources.getString(R.string.enable)
                                }
                                else -> {
                                    "- -"
                                }
                            }
                        )
                    }
                    TYPE_MAX_MPPT_VOLTAGE -> {
                        binding?.basicMaxMpptVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_MIN_MPPT_VOLTAGE -> {
                        binding?.basicMinMpptVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_MAX_PV_VOLTAGE -> {
                        binding?.basicMaxPvVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_MAX_OUTPUT_VOLTAGE -> {
                        binding?.basicMaxOutputVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_MIN_OUTPUT_VOLTAGE -> {
                        binding?.basicMinOutputVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_PV_START_VOLTAGE -> {
                        binding?.basicPvStartVoltage?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                    TYPE_PV_START_POWER -> {
                        binding?.basicPvStartPower?.setTvRight(
                            StringUtil.getDeviceInvalidValue(
                                it.showValues
                            ), 1
                        )
                    }
                }
            }
        }
    }

    private fun setListener() {
        binding?.header?.setLeftClick {
            finish()
        }
        // The header's right text becomes the read action, which runs refreshDeviceParams.
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }
        // Each numeric row opens showInputPop with its TYPE_ code, its own row (whose current text
        // is passed to the pop), a title, a minimum and maximum as strings, and the decimal count.
        // For example, battery voltages allow 0.000 to 50.000 with 3 decimals.
        binding?.basicFloatChargeVolt?.setOnClickListener {
            showInputPop(
                TYPE_FLOAT_CHARGE_VOLT,
                binding?.basicFloatChargeVolt,
                resources.getString(R.string.float_charge_volt),
                "0.000",
                "50.000",
                3
            )
        }
        binding?.basicBattUnserVoltWarning?.setOnClickListener {
            showInputPop(
                TYPE_BATT_UNSERVOLT_WARNING,
                binding?.basicBattUnserVoltWarning,
                resources.getString(R.string.batt_under_volt_warning),
                "0.000",
                "50.000",
                3
            )
        }
        binding?.basicUnderVoltFault?.setOnClickListener {
            showInputPop(
                TYPE_UNDER_VOLT_FAULT,
                binding?.basicUnderVoltFault,
                resources.getString(R.string.undervolt_fault),
                "0.000",
                "50.000",
                3
            )
        }
        binding?.basicOverVoltFault?.setOnClickListener {
            showInputPop(
                TYPE_OVER_VOLT_FAULT,
                binding?.basicOverVoltFault,
                resources.getString(R.string.overvolt_fault),
                "0.000",
                "50.000",
                3
            )
        }
        // The two enable rows use a select pop instead of an input pop and pass the row's current
        // label to it.
        binding?.basicBmsCommunication?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.bms_communication_enable),
                binding?.basicBmsCommunication?.getRightStr(),
                SelectBottomPop.TYPE_DISABLE
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    // Only an exact match with the localized disable label sends "0"; any other
                    // choice sends "1". The keys are fixed here because showInputPop's key table
                    // has no entries for these two types.
                    val params = when (name) {
                        resources.getString(R.string.disable) -> {
                            "0"
                        }
                        else -> {
                            "1"
                        }
                    }
                    viewModel?.setPBDParamsSetting(
                        deviceSn,
                        "bmsEnable",
                        params,
                        TYPE_BMS_COMMUNICATION
                    )
                }
            })
            PopUtils.showBottomPop(this, pop)
        }
        binding?.basicParallelEnable?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.parallel_enable),
                binding?.basicParallelEnable?.getRightStr(),
                SelectBottomPop.TYPE_DISABLE
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    val params = when (name) {
                        resources.getString(R.string.disable) -> {
                            "0"
                        }
                        else -> {
                            "1"
                        }
                    }
                    viewModel?.setPBDParamsSetting(
                        deviceSn,
                        "parallelEnable",
                        params,
                        TYPE_PARALLEDL_ENABLE
                    )
                }
            })
            PopUtils.showBottomPop(this, pop)
        }
        // Parallel fields are whole numbers: the address allows 0–255, and the system number and
        // unit count allow 0–100.
        binding?.basicParallelAddress?.setOnClickListener {
            showInputPop(
                TYPE_PARALLEL_ADDRESS,
                binding?.basicParallelAddress,
                resources.getString(R.string.parallel_address),
                "0",
                "255",
                0
            )
        }
        binding?.basicSystemIdSign?.setOnClickListener {
            showInputPop(
                TYPE_SYSTEM_ID_SING,
                binding?.basicSystemIdSign,
                resources.getString(R.string.system_id_sign_no),
                "0",
                "100",
                0
            )
        }
        binding?.basicNumberOfParallel?.setOnClickListener {
            showInputPop(
                TYPE_NUMBER_OF_PARALLEL_UNITS,
                binding?.basicNumberOfParallel,
                resources.getString(R.string.number_of_parallel_units),
                "0",
                "100",
                0
            )
        }
        // Protection limits use 1 decimal. The MPPT bounds allow 300.0–1500.0, the PV and output
        // bounds 200.0–1000.0, PV start voltage 300.0–850.0 and start power 0.0–50.0.
        binding?.basicMaxMpptVoltage?.setOnClickListener {
            showInputPop(
                TYPE_MAX_MPPT_VOLTAGE,
                binding?.basicMaxMpptVoltage,
                resources.getString(R.string.max_mppt_voltage),
                "300.0",
                "1500.0",
                1
            )
        }
        binding?.basicMinMpptVoltage?.setOnClickListener {
            showInputPop(
                TYPE_MIN_MPPT_VOLTAGE,
                binding?.basicMinMpptVoltage,
                resources.getString(R.string.min_mppt_voltage),
                "300.0",
                "1500.0",
                1
            )
        }
        binding?.basicMaxPvVoltage?.setOnClickListener {
            showInputPop(
                TYPE_MAX_PV_VOLTAGE,
                binding?.basicMaxPvVoltage,
                resources.getString(R.string.max_pv_voltage),
                "200.0",
                "1000.0",
                1
            )
        }
        binding?.basicMaxOutputVoltage?.setOnClickListener {
            showInputPop(
                TYPE_MAX_OUTPUT_VOLTAGE,
                binding?.basicMaxOutputVoltage,
                resources.getString(R.string.max_output_voltage),
                "200.0",
                "1000.0",
                1
            )
        }
        binding?.basicMinOutputVoltage?.setOnClickListener {
            showInputPop(
                TYPE_MIN_OUTPUT_VOLTAGE,
                binding?.basicMinOutputVoltage,
                resources.getString(R.string.min_output_voltage),
                "200.0",
                "1000.0",
                1
            )
        }
        binding?.basicPvStartVoltage?.setOnClickListener {
            showInputPop(
                TYPE_PV_START_VOLTAGE,
                binding?.basicPvStartVoltage,
                resources.getString(R.string.pv_start_voltage),
                "300.0",
                "850.0",
                1
            )
        }
        binding?.basicPvStartPower?.setOnClickListener {
            showInputPop(
                TYPE_PV_START_POWER,
                binding?.basicPvStartPower,
                resources.getString(R.string.pv_start_power),
                "0.0",
                "50.0",
                1
            )
        }
    }

    /**
     * Builds and shows the numeric input pop for one row. On confirm it maps the TYPE_ code to the
     * field name and sends the typed value. Null range strings fall back to "0", and commonRangTip
     * is passed straight through.
     */
    private fun showInputPop(
        type: Int,
        basicItemView: BasicItemView?,
        title: String,
        startRange: String? = "",
        endRange: String? = "",
        floatNum: Int,
        commonRangTip: String? = ""
    ) {
        // 提示文字：去掉标题中的括号部分
        val mTitle = title.replaceAfterLast("(", "").replace("(", "")
        // About mTitle above: replaceAfterLast drops everything after the last "(", and replace
        // then removes the "(" itself, so "Max PV voltage(V)" becomes "Max PV voltage". A title
        // with no "(" stays whole. mTitle is passed to the pop and is also the toast text for
        // empty input.
        val inputPop = InputPop(
            this,
            title,
            mTitle,
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            0,
            basicItemView?.getRightStr() ?: "",
            true,
            startRange ?: "0",
            endRange ?: "0",
            floatNum,
            commonRangTip
        )
        inputPop.setPopClick(object : InputPop.PopClick {
            override fun confirm(value: String) {
                // An empty value only shows mTitle as a toast and leaves the pop open; nothing is
                // sent.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(
                        this@PBDParameterActivity,
                        mTitle
                    )
                } else {
                    // The pop closes and the shared dialog opens before the request. The
                    // paramsSetResult observer or toast closes the dialog again.
                    inputPop.dismiss()
                    showDialog()
                    // Every type that setListener passes here has an entry. The names match the
                    // bean fields that setData reads; for example, TYPE_MAX_PV_VOLTAGE sends
                    // vpvMax, which setData shows from protect.vpvMax.
                    val key = when (type) {
                        TYPE_FLOAT_CHARGE_VOLT -> {
                            "floatVolt"
                        }
                        TYPE_BATT_UNSERVOLT_WARNING -> {
                            "batUnderVoltWarn"
                        }
                        TYPE_UNDER_VOLT_FAULT -> {
                            "batUnderVoltProtect"
                        }
                        TYPE_OVER_VOLT_FAULT -> {
                            "batOverVoltProtect"
                        }
                        TYPE_PARALLEL_ADDRESS -> {
                            "masterSlaveFlag"
                        }
                        TYPE_SYSTEM_ID_SING -> {
                            "systemNo"
                        }
                        TYPE_NUMBER_OF_PARALLEL_UNITS -> {
                            "pbdParallelNumSet"
                        }
                        TYPE_MAX_MPPT_VOLTAGE -> {
                            "vmpptMax"
                        }
                        TYPE_MIN_MPPT_VOLTAGE -> {
                            "vmpptMin"
                        }
                        TYPE_MAX_PV_VOLTAGE -> {
                            "vpvMax"
                        }
                        TYPE_MAX_OUTPUT_VOLTAGE -> {
                            "voutMax"
                        }
                        TYPE_MIN_OUTPUT_VOLTAGE -> {
                            "voutMin"
                        }
                        TYPE_PV_START_VOLTAGE -> {
                            "vstart"
                        }
                        TYPE_PV_START_POWER -> {
                            "powerStart"
                        }
                        else -> {
                            ""
                        }
                    }
                    // The same type code sent here is the value the paramsSetResult observer
                    // switches on when choosing the row to refresh.
                    viewModel?.setPBDParamsSetting(
                        deviceSn,
                        key,
                        value,
                        type
                    )
                }
            }
        })
        PopUtils.showBottomPopOut(this, inputPop)
    }

    /**
     * Creates the dialog only on first use and reuses it for every later request.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    /**
     * Any message routed through toast closes the loading dialog first, so the spinner does not
     * stay up behind the message.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    /**
     * These base-class hooks have empty bodies and do nothing on this screen; loading is shown
     * through mDialog instead of showLoadingUI.
     */
    override fun backPress(data: Any?) {

    }

    override fun navigate(path: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun getViewBinding(): ActivityPbdParametersBinding {
        return ActivityPbdParametersBinding.inflate(layoutInflater)
    }

    /**
     * A new DeviceParamsViewModel is built with no arguments, and every request and observer above
     * goes through it.
     */
    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }
}
