/*
 * A drawer panel that shows the signed-in user's name, avatar and chosen theme, and sends taps on
 * its rows to other screens, a theme picker or a logout request. Construction inflates
 * layout_user_info into the view itself and binds the child views, then renderUserInfo fills them
 * from Store and initClick wires the listeners, so both rely on binding happening first. Theme
 * choices are written to Store under SELECT_APP_THEME, APP_AUTO_CHANGE and APP_THEME, after which
 * checkAndRecreateAct recreates the hosting activity. Logout calls the server and, on success,
 * clears stored user data and opens LoginActivity on a fresh task.
 */
package com.jaldatia.enerview.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CommonBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.activity.AboutUsActivity
import com.jaldatia.enerview.activity.AccountInfoActivity
import com.jaldatia.enerview.activity.LoginActivity
import com.jaldatia.enerview.activity.MainActivity
import com.jaldatia.enerview.activity.MessageCenterActivity
import com.jaldatia.enerview.activity.PowerStationListActivity
import com.jaldatia.enerview.api.ApiService
import com.jaldatia.enerview.fragment.ThemeTypeDialogFragment
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.ThemeUtil
import com.jaldatia.request.core.HttpHelper
import com.jaldatia.request.core.RxSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class UserInfoView : RelativeLayout {
    /**
     * Set in both constructors before initView runs, and used for Store access, navigation and
     * toasts; being lateinit, reading it before assignment would throw.
     */
    private lateinit var mContext: Context
    private var img_left: ImageView? = null
    private var img_update: ImageView? = null
    private var img_head: ImageView? = null
    private var txt_user_name: TextView? = null
    private var txt_question: TextView? = null
    private var txt_feedback: TextView? = null
    private var basic_station: SettingItem? = null
    private var basic_product: SettingItem? = null
    private var basic_theme: SettingItem? = null
    private var basic_msg: SettingItem? = null
    private var basic_about: SettingItem? = null
    private var rl_station: RelativeLayout? = null
    private var tv_logout: TextView? = null
    private var rl_head: RelativeLayout? = null
    private var ll_left_menu: LinearLayout? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_user_info, this, true)
        img_left = view.findViewById(R.id.img_left)
        img_update = view.findViewById(R.id.img_update)
        img_head = view.findViewById(R.id.img_head)
        txt_user_name = view.findViewById(R.id.txt_user_name)
        txt_question = view.findViewById(R.id.txt_question)
        txt_feedback = view.findViewById(R.id.txt_feedback)
        basic_station = view.findViewById(R.id.basic_station)
        basic_product = view.findViewById(R.id.basic_product)
        basic_theme = view.findViewById(R.id.basic_theme)
        basic_msg = view.findViewById(R.id.basic_msg)
        basic_about = view.findViewById(R.id.basic_about)
        tv_logout = view.findViewById(R.id.tv_logout)
        rl_head = view.findViewById(R.id.rl_head)
        rl_station = view.findViewById(R.id.rl_station)
        ll_left_menu = view.findViewById(R.id.ll_left_menu)
        renderUserInfo()
        initClick()
    }

    private fun renderUserInfo() {
        // A demo login shows the visitor string in place of the stored user name.
        if (CommonUtil.isLoginDemo(mContext)) {
            txt_user_name?.text =
                mContext.resources.getString(R.string.login_visitor)
        } else {
            txt_user_name?.text =
                Store.getInstance(mContext).getString(Common.login_user_name)
        }
        val userHead =
            Store.getInstance(mContext).getString(Common.login_user_head)
        GlideUtil.loadUserHead(mContext, userHead, img_head, ThemeUtil.getDefaultUserHeader())
        // Falls back to THEME_AUTO when no theme choice has been stored yet, so the row always
        // shows some value.
        val theme = Store.getInstance(context)
            .getString(Common.SELECT_APP_THEME, Common.THEME_AUTO)
        basic_theme?.setRightContent(theme)
    }

    private fun initClick() {
        // Demo users get no edit icon and no head listener, so the account page cannot be opened
        // from here in demo mode.
        if (CommonUtil.isLoginDemo(mContext)) {
            img_update?.visibility = GONE
        } else {
            img_update?.visibility = VISIBLE
            rl_head?.setOnClickListener {
                ActivityUtil.jumpPage(mContext, AccountInfoActivity::class.java)
            }
        }
        img_left?.setOnClickListener { _: View? ->
            val activity = ActivityUtil.getActivityFromContext(context)
            if (activity is PowerStationListActivity) {
                activity.closeDrawer()
            } else if (activity is MainActivity) {
                activity.closeDrawer()
            }
        }
        basic_about?.setOnClickListener { v: View? ->
            ActivityUtil.jumpPage(mContext, AboutUsActivity::class.java)
        }
        basic_product?.setOnClickListener { v: View? ->
            ToastUtils.showToast(
                mContext,
                resources.getString(R.string.un_open)
            )
        }
        basic_msg?.setOnClickListener { v: View? ->
            ActivityUtil.jumpPage(mContext, MessageCenterActivity::class.java)
        }
        basic_station?.setOnClickListener { v: View? ->
            ActivityUtil.jumpPage(mContext, PowerStationListActivity::class.java)
            // The new page is requested first; if the current host is already the station list,
            // its drawer is also closed.
            val activity = ActivityUtil.getActivityFromContext(context)
            if (activity is PowerStationListActivity) {
                activity.closeDrawer()
            }
        }
        tv_logout?.setOnClickListener { v: View? ->
            logout()
        }
        txt_feedback?.setOnClickListener { v: View? ->
            ToastUtils.showToast(
                mContext,
                resources.getString(R.string.un_open)
            )
        }
        txt_question?.setOnClickListener { v: View? ->
            ToastUtils.showToast(
                mContext,
                resources.getString(R.string.un_open)
            )
        }
        // Swallow clicks so they don't reach views behind the menu
        ll_left_menu?.setOnClickListener { v: View? -> }
        basic_theme?.setOnClickListener { v: View? ->
            val theme_array = resources.getStringArray(R.array.array_theme)
            val activity = ActivityUtil.getActivityFromContext(context)
            val fragment: ThemeTypeDialogFragment = ThemeTypeDialogFragment()
            // The dialog gets the theme names, a title, and the row's current text to preselect.
            fragment.setData(
                theme_array,
                resources.getString(R.string.user_theme),
                basic_theme?.getRightContent()
            )
            fragment.setPopClick(object : CommonBottomPop.IPopClick {
                override fun confirm(type: String) {
                    basic_theme?.setRightContent(type)
                    fragment.dismiss()
                    Store.getInstance(context)
                        .syncPutString(Common.SELECT_APP_THEME, type)
                    // Read before APP_AUTO_CHANGE is overwritten below, so it holds the previous
                    // auto setting.
                    val auto = Store.getInstance(context)
                        .getBoolean(Common.APP_AUTO_CHANGE, true)
                    val now_theme = Store.getInstance(context)
                        .getString(Common.APP_THEME, Common.THEME_MAIN)
                    // Manual choice: auto switching is turned off, and if the choice differs from
                    // the stored theme, APP_THEME flips to the other value rather than storing the
                    // choice itself. Example: APP_THEME is THEME_MAIN and a different theme is
                    // picked, so APP_THEME becomes THEME_BLACK and the activity is recreated.
                    if (type != resources.getString(R.string.theme_auto)) {
                        Store.getInstance(context)
                            .syncPutBoolean(Common.APP_AUTO_CHANGE, false)
                        if (type != now_theme) {
                            if (now_theme == Common.THEME_MAIN) {
                                Store.getInstance(context)
                                    .syncPutString(Common.APP_THEME, Common.THEME_BLACK)
                            } else {
                                Store.getInstance(context)
                                    .syncPutString(Common.APP_THEME, Common.THEME_MAIN)
                            }
                            checkAndRecreateAct()
                        }
                    } else {
                        Store.getInstance(context)
                            .syncPutBoolean(Common.APP_AUTO_CHANGE, true)
                        // Choosing auto only changes APP_THEME when auto was previously off; if it
                        // was already on, only the flag is rewritten and nothing is recreated.
                        if (!auto) {
                            // TimeUtil.isCurrentDayInShadow true gives THEME_MAIN, false gives
                            // THEME_BLACK.
                            if (TimeUtil.isCurrentDayInShadow()) {
                                Store.getInstance(context)
                                    .syncPutString(Common.APP_THEME, Common.THEME_MAIN)
                            } else {
                                Store.getInstance(context)
                                    .syncPutString(Common.APP_THEME, Common.THEME_BLACK)
                            }
                            checkAndRecreateAct()
                        }
                    }
                }
            })
            // The dialog is shown only in these two host types; anywhere else the tap has no
            // visible effect.
            if (activity is PowerStationListActivity) {
                fragment.show(activity.getSupportFragmentManager(), "SimpleDialogFragment")
            } else if (activity is MainActivity) {
                fragment.show(activity.getSupportFragmentManager(), "SimpleDialogFragment")
            }
        }
    }

    //重启当前页面
    fun checkAndRecreateAct() {
        // A null activity means nothing happens; only MainActivity gets a MSG_THEME_CHANGE event,
        // and it is posted before recreate.
        val activity = ActivityUtil.getActivityFromContext(context)
        if (activity != null) {
            if (activity is MainActivity) {
                EventBus.getDefault()
                    .post(EventMessage(Common.MSG_THEME_CHANGE, ""))
            }
            activity.recreate()
        }
    }

    fun logout() {
        // The logout request is sent with an empty parameter map.
        val paramsMap = HashMap<String, Any>()
        // If create returns null the safe calls skip the whole chain, so no request is made and no
        // message is shown.
        HttpHelper.create(
            ApiService::class.java,
            Common.SERVER_URL
        )
            ?.logout(paramsMap)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : RxSubscriber<CommonBean>(HttpHelper.context) {
                override fun onSuccess(t: CommonBean) {
                    if (t.isSuccess) {
                        // Stored user data is cleared before the login screen starts, so that
                        // screen never sees the old session.
                        Common.clearUserInfo(mContext)
                        val activity = ActivityUtil.getActivityFromContext(mContext)
                        val intent = Intent(mContext, LoginActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                        // Back from the login screen cannot return to signed-in pages.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // If no activity can be found from the context, the login screen is not
                        // opened even though user data is already cleared.
                        activity?.startActivity(intent)
                    } else {
                        // A response with isSuccess false keeps the session and shows the server's
                        // errMsg instead.
                        ToastUtils.showToast(mContext, t.errMsg)
                    }
                }

                override fun onFailure(msg: String, code: Int) {
                    // Transport or parsing failures reported by RxSubscriber show their message
                    // and leave the session as it was.
                    ToastUtils.showToast(mContext, msg)
                }
            })
    }

    fun setStationListVisible(isVisible: Boolean) {
        // GONE also removes the station row from layout, so the rows below it move up.
        rl_station?.visibility = if (isVisible) VISIBLE else GONE
    }

    public fun getTv_logout(): TextView? {
        return tv_logout
    }

    public fun setTv_logout(tv_logout: TextView?) {
        // Only the field reference changes; the logout listener set in initClick stays on the
        // originally inflated view and is not added to the new one.
        this.tv_logout = tv_logout
    }

    public fun getImg_head(): ImageView? {
        return img_head
    }

    public fun setImg_head(img_head: ImageView?) {
        // Replaces the field only; renderUserInfo has already loaded the avatar into the original
        // view and is not run again.
        this.img_head = img_head
    }
}
