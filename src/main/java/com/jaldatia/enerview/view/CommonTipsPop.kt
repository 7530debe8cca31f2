/*
 * A bottom popup that shows a message with a confirm button and an optional cancel button. Confirm
 * calls the `PopClick` listener and then dismisses the popup, while cancel only dismisses it.
 * Because `mPopClick` is `lateinit`, `setPopClick` has to be called before the confirm button is
 * tapped.
 */
package com.jaldatia.enerview.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.BottomPopupView

/**
 * 共用的弹出框
 */
@SuppressLint("ViewConstructor")
class CommonTipsPop(
    context: Context,
    val content: String? = "",
    val needShowCancel: Boolean? = true
) :
    BottomPopupView(context) {
    lateinit var mPopClick: PopClick
    lateinit var tvConfirm: TextView
    lateinit var tvCancel: TextView
    lateinit var txt_content: TextView

    /**
     * `initView` comes before `setClick` because the listeners are attached to the views found
     * there.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        setClick()
    }

    fun setPopClick(popClick: PopClick) {
        mPopClick = popClick
    }

    private fun setClick() {
        tvConfirm.setOnClickListener {
            if (mPopClick != null) {
                mPopClick.confirm()
                dismiss()
            }
        }
        tvCancel.setOnClickListener { dismiss() }
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        txt_content = findViewById(R.id.txt_content)
        // A null or empty `content` leaves the text defined in the layout.
        if (!TextUtils.isEmpty(content)) {
            txt_content.text = content
        }
        // Only an explicit false hides the cancel button; null and true both leave it shown.
        if (needShowCancel == false)
            tvCancel.visibility = View.GONE
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_tip_pop
    }

    interface PopClick {
        fun confirm()

    }
}
