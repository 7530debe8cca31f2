/*
 * Registers a device to the current station from a serial number and a check code, where the
 * serial can also be filled in from a QR scan. Submit checks both fields, shows a loading dialog
 * and calls addStationDevice. The addDeviceResult observer then closes the dialog, shows the
 * message, posts an add-success event on EventBus and finishes the screen. The scan icon asks for
 * camera permission first and only then opens CaptureActivity through register, whose result fills
 * the serial field.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityAddDeviceBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceViewModel
import com.google.zxing.activity.CaptureActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

class AddDeviceActivity : BaseViewBindActivity<ActivityAddDeviceBinding, DeviceViewModel>(), View.OnClickListener {

    /**
     * Created on the first submit and reused after that; both the result observer and toast()
     * dismiss it.
     */
    private var mDialog: Dialog? = null
    override fun initialize(savedInstanceState: Bundle?) {
        setListener()
        initObserver()
    }

    // 监听数据
    private fun initObserver() {
        // Every string emitted here counts as success, so the screen closes and listeners hear
        // MSG_ADD_DEVICE_SUCCESS whatever the text says.
        viewModel?.addDeviceResult?.observe(this, Observer<String> {
            mDialog?.dismiss()
            ToastUtils.showToast(this, it)
            EventBus.getDefault().post(EventMessage(Common.MSG_ADD_DEVICE_SUCCESS))
            finish()
        })
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_submit -> {
                // TextUtils.isEmpty treats null and "" alike, so once both checks pass the !!
                // below cannot throw. Whitespace-only input still passes.
                val sn = binding?.evDataSn?.eidtView?.text?.toString()
                val check = binding?.evCheckCode?.eidtView?.text?.toString()
                if (TextUtils.isEmpty(sn)) {
                    ToastUtils.showToast(this, resources.getString(R.string.tips_enter_sn))
                } else if (TextUtils.isEmpty(check)) {
                    ToastUtils.showToast(this, resources.getString(R.string.tips_enter_code))
                } else {
                    showDialog()
                    // The device is added to whichever station Common.station_id holds at the
                    // moment of submit.
                    viewModel?.addStationDevice(Common.station_id, sn!!, check!!)
                }
            }
        }
    }

    // 设置监听
    private fun setListener() {
        binding?.header?.setLeftClick{
            finish()
        }
        binding?.tvSubmit?.setOnClickListener(this)
        binding?.evDataSn?.imageSecondRight?.setOnClickListener {
            // 动态申请权限
            XXPermissions.with(this@AddDeviceActivity)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // When the grant is partial, the scanner is not opened and only a toast is
                        // shown.
                        if (!all) {
                            ToastUtils.showToast(application.baseContext, resources.getString(R.string.camera_per_fail_part))
                            return
                        }
                        register.launch(Intent(this@AddDeviceActivity, CaptureActivity::class.java))
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // A permanent denial can no longer be prompted in the app, so the user is
                        // sent to the system permission settings for these permissions.
                        if (never) {
                            ToastUtils.showToast(application.baseContext, resources.getString(R.string.camera_per_fail_forever))
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@AddDeviceActivity, permissions)
                        } else {
                            ToastUtils.showToast(application.baseContext, resources.getString(R.string.camera_per_fail))
                        }
                    }
                })
        }
    }

    // 加载弹窗
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Navigation, loading, empty and error callbacks are left empty, so these base-class signals
     * change nothing on this screen.
     */
    override fun navigate(path: String?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    /**
     * Dismissing here stops the spinner from staying up when a message arrives through this
     * callback instead of addDeviceResult.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss()
        ToastUtils.showToast(this, content)
    }

    override fun backPress(params: Any?) {

    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which the
     * result API requires. A cancelled scan returns no data, so s is null and the serial field is
     * left as it is.
     */
    val register: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The scanned text comes back under the "qrcode_result" extra and replaces whatever is
        // already typed in the serial field.
        val s = it.data?.getStringExtra("qrcode_result")
        if (s != null) {
            binding?.evDataSn?.eidtView?.setText(s)
        }
    }

    override fun getViewBinding(): ActivityAddDeviceBinding {
        return ActivityAddDeviceBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }
}
