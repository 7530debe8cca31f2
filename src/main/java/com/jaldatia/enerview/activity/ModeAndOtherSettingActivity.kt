/*
 * Shows and edits one inverter-style device's working mode or its on/off switch, with the "isMode"
 * intent extra choosing which. initialize reads the device extras, sets up the views and click
 * handlers, and asks DeviceParamsViewModel for parameters through the getter that matches
 * deviceType and subDeviceType. Each pcsParamsResult fills paramsModeBean and paramsOtherBean,
 * redraws through setData and reposts the result on EventBus. Mode codes turn into labels in
 * setModeType and getHpsModeType, and labels turn back into codes in getSelectModeType, so the
 * three tables must stay in step. Writes report back through paramsSetResult, and the header
 * "read" action comes back through readResult as a silent re-fetch.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.ParamsModeBean
import com.jaldatia.common_base.base.ParamsOtherBean
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityModeAndOtherSettingBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel

import org.greenrobot.eventbus.EventBus

class ModeAndOtherSettingActivity : BaseViewBindActivity<ActivityModeAndOtherSettingBinding, DeviceParamsViewModel>() {
    /**
     * Set once from the intent and read by almost every method: true drives the mode page, false
     * drives the switch page.
     */
    private var isModeSetting: Boolean = false
    /**
     * Created on first use by showDialog and reused afterwards, so repeated showDialog calls show
     * the same dialog and one dismissDialog hides it.
     */
    private var mDialog: Dialog? = null
    /**
     * Latest mode and switch data from the server; both stay null until the first pcsParamsResult,
     * and setData draws nothing for a null bean.
     */
    private var paramsModeBean: ParamsModeBean? = null
    private var paramsOtherBean: ParamsOtherBean? = null
    var deviceType = ""
    private var paramsType = ""
    var subDeviceType = ""
    var deviceSn = ""
    private var enterType = ""
    /**
     * Tags passed with each set request and compared against paramsSetResult.type to decide how
     * the result is handled; the two values must differ.
     */
    var TYPE_OTHER_SWITCH = 1
    var TYPE_MODE_SETTING = 2

    override fun initialize(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into "", and an empty deviceSn makes getData send no
        // request at all.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN).orEmpty()
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE).orEmpty()
        // With no extra the default false opens the switch page.
        isModeSetting = intent.getBooleanExtra("isMode", false)
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE).orEmpty()
        // The order matters: visibility is fixed here, handlers are attached, and only then does
        // the first fetch start.
        initView()
        setListener()
        getData()
        initObserver()

    }

    private fun initView() {
        if (isModeSetting) {
            binding?.basicMode?.visibility = View.VISIBLE
            binding?.basicSwitch?.visibility = View.GONE
            binding?.header?.tvTitle?.text =
                resources.getString(R.string.mode_setting)
        } else {
            binding?.basicMode?.visibility = View.GONE
            binding?.basicSwitch?.visibility = View.VISIBLE
            binding?.header?.tvTitle?.text =
                resources.getString(R.string.others)
        }
    }

    /**
     * Redraws the page from the stored beans; for the mode page, which of the time-slot, economic
     * and multi-stage sections are visible depends on the mode label just placed in basicMode.
     */
    private fun setData() {
        if (isModeSetting) {
            paramsModeBean?.let {
                // Must run before the visibility checks below, because they compare
                // basicMode.rightStr, which this call sets.
                setModeType()
                binding?.txtUpdateTime?.text =
                    resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(it.lastUpdateTime) + "(" + deviceSn + ")"
                // Sections follow the label, not the raw code; for example, a common PCS with
                // modelSelect "4" gets the time-schedule label, which shows llTimeSlotSetting and
                // hides the economic block.
                if (deviceType == "PCS") {
                    when (IntegerUtil.parseInt(it.dtc)) {
                        in 21528..21543 -> {
                            if (binding?.basicMode?.rightStr == resources.getString(R.string.smart_time)) {
                                binding?.llEconomicMode?.visibility = View.VISIBLE
                                binding?.txtOffPeakTips?.visibility = View.VISIBLE
                            } else {
                                binding?.llEconomicMode?.visibility = View.GONE
                                binding?.txtOffPeakTips?.visibility = View.GONE
                            }
                        }

                        else -> {
                            if (binding?.basicMode?.rightStr == resources.getString(R.string.time_schedule_mode)) {
                                binding?.llTimeSlotSetting?.visibility = View.VISIBLE
                            } else {
                                binding?.llTimeSlotSetting?.visibility = View.GONE
                            }

                            if (binding?.basicMode?.rightStr == resources.getString(R.string.economic_mode_big)) {
                                binding?.llEconomicMode?.visibility = View.VISIBLE
                                binding?.txtOffPeakTips?.visibility = View.VISIBLE
                            } else {
                                binding?.llEconomicMode?.visibility = View.GONE
                                binding?.txtOffPeakTips?.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // For sub type "85" the economic-mode label opens the time-slot section
                    // instead of the economic block, and multi-stage discharge opens the
                    // multi-stage section; llEconomicMode and txtOffPeakTips are left as they are.
                    if (subDeviceType == "85") {
                        if (binding?.basicMode?.rightStr == resources.getString(R.string.economic_mode_big)) {
                            binding?.llTimeSlotSetting?.visibility = View.VISIBLE
                        } else {
                            binding?.llTimeSlotSetting?.visibility = View.GONE
                        }
                        if (binding?.basicMode?.rightStr == resources.getString(R.string.multi_stage_discharge)) {
                            binding?.llMultiStageChargeSetting?.visibility = View.VISIBLE
                        } else {
                            binding?.llMultiStageChargeSetting?.visibility = View.GONE
                        }
                    } else {
                        if (binding?.basicMode?.rightStr == resources.getString(R.string.time_schedule_mode)) {
                            binding?.llTimeSlotSetting?.visibility = View.VISIBLE
                        } else {
                            binding?.llTimeSlotSetting?.visibility = View.GONE
                        }

                        if (binding?.basicMode?.rightStr == resources.getString(R.string.economic_mode_big)) {
                            binding?.llEconomicMode?.visibility = View.VISIBLE
                            binding?.txtOffPeakTips?.visibility = View.VISIBLE
                        } else {
                            binding?.llEconomicMode?.visibility = View.GONE
                            binding?.txtOffPeakTips?.visibility = View.GONE
                        }
                    }
                }
            }

        } else {
            paramsOtherBean?.let {
                // "0" maps to off and "1" to on; any other value, including an empty one, shows a
                // placeholder dash.
                binding?.basicSwitch?.setTvRight(
                    when (it.onOff) {
                        "0" -> {
                            resources.getString(R.string.switch_off)
                        }

                        "1" -> {
                            resources.getString(R.string.switch_on)
                        }

                        else -> {
                            "- -"
                        }
                    }
                )
                binding?.txtUpdateTime?.text =
                    resources.getString(R.string.update_time) + it.lastUpdateTime + "(" + deviceSn + ")"
            }
        }
    }

    /**
     * Turns paramsModeBean.modelSelect into the label shown in basicMode; any code with no entry
     * gives an empty label, and the visibility checks in setData then hide every section.
     */
    private fun setModeType() {
        paramsModeBean?.let {
            if (deviceType == "PCS") {
                // PCS units with dtc 21528..21543 use the standard / back-up / smart-time mode set
                val mode = when (IntegerUtil.parseInt(it.dtc)) {
                    in 21528..21543 -> {
                        when (it.modelSelect) {
                            "0" -> resources.getString(R.string.standard_mode)
                            "1" -> resources.getString(R.string.back_up_mode)
                            "2" -> resources.getString(R.string.smart_time)
                            else -> {
                                ""
                            }
                        }
                    }

                    else -> {
                        // Codes "0", "1", "2" and "4" only; for example "3" on this PCS branch
                        // gives an empty label.
                        when (it.modelSelect) {
                            "0" -> resources.getString(R.string.load_first)
                            "1" -> resources.getString(R.string.battery_first)
                            "2" -> resources.getString(R.string.economic_mode_big)
                            "4" -> resources.getString(R.string.time_schedule_mode)
                            else -> {
                                ""
                            }
                        }
                    }
                }
                binding?.basicMode?.setTvRight(mode)
            } else {
                // Every device type other than PCS, PBD included, uses the HPS table.
                binding?.basicMode?.setTvRight(getHpsModeType(it.modelSelect))
            }
        }
    }

    /**
     * The code table depends on the sub type: "85" uses 0-3 and 5-7, while the others use 0-2, 4,
     * 10 and 11. For example "5" is the smart-meter label on "85" but an empty label elsewhere,
     * and "10" is the reverse.
     */
    private fun getHpsModeType(modelSelect: String): String {
        return if (subDeviceType == "85") {
            when (modelSelect) {
                "0" -> resources.getString(R.string.load_first)//"负载优先"
                "1" -> resources.getString(R.string.battery_first)//"电池优先"
                "2" -> resources.getString(R.string.economic_mode_big)//"经济模式";
                "3" -> resources.getString(R.string.peak_vally_mode)//"削峰填谷"
                "5" -> resources.getString(R.string.smart_meter_mode)//"智能电表"
                "6" -> resources.getString(R.string.bat_smart_meter)//"电池智能电表"
                "7" -> resources.getString(R.string.multi_stage_discharge)
                else -> {
                    ""
                }
            }
        } else {
            when (modelSelect) {
                "0" -> resources.getString(R.string.load_first)//"负载优先"
                "1" -> resources.getString(R.string.battery_first)//"电池优先"
                "2" -> resources.getString(R.string.economic_mode_big)//"经济模式";
                "4" -> resources.getString(R.string.time_schedule_mode)//"分时模式"
                "10" -> resources.getString(R.string.smart_meter_mode)//"智能电表"
                "11" -> resources.getString(R.string.bat_smart_meter)//"电池智能电表"
                else -> {
                    ""
                }
            }
        }

    }

    /**
     * Reverse of setModeType and getHpsModeType: it matches the label picked in SelectBottomPop
     * against the same string resources and returns the code to send. For example, on a PCS in the
     * 21528..21543 range smart time gives "2", while the same label on a common PCS gives "", and
     * that empty value is what gets sent.
     */
    fun getSelectModeType(selectType: String): String {
        return if (deviceType == "PCS") {
            // The range test reads the dtc of the currently loaded paramsModeBean, so the code
            // chosen depends on data already being loaded.
            when (IntegerUtil.parseInt(paramsModeBean?.dtc)) {
                in 21528..21543 -> {
                    when (selectType) {
                        resources.getString(R.string.standard_mode) -> "0"
                        resources.getString(R.string.back_up_mode) -> "1"
                        resources.getString(R.string.smart_time) -> "2"
                        else -> {
                            ""
                        }
                    }
                }

                else -> {
                    when (selectType) {
                        resources.getString(R.string.load_first) -> "0"
                        resources.getString(R.string.battery_first) -> "1"
                        resources.getString(R.string.economic_mode_big) -> "2"
                        resources.getString(R.string.time_schedule_mode) -> "4"
                        else -> {
                            ""
                        }
                    }
                }
            }
        } else {
            if (subDeviceType == "85") {
                when (selectType) {
                    resources.getString(R.string.load_first) -> "0"
                    resources.getString(R.string.battery_first) -> "1"
                    resources.getString(R.string.economic_mode_big) -> "2"
                    resources.getString(R.string.peak_vally_mode) -> "3"
                    resources.getString(R.string.multi_stage_discharge) -> "7"
                    resources.getString(R.string.smart_meter_mode)-> "5"//"智能电表"
                    resources.getString(R.string.bat_smart_meter)-> "6"//"电池智能电表"
                    else -> {
                        ""
                    }
                }
            } else {
                when (selectType) {
                    resources.getString(R.string.load_first) -> "0"
                    resources.getString(R.string.battery_first) -> "1"
                    resources.getString(R.string.economic_mode_big) -> "2"
                    resources.getString(R.string.time_schedule_mode) -> {
                        "4"
                    }
                    resources.getString(R.string.smart_meter_mode)-> {
                        "10"//"智能电表"
                    }
                    resources.getString(R.string.bat_smart_meter)-> {
                        "11"//"电池智能电表"
                    }
                    else -> {
                        ""
                    }
                }
            }
        }


    }

    /**
     * Defaults show the loading dialog and mark the fetch as a normal load; the readResult path
     * passes false, true so the dialog is not shown again and a success toast follows.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog)
                showDialog()

            when(deviceType) {
                "PCS" ->{
                    viewModel?.getPCSParamsSetting(deviceSn, isFromRead)
                }
                "PBD" ->{
                    viewModel?.getPBDParamsSetting(deviceSn, isFromRead)
                }
                "HPS" ->{
                    // Sub type "85" takes the small-HPS endpoint both here and in every setter and
                    // refresher below.
                    if (subDeviceType == "85") {
                        viewModel?.getHPSSmallParamsSetting(deviceSn, isFromRead)
                    } else {
                        viewModel?.getHPSParamsSetting(deviceSn, isFromRead)
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // A finished device read triggers a quiet re-fetch flagged as from-read; the dialog opened
        // by refreshDeviceParams stays up until pcsParamsResult dismisses it.
        viewModel?.readResult?.observe(this) {
            getData(false, true)
        }

        // The only observer that fills the beans and closes the loading dialog after a fetch.
        viewModel?.pcsParamsResult?.observe(this) {
            dismissDialog()
            it?.let {
                paramsModeBean = it.mode
                paramsOtherBean = it.other
                setData()
                // Shares the full result with any other EventBus subscriber listening for
                // Common.MESSAGE_DEVICE_PARAMS, so they see the same parameters this page shows.
                EventBus.getDefault().post(
                    EventParamsMessage(
                        Common.MESSAGE_DEVICE_PARAMS,
                        it
                    )
                )
                if (it.isFromRead) ToastUtils.showToast(
                    this,
                    resources.getString(R.string.read_success)
                )

            }
        }
        viewModel?.paramsSetResult?.observe(this) {
            it?.let {
                // A switch write updates the label straight from the echoed showValues without
                // re-fetching: "0" shows off and anything else shows on.
                if (it.type == TYPE_OTHER_SWITCH) {
                    dismissDialog()
                    binding?.basicSwitch?.setTvRight(resources.getString(if (it.showValues == "0") R.string.switch_off else R.string.switch_on))

                } else if (it.type == TYPE_MODE_SETTING) {
                    // A mode write reloads everything instead, because the new mode changes which
                    // sections are visible; the dialog opened by the click stays up until the
                    // reload arrives.
                    getData()
                }
            }
        }
    }

    private fun setListener() {
        // Puts the "read" text on the header's right-hand action.
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }
        binding?.header?.setLeftClick {
            finish()
        }
        binding?.basicMode?.setOnClickListener {
            // The list type is chosen by the same dtc and sub-type rules as getSelectModeType, so
            // every label offered can be turned back into a code.
            val basePop = SelectBottomPop(
                this,
                resources.getString(R.string.mode),
                binding?.basicMode?.rightStr,
                if (deviceType == "PCS") {
                    when (IntegerUtil.parseInt(paramsModeBean?.dtc)) {
                        in 21528..21543 -> {
                            SelectBottomPop.TYPE_PCS_MODE
                        }

                        else -> {
                            SelectBottomPop.TYPE_PCS_MODE_COMMON
                        }
                    }
                } else {
                    if (subDeviceType == "85") {
                        SelectBottomPop.TYPE_HPS_SMALL_MODE
                    } else {
                        SelectBottomPop.TYPE_HPS_MODE
                    }
                }
            )
            basePop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    // The dialog is shown before the request; it is closed later by
                    // pcsParamsResult after the reload, or by toast.
                    basePop.dismiss()
                    showDialog()
                    if (deviceType == "PCS") {
                        // Sends the field name "modelSelect" with the code found from the clicked
                        // label, tagged TYPE_MODE_SETTING so the result triggers a reload.
                        viewModel?.setPCSParamsSetting(deviceSn, "modelSelect", getSelectModeType(name), TYPE_MODE_SETTING)
                    }else {
                        if (subDeviceType == "85") {
                            viewModel?.setHPSSmallParamsSetting(deviceSn, "modelSelect", getSelectModeType(name), TYPE_MODE_SETTING)
                        } else {
                            viewModel?.setHPSParamsSetting(deviceSn, "modelSelect", getSelectModeType(name), TYPE_MODE_SETTING)
                        }
                    }
                }
            })
            PopUtils.showBottomPop(this, basePop)
        }
        binding?.basicSwitch?.setOnClickListener {
            val basePop = SelectBottomPop(
                this,
                resources.getString(R.string.other_switch),
                binding?.basicSwitch?.rightStr,
                SelectBottomPop.TYPE_ON_OR_OFF
            )
            basePop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    basePop.dismiss()
                    showDialog()
                    // Only the exact off label gives "0"; every other choice is sent as "1".
                    val value = if (name == resources.getString(R.string.switch_off)) {
                        "0"
                    } else {
                        "1"
                    }

                    // Unlike the mode page, the switch can be written for PBD too, through its own
                    // setter.
                    when(deviceType) {
                        "PCS" -> {
                            viewModel?.setPCSParamsSetting(deviceSn, "onOff", value, TYPE_OTHER_SWITCH)
                        }
                        "HPS" -> {
                            if (subDeviceType == "85") {
                                viewModel?.setHPSSmallParamsSetting(deviceSn, "onOff", value, TYPE_OTHER_SWITCH)
                            } else {
                                viewModel?.setHPSParamsSetting(deviceSn, "onOff", value, TYPE_OTHER_SWITCH)
                            }
                        }
                        "PBD" -> {
                            viewModel?.setPBDParamsSetting(deviceSn, "onOff", value, TYPE_OTHER_SWITCH)
                        }
                    }
                }
            })
            PopUtils.showBottomPop(this, basePop)
        }
        // HPS with sub type "85" opens the small time-slot screen with an explicit enter type; all
        // other devices open TimeSlotSettingActivity without ENTER_TYPE.
        binding?.basicTimeSlotSetting?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            if (deviceType == "HPS" && subDeviceType == "85") {
                bundle.putString(Common.ENTER_TYPE, "type_time_slot")
                ActivityUtil.jumpPage(this, HpsSmallTimeSlotSettingActivity::class.java, bundle)
            } else {
                ActivityUtil.jumpPage(this, TimeSlotSettingActivity::class.java, bundle)
            }
        }
        // Reuses TimeSlotSettingActivity, told by ENTER_TYPE to edit the unified time slot; unlike
        // the time-slot entry it passes no sub type.
        binding?.basicUnifyTime?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putString(Common.ENTER_TYPE, Common.TYPE_UNIFY_TIME_SLOT)
            ActivityUtil.jumpPage(this, TimeSlotSettingActivity::class.java, bundle)
        }
        binding?.basicOffPeak?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            ActivityUtil.jumpPage(this, OffPeakSeasonActivity::class.java, bundle)
        }
        // Passes the sub type along because this screen is only reachable from the sub type "85"
        // multi-stage section shown by setData.
        binding?.basicMultiStageChargeSetting?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            ActivityUtil.jumpPage(this, HpsSmallMultiStageActivity::class.java, bundle)
        }
    }

    /**
     * Asks the device to refresh only the part this page shows, "mode" or "other"; once done,
     * readResult re-fetches and the page is redrawn.
     */
    private fun refreshDeviceParams() {
        showDialog()
        val refreshType =if (isModeSetting) "mode" else "other"
        when(deviceType) {
            "PCS" -> {
                viewModel?.refreshPCSParams(deviceSn,refreshType)
            }
            "HPS" -> {
                if (subDeviceType == "85") {
                    viewModel?.refreshHPSSmallParams(deviceSn,refreshType)
                } else {
                    viewModel?.refreshHPSParams(deviceSn,refreshType )
                }
            }
            "PBD" -> {
                viewModel?.refreshPBDParams(deviceSn, refreshType)
            }
        }
    }

    /**
     * Public so other code can show the same shared loading dialog that dismissDialog later
     * closes.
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
    /**
     * Messages sent here from the base class or view model also end the loading state, so a failed
     * request does not leave the dialog on screen.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun backPress(t: Any?) {

    }

    override fun navigate(targetLoc: String?) {

    }

    /**
     * Inflated by the base class through this hook; each call creates a new binding.
     */
    override fun getViewBinding(): ActivityModeAndOtherSettingBinding {
        return ActivityModeAndOtherSettingBinding.inflate(layoutInflater)
    }

    /**
     * Builds the view model directly with its constructor, so its state belongs to this screen
     * instance alone.
     */
    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    override fun showEmptyUI(day: Boolean?) {
    }

    override fun showError(message: String?) {
    }

    override fun showLoadingUI(loading: Boolean?) {
    }
}
