/*
 * Shows the home dashboard for the station device currently selected in MainActivity: energy
 * totals, battery state, the power-flow diagram with animated arrows, and weather and environment
 * labels. The device list and selection are owned by MainActivity; this fragment reads them on
 * start, asks the activity to reload them, and hears the result through EventBus station messages.
 * Each selection change leads to getCurrentSnData, whose ViewModel result arrives in the
 * stationHomeDataResult observer and is drawn by setCurrentDeviceData. The flow arrows are
 * animated views that are stopped on pause, hide and redraw, and restarted by startDirectionAni. A
 * single loading dialog is shown before requests and dismissed by the observers, by failure events
 * and by toast.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.BmsVoBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DiagramVoBean
import com.jaldatia.common_base.base.EnvironmentRealInfoBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.EventStationMessage
import com.jaldatia.common_base.base.StationHomeSnBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.StringUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.CoolingDetailActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.activity.NewDeviceDetailActivity
import com.jaldatia.enerview.databinding.FragmentHomeBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.StationDeviceContentUtil
import com.jaldatia.enerview.utils.StationSnUtil
import com.jaldatia.enerview.utils.WeatherUtil
import com.jaldatia.enerview.view.EnvironmentPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.MessagePop
import com.jaldatia.enerview.view.SnPop
import com.jaldatia.enerview.vm.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Hosted only by MainActivity: every cast of the host activity assumes that type and throws
 * ClassCastException otherwise. The selection fields below are a local copy of MainActivity's
 * selection and are written back through setMainStationDeviceSn.
 */
class HomeFragment : BaseViewBindFragment<FragmentHomeBinding, HomeViewModel>(), View.OnClickListener {

    private var TAG = "HomeFragment"

    /**
     * Serial of the selected device. An empty value makes getCurrentSnData skip the request and
     * render the empty state.
     */
    private var currentDeviceSn = ""

    /**
     * Selected device entry. While it is null, setCurrentDeviceData ignores any data passed in and
     * hides the whole diagram; its serverPostdeviceSnList is sent with each home-data request.
     */
    private var currentDevice: StationSnBean? = null

    /**
     * Stays -1 until MainActivity or a station event supplies a type. The SN picker compares it
     * with the picked type, so the same serial with a different type still counts as a change.
     */
    private var currentDeviceSnType = -1

    /**
     * Last home-data response, kept after rendering so the SOC and cooling clicks can read the BMS
     * serial and startDirectionAni can read meterPower and grid.
     */
    private var snData: StationHomeSnBean? = null

    /**
     * Last non-null environment result, handed to EnvironmentPop when the temperature label is
     * tapped. It stays null until the first result arrives.
     */
    private var environmentRealInfoBean: EnvironmentRealInfoBean? = null

    /**
     * Created lazily by showDialog and then reused. It is dismissed by the home and environment
     * observers, by both station-list events and by toast.
     */
    private var mDialog: Dialog? = null

    /**
     * Registering with EventBus first means a reply to the reload that initData may start is not
     * missed. The observers are attached last; LiveData still hands a newly attached observer the
     * latest value it holds.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initRefreshLayout()
        initClick()
        checkWeatherByLonAndLat()
        getEnvironmentLabel()
        initData()
        initObserver()
    }

    /**
     * Arrows restart only when the fragment is not hidden. A hidden fragment gets its restart from
     * onHiddenChanged when it is shown again.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.e(TAG, "onResume")
        if (!isHidden) {
            startDirectionAni()
        }
    }

    /**
     * Copies the activity's selection into this fragment. If the activity has no device list or no
     * current device, it shows the dialog and asks the activity to reload. The answer comes back
     * as MSG_STATION_SYSTEM_DEVICE_LIST or its FAIL variant in onEvent. Otherwise the home data is
     * requested straight away without a dialog.
     */
    private fun initData() {
        val contextActivity = ActivityUtil.getActivityFromContext(context)
        if (null != contextActivity && !contextActivity.isFinishing) {
            val mainActivity = contextActivity as MainActivity
            val stationDeviceList = mainActivity.stationDeviceList
            currentDeviceSn = mainActivity.currentDeviceSn
            currentDevice = mainActivity.currentDevice
            currentDeviceSnType = mainActivity.currentDeviceSnType
            if (null == stationDeviceList || stationDeviceList.size == 0 || null == currentDevice) {
                showDialog()
                mainActivity.requestStationSystemList()
            } else {
                getCurrentSnData(
                    deviceSn = currentDeviceSn,
                    deviceList = currentDevice?.serverPostdeviceSnList,
                    needShowDialog = false
                )
            }
        }
    }

