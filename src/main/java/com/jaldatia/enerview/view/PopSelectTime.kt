/*
 * Shows a bottom sheet with two tabbed ViewPager2 pages, "start" and "end". Each page is a
 * SelectTimeAdapter page built from a TimeBean holding two option lists: hours and minutes, or
 * months and days when isMonthDay is true. onCreate runs initView, then setListener, then
 * initData. The confirm listener only reads mAdapter when it is tapped, by which point initData
 * has created the adapter. On confirm, each page's two selections are joined into a string and
 * compared as plain integers. Then either the pair goes to the IPopClick callback and the sheet
 * closes, or a toast rejects the range.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jaldatia.common_base.base.TimeBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.SelectTimeAdapter
import com.jaldatia.enerview.utils.TextUtil
import com.meldara.xpopup.core.BottomPopupView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PopSelectTime(context: Context, has24: Boolean, startDate: String?, endDate: String?, val isMonthDay: Boolean = false) :
    BottomPopupView(context) {

    private lateinit var tablayou: GsTabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private var mHas24: Boolean
    private var mStartDate: String?
    private var mEndDate: String?
    private var popClick: IPopClick? = null

    init {
        mHas24 = has24
        mStartDate = startDate
        mEndDate = endDate
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_time
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        setListener()
        initData()
    }

    interface IPopClick {
        fun confirm(start: String, end: String)
    }

    fun setPopClick(iPopClick: IPopClick) {
        popClick = iPopClick
    }

    private fun setListener() {
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            var start = ""
            var end = ""

            // Time ranges are joined with ":" and month/day ranges with "/", so a value reads as
            // "08:30" or "03/15".
            val semicolon = if(isMonthDay){
                "/"
            }else
                ":"


            // Page 0 gives the range start and page 1 gives the range end; in each TimeBean, start
            // and end hold that page's first and second column selections.
            start = mAdapter.dataList[0]?.start + semicolon + mAdapter.dataList[0]?.end
            end = mAdapter.dataList[1]?.start + semicolon + mAdapter.dataList[1]?.end

            // Removing the separator turns "08:30" into 830 and "17:00" into 1700. Every option is
            // zero-padded to two digits, so numeric order matches time order, and the same holds
            // for month/day ("03/15" becomes 315, "12/01" becomes 1201).
            var startInt = start.replace(":", "").replace("/","").toInt()
            var endInt = end.replace(":", "").replace("/","").toInt()
            LogUtil.d("start ===== $start")
            LogUtil.d("end ===== $end")

            // A range of 00:00 to 00:00 is accepted as a special case even though start is not
            // before end.
            if (startInt == 0 && endInt == 0) {
                popClick?.confirm(start, end)
                dismiss()
            } else if (startInt >= endInt) {
                ToastUtils.showToast(context, context.resources.getString(R.string.start_more_then_end))
            } else {
                popClick?.confirm(start, end)
                dismiss()
            }
        }
    }

    private lateinit var tvTitle: TextView

    private fun initView() {
        tablayou = findViewById(R.id.tab_layout)
        viewPager2 = findViewById(R.id.view_pager)
        // A limit of 2 keeps both pages created, so the adapter's dataList holds both selections
        // even if the user never opens the end tab.
        viewPager2.offscreenPageLimit = 2
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvTitle = findViewById(R.id.tv_title)

        TextUtil.setTextViewBoldSize(tvTitle , 0.6f)
        TextUtil.setTextViewBoldSize(tvCancel , 0.6f)
        TextUtil.setTextViewBoldSize(tvConfirm , 0.6f)
        if(isMonthDay){
            tvTitle.text = context.resources.getString(R.string.date_range)
        }else
            tvTitle.text = context.resources.getString(R.string.time_slot)
    }

    private lateinit var mAdapter: SelectTimeAdapter
    private lateinit var list: ArrayList<TimeBean>

    private fun initData() {
        list = ArrayList()
        val hourList: ArrayList<String> = ArrayList()

        // The first column offers months 01 to 12 in month/day mode.
        if(isMonthDay){
            for (i in 1 until 13) {
                if (i < 10) {
                    hourList.add("0$i")
                } else {
                    hourList.add(i.toString())
                }
            }
        }else if (mHas24) {
            // With has24, the hour column has 25 entries, 00 through 24, so 24 can be chosen;
            // otherwise it has 00 through 23.
            for (i in 0 until 25) {
                if (i < 10) {
                    hourList.add("0$i")
                } else {
                    hourList.add(i.toString())
                }
            }
        } else {
            for (i in 0 until 24) {
                if (i < 10) {
                    hourList.add("0$i")
                } else {
                    hourList.add(i.toString())
                }
            }
        }

        var minuteList: ArrayList<String> = ArrayList()

        if(isMonthDay){
            // The second column offers days 01 to 31 in month/day mode, or minutes 00 to 59 in
            // time mode.
            for (i in 1 until 32) {
                if (i < 10) {
                    minuteList.add("0$i")
                } else {
                    minuteList.add(i.toString())
                }
            }
        }else{
            for (i in 0 until 60) {
                if (i < 10) {
                    minuteList.add("0$i")
                } else {
                    minuteList.add(i.toString())
                }
            }
        }


        // Both TimeBeans share the same option lists and receive the caller's start or end string
        // as their last argument.
        var startTime: TimeBean = TimeBean(hourList, minuteList, "", "", mStartDate)
        var endTime: TimeBean = TimeBean(hourList, minuteList, "", "", mEndDate)
        list.add(startTime)
        list.add(endTime)

        mAdapter = SelectTimeAdapter(context,isMonthDay)
        mAdapter.addAll(list)

        val title: Array<String> = arrayOf(
            resources.getString(R.string.start_time_lower),
            resources.getString(R.string.end_time_lower)
        )

        viewPager2.adapter = mAdapter
        // The mediator labels tab 0 with the start-time string and tab 1 with the end-time string,
        // matching the page order used on confirm.
        TabLayoutMediator(
            tablayou, viewPager2
        ) { tab: TabLayout.Tab, position: Int -> tab.text = title[position] }.attach()


    }

}
