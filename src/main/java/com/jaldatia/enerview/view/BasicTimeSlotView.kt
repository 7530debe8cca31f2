/*
 * Shows one row with a label, a start and end time and an editable power value, built by inflating
 * item_time_slot into this RelativeLayout. The attribute constructor reads styled values, then
 * initView binds the child views and applies those values; every other method works through those
 * bound views. setPowerClick switches the power field between editable and read-only and attaches
 * or detaches editWatcher, which colours the field by checking the typed value against 0 and
 * maxPowerValue. The getters turn the shown "HH:mm" and power text into numbers for callers.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class BasicTimeSlotView: RelativeLayout {
    private var txt_number: TextView? = null
    private var ll_all_container: LinearLayout? = null
    private var ll_root: LinearLayout? = null
    private var txt_start_time: TextView? = null
    private var txt_end_time: TextView? = null
    private var edit_power: EditText? = null
    private var ll_power_container: LinearLayout? = null
    /**
     * Unlike the other bound views this one is public, so code outside the class can reach the
     * time container directly.
     */
    var ll_time_container: LinearLayout? = null
    private var img_time: ImageView? = null
    private var view_bottom_line: View? = null

    /**
     * Only the attribute constructor assigns this; initView reads it to get the inflater.
     */
    private lateinit var mContext: Context
    private var leftStr: String? = null
    /**
     * Defaults to white when the attribute is absent, so initView always has a colour to apply
     * after the attribute constructor.
     */
    private var bgColor: Int? = null
    private var isLineVisible = true


    constructor(context: Context?) : super(context){

    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        // Values are read by index from the item_basic styleable, and recycle must follow once
        // they are copied into fields.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.item_basic)
        leftStr = typedArray.getString(2)
        bgColor = typedArray.getColor(0, context.resources.getColor(com.jaldatia.request.R.color.white))
        isLineVisible = typedArray.getBoolean(4, true)
        typedArray.recycle()
        initView()
    }

    private fun initView(){
        // With attachToRoot true the layout becomes a child of this view, so the returned view is
        // this row and each findViewById searches it.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_time_slot, this, true)
        txt_number = view.findViewById(R.id.txt_number)
        ll_all_container = view.findViewById(R.id.ll_all_container)
        ll_root = view.findViewById(R.id.ll_root)
        txt_start_time = view.findViewById(R.id.txt_start_time)
        txt_end_time = view.findViewById(R.id.txt_end_time)
        edit_power = view.findViewById(R.id.edit_power)
        ll_power_container = view.findViewById(R.id.ll_power_container)
        ll_time_container = view.findViewById(R.id.ll_time_container)
        img_time = view.findViewById(R.id.img_time)
        view_bottom_line = view.findViewById(R.id.view_bottom_line)

        txt_number?.text = leftStr
        bgColor?.let { ll_root?.setBackgroundColor(it) }

        if (isLineVisible){
            view_bottom_line?.visibility = VISIBLE
        }else{
            view_bottom_line?.visibility = GONE
        }
    }

    /**
     * Upper bound for editWatcher, replaced through setMaxPowerValue; the lower bound of 0 is
     * fixed in the watcher.
     */
    private var maxPowerValue = 500f

    val editWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // Only a focusable field is checked, and setPowerClick makes the field focusable
            // before adding the watcher. Empty or unparsable text becomes 0f and so counts as
            // valid.
            if (edit_power != null && edit_power!!.isFocusable){
                val value = IntegerUtil.parseFloat(p0?.toString(), 0f)
                // The parsed value is compared against the float limit. With the default of
                // 500, "500" is valid and "501" is not.
                if (value < 0 || value > maxPowerValue){
                    setInvalidPowerBg()
                }else{
                    setValidPowerBg()
                }
            }
        }
    }

    /**
     * The same watcher instance is added each time, which lets removeTextWatcher detach it by
     * reference.
     */
    fun addTextWatcher(){
        edit_power?.addTextChangedListener(editWatcher)
    }

    fun removeTextWatcher(){
        edit_power?.removeTextChangedListener(editWatcher)
    }

    fun setBgColor(color: Int){
        ll_root?.setBackgroundColor(color)
    }

    fun setTime(startTime: String, endTime: String){
        txt_start_time?.text = startTime
        txt_end_time?.text = endTime
    }

    fun setTimeNoSplit(time: String?){
        // "08:00-12:00" splits into "08:00" and "12:00". Text with no dash or more than one dash,
        // or null, leaves both time views as they were.
        val timeList = time?.split("-")
        timeList?.let {
            if (it.size == 2){
                txt_start_time?.text = it[0]
                txt_end_time?.text = it[1]
            }
        }
    }

    fun setPower(power: String?){
        edit_power?.setText(power)
    }

    /**
     * Removing the colon turns "08:30" into "0830", which gives 830. Empty text gives 0.
     */
    fun getStartTime(): Int{
        val s = txt_start_time?.text?.toString()
        return if (!TextUtils.isEmpty(s)){
            s!!.replace(":", "").toInt()
        }else{
            0
        }
    }

    fun getOriginStartTime(): String{
        // Falls back to "00:00" only when the view or its text is null, so an empty string is
        // returned as is.
        return txt_start_time?.text?.toString() ?: "00:00"
    }

    fun getOriginEndTime(): String{
        return txt_end_time?.text?.toString() ?: "00:00"
    }

    fun getEndTime(): Int{
        val s = txt_end_time?.text?.toString()
        return if (!TextUtils.isEmpty(s)){
            s!!.replace(":", "").toInt()
        }else{
            0
        }
    }

    fun getPower(): Int{
        val value = edit_power?.text?.toString()
        // Text that IntegerUtil cannot read as an integer, or a missing field, gives the default
        // 0.
        return IntegerUtil.parseInt(value, 0)
    }

    fun getFloatPower(): Float{
        val value = edit_power?.text?.toString()
        return IntegerUtil.parseFloat(value, 0f)
    }

    fun setEditFilter(floatNum: Int){
        // Blocks a dot when no decimals are allowed, a repeated leading zero,
        // a second dot and digits beyond floatNum decimal places
        val filters = arrayOf<InputFilter>(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (floatNum == 0){
                    // With no decimals allowed, a typed dot is replaced by nothing.
                    if (source.toString() == "."){
                        return@InputFilter ""
                    }
                }
                // Stops a second "0" being typed into a field that already holds "0", so "00"
                // cannot form.
                if (source.toString() == "0" && start == 0 && dest.toString() == "0"){
                    return@InputFilter ""
                }
                if (source.toString() == "." && dest.toString().contains(".")){
                    return@InputFilter ""
                }

                // Counts the digits after the dot. For dest "12.5" and floatNum 1 this is 4 - 2 -
                // 1 = 1, so further input is rejected.
                if (dest.toString().contains(".")){
                    val index: Int = dest.toString().indexOf(".")
                    if (dest.toString().length - index - 1 == floatNum) {
                        return@InputFilter ""
                    }
                }
                // Returning null keeps the typed text unchanged.
                return@InputFilter null
            }
        )
        edit_power?.filters = filters
        // The decimal flag is set only when fractional digits are allowed, so the keyboard offers
        // a dot only in that case.
        if (floatNum > 0){
            edit_power?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }else{
            edit_power?.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    fun setTimeClick(isClick: Boolean){
        if (isClick){
            // The selected look uses the theme background, shows the time icon and uses the
            // clicked text colour.
            ll_time_container?.setBackgroundResource(ThemeUtil.getTimeSlotBg(context))
            img_time?.visibility = View.VISIBLE
            txt_start_time?.setTextColor(ThemeUtil.getTimeSlotClickTxtColor(context))
            txt_end_time?.setTextColor(ThemeUtil.getTimeSlotClickTxtColor(context))
            view_bottom_line?.visibility = View.VISIBLE
        }else{
            ll_time_container?.setBackgroundDrawable(null)
            img_time?.visibility = View.GONE
            txt_start_time?.setTextColor(ThemeUtil.getTimeSlotUnClickTxtColor(context))
            txt_end_time?.setTextColor(ThemeUtil.getTimeSlotUnClickTxtColor(context))
            // INVISIBLE hides the line but keeps its space, unlike the GONE used in initView.
            view_bottom_line?.visibility = View.INVISIBLE
        }
    }

    fun setPowerClick(isClick: Boolean, isGrayBg: Boolean? = false){
        // Editing is enabled only if at least one time differs from "00:00". For example, start
        // "00:00" and end "06:00" enables editing, while both "00:00" disables it.
        if (isClick
            && (getOriginStartTime() != "00:00" || getOriginEndTime() != "00:00")){
            edit_power?.isFocusable = true
            edit_power?.isFocusableInTouchMode = true
            addTextWatcher()

            ll_power_container?.setBackgroundResource(ThemeUtil.getPowerEditBg(context))
            edit_power?.setTextColor(ThemeUtil.getTimeSlotClickTxtColor(context))
        }else{
            edit_power?.isFocusable = false
            // Removing the watcher stops later setPower calls from recolouring the read-only
            // background chosen below.
            removeTextWatcher()
            edit_power?.isFocusableInTouchMode = false
            // isGrayBg is nullable, and only an explicit true clears the background; false or null
            // uses bg_white.
            if (isGrayBg == true){
                ll_power_container?.setBackgroundDrawable(null)
            }else{
                ll_power_container?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_white))
            }

            edit_power?.setTextColor(ThemeUtil.getTimeSlotUnClickTxtColor(context))
        }
    }

    fun setInvalidPowerBg(){
        // Used by editWatcher when the value is below 0 or above maxPowerValue.
        ll_power_container?.setBackgroundResource(R.drawable.bg_4_fe5059)
    }

    fun setValidPowerBg(){
        // Restores the same theme background that setPowerClick applies when editing is enabled.
        ll_power_container?.setBackgroundResource(ThemeUtil.getPowerEditBg(context))
    }

    fun setPowerGone(){
        ll_power_container?.visibility = View.GONE
        // The cast requires txt_number to sit in a LinearLayout. Hiding the power box widens the
        // label to 100dp with a 16dp left margin.
        val layoutParams = txt_number?.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = DeviceUtil.dip2px(context, 100f)
        layoutParams.leftMargin = DeviceUtil.dip2px(context, 16f)
        txt_number?.layoutParams = layoutParams
    }

    fun setHpsSmallWidth(){
        // Each layout param object is changed and then set again, so the new margins and width are
        // applied.
        val layoutParams1 = ll_all_container?.layoutParams as LinearLayout.LayoutParams
        layoutParams1.leftMargin = DeviceUtil.dip2px(context, 16f)
        ll_all_container?.layoutParams = layoutParams1

        val layoutParams2 = txt_number?.layoutParams as LinearLayout.LayoutParams
        layoutParams2.width = DeviceUtil.dip2px(context, 30f)
        txt_number?.layoutParams = layoutParams2

        val layoutParams3 = ll_time_container?.layoutParams as LinearLayout.LayoutParams
        layoutParams3.rightMargin = DeviceUtil.dip2px(context, 10f)
        ll_time_container?.layoutParams = layoutParams3
    }

    fun setMaxPowerValue(maxValue: Float){
        // Only later text changes use the new limit; the current background is not checked again.
        maxPowerValue = maxValue
    }
}
