/*
 * Shows one device's parameters as a read-only list, picked by extras on the launching intent.
 * initialize reads the serial, device type, parameter category, big/small flag, a RealInfoItemBean
 * under "bean" and a view-type code. It then wires the back button and calls initRecycle.
 * initRecycle branches on those values and appends rows to listData, which it hands to
 * RealTimeAdapter in a vertical list. Each row is a new RealInfoItemBean carrying the serial, an
 * adapter view type and the matching sub-bean. The list is built once from intent data, and
 * nothing here refreshes it.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.RealInfoItemBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.RealTimeAdapter
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityDeviceParamsBinding
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.DeviceViewModel

class DeviceParamsActivity :
    BaseViewBindActivity<ActivityDeviceParamsBinding, DeviceViewModel>() {
    /**
     * Loading dialog, created on the first showDialog and reused after that.
     */
    private var mDialog: Dialog? = null

    /**
     * Assigned only in initRecycle, so reading it before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RealTimeAdapter

    /**
     * Null when the intent has no "bean" extra; the title and every sub-bean passed to rows then
     * become null.
     */
    private var realTimeInfoBean: RealInfoItemBean? = null

    /**
     * Only "HPS" and "PCS" add rows; any other value, including the empty default, leaves the list
     * empty.
     */
    private var deviceType: String = ""
    private var enterLeftTitle: String = ""
    private var paramsType: String = ""
    /**
     * Defaults to true when the extra is missing, so an HPS without the flag is treated as the big
     * model.
     */
    private var isBigDevice: Boolean = true
    private var deviceSn: String = ""
    /**
     * Stays -1 when absent; it is only compared with TYPE_BIG_HPS_100_150_INPUT_GRID.
     */
    private var enterItemViewType: Int = -1

    /**
     * Rows are only appended, never cleared, so a second initRecycle call would show every row
     * twice.
     */
    private var listData: ArrayList<RealInfoItemBean> = arrayListOf()

    override fun initialize(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into an empty string, so the equality checks below need no
        // null handling and simply match nothing.
        deviceSn = intent.getStringExtra(Common.DEVICE_SN).orEmpty()
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE).orEmpty()
        paramsType = intent.getStringExtra(Common.PARAMS_TYPE).orEmpty()
        isBigDevice = intent.getBooleanExtra(Common.BIG_DEVICE, true)
        // The nullable cast gives null for a missing extra but throws ClassCastException if "bean"
        // holds another type.
        realTimeInfoBean = intent.getSerializableExtra("bean") as RealInfoItemBean?
        enterLeftTitle = intent.getStringExtra("left_title").orEmpty()
        enterItemViewType = intent.getIntExtra("view_type", -1)
        // initRecycle must run after the extras above are read, because every branch in it depends
        // on them.
        setListener()
        initRecycle()
    }

    private fun initRecycle() {
        // The title comes from the passed bean's deviceName, not from the serial.
        binding?.header?.tvTitle?.text = realTimeInfoBean?.deviceName
        binding?.header?.setLeftTitle(enterLeftTitle)

        //根据设备类型和是大设备还是小设备，显示对应的参数
        if (deviceType == "HPS") {
            // Big HPS rows pass true and bigHpsBean as the fourth and fifth arguments.
            if (isBigDevice) {
                //大HPS的参数
                val bigHpsBean = realTimeInfoBean?.bigHpsBean
                // Each category adds two rows in a fixed order, a NO_TITLE row then a PARAMS row,
                // which the adapter renders as different layouts.
                if (paramsType == Common.PARAMS_TYPE_DC) {
                    // dcParams
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_DC_NO_TITLE,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                    // Second row of the pair; swapping the two adds would reverse their order on
                    // screen.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_DC_PARAMS,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                } else if (paramsType == Common.PARAMS_TYPE_INPUT_GRID) {
                    // inputGrid
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_INPUT_GRID_NO_TITLE,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                    // A screen opened with view_type equal to TYPE_BIG_HPS_100_150_INPUT_GRID gets
                    // the 100-150KW grid layout. Any other value, including the -1 default, gets
                    // the standard grid layout. The header row above is the same in both cases.
                    if (enterItemViewType == RealTimeAdapter.TYPE_BIG_HPS_100_150_INPUT_GRID) {
                        //100-150KW
                        listData.add(
                            RealInfoItemBean(
                                deviceSn,
                                RealTimeAdapter.TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS,
                                "",
                                true,
                                bigHpsBean
                            )
                        )
                    } else {
                        // Default grid params row for big HPS models.
                        listData.add(
                            RealInfoItemBean(
                                deviceSn,
                                RealTimeAdapter.TYPE_HPS_INPUT_GRID_PARAMS,
                                "",
                                true,
                                bigHpsBean
                            )
                        )
                    }

                } else if (paramsType == Common.PARAMS_TYPE_OUTPUT) {
                    // output
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_OUTPUT_NO_TITLE,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                    // Output params row, placed after its header row.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_OUTPUT_PARAMS,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                } else if (paramsType == Common.PARAMS_TYPE_BIG_HPS_DC_100_150) {
                    // 直流100-150KW参数
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_BIG_HPS_100_150_NO_TITLE,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                    // Params row for the 100-150KW DC category, placed after its header row.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_BIG_HPS_100_150_PARAMS,
                            "",
                            true,
                            bigHpsBean
                        )
                    )
                }

            } else {
                //小HPS的参数
                val smallHpsBean = realTimeInfoBean?.smallHpsBean
                // Small HPS rows pass false and null for the big bean, with smallHpsBean as the
                // sixth argument.
                if (paramsType == Common.PARAMS_TYPE_DC) {
                    // dcParams
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_DC_NO_TITLE,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                    // DC params row for the small model.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_DC_PARAMS,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                } else if (paramsType == Common.PARAMS_TYPE_INPUT_GRID) {
                    // inputGrid
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_INPUT_GRID_NO_TITLE,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                    // Input grid params row for the small model; unlike the big model, there is no
                    // 100-150KW variant here.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_INPUT_GRID_PARAMS,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                } else if (paramsType == Common.PARAMS_TYPE_OUTPUT) {
                    // output
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_OUTPUT_NO_TITLE,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                    // Output params row for the small model.
                    listData.add(
                        RealInfoItemBean(
                            deviceSn,
                            RealTimeAdapter.TYPE_HPS_SMALL_OUTPUT_PARAMS,
                            "",
                            false,
                            null,
                            smallHpsBean
                        )
                    )
                }

            }
        } else if (deviceType == "PCS") {
            // PCS rows pass null for both HPS beans and pcsBean as the seventh argument. PCS has
            // no DC branch, so PARAMS_TYPE_DC gives an empty list.
            val pcsBean = realTimeInfoBean?.pcsBean
            //PCS的参数
            if (paramsType == Common.PARAMS_TYPE_INPUT_GRID) {
                //inputGrid
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_INPUT_NO_TITLE,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )
                // Input params row for PCS, placed after its header row.
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_INPUT_PARAMS,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )

            } else if (paramsType == Common.PARAMS_TYPE_OUTPUT) {
                // output
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_OUTPUT_NO_TITLE,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )
                // Output params row for PCS.
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_OUTPUT_PARAMS,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )
            } else if (paramsType == Common.PARAMS_TYPE_LOAD) {
                // The load category exists only for PCS; for HPS, PARAMS_TYPE_LOAD matches no
                // branch and adds nothing.
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_LOAD_NO_TITLE,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )
                // Load params row for PCS.
                listData.add(
                    RealInfoItemBean(
                        deviceSn,
                        RealTimeAdapter.TYPE_PCS_LOAD_PARAMS,
                        "",
                        false,
                        null,
                        null,
                        pcsBean
                    )
                )
            }
        }

        // The adapter is created only after listData is complete, so setDataList receives every
        // row at once.
        mAdapter = RealTimeAdapter(this)
        mAdapter.setDataList(listData)
        binding?.recycleView?.adapter = mAdapter
        // A vertical LinearLayoutManager stacks the rows one per line in the order they were
        // added.
        binding?.recycleView?.layoutManager = LinearLayoutManager(this)
    }
    
    /**
     * Navigation and back-press callbacks do nothing on this screen.
     */
    override fun navigate(path: String?) {

    }

    override fun backPress(o: Any?) {

    }

    /**
     * Empty, loading and error callbacks have no body, so calls to them change nothing on screen.
     */
    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    /**
     * Maps "1" to the on string and "0" to the off string. Null or any other value, for example
     * "2", stays "--".
     */
    fun getStatus(status: String?): String {
        var des = "--"
        when (status) {
            "1" -> des = resources.getString(R.string.on)
            "0" -> des = resources.getString(R.string.off)
        }
        return des
    }

    /**
     * Same mapping as getStatus but with the alarm strings: "1" gives alarm, "0" gives no alarm,
     * anything else gives "--".
     */
    fun getAlarmStatus(status: String?): String {
        var des = "--"
        when (status) {
            "1" -> des = resources.getString(R.string.alarm)
            "0" -> des = resources.getString(R.string.no_alarm)
        }
        return des
    }

    private fun setListener() {
        // The header's left control closes the screen and returns to the caller.
        binding?.header?.setLeftClick {
            finish()
        }
    }

    /**
     * Creates the dialog only once, so repeated calls show the same instance.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Does nothing if showDialog never ran, because mDialog is still null.
     */
    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    /**
     * Hides any loading dialog before the toast appears.
     */
    override fun toast(content: String?) {
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    /**
     * A new DeviceViewModel is built on each call.
     */
    override fun createViewModel(): DeviceViewModel {
        return DeviceViewModel()
    }

    /**
     * Inflates the layout with the activity's own layoutInflater.
     */
    override fun getViewBinding(): ActivityDeviceParamsBinding {
        return ActivityDeviceParamsBinding.inflate(layoutInflater)
    }
}
