/*
 * Shows a centered popup from pop_energy_view whose close text dismisses it. The height is capped
 * relative to screen height.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.TextView
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.CenterPopupView

/**
 * @Description 累计发电量框
 */
class StaticEnergyPop(context: Context) : CenterPopupView(context) {
    lateinit var tvClose: TextView

    override fun getImplLayoutId() = R.layout.pop_energy_view

    /**
     * Caps the height at 70% of screen height, so a 2000 px screen allows 1400 px.
     */
    override fun getMaxHeight(): Int = (DeviceUtil.getScreenHeight(context, false) * 0.7f).toInt()

    override fun onCreate() {
        super.onCreate()
        initView()
        setClick()
    }

    private fun setClick() {
        tvClose.setOnClickListener { dismiss() }
    }

    private fun initView() {
        tvClose = findViewById(R.id.txt_close)
    }

}
