/*
 * A bottom popup that lets the user pick one string from `list`, with `mTitle` as its heading, and
 * hands the confirmed string to an `IPopClick` listener. While the popup is built, `initData`
 * wraps each string in a `CommonEntity` and pre-selects any entry equal to `selectItem`, ignoring
 * case. Taps on a row move the single selection flag to that row and store its name in
 * `mSelectStr`. The confirm button reads that shared string, so `setPopClick` has to be called
 * before the user taps confirm.
 */
package com.jaldatia.enerview.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.PopAdapter
import com.jaldatia.enerview.utils.TextUtil
import com.meldara.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CommonBottomPop(
    context: Context,
    private var list: Array<String>,
    private var mTitle: String,
    val selectItem: String?
) : BottomPopupView(context) {
    private lateinit var tvCancel: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var rvList: RecyclerView

    private lateinit var mAdapter: PopAdapter
    private lateinit var mEntities: ArrayList<CommonEntity>
    private lateinit var mIPopClick: IPopClick
    /**
     * Empty means nothing is chosen yet, and confirm then shows a toast instead of calling the
     * listener.
     */
    private var mSelectStr = ""

    /**
     * `initView` must run first, because `initData` and `setClick` use the views it looks up, and
     * `setClick` also needs the `mAdapter` that `initData` creates.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        setClick()
    }

    fun setPopClick(iPopClick: IPopClick) {
        mIPopClick = iPopClick
    }

    private fun setClick() {
        tvCancel.setOnClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            // Reading mIPopClick here fails fast when no click listener was set
            if (mIPopClick != null && !TextUtils.isEmpty(mSelectStr)) {
                mIPopClick.confirm(mSelectStr)
                dismiss()
            } else {
                ToastUtils.showToast(context, "${resources.getString(R.string.please_select)} $mTitle")
            }
        }

        // The loop clears every other flag, so a tap leaves at most one row selected; with three
        // rows, tapping position 1 gives false, true, false.
        mAdapter.setAdapterClickListener { position ->
            LogUtil.d("position === $position")
            for (index in mEntities.indices) {
                mEntities[index].isSelect = position == index
            }
            // The whole list is refreshed because the row that was selected before changes as well
            // as the tapped one.
            mAdapter.notifyDataSetChanged()
            mSelectStr = mEntities[position].name
        }
    }

    private fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvTitle = findViewById(R.id.tv_title)
        tvConfirm = findViewById(R.id.tv_confirm)
        rvList = findViewById(R.id.rv_list)
    }

    private fun initData() {
        mAdapter = PopAdapter(context)

        mEntities = ArrayList<CommonEntity>()

        // Matching ignores case and a null `selectItem` matches nothing; duplicate matching
        // entries are all flagged until the user taps a row.
        for (index in list.indices) {
            val equals = list[index].equals(
                selectItem, true
            )
            if (equals) {
                // This stores `selectItem` as given, not the list's spelling, so an item "ac"
                // matching "AC" confirms "ac" unless the user taps a row.
                mSelectStr = selectItem ?: ""
            }
            mEntities.add(CommonEntity(list[index], equals))
        }
        mAdapter.addAll(mEntities)
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvList.addItemDecoration(DividerItemDecoration(context, DeviceUtil.dip2px(context, 32f), 0))
        rvList.adapter = mAdapter

        tvTitle.text = mTitle
        TextUtil.setTextViewBoldSize(tvTitle, 0.2f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_evse
    }

    /**
     * `confirm` is only called with a non-empty selection.
     */
    interface IPopClick {
        fun confirm(selectItem: String)
    }
}
