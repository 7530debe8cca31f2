/*
 * Shows and edits the grid connection settings of one device, picked by the serial number and type
 * passed in the launching intent. An optional bean passed in the intent fills the rows at once,
 * then a fetch through DeviceParamsViewModel replaces them. Tapping a row opens an input or choice
 * pop-up, and its value is sent to the view model with a key and a type code. The observer on
 * paramsSetResult uses that type code to redraw just the matching row. A shared loading dialog is
 * shown before each request and closed when a result or a toast arrives.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.InputType

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventParamsMessage
import com.jaldatia.common_base.base.ParamsGridBean
import com.jaldatia.common_base.base.PcsParamsBean
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityGridParametersBinding
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.BasicItemView
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SelectBottomPop
import com.jaldatia.enerview.vm.DeviceParamsViewModel

import org.greenrobot.eventbus.EventBus

/**
 * 并网点参数页面
 */
class GridParameterActivity :
    BaseViewBindActivity<ActivityGridParametersBinding, DeviceParamsViewModel>() {

    /**
     * Created on first use by showDialog and reused after that, so every request shows the same
     * dialog instance.
     */
    private var mDialog: Dialog? = null
    /**
     * Holds the grid values that setData draws; it is replaced by the grid part of each fetched
     * PcsParamsBean.
     */
    private var paramsGridBean: ParamsGridBean? = null
    /**
     * Only "PCS" and "HPS" send requests; any other value means the read and set calls below do
     * nothing.
     */
    private var deviceType: String = ""
    private var paramsType: String = ""
    private var isBigDevice: Boolean = true
    private var deviceSn: String = ""

    /**
     * Type codes go through the view model's set calls and come back on paramsSetResult, where
     * they pick which row to update; they must stay distinct.
     */
    private var TYPE_MAX_INPORT = 1
    private var TYPE_MAX_EXPORT = 2
    private var TYPE_ZERO_EXPORT_ENABLE = 3
    private var TYPE_MAX_GRID_CHARGE = 4
    private var TYPE_GRID_CHARGE_CUT0FF_SOC = 5
    private var TYPE_GRID_CHARGE_CUT0FF_VOL = 6

    /**
     * The intent values must be read before setData and getData, since both depend on them.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE) ?: ""

        // If the "grid_bean" extra is absent the cast gives null, and setData then leaves the rows
        // unchanged until the fetch returns.
        paramsGridBean = intent.getSerializableExtra("grid_bean") as ParamsGridBean?
        setData()

        setListener()
        getData()
        initObserver()
    }

    /***刷新数据*/
    private fun setData() {
        // With a null bean the whole block is skipped, so no row and no update time is written.
        paramsGridBean?.apply {
            binding?.basicMaxImport?.setTvRight(
                StringUtil.getDeviceInvalidValue(maxGridPower),
                0
            )
            binding?.basicMaxExport?.setTvRight(
                StringUtil.getDeviceInvalidValue(maxExportToGrid),
                0
            )
            binding?.basicMaxGridCharge?.setTvRight(
                StringUtil.getDeviceInvalidValue(gridChargePower),
                0
            )
            binding?.basicGridChargeCutOffSoc?.setTvRight(
                StringUtil.getDeviceInvalidValue(gridChargeCutoffSoc),
                0
            )
            binding?.basicGridChargeCutOffVolt?.setTvRight(
                StringUtil.getDeviceInvalidValue(gridChargeCutoffVolt),
                3
            )
            // Only the strings "0" and "1" map to labels; null or any other value shows "- -".
            binding?.basicZeroExportEnable?.setTvRight(
                when (exportLimit) {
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
            // For a serial "A1" the text ends in "(A1)", after the update_time label and the
            // formatted last update time.
            binding?.txtUpdateTime?.text =
                resources.getString(R.string.update_time) + StringUtil.getDeviceInvalidValue(
                    paramsGridBean?.lastUpdateTime
                ) + "(" + deviceSn + ")"
        }
    }

    /***刷新设备参数**/
    private fun refreshDeviceParams() {
        // The dialog is shown before the device check, and it is closed by the pcsParamsResult
        // observer after readResult triggers a refetch.
        showDialog()
        if (deviceType == "PCS") {
            viewModel?.refreshPCSParams(deviceSn, "grid")
        } else if (deviceType == "HPS") {
            viewModel?.refreshHPSParams(deviceSn, "grid")
        }
    }

    /***获取设备当前参数**/
    private fun getData(needShowDialog: Boolean = true, isFromRead: Boolean = false) {
        // With no serial number nothing is fetched and no dialog appears.
        if (!deviceSn.isNullOrEmpty()) {
            if (needShowDialog) {
                showDialog()
            }
            if (deviceType == "PCS") {
                viewModel?.getPCSParamsSetting(deviceSn, isFromRead)
            } else if (deviceType == "HPS") {
                viewModel?.getHPSParamsSetting(deviceSn, isFromRead)
            }
        }
    }

    private fun initObserver() {
        // After a device read, the settings are fetched again without a second dialog and with
        // isFromRead set, so the pcsParamsResult handler can show the read-success toast.
        viewModel?.readResult?.observe(this) {
            getData(false, true)
        }

        /**主界面设备参数*/
        viewModel?.pcsParamsResult?.observe(this) { pcsParamsBean: PcsParamsBean? ->
            dismissDialog()
            pcsParamsBean?.let {
                // Only the grid part is kept here, but the whole bean is posted on EventBus so
                // that other subscribers get every section.
                paramsGridBean = it.grid
                setData()
                EventBus.getDefault().post(
                    EventParamsMessage(
                        Common.MESSAGE_DEVICE_PARAMS,
                        it
                    )
                )
                if (it.isFromRead) {
                    ToastUtils.showToast(this, resources.getString(R.string.read_success))
                }
            }
        }

        /**结果**/
        viewModel?.paramsSetResult?.observe(this) {
            // The dialog is closed whether or not a result object came back.
            if (mDialog != null) {
                mDialog?.dismiss()
            }
            it?.apply {
                // The changed row is redrawn from showValues instead of being fetched again; a
                // type with no branch changes nothing.
                if (type == TYPE_MAX_INPORT) {
                    binding?.basicMaxImport?.setTvRight(showValues, 0)
                } else if (type == TYPE_MAX_EXPORT) {
                    binding?.basicMaxExport?.setTvRight(showValues, 0)
                } else if (type == TYPE_MAX_GRID_CHARGE) {
                    binding?.basicMaxGridCharge?.setTvRight(showValues, 0)
                } else if (type == TYPE_GRID_CHARGE_CUT0FF_SOC) {
                    binding?.basicGridChargeCutOffSoc?.setTvRight(showValues, 0)
                } else if (type == TYPE_GRID_CHARGE_CUT0FF_VOL) {
                    binding?.basicGridChargeCutOffVolt?.setTvRight(showValues, 3)
                } else if (type == TYPE_ZERO_EXPORT_ENABLE) {
                    binding?.basicZeroExportEnable?.setTvRight(
                        resources.getString(
                            if (showValues == "0") {
                                R.string.disable
                            } else {
                                R.string.enable
                            }
                        )
                    )
                }
            }
        }
    }

    private fun setListener() {
        binding?.header?.apply {
            setRightTxtColor(resources.getString(R.string.read))
        }

        binding?.header?.setLeftClick {
            finish()
        }
        // The header's right text action asks the device for a fresh read of the "grid" section.
        binding?.header?.setRightTxtClick {
            refreshDeviceParams()
        }

        // Whole numbers from 0 to 500; the current row text is given to the pop-up as its starting
        // value.
        binding?.basicMaxImport?.setOnClickListener {
            showInputPop(
                TYPE_MAX_INPORT,
                binding?.basicMaxImport,
                resources.getString(R.string.max_import_from_grid),
                "0",
                "500",
                0
            )
        }

        binding?.basicMaxExport?.setOnClickListener {
            showInputPop(
                TYPE_MAX_EXPORT,
                binding?.basicMaxExport,
                resources.getString(R.string.max_export),
                "0",
                "500",
                0
            )
        }

        // Accepts one decimal place between 0.0 and 6553.5, with an extra range tip.
        binding?.basicMaxGridCharge?.setOnClickListener {
            showInputPop(
                TYPE_MAX_GRID_CHARGE,
                binding?.basicMaxGridCharge,
                resources.getString(R.string.max_grid_charge),
                "0.0",
                "6553.5",
                1,
                resources.getString(R.string.no_more_than_power)
            )
        }
        binding?.basicGridChargeCutOffSoc?.setOnClickListener {
            showInputPop(
                TYPE_GRID_CHARGE_CUT0FF_SOC,
                binding?.basicGridChargeCutOffSoc,
                resources.getString(R.string.grid_charge_cut_off_soc),
                "0",
                "100",
                0
            )
        }
        // Accepts three decimal places between 0.000 and 10.000.
        binding?.basicGridChargeCutOffVolt?.setOnClickListener {
            showInputPop(
                TYPE_GRID_CHARGE_CUT0FF_VOL,
                binding?.basicGridChargeCutOffVolt,
                resources.getString(R.string.grid_charge_cut_off_volt),
                "0.000",
                "10.000",
                3
            )
        }
        binding?.basicZeroExportEnable?.setOnClickListener {
            // The row's current text is passed to the picker with SelectBottomPop.TYPE_DISABLE.
            var pop = SelectBottomPop(
                this,
                resources.getString(R.string.zero_export_enable),
                binding?.basicZeroExportEnable?.rightStr,
                SelectBottomPop.TYPE_DISABLE
            )
            pop.setClick(object : SelectBottomPop.ItemClick {
                override fun click(name: String) {
                    pop.dismiss()
                    showDialog()
                    // A choice that equals the disable label sends "0", and any other choice sends
                    // "1".
                    val value: String =
                        if (name == resources.getString(R.string.disable)) "0" else "1"
                    if (deviceType == "PCS") {
                        // "exportLimit" is the same field that setData reads to label this row.
                        viewModel?.setPCSParamsSetting(
                            deviceSn,
                            "exportLimit",
                            value,
                            TYPE_ZERO_EXPORT_ENABLE
                        )
                    } else if (deviceType == "HPS") {
                        viewModel?.setHPSParamsSetting(
                            deviceSn,
                            "exportLimit",
                            value,
                            TYPE_ZERO_EXPORT_ENABLE
                        )
                    }
                }
            })
            PopUtils.showBottomPop(
                this,
                pop
            )
        }
    }

    private fun showInputPop(
        type: Int,
        basicItemView: BasicItemView?,
        title: String,
        startRange: String? = "",
        endRange: String? = "",
        floatNum: Int,
        commonRangTip: String? = ""
    ) {
        // The hint is the title cut at its last "(": "Max Export(kW)" becomes "Max Export(" and
        // then "Max Export"; a title with no "(" is kept whole.
        var hintText: String = title.replaceAfterLast("(", "").replace("(", "")
        // A null range end becomes "0".
        val inputPop = InputPop(
            this,
            title,
            hintText,
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            0,
            basicItemView?.rightStr ?: "",
            true, startRange ?: "0", endRange ?: "0", floatNum, commonRangTip
        )
        inputPop.setPopClick(object : InputPop.PopClick {
            override fun confirm(str: String) {
                // An empty entry shows the hint as a toast and keeps the pop-up open.
                if (str.isEmpty()) {
                    ToastUtils.showToast(
                        this@GridParameterActivity,
                        hintText
                    )
                    return
                }
                inputPop.dismiss()
                showDialog()
                // In the shown callers only the five input types reach here, so key is always set;
                // the zero-export row uses its own path.
                var key = ""
                if (type == TYPE_MAX_INPORT) {
                    key = "maxGridPower"
                } else if (type == TYPE_MAX_EXPORT) {
                    key = "maxExportToGrid"
                } else if (type == TYPE_MAX_GRID_CHARGE) {
                    key = "gridChargePower"
                } else if (type == TYPE_GRID_CHARGE_CUT0FF_SOC) {
                    key = "gridChargeCutoffSoc"
                } else if (type == TYPE_GRID_CHARGE_CUT0FF_VOL) {
                    key = "gridChargeCutoffVolt"
                }
                // The raw entered string is sent, with the type code that paramsSetResult returns
                // to update the row.
                if (deviceType == "PCS") {
                    viewModel?.setPCSParamsSetting(deviceSn, key, str, type)
                } else if (deviceType == "HPS") {
                    viewModel?.setHPSParamsSetting(deviceSn, key, str, type)
                }
            }
        })
        PopUtils.showBottomPopOut(
            this,
            inputPop
        )
    }

    fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        if (mDialog != null) {
            mDialog?.dismiss()
        }
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    /**
     * A message from the base class also closes the loading dialog, so a failed request does not
     * leave it on screen.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this,content)
    }

    override fun navigate(path: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun backPress(any: Any?) {
    }

    override fun getViewBinding() = ActivityGridParametersBinding.inflate(layoutInflater)

    /**
     * A new view model is created directly each time this is called.
     */
    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }
}
