/*
 * Shows a centred upgrade dialog with release notes, where a forced update hides the "later"
 * button and its divider. onCreate binds the views and then wires both buttons to the PopClick
 * listener, so setPopClick must be called before any tap or the lateinit access throws.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.CenterPopupView

class UpgradePop(
    context: Context,
    val content: String?,
    val title: String,
    val version: String?,
    isForceUpdate: Boolean,
) : CenterPopupView(context) {
    val forceUpdate: Boolean = isForceUpdate
    lateinit var tvLater: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvContent: TextView
    lateinit var scrollView: ScrollView
    lateinit var view_line:View
    override fun onCreate() {
        super.onCreate()
        initView()
        setClick()
    }

    private fun initView() {
        tvLater = findViewById(R.id.tv_later)

        tvConfirm = findViewById(R.id.tv_confirm)

        tvContent = findViewById(R.id.tv_content)

        scrollView=findViewById(R.id.scroll_view)

        view_line=findViewById(R.id.view_line)

        tvContent.text=content

        // The later button and divider are shown together and hidden together for a forced update.
        tvLater.visibility = if(forceUpdate)GONE else VISIBLE

        view_line.visibility = if(!forceUpdate)VISIBLE else GONE


        // 内容超过 4 行时限制滚动区域高度
        tvContent.post({
            // Posted so lineCount is read after layout; four or more lines cap the scroll area at
            // 120dp.
            if(tvContent.lineCount>=4){
                val layoutParams=scrollView.layoutParams
                layoutParams.height= DeviceUtil.dip2px(context,120f)
                scrollView.layoutParams=layoutParams
            }
        })
    }
    /**
     * Must be set through setPopClick before a button is tapped; an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPopClick:PopClick

    fun setPopClick(popClick: PopClick){
        mPopClick=popClick
    }


    private fun setClick() {
        tvLater.setOnClickListener { mPopClick.later() }
        tvConfirm.setOnClickListener { mPopClick.upgrade() }
    }

    interface PopClick{
        fun later()
        fun upgrade()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_upgrade_pop
    }
}
