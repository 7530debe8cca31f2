/*
 * Shows a centered popup that lists SnOrTypeBean entries in a RecyclerView driven by SnPopAdapter,
 * and sizes that list by how many rows are visible. onCreate binds the RecyclerView, then fills
 * the adapter, then attaches the adapter callbacks, and each step depends on the one before. A row
 * tap is forwarded to the IPopClick given through setClick, and then the popup closes. Expand
 * events are tallied in a map so the list height can be recalculated.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.SnOrTypeBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.SnPopAdapter
import com.meldara.xpopup.core.CenterPopupView

class SnPop(
    context: Context,
    val list: ArrayList<SnOrTypeBean>
) : CenterPopupView(context) {

    lateinit var rvDevice: RecyclerView
    /**
     * Maps a device serial number to the child count recorded when that entry expanded; keys are
     * removed when it collapses.
     */
    private var expendMap = HashMap<String, Int>()
    /**
     * Sum of every child count in expendMap, rebuilt from zero on each expand event.
     */
    private var childExpandCount = 0

    lateinit var deviceAdapter: SnPopAdapter
    override fun getImplLayoutId(): Int = R.layout.pop_sn_view

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        setListener()
    }

    /**
     * Must be called before any row is tapped, since mIpopClick is lateinit and reading it unset
     * throws.
     */
    fun setClick(iPopClick: IPopClick) {
        this.mIpopClick = iPopClick
    }

    private fun setListener() {
        deviceAdapter.onCurrentClickListener = object :
            SnPopAdapter.OnCurrentClickListener {
            override fun click(deviceSn: String, stationBean: StationSnBean?, snType: Int) {
                // A null stationBean from the adapter throws a NullPointerException here, before
                // the popup is dismissed.
                mIpopClick.itemClick(deviceSn, stationBean!!, snType)
                dismiss()
            }
        }

        deviceAdapter.expandListener = object :
            SnPopAdapter.ExpandListener {
            override fun expand(childCount: Int, deviceSn: String) {
                childExpandCount = 0
                if (childCount == 0) {
                    expendMap.remove(deviceSn)
                } else {
                    // A key that is already present keeps its first stored count, so a repeated
                    // expand for the same serial is not counted twice.
                    if (!expendMap.containsKey(deviceSn)) {
                        expendMap[deviceSn] = childCount
                    }
                }
                // Example: expansions of 2 and 3 children give childExpandCount = 5.
                for (s in expendMap.keys) {
                    val integer = expendMap[s]
                    childExpandCount += integer ?: 0
                }
                measureRecycleHeight()
            }
        }
    }

    lateinit var mIpopClick: IPopClick

    interface IPopClick {
        fun itemClick(selectName: String, stationBean: StationSnBean, snType: Int)
    }

    private fun initView() {
        rvDevice = findViewById(R.id.rv_device)
        measureRecycleHeight()
    }

    private fun initData() {
        var manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvDevice.layoutManager = manager
        deviceAdapter = SnPopAdapter(context)
        deviceAdapter.addAll(list)
        rvDevice.adapter = deviceAdapter
    }


    companion object {
        const val TYPE_PARALLEL = 0
        const val TYPE_MASTER = 1
        const val TYPE_SLAVE = 2
        const val TYPE_SINGLE = 3
    }

    // Fixes the list height once the rows plus expanded children exceed 10, otherwise wraps content
    private fun measureRecycleHeight() {
        // Example: 8 rows plus 3 expanded children gives 11, which is over 10, so the height is
        // fixed at 550dp. The cast requires the RecyclerView's parent to be a RelativeLayout.
        if (list.isNotEmpty() && list.size + childExpandCount > 10) {
            val params = rvDevice.layoutParams as RelativeLayout.LayoutParams
            params.height = DeviceUtil.dip2px(context, 550f)
            rvDevice.layoutParams = params
        } else {
            val params = rvDevice.layoutParams as RelativeLayout.LayoutParams
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            rvDevice.layoutParams = params
        }
    }
}
