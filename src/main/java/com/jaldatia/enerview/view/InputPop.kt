/*
 * Shows a centered popup with a title, a single text field, and Cancel and Confirm buttons. It
 * hands the entered text to the caller through PopClick. onCreate binds the views and sets the
 * field's input type, length limit and password masking. When needShowRange is on, it also shows a
 * range label, adds a filter that limits zeros, dots and decimal places, and adds a watcher that
 * keeps isEnterCorrect in step with startRange..endRange. Confirm rejects empty text and, in range
 * mode, text outside the range. Cancel dismisses the popup.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.CenterPopupView

class InputPop(
    context: Context, title: String, hintStr: String?, inputType: Int, length: Int, content: String,
    val needShowRange: Boolean = false,
    val startRange: String = "0",
    val endRange: String = "0", val floatNum: Int = 0, val commonRangTip: String?="",
    val needPwd: Boolean = false  ) : CenterPopupView(context) {
    private var mTitle = title
    private var mStrHint = hintStr
    private var mInputType = inputType
    private var mLength = length
    private var mContent = content
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvTitle: TextView
    lateinit var txtRange: TextView
    lateinit var edText: EditText
    lateinit var bottom_line: View
    private var mPopClick: PopClick? = null
    /**
     * Starts false and is changed only by the range watcher, so in range mode Confirm is refused
     * until the text changes, either through typing or through the preset content set in initView.
     */
    private var isEnterCorrect = false
    /**
     * Must be called before Confirm is tapped; otherwise accepted input goes nowhere. The Confirm
     * handler never dismisses the popup itself.
     */
    fun setPopClick(popClick: PopClick) {
        mPopClick = popClick
    }

    interface PopClick {
        fun confirm(value: String)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        setClick()
    }

    private fun setClick() {
        tvConfirm.setOnClickListener {
            var value = edText.text.toString()
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast(context, mStrHint)
                return@setOnClickListener
            }
            if (needShowRange) {
                if (isEnterCorrect) {
                    // A trailing dot is padded so the caller gets a complete number; for example
                    // "12." is passed on as "12.0".
                    if (value.endsWith(".")) {
                        value += "0"
                    }
                    mPopClick?.confirm(value)
                } else {
                    ToastUtils.showToast(context, context.resources.getString(R.string.enter_correct_value))
                }
            } else {
                mPopClick?.confirm(value)
            }
        }
        tvCancel.setOnClickListener { dismiss() }
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        edText = findViewById(R.id.et_input)
        tvTitle = findViewById(R.id.tv_title)
        txtRange = findViewById(R.id.txt_range)
        bottom_line = findViewById(R.id.bottom_line)
        tvTitle.text = mTitle
        edText.hint = if (!TextUtils.isEmpty(mStrHint)) mStrHint else ""
        // 2 is the value of InputType.TYPE_CLASS_NUMBER. A bare decimal flag is combined with the
        // number class, and any other value is used unchanged.
        if (mInputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            edText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else if (mInputType == 2) {
            edText.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            edText.inputType = mInputType
        }

        // Below 10 no length filter is set at all, so shorter lengths leave the field unlimited.
        if (mLength >= 10) {//长度10位以上
            edText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mLength))
        }
        if (needPwd){
            edText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (needShowRange) {
            txtRange.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(commonRangTip)) {//自定义范围文本
                txtRange.text = commonRangTip
            } else {
                txtRange.text = context.resources.getString(R.string.range) + startRange + "~" + endRange
            }
            //不能输入两个以上0
            val filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                if (floatNum == 0 && source.toString() == ".") return@InputFilter ""
                // Rejects a second zero when the field holds exactly "0", so typing 0 into "0" is
                // ignored.
                if (source == "0" && start == 0 && dest.toString() == "0") return@InputFilter ""
                if (source == "." && dest.contains(".")) return@InputFilter ""
                //控制小数点位数
                if (dest.contains(".")) {
                    val index = dest.indexOf(".")
                    val length = dest.length - index - 1
                    if (length == floatNum) return@InputFilter ""
                }
                // null tells the framework to accept the source text unchanged.
                null
            })
            // Assigning replaces the whole filter array, so in range mode the length filter set
            // above no longer applies.
            edText.filters = filters

            edText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    val value = p0?.toString()
                    LogUtil.e("值===$value")
                    val start = startRange.toFloat()
                    val end = endRange.toFloat()
                    // The bounds are inclusive. With range 0~100, "100" is valid and "150" is not.
                    // startRange and endRange must be numeric strings, or toFloat throws
                    // NumberFormatException.
                    isEnterCorrect = !(IntegerUtil.parseFloat(value) < start || IntegerUtil.parseFloat(value) > end)
                }

            })
        }
        //调整文本到最后
        if (!TextUtils.isEmpty(mContent)) {
            // This runs after the filter and watcher are installed, so the preset content is
            // filtered and isEnterCorrect is evaluated for it.
            edText.setText(mContent)
            edText.setSelection(mContent.length)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_evse_name
    }


}
