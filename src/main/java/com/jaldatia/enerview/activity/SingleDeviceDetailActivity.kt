/*
 * Shows the details of one device, picked by serial number, type and sub-type passed in the
 * launching intent. initView builds one label row per entry from StationDeviceContentUtil; Cooling
 * splits them over three sections, other types use one. initServerData asks DeviceViewModel for
 * data, and the initObserver callbacks write values into the rows by fixed index, so that index
 * order must match the label list. The loading dialog shows only on the first load;
 * pull-to-refresh reloads without it, and every result or toast closes the dialog and ends the
 * refresh.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivitySingleDeviceDetailBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.DeviceDetailItemView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceViewModel

class SingleDeviceDetailActivity :
    BaseViewBindActivity<ActivitySingleDeviceDetailBinding, DeviceViewModel>() {

    var deviceSn: String = ""
    var deviceType: String = ""
    private var subDeviceType: String = ""
    private var mDialog: Dialog? = null
    /**
     * Rows of the first section, in label order; the observers address them by position, so
     * positions must match the labels from getDeviceContentByType.
     */
    private val paramsItemView = arrayListOf<DeviceDetailItemView>()
    /**
     * Cooling-only second section, filled from label indices 7 to 10.
     */
    private val paramsItemView2 = arrayListOf<DeviceDetailItemView>()
    /**
     * Cooling-only third section, filled from label index 11 to the end.
     */
    private val paramsItemView3 = arrayListOf<DeviceDetailItemView>()

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which matches no type branch below, so no
        // type-specific values are filled.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE) ?: ""
        // Rows are built in initView before any result can be written into them by the observers.
        setListener()
        initView()
        initServerData()
        initObserver()
    }

    private fun initView() {
        // Cooling gets a localized title; every other type shows its serial number instead.
        binding?.header?.setTvTitle(if (deviceType == "Cooling") resources.getString(R.string.cooling) else deviceSn)
        // 只有是Cooling才校正设置呀
        if (deviceType == "Cooling") {
            binding?.header?.setRightImg(ThemeUtil.getSettingIcon(this))
            // The settings page receives the same three identifiers this screen was opened with.
            binding?.header?.setRightClick {
                val bundle = Bundle()
                bundle.putString(Common.DEVICE_SN, deviceSn)
                bundle.putString(Common.DEVICE_TYPE, deviceType)
                bundle.putString(Common.SUB_DEVICE_TYPE, subDeviceType)
                ActivityUtil.jumpPage(
                    this,
                    RTFAndMBMSSettingActivity::class.java, bundle
                )
            }
        }
        val context = this
        val list = StationDeviceContentUtil.getDeviceContentByType(context, deviceType)
        // With an empty label list no rows are created.
        if (list.isNotEmpty() && list.size > 0) {
            list.forEachIndexed { index, item ->
                val itemView = DeviceDetailItemView(context)
                itemView.setTvLeft(item)
                if (deviceType == "Cooling") {
                    binding?.llTop2?.visibility = View.VISIBLE
                    binding?.llTop3?.visibility = View.VISIBLE
                    // Example with 16 labels: indices 0–6 give 7 rows in llParams, 7–10 give 4
                    // rows in llParams2, 11–15 give 5 rows in llParams3, and the last row of each
                    // section hides its divider line.
                    if (index < 7) {
                        if (index == 6) {
                            itemView.setLineGone()
                        }
                        paramsItemView.add(itemView)
                        binding?.llParams?.addView(itemView)
                    } else if (index in 7..10) {
                        if (index == 10) {
                            itemView.setLineGone()
                        }
                        paramsItemView2.add(itemView)
                        binding?.llParams2?.addView(itemView)
                    } else {
                        if (index == list.size - 1) {
                            itemView.setLineGone()
                        }
                        paramsItemView3.add(itemView)
                        binding?.llParams3?.addView(itemView)
                    }
                } else {
                    // Other types put every row in one section and hide the divider only on the
                    // final row.
                    if (index == list.size - 1) {
                        itemView.setLineGone()
                    }
                    paramsItemView.add(itemView)
                    binding?.llParams?.addView(itemView)
                }

            }
        }
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        //刷新
        binding?.refreshLayout?.setOnRefreshListener {
            // Refresh skips the dialog; the pull indicator is stopped by dismissDialog when a
            // result or toast arrives.
            initServerData(false)
        }
    }

    /**
     * The default shows the dialog for the first load, while pull-to-refresh passes false.
     */
    private fun initServerData(isShowDialog: Boolean = true) {
        if (isShowDialog) {
            showDialog()
        }
        // The view model picks the request from these values, and the reply comes back through one
        // of the LiveData observed in initObserver.
        viewModel?.getDeviceDetailParamsByType(
            deviceType,
            deviceSn,
            subDeviceType
        )
    }

    private fun initObserver() {
        // Cooling values go to fixed positions: 7 readings in the first section, 4 on/off states
        // in the second, and 5 alarm states in the third.
        viewModel?.coolingBeanResult?.observe(this) { result ->
            dismissDialog()
            // 温控部分1
            paramsItemView[0].setTvRight(getStatus(result.coolingStatus))
            paramsItemView[1].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.supplyPressMain,
                    ""
                )
            )
            paramsItemView[2].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.returnPressMain,
                    ""
                )
            )
            paramsItemView[3].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.supplyTempChiller1,
                    ""
                )
            )
            paramsItemView[4].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.supplyTempChiller2,
                    ""
                )
            )
            paramsItemView[5].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.supplyTempMain,
                    ""
                )
            )
            paramsItemView[6].setTvRight(
                StringUtil.getDeviceInvalidValue(
                    result.returnTempMain,
                    ""
                )
            )

            // 温控部分2
            paramsItemView2[0].setTvRight(getStatus(result.chiller1Status))
            paramsItemView2[1].setTvRight(getStatus(result.chiller2Status))
            paramsItemView2[2].setTvRight(getStatus(result.pump1Status))
            paramsItemView2[3].setTvRight(getStatus(result.pump2Status))

            // 温控部分3
            paramsItemView3[0].setTvRight(getAlarmStatus(result.chiller1Alarm))
            paramsItemView3[1].setTvRight(getAlarmStatus(result.chiller2Alarm))
            paramsItemView3[2].setTvRight(getAlarmStatus(result.vsdAlarmPump1))
            paramsItemView3[3].setTvRight(getAlarmStatus(result.vsdAlarmPump2))
            paramsItemView3[4].setTvRight(getAlarmStatus(result.coolingAlarm))

        }
        // Rows 0 and 1 are also written by basicInfoResult for EnerCon, so whichever result is
        // delivered later decides what they show.
        viewModel?.EnerConDetailResult?.observe(this) { result ->
            dismissDialog()
            // EnerCon
            paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(result.rtfNum, ""))
            paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(result.pbdNum, ""))
        }
        viewModel?.basicInfoResult?.observe(this) { result ->
            dismissDialog()
            // Each branch assumes its type's label list has at least as many rows as it writes to:
            // 11 for EnerCon, 7 for Data Logger, and 8 for ATS or Bypass; other types leave the
            // rows unchanged.
            when (deviceType) {
                "EnerCon" -> {
                    paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceName))
                    paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceSn))
                    paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(result?.type))
                    paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(result?.dataLogSn))
                    paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(result?.fwVersion))
                    paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(result?.systemNo))
                    paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(result?.rtfNum))
                    paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(result?.pbdNum))
                    paramsItemView[8].setTvRight(StringUtil.getDeviceInvalidValue(result?.address))
                    paramsItemView[9].setTvRight(StringUtil.getDeviceInvalidValue(result?.stationName))
                    paramsItemView[10].setTvRight(StringUtil.getDeviceInvalidValue(result?.updateTime))
                }
                "Data Logger" -> {
                    paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceName))
                    paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceSn))
                    paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(result?.type))
                    paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(result?.intervalTime))
                    paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(result?.fwVersion))
                    paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(result?.stationName))
                    paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(result?.updateTime))
                }
                "ATS", "Bypass" -> {
                    paramsItemView[0].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceName))
                    paramsItemView[1].setTvRight(StringUtil.getDeviceInvalidValue(result?.deviceSn))
                    paramsItemView[2].setTvRight(StringUtil.getDeviceInvalidValue(result?.type))
                    paramsItemView[3].setTvRight(StringUtil.getDeviceInvalidValue(result?.dataLogSn))
                    paramsItemView[4].setTvRight(StringUtil.getDeviceInvalidValue(result?.fwVersion))
                    paramsItemView[5].setTvRight(StringUtil.getDeviceInvalidValue(result?.systemNo))
                    paramsItemView[6].setTvRight(StringUtil.getDeviceInvalidValue(result?.stationName))
                    paramsItemView[7].setTvRight(StringUtil.getDeviceInvalidValue(result?.updateTime))
                }
            }
        }
    }

    private fun setListener() {
        // 返回
        binding?.header?.setLeftClick {
            finish()
        }
    }

    /**
     * The dialog is created on first use and then reused for later loads.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Ends both indicators together, so it works whether the load came from initialize or from a
     * pull-to-refresh.
     */
    private fun dismissDialog() {
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
    }

    /**
     * Maps the code strings: "1" gives the on text, "0" gives the off text, and null or any other
     * value such as "2" gives "--".
     */
    fun getStatus(status: String?): String {
        return if (status == "1") {
            resources.getString(R.string.on)
        } else if (status == "0") {
            resources.getString(R.string.off)
        } else {
            "--"
        }
    }
    /**
     * Same mapping as getStatus, but it returns the alarm or no-alarm text.
     */
    fun getAlarmStatus(status: String?): String {
        return if (status == "1") {
            resources.getString(R.string.alarm)
        } else if (status == "0") {
            resources.getString(R.string.no_alarm)
        } else {
            "--"
        }
    }

    /**
     * These base-class hooks are left empty here, so only toast reacts to view model events.
     */
    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun backPress(info: Any?) {

    }

    override fun navigate(path: String?) {

    }

    /**
     * Stops the dialog and the refresh before showing the message, so a message from the view
     * model does not leave a loading indicator running.
     */
    override fun toast(msg: String?) {
        dismissDialog()
        ToastUtils.showToast(this, msg)
    }

    override fun getViewBinding(): ActivitySingleDeviceDetailBinding {
        return ActivitySingleDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }
}
