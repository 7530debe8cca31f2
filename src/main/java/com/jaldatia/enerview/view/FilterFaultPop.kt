/*
 * Bottom popup that filters fault records by a date range, an end-mark checkbox and one of four
 * fault types, starting from the values in the passed FilterParamsBean. onCreate runs initView,
 * which binds views and restores the dates and checkbox, then getData, which builds the type grid
 * and seeds selectBean, then setClick. setClick must run after getData because it attaches the
 * adapter listener through the nullable mAdapter. Choices stay in hasCheck and selectBean until OK
 * or reset builds a new FilterParamsBean, passes it to itemClick and dismisses the popup.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.FilterFaultBean
import com.jaldatia.common_base.base.FilterParamsBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.FaultFilterAdapter
import com.jaldatia.enerview.utils.ThemeUtil
import com.meldara.xpopup.core.BottomPopupView

/**
 * 故障筛选界面
 */
class FilterFaultPop(context: Context, val filterParamsBean: FilterParamsBean) :
    BottomPopupView(context) {
    /**
     * Checkbox state: true is sent as endMark "0" on OK, false as an empty string.
     */
    var hasCheck = false
    /**
     * Seeded in getData with the incoming fault type, so pressing OK without tapping a type keeps
     * the previous one.
     */
    var selectBean: FilterFaultBean? = null
    lateinit var recycle_filter: RecyclerView
    lateinit var img_check: ImageView
    lateinit var edit_start: EditText
    lateinit var edit_end: EditText
    lateinit var tvTitle: TextView
    lateinit var txt_reset: TextView
    lateinit var txt_ok: TextView
    var mAdapter: FaultFilterAdapter? = null
    lateinit var img_close: ImageView
    var itemClick: ItemClick? = null


    override fun onCreate() {
        super.onCreate()
        initView()
        getData()
        setClick()

    }

    private fun setClick() {
        // Single choice: the tapped item is marked and stored in selectBean while every other item
        // is cleared, e.g. tapping position 1 selects fault and clears all, warning and reserved.
        mAdapter?.setAdapterClickListener { position ->
            mAdapter?.getDataList()?.let {
                for ((index, value) in it.withIndex()) {
                    if (position == index) {
                        value.isSelect = true
                        selectBean = value
                    } else {
                        value.isSelect = false
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
        edit_start.setOnClickListener {
            LogUtil.e("start")
            DatePopView.showDateDialog(edit_start, context, resources.getString(R.string.start_time), true)
        }
        edit_end.setOnClickListener {
            LogUtil.e("edit_end")
            DatePopView.showDateDialog(edit_end, context, resources.getString(R.string.end_time), true)
        }

        img_check.setOnClickListener {
            if (!hasCheck) {
                hasCheck = true
                img_check.setImageDrawable(ThemeUtil.getCheckedIcon(context))
            } else {
                hasCheck = false
                img_check.setImageDrawable(ThemeUtil.getUnCheckedIcon(context))
            }
        }
        txt_ok.setOnClickListener {
            val bean = FilterParamsBean()
            bean.startDate = edit_start.text.toString()
            bean.endDate = edit_end.text.toString()
            // The "0" written here matches the endMark == "0" check that initView uses to restore
            // hasCheck.
            bean.endMark = if (hasCheck) "0" else ""
            // Falls back to an empty string when selectBean or its type is null.
            bean.faultType = selectBean?.type ?: ""
            itemClick?.click(false, bean)
            dismiss()
        }
        txt_reset.setOnClickListener {
            // Reset passes a new, unfilled bean with isReset true, so the receiver can tell a
            // reset from an applied filter.
            val bean = FilterParamsBean()
            itemClick?.click(true, bean)
            dismiss()
        }
        img_close.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        edit_start = findViewById(R.id.edit_start)
        edit_end = findViewById(R.id.edit_end)
        recycle_filter = findViewById(R.id.recycle_filter)
        img_check = findViewById(R.id.img_check)
        txt_reset = findViewById(R.id.txt_reset)
        txt_ok = findViewById(R.id.txt_ok)
        img_close = findViewById(R.id.img_close)
        filterParamsBean.run {
            if (!TextUtils.isEmpty(startDate)) {
                edit_start.setText(startDate)
            }
            if (!TextUtils.isEmpty(endDate)) {
                edit_end.setText(endDate)
            }
            if (endMark == "0") {
                hasCheck = true
                img_check.setImageDrawable(ThemeUtil.getCheckedIcon(context))
            } else {
                hasCheck = false
                img_check.setImageDrawable(ThemeUtil.getUnCheckedIcon(context))
            }
        }
    }

    private fun getData() {
        mAdapter = FaultFilterAdapter(context)
        recycle_filter.adapter = mAdapter
        val dataList = ArrayList<FilterFaultBean>()
        // An item starts selected only when its code equals the incoming faultType: with "2" only
        // warning is selected, and with a code other than -1, 1, 2 or 0 none is.
        dataList.add(FilterFaultBean(context.getString(R.string.all),filterParamsBean.faultType == "-1","-1"))
        dataList.add(FilterFaultBean(context.getString(R.string.fault),filterParamsBean.faultType == "1","1"))
        dataList.add(FilterFaultBean(context.getString(R.string.warning),filterParamsBean.faultType == "2","2"))
        dataList.add(FilterFaultBean(context.getString(R.string.reserved),filterParamsBean.faultType == "0","0"))
        selectBean = FilterFaultBean("",false,filterParamsBean.faultType)
        mAdapter?.setDataList(dataList)
        recycle_filter.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Without this call itemClick stays null, and OK and reset only dismiss the popup.
     */
    fun setClick(click: ItemClick){
        this.itemClick=click
    }

    interface ItemClick {
        fun click(isReset: Boolean, filterParamsBean: FilterParamsBean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_filter_fault
    }
}
