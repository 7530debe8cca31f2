/*
 * Shows and edits the parallel-operation settings of one device, identified by the serial number,
 * device type and sub-type passed in the launching intent. Settings are fetched through the view
 * model and arrive on LiveData, and the observers fill the rows. The header's read button asks the
 * device to refresh. Its readResult then triggers a re-fetch flagged as a read, so a success toast
 * follows. Each edit is sent with a numeric type code that paramsSetResult echoes back, so only
 * the changed row is redrawn, and one lazily created loading dialog is shared by all requests.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.ParamsParallelBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityParallelParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel

import org.greenrobot.eventbus.EventBus

/**
 * The view model is built by createViewModel, and the layout is inflated by getViewBinding.
 */
class ParallelParameterActivity:BaseViewBindActivity<ActivityParallelParametersBinding, DeviceParamsViewModel>() {
    private var mDialog: Dialog?=null
    /**
     * Holds the parallel section of the last fetched settings and stays null until the first
     * result arrives.
     */
    private var paramsParallelBean:ParamsParallelBean?=null
    private var paramsType:String=""

    var deviceType=""
    var deviceSn:String=""
    var subDeviceType:String=""

    private var isBigDevice:Boolean=true

    /**
     * Type codes are passed with every set call and come back in bean.type to choose which row to
     * update, so they must stay distinct.
     */
    var TYPE_PARALLEDL_ENABLE:Int=1
    private var TYPE_PARALLEL_ADDRESS:Int=2
    private var TYPE_SYSTEM_ID_SING:Int=3
    private var TYPE_NUMBER_OF_PARALLEL_UNITS:Int=4

    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn= intent.getStringExtra(Common.DEVICE_SN)?:""
        deviceType= intent.getStringExtra(Common.DEVICE_TYPE)?:""
        subDeviceType= intent.getStringExtra(Common.SUB_DEVICE_TYPE)?:""
        paramsType= intent.getStringExtra(Common.PARAMS_TYPE)?:""

