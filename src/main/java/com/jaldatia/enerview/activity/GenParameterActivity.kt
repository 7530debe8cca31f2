/*
 * Shows and edits the generator ("gen") settings of a PCS or HPS device, identified by the serial
 * number and type taken from the intent. On start it renders any ParamsGenBean handed over in the
 * intent, wires the row click handlers, requests current settings from DeviceParamsViewModel and
 * subscribes to its LiveData results. Toggle rows go through SelectBottomPop and numeric rows
 * through InputPop; each write carries one of the TYPE_ constants, which the paramsSetResult
 * observer matches to decide which row to update. The header's read action asks for a device
 * refresh, and readResult then triggers a quiet re-fetch that ends in a success toast. One loading
 * dialog is shown before each request and dismissed when results or toasts arrive.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.ParamsGenBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityGenParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel
import org.greenrobot.eventbus.EventBus

/**
 *  Description:Gen 参数
 */
class GenParameterActivity :
    BaseViewBindActivity<ActivityGenParametersBinding, DeviceParamsViewModel>() {
    /**
     * Created lazily by showDialog and then reused, so repeated requests show the same dialog
     * instance instead of stacking new ones.
     */
    private var mDialog: Dialog? = null
    private var isBigDevice = true
    /**
     * Current gen settings: first taken from the intent, then replaced by the gen part of each
     * fetched parameter set; setData renders whatever is held here.
     */
    private var paramsGenBean: ParamsGenBean? = null
    /**
     * Tags sent with every write and compared against result.type in the paramsSetResult observer
     * to pick the row to update, so the values must stay distinct.
     */
    private val TYPE_MAX_GEN_POWER = 1
    private val TYPE_MAX_GEN_CHARGE = 2
    private val TYPE_GEN_OFF_SOC = 3
    private val TYPE_GEN_ON_SOC = 4
    private val TYPE_GEN_MANUAL_CONTROL = 5
    private val TYPE_DG_ENABLE = 6

    /**
     * Only "PCS" and "HPS" lead to view-model calls; any other value, including the empty default,
     * makes the fetch, refresh and set branches do nothing.
     */
    var deviceType: String = ""
    private var paramsType: String = ""
    var deviceSn: String = ""

    /**
     * setData runs before getData so a bean passed in the intent is visible while the network
     * request is still pending.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE) ?: ""
        // Cast to a nullable type, so a missing extra leaves the bean null and setData simply
        // renders nothing.
        paramsGenBean = intent.getSerializableExtra("gen_bean") as ParamsGenBean?
        setData()
        setListener()
        getData()
        initObserver()
    }

    /**
     * The two toggle fields map "0" to the disable text, "1" to the enable text and anything else
     * to "- -"; numeric fields pass through StringUtil.getDeviceInvalidValue. The update line
     * appends the serial in parentheses, e.g. serial "A1" gives a suffix of "(A1)".
     */
    private fun setData() {
        paramsGenBean?.let { data ->
            binding?.apply {
                basicDgEnable?.setTvRight(
                    if (data.oilMachineEnable == "0") resources.getString(R.string.disable)
                    else if (data.oilMachineEnable == "1") resources.getString(R.string.enable)
                    else "- -"
                )
                basicMaxGenPower?.setTvRight(StringUtil.getDeviceInvalidValue(data.maxGenPower), 0)
                basicMaxGenChargePower?.setTvRight(
                    StringUtil.getDeviceInvalidValue(
                        data.maxGenChargePower
                    ), 0
                )
                basicGenOffSoc?.setTvRight(StringUtil.getDeviceInvalidValue(data.socOff), 0)
                basicGenOnSoc?.setTvRight(StringUtil.getDeviceInvalidValue(data.socOn), 0)
                basicGenManualControl?.setTvRight(
                    if (data.genManualControl == "0") resources.getString(R.string.disable)
                    else if (data.genManualControl == "1") resources.getString(R.string.enable) else "- -"
                )
                txtUpdateTime?.text =
                    resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(data.lastUpdateTime) + "(" + deviceSn + ")"
            }
        }
    }

    /**
     * Asks the device to re-read only its "gen" section; the follow-up fetch is driven by the
     * readResult observer rather than by this method.
     */
    private fun refreshDeviceParams() {
        showDialog()
        if (deviceType == "PCS") {
            viewModel?.refreshPCSParams(deviceSn, "gen")
        } else if (deviceType == "HPS") {
            viewModel?.refreshHPSParams(deviceSn, "gen")
        }
    }

    /**
     * An empty serial skips the request entirely and shows no dialog. isFromRead is forwarded to
     * the view model, and the pcsParamsResult observer shows the read-success toast when the
     * returned params have it set.
     */
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) showDialog()
            if (deviceType == "PCS") {
                viewModel?.getPCSParamsSetting(deviceSn, isFromRead)
            } else if (deviceType == "HPS") {
                viewModel?.getHPSParamsSetting(deviceSn, isFromRead)
            }
        }
    }

    private fun initObserver() {
        // The refresh already showed the dialog, so the re-fetch suppresses a second one and flags
        // itself as coming from a read.
        viewModel?.readResult?.observe(this) {
            getData(needShowDialog = false, isFromRead = true)
        }
        // This is the only observer of fetched parameters, whatever the deviceType. The dialog is
        // dismissed even when the value is null.
        viewModel?.pcsParamsResult?.observe(this, Observer {
            dismissDialog()
            it?.let { params ->
                paramsGenBean = params.gen
                setData()
                EventBus.getDefault().post(
                    EventParamsMessage(Common.MESSAGE_DEVICE_PARAMS, params)
                )
                if (params.isFromRead) {
                    ToastUtils.showToast(this, resources.getString(R.string.read_success))
                }
            }
        })

        // After a successful write only the matching row is updated from showValues, with no
        // re-fetch. A type that matches no branch changes nothing, but the dialog is still
        // dismissed.
        viewModel?.paramsSetResult?.observe(this, Observer {
            mDialog?.dismiss()
            it?.let { result ->
                if (result.type == TYPE_MAX_GEN_POWER) {
                    binding?.basicMaxGenPower?.setTvRight(result.showValues, 0)
                } else if (result.type == TYPE_MAX_GEN_CHARGE) {
                    binding?.basicMaxGenChargePower?.setTvRight(result.showValues, 0)
                } else if (result.type == TYPE_GEN_OFF_SOC) {
                    binding?.basicGenOffSoc?.setTvRight(result.showValues, 0)
                } else if (result.type == TYPE_GEN_ON_SOC) {
                    binding?.basicGenOnSoc?.setTvRight(result.showValues, 0)
                } else if (result.type == TYPE_DG_ENABLE) {
                    // Same "0"/"1"/"- -" mapping as setData, so both paths show identical labels.
                    binding?.basicDgEnable?.setTvRight(
                        if (result.showValues == "0") resources.getString(R.string.disable)
                        else if (result.showValues == "1") resources.getString(R.string.enable) else "- -"
                    )
                } else if (result.type == TYPE_GEN_MANUAL_CONTROL) {
                    binding?.basicGenManualControl?.setTvRight(
                        if (result.showValues == "0") resources.getString(R.string.disable)
                        else if (result.showValues == "1") resources.getString(R.string.enable) else "- -"
                    )
                }
            }
        })
    }

    private fun setListener() {
        binding?.header?.setLeftClick {
            finish()
        }
        binding?.header?.setRightTxtColor(resources.getString(R.string.read))
        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }
        // The pop is pre-selected with the row's current text. Choosing the disable text sends
        // "0", and any other choice sends "1".
        binding?.basicDgEnable?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.gen_enable),
                binding?.basicDgEnable?.rightStr,
                SelectBottomPop.TYPE_DISABLE
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    val value =
                        if (name == resources.getString(R.string.disable)) "0" else "1"
                    if (deviceType == "PCS") {
                        viewModel?.setPCSParamsSetting(
                            deviceSn,
                            "oilMachineEnable", value, TYPE_DG_ENABLE
                        )
                    } else if (deviceType == "HPS") {
                        viewModel?.setHPSParamsSetting(
                            deviceSn,
                            "oilMachineEnable", value, TYPE_DG_ENABLE
                        )
                    }
                }
            })
            PopUtils.showBottomPop(this, pop)
        }
        // Range "0" to "500" with floatNum 1, passed straight to InputPop.
        binding?.basicMaxGenPower?.setOnClickListener {
            showInputPop(
                TYPE_MAX_GEN_POWER, binding?.basicMaxGenPower, resources.getString(
                    R.string.max_gen_power
                ), "0", "500", 1
            )
        }
        // Range "0.0" to "6553.5" with floatNum 1, plus an extra tip string shown by the pop.
        binding?.basicMaxGenChargePower?.setOnClickListener {
            showInputPop(
                TYPE_MAX_GEN_CHARGE, binding?.basicMaxGenChargePower, resources.getString(
                    R.string.max_gen_charge_power
                ), "0.0", "6553.5", 1, resources.getString(R.string.no_more_than_power)
            )
        }
        // Both SOC thresholds use the range "0" to "100" with floatNum 0.
        binding?.basicGenOffSoc?.setOnClickListener {
            showInputPop(
                TYPE_GEN_OFF_SOC, binding?.basicGenOffSoc, resources.getString(
                    R.string.gen_off_soc
                ), "0", "100", 0
            )
        }
        binding?.basicGenOnSoc?.setOnClickListener {
            showInputPop(
                TYPE_GEN_ON_SOC, binding?.basicGenOnSoc, resources.getString(
                    R.string.gen_on_soc
                ), "0", "100", 0
            )
        }
        binding?.basicGenManualControl?.setOnClickListener {
            val pop = SelectBottomPop(
                this,
                resources.getString(R.string.gen_manual_control),
                binding?.basicGenManualControl?.rightStr,
                SelectBottomPop.TYPE_DISABLE
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    val value =
                        if (name == resources.getString(R.string.disable)) "0" else "1"
                    if (deviceType == "PCS") {
                        viewModel?.setPCSParamsSetting(
                            deviceSn,
                            "genManualControl",
                            value,
                            TYPE_GEN_MANUAL_CONTROL
                        )
                    } else if (deviceType == "HPS") {
                        viewModel?.setHPSParamsSetting(
                            deviceSn,
                            "genManualControl",
                            value,
                            TYPE_GEN_MANUAL_CONTROL
                        )
                    }
                }
            })
            PopUtils.showBottomPop(this, pop)
        }

    }

    /**
     * Builds the numeric input pop for the four numeric rows and sends the confirmed text
     * unchanged as the new value.
     */
    private fun showInputPop(
        type: Int,
        basicItemView: BasicItemView?,
        title: String,
        startRange: String?,
        endRange: String?,
        floatNum: Int,
        commonRangTip: String = ""
    ) {
        // Drops a trailing parenthesised part to make the hint, e.g. "Max Gen Power(kW)" becomes
        // "Max Gen Power(" and then "Max Gen Power". A title without "(" is left whole, because
        // replaceAfterLast returns the input when the delimiter is missing.
        val hintText = title.replaceAfterLast("(", "").replace("(", "")
        // The row's current text pre-fills the field, and null range bounds fall back to "0".
        val pop = InputPop(
            this, title, hintText, InputType.TYPE_NUMBER_FLAG_DECIMAL, 0,
            basicItemView?.rightStr ?: "", true, startRange ?: "0", endRange ?: "0", floatNum,
            commonRangTip
        )
        pop.setPopClick(object : InputPop.PopClick {
            override fun confirm(str: String) {
                // Empty input keeps the pop open and repeats the hint as a toast instead of
                // sending a request.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showToast(this@GenParameterActivity, hintText)
                    return
                }
                pop.dismiss()
                showDialog()
                // Only the four numeric TYPE_ values reach this method from the listeners, so each
                // maps to its server key.
                val key =
                    if (type == TYPE_MAX_GEN_POWER) "maxGenPower"
                    else if (type == TYPE_MAX_GEN_CHARGE) "maxGenChargePower"
                    else if (type == TYPE_GEN_OFF_SOC) "socOff"
                    else if (type == TYPE_GEN_ON_SOC) "socOn" else ""
                if (deviceType == "PCS") {
                    viewModel?.setPCSParamsSetting(deviceSn, key, str, type)
                } else if (deviceType == "HPS") {
                    viewModel?.setHPSParamsSetting(deviceSn, key, str, type)
                }
            }
        })
        PopUtils.showBottomPopOut(this, pop)
    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    /**
     * Also dismisses the loading dialog, so any message routed here ends a pending spinner.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(data: Any?) {
    }

    override fun getViewBinding(): ActivityGenParametersBinding {
        return ActivityGenParametersBinding.inflate(layoutInflater)
    }

    /**
     * Lazily creates the dialog on first use and shows the same instance on later calls.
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

    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    override fun showError(isShow: String?) {
    }

}
