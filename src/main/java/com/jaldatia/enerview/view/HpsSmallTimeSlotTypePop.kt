/*
 * Attached popup that shows the given CommonEntity list as a vertical single-choice menu. onCreate
 * binds the RecyclerView, fills the adapter from list and then sets the click listener. A tap
 * marks only that entry as selected, redraws, reports the position through mIpopClick and closes
 * the popup. setClick must be called before any tap, because mIpopClick is lateinit and reading it
 * unset throws.
 */
package com.jaldatia.enerview.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.HpsSmallTimeSlotTypePopAdapter
import com.meldara.xpopup.core.AttachPopupView

class HpsSmallTimeSlotTypePop(context: Context, val list: ArrayList<CommonEntity>) : AttachPopupView(context) {
    lateinit var rvDevice: RecyclerView
    lateinit var mIpopClick: IPopClick
    lateinit var deviceAdapter: HpsSmallTimeSlotTypePopAdapter
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        setListener()
    }

    fun setClick(iPopClick: IPopClick) {
        this.mIpopClick = iPopClick
    }

    private fun setListener() {
        deviceAdapter.setAdapterClickListener { position ->
            LogUtil.d("position === $position")
            // Only the tapped entry ends with isSelect true: position 2 in a list of 4 clears
            // entries 0, 1 and 3.
            for (i in 0 until list.size){
                list[i].isSelect =  i == position
            }
            deviceAdapter.notifyDataSetChanged()
            mIpopClick.itemClick(position)
            dismiss()
        }
    }

    private fun initView() {
        rvDevice = findViewById(R.id.rv_device)
    }

    private fun initData() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvDevice.layoutManager = linearLayoutManager
        deviceAdapter = HpsSmallTimeSlotTypePopAdapter(context)
        deviceAdapter.addAll(list)
        rvDevice.adapter = deviceAdapter

    }

    interface IPopClick {
        fun itemClick(position: Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_device
    }
}
