/*
 * Shows live cooling readings for one device, identified by a serial number passed in the launch
 * intent. initialize stores that serial, starts the fetch through DeviceViewModel behind a loading
 * dialog, wires the back button and then subscribes to coolingBeanResult. When a CoolingBean
 * arrives, the dialog is closed and ten text views are filled, each with a formatted value or
 * status next to its label. The one dialog instance is shared by showDialog, dismissDialog and
 * toast.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CoolingBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityCoolingDetailBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceViewModel

class CoolingDetailActivity : BaseViewBindActivity<ActivityCoolingDetailBinding, DeviceViewModel>() {
    /**
     * Empty when the intent has no serial. initData then sends no request and shows no dialog, so
     * the views keep their layout defaults.
     */
    private var deviceSn: String = ""
    /**
     * Created lazily on the first showDialog and reused afterwards. While it is still null,
     * dismissDialog has nothing to close.
     */
    private var mDialog: Dialog? = null

    override fun initialize(savedInstanceState: Bundle?) {
        // The Elvis fallback keeps deviceSn non-null, so later code only has to test for
        // emptiness.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        initData()
        setClick()
        initObserver()
    }

    private fun setClick() {
        binding?.imgBack?.setOnClickListener { finish() }
    }

    private fun initData() {
        if (!TextUtils.isEmpty(deviceSn)) {
            showDialog()
            viewModel?.getCoolingDetailData(deviceSn)
        }
    }

    private fun initObserver() {
        viewModel?.coolingBeanResult?.observe(
            this
        ) { bean: CoolingBean ->
            dismissDialog()
            // Temperature rows and the first pump row pass isHorizontal = true, while pressure and
            // chiller rows pass false. needLineBack is false only for the TS, TR, PS and PR rows.
            TextUtil.setCoolingRichView(
                binding?.txtCt2,
                this, TextUtil.getValidValue(bean.supplyTempChiller2, resources.getString(R.string.temp_unit)), resources.getString(R.string.cool_ct2),
                isHorizontal = true, needLineBack = true
            )
            TextUtil.setCoolingRichView(
                binding?.txtCt1,
                this, TextUtil.getValidValue(bean.supplyTempChiller1, resources.getString(R.string.temp_unit)), resources.getString(R.string.cool_ct1),
                isHorizontal = true, needLineBack = true
            )
            // TS and TR add a trailing space after the temperature unit, which CT1 and CT2 do not.
            TextUtil.setCoolingRichView(
                binding?.txtTs,
                this, TextUtil.getValidValue(bean.supplyTempMain, resources.getString(R.string.temp_unit) + " "), resources.getString(R.string.cool_ts),
                isHorizontal = true, needLineBack = false
            )
            TextUtil.setCoolingRichView(
                binding?.txtTr,
                this, TextUtil.getValidValue(bean.returnTempMain, resources.getString(R.string.temp_unit) + " "), resources.getString(R.string.cool_tr),
                isHorizontal = true, needLineBack = false
            )
            // Status fields go through getStatus with this activity as context rather than through
            // getValidValue.
            TextUtil.setCoolingRichView(
                binding?.txtChp01,
                this, TextUtil.getStatus(bean.pump1Status, this), resources.getString(R.string.cool_chp01),
                isHorizontal = true, needLineBack = true
            )
            // The pressure rows put the extra space after the label instead of after the unit.
            TextUtil.setCoolingRichView(
                binding?.txtPs,
                this, TextUtil.getValidValue(bean.supplyPressMain, resources.getString(R.string.psi_unit)), resources.getString(R.string.cool_ps) + " ",
                isHorizontal = false, needLineBack = false
            )
            TextUtil.setCoolingRichView(
                binding?.txtPr,
                this, TextUtil.getValidValue(bean.returnPressMain, resources.getString(R.string.psi_unit)), resources.getString(R.string.cool_pr) + " ",
                isHorizontal = false, needLineBack = false
            )
            TextUtil.setCoolingRichView(
                binding?.txtCh02,
                this, TextUtil.getStatus(bean.chiller2Status, this), resources.getString(R.string.cool_ch02),
                isHorizontal = false, needLineBack = true
            )
            TextUtil.setCoolingRichView(
                binding?.txtCh01,
                this, TextUtil.getStatus(bean.chiller1Status, this), resources.getString(R.string.cool_ch01),
                isHorizontal = false, needLineBack = true
            )
            TextUtil.setCoolingRichView(
                binding?.txtChp02,
                this, TextUtil.getStatus(bean.pump2Status, this), resources.getString(R.string.cool_chp02),
                isHorizontal = false, needLineBack = true
            )
        }
    }

    private fun showDialog() {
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

    /**
     * A message shown this way also ends the loading state, so the dialog does not stay up
     * alongside the toast.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun getViewBinding(): ActivityCoolingDetailBinding {
        return ActivityCoolingDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }

    /**
     * This override is empty. Loading is shown through mDialog instead.
     */
    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun navigate(path: String?) {

    }

    override fun backPress(o: Any?) {

    }
}