    private fun initObserver() {
        // The response is stored in snData before it is drawn, so click handlers and
        // startDirectionAni see the same data that is on screen.
        viewModel?.stationHomeDataResult?.observe(this) { t ->
            snData = t
            setCurrentDeviceData(t)
            mDialog?.dismiss()
        }

        // A null result hides the weather row with INVISIBLE, so the row keeps its space. A result
        // such as temperature "23" shows as "23°C", with the icon chosen from the icon label.
        viewModel?.weatherResult?.observe(this){t->
            if (null != t){
                binding?.llWeather?.visibility = View.VISIBLE
                binding?.txtWeather?.text = t.now.temp+"°C"
                binding?.imgWeather?.setImageDrawable(WeatherUtil.getWeatherIconByLabel(t.now.icon,requireContext()))
            }else{
                binding?.llWeather?.visibility = View.INVISIBLE
            }
        }

        // Any environment reply ends the loading dialog. The temperature label is shown only when
        // the result's flag is true, and a null result hides the label but keeps the previous bean
        // for the popup.
        viewModel?.environmentResult?.observe(this){ t ->
            mDialog?.dismiss()
            if (null == t){
                binding?.imgTempLabel?.visibility = View.GONE
            }else{
                environmentRealInfoBean = t
                if (environmentRealInfoBean!!.flag){
                    binding?.imgTempLabel?.visibility = View.VISIBLE
                }else{
                    binding?.imgTempLabel?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Draws one home response. The branch depends on currentDevice, not on t: with no device every
     * section is hidden, and with a device but a null t each value falls back to its empty text or
     * hidden state. Power strings that are null, the literal "null" or, for most values, zero hide
     * their section. Battery, grid and generator values drop the minus sign in text, and the sign
     * picks which arrow moves. The grid area has three layouts, chosen by dgGridSelect, that use
     * different arrow sets.
     */
    private fun setCurrentDeviceData(t: StationHomeSnBean?) {
        if (null == currentDevice) {
            setViewGone()
        } else {
            // Stops the running arrows first, so an arrow hidden by this redraw does not keep
            // animating. The branches below call startAni again on the arrows that stay active.
            cancelDirectionAni()
            val energyVo = t?.energyVo
            // When energyVo is absent, the three energy texts keep whatever the previous device
            // showed.
            if (null != energyVo) {
                binding?.txtToday?.text = StringUtil.getInvalidValue(
                    energyVo.today,
                    energyVo.todayUnit
                )
                binding?.txtYear?.text = StringUtil.getInvalidValue(
                    energyVo.thisYear,
                    energyVo.thisYearUnit
                )
                binding?.txtTotal?.text =
                    StringUtil.getInvalidValue(energyVo.total, energyVo.totalUnit)
            }
            val diagramVo = t?.diagramVo
            val bmsVo = t?.bmsVo
            // The chevron appears only when a BMS serial exists, which matches the rl_soc click
            // that opens the detail page only with that serial.
            if (null != bmsVo) {
                if (!TextUtils.isEmpty(bmsVo.deviceSn)) {
                    binding?.imgRight?.visibility = View.VISIBLE
                } else {
                    binding?.imgRight?.visibility = View.GONE
                }
                // For example, soc "85" shows "85%". An empty value shows the empty_label string
                // instead.
                binding?.txtSocPercent?.text =
                    if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(bmsVo.soc))) "${bmsVo.soc}%" else resources.getString(
                        R.string.empty_label
                    )
                binding?.txtBmsStatus?.text = if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(bmsVo.status))) "${bmsVo.status}" else resources.getString(
                    R.string.no_status
                )
            } else {
                binding?.imgRight?.visibility = View.GONE
                binding?.txtSocPercent?.text = resources.getString(R.string.empty_label)
                binding?.txtBmsStatus?.text = resources.getString(R.string.no_status)
            }
            // A missing diagram or empty status is treated as "Lost", so the status chip is always
            // filled in from StationDeviceContentUtil.
            val status = if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(diagramVo?.status))) {
                diagramVo!!.status!!
            } else {
                "Lost"
            }
            val deviceStatusByType = StationDeviceContentUtil.getDeviceStatusByType(
                requireContext(),
                status
            )
            binding?.txtStationStatus?.visibility = View.VISIBLE
            binding?.txtStationStatus?.text = deviceStatusByType.name
            // The text color is set only when the status mapping supplies one; otherwise the color
            // from the previous render stays.
            if (!TextUtils.isEmpty(deviceStatusByType.color)) {
                binding?.txtStationStatus?.setTextColor(Color.parseColor(deviceStatusByType.color))
            }
            val bgDrawable = deviceStatusByType.bgDrawable
            // -1 and null both mean the status has no background, and the previous background is
            // then left in place.
            if (null != bgDrawable && bgDrawable != -1) {
                binding?.txtStationStatus?.setBackgroundResource(bgDrawable!!)
            }
            binding?.txtSn?.text = currentDeviceSn
            binding?.txtPriorityLabel?.text = StringUtil.getNotEmptyValue(diagramVo?.mode)

            val load = diagramVo?.load
            //负载功率
            if (load != null && load != "null" && Math.abs(
                    IntegerUtil.parseFloat(load)
                ) > 0
            ) {
                binding?.rlLoad?.visibility = View.VISIBLE
                binding?.txtLoadValue?.text = "${load}${resources.getString(R.string.unit_kw)}"
                binding?.directDianbiaoToHome?.visibility = View.VISIBLE
                binding?.directDianbiaoToHome?.startAni()
            } else {
                binding?.rlLoad?.visibility = View.GONE
                binding?.directDianbiaoToHome?.visibility = View.GONE
            }
            //储能功率
            val batPower = diagramVo?.batPower
            val canShowBat =
                batPower != null && batPower != "null" && Math.abs(
                    IntegerUtil.parseFloat(batPower)
                ) >= 0
            if (canShowBat) {
                // The cooling flag decides which of the two battery panels is used, so the battery
                // moves to the other side when the cooling block is drawn.
                showBatView(bmsVo?.coolingSystemFlag == "1")
                // The sign is removed from the text: "-3.5" shows as "3.5kW", and the arrow below
                // carries the direction.
                binding?.txtBatValue?.text =
                    "${batPower?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                binding?.txtBatValueRight?.text =
                    "${batPower?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                binding?.imgTopBattery?.visibility = View.VISIBLE
                // A positive value animates station-to-home and a negative one home-to-station.
                // Zero shows the station-to-home arrow without starting it, and startDirectionAni
                // later skips it because the value is zero.
                if (IntegerUtil.parseFloat(batPower) > 0) {//放电
                    binding?.directStationToHome?.visibility = View.VISIBLE
                    binding?.directHomeToStation?.visibility = View.GONE
                    binding?.directStationToHome?.startAni()
                } else if (IntegerUtil.parseFloat(batPower) < 0) {//充电
                    binding?.directHomeToStation?.visibility = View.VISIBLE
                    binding?.directStationToHome?.visibility = View.GONE
                    binding?.directHomeToStation?.startAni()
                } else {
                    binding?.directStationToHome?.visibility = View.VISIBLE
                    binding?.directHomeToStation?.visibility = View.GONE
                }
            } else {
                binding?.rlBat?.visibility = View.GONE
                binding?.rlBatRight?.visibility = View.GONE
                binding?.directHomeToStation?.visibility = View.GONE
                binding?.directStationToHome?.visibility = View.GONE
                binding?.imgTopBattery?.visibility = View.GONE
            }

