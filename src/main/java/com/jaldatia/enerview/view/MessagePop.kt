/*
 * Shows a message in a centered popup, and a tap anywhere on the container dismisses it. Text with
 * line breaks, or a left-gravity request, is left-aligned unless forceCenter is set. After layout,
 * a message longer than 10 lines caps the container at 320dp so the scroll view handles the rest.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.CenterPopupView

/**
 * 弹出提示窗口
 */
class MessagePop(context: Context, content: String, needGravityLeft:Boolean = false, val forceCenter:Boolean = false) :
    CenterPopupView(context) {
    private var mContent = content
    private var isNeedGravityLeft = needGravityLeft
    private var scroll_view: ScrollView? = null
    lateinit var tvMessage: TextView
    lateinit var llContainer: LinearLayout


    override fun onCreate() {
        super.onCreate()

        initView()
        setClick()
    }

    private fun setClick() {
        llContainer.setOnClickListener { dismiss() }
    }

    private fun initView() {
        tvMessage = findViewById(R.id.tv_message)
        llContainer = findViewById(R.id.ll_container)
        scroll_view = findViewById<ScrollView>(R.id.scroll_view)
        // For example, "a\nb" is left-aligned, and forceCenter overrides both conditions.
        tvMessage.gravity = if ((mContent.contains("\n") || isNeedGravityLeft) && !forceCenter)   Gravity.LEFT else Gravity.CENTER
        tvMessage.text = mContent
        // lineCount is only known after the text has been laid out, so the check is posted to run
        // after layout.
        tvMessage.post {
            if (tvMessage.lineCount>10){
                val layoutParams = llContainer.layoutParams
                layoutParams.height = DeviceUtil.dip2px(context,320f)
                llContainer.layoutParams = layoutParams
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_message
    }
}
