/*
 * Shows a menu of parameter categories for one device and opens a settings screen for each one.
 * Which rows appear and which screen each row opens depend on the device type and sub-type passed
 * in the launching intent. initialize reads the intent extras, sets row visibility, wires the
 * click handlers, asks the view model for the device's parameters, then subscribes to the results.
 * A received bean is cached, and later row clicks forward pieces of it in the bundle. When
 * readResult fires, the data is fetched again without the dialog, and a toast confirms success
 * once the new bean arrives.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.PcsParamsBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityParamsSettingBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceParamsViewModel

class ParamSettingActivity : BaseViewBindActivity<ActivityParamsSettingBinding, DeviceParamsViewModel>() {

    /**
     * Created on the first showDialog and reused afterwards. It is dismissed on every parameter
     * result, on toast and in onDestroy.
     */
    private var mDialog: Dialog? = null

    //pcs参数bean
    private var pcsParamsBean: PcsParamsBean?=null

    /**
     * Compared against "PCS", "BMS", "PBD" and "HPS". It is empty when the extra is missing, so it
     * then matches none of those branches.
     */
    private var deviceType = ""

    private var paramsType = "" //参数类型 1：电池；2：并联；3：保护；

    private var subDeviceType = ""

    private var enterLeftTitle = ""

    private var isBigDevice = true  //大小机


    /**
     * When this is empty, getData returns without showing the dialog or sending any request.
     */
    private var deviceSn = ""

    /**
     * Rows are configured and listeners attached before the fetch. The observers are registered
     * last, after the first request has been sent.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN).orEmpty()
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE).orEmpty()
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE).orEmpty()
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE).orEmpty()
        initView()
        setListener()
        getData()
        initObserver()
    }


    /**
     * Only two cases change the layout: BMS with sub-type 182 keeps just the voltage-parameter
     * row, and PBD keeps battery, parallel, protection and other. Every other case, including PCS,
     * HPS and BMS with any other sub-type, keeps the layout file's default visibility.
     */
    private fun initView(){
        if (deviceType == "BMS"){  //bcu
            if(subDeviceType == "182"){
               binding?.basicVoltageParameters?.visibility = View.VISIBLE
                binding?.viewLine1?.visibility = View.GONE
                binding?.viewLine2?.visibility = View.GONE
                binding?.viewLine3?.visibility = View.GONE
                binding?.viewLine4?.visibility = View.GONE
                binding?.viewLine5?.visibility = View.GONE
                binding?.viewLine6?.visibility = View.VISIBLE
                binding?.basicGen?.visibility = View.GONE
                binding?.basicGrid?.visibility = View.GONE
                binding?.basicBattery?.visibility = View.GONE
                binding?.basicMode?.visibility = View.GONE
                binding?.basicParallel?.visibility = View.GONE
                binding?.header?.setRightTxtGone()
            }
        }else if(deviceType == "PBD"){
            binding?.basicBattery?.visibility = View.VISIBLE
            binding?.basicParallel?.visibility = View.VISIBLE
            binding?.basicProtectParameters?.visibility = View.VISIBLE
            binding?.basicOther?.visibility = View.VISIBLE
            binding?.basicGrid?.visibility = View.GONE
            binding?.viewLine2?.visibility = View.GONE
            binding?.basicGen?.visibility = View.GONE
            binding?.viewLine3?.visibility = View.GONE
            binding?.basicMode?.visibility = View.GONE
            binding?.viewLine5?.visibility = View.GONE
            binding?.viewLine7?.visibility = View.VISIBLE
            binding?.basicVoltageParameters?.visibility = View.GONE
        }

    }

    private fun setListener() {
        binding?.header?.setLeftClick {
            finish()
        }

        // PBD goes to PBDParameterActivity with params type "1". HPS with sub-type 85 goes to
        // HPSSmallParameterActivity with type "1". Everything else goes to
        // BatteryParameterActivity without a params type. The type values depend on the target
        // screen: the HPS small screen uses 1/2/3 for battery/grid/gen, and the PBD screen uses
        // 1/2/3 for battery/parallel/protection.
        binding?.basicBattery?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putSerializable(
                "battery_bean", pcsParamsBean?.battery
            )
            if(deviceType == "PBD"){
                bundle.putString(Common.PARAMS_TYPE,"1")
                ActivityUtil.jumpPage(this, PBDParameterActivity::class.java,bundle)
            }else if (deviceType == "HPS"){
                if(subDeviceType == "85"){ //小机
                    bundle.putString(Common.PARAMS_TYPE,"1")
                    ActivityUtil.jumpPage(this, HPSSmallParameterActivity::class.java,bundle)
                }else{  //大机
                    ActivityUtil.jumpPage(this, BatteryParameterActivity::class.java,bundle)
                }
            }else{
                ActivityUtil.jumpPage(this, BatteryParameterActivity::class.java,bundle)
            }
        }
        // Only HPS sub-type 85 is routed differently, to the small-machine screen with type "2".
        // Every other device goes to GridParameterActivity.
        binding?.basicGrid?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putSerializable(
                "grid_bean", pcsParamsBean?.grid
            )
            if (deviceType == "HPS"){
                if(subDeviceType == "85"){ //小机
                    bundle.putString(Common.PARAMS_TYPE,"2")
                    ActivityUtil.jumpPage(this, HPSSmallParameterActivity::class.java,bundle)
                }else{  //大机
                    ActivityUtil.jumpPage(this, GridParameterActivity::class.java,bundle)
                }
            }else{
                ActivityUtil.jumpPage(this, GridParameterActivity::class.java,bundle)
            }

        }
        // Mirrors the grid routing but uses type "3" for the HPS sub-type 85 screen.
        binding?.basicGen?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putSerializable(
                "gen_bean", pcsParamsBean?.gen
            )
            if (deviceType == "HPS"){
                if(subDeviceType == "85"){ //小机
                    bundle.putString(Common.PARAMS_TYPE,"3")
                    ActivityUtil.jumpPage(this, HPSSmallParameterActivity::class.java,bundle)
                }else{  //大机
                    ActivityUtil.jumpPage(this, GenParameterActivity::class.java,bundle)
                }
            }else{
                ActivityUtil.jumpPage(this, GenParameterActivity::class.java,bundle)
            }

        }
        // Also passes the sub-type on. PBD selects type "2" on the PBD screen, and all other types
        // open ParallelParameterActivity.
        binding?.basicParallel?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putSerializable(
                "gen_bean", pcsParamsBean?.gen
            )
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            if(deviceType == "PBD"){
                bundle.putString(Common.PARAMS_TYPE,"2")
                ActivityUtil.jumpPage(this, PBDParameterActivity::class.java,bundle)
            }else{
                ActivityUtil.jumpPage(this, ParallelParameterActivity::class.java,bundle)
            }

        }
        // ModeAndOtherSettingActivity serves both this row and the "other" row; isMode true
        // selects the mode variant and mode_bean carries its data.
        binding?.basicMode?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putBoolean("isMode", true)
            bundle.putSerializable(
                "mode_bean", pcsParamsBean?.mode
            )
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            ActivityUtil.jumpPage(this, ModeAndOtherSettingActivity::class.java,bundle)
        }
        // BMS opens the BCU screen with is_voltage false, and the voltage row opens the same
        // screen with true. Other types open the shared mode/other screen with isMode false and
        // other_bean.
        binding?.basicOther?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
            if(deviceType == "BMS"){
                bundle.putBoolean("is_voltage",false)
                ActivityUtil.jumpPage(this, BCUVoltageAndOtherParameterActivity::class.java,bundle)
            }else{
                bundle.putBoolean("isMode", false)
                bundle.putSerializable("other_bean", pcsParamsBean?.other)
                ActivityUtil.jumpPage(this, ModeAndOtherSettingActivity::class.java,bundle)
            }

        }
        binding?.basicVoltageParameters?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putBoolean("is_voltage",true)
            ActivityUtil.jumpPage(this, BCUVoltageAndOtherParameterActivity::class.java,bundle)
        }
        // Always opens the PBD screen with type "3", whatever the device type; initView makes this
        // row visible only for PBD.
        binding?.basicProtectParameters?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(Common.DEVICE_SN, deviceSn)
            bundle.putString(Common.DEVICE_TYPE, deviceType)
            bundle.putString(Common.PARAMS_TYPE,"3")
            ActivityUtil.jumpPage(this, PBDParameterActivity::class.java,bundle)
        }
    }

    /**
     * The defaults fit the first load: the dialog is shown and the request is not marked as coming
     * from a read.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false){
        if(!TextUtils.isEmpty(deviceSn)){
            // The dialog condition covers the same type/sub-type pairs that send a request below.
            // For example, BMS with sub-type 100 gets neither, so no dialog is left open waiting
            // for a result that is never requested.
            if (needShowDialog && ("PCS" == deviceType || "PBD" == deviceType || "HPS" == deviceType || ("BMS" == deviceType && subDeviceType == "182"))) {
                showDialog()
            }
            // isFromRead is forwarded to every request. The observer later checks bean.isFromRead
            // to decide whether to show the read-success toast.
            if("PCS" == deviceType){
                viewModel?.getPCSParamsSetting(deviceSn, isFromRead)
            }else if("BMS" == deviceType){ //bcu
                if(subDeviceType == "182"){
                    viewModel?.getBCUParamsSetting(deviceSn, isFromRead)
                }
            }else if ("PBD" == deviceType){ //pbd
                viewModel?.getPBDParamsSetting(deviceSn, isFromRead)
            }else if ("HPS" == deviceType){ //hps
                if(subDeviceType == "85"){ //小机
                    viewModel?.getHPSSmallParamsSetting(deviceSn, isFromRead)
                }else{  //大机
                    viewModel?.getHPSParamsSetting(deviceSn, isFromRead)
                }
            }
        }
    }

    private fun initObserver(){
        // The emitted value is ignored. Each emission triggers a silent re-fetch marked as coming
        // from a read: no dialog, isFromRead true.
        viewModel?.readResult?.observe(this){
            getData(false,true)
        }
        // This is the only parameter stream observed here, for every device type. The dialog is
        // dismissed even when the value is null, and a null value keeps the previously cached
        // bean.
        viewModel?.pcsParamsResult?.observe(this){
            dismissDialog()
            it?.let{ bean ->
                pcsParamsBean = bean

                // True only for the re-fetch started by readResult, so the first load shows no
                // toast.
                if(bean.isFromRead){
                    ToastUtils.showToast(this@ParamSettingActivity,resources.getString(R.string.read_success))
                }

            }

        }
    }


    private fun showDialog() {
        // Lazy creation means repeated loads reuse one dialog instead of creating a new one on
        // each call.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    /**
     * The base-class loading, empty, error, navigation and back hooks do nothing here; loading
     * feedback comes only from mDialog.
     */
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    /**
     * Dismisses the dialog first, so a message routed here also clears a spinner whose request
     * produced no result.
     */
    override fun toast(content: String) {
        dismissDialog()
        ToastUtils.showToast(this,content)
    }

    override fun showError(isShow: String) {
    }

    override fun navigate(path: String) {
    }

    override fun backPress(o: Any?) {
    }

    override fun getViewBinding(): ActivityParamsSettingBinding {
        return ActivityParamsSettingBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    /**
     * Dismissing before super.onDestroy keeps the dialog window from staying attached after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }
}
