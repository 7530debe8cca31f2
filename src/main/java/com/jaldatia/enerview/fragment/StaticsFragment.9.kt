package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonCallBack
import com.jaldatia.common_base.base.EnergyDiagramBean
import com.jaldatia.common_base.base.EventStationMessage
import com.jaldatia.common_base.base.StandardBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.BaseUtils
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.HorizontalChartActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StationSnUtil
import com.jaldatia.enerview.view.DatePopView
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.SnPop
import com.jaldatia.enerview.view.StaticEnergyPop
import com.jaldatia.enerview.view.StaticEnvironmentalPop
import com.jaldatia.enerview.vm.StaticsViewModel
import java.io.Serializable
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(),
    View.OnClickListener {

    companion object {
        //日期类型
        private val TYPE_DAY = "day"
        private val TYPE_MONTH = "month"
        private val TYPE_YEAR = "year"

        //折线的类型
        private val TYPE_PV_INV = BaseUtils.getString(R.string.dc_inv)
        private val TYPE_NC_LOAD = BaseUtils.getString(R.string.load_power)
    }

    //当前设备的 sn 和 type
    var currentDeviceSn:String? = null
    var currentDeviceSnType = 0
    var currentDevice:StationSnBean? = null
    //环境信息 告警
    private var standardBean: StandardBean? = null
    //当前选中的日期类型
    private var currentDateType = TYPE_DAY

    //负载功率 pv逆变器
    private var isShowNcLoad = false
    private var isShowPvInc = false
    private var lineDataList = arrayListOf<String>()
    //是否是在当前页面选择的sn
    var isSelectSNInCurrent = false

    private var mDialog: Dialog? = null

    private fun resetCheckParams() {
        val lineChart = binding?.lineChart
        lineChart?.fitScreen()
        binding?.lineChart?.highlightValue(null)
        binding?.barChart?.fitScreen()
        binding?.barChart?.highlightValue(null)
    }

    private fun setChartVisible(){
        // Day uses the line chart, while month and year use the bar chart. INVISIBLE keeps both
        // charts laid out.
        val isDate = currentDateType == TYPE_DAY
        binding?.lineChart?.visibility = if (isDate) View.VISIBLE else View.INVISIBLE
        binding?.barChart?.visibility = if (isDate) View.INVISIBLE else View.VISIBLE
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventStationMessage) {
        // Events can arrive while the fragment is detached, when binding and context are unusable.
        if (!isAdded){
            return
        }
        when (eventMessage.type) {
            Common.MSG_STATION_SYSTEM_DEVICE_LIST_FAIL -> {
                //获取设备列表失败关闭弹窗
                mDialog?.dismiss()
                binding?.refreshLayout?.finishRefresh()
                // On failure with extraValue "true", the device is still adopted and the charts
                // are cleared to the empty result.
                if (eventMessage.extraValue == "true") {
                    currentDeviceSn = eventMessage.deviceSn
                    currentDeviceSnType = eventMessage.currentDeviceType
                    currentDevice = eventMessage.currentDevice
                    binding?.txtSn?.text = currentDeviceSn
                    viewModel?.setEmptyResult()
                }
            }
            Common.MSG_STATION_SYSTEM_DEVICE_LIST -> {
                // Reload is also needed when the shown date differs from the date part of
                // lastUpdateTime, the text before the first space. So a device that reports a
                // newer day triggers a reload even if its sn is unchanged.
                val isChangeDevice = currentDeviceSn != eventMessage.deviceSn || binding?.txtCurrentTime?.text != eventMessage.currentDevice?.lastUpdateTime?.split(" ")?.get(0)
                currentDeviceSn = eventMessage.deviceSn
                currentDeviceSnType = eventMessage.currentDeviceType
                currentDevice = eventMessage.currentDevice
                binding?.txtSn?.text = currentDeviceSn
                //设备列表不为空，且当前设备与之前设备相同  不需要更新数据
                if (eventMessage.extraValue != "true" &&  (eventMessage.stationDeviceList?.size != 0) && !isChangeDevice) {
                    return
                }
                if (TextUtils.isEmpty(eventMessage.deviceSn)) {
                    /*当前没有设备*/
                    viewModel?.setEmptyResult()
                    mDialog?.dismiss()
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    setTimeByCurrent()
                    requestEnergyDiagram(false)
                }
            }
            Common.MSG_CHANGE_DEVICE_SN -> {
                // Both flags are set here before the post, so this event from the fragment's own
                // pick is skipped once. With ThreadMode.MAIN and a main-thread post, EventBus
                // delivers it inside that post call.
                if (!isSelectSNInCurrent) {
                    binding?.txtSn?.text = eventMessage.deviceSn
                    if (currentDeviceSn != eventMessage.deviceSn) {
                        currentDeviceSn = eventMessage.deviceSn
                        currentDeviceSnType = eventMessage.currentDeviceType
                        currentDevice = eventMessage.currentDevice
                        setTimeByCurrent()
                        requestEnergyDiagram(false)
                    }
                }
                // This is cleared on every change event, ignored or not, so the skip never applies
                // to a later event.
                isSelectSNInCurrent = false
            }
        }
    }


    /**
     * Writes the selection back to the host so that it holds the same device as this page.
     */
    private fun setMainStationDeviceSn() {
        val activity = ActivityUtil.getActivityFromContext(context)
        if (activity != null && !activity!!.isFinishing) {
            val mainActivity = activity as MainActivity
            mainActivity.currentDeviceSn = currentDeviceSn
            mainActivity.currentDeviceSnType = currentDeviceSnType
            mainActivity.currentDevice = currentDevice
        }
    }


    private fun setTimeByCurrent() {
        //主界面中当前设备的更新时间
        val lastUpdateTime:String? = (activity as MainActivity).currentDevice?.lastUpdateTime
        // The date part is used only if it contains "-". Otherwise today's date is built as
        // yyyy-MM-dd with zero padding, so month 3 and day 5 become "03" and "05".
        val st : String = if (!TextUtils.isEmpty(lastUpdateTime) && lastUpdateTime != null && lastUpdateTime.contains("-")) {
            lastUpdateTime.split(" ")[0]
        } else {
            val yearValue = calendar.get(Calendar.YEAR)
            var monthValue = calendar.get(Calendar.MONTH) + 1
            var monthString = if (monthValue >= 10) monthValue.toString() else "0$monthValue"
            var dayValue = calendar.get(Calendar.DAY_OF_MONTH)
            yearValue.toString() + "-" + monthString + "-" + if (dayValue >= 10) dayValue.toString() else "0$dayValue"
        }
        binding?.txtCurrentTime?.text = st
    }


    private fun checkNeedShowNcLoadOrGridM(bean: EnergyDiagramBean) {
        binding?.chartBottom?.checkNcLoad?.visibility = if (isShowNcLoad) View.VISIBLE else View.GONE
        if (isShowNcLoad) {
            // A series is added at most once. Its box is checked only when it is newly added, so a
            // box the user already changed keeps its state.
            if (!lineDataList.contains(TYPE_NC_LOAD)) {
                lineDataList.add(TYPE_NC_LOAD)
                binding?.chartBottom?.checkNcLoad?.isChecked = true
            }
        } else {
            lineDataList.remove(TYPE_NC_LOAD)
            binding?.chartBottom?.checkNcLoad?.isChecked = false
        }
    }

    private fun checkNeedShowPowerInv(bean: EnergyDiagramBean) {
        // Unlike the load box, a hidden box here keeps its layout space.
        binding?.chartBottom?.checkPvInv?.visibility = if (isShowPvInc) View.VISIBLE else View.INVISIBLE
        if (isShowPvInc) {
            if (!lineDataList.contains(TYPE_PV_INV)) {
                lineDataList.add(TYPE_PV_INV)
                binding?.chartBottom?.checkPvInv?.isChecked = true
            }
        } else {
            lineDataList.remove(TYPE_PV_INV)
            binding?.chartBottom?.checkPvInv?.isChecked = false
        }
    }

    private fun showDialog() {
        // One loading dialog is created lazily and reused for every request.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    override fun onClick(view: View?) {
        // Any click first clears the highlighted point on both charts.
        binding?.lineChart?.highlightValue(null)
        binding?.barChart?.highlightValue(null)
        when (view?.id) {
            R.id.txt_current_time -> {
                val isMonth = currentDateType == TYPE_MONTH
                val isYear = currentDateType == TYPE_YEAR
                // The flags follow the range type: day gives true, true; month gives false, true;
                // year gives false, false.
                DatePopView.showDateDialog(binding?.txtCurrentTime, requireContext(), resources.getString(R.string.date_time), !isMonth && !isYear, !isYear, false, object : CommonCallBack {
                    override fun success() {
                        requestEnergyDiagram()
                    }

                    override fun fail() {

                    }
                })
            }
            R.id.img_left -> {
                minusOne()
            }
            R.id.img_right -> {
                plusOne()
            }
            R.id.img_full -> {
                val bundle = Bundle()
                bundle.putString("date_type", currentDateType)
                bundle.putStringArrayList("line_type", lineDataList)
                bundle.putString("current_date", binding?.txtCurrentTime?.text?.toString())
                bundle.putString("device_sn", currentDeviceSn)
                bundle.putBoolean("needShowNcLoad", isShowNcLoad)
                bundle.putBoolean("needShowPvInv", isShowPvInc)
                bundle.putInt("device_sn_type", currentDeviceSnType)
                bundle.putSerializable("current_device",currentDevice as Serializable?)
                ActivityUtil.jumpPage(requireContext(), HorizontalChartActivity::class.java, bundle)
            }
            R.id.img_tips_environment -> {
                PopUtils.showBottomPopOut(
                    requireContext(), StaticEnvironmentalPop(
                        requireContext(), standardBean
                    )
                )
            }
            R.id.img_tips_energy -> {
                PopUtils.showBottomPopOut(
                    requireContext(), StaticEnergyPop(
                        requireContext()
                    )
                )
            }
            R.id.ll_sn -> {
                val activity = ActivityUtil.getActivityFromContext(context)
                if (activity != null && !activity!!.isFinishing) {
                    val mainActivity = activity as MainActivity
                    val stationSystemList = mainActivity.stationSystemList
                    // The picker opens only when both the station list and the list built from it
                    // are non-empty.
                    if (stationSystemList != null && stationSystemList.size > 0) {
                        val snList = StationSnUtil.getShowSnList(
                            stationSystemList, currentDeviceSn, currentDeviceSnType, currentDevice
                        )
                        if (snList.isNullOrEmpty()) {
                            return
                        }
                        val snPop = SnPop(
                            requireContext(), snList
                        )
                        snPop.setClick(object : SnPop.IPopClick {
                            override fun itemClick(
                                selectName: String, stationBean: StationSnBean, snType: Int
                            ) {
                                //当选择的sn是非当前sn 或者虽然是当前sn，但是sn类型不同
                                if (selectName != currentDeviceSn || (currentDeviceSnType != snType) ) {
                                    binding?.txtSn?.text = selectName
                                    currentDeviceSn = selectName
                                    currentDevice = stationBean
                                    currentDeviceSnType = snType
                                    // This must be set before the post below, or the fragment's
                                    // own MSG_CHANGE_DEVICE_SN would request the data a second
                                    // time.
                                    isSelectSNInCurrent = true
                                    setMainStationDeviceSn()
                                    setTimeByCurrent()
                                    requestEnergyDiagram(true)
                                    EventBus.getDefault().post(
                                        EventStationMessage(
                                            Common.MSG_CHANGE_DEVICE_SN,
                                            currentDeviceSn,
                                            stationBean
                                        )
                                    )
                                }
                            }
                        })
                        // The popup is 94% of the screen width, so 1080 px gives 1015 px after
                        // truncation.
                        PopUtils.showBottomPopOut(requireContext(),snPop,true,(DeviceUtil.getScreenWidth(requireContext(),false)*0.94f).toInt())
                    }
                }
            }
        }

    }

}
