/*
 * Opens a drawer that lists ParameterBean groups with their ChildParameterBean children and
 * reports the one child the user taps. onCreate binds the views and sizes the container, then
 * loads list into a SelectParameterTypeAdapter and wires the close button. A child tap clears the
 * selected flag on every other child in every group and marks the tapped one. It then hands that
 * child to the IPopClick listener and closes the drawer.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.SelectParameterTypeAdapter
import com.meldara.xpopup.core.DrawerPopupView

class SelectParameterHorizontalPop(
    context: Context,
    val list: ArrayList<ParameterBean>,
    val isHorizontal: Boolean = false
) : DrawerPopupView(context) {

    lateinit var img_close: ImageView
    lateinit var recycle_view: RecyclerView
    lateinit var rl_container: LinearLayout
    lateinit var deviceAdapter: SelectParameterTypeAdapter

    override fun onCreate() {
        super.onCreate()

        initView()
        initData()
        setListener()
    }

    /**
     * Must be set through setClick before any child is tapped, because a tap reads it and reading
     * an unset lateinit property throws.
     */
    lateinit var mIpopClick: IPopClick


    interface IPopClick {
        fun itemClick(selectParamsBean: ChildParameterBean)
    }


    fun setClick(iPopClick: IPopClick) {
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
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycle_view.layoutManager = manager
        deviceAdapter = SelectParameterTypeAdapter(context)

        deviceAdapter.addAll(list)
        recycle_view.adapter = deviceAdapter
        deviceAdapter.setClickListener(object : SelectParameterTypeAdapter.OnClickListener {
            // parentPos picks the group and childPosition the child within it. For parentPos 1 and
            // childPosition 0, only group 1's first child stays selected.
            override fun onItemClick(childPosition: Int, parentPos: Int) {
                deviceAdapter.dataList.forEachIndexed { index, parameterBean ->
                    if (parentPos == index) {
                        parameterBean.childDatas.forEachIndexed { childIndex, it ->
                            if (childIndex == childPosition) {
                                it.isSelect = true
                                // The listener and dismiss run inside the loop, before the
                                // children after this one and the later groups have their flags
                                // cleared.
                                mIpopClick.itemClick(it)
                                dismiss()
                            } else {
                                it.isSelect = false
                            }
                        }
                    } else {
                        parameterBean.childDatas.forEach {
                            it.isSelect = false
                        }
                    }

                }
                // Redraws every row once all flags are updated, so the old selection in any group
                // shows as unmarked.
                deviceAdapter.notifyDataSetChanged()

            }

        })

    }


    private fun measureRecycleHeightAndWidth() {
        // In horizontal mode the container width becomes half of what DeviceUtil.getScreenWidth
        // returns, for example 540 from 1080. Otherwise the layout's own width is kept.
        if (isHorizontal) {
            var layoutParams: ViewGroup.LayoutParams = rl_container.layoutParams
            layoutParams.width = DeviceUtil.getScreenWidth(context, false) / 2
            rl_container.layoutParams = layoutParams
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_parameter_type_horizontal
    }
}
