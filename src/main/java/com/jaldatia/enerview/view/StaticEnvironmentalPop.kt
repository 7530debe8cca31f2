/*
 * Shows a centered popup with three environmental-benefit figures taken from an optional
 * StandardBean, each followed by a unit string resource. onCreate binds the views before initData
 * writes the text, then wires the close text to dismiss. A missing bean shows zero for every
 * figure.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.jaldatia.common_base.base.StandardBean
import com.jaldatia.enerview.R
import com.meldara.xpopup.core.CenterPopupView

/**
 * @Description 环保效益框
 */
class StaticEnvironmentalPop(context: Context, val standardBean: StandardBean?) : CenterPopupView(context) {
    lateinit var tvClose: TextView
    lateinit var txt_co2: TextView
    lateinit var txt_coal: TextView
    lateinit var txt_defore: TextView

    override fun getImplLayoutId() = R.layout.pop_environment_view

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        setClick()
    }

    private fun setClick() {
        tvClose.setOnClickListener { dismiss() }
    }

    private fun initData() {
        // A null standardBean makes every field null, so all three texts fall back to zero.
        txt_co2.text = getValue(standardBean?.co2Reduced, " ${context.getString(R.string.unit_kg)}")
        txt_defore.text = getValue(standardBean?.reduceDeforestation, " ${context.getString(R.string.unit_tree)}")
        txt_coal.text = getValue(standardBean?.standardCoalSaved, " ${context.getString(R.string.unit_kg)}")
    }

    private fun getValue(content: String?, unit: String): String {
        // Null, empty, the literal "null" or exactly "0" become "0.0" plus the unit. Any other
        // text, such as "0.00", passes through unchanged with the unit appended.
        return if (TextUtils.isEmpty(content) || content == "null" || content == "0") "0.0$unit" else "$content$unit"
    }

    private fun initView() {
        tvClose = findViewById(R.id.txt_close)
        txt_co2 = findViewById(R.id.txt_co2)
        txt_defore = findViewById(R.id.txt_defore)
        txt_coal = findViewById(R.id.txt_coal)
    }

}