        // getData runs before initObserver, but LiveData hands the latest value to an observer
        // when it becomes active, so an early result is still shown.
        setListener()
        getData()
        initObserver()
    }


    /**
     * Maps the enable flag "0" to the disable text and "1" to the enable text, and anything else,
     * null included, to "- -". The update-time line ends with the serial number in parentheses.
     */
    private fun setData(){
        binding?.basicParallelEnable?.setTvRight(when(paramsParallelBean?.parallelEnable){
            "0"->resources.getString(R.string.disable)
            "1"->resources.getString(R.string.enable)
            else->"- -"
        })
        binding?.basicParallelAddress?.setTvRight(paramsParallelBean?.masterSlaveFlag, 0)
        binding?.basicSystemIdSign?.setTvRight(paramsParallelBean?.systemNo, 0)
        binding?.basicNumberOfParallel?.setTvRight(paramsParallelBean?.parallelUnitNum, 0)

        binding?.txtUpdateTime?.text = "${resources.getString(R.string.update_time)}${
            StringUtil.getDeviceInvalidValue(
                paramsParallelBean?.lastUpdateTime
            )
        }(${deviceSn})"}


    private fun refreshDeviceParams() {
        showDialog()
        // Sub-type "85" selects the small HPS calls, and device types other than PCS and HPS issue
        // no request.
        if (deviceType=="PCS"){
            viewModel?.refreshPCSParams(deviceSn, "parallel")
        }else if (deviceType=="HPS") {
            if (subDeviceType=="85"){
                viewModel?.refreshHPSSmallParams(deviceSn,"parallel")
            }else{
                viewModel?.refreshHPSParams(deviceSn,"parallel")
            }
        }
    }

    /**
     * Does nothing when the serial is empty. isFromRead is forwarded so that the returned bean can
     * tell a read-triggered fetch from a plain one.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false){
        if (!TextUtils.isEmpty(deviceSn)){
            if (needShowDialog)showDialog()
            if (deviceType=="PCS"){
                viewModel?.getPCSParamsSetting(deviceSn,isFromRead)
            }else if (deviceType=="HPS") {
                if (subDeviceType=="85"){
                    viewModel?.getHPSSmallParamsSetting(deviceSn,isFromRead)
                }else{
                    viewModel?.getHPSParamsSetting(deviceSn,isFromRead)
                }
            }
        }
    }


    private  fun initObserver(){
        // After a device read, settings are re-fetched without a second dialog, because
        // refreshDeviceParams already showed one; isFromRead is true so the toast below fires.
        viewModel?.readResult?.observe(this){getData(false,true) }
        // Every device type's fetch result is handled here. A null result only closes the dialog;
        // otherwise the full bean is also posted on EventBus for other subscribers.
        viewModel?.pcsParamsResult?.observe(this){
            dismissDialog()
            if (it!=null){
                paramsParallelBean=it.parallel
                setData()
                EventBus.getDefault().post(EventParamsMessage(Common.MESSAGE_DEVICE_PARAMS,it))
                if (it.isFromRead) ToastUtils.showToast(this, resources.getString(R.string.read_success))
            }
        }
        // Redraws only the row named by the echoed type, using showValues as returned, with the
        // enable row mapped the same way as in setData.
        viewModel?.paramsSetResult?.observe(this){
            mDialog?.dismiss()
            it?.let {bean->
                when(bean.type){
                    TYPE_PARALLEL_ADDRESS->binding?.basicParallelAddress?.setTvRight(bean.showValues, 0)
                    TYPE_SYSTEM_ID_SING->binding?.basicSystemIdSign?.setTvRight(bean.showValues, 0)
                    TYPE_NUMBER_OF_PARALLEL_UNITS->binding?.basicNumberOfParallel?.setTvRight(bean.showValues, 0)
                    TYPE_PARALLEDL_ENABLE->binding?.basicParallelEnable?.setTvRight(when (bean.showValues) {
                        "0" -> resources.getString(R.string.disable)
                        "1" -> resources.getString(R.string.enable)
                        else -> "- -"
                    })
                }
            }
        }

    }

    private fun setListener(){
        binding?.header?.setLeftClick{ finish() }
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        binding?.header?.setRightTxtClick{ refreshDeviceParams() }

        binding?.basicParallelEnable?.setOnClickListener {
            val selectBottomPop  = SelectBottomPop(
                this,
                resources.getString(R.string.parallel_enable),
                binding?.basicParallelEnable?.rightStr,
                SelectBottomPop.TYPE_DISABLE
            )
            selectBottomPop.setClick(object : SelectBottomPop.ItemClick{
                override fun click(name: String) {
                    selectBottomPop.dismiss()
                    showDialog()
                    // Only the localized disable label maps to "0", and any other chosen item
                    // sends "1".
                    val enable=if (name==resources.getString(R.string.disable))"0" else "1"
                    when(deviceType){
                        "PCS"->
                            viewModel?.setPCSParamsSetting(deviceSn
                                , "parallelEnable",enable,TYPE_PARALLEDL_ENABLE)
                        "HPS"->{
                            if (subDeviceType=="85"){
                                viewModel?.setHPSSmallParamsSetting(deviceSn,
                                    "parallelEnable", enable,TYPE_PARALLEDL_ENABLE)
                            }else{
                                viewModel?.setHPSParamsSetting(deviceSn,
                                    "parallelEnable", enable,TYPE_PARALLEDL_ENABLE)
                            }
                        }
                    }
                }
            })
            PopUtils.showBottomPop(this,selectBottomPop)
        }


        binding?.basicParallelAddress?.setOnClickListener {
            // Address accepts 0 to 255 with no decimal places, and the string range bounds are
            // passed through to InputPop.
            showInputPop(TYPE_PARALLEL_ADDRESS, binding?.basicParallelAddress,resources.getString(R.string.parallel_address),"0","255",0)
        }

        binding?.basicSystemIdSign?.setOnClickListener {
            showInputPop(TYPE_SYSTEM_ID_SING, binding?.basicSystemIdSign,resources.getString(R.string.system_id_sign_no),"0","100",0)
        }
        binding?.basicNumberOfParallel?.setOnClickListener {
            showInputPop(TYPE_NUMBER_OF_PARALLEL_UNITS, binding?.basicNumberOfParallel,resources.getString(R.string.number_of_parallel_units),"0","255",0)
        }

    }

    /**
     * Opens a numeric input pop seeded with the row's current right-hand text and, on confirm,
     * sends the value under the key that matches the type code.
     */
    private fun showInputPop(type :Int,basicItemView: BasicItemView?, title:String, startRange:String?="", endRange:String?="", float:Int, commonRangTip:String?="") {
        // Drops everything from the last "(" onward, for example "Address(0-255)" becomes
        // "Address". A title without "(" is left unchanged, because replaceAfterLast returns the
        // original string when the delimiter is missing.
        val hintText= title.replaceAfterLast("(","").replace("(","")

        val inputPop = InputPop(this, title, hintText,
                 InputType.TYPE_NUMBER_FLAG_DECIMAL,
                0, basicItemView?.rightStr?:"", true,
                startRange?:"0", endRange?:"0", float, commonRangTip)
        inputPop.setPopClick(object : InputPop.PopClick{
            override fun confirm(str: String) {
                // Empty input shows the hint as a toast and leaves the pop open for another try.
                if (TextUtils.isEmpty(str)) ToastUtils.showToast(this@ParallelParameterActivity, hintText)
                else{
                    inputPop.dismiss()
                    showDialog()
                    // A type outside the three input codes yields an empty key.
                    val key=if (type==TYPE_PARALLEL_ADDRESS)"masterSlaveFlag"
                    else if (type==TYPE_SYSTEM_ID_SING)"systemNo"
                    else if (type==TYPE_NUMBER_OF_PARALLEL_UNITS)"parallelUnitNum"
                    else ""
                    if (deviceType=="PCS"){
                        viewModel?.setPCSParamsSetting(deviceSn, key, str,type)
                    }else if (deviceType == "HPS") {
                        if (subDeviceType=="85"){
                            viewModel?.setHPSSmallParamsSetting(deviceSn,key, str, type)
                        }else{
                            viewModel?.setHPSParamsSetting(deviceSn,key, str,type)
                        }
                    }
                }
            }
        })
        PopUtils.showBottomPopOut(this,inputPop)
    }


    override fun navigate(path: String?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    override fun showError(isShow: String?) {}

    override fun showLoadingUI(isShow: Boolean?) {}

    override fun getViewBinding(): ActivityParallelParametersBinding = ActivityParallelParametersBinding.inflate(layoutInflater)

    override fun createViewModel(): DeviceParamsViewModel= DeviceParamsViewModel()

    override fun backPress(any: Any?) {}

    /**
     * Closes the loading dialog before showing the message, so a reported error does not leave the
     * spinner up.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    /**
     * The dialog is created once on first use and reused for every later request.
     */
    fun showDialog(){
        if (mDialog==null)mDialog=LoadDialogUtils.createLoadingDialog(this)
        mDialog?.show()
    }

    private  fun dismissDialog(){
        mDialog?.dismiss()
    }
}
