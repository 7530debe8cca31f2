/*
 * Renders one row with a label and a start/end time pair, with each time written as text using "/"
 * as its separator. Attributes read in the constructor set the label, the background and the
 * bottom line before initView inflates the layout. setTimeClick switches the row between a
 * selected and an unselected look. In the selected state a delete icon appears; tapping it resets
 * both times to "00/00" and then notifies the DeleteListener. Times can be read back either as raw
 * text or as integers with the slashes removed.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jaldatia.enerview.R
import com.jaldatia.enerview.utils.ThemeUtil

class BasicOffPeakSeasonView : RelativeLayout {
    private var leftStr: String? = null
    private var bgColor: Int? = null
    private var isLineVisible = true
    private var txt_number: TextView? = null
    private var ll_root: LinearLayout? = null
    private var txt_start_time: TextView? = null
    private var txt_end_time: TextView? = null
    private lateinit var mContext: Context
    var ll_time_container: LinearLayout? = null
    private var img_delete: ImageView? = null
    private var view_bottom_line: View? = null
    private var deleteListener: DeleteListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.item_basic)
        // attribute indices within R.styleable.item_basic
        leftStr = attributes.getString(2)
        // The bottom line is shown by default, and the background defaults to white when the
        // attributes leave them unset.
        isLineVisible = attributes.getBoolean(4, true)
        bgColor = attributes.getColor(0, context.resources.getColor(com.jaldatia.request.R.color.white))
        attributes.recycle()
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_off_peak_season, this, true)
        txt_number = view.findViewById(R.id.txt_number)
        ll_root = view.findViewById(R.id.ll_root)
        txt_start_time = view.findViewById(R.id.txt_start_time)
        txt_end_time = view.findViewById(R.id.txt_end_time)
        ll_time_container = view.findViewById(R.id.ll_time_container)
        img_delete = view.findViewById(R.id.img_delete)
        view_bottom_line = view.findViewById(R.id.view_bottom_line)
        txt_number?.text = leftStr
        bgColor?.let {
            ll_root?.setBackgroundColor(it)
        }
        if (isLineVisible) {
            view_bottom_line?.visibility = View.VISIBLE
        } else {
            view_bottom_line?.visibility = View.GONE
        }
    }

    fun setTime(startTime: String, endTime: String) {
        txt_start_time?.text = startTime
        txt_end_time?.text = endTime
    }
    /**
     * Expects "start~end". A value such as "01/05~03/20" fills both texts. Null input, or any
     * other number of parts, leaves the texts unchanged.
     */
    fun setTimeNoSplit(time: String?) {
        val split = time?.split("~")
        if (split?.size==2) {
            txt_start_time?.text = split[0]
            txt_end_time?.text = split[1]
        }
    }

    /**
     * Strips the slashes and parses the rest, so "03/20" becomes 320 and "00/00" becomes 0. Empty
     * text returns 0. Text holding other characters makes toInt throw.
     */
    fun getStartTime(): Int {
        val time = txt_start_time?.text?.toString()
        if (!TextUtils.isEmpty(time)) {
            val s = time!!.replace("/", "")
            return s.toInt()
        }
        return 0
    }

    /**
     * Uses the same conversion as getStartTime, so the two results can be compared as numbers.
     */
    fun getEndTime(): Int {
        val time = txt_end_time?.text?.toString()
        if (!TextUtils.isEmpty(time)) {
            val s = time!!.replace("/", "")
            return s.toInt()
        }
        return 0
    }

    /**
     * Returns the text as shown; the "00/00" fallback applies only when the view or its text is
     * null.
     */
    fun getOriginStartTime(): String {
        return txt_start_time?.text?.toString() ?: "00/00"
    }

    fun getOriginEndTime(): String {
        return txt_end_time?.text?.toString() ?: "00/00"
    }
    /**
     * In the unselected state the background is cleared and the delete icon is hidden. The bottom
     * line is set INVISIBLE rather than GONE, so the row keeps its height.
     */
    fun setTimeClick(isClick: Boolean) {
        if (isClick) {
            ll_time_container?.setBackgroundResource(ThemeUtil.getTimeSlotBg(context))
            showDeleteView()
            txt_start_time?.setTextColor(ThemeUtil.getTimeSlotClickTxtColor(context))
            txt_end_time?.setTextColor(ThemeUtil.getTimeSlotClickTxtColor(context))

            view_bottom_line?.visibility = View.VISIBLE
        } else {
            ll_time_container?.setBackgroundDrawable(null)
            img_delete?.visibility = View.GONE
            txt_start_time?.setTextColor(ThemeUtil.getTimeSlotUnClickTxtColor(context))
            txt_end_time?.setTextColor(ThemeUtil.getTimeSlotUnClickTxtColor(context))
            view_bottom_line?.visibility = View.INVISIBLE

        }
    }

    /**
     * Both times are reset before deleteTime runs, so a listener that reads getStartTime or
     * getEndTime sees 0.
     */
    fun showDeleteView() {
        img_delete?.visibility = View.VISIBLE
        img_delete?.setOnClickListener {
            txt_start_time?.text = "00/00"
            txt_end_time?.text = "00/00"
            deleteListener?.deleteTime()
        }
    }

    fun setBgColor(color: Int) {
        ll_root?.setBackgroundColor(color)
    }

    fun setTimeDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    /**
     * Callback fired after the delete icon has cleared this row's times.
     */
    interface DeleteListener {
        fun deleteTime()
    }

}
