/*
 * Shows and edits BCU parameters for one device: either the two cell voltage limits or the
 * insulation fault value, picked by the "is_voltage" intent extra. On start it reads the serial
 * number, shows the matching section, wires the click handlers, asks the view model for the
 * current settings and subscribes to its three results. A fetched bean fills the rows and is
 * posted over EventBus. Tapping a row opens a bounded numeric input, sends the confirmed value as
 * one named field, and updates that row from the set result. A single loading dialog is created
 * lazily and shared by fetches and writes.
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
import com.jaldatia.enerview.databinding.ActivityVoltageParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus

class BCUVoltageAndOtherParameterActivity: BaseViewBindActivity<ActivityVoltageParametersBinding, DeviceParamsViewModel>() {
    private var mDialog: Dialog? = null
    private var paramsBean: PcsParamsBean? = null
    private var deviceType: String = ""
    private var paramsType: String = ""
    private var isVoltage = true
    private var deviceSn = ""
    /**
     * These codes link each row to its field name in showInputPop and to the row refreshed in the
     * paramsSetResult observer, so they must stay distinct.
     */
    private val TYPE_CELL_FULL_CHARGE_VOLTAGE = 1
    private val TYPE_CELL_FULL_DISCHARGE_VOLTAGE = 2
    private val TYPE_INSULATION_FAULT_VALUE = 3

    override fun initialize(savedInstanceState: Bundle?) {
        // With an empty serial number getData does nothing, so no request is sent and no loading
        // dialog appears.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        isVoltage = intent.getBooleanExtra("is_voltage",true)
        initView()
        setListener()
        getData()
        initObserver()
    }

    private fun initView(){
        // Only one of the two sections is ever visible, and the header title follows the choice.
        if (isVoltage){
            binding?.llBcuInsulation?.visibility = View.GONE
            binding?.llVoltage?.visibility = View.VISIBLE
            binding?.header?.tvTitle?.text = resources.getString(R.string.voltage_parameters)
        }else{
            binding?.llVoltage?.visibility = View.GONE
            binding?.llBcuInsulation?.visibility = View.VISIBLE
            binding?.header?.tvTitle?.text = resources.getString(R.string.others)
        }
    }

    private fun setData(){
        val voltage = paramsBean?.voltage
        // The two voltages use 3 decimals and the insulation value uses 0; the same counts go to
        // the input pop, so edited values keep this format.
        binding?.basicCellChargeVoltage?.setTvRight(  StringUtil.getDeviceInvalidValue(voltage?.cellFullChargeVoltage),3)
        binding?.basicCellDischargeVoltage?.setTvRight(StringUtil.getDeviceInvalidValue(voltage?.cellFullDischargeVoltage),3)
        val other = paramsBean?.other
        binding?.basicBcuInsulation?.setTvRight(StringUtil.getDeviceInvalidValue(other?.insulationFaultVal),0)
        // The result reads as the update-time label, the time, then the serial number in
        // parentheses.
        binding?.txtUpdateTime?.text = "${resources.getString(R.string.update_time)}${StringUtil
            .getDeviceInvalidValue(paramsBean?.lastUpdateTime)} (${deviceSn})"
    }

    /**
     * The defaults show the dialog and fetch normally; after a device read the observer passes
     * isRead true and skips the dialog.
     */
    private fun getData(isShowDialog: Boolean = true,isRead:Boolean = false){
        if (!TextUtils.isEmpty(deviceSn)){
            if (isShowDialog)  showDialog()
            viewModel?.getBCUParamsSetting(deviceSn,isRead)
        }
    }

    private fun initObserver(){
        viewModel?.readResult?.observe(this) {
            // A finished read triggers a second, silent fetch with isRead true, and its bean's
            // isFromRead flag then raises the success toast below.
            getData(false,true)
        }

        viewModel?.pcsParamsResult?.observe(this) {
            // The dialog is dismissed before the null check, so a null result does not leave the
            // spinner showing.
            dismissDialog()
            if (it != null){
                paramsBean = it
                setData()
                EventBus.getDefault().post(EventParamsMessage(Common.MESSAGE_DEVICE_PARAMS, it))
                if (it.isFromRead){
                    ToastUtils.showToast(this, resources.getString(R.string.read_success))
                }
            }
        }

        viewModel?.paramsSetResult?.observe(this) {
            // Only the edited row is updated, from showValues, with no fresh fetch; an unknown
            // type changes nothing.
            mDialog?.dismiss()
            it?.apply {
                when(type){
                    TYPE_CELL_FULL_CHARGE_VOLTAGE -> {
                        binding?.basicCellChargeVoltage?.setTvRight(showValues,3)
                    }

                    TYPE_CELL_FULL_DISCHARGE_VOLTAGE -> {
                        binding?.basicCellDischargeVoltage?.setTvRight(showValues,3)
                    }

                    TYPE_INSULATION_FAULT_VALUE -> {
                        binding?.basicBcuInsulation?.setTvRight(showValues,0)
                    }
                }
            }
        }
    }

    private fun setListener(){
        binding?.header?.setLeftClick {
            finish()
        }

        binding?.basicCellChargeVoltage?.setOnClickListener {
            // Bounds are passed as strings with the decimal count: charge voltage 3.400 to 4.200
            // and discharge voltage 2.900 to 3.200 with 3 decimals, and insulation 1 to 1000 as
            // whole numbers.
            showInputPop(TYPE_CELL_FULL_CHARGE_VOLTAGE,binding?.basicCellChargeVoltage,
                resources.getString(R.string.cell_full_charge_voltage),"3.400","4.200",3)
        }

        binding?.basicCellDischargeVoltage?.setOnClickListener {
            showInputPop(TYPE_CELL_FULL_DISCHARGE_VOLTAGE,binding?.basicCellDischargeVoltage,
                resources.getString(R.string.cell_full_discharge_voltage),"2.900","3.200",3)
        }

        binding?.basicBcuInsulation?.setOnClickListener {
            showInputPop(TYPE_INSULATION_FAULT_VALUE,binding?.basicBcuInsulation,
                resources.getString(R.string.insulation_fault_value),"1","1000",0)
        }
    }

    private fun showInputPop(type: Int, basicItemView: BasicItemView?, title:String, startRange:String = "", endRange:String = "", floatNum:Int, commonRangTip:String = ""){
        // Hint is the title without its trailing "(unit)" part
        val hint = title.replaceAfterLast("(","").replace("(","")
        // For the title "Voltage(V)", replaceAfterLast gives "Voltage(" and replace then gives
        // "Voltage". A title without "(" stays unchanged, because replaceAfterLast returns the
        // whole string when the delimiter is missing.
        val inputPop = InputPop(
            this,
            title,
            hint,
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            0,
            basicItemView?.getRightStr() ?: "",
            true,
            startRange,
            endRange,
            floatNum,
            commonRangTip
        )
        inputPop.setPopClick(object :InputPop.PopClick{
            override fun confirm(str: String) {
                // Empty input keeps the pop open and shows the hint as a toast.
                if (!TextUtils.isEmpty(str)){
                    inputPop.dismiss()
                    showDialog()
                    // The field name sent to the device comes from the type code; the empty-string
                    // branch is not reached from the three listeners.
                    val para = when(type){
                        TYPE_CELL_FULL_CHARGE_VOLTAGE ->{
                            "cellFullChargeVoltage"
                        }

                        TYPE_CELL_FULL_DISCHARGE_VOLTAGE ->{
                            "cellFullDischargeVoltage"
                        }

                        TYPE_INSULATION_FAULT_VALUE ->{
                            "insulationFaultVal"
                        }

                        else -> ""
                    }
                    // The type is passed on so the set result can be sent back to the row that
                    // started it.
                    viewModel?.setBCUParamsSetting(deviceSn,para,str,type)
                }else{
                    ToastUtils.showToast(this@BCUVoltageAndOtherParameterActivity,hint)
                }
            }
        })
        PopUtils.showBottomPopOut(this,inputPop)
    }

    private fun showDialog(){
        // The dialog is built once and reused, so repeated calls never stack several dialogs.
        if (mDialog == null) mDialog = LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    private fun dismissDialog(){
        mDialog?.dismiss()
    }

    override fun toast(content: String?) {
        // Messages from the base class arrive here, so the spinner is closed before the text is
        // shown.
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityVoltageParametersBinding {
        return ActivityVoltageParametersBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceParamsViewModel  = DeviceParamsViewModel()
    /**
     * These base-class callbacks are empty, so those events have no effect on this screen.
     */
    override fun navigate(path: String?) {
    }
    override fun showLoadingUI(isShow: Boolean?) {
    }
    override fun showError(isShow: String?) {
    }
    override fun showEmptyUI(isShow: Boolean?) {
    }
    override fun backPress(event: Any?) {
    }

}
