/*
 * Popup that lists station devices in a RecyclerView and reports the tapped position through
 * IPopClick. onCreate must run initView, initData and setListener in that order, because each step
 * reads lateinit fields that the previous step assigns. setClick must be called before the first
 * tap, or reading mIpopClick throws.
 */
package com.jaldatia.enerview.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.StationDeviceListBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.DevicePopAdapter
import com.meldara.xpopup.core.AttachPopupView

class DevicePop(context: Context, val list:ArrayList<StationDeviceListBean>) : AttachPopupView(context) {

    lateinit var rvDevice:RecyclerView

    lateinit var deviceAdapter: DevicePopAdapter

    lateinit var mIpopClick:IPopClick

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        setListener()

    }

    fun setClick(iPopClick: IPopClick) {
        mIpopClick  = iPopClick
    }


    private fun setListener() {
        deviceAdapter.setAdapterClickListener { position ->
            LogUtil.d("position === $position")
            // Single selection: only the tapped row is marked selected and all others are cleared,
            // then the list is redrawn before the caller is told and the popup closes.
            for (i in list.indices) {
                list[i].isSelect = i == position
            }
            deviceAdapter.notifyDataSetChanged()
            mIpopClick.itemClick(position)
            dismiss()
        }
    }

    private fun initView() {

        rvDevice = findViewById(R.id.rv_device)

        // 测量高度决定是否超出屏幕
        measureRecycleHeight()

    }

    private fun initData() {
        val layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        rvDevice.layoutManager = layoutManager

        deviceAdapter = DevicePopAdapter(context)
        deviceAdapter.addAll(list)
        rvDevice.adapter = deviceAdapter
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_device
    }

    private fun measureRecycleHeight() {
        // Fixes the height at 400 dp only when there are more than 10 devices; for example, 11
        // items get the fixed height, while 10 keep the layout's own height.
        if (!list.isEmpty() && list.size > 10) {
            val params = rvDevice.layoutParams
            params.height = DeviceUtil.dip2px(context,400f)
            rvDevice.layoutParams = params
        }
    }

    interface IPopClick {
        fun itemClick(position: Int)
    }
}
