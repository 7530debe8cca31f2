/*
 * Displays and edits the parameters of one device, which is either an RTF unit or a Cooling unit
 * depending on the DEVICE_TYPE extra. initialize reads the serial and type, shows the matching
 * section, wires the row clicks, requests the parameters and subscribes to three view model
 * results. rtfParamsResult fills the whole screen through setData. paramsSetResult updates only
 * the row whose TYPE_ tag it carries. readResult triggers a reload marked as coming from a read.
 * One lazily created loading dialog is shown before each request and is closed by the result
 * observers or by toast.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RTFAndCoolingParamsBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityRtfSettingBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel

class RTFAndMBMSSettingActivity : BaseViewBindActivity<ActivityRtfSettingBinding, DeviceParamsViewModel>() {

    /**
     * Created once by showDialog and reused, so every request shows the same dialog; it is closed
     * by the rtfParamsResult and paramsSetResult observers and by toast.
     */
    private var mDialog: Dialog? = null
    /**
     * Holds the latest bean for both device types; setData only reads it. The paramsSetResult
     * observer does not update it, so it keeps the values from the last full load.
     */
    private var rtfParamsBean: RTFAndCoolingParamsBean? = null
    /**
     * Only "RTF" and "Cooling" lead to requests or data. initView treats any other value like RTF,
     * but getData and setData then do nothing.
     */
    private var deviceType = ""
    private var paramsType = ""
    private var isBigDevice: Boolean = true
    var deviceSn: String = ""

    /**
     * These TYPE_ values tag each set request and come back as the type on paramsSetResult. They
     * must stay distinct, because both the when in showInputPop and the if chain in initObserver
     * match on them.
     */
    var TYPE_SWITCH: Int = 1
    var TYPE_RTF_MODEL: Int = 2
    private var  TYPE_PARALLEL_ADDRESS: Int = 3
    private var TYPE_DC_OUTPUR_OVER_VOLTAGE: Int = 4
    private var TYPE_DC_OUTPUR_OVER_CURRENT: Int = 5
    private var TYPE_RTF_OVER_TEM: Int = 6
    private var TYPE_RTF_DERATE_TEMP: Int = 7
    private var TYPE_FAN_START_TEMP: Int = 8

    private var TYPE_MBMS_START_TEMP: Int = 9
    private var TYPE_MBMS_STOP_TEMP: Int = 10
    var TYPE_MBMS_COOLING_STATUS: Int = 11

    /**
     * deviceType must be read before initView and getData, since both branch on it. Listeners and
     * observers are attached in the same call, before any result can arrive.
     */
    override fun initialize(savedInstanceState: Bundle?) {

        // A missing extra becomes an empty serial, and getData then sends no request and shows no
        // dialog.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN)?:""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE)?:""
        initView()
        setListener()
        getData()
        initObserver()
    }

    /**
     * For Cooling the right header text is hidden, so the read action wired in setListener is only
     * reachable for the other types.
     */
    private fun initView() {
        if (deviceType == "Cooling") {
            binding?.llRtf?.visibility = View.GONE
            binding?.llMbms?.visibility = View.VISIBLE
            binding?.header?.setRightTxtGone()
        } else {
            binding?.llRtf?.visibility = View.VISIBLE
            binding?.llMbms?.visibility = View.GONE
            // The read label is passed to the header's right text; setListener makes a tap on it
            // call refreshDeviceParams.
            binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        }
    }

    /**
     * Writes every row of the visible section from rtfParamsBean. Code strings become labels, for
     * example onOff "1" shows the switch_on text and rtfModel "2" shows rtf_model_600. Any other
     * code, or a null bean, shows "- -".
     */
    private fun setData() {
        if( deviceType=="RTF"){
            // The let receiver is unused; the when re-reads the field and its value becomes the
            // row text.
            binding?.basicSwitch?.setTvRight(rtfParamsBean?.onOff.let {
                when (rtfParamsBean?.onOff) {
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
            })
            binding?.basicRftModel?.setTvRight(rtfParamsBean?.rtfModel.let {
                when (rtfParamsBean?.rtfModel) {
                    "1" -> {
                        resources.getString(R.string.rtf_model_300)
                    }
                    "2" -> {
                        resources.getString(R.string.rtf_model_600)
                    }
                    "3" -> {
                        resources.getString(R.string.rtf_model_600_A)
                    }
                    else -> {
                        "- -"
                    }
                }
            })
            // The second argument is 0 here and 1 for the other numeric rows, the same count
            // passed as floatNum when each row is edited in showInputPop.
            binding?.basicParallelAddress?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.systemNo),0)
            binding?.basicDcOutputOverVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.overVoltProtectVal),1)
            binding?.basicDcOutputOverCurrent?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.overCurrProtectVal),1)
            binding?.basicRftOverTemp?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.overTempProtectVal),1)
            binding?.basicRftDerateTemp?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.reducePowerVal),1)
            binding?.basicFanStartTemp?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.fanStartTemp),1)

            // Joins the update time label, the bean's last update time and the serial in
            // parentheses, for example label + time + "(SN123)".
            binding?.txtUpdateTime?.text = "${resources.getString(R.string.update_time)}${StringUtil.getDeviceInvalidValue(rtfParamsBean?.lastUpdateTime)}($deviceSn)"
        }else if( deviceType=="Cooling"){
            binding?.basicCoolingSystemStartTemp?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.coolingSystemStartTemp),1)
            binding?.basicCoolingSystemStopTemp?.setTvRight(StringUtil.getDeviceInvalidValue(rtfParamsBean?.coolingSystemStopTemp),1)
            binding?.basicCoolingStatus?.setTvRight(rtfParamsBean?.coolingStatus.let {
                when (rtfParamsBean?.coolingStatus) {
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
            })
            binding?.txtUpdateTime?.text = "${resources.getString(R.string.update_time)}${StringUtil.getDeviceInvalidValue(rtfParamsBean?.lastUpdateTime)}($deviceSn)"
        }
    }

    /**
     * Shows the dialog and asks for a refresh only for RTF. The screen reloads when readResult
     * fires, through the observer in initObserver.
     */
    private fun refreshDeviceParams() {
        showDialog()
        if( deviceType=="RTF"){
            viewModel?.refreshRTFParams(deviceSn)
        }
    }

    /**
     * With the defaults it shows the dialog and requests a normal load. isFromRead=true is passed
     * on to the view model, and the observer toasts read success when the returned bean has
     * isFromRead set.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog)
                showDialog()
            if( deviceType=="RTF"){
                viewModel?.getRTFParamsSetting(deviceSn, isFromRead)
            }else if( deviceType=="Cooling"){
                viewModel?.getCoolingParamsSetting(deviceSn, isFromRead)
            }

        }
    }

    private fun initObserver() {
        // Reloads without a new dialog, because refreshDeviceParams already showed one, and flags
        // the load as a read.
        viewModel?.readResult?.observe(this) {
            getData(false, true)
        }

        viewModel?.rtfParamsResult?.observe(this) {
            // Closes the dialog before the null check, so a null result still ends the loading
            // state.
            dismissDialog()
            it?.let {
                rtfParamsBean = it
                setData()
                if (it.isFromRead) {
                    ToastUtils.showToast(
                        this@RTFAndMBMSSettingActivity,
                        resources.getString(R.string.read_success)
                    )
                }
            }

        }
        // Applies one confirmed change to its row using showValues, without reloading the bean. An
        // unknown type changes nothing.
        viewModel?.paramsSetResult?.observe(this) {
            mDialog?.dismiss()
            it?.let {
                // Model codes are turned back into labels with the same mapping as setData, so the
                // row reads the same as after a full load.
                if (it.type ==TYPE_RTF_MODEL) {
                    binding?.basicRftModel?.let { rftModel ->
                        val realValue = when (it.showValues) {
                            "1" -> {
                                resources.getString(R.string.rtf_model_300)
                            }
                             "2" -> {
                                resources.getString(R.string.rtf_model_600)
                            }
                            "3" -> {
                                resources.getString(R.string.rtf_model_600_A)
                            }
                            else -> {
                                "- -"
                            }
                        }
                        rftModel.setTvRight(realValue)
                    }

                }else if(it.type ==TYPE_PARALLEL_ADDRESS){
                    //并机地址
                    binding?.basicParallelAddress?.setTvRight(it.showValues, 0)
                }else if(it.type ==TYPE_DC_OUTPUR_OVER_VOLTAGE){
                    //直流输出-过压保护值
                    binding?.basicDcOutputOverVoltage?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_DC_OUTPUR_OVER_CURRENT){
                    //直流输出-过流保护值
                    binding?.basicDcOutputOverCurrent?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_RTF_OVER_TEM){
                    //RTF过温保护值
                    binding?.basicRftOverTemp?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_RTF_DERATE_TEMP){
                    //RTF降额温度
                    binding?.basicRftDerateTemp?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_FAN_START_TEMP){
                    //风扇起转温度
                    binding?.basicFanStartTemp?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_SWITCH){
                    //开关
                    binding?.basicSwitch?.let { switch ->
                        val realValue = when (it.showValues) {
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
                        switch.setTvRight(realValue)
                    }
                }else if(it.type ==TYPE_MBMS_START_TEMP){
                    //制冷系统开启温度
                    binding?.basicCoolingSystemStartTemp?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_MBMS_STOP_TEMP){
                    //制冷系统关闭温度
                    binding?.basicCoolingSystemStopTemp?.setTvRight(it.showValues, 1)
                }else if(it.type ==TYPE_MBMS_COOLING_STATUS){
                    //制冷系统状态
                    binding?.basicCoolingStatus?.let { switch ->
                        val realValue = when (it.showValues) {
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
                        switch.setTvRight(realValue)
                    }
                }
            }
        }
    }

    private fun setListener() {
        // The left header closes the screen and the right header text triggers a device read.
        binding?.header?.setLeftClick { finish() }
        binding?.header?.setRightTxtClick { refreshDeviceParams() }

        binding?.basicSwitch?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.other_switch),
                binding?.basicSwitch?.getRightStr(),
                SelectBottomPop.TYPE_ON_OR_OFF
            )
            // The selection comes back as the displayed label, so it is converted to a code before
            // sending.
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    // Only the switch_off label sends "0"; any other choice sends "1".
                    var realValue = if (name == resources.getString(R.string.switch_off)) "0" else "1"
                    viewModel?.setRTFParamsSetting(deviceSn, "onOff", realValue, TYPE_SWITCH)
                }
            })
            PopUtils.showBottomPop(this, pop)
        }
        binding?.basicRftModel?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.rtf_model),
                binding?.basicRftModel?.getRightStr(),
                SelectBottomPop.TYPE_RTF_MODEL
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    // The 300 label sends "1" and the 600 label sends "2"; any other label,
                    // including 600_A, sends "3".
                    var realValue = when (name) {
                        resources.getString(R.string.rtf_model_300) -> {
                            "1"
                        }
                        resources.getString(R.string.rtf_model_600) -> {
                            "2"
                        }
                        else -> {
                            "3"
                        }
                    }
                    viewModel?.setRTFParamsSetting(deviceSn, "rtfModel", realValue, TYPE_RTF_MODEL)
                }
            })


            PopUtils.showBottomPop(this, pop)
        }

        binding?.basicParallelAddress?.setOnClickListener {
            // Whole number from 0 to 255, with floatNum 0. The other RTF numeric rows allow one
            // decimal place.
            showInputPop(TYPE_PARALLEL_ADDRESS, binding?.basicParallelAddress, resources.getString(R.string.parallel_address), "0", "255",0)
        }
        binding?.basicDcOutputOverVoltage?.setOnClickListener {
            showInputPop(TYPE_DC_OUTPUR_OVER_VOLTAGE, binding?.basicDcOutputOverVoltage, resources.getString(R.string.dc_output_over_voltage), "0.0", "999.9",1)
        }
        binding?.basicDcOutputOverCurrent?.setOnClickListener {
            showInputPop(TYPE_DC_OUTPUR_OVER_CURRENT, binding?.basicDcOutputOverCurrent, resources.getString(R.string.dc_output_over_current), "0.0", "999.9",1)
        }
        binding?.basicRftOverTemp?.setOnClickListener {
            // The range goes below zero, so the signed flag is added. The voltage and current rows
            // keep the default decimal-only input type.
            showInputPop(TYPE_RTF_OVER_TEM, binding?.basicRftOverTemp, resources.getString(R.string.rft_over_temp), "-99.9", "99.9",1, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        binding?.basicRftDerateTemp?.setOnClickListener {
            showInputPop(TYPE_RTF_DERATE_TEMP, binding?.basicRftDerateTemp, resources.getString(R.string.rft_derate_temp), "-99.9", "99.9",1, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        binding?.basicFanStartTemp?.setOnClickListener {
            showInputPop(TYPE_FAN_START_TEMP, binding?.basicFanStartTemp, resources.getString(R.string.fan_start_temp), "-99.9", "99.9",1, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }


        binding?.basicCoolingSystemStartTemp?.setOnClickListener {
            // Both cooling temperatures share the 15.0 to 55.0 range and use the default input
            // type.
            showInputPop(TYPE_MBMS_START_TEMP, binding?.basicCoolingSystemStartTemp, resources.getString(R.string.cooling_system_start_temp), "15.0", "55.0",1)
        }
        binding?.basicCoolingSystemStopTemp?.setOnClickListener {
            showInputPop(TYPE_MBMS_STOP_TEMP, binding?.basicCoolingSystemStopTemp, resources.getString(R.string.cooling_system_stop_temp), "15.0", "55.0",1)
        }

        binding?.basicCoolingStatus?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.cooling_status),
                binding?.basicCoolingStatus?.getRightStr(),
                SelectBottomPop.TYPE_ON_OR_OFF
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    var realValue = if (name == resources.getString(R.string.switch_off)) "0" else "1"
                    // Cooling status goes through setCoolingParamsSetting, while the RTF switch
                    // uses setRTFParamsSetting, even though both use the same on/off pop.
                    viewModel?.setCoolingParamsSetting(deviceSn, "coolingStatus", realValue, TYPE_MBMS_COOLING_STATUS)
                }
            })
            PopUtils.showBottomPop(this, pop)
        }


    }

    /**
     * Opens a numeric pop filled with the row's current text, the given range (null bounds become
     * "0"), floatNum and tip. On a non-empty confirm it maps type to a field key and sends the
     * typed string to the view model for the current device type.
     */
    private fun showInputPop(type: Int, basicItemView: BasicItemView?, title: String, startRange: String?, endRange: String?,
                             floatNum:Int,inputType:Int? = InputType.TYPE_NUMBER_FLAG_DECIMAL,commonRangTip:String ="") {
        // Removes the last "(" and everything after it to form the hint. For example, "Fan start
        // temp(℃)" becomes "Fan start temp". A title without "(" is kept whole.
        val hintText = title.replaceAfterLast("(","").replace("(","")
        // inputType defaults to a non-null value; an explicit null argument would throw here.
        val inputPop = InputPop(this, title, hintText, inputType!!, 0, basicItemView?.getRightStr() ?: "", true, startRange ?: "0", endRange
            ?: "0",floatNum,commonRangTip)
        inputPop.setPopClick(object : InputPop.PopClick {
            override fun confirm(str: String) {
                if (!TextUtils.isEmpty(str)) {
                    inputPop.dismiss()
                    showDialog()
                    // Each TYPE_ value maps to the bean field name that setData reads for that
                    // row. A type not listed maps to an empty key.
                    var netParamsType = when(type){
                        TYPE_PARALLEL_ADDRESS ->{
                            "systemNo"
                        }
                        TYPE_DC_OUTPUR_OVER_VOLTAGE ->{
                            "overVoltProtectVal"
                        }
                        TYPE_DC_OUTPUR_OVER_CURRENT ->{
                            "overCurrProtectVal"
                        }
                        TYPE_RTF_OVER_TEM ->{
                            "overTempProtectVal"
                        }
                        TYPE_RTF_DERATE_TEMP ->{
                            "reducePowerVal"
                        }
                        TYPE_FAN_START_TEMP ->{
                            "fanStartTemp"
                        }

                        TYPE_MBMS_START_TEMP ->{
                            "coolingSystemStartTemp"
                        }
                        TYPE_MBMS_STOP_TEMP ->{
                            "coolingSystemStopTemp"
                        }
                        else->{""}
                    }
                    // For a deviceType other than RTF or Cooling the dialog is shown but no
                    // request is sent.
                    if( deviceType=="RTF"){
                        viewModel?.setRTFParamsSetting(deviceSn, netParamsType, str, type)
                    }else if( deviceType=="Cooling"){
                        viewModel?.setCoolingParamsSetting(deviceSn, netParamsType, str, type)
                    }

                } else {
                    // On empty input the pop stays open and the hint text is shown as a toast.
                    ToastUtils.showToast(this@RTFAndMBMSSettingActivity, hintText)
                }
            }
        })
        PopUtils.showBottomPopOut(this, inputPop)
    }


    /**
     * Creates the dialog only on first use; later calls reuse and re-show the same instance.
     */
    fun showDialog() {
        if (mDialog == null)
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun getViewBinding(): ActivityRtfSettingBinding {
        return ActivityRtfSettingBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    /**
     * The base class error, empty, loading, navigation and back callbacks are left empty for this
     * screen.
     */
    override fun showError(isShow: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(any: Any?) {
    }

    /**
     * Closes the loading dialog before showing the message, so a toast from the view model also
     * ends the loading state.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this@RTFAndMBMSSettingActivity, content)
    }
}
