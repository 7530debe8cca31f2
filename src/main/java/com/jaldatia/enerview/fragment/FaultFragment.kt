/*
 * Shows fault records grouped by device type, one tab per type. It asks FaultViewModel for the
 * type names, and the observed result either shows the empty view or rebuilds one
 * ChildFaultFragment per name inside a ViewPager linked to a TabLayout. The keyword box, the
 * search icon, the keyboard search action and the filter popup all post MSG_FAULT_SEARCH with the
 * selected tab name and call startSearch on that tab's child. tabNames, fragmentLists and
 * selectTabPos are shared state that must stay index-aligned. EventBus registration in initialize
 * is paired with unregistration in onDestroyView.
 */
package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.FilterParamsBean
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.databinding.FragmentFaultBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.view.FilterFaultPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.FaultViewModel
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaultFragment : BaseViewBindFragment<FragmentFaultBinding, FaultViewModel>() {
    /**
     * Device type names from the view model; index i here matches fragmentLists[i] and adapter
     * page i.
     */
    private val tabNames: ArrayList<String> = ArrayList()
    private val fragmentLists = ArrayList<ChildFaultFragment>()
    private var mDialog: Dialog? = null
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Index of the selected tab; set by initTabLayout and by the tab listener, and bounds-checked
     * before each search uses it.
     */
    private var selectTabPos = 0
    /**
     * Current filter, replaced whenever the filter popup reports a choice; getFilterParams exposes
     * it.
     */
    var filterParamsBean = FilterParamsBean()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFaultBinding {
        return FragmentFaultBinding.inflate(inflater!!, container, false)
    }

    override fun createViewModel(): FaultViewModel {
        return FaultViewModel()
    }

    /**
     * The EventBus registration made here is removed in onDestroyView.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        getData()
        initObserver()
    }

    private fun initView() {
        binding?.etKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the keyword reruns the search, so the list returns to unfiltered results
            // without a press on search.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    startChildSearch()
                }
            }
        })

        binding?.imgFilter?.setOnClickListener {
            showFilterPop()
        }

        binding?.imgSearch?.setOnClickListener {
            startChildSearch()
        }
        binding?.etKeyword?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startChildSearch()
                    return true
                }
                return false
            }
        })
        binding?.refreshLayout?.apply {
            setEnableRefresh(true) //启用下拉刷新
            setEnableAutoLoadMore(true) //启用自动加载更多
            setEnableLoadMore(false)
            // Pull-to-refresh reloads the types without the loading dialog; closeDialog or toast
            // then ends the refresh animation.
            setOnRefreshListener {
                getData(false)
            }
        }
    }

    /**
     * Same as startFilterSearch, except that the soft keyboard is hidden first.
     */
    fun startChildSearch() {
        closeInputMethod()
        // One check covers both lists because initTabLayout fills them to the same length; with no
        // types loaded the search does nothing.
        if (selectTabPos >= 0 && selectTabPos < tabNames.size) {
            EventBus.getDefault()
                .post(EventMessage(Common.MSG_FAULT_SEARCH, tabNames[selectTabPos]))
            fragmentLists[selectTabPos].startSearch()
        }
    }

    fun startFilterSearch() {
        if (selectTabPos >= 0 && selectTabPos < tabNames.size) {
            EventBus.getDefault()
                .post(EventMessage(Common.MSG_FAULT_SEARCH, tabNames[selectTabPos]))
            fragmentLists[selectTabPos].startSearch()
        }
    }

    /**
     * Event-driven and initial loads call getData() and show the dialog, while refresh calls
     * getData(false).
     */
    fun getData(needShowDialog: Boolean = true) {
        if (needShowDialog) {
            showDialog()
        }
        viewModel?.getFaultDeviceType()
    }



    private fun initObserver() {
        // The dialog closes on every result. A null or empty list shows the empty view; otherwise
        // the names replace tabNames and the tabs are rebuilt, so ["A","B"] gives two tabs.
        viewModel?.faultTypeResult?.observe(this) { data ->
            closeDialog()
            if (data.isNullOrEmpty()) {
                binding?.llEmpty?.visibility = View.VISIBLE
                binding?.llContent?.visibility = View.GONE
                binding?.netErrorView?.visibility = View.GONE
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.llEmpty?.visibility = View.GONE
                binding?.llContent?.visibility = View.VISIBLE
                tabNames.clear()
                tabNames.addAll(data)
                initTabLayout()
            }
        }
    }


    /**
     * Builds fresh child fragments and picks the first tab unless MainActivity asked for a
     * specific type.
     */
    private fun initTabLayout() {
        fragmentLists.clear()
        var selectPos = 0
        val mainActivity = ActivityUtil.getActivityFromContext(
            requireContext()
        ) as MainActivity
        val currentFaultType = mainActivity.currentFaultType
        for (pos in tabNames.indices) {
            val businessName = tabNames[pos]
            fragmentLists.add(ChildFaultFragment.newInstance(businessName))
            // On a name match that tab is preselected and currentFaultType is cleared, so the
            // request applies once; with no match tab 0 is used.
            if (businessName == currentFaultType) {
                selectPos = pos
                setEmptyFaultType()
            }
        }
        binding?.tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)

        // When the adapter is reused, clear first removes the child fragments it cached by tag, so
        // getItem supplies the new instances instead of reattaching the old ones.
        if (mViewPagerAdapter == null)
            mViewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        else {
            mViewPagerAdapter!!.clear(binding!!.viewpager)
        }
        binding?.viewpager?.setAdapter(mViewPagerAdapter)
        binding?.viewpager?.setCurrentItem(selectPos);
        selectTabPos = selectPos
        binding?.tabLayout?.setupWithViewPager(binding?.viewpager)
        // Keeps selectTabPos in step with the user's choice; passing false to setCurrentItem
        // switches the page without animation.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    selectTabPos = tab.position
                    binding?.viewpager?.setCurrentItem(tab.position,false);
                    LogUtil.e("onTabSelected",selectTabPos.toString())
                }
            }
        })
    }

    /**
     * With this behavior only the visible page is moved to RESUMED; the others stop at STARTED.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var currentFragment: ChildFaultFragment? = null
        private var mCurTransaction: FragmentTransaction? = null
        /**
         * Records the primary page so refreshChildData can reload just the visible child.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment = obj as ChildFaultFragment
            super.setPrimaryItem(container, position, obj)
        }

        override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
        }

        override fun getCount(): Int {
            return tabNames.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        /**
         * For each index up to fragmentLists.size, this rebuilds the tag the pager used and
         * removes any fragment found. It commits synchronously with state loss allowed, so the
         * removal is finished before setAdapter runs.
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction()
            }
            val count: Int = fragmentLists.size
            for (i in 0 until count) {
                val itemId = getItemId(i)
                val name = makeFragmentName(container.getId(), itemId)
                val fragment = fm.findFragmentByTag(name)
                if (fragment != null) {
                    mCurTransaction!!.remove(fragment)
                }
            }
            mCurTransaction!!.commitNowAllowingStateLoss()
            mCurTransaction = null
        }


        /**
         * Follows FragmentPagerAdapter's own tag format; container id 100 and item id 2 give
         * "android:switcher:100:2".
         */
        private fun makeFragmentName(viewId: Int, id: Long): String? {
            return "android:switcher:$viewId:$id"
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage) {
        // Events that arrive while detached are dropped, since getData needs a context for the
        // dialog.
        if (!isAdded) {
            return
        }
        when (message.type) {
            // Adding a device or changing station changes the available types, so the tab list is
            // reloaded.
            Common.MSG_ADD_DEVICE_SUCCESS -> {
                getData()
            }

            Common.MSG_CHANGE_STATION -> {
                getData()
            }
        }
    }

    /**
     * The popup starts from the current filter; its callback stores the new params and searches
     * the selected tab.
     */
    fun showFilterPop() {
        val filterPop = FilterFaultPop(requireContext(), filterParamsBean)
        filterPop.setClick(object : FilterFaultPop.ItemClick {
            override fun click(isReset: Boolean, params: FilterParamsBean) {
                filterParamsBean = params
                startFilterSearch()
            }
        })
        PopUtils.showBottomPop(requireContext(), filterPop)
    }

    /**
     * Clears the type request that initTabLayout has just consumed.
     */
    fun setEmptyFaultType(){
        val mainActivity = ActivityUtil.getActivityFromContext(
            requireContext()
        ) as MainActivity
        mainActivity.currentFaultType = ""
    }

    /**
     * Left empty because the faultTypeResult observer switches the views itself.
     */
    override fun showLoadingUI(isShow: Boolean?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    /**
     * Shows only the network error view and hides content and both empty views.
     */
    override fun showError(isShow: String?) {
        binding?.llEmpty?.visibility = View.GONE
        binding?.llContent?.visibility = View.GONE
        binding?.netErrorView?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
    }

    /**
     * Messages from the view model also end any loading dialog and refresh animation.
     */
    override fun toast(msg: String?) {
        closeDialog()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(requireContext(), msg)
    }


    /**
     * Returns an empty string when there is no binding or no text.
     */
    fun getKeyWord(): String {
        var keyWord = ""
        if (binding?.etKeyword?.text != null)
            keyWord = binding?.etKeyword?.text.toString()
        return keyWord
    }

    fun getFilterParams(): FilterParamsBean {
        return filterParamsBean
    }

    /**
     * The dialog is kept for reuse by showDialog, so only dismiss is called here.
     */
    fun closeDialog() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
        binding?.refreshLayout?.finishRefresh()

    }

    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(requireContext())
        }
        mDialog?.show()
    }

    /**
     * When the fragment becomes visible again, only the current child reloads, without a dialog.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("StaticsFragment", "onHiddenChanged===$hidden")
        if (!hidden) {
            refreshChildData()
        }
    }

    fun refreshChildData() {
        mViewPagerAdapter?.currentFragment?.getData(false)
    }

    /**
     * Hides the keyboard only if the input method is active, using the search icon's window token.
     */
    private fun closeInputMethod() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val isOpen = imm.isActive
        if (isOpen) {
            imm.hideSoftInputFromWindow(binding?.imgSearch?.windowToken, 2)
        }
    }
}
