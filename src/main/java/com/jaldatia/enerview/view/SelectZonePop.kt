/*
 * Shows a bottom popup that lists time zones and returns the one the user confirms. Each
 * TimeZoneBean becomes a row labelled "city(timezone)", or just the timezone when the city is
 * empty, and a row whose label equals selectString starts out selected. Tapping a row makes it the
 * only selected row and records the matching bean in selectItem. Confirm sends the same label
 * format and the bean's id to ItemClick, so setClick must be called before confirm is pressed.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.base.TimeZoneBean
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.CountryAdapter
import com.meldara.xpopup.core.BottomPopupView

class SelectZonePop(context: Context,val selectString: String?,val listData: ArrayList<TimeZoneBean>) : BottomPopupView(context) {
    lateinit var rvTimeZone: RecyclerView
    lateinit var tvConcel: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvTitle:TextView
    var mAdapter: CountryAdapter = CountryAdapter(context)
    /**
     * This stays null until a preselected match or a tap sets it, and confirm refuses to proceed
     * while it is null.
     */
    var selectItem:TimeZoneBean? = null
    lateinit var itemClick: ItemClick
    lateinit var arrayList:ArrayList<CountryBean>

    override fun onCreate() {
        super.onCreate()
        initView()
        getCountryData()
        setClick()
    }

    private fun setClick() {
        tvConcel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            if (selectItem!=null){
                val timezone: String
                if (selectItem!!.city.isNullOrEmpty()){
                    timezone = selectItem!!.timezone
                }else{
                    // For example, city "Paris" with timezone "UTC+1" gives "Paris(UTC+1)", the
                    // same label that getCountryData builds.
                    timezone = "${selectItem!!.city}(${selectItem!!.timezone})"
                }
                itemClick.click(timezone,selectItem!!.id)
                dismiss()
            }else{
                // With nothing chosen, the popup shows a toast and stays open.
                ToastUtils.showToastBottom(context, resources.getString(R.string.tips_select_time_zone))
            }
        }
    }

    private fun initView() {
        rvTimeZone = findViewById(R.id.rv_timezone)
        tvConcel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvTitle = findViewById(R.id.tv_content_title)

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvTimeZone.layoutManager = manager
        rvTimeZone.adapter = mAdapter
    }

    private fun getCountryData() {
        arrayList = arrayListOf()
        listData.forEach {
            var time = if (it.city.isNullOrEmpty()){
                it.timezone
            }else{
                "${it.city}(${it.timezone})"
            }
            var isSelect = false
            // If several entries produce the same label, all of them are flagged, but selectItem
            // keeps the last one.
            if (time == selectString){
                selectItem = it
                isSelect = true
            }
            arrayList.add(CountryBean(1,time,isSelect))
        }
        mAdapter.setDataList(arrayList)
        mAdapter.setAdapterClickListener {
            // Clearing every row before setting the tapped one keeps at most one row selected.
            for (i in 0 until mAdapter.dataList.size){
                (mAdapter.dataList[i] as CountryBean).isSelect = false
            }
            (mAdapter.dataList[it] as CountryBean).isSelect = true
            mAdapter.notifyDataSetChanged()
            // The tapped row's index maps back into listData because arrayList was built in the
            // same order, one row per entry.
            selectItem = listData[it]
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_timezone
    }

    fun setClick(click: ItemClick){
        this.itemClick = click
    }

    interface ItemClick{
        fun click(timeZoneName: String,selectId:Int? = null)
    }
}
