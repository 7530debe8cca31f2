/*
 * Shows a bottom popup that lists parameter groups, each with child parameters, and returns the
 * child the user taps. onCreate looks up the views, sizes them, fills the adapter and then
 * attaches the close button, in that order. Tapping a child makes it the only selected child
 * across all groups, passes it to the IPopClick callback and dismisses the popup. setClick must be
 * called before any child is tapped, because the callback field is lateinit.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.SelectParameterTypeAdapter
import com.meldara.xpopup.core.BottomPopupView

/**
 * When isHorizontal is true, the container is widened to a fixed 500dp.
 */
class SelectParameterPop(context: Context, val list:ArrayList<ParameterBean>,val isHorizontal: Boolean = false) : BottomPopupView(context) {
    lateinit var img_close: ImageView
    lateinit var recycle_view: RecyclerView
    lateinit var deviceAdapter: SelectParameterTypeAdapter
    lateinit var rl_container: LinearLayout
    /**
     * This is set only through setClick; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mIpopClick: IPopClick

    override fun onCreate() {
        super.onCreate()
        // initView must come first, because initData and setListener use the views it assigns.
        initView()
        initData()
        setListener()
    }

    fun setClick(iPopClick: IPopClick){
        mIpopClick = iPopClick
    }

    private fun setListener() {
        img_close.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        img_close = findViewById(R.id.img_close)
        recycle_view = findViewById(R.id.recycle_view)
        rl_container = findViewById(R.id.rl_container)
        measureRecycleHeightAndWidth()
    }

    private fun initData() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycle_view.layoutManager = manager
        deviceAdapter = SelectParameterTypeAdapter(context)
        deviceAdapter.addAll(list)
        recycle_view.adapter = deviceAdapter
        deviceAdapter.setClickListener(object :SelectParameterTypeAdapter.OnClickListener{
            override fun onItemClick(childPosition: Int, parentPos: Int) {
                // Select only the clicked child of the clicked group, clear every other selection
                deviceAdapter.dataList.forEachIndexed { index, parameterBean ->
                    if (parentPos == index){
                        // Only the tapped group reaches this loop; children of every other group
                        // are cleared in the else branch.
                        parameterBean.childDatas.forEachIndexed { childIndex, childParameterBean ->
                            if (childIndex == childPosition){
                                childParameterBean.isSelect = true
                                // The callback receives the bean after its flag is set, so it sees
                                // isSelect as true.
                                mIpopClick.itemClick(childParameterBean)
                                dismiss()
                            }else{
                                childParameterBean.isSelect = false
                            }
                        }
                    }else{
                        parameterBean.childDatas.forEach {
                            it.isSelect=false
                        }
                    }
                }
                // The whole list is redrawn once, after all flags in every group have been
                // updated.
                deviceAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun measureRecycleHeightAndWidth() {
        if (list.isNotEmpty()){
            // More than three groups caps the list height at 65% of the screen height, for example
            // 1300px on a 2000px screen; three or fewer groups keep the layout's height.
            if (list.size > 3){
                // The cast requires recycle_view's parent in the layout to be a LinearLayout.
                val layoutParams = recycle_view.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = (DeviceUtil.getScreenHeight(context,false)*0.65F).toInt()
                recycle_view.layoutParams = layoutParams
            }
        }
        if (isHorizontal){
            val layoutParams = rl_container.layoutParams
            // dip2px converts 500dp to pixels for the current screen density.
            layoutParams.width = DeviceUtil.dip2px(context, 500F)
            rl_container.layoutParams = layoutParams
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_parameter_type
    }

    interface IPopClick{
        fun itemClick(selectParamsBean: ChildParameterBean)
    }
}