            // Runs after the battery branch because the cooling block is drawn only when the
            // battery is shown.
            setCoolingStatus(bmsVo, canShowBat)

            // 交流电表功率
            val dgGridSelect = diagramVo?.dgGridSelect
            // "1" selects a grid meter, "2" a generator, and any other value (including a missing
            // diagram) hides the whole grid area. The "1" branch splits again depending on whether
            // a non-critical load is reported.
            if (dgGridSelect == "1") {
                binding?.imgOilEnergy?.visibility = View.GONE
                //非关键负载功率
                val nonCriticalLoad = diagramVo!!.nonCriticalLoad
                if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(nonCriticalLoad)) && Math.abs(
                        IntegerUtil.parseFloat(nonCriticalLoad)
                    ) > 0
                ) {
                    // In this layout the texts show meterPower, grid drives the home and circle
                    // arrows, and meterPower drives the circle and tower arrows. Example: grid "2"
                    // and meterPower "-1" animate home-to-circle and tower-to-circle, and the text
                    // reads "1kW".
                    val meterPower = diagramVo.meterPower
                    binding?.imgTowerNcLoad?.visibility = View.VISIBLE
                    binding?.imgTower?.visibility = View.INVISIBLE
                    //市电功率
                    val grid = diagramVo.grid
                    if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(grid)) && Math.abs(
                            IntegerUtil.parseFloat(grid)
                        ) >= 0
                    ) {
                        // Passing true selects the dedicated rlGridNcLoad panel, whatever the
                        // cooling flag says.
                        showGridView(bmsVo?.coolingSystemFlag == "1",true)
                        binding?.txtGridValue?.text =
                            "${meterPower?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridValueNcLoad?.text =
                            "${meterPower?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridName?.text = resources.getString(R.string.grid)
                        binding?.txtGridValueRight?.text =
                            "${meterPower?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridNameRight?.text =
                            resources.getString(R.string.grid)
                        if (IntegerUtil.parseFloat(grid) > 0) {//买电
                            binding?.directHomeToCircle?.visibility = View.VISIBLE
                            binding?.directHomeToCircle?.startAni()
                            binding?.directCircleToHome?.visibility = View.GONE
                        } else if (IntegerUtil.parseFloat(grid) < 0) {//卖电
                            binding?.directHomeToCircle?.visibility = View.GONE
                            binding?.directCircleToHome?.visibility = View.VISIBLE
                            binding?.directCircleToHome?.startAni()
                        } else {
                            binding?.directHomeToCircle?.visibility = View.VISIBLE
                            binding?.directCircleToHome?.visibility = View.GONE
                        }
                    } else {
                        // Without a grid value only the grid-side arrow is left visible, and it is
                        // not animated.
                        binding?.directHomeToCircle?.visibility = View.VISIBLE
                        binding?.directCircleToHome?.visibility = View.GONE
                    }

                    // A zero meterPower leaves circle-to-tower visible without animation.
                    if (IntegerUtil.parseFloat(meterPower) > 0) {
                        binding?.directCircleToTower?.visibility = View.VISIBLE
                        binding?.directCircleToTower?.startAni()
                        binding?.directTowerToCircle?.visibility = View.GONE
                    } else if (IntegerUtil.parseFloat(meterPower) < 0) {
                        binding?.directCircleToTower?.visibility = View.GONE
                        binding?.directTowerToCircle?.visibility = View.VISIBLE
                        binding?.directTowerToCircle?.startAni()
                    } else {
                        binding?.directCircleToTower?.visibility = View.VISIBLE
                        binding?.directTowerToCircle?.visibility = View.GONE
                    }
                    binding?.rlNcLoad?.visibility = View.VISIBLE
                    binding?.txtNcLoadValue?.text =
                        "${nonCriticalLoad}${resources.getString(R.string.unit_kw)}"
                    binding?.imgNcLoad?.visibility = View.VISIBLE
                    binding?.imgNcCircle?.visibility = View.VISIBLE
                    binding?.directCircleToNc?.visibility = View.VISIBLE
                    binding?.directCircleToNc?.startAni()
                    // The direct home-to-tower arrows are hidden because in this layout the flow
                    // is drawn through the circle node.
                    binding?.directHomeToTower?.visibility = View.GONE
                    binding?.directTowerToHome?.visibility = View.GONE
                } else {
                    // Plain grid layout: the tower icon is used, and hideNcLoadView clears every
                    // circle-node arrow and panel that a previous render may have shown.
                    binding?.imgTower?.visibility = View.VISIBLE
                    binding?.imgTowerNcLoad?.visibility = View.INVISIBLE
                    hideNcLoadView()
                    //市电功率
                    val grid = diagramVo.grid
                    if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(grid)) && Math.abs(
                            IntegerUtil.parseFloat(grid)
                        ) >= 0
                    ) {
                        // Here the texts show grid itself, and only the direct home-to-tower
                        // arrows are used.
                        showGridView(bmsVo?.coolingSystemFlag == "1",false)

                        binding?.txtGridValue?.text =
                            "${grid?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridValueNcLoad?.text = "${grid?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridName?.text = resources.getString(R.string.grid)
                        binding?.txtGridValueRight?.text = "${grid?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                        binding?.txtGridNameRight?.text = resources.getString(R.string.grid)
                        if (IntegerUtil.parseFloat(grid) > 0) {//买电
                            binding?.directHomeToTower?.visibility = View.VISIBLE
                            binding?.directHomeToTower?.startAni()
                            binding?.directTowerToHome?.visibility = View.GONE
                        } else if (IntegerUtil.parseFloat(grid) < 0) {//卖电
                            binding?.directHomeToTower?.visibility = View.GONE
                            binding?.directTowerToHome?.visibility = View.VISIBLE
                            binding?.directTowerToHome?.startAni()
                        } else {
                            binding?.directHomeToTower?.visibility = View.VISIBLE
                            binding?.directTowerToHome?.visibility = View.GONE
                        }
                    } else {
                        // With no grid value all three grid panels are hidden, but the
                        // home-to-tower arrow stays visible without animation.
                        binding?.rlGrid?.visibility = View.GONE
                        binding?.rlGridNcLoad?.visibility = View.GONE
                        binding?.rlGridRight?.visibility = View.GONE
                        binding?.directHomeToTower?.visibility = View.VISIBLE
                        binding?.directTowerToHome?.visibility = View.GONE
                    }
                }
            } else if (dgGridSelect == "2") {
                // Generator layout: both tower icons are hidden and the oil icon is shown. The
                // panels reuse the grid views but are labelled with the dg string.
                binding?.imgTower?.visibility = View.INVISIBLE
                binding?.imgTowerNcLoad?.visibility = View.INVISIBLE
                binding?.imgOilEnergy?.visibility = View.VISIBLE
                val dg = diagramVo?.dg
                if (!TextUtils.isEmpty(StringUtil.getNotEmptyValue(dg)) && Math.abs(
                        IntegerUtil.parseFloat(dg)
                    ) >= 0
                ) {
                    showGridView(bmsVo?.coolingSystemFlag == "1",false)
                    binding?.txtGridValue?.text =
                        "${dg?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                    binding?.txtGridValueNcLoad?.text =
                        "${dg?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                    binding?.txtGridName?.text = resources.getString(R.string.dg)
                    binding?.txtGridValueRight?.text =
                        "${dg?.replace("-", "")}${resources.getString(R.string.unit_kw)}"
                    binding?.txtGridNameRight?.text = resources.getString(R.string.dg)
                    // The arrow mapping here is the mirror of the grid branch: dg "2.0" animates
                    // tower-to-home, and dg "-2.0" animates home-to-tower.
                    if (IntegerUtil.parseFloat(dg) > 0) {//买电
                        binding?.directHomeToTower?.visibility = View.GONE
                        binding?.directTowerToHome?.visibility = View.VISIBLE
                        binding?.directTowerToHome?.startAni()
                    } else if (IntegerUtil.parseFloat(dg) < 0) {//卖电
                        binding?.directTowerToHome?.visibility = View.GONE
                        binding?.directHomeToTower?.visibility = View.VISIBLE
                        binding?.directHomeToTower?.startAni()
                    } else {
                        binding?.directHomeToTower?.visibility = View.VISIBLE
                        binding?.directTowerToHome?.visibility = View.GONE
                    }
                } else {
                    binding?.rlGrid?.visibility = View.GONE
                    binding?.rlGridNcLoad?.visibility = View.GONE
                    binding?.rlGridRight?.visibility = View.GONE
                    binding?.directHomeToTower?.visibility = View.VISIBLE
                    binding?.directTowerToHome?.visibility = View.GONE
                }
                // Clears any circle-node views left from an earlier render in the
                // non-critical-load layout.
                hideNcLoadView()
            } else {
                // Neither grid nor generator is selected, so every grid-side icon, panel and arrow
                // is removed.
                binding?.rlGrid?.visibility = View.GONE
                binding?.rlGridNcLoad?.visibility = View.GONE
                binding?.rlGridRight?.visibility = View.GONE
                binding?.imgTower?.visibility = View.INVISIBLE
                binding?.imgTowerNcLoad?.visibility = View.INVISIBLE
                binding?.imgOilEnergy?.visibility = View.GONE
                binding?.directHomeToTower?.visibility = View.GONE
                binding?.directTowerToHome?.visibility = View.GONE
                binding?.directHomeToCircle?.visibility = View.GONE
                hideNcLoadView()
            }

            //pv功率
            val solar = diagramVo?.solar
            // A zero or missing solar value hides the panel but keeps the solar arrow visible and
            // still. showPvInv may then start that arrow anyway.
            if (solar != null && solar != "null" && Math.abs(
                    IntegerUtil.parseFloat(solar)
                ) > 0
            ) {
                showRlSolarView()
                binding?.txtSolarValue?.text =
                    "${solar}${resources.getString(R.string.unit_kw)}"
                binding?.directSolarToDianbiao?.visibility = View.VISIBLE
                binding?.directSolarToDianbiao?.startAni()
            } else {
                binding?.rlSolar?.visibility = View.GONE
                binding?.directSolarToDianbiao?.visibility = View.VISIBLE
            }
            //pv 逆变器
            showPvInv(diagramVo)

        }
    }

    /**
     * Clears the circle-node layout, including the home-circle arrows. Only branches that do not
     * use the circle node call this.
     */
    private fun hideNcLoadView() {
        binding?.directCircleToHome?.visibility = View.GONE
        binding?.directCircleToTower?.visibility = View.GONE
        binding?.directTowerToCircle?.visibility = View.GONE
        binding?.directHomeToCircle?.visibility = View.GONE
        binding?.directCircleToNc?.visibility = View.GONE
        binding?.imgNcLoad?.visibility = View.GONE
        binding?.imgNcCircle?.visibility = View.GONE
        binding?.rlNcLoad?.visibility = View.GONE
    }

    /**
     * Exactly one of the three grid panels ends up visible. For example, cooling on and no
     * non-critical load gives rlGrid; cooling off gives rlGridRight; a non-critical load always
     * gives rlGridNcLoad. This mirrors showBatView's left/right choice.
     */
    private fun showGridView(isShowCooling: Boolean,isShowNCLoad: Boolean) {
        if (isShowNCLoad){
            binding?.rlGridNcLoad?.visibility = View.VISIBLE
            binding?.rlGrid?.visibility = View.GONE
            binding?.rlGridRight?.visibility = View.GONE
        }else{
            binding?.rlGridNcLoad?.visibility = View.GONE
            binding?.rlGrid?.visibility = if (isShowCooling) View.VISIBLE else View.GONE
            binding?.rlGridRight?.visibility = if (isShowCooling) View.GONE else View.VISIBLE
        }
    }


    private fun showRlSolarView() {
        binding?.rlSolar?.visibility = View.VISIBLE
    }

    /**
     * The inverter panel shows when cpActivePower is present and is not the literal "null". A null
     * bean changes nothing, so the panel keeps its previous state.
     */
    private fun showPvInv(bean: DiagramVoBean?) {
        if (null != bean) {
            if (null != bean.cpActivePower && "null" != bean.cpActivePower) {
                binding?.directSolarToDianbiao?.visibility = View.VISIBLE
                binding?.directSolarToDianbiao?.startAni()
                binding?.rlSolarInv?.visibility = View.VISIBLE
                binding?.txtSolarInv?.text = "${bean.cpActivePower}${resources.getString(R.string.unit_kw)}"
            } else {
                binding?.rlSolarInv?.visibility = View.GONE
            }
        }
    }

    /**
     * One of the two battery panels is always made visible. Callers that want no battery panel
     * hide both themselves.
     */
    private fun showBatView(isShowCooling: Boolean) {
        binding?.rlBat?.visibility = if (isShowCooling) View.VISIBLE else View.GONE
        binding?.rlBatRight?.visibility = if (isShowCooling) View.GONE else View.VISIBLE
    }

    private fun setCoolingStatus(
        bmsVoBean: BmsVoBean?,
        canShowBat: Boolean
    ) {
        // The cooling block needs both the flag "1" and a visible battery. The smart cast in the
        // next check is valid because the flag comparison already proves bmsVoBean is non-null.
        if(bmsVoBean?.coolingSystemFlag == "1"&&canShowBat){//冷却系统
            binding?.imgCool?.visibility = View.VISIBLE
            // Cooling status "1" shows the active arrow and a tappable text with a right-arrow
            // drawable. Any other status shows the inactive arrow, hides the text and removes its
            // drawable.
            if (bmsVoBean.coolingStatus == "1"){
                val drawable = resources.getDrawable(R.mipmap.icon_arrow_blue_right)
                binding?.txtCooling?.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                binding?.directToCool?.visibility = View.VISIBLE
                binding?.directToCoolInvalid?.visibility = View.GONE
                binding?.txtCooling?.visibility = View.VISIBLE
            }else{
                binding?.directToCool?.visibility = View.GONE
                binding?.directToCoolInvalid?.visibility = View.VISIBLE
                binding?.txtCooling?.visibility = View.GONE
                binding?.txtCooling?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }else{
            binding?.directToCool?.visibility = View.GONE
            binding?.directToCoolInvalid?.visibility = View.GONE
            binding?.txtCooling?.visibility = View.GONE
            binding?.imgCool?.visibility = View.GONE
        }
    }

    /**
     * Resets the screen to the no-device state. The solar arrow is left visible, as the data
     * branches do, and setCoolingStatus(null, false) takes the path that hides the whole cooling
     * block.
     */
    private fun setViewGone() {
        binding?.txtStationStatus?.visibility = View.GONE
        binding?.imgTopBattery?.visibility = View.GONE
        binding?.imgOilEnergy?.visibility = View.GONE
        binding?.imgTower?.visibility = View.INVISIBLE
        binding?.imgTowerNcLoad?.visibility = View.INVISIBLE
        binding?.directHomeToTower?.visibility = View.GONE
        binding?.directTowerToHome?.visibility = View.GONE
        binding?.directHomeToStation?.visibility = View.GONE
        binding?.directStationToHome?.visibility = View.GONE
        binding?.directSolarToDianbiao?.visibility = View.VISIBLE
        binding?.directDianbiaoToHome?.visibility = View.GONE
        binding?.rlBat?.visibility = View.GONE
        binding?.rlBatRight?.visibility = View.GONE
        binding?.rlGrid?.visibility = View.GONE
        binding?.rlGridNcLoad?.visibility = View.GONE
        binding?.rlGridRight?.visibility = View.GONE
        binding?.rlLoad?.visibility = View.GONE
        binding?.rlSolar?.visibility = View.GONE
        binding?.rlSolarInv?.visibility = View.GONE
        hideNcLoadView()
        setCoolingStatus(null, false)
        binding?.txtToday?.text = StringUtil.getInvalidValue("")
        binding?.txtYear?.text = StringUtil.getInvalidValue("")
        binding?.txtTotal?.text = StringUtil.getInvalidValue("")
        binding?.txtSn?.text = ""
        binding?.imgRight?.visibility = View.GONE
        binding?.txtSocPercent?.text = resources.getString(R.string.empty_label)
        binding?.txtBmsStatus?.text = resources.getString(R.string.no_status)
        binding?.txtPriorityLabel?.text = ""
    }

    /**
     * Only pull-to-refresh is enabled. A pull reloads the station list, weather and environment.
     * The refresh indicator is stopped by the station-list events or by toast, not by the weather
     * or environment results.
     */
    private fun initRefreshLayout() {
        binding?.refreshLayout?.setEnableAutoLoadMore(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.classicHeader?.setLastUpdateTime(Date(System.currentTimeMillis()));
        binding?.refreshLayout?.setOnRefreshListener {
            getStationSystemList()
            checkWeatherByLonAndLat()
            getEnvironmentLabel()
        }
    }

    /**
     * Asks MainActivity to reload; the reply arrives as an EventStationMessage. No dialog is shown
     * by default, because the refresh header already shows progress.
     */
    fun getStationSystemList(needShowDialog: Boolean = false) {
        if (needShowDialog) {
            showDialog()
        }
        val contextActivity = ActivityUtil.getActivityFromContext(context)
        if (null != contextActivity && !contextActivity.isFinishing) {
            val mainActivity = contextActivity as MainActivity
            mainActivity.requestStationSystemList()
        }
    }

    /**
     * An empty or null serial skips the request and redraws with null data. The final look then
     * depends on currentDevice. The !! below holds because TextUtils.isEmpty is true for null.
     */
    fun getCurrentSnData(
        deviceSn: String?,
        deviceList: List<String>?,
        needShowDialog: Boolean = true,
    ) {
        if (TextUtils.isEmpty(deviceSn)) {
            setCurrentDeviceData(null)
        } else {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getHomeSnData(deviceSn!!, deviceList)
        }
    }

    /**
     * All five clickable views share onClick, which tells them apart by view id.
     */
    private fun initClick() {
        binding?.imgTips?.setOnClickListener(this)
        binding?.llSn?.setOnClickListener(this)
        binding?.rlSoc?.setOnClickListener(this)
        binding?.txtCooling?.setOnClickListener(this)
        binding?.imgTempLabel?.setOnClickListener(this)
    }

    /**
     * Left empty; loading feedback on this screen goes through mDialog instead.
     */
    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentHomeBinding.inflate(inflater!!, container, false)
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_temp_label ->{
                // The bean may still be null here, but the label is only made visible after a
                // result whose flag is true.
                val pop = EnvironmentPop(requireContext(),environmentRealInfoBean)
                PopUtils.showBottomPop(requireContext(),pop)
            }
            R.id.img_tips -> {
                val explain = resources.getString(R.string.home_energy_tips)
                val pop = MessagePop(requireContext(), explain)
                PopUtils.showBottomPopOut(requireContext(), pop)
            }
            // Builds the picker list from MainActivity's station list and the current selection.
            // Nothing opens when either list is null or empty.
            R.id.ll_sn -> {
                val contextActivity = ActivityUtil.getActivityFromContext(context)
                if (null != contextActivity && !contextActivity.isFinishing) {
                    val mainActivity = contextActivity as MainActivity
                    val stationSystemList = mainActivity.stationSystemList
                    if (null != stationSystemList && stationSystemList.size > 0) {
                        val showSnList = StationSnUtil.getShowSnList(
                            stationSystemList,
                            this.currentDeviceSn,
                            this.currentDeviceSnType,
                            this.currentDevice
                        )
                        if (null != showSnList && showSnList.size > 0) {
                            val pop = SnPop(requireContext(), showSnList)
                            pop.setClick(object : SnPop.IPopClick {
                                override fun itemClick(
                                    selectName: String,
                                    stationBean: StationSnBean,
                                    snType: Int
                                ) {
                                    // Picking the current serial with the same type does nothing.
                                    // Otherwise the new selection is stored locally, copied to
                                    // MainActivity and posted as MSG_CHANGE_DEVICE_SN. This
                                    // fragment is itself subscribed to that message, so its own
                                    // handler loads the new device's data with the dialog.
                                    if (selectName != currentDeviceSn || currentDeviceSnType != snType) {
                                        binding?.txtSn?.text = selectName
                                        currentDevice = stationBean
                                        currentDeviceSn = selectName
                                        currentDeviceSnType = snType
                                        setMainStationDeviceSn()
                                        EventBus.getDefault().post(
                                            EventStationMessage(
                                                Common.MSG_CHANGE_DEVICE_SN,
                                                currentDeviceSn,
                                                currentDevice,
                                                currentDeviceSnType
                                            )
                                        )
                                    }
                                }
                            })
                            // The popup is 94% of the screen width; on a 1080 px wide screen that
                            // is 1015 px (1015.2 truncated by toInt).
                            PopUtils.showBottomPopOut(
                                requireContext(),
                                pop,
                                true,
                                (DeviceUtil.getScreenWidth(requireContext(), false) * 0.94f).toInt()
                            )
                        }
                    }
                }
            }
            R.id.txt_cooling -> {
                val bundle = Bundle()
                // The BMS serial comes from the last response and may be null if no data has
                // loaded.
                bundle.putString(Common.DEVICE_SN, snData?.bmsVo?.deviceSn)
                ActivityUtil.jumpPage(requireContext(), CoolingDetailActivity::class.java, bundle)
            }
            R.id.rl_soc -> {
                if (null != currentDevice) {
                    val deviceSn = snData?.bmsVo?.deviceSn
                    // Opens the BMS detail only for a selected device whose response carried a BMS
                    // serial. The type strings are passed through as fixed extras.
                    if (!TextUtils.isEmpty(deviceSn)) {
                        val bundle = Bundle()
                        bundle.putString(Common.DEVICE_SN, snData?.bmsVo?.deviceSn)
                        bundle.putString(Common.DEVICE_TYPE, "BMS")
                        bundle.putString(Common.SUB_DEVICE_TYPE, "183")
                        ActivityUtil.jumpPage(
                            requireContext(),
                            NewDeviceDetailActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        // The subscription lasts until onDestroy, so messages can arrive while the fragment is not
        // added, when requireContext would throw.
        if (!isAdded) {
            return
        }
        when (eventMessage.type) {
            Common.MSG_CHANGE_STATION -> {
                // A station change reloads weather and environment and hides the temperature label
                // until a new environment result decides it.
                checkWeatherByLonAndLat()
                binding?.imgTempLabel?.visibility = View.GONE
                getEnvironmentLabel()
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventStationMessage) {
        if (!isAdded) {
            return
        }
        when (eventMessage.type) {
            // A failure always ends the dialog and the refresh. The selection is cleared and the
            // empty state drawn only when extraValue is "true".
            Common.MSG_STATION_SYSTEM_DEVICE_LIST_FAIL -> {
                mDialog?.dismiss()
                binding?.refreshLayout?.finishRefresh()
                if (eventMessage.extraValue == "true") {
                    currentDevice = null
                    currentDeviceSn = ""
                    setCurrentDeviceData(null)
                }
            }
            Common.MSG_STATION_SYSTEM_DEVICE_LIST -> {
                mDialog?.dismiss()
                binding?.refreshLayout?.finishRefresh()
                // Adopts the selection MainActivity chose after reloading and loads it without a
                // dialog. The home-data observer dismisses the dialog again when the data arrives.
                currentDevice = eventMessage.currentDevice
                currentDeviceSn = eventMessage.deviceSn
                currentDeviceSnType = eventMessage.currentDeviceType
                getCurrentSnData(currentDeviceSn,currentDevice?.serverPostdeviceSnList,false)
            }
            Common.MSG_CHANGE_DEVICE_SN -> {
                // Also receives the message this fragment posts from the SN picker. The load shows
                // the dialog because getCurrentSnData defaults needShowDialog to true.
                binding?.txtSn?.text = eventMessage.deviceSn
                currentDeviceSn = eventMessage.deviceSn
                currentDevice = eventMessage.currentDevice
                currentDeviceSnType = eventMessage.currentDeviceType
                getCurrentSnData(currentDeviceSn,currentDevice?.serverPostdeviceSnList)
            }
        }
    }

    /**
     * Writes the local selection back to MainActivity, so a later initData and anything else
     * reading the activity's fields see the serial picked here.
     */
    private fun setMainStationDeviceSn() {
        val contextActivity = ActivityUtil.getActivityFromContext(context)
        if (null != contextActivity && !contextActivity.isFinishing) {
            val mainActivity = contextActivity as MainActivity
            mainActivity.currentDeviceSn = currentDeviceSn
            mainActivity.currentDeviceSnType = currentDeviceSnType
            mainActivity.currentDevice = currentDevice
        }
    }

    private fun showDialog() {
        // A single dialog instance is reused, so repeated calls never stack dialogs.
        if (null == mDialog) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    override fun createViewModel(): HomeViewModel {
        return HomeViewModel()
    }

    override fun toast(content: String?) {
        // Error path: stops the dialog and the refresh indicator before showing the message, so
        // neither keeps spinning after a failed request.
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(requireContext(), content)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d(TAG, "onPause")
        // Paused screens stop the arrows; onResume restarts them, as does onHiddenChanged when the
        // fragment is shown again.
        cancelDirectionAni()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initialize; without it the bus would keep delivering to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * On hide the arrows stop. On show they restart and the station list is reloaded quietly, so a
     * selection changed elsewhere in MainActivity is picked up.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e(TAG, "onHiddenChanged===$hidden")
        if (hidden) {
            cancelDirectionAni()
        } else {
            startDirectionAni()
            getStationSystemList()
        }
    }

    /**
     * Stops each of the eleven flow arrows, but only those currently visible; hidden arrows are
     * not touched.
     */
    private fun cancelDirectionAni() {
        if (binding?.directHomeToTower?.visibility == View.VISIBLE) {
            binding?.directHomeToTower?.cancelAni()
        }
        if (binding?.directTowerToHome?.visibility == View.VISIBLE) {
            binding?.directTowerToHome?.cancelAni()
        }
        if (binding?.directHomeToStation?.visibility == View.VISIBLE) {
            binding?.directHomeToStation?.cancelAni()
        }
        if (binding?.directStationToHome?.visibility == View.VISIBLE) {
            binding?.directStationToHome?.cancelAni()
        }
        if (binding?.directSolarToDianbiao?.visibility == View.VISIBLE) {
            binding?.directSolarToDianbiao?.cancelAni()
        }
        if (binding?.directDianbiaoToHome?.visibility == View.VISIBLE) {
            binding?.directDianbiaoToHome?.cancelAni()
        }

        if (binding?.directHomeToCircle?.visibility == View.VISIBLE) {
            binding?.directHomeToCircle?.cancelAni()
        }
        if (binding?.directCircleToHome?.visibility == View.VISIBLE) {
            binding?.directCircleToHome?.cancelAni()
        }
        if (binding?.directCircleToTower?.visibility == View.VISIBLE) {
            binding?.directCircleToTower?.cancelAni()
        }
        if (binding?.directTowerToCircle?.visibility == View.VISIBLE) {
            binding?.directTowerToCircle?.cancelAni()
        }
        if (binding?.directCircleToNc?.visibility == View.VISIBLE) {
            binding?.directCircleToNc?.cancelAni()
        }
    }

    /**
     * Restarts visible arrows only when their flow is non-zero, so arrows shown for a zero value
     * stay still. Grid, battery and solar values are read back from the displayed TextViews, unit
     * suffix included, while the circle-node arrows read meterPower and grid from snData. The load
     * and non-critical-load arrows start unconditionally because they are only visible when those
     * values are non-zero.
     */
    fun startDirectionAni() {
        if (binding?.directHomeToTower?.visibility == View.VISIBLE) {
            val value = binding?.txtGridValue?.text?.toString()
            if (Math.abs(IntegerUtil.parseFloat(value)) > 0) {
                binding?.directHomeToTower?.startAni()
            }
        }
        if (binding?.directTowerToHome?.visibility == View.VISIBLE) {
            val value = binding?.txtGridValue?.text?.toString()
            if (Math.abs(IntegerUtil.parseFloat(value)) > 0) {
                binding?.directTowerToHome?.startAni()
            }
        }
        if (binding?.directHomeToStation?.visibility == View.VISIBLE) {
            val value = binding?.txtBatValue?.text?.toString()
            if (Math.abs(IntegerUtil.parseFloat(value)) > 0) {
                binding?.directHomeToStation?.startAni()
            }
        }
        if (binding?.directStationToHome?.visibility == View.VISIBLE) {
            val value = binding?.txtBatValue?.text?.toString()
            if (Math.abs(IntegerUtil.parseFloat(value)) > 0) {
                binding?.directStationToHome?.startAni()
            }
        }
        if (binding?.directSolarToDianbiao?.visibility == View.VISIBLE) {
            val value = binding?.txtSolarValue?.text?.toString()
            if (Math.abs(IntegerUtil.parseFloat(value)) > 0) {
                binding?.directSolarToDianbiao?.startAni()
            }
        }
        if (binding?.directDianbiaoToHome?.visibility == View.VISIBLE) {
            binding?.directDianbiaoToHome?.startAni()
        }

        if (binding?.directTowerToCircle?.visibility == View.VISIBLE) {
            if (Math.abs(IntegerUtil.parseFloat(snData?.diagramVo?.meterPower)) > 0) {
                binding?.directTowerToCircle?.startAni()
            }
        }
        if (binding?.directCircleToTower?.visibility == View.VISIBLE) {
            if (Math.abs(IntegerUtil.parseFloat(snData?.diagramVo?.meterPower)) > 0) {
                binding?.directCircleToTower?.startAni()
            }
        }
        if (binding?.directHomeToCircle?.visibility == View.VISIBLE) {
            if (Math.abs(IntegerUtil.parseFloat(snData?.diagramVo?.grid)) > 0) {
                binding?.directHomeToCircle?.startAni()
            }
        }
        if (binding?.directCircleToHome?.visibility == View.VISIBLE) {
            if (Math.abs(IntegerUtil.parseFloat(snData?.diagramVo?.grid)) > 0) {
                binding?.directCircleToHome?.startAni()
            }
        }
        if (binding?.directCircleToNc?.visibility == View.VISIBLE) {
            binding?.directCircleToNc?.startAni()
        }
    }

    /**
     * 获取天气信息
     */
    fun checkWeatherByLonAndLat() {
        // The city is read from the shared Common.station_city at call time. The reply arrives
        // through the weatherResult observer.
        viewModel?.getWeather(Common.station_city)
    }

    /**
     * 获取环境标签
     */
    fun getEnvironmentLabel(){
        // Uses whatever Common.station_id holds when called. The reply goes to the
        // environmentResult observer, which also dismisses the dialog.
        viewModel?.getEnvironmentData(Common.station_id)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only logs the visibility hint; arrow control relies on onResume, onPause and
        // onHiddenChanged.
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.d(TAG, "setUserVisibleHint===$isVisibleToUser")
    }

    override fun onStop() {
        // Only logs; the arrows have already been stopped in onPause.
        super.onStop()
        LogUtil.d(TAG, "onStop===")
    }
}
