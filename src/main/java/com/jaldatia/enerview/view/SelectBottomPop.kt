/*
 * Shows a bottom sheet with a titled single-choice list whose entries come from a string array
 * picked by mType. onCreate binds the views, then fills the list, then wires the buttons; this
 * order matters because the fill and the listeners use the lateinit views. A row tap moves the
 * single selected flag in arrayList and stores that row's text in selectName. Confirm passes
 * selectName to the ItemClick set through setClick(click) and closes, or shows a toast when
 * nothing is chosen.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldatia.common_base.base.CommonSelectBean
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.SelectPopBottomAdapter
import com.meldara.xpopup.core.BottomPopupView

class SelectBottomPop(
    val mContext: Context,
    val title: String,
    val selectString: String? = "",
    val mType: Int
) : BottomPopupView(
    mContext
) {



    /**
     * Type codes passed as mType; each one picks a single string array in getCountryData.
     */
    companion object {
        var TYPE_DISABLE = 1
        var TYPE_ON_OR_OFF = 2
        var TYPE_PCS_MODE = 3
        var TYPE_PCS_MODE_COMMON = 4
        var TYPE_HPS_MODE = 5
        var TYPE_RTF_MODEL = 6
        var TYPE_HPS_SMALL_MODE = 7
    }

    lateinit var rvCountry: RecyclerView
    lateinit var tvConcel: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvTitle: TextView
    lateinit var dataList: Array<String>
    var arrayList = ArrayList<CommonSelectBean>()
    var mAdapter = SelectPopBottomAdapter(mContext)
    var itemClick: ItemClick? = null
    /**
     * Starts as selectString, so a preselected value can be confirmed without tapping a row.
     */
    private var selectName: String? = null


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
            // TextUtils.isEmpty treats both null and "" as empty, so with the default selectString
            // of "" Confirm only shows the toast until a row is tapped.
            if (!TextUtils.isEmpty(selectName)) {
                itemClick?.click(selectName!!)
                dismiss()
            } else {
                ToastUtils.showToast(context, resources.getString(R.string.please_enter) + " " + title)
            }
        }
    }

    private fun initView() {
        rvCountry = findViewById(R.id.rv_country)
        tvConcel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvTitle = findViewById(R.id.tv_content_title)

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvCountry.layoutManager = manager
        rvCountry.adapter = mAdapter
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_bottom
    }


    private fun getCountryData() {
        tvTitle.text = title
        selectName = selectString
        // mType must be one of the companion codes, because dataList is only assigned in these
        // branches and is read right after them.
        if (mType == TYPE_DISABLE) {
            dataList = resources.getStringArray(R.array.array_disable)
        } else if (mType == TYPE_ON_OR_OFF) {
            dataList = resources.getStringArray(R.array.array_on_or_off)
        } else if (mType == TYPE_HPS_MODE){
            dataList = resources.getStringArray(R.array.array_hps_mode)
        } else if(mType == TYPE_PCS_MODE) {
            dataList = resources.getStringArray(R.array.array_pcs_mode)
        } else if(mType == TYPE_PCS_MODE_COMMON) {
            dataList = resources.getStringArray(R.array.array_pcs_mode_common)
        } else if (mType == TYPE_RTF_MODEL){
            dataList = resources.getStringArray(R.array.array_rtf_mode)
        } else if (mType == TYPE_HPS_SMALL_MODE){
            dataList = resources.getStringArray(R.array.array_hps_small_mode)
        }


        // Builds the rows only while arrayList is empty. A row starts selected when its text
        // equals selectString, so equal strings in the array would all start selected.
        if (arrayList.size == 0) {
            for (s in dataList) {
                arrayList.add(CommonSelectBean(s, s == selectString))
            }
        }
        mAdapter.addAll(arrayList)
        // Keeps exactly one row selected. Tapping position 1 of three rows clears rows 0 and 2,
        // sets row 1 and copies its title into selectName, then redraws all rows.
        mAdapter.setAdapterClickListener { position ->
            LogUtil.d("position === " + position)
            for (i in arrayList.indices) {
                if (i == position) {
                    selectName = arrayList[i].title
                    arrayList[i].isSelect = true
                } else {
                    arrayList[i].isSelect = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }

    }

    fun setClick(click: ItemClick) {
        itemClick = click
    }

    interface ItemClick {
        fun click(name: String)
    }


}
