/*
 * Shows a bottom-sheet dialog where the user picks one string from a list, and passes the pick to
 * an IPopClick callback. setData must be called before the view is created, because onCreateView
 * builds the adapter from that data in initData and only then wires clicks in setClick. Each row
 * is a CommonEntity with a select flag. Tapping a row makes it the only selected one and stores
 * its name in mSelectStr, which the Confirm button hands to the callback.
 */
package com.jaldatia.enerview.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldatia.common_base.base.CommonEntity
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.adapter.PopAdapter
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.CommonBottomPop
import com.jaldatia.enerview.view.DividerItemDecoration

class ThemeTypeDialogFragment : DialogFragment() {
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvTitle: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: PopAdapter
    private lateinit var mEntities: ArrayList<CommonEntity>
    private var mTitle = ""
    /**
     * Holds the value passed to confirm; while it is empty, Confirm shows a toast instead.
     */
    private var mSelectStr = ""
    private var currentSelectItem: String? = "" //当前选中项
    private var list: Array<String>? = null

    private var mIPopClick: CommonBottomPop.IPopClick? = null

    /**
     * Only stores the values; the rows are built from them when the view is created.
     */
    fun setData(arrayData: Array<String>, title: String, selectItem: String?) {
        mTitle = title
        list = arrayData
        currentSelectItem = selectItem
    }

    fun setPopClick(iPopClick: CommonBottomPop.IPopClick) {
        mIPopClick = iPopClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.pop_evse, container, false)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvTitle = view.findViewById(R.id.tv_title)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        rvList = view.findViewById(R.id.rv_list)
        initData()
        setClick()
        return view
    }

    private fun setClick() {
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // Confirm needs both a callback and a selection; otherwise the dialog stays open and
            // shows the please-select text followed by mTitle.
            if (mIPopClick != null && !TextUtils.isEmpty(mSelectStr)) {
                val iPopClick: CommonBottomPop.IPopClick? = mIPopClick
                iPopClick?.confirm(mSelectStr)
                dismiss()
            } else {
                ToastUtils.showToast(
                    context,
                    resources.getString(R.string.please_select) + " " + mTitle
                )
            }
        }
        mAdapter.setAdapterClickListener { position ->
            LogUtil.d("position === $position")
            // Clears every flag and sets only the tapped one, so only one row is selected.
            for (i in mEntities.indices) {
                mEntities[i].isSelect = false
                if (i == position) {
                    mEntities[i].isSelect = true
                }
            }
            mAdapter.notifyDataSetChanged()
            mSelectStr = mEntities[position].name
        }
    }

    private fun initData() {
        val mContext = requireContext()
        mAdapter =
            PopAdapter(
                mContext
            )
        mEntities = ArrayList()
        // Throws if setData was never called, because list stays null.
        for (item in list!!) {
            var select = false
            // Matching ignores case, and mSelectStr keeps the caller's spelling: with rows AC and
            // DC and selectItem dc, DC is marked and mSelectStr becomes dc.
            if (item.equals(currentSelectItem, ignoreCase = true)) {
                select = true
                mSelectStr = if (currentSelectItem == null) "" else currentSelectItem as String
            }
            mEntities.add(CommonEntity(item, select))
        }
        mAdapter.addAll(mEntities)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvList.setLayoutManager(manager)
        rvList.addItemDecoration(DividerItemDecoration(context, DeviceUtil.dip2px(requireContext(), 32f), 0))
        rvList.setAdapter(mAdapter)
        tvTitle.text = mTitle
        TextUtil.setTextViewBoldSize(tvTitle, 0.2f)
    }

    /**
     * Stretches the window to full width and pins it to the bottom; this is done in onStart
     * because the dialog window exists by then.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, so it is set here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }
}
