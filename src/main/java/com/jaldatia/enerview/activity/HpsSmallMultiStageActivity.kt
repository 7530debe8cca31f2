/*
 * Loads the small HPS's multi-stage schedule for the device SN in the intent and shows its five
 * time slots, each beside one of three per-slot values. The user edits either the times or the
 * values. Time picks wait in allTimeSlot, one per slot, and are drawn over the loaded bean until
 * they are saved or cancelled. Saving times sends only the changed slots; saving values sends
 * every slot that has a time to the setter of the chosen type. After a save, setTimeResult
 * triggers a quiet reload, and its result resets edit mode and redraws the slots.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.common_base.base.PcsTimeSlotAndPowerBean
import com.jaldatia.common_base.base.StartAndEndTimeBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityHpsSmallMultiStageBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.view.BasicTimeSlotView
import com.jaldatia.enerview.view.HpsSmallTimeSlotTypePop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.view.PopSelectTime
import com.jaldatia.enerview.vm.DeviceParamsViewModel

/**
 * Small-HPS multi-stage charge and discharge: five time slots, each with a discharging power, a
 * cell voltage and a SOC. The right column shows the one of the three that txtPowerAndOther names.
 */
class HpsSmallMultiStageActivity :
    BaseViewBindActivity<ActivityHpsSmallMultiStageBinding, DeviceParamsViewModel>(), View.OnClickListener {

    /**
     * Values for currentSelectType, as in HpsSmallMultiStageChartActivity.
     */
    private companion object {
        const val TYPE_DISCHARGE_POWER = 1
        const val TYPE_CELL_VOLT = 2
        const val TYPE_SOC = 3
        /**
         * Tags every pending StartAndEndTimeBean made by replaceAllTimeSlot.
         */
        const val TYPE_MULTI_STAGE = "multi_stage"
    }

    private var deviceSn = ""
    private var deviceType = ""
    private var subDeviceType = ""
    private var mDialog: Dialog? = null
    /**
     * The last bean loaded from the server; cancel redraws from it, and the header's right icon
     * passes it to the chart screen.
     */
    var pcsTimeSlotAndPowerBean: PcsTimeSlotAndPowerBean? = null
    /**
     * Starts as discharge power, which matches the label that initView puts in txtPowerAndOther.
     */
    private var currentSelectType = TYPE_DISCHARGE_POWER
    /**
     * Filled in order by initView, so index 0..4 matches the bean's field suffixes 1..5.
     */
    private val timeSlotViews = ArrayList<BasicTimeSlotView>()
    private val allTimeSlot = ArrayList<StartAndEndTimeBean>()  //时间段的变更
    /**
     * Kept so that setEditMode can reapply the empty-state view without new data.
     */
    private var hasTimeSlotData = false

    /* true while the slots are being edited; isEditTime tells time from value editing */
    private var isEdit = false
    private var isEditTime = true

    override fun initialize(savedInstanceState: Bundle?) {
        deviceSn = intent.getStringExtra(Common.DEVICE_SN) ?: ""
        deviceType = intent.getStringExtra(Common.DEVICE_TYPE) ?: ""
        subDeviceType = intent.getStringExtra(Common.SUB_DEVICE_TYPE) ?: ""
        // initView must run before setListener, because the slot click listeners are set by
        // walking timeSlotViews, and initView fills that list.
        initView()
        setListener()
        initObserver()
        getData()
    }

    private fun initView() {
        binding?.let {
            timeSlotViews.add(it.basicFirst)
            timeSlotViews.add(it.basicSecond)
            timeSlotViews.add(it.basicThree)
            timeSlotViews.add(it.basicFour)
            timeSlotViews.add(it.basicFive)
        }
        timeSlotViews.forEach { it.setHpsSmallWidth() }
        binding?.header?.getTvTitle()?.text = resources.getString(R.string.multi_stage_discharge_setting)
        binding?.header?.setRightImg(ThemeUtil.getTimeSlotDataIcon(this))
        binding?.txtName?.text = resources.getString(R.string.time_slot)
        binding?.txtPowerAndOther?.text = resources.getString(R.string.time_slot_discharging_power)
        binding?.txtBottomTips?.text = resources.getString(R.string.hps_small_power_tips)
        // dealCurrentSelectType runs first because the maximum and the decimal filter both read
        // currentSelectType.
        dealCurrentSelectType()
        setTimeSlotPowerMaxValue()
        setEditFilter()
        // The screen starts outside edit mode, with time editing preselected for when editing
        // begins.
        setEditMode(false, true)
    }

    private fun setListener() {
        binding?.header?.setLeftClick { finish() }
        binding?.header?.setRightClick {
            val bundle = Bundle()
            // The chart screen gets the last loaded bean and the current label, the same text that
            // dealCurrentSelectType maps to a type.
            bundle.putSerializable("bean", pcsTimeSlotAndPowerBean)
            bundle.putString(Common.ENTER_TITLE, binding?.txtPowerAndOther?.text?.toString())
            ActivityUtil.jumpPage(this, HpsSmallMultiStageChartActivity::class.java, bundle)
        }
        binding?.txtPowerAndOther?.setOnClickListener {
            val currentValue = binding?.txtPowerAndOther?.text?.toString()
            val listData = ArrayList<CommonEntity>()
            val dischargePower = resources.getString(R.string.time_slot_discharging_power)
            val cellVoltage = resources.getString(R.string.time_slot_cell_voltage)
            val soc = resources.getString(R.string.time_slot_soc_with_unit)
            // An entry is marked selected when it equals the current label, so the pop shows the
            // active type.
            listData.add(CommonEntity(dischargePower, currentValue == dischargePower))
            listData.add(CommonEntity(cellVoltage, currentValue == cellVoltage))
            listData.add(CommonEntity(soc, currentValue == soc))
            val typePop = HpsSmallTimeSlotTypePop(this, listData)
            typePop.setClick(HpsTimeSlotTypeItemClick(listData, this))
            // The pop is anchored to viewPoint and shifted by 180 dp and -60 dp, converted to
            // pixels for the screen's density.
            PopUtils.showHpsSmallTypeAttachPop(
                this, binding?.viewPoint!!, typePop,
                DeviceUtil.dip2px(this, 180f), DeviceUtil.dip2px(this, -60f)
            )
        }
        binding?.timeSet?.setOnClickListener {
            setEditMode(true, true)
        }
        binding?.powerSet?.setOnClickListener {
            setEditMode(true, false)
        }
        for ((index, view) in timeSlotViews.withIndex()) {
            // Times can be picked only while editing times; in value editing or outside edit mode,
            // a tap on a slot's time does nothing.
            view.ll_time_container?.setOnClickListener {
                if (isEdit && isEditTime) {
                    showSelectTimePop(index)
                }
            }
        }
        binding?.txtCancel?.setOnClickListener {
            // Pending picks are dropped before the redraw, or dealServerData would keep showing
            // them over the loaded bean.
            allTimeSlot.clear()
            setEditMode(false, true)
            dealServerData(pcsTimeSlotAndPowerBean)
        }
        binding?.tvSetting?.setOnClickListener {
            // The mode entered through timeSet or powerSet decides what the setting button saves.
            if (isEditTime) {
                settingTime()
            } else {
                settingValue()
            }
        }
    }

    private fun showSelectTimePop(index: Int) {
        val view = timeSlotViews[index]
        // The picker opens on the slot's current start and end text.
        val pop = PopSelectTime(this, true, view.getOriginStartTime(), view.getOriginEndTime())
        pop.setPopClick(
            when (index) {
                0 -> HpsTimeSlotFirstConfirm(this)
                1 -> HpsTimeSlotSecondConfirm(this)
                2 -> HpsTimeSlotThirdConfirm(this)
                3 -> HpsTimeSlotFourthConfirm(this)
                else -> HpsTimeSlotFifthConfirm(this)
            }
        )
        PopUtils.showBottomPop(this, pop)
    }

    private fun getData(needShowDialog: Boolean = true) {
        // With no SN, nothing is requested and no dialog opens.
        if (!TextUtils.isEmpty(deviceSn)) {
            if (needShowDialog) {
                showDialog()
            }
            viewModel?.getHPSSmallMultiStage(deviceSn)
        }
    }

    private fun initObserver() {
        // Every load drops pending picks and leaves edit mode before redrawing. setEditMode
        // reapplies the old empty state, and dealServerData then recomputes it.
        viewModel?.pcsTimeSlotAndPowerResult?.observe(this) {
            dismissDialog()
            pcsTimeSlotAndPowerBean = it
            allTimeSlot.clear()
            setEditMode(false, true)
            dealServerData(it)
        }
        // A save is followed by a quiet reload; its result closes the dialog of the save.
        viewModel?.setTimeResult?.observe(this) {
            getData(false)
        }
    }

    /**
     * The type follows the text of txtPowerAndOther: discharging power, cell voltage, or else SOC.
     */
    fun dealCurrentSelectType() {
        // A label that matches neither string, such as an empty one, counts as SOC.
        currentSelectType = if (binding?.txtPowerAndOther?.text?.toString() == resources.getString(R.string.time_slot_discharging_power)) {
            TYPE_DISCHARGE_POWER
        } else if (binding?.txtPowerAndOther?.text?.toString() == resources.getString(R.string.time_slot_cell_voltage)) {
            TYPE_CELL_VOLT
        } else {
            TYPE_SOC
        }
    }

    /**
     * Shows the five slots of the bean and, in the right column, the values of the current type.
     * An empty slot shows "00:00" to "00:00".
     */
    fun dealServerData(bean: PcsTimeSlotAndPowerBean?) {
        val times = listOf(
            bean?.multiChargeDisChargeModeTime1, bean?.multiChargeDisChargeModeTime2,
            bean?.multiChargeDisChargeModeTime3, bean?.multiChargeDisChargeModeTime4,
            bean?.multiChargeDisChargeModeTime5
        )
        val values = when (currentSelectType) {
            TYPE_DISCHARGE_POWER -> listOf(
                bean?.batDischargePower1, bean?.batDischargePower2, bean?.batDischargePower3,
                bean?.batDischargePower4, bean?.batDischargePower5
            )

            TYPE_CELL_VOLT -> listOf(
                bean?.batCellVoltSet1, bean?.batCellVoltSet2, bean?.batCellVoltSet3,
                bean?.batCellVoltSet4, bean?.batCellVoltSet5
            )

            else -> listOf(
                bean?.batSocSet1, bean?.batSocSet2, bean?.batSocSet3,
                bean?.batSocSet4, bean?.batSocSet5
            )
        }
        // hasData turns true for any slot that has a time, shown or pending, and it decides the
        // empty view. A pending pick of 0 to 0 clears its slot and does not count, so with all
        // five slots empty or cleared, the empty view shows outside edit mode.
        var hasData = false
        for ((index, view) in timeSlotViews.withIndex()) {
            // A slot changed but not yet sent keeps showing the change.
            val edit = allTimeSlot.lastOrNull { it.position == index }
            if (edit != null) {
                view.setTime(edit.originStartTime, edit.originEndTime)
                hasData = hasData || edit.startTime != 0 || edit.endTime != 0
            } else if (TextUtil.isTimeSlotEmpty(times[index])) {
                view.setTime("00:00", "00:00")
            } else {
                view.setTimeNoSplit(times[index])
                hasData = true
            }
            // The right column comes from the loaded bean even for a slot whose time is pending.
            view.setPower(values[index])
        }
        setHasTimeSlotData(hasData)
    }

    /**
     * Upper limit of the right column: discharging power in kW, cell voltage in V, SOC in %.
     */
    private fun getMaxValue(): Float {
        return when (currentSelectType) {
            TYPE_DISCHARGE_POWER -> 60f
            TYPE_CELL_VOLT -> 10f
            else -> 100f
        }
    }

    fun setTimeSlotPowerMaxValue() {
        // Every slot gets the same limit that settingValue checks against.
        timeSlotViews.forEach { it.setMaxPowerValue(getMaxValue()) }
    }

    /**
     * Decimals allowed in the right column: one for power, three for cell voltage, none for SOC.
     */
    fun setEditFilter() {
        val floatNum = when (currentSelectType) {
            TYPE_DISCHARGE_POWER -> 1
            TYPE_CELL_VOLT -> 3
            else -> 0
        }
        timeSlotViews.forEach { it.setEditFilter(floatNum) }
    }

    /**
     * The right column is editable only while values (not times) are being edited.
     */
    fun changeSelectPowerLayout() {
        timeSlotViews.forEach { it.setPowerClick(isEdit && !isEditTime, true) }
    }

    private fun setEditMode(edit: Boolean, editTime: Boolean) {
        isEdit = edit
        isEditTime = editTime
        // Time pickers respond only while times are being edited.
        timeSlotViews.forEach { it.setTimeClick(edit && editTime) }
        changeSelectPowerLayout()
        // Reapplied because the empty view depends on isEdit: while editing, all five slots show
        // even with no data, so times can be added.
        setHasTimeSlotData(hasTimeSlotData)
        binding?.llBottom?.visibility = if (edit) View.VISIBLE else View.GONE
    }

    fun setHasTimeSlotData(hasData: Boolean) {
        hasTimeSlotData = hasData
        val showEmpty = !isEdit && !hasData
        binding?.llEmpty?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        timeSlotViews.forEach { it.visibility = if (showEmpty) View.GONE else View.VISIBLE }
    }

    /**
     * False when start..end overlaps another of the five slots as they are shown now. "00:00" to
     * "00:00" clears the slot and always passes; slots that only touch do not overlap.
     */
    fun checkCorrectTime(start: Int, end: Int, index: Int): Boolean {
        if (start == 0 && end == 0) {
            return true
        }
        for ((i, view) in timeSlotViews.withIndex()) {
            if (i == index) {
                continue
            }
            val slotStart = view.getStartTime()
            val slotEnd = view.getEndTime()
            // A cleared slot never conflicts with another.
            if (slotStart == 0 && slotEnd == 0) {
                continue
            }
            // The slots are compared as half-open ranges. For 8..10 against a slot at 10..12, 8 <
            // 12 holds but 10 < 10 does not, so the pick passes; 8..11 against 10..12 fails.
            if (start < slotEnd && slotStart < end) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps one pending edit per slot: a new pick replaces the earlier one of the same slot.
     */
    fun replaceAllTimeSlot(index: Int, start: Int, end: Int, view: BasicTimeSlotView) {
        // The earlier entry is removed first, so a second pick of the same slot replaces the
        // first. The display strings are read from the view at the time of the call.
        allTimeSlot.removeAll { it.position == index }
        allTimeSlot.add(
            StartAndEndTimeBean(
                TYPE_MULTI_STAGE, index, start, end,
                view.getOriginStartTime(), view.getOriginEndTime()
            )
        )
    }

    /**
     * Sends the changed slots as multiChargeDisChargeModeTime1Start/End .. 5Start/End.
     */
    private fun settingTime() {
        // With nothing pending, no request is sent and no dialog opens.
        if (allTimeSlot.size > 0) {
            showDialog()
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["deviceSn"] = deviceSn
            for (k in allTimeSlot) {
                // Positions outside 0..4 are skipped. Position 2 gives the keys
                // multiChargeDisChargeModeTime3Start and multiChargeDisChargeModeTime3End, which
                // carry the display strings, not the ints.
                if (k.position in 0..4) {
                    hashMap["multiChargeDisChargeModeTime${k.position + 1}Start"] = k.originStartTime
                    hashMap["multiChargeDisChargeModeTime${k.position + 1}End"] = k.originEndTime
                }
            }
            viewModel?.setHpsSmallMultiStage(hashMap)
        }
    }

    /**
     * Sends the right-column value of every slot that has a time, under the bean's own key
     * (batDischargePower1, batCellVoltSet1 or batSocSet1 ..), to the setter of the current type.
     * A value out of range stops the save.
     */
    private fun settingValue() {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["deviceSn"] = deviceSn
        val key = when (currentSelectType) {
            TYPE_DISCHARGE_POWER -> "batDischargePower"
            TYPE_CELL_VOLT -> "batCellVoltSet"
            else -> "batSocSet"
        }
        for ((index, view) in timeSlotViews.withIndex()) {
            // Slots with no time are left out of the request.
            if (view.getStartTime() == 0 && view.getEndTime() == 0) {
                continue
            }
            val value = view.getFloatPower()
            // The first value out of range, say 61 for discharge power against its limit of 60,
            // shows the toast and sends nothing, even for slots already checked.
            if (value < 0 || value > getMaxValue()) {
                ToastUtils.showToast(this, resources.getString(R.string.no_more_than_power))
                return
            }
            // SOC sends what getPower returns, while the other two types send the checked float;
            // for example, index 1 under cell voltage gives the key batCellVoltSet2.
            hashMap["$key${index + 1}"] = if (currentSelectType == TYPE_SOC) view.getPower() else value
        }
        // More than one entry means at least one slot besides deviceSn; when every slot is empty,
        // nothing is sent and no message shows.
        if (hashMap.size > 1) {
            showDialog()
            when (currentSelectType) {
                TYPE_DISCHARGE_POWER -> viewModel?.setHPSSmallDischargingPower(hashMap)
                TYPE_CELL_VOLT -> viewModel?.setHPSSmallCellVoltage(hashMap)
                else -> viewModel?.setHPSSmallSoc(hashMap)
            }
        }
    }

    private fun showDialog() {
        // One dialog is made on first use and then reused.
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    private fun dismissDialog() {
        mDialog?.dismiss()
    }

    override fun toast(content: String?) {
        // Any toast first closes the loading dialog, so a message shown while loading also ends
        // the dialog.
        dismissDialog()
        ToastUtils.showToast(this, content)
    }

    override fun onClick(v: View?) {
    }

    override fun getViewBinding(): ActivityHpsSmallMultiStageBinding {
        return ActivityHpsSmallMultiStageBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DeviceParamsViewModel {
        return DeviceParamsViewModel()
    }

    override fun backPress(t: Any?) {
    }

    override fun navigate(path: String?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(error: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }
}
