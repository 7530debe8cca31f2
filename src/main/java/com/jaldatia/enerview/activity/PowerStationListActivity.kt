/*
 * Shows the user's power stations on four tabbed pages (all, online, fault, offline), each a list
 * fragment in a ViewPager, with a side drawer and header actions for adding a station and opening
 * messages. Each station list result from the view model replaces four origin lists, which are the
 * unfiltered copy. The four displayed lists are rebuilt from them, either copied whole or filtered
 * by the search text. updateTabAndData then pushes the counts to the tab badges and the lists to
 * the fragments. Search, clearing the search box, errors and refreshes all follow this clear,
 * refill, update order. EventBus messages update the avatar, the unread badge, the drawer and the
 * theme, and a theme flag kept in Store triggers a reload in onResume.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.base.StationListInfoBean
import com.jaldatia.common_base.base.StationTabBean
import com.jaldatia.common_base.util.DeviceUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityPowerStationListBinding
import com.jaldatia.enerview.fragment.PowerStationListFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.enerview.utils.UpGradeUtil
import com.jaldatia.enerview.view.GlideUtil
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.PowerStationListVM
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PowerStationListActivity : BaseViewBindActivity<ActivityPowerStationListBinding, PowerStationListVM>() {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press always shows the toast.
     */
    private var exitTime: Long = 0
    private var selectTabPos = 0
    /**
     * Holds four entries added in init, in the order all, online, fault, offline;
     * updateTabAndData, updateTab and the adapter all index by this order, so it must match
     * fragmentList and the tab views.
     */
    private val tabNames = arrayListOf<StationTabBean>()
    private var TYPE_ALL: String = "All"
    private var TYPE_ONLINE: String = "Online"
    private var TYPE_FAULT: String = "Fault"
    private var TYPE_OFFLINE: String = "Offline"
    /**
     * Stays false until the first onResume finishes, so the theme check is skipped on the first
     * resume after creation or restore.
     */
    private var needCheckTheme: Boolean = false

    /**
     * One fragment per tab, created in initTabLayout in the same index order as tabNames.
     */
    var fragmentList = arrayListOf<PowerStationListFragment>()
    /**
     * Origin lists keep the last full result from the view model and are never filtered; search
     * always filters from them.
     */
    private val originAllStationList: MutableList<StationListInfoBean> = mutableListOf() //全部
    private val originOnLineStationList: MutableList<StationListInfoBean> = mutableListOf() //在线
    private val originFaultStationList: MutableList<StationListInfoBean> = mutableListOf() //故障
    private val originOffLineStationList: MutableList<StationListInfoBean> = mutableListOf() //离线
    /**
     * Displayed lists are handed to the fragments; they are either a copy of the origin lists or a
     * search-filtered subset of them.
     */
    private val allStationList: MutableList<StationListInfoBean> = mutableListOf() //全部
    private val onLineStationList: MutableList<StationListInfoBean> = mutableListOf() //在线
    private val faultStationList: MutableList<StationListInfoBean> = mutableListOf() //故障
    private val offLineStationList: MutableList<StationListInfoBean> = mutableListOf() //离线

    /**
     * initView must run before any data arrives because updateTabAndData indexes fragmentList and
     * tabNames; the observers are attached after the requests are sent, and LiveData still hands
     * them its latest value once the lifecycle is active.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initClick()
        refreshData(true)
        viewModel?.getAppVersion() // 升级请求
        initObserver()
    }

    /**
     * When the running instance is reused, the lists are reloaded without showing the loading
     * dialog.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        refreshData()
        LogUtil.e("重新onNewIntent")
    }

    override fun getViewBinding(): ActivityPowerStationListBinding {
        return ActivityPowerStationListBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PowerStationListVM {
        return PowerStationListVM()
    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    /**
     * The loading dialog is dismissed first so the message is not shown under a spinner that is
     * still running.
     */
    override fun toast(content: String) {
        if (mDialog != null) {
            mDialog?.dismiss()
        }
        ToastUtils.showToast(this@PowerStationListActivity, content)
    }

    /**
     * Clears the origin lists, the displayed lists and the shared Common.stationList, so every tab
     * count drops to 0; each fragment then switches to its network-error page.
     */
    override fun showError(isShow: String) {
        resetOriginData()
        Common.stationList.clear()
        resetStationData()
        updateTabAndData()
        for (bean in fragmentList) {
            bean.setNetErrorPage()
        }
    }

    override fun backPress(obj: Any?) {

    }

    override fun navigate(path: String) {

    }

    /**
     * The EventBus registration here is matched by the unregister in onDestroy. The drawer is
     * locked closed so it cannot be swiped open; only the header's left button opens it, through
     * openDrawer.
     */
    private fun initView() {
        EventBus.getDefault().register(this)
        setHeaderRightGone()
        initTabLayout()
        setLeftMenuLayout()
        binding?.drawLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
    }

    private fun setHeaderRightGone() {
        //返回true，设置gone
        if (CommonUtil.isLoginDemoOrBrowse(this) || CommonUtil.isBrowseOperate(this)) {
            binding?.llMain?.header?.setRightImgGone()
        }
    }

    private fun initClick() {
        //展开drawLayout
        binding?.llMain?.header?.setLeftClick {
            binding?.userInfo?.setStationListVisible(false)
            binding?.drawLayout?.openDrawer(Gravity.START)
        }

        //添加站点
        binding?.llMain?.header?.setRightClick {
            val bundle = Bundle()
            // The from-type extra marks the station page as opened for adding.
            bundle.putString(Common.STATION_FROM_TYPE, Common.station_from_add)
            ActivityUtil.jumpPage(this@PowerStationListActivity, AddOrUpdateStationActivity::class.java, bundle)
        }

        //消息列表
        binding?.llMain?.header?.setRightSecondClick {
            ActivityUtil.jumpPage(
                this@PowerStationListActivity, MessageCenterActivity::class.java
            )
        }

        binding?.llMain?.imgSearch?.setOnClickListener { startChildSearch() }
        binding?.llMain?.evStation?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only an empty box acts here: it restores the full origin lists. Text that is not
            // empty is filtered only when a search is started from the button or the keyboard
            // action.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    resetStationData()
                    allStationList.addAll(originAllStationList)
                    onLineStationList.addAll(originOnLineStationList)
                    faultStationList.addAll(originFaultStationList)
                    offLineStationList.addAll(originOffLineStationList)
                    updateTabAndData()
                }
            }
        })
        binding?.llMain?.evStation?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action is consumed; any other action returns false and
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startChildSearch()
                    return true
                }
                return false
            }

        })
    }

    /**
     * With empty text it only shows a tip. Otherwise it filters the origin lists at once, in
     * checkDataBySearch, and refreshes the tabs; the dialog is only shown briefly and is dismissed
     * by a coroutine after 500 ms.
     */
    fun startChildSearch() { //开始搜索
        val stationName = binding?.llMain?.evStation?.text?.toString()
        if (!TextUtils.isEmpty(stationName)) {
            closeInputMethod()
            showDialog()
            resetStationData()
            // The !! cannot fail here, because TextUtils.isEmpty has just returned false for this
            // value.
            checkDataBySearch(stationName!!)
            updateTabAndData()
            GlobalScope.launch {
                delay(500)
                mDialog?.dismiss()
            }
        } else {
            ToastUtils.showToast(
                this@PowerStationListActivity, resources.getString(R.string.tips_station_name)
            )
        }
    }

    /**
     * Both results arrive through the observers in initObserver, and each observer dismisses
     * mDialog, so the dialog closes on whichever result comes first.
     */
    fun refreshData(needShowDialog: Boolean = false) {
        if (needShowDialog) {
            showDialog()
        }
        viewModel?.getStationList()
        viewModel?.getMsgUnRead()
    }

    fun resetOriginData() {
        originAllStationList.clear()
        originOnLineStationList.clear()
        originOffLineStationList.clear()
        originFaultStationList.clear()
    }

    fun resetStationData() {
        allStationList.clear()
        onLineStationList.clear()
        offLineStationList.clear()
        faultStationList.clear()
    }

    fun initObserver() { //LiveData 监听值的变化，然后改变UI
        // On a result, the origin lists are replaced and the full list is saved as JSON under
        // sp_station_list. The displayed lists are then rebuilt, keeping any active search text,
        // so a refresh does not drop the current filter. A null result leaves every list untouched
        // and only posts an event: MSG_FINISH_POWER_STATION_LIST when earlier stations exist,
        // otherwise MSG_REFRESH_STATION_LIST_FAIL.
        viewModel?.stationListResult?.observe(this) {
            mDialog?.dismiss()
            it?.let { bean ->
                resetOriginData()
                Common.stationList.clear()
                //更新到sp
                Store.getInstance(this)
                    .putString(Common.sp_station_list, Gson().toJson(bean.allList))
                //更新到his
                originAllStationList.addAll(bean.allList)
                originOnLineStationList.addAll(bean.onlineList)
                originFaultStationList.addAll(bean.faultList)
                originOffLineStationList.addAll(bean.offlineList)
                resetStationData()
                // For example, with search text "so" and origin stations "Solar A" (status 1) and
                // "Home" (status 3), all and online each get "Solar A", while fault and offline
                // stay empty.
                val stationName = binding?.llMain?.evStation?.text?.toString()
                if (!stationName.isNullOrEmpty()) {
                    checkDataBySearch(stationName)//更新到当前界面
                } else {
                    allStationList.addAll(bean.allList)
                    onLineStationList.addAll(bean.onlineList)
                    faultStationList.addAll(bean.faultList)
                    offLineStationList.addAll(bean.offlineList)
                }
                updateTabAndData()
            } ?: kotlin.run {
                //任意一个不为空代表电站不为空，保持状态显示电站列表
                if (originAllStationList.size != 0) {
                    EventBus.getDefault().post(EventMessage(Common.MSG_FINISH_POWER_STATION_LIST))
                } else {
                    //显示空页面
                    EventBus.getDefault().post(EventMessage(Common.MSG_REFRESH_STATION_LIST_FAIL))
                }
            }
        }

        viewModel?.upgradeBean?.observe(this) { estimateBean ->
            estimateBean?.let {
                UpGradeUtil.handleAppUpgrade(this, it)
            }
        }

        viewModel?.msgUnReadResult?.observe(this) { messageNumber ->
            mDialog?.dismiss()
            // The badge shows the sum of the notice and system counts, with null treated as 0; for
            // example, 2 notices and a null system count show 2.
            binding?.llMain?.header?.setMsgReadVisible((messageNumber?.notice ?: 0) + (messageNumber?.system ?: 0))
        }
    }

    /**
     * Needs four entries in both tabNames and fragmentList. The broadcast carries the unfiltered
     * origin count as a string, so listeners see the total number of stations even while a search
     * is active.
     */
    private fun updateTabAndData() {
        tabNames[0].number = allStationList.size.toString()
        tabNames[1].number = onLineStationList.size.toString()
        tabNames[2].number = faultStationList.size.toString()
        tabNames[3].number = offLineStationList.size.toString()
        EventBus.getDefault().post(EventMessage(Common.MSG_REFRESH_STATION_LIST, originAllStationList.size.toString()))
        updateTab()
        setFragmentDataByPos()
    }

    fun closeDrawer() {
        binding?.drawLayout?.closeDrawer(Gravity.START)
    }

    //弹窗
    private var mDialog: Dialog? = null

    /**
     * Sizes the drawer content to the full device width and height.
     */
    private fun setLeftMenuLayout() {
        val layParams = binding?.llLeftMenu?.layoutParams
        layParams?.height = DeviceUtil.height(this)
        layParams?.width = DeviceUtil.width(this)
        binding?.llLeftMenu?.layoutParams = layParams
    }

    /**
     * Only the count text of each custom tab view changes; tab i takes its number from
     * tabNames[i].
     */
    private fun updateTab() {
        val count = binding?.llMain?.tabLayout?.tabCount ?: 0
        for (i in 0 until count) {
            val tabCustomView: View? = binding?.llMain?.tabLayout?.getTabAt(i)?.customView
            val txtTabNum = tabCustomView?.findViewById<TextView>(R.id.txt_tab_num)
            txtTabNum?.text = tabNames[i].number
        }
    }

    /**
     * Appends to the displayed lists and never clears them, so callers call resetStationData
     * first. Matching is a case-insensitive substring test on the station name, and stations with
     * an empty name never match. Status "1" goes to online, "2" to offline and "3" to fault; any
     * other status appears only under all.
     */
    fun checkDataBySearch(searchText: String) {
        originAllStationList.forEach {
            if (!TextUtils.isEmpty(it.stationName)) {
                if (it.stationName.contains(searchText, true)) {
                    allStationList.add(it)
                    // 1 在线 2 离线 3 故障
                    when (it.status) {
                        "1" -> {
                            onLineStationList.add(it)
                        }

                        "2" -> {
                            offLineStationList.add(it)
                        }

                        "3" -> {
                            faultStationList.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The index order puts fault at 2 and offline at 3, the same order as tabNames, not the
     * declaration order of the lists.
     */
    private fun setFragmentDataByPos() {
        fragmentList[0].setData(allStationList)
        fragmentList[1].setData(onLineStationList)
        fragmentList[2].setData(faultStationList)
        fragmentList[3].setData(offLineStationList)
    }

    /**
     * Created in initTabLayout and kept for the life of the activity.
     */
    private var mViewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Runs at construction, before initialize, so tabNames already has its four entries when
     * initTabLayout builds the fragments and tabs.
     */
    init {
        tabNames.add(StationTabBean(TYPE_ALL, "0"))
        tabNames.add(StationTabBean(TYPE_ONLINE, "0"))
        tabNames.add(StationTabBean(TYPE_FAULT, "0"))
        tabNames.add(StationTabBean(TYPE_OFFLINE, "0"))
    }

    /**
     * Returns the fragments already made in fragmentList instead of creating new ones. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on the visible page reaches the
     * resumed state.
     */
    private inner class ViewPagerAdapter(val fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Set in setPrimaryItem to the fragment of the page now being shown.
         */
        var currentFragment: PowerStationListFragment? = null

        override fun getItem(position: Int): Fragment {
            LogUtil.e("pageSelectgetItem", "getItem==$position")
            return fragmentList[position]
        }

        /**
         * The page count follows tabNames, giving four pages.
         */
        override fun getCount(): Int = tabNames.size

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            currentFragment = item as PowerStationListFragment
            LogUtil.e("pageSelect", "setPrimaryItem==${position}")
            super.setPrimaryItem(container, position, item)
        }

        private var mCurTransaction: FragmentTransaction? = null

        fun clear(container: ViewGroup) {
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    /**
     * 初始化 TabLayout 与 ViewPager
     */
    private fun initTabLayout() {
        // Fragments are created once per tab name, before the adapter that hands them out exists.
        for (bean in tabNames) {
            fragmentList.add(PowerStationListFragment.newInstance(bean.name))
        }
        mViewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        binding?.llMain?.viewpager?.adapter = mViewPagerAdapter
        binding?.llMain?.viewpager?.setCurrentItem(0, false)
        // With four pages, a limit of 4 keeps every other page attached next to the current one.
        binding?.llMain?.viewpager?.offscreenPageLimit = 4
        binding?.llMain?.tabLayout?.setupWithViewPager(binding?.llMain?.viewpager)
        //填充item布局
        binding?.llMain?.tabLayout?.removeAllTabs()
        for (i in tabNames.indices) {
            val tab: TabLayout.Tab = binding?.llMain?.tabLayout?.newTab()!!
            val tabView: View = View.inflate(this, R.layout.view_station_tab, null)
            val txtTabName: TextView = tabView.findViewById(R.id.txt_tab_name)
            val txtTabNum: TextView = tabView.findViewById(R.id.txt_tab_num)
            txtTabName.text = tabNames[i].name
            txtTabNum.text = tabNames[i].number
            // The first tab starts highlighted, matching the current item 0 set above.
            setTabTextColor(i == 0, txtTabName)
            tab.customView = tabView
            binding?.llMain?.tabLayout?.addTab(tab)
        }
        binding?.llMain?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabTextColor(true, it.customView?.findViewById(R.id.txt_tab_name))
                    selectTabPos = it.position
                    // Switches pages without the scroll animation.
                    binding?.llMain?.viewpager?.setCurrentItem(it.position, false)
                    LogUtil.e("onTabSelected", "$selectTabPos")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextColor(false, tab?.customView?.findViewById(R.id.txt_tab_name))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding?.llMain?.viewpager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The color comes from ThemeUtil, so the selected and unselected tab text follows the current
     * theme.
     */
    private fun setTabTextColor(isSelect: Boolean, tab: TextView?) {
        tab?.setTextColor(ThemeUtil.getTabIndicatorColor(isSelect, this))
    }

    /**
     * The dialog is created once, on first use, and reused after that.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this)
        }
        mDialog?.show()
    }

    /**
     * Back closes the open drawer; otherwise it goes through the double-press exit. Back returns
     * false without calling super, so the default back handling does not run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val hasHardwareKey = binding?.drawLayout?.isDrawerOpen(Gravity.START) == true
            if (hasHardwareKey) {
                binding?.drawLayout?.closeDrawer(Gravity.START)
            } else {
                exit()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A touch that no child view consumes hides the keyboard when a view has focus, and returns
     * the result of the hide call instead of passing the event to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val focusView = currentFocus
        if (focusView != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputManager.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        clearFocus()
    }

    private fun clearFocus() {
        binding?.llMain?.evStation?.clearFocus()
    }

    private fun closeInputMethod() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the search icon's window token, with HIDE_NOT_ALWAYS.
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                binding?.llMain?.imgSearch?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Runs on the main thread and receives events only between the register call in initView and
     * the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            Common.MSG_UP_USER_PHOTO_URL -> { //更新头像
                if (!TextUtils.isEmpty(eventMessage.extraValue)) {
                    val userPhotoUrl = eventMessage.extraValue!!
                    GlideUtil.loadUserHead(this, userPhotoUrl, binding?.userInfo?.getImg_head(), R.mipmap.icon_circle_head)
                }
            }

            Common.MSG_UPDATE_SUCCESS -> {
                closeDrawer()
            }

            Common.MESSAGE_HAS_CLICK_NOTICE -> {
                viewModel?.getMsgUnRead()
            }

            Common.PUSH_MESSAGE_RECEIVER -> {
                // A push message carries no count, so the badge is set to 1 just to show that
                // unread messages exist.
                binding?.llMain?.header?.setMsgReadVisible(1) //没有获取到具体数量，设置一个未读标志就可以
            }

            Common.MSG_THEME_CHANGE -> {
                // The flag stays set in Store until an onResume on an instance that has already
                // resumed once reloads the data and clears the flag.
                recreate()
                Store.getInstance(this).syncPutBoolean(Common.HAS_CHANGE_APP_THEME, true)
            }
        }
    }

    /**
     * Because super is not called, no view or fragment state is written, so after recreation the
     * pager uses the fresh fragments from initTabLayout.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用 super，不保存 Fragment 状态
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogUtil.e("onRestoreInstanceState")
        // Resets the flag so the first onResume after a restore skips the theme check.
        needCheckTheme = false
    }

    /**
     * Example: after creation the first resume only sets needCheckTheme to true. A later resume
     * with HAS_CHANGE_APP_THEME true reloads the data with the dialog and writes the flag back to
     * false.
     */
    override fun onResume() {
        super.onResume()
        val hasChangeAppTheme =
            Store.getInstance(this@PowerStationListActivity).getBoolean(Common.HAS_CHANGE_APP_THEME, false)
        if (needCheckTheme) {
            if (hasChangeAppTheme) {
                refreshData(true)
                Store.getInstance(this).syncPutBoolean(Common.HAS_CHANGE_APP_THEME, false)
            }
        }
        needCheckTheme = true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: a first press at time t shows the toast and records t. A second press at t+1500
     * finishes the activity and exits the process; a press at t+2500 shows the toast again and
     * resets the timer.
     */
    private fun exit() {
        if (System.currentTimeMillis() - exitTime <= 2000) {
            finish()
            System.exit(0)
        } else {
            ToastUtils.showToast(
                this,
                resources.getString(R.string.exit_app) + " " + resources.getString(R.string.app_name)
            )
            exitTime = System.currentTimeMillis()
        }
    }
}
