/*
 * Shows a text message in a popup attached to an anchor view, with arrow images chosen by the
 * popup's placement. onCreate binds the views in initView before setClick adds the dismiss
 * listener, so the views must be bound first. Long messages get a fixed container height once the
 * text has been laid out.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.AttachPopupView

class BMSModulePop(context: Context, private var mContent: String, private var isNeedGravityLeft: Boolean = false, val forceCenter: Boolean = false) :
    AttachPopupView(context) {

   private var scroll_view: ScrollView?=null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_bms_module
    }
    lateinit var tvMessage: TextView
    lateinit var img_bottom: ImageView
    lateinit var img_top: ImageView
    lateinit var llContainer: LinearLayout
    override fun onCreate() {
        super.onCreate()
        initView()
        setClick()

    }

    /**
     * When the base class passes true, only the bottom arrow image is shown; when it passes false,
     * only the top one is.
     */
    override fun isInViewUp(isInViewUp: Boolean) {
        if (isInViewUp) {
            img_bottom.visibility = View.VISIBLE
            img_top.visibility = View.GONE
        } else {
            img_top.visibility = View.VISIBLE
            img_bottom.visibility = View.GONE
        }
    }

    private fun setClick() {
        llContainer.setOnClickListener { dismiss() }
    }

    private fun initView() {
        tvMessage = findViewById(R.id.tv_message)
        img_bottom = findViewById(R.id.img_bottom)
        img_top = findViewById(R.id.img_top)
        llContainer = findViewById(R.id.ll_container)
        scroll_view=findViewById(R.id.scroll_view)
        // Multi-line text or isNeedGravityLeft gives left alignment, but forceCenter overrides
        // both: "a\nb" with forceCenter true stays centred.
        tvMessage.gravity = if ((mContent.contains("\n") || isNeedGravityLeft) && !forceCenter) {
            Gravity.LEFT
        } else {
            Gravity.CENTER
        }
        tvMessage.text = mContent
        // lineCount is only valid after layout, so the check is posted. A message of 11 or more
        // lines fixes the container height at 320dp.
        tvMessage.post {
            if (tvMessage.lineCount > 10) {
                var layoutParam=llContainer.layoutParams
                layoutParam.height= DeviceUtil.dip2px(context, 320.0f)
                llContainer.layoutParams=layoutParam
            }
        }

    }
}
