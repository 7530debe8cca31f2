/*
 * Shows the signed-in user's account details (email, phone, country or company, avatar) and lets
 * the user edit phone and country or open the password, photo and cancel-account screens.
 * initialize registers with EventBus and fills the rows from cached Store values. It then wires
 * the clicks and asks UserInfoVM for fresh user info, whose observer rewrites the rows, saves them
 * back to Store and posts the avatar URL. Phone and country edits go through the view model, and
 * each result triggers another getUserInfo, so the rows always reload from the server's answer.
 * One loading dialog is shown before each request and closed by the user-info or country-list
 * observer, or by toast.
 */
package com.jaldatia.enerview.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.CountryBean
import com.jaldatia.common_base.base.EventMessage
import com.jaldatia.common_base.util.Store
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityAccountInfoBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.CommonUtil
import com.jaldatia.enerview.utils.ICallBack
import com.jaldatia.enerview.utils.PopUtils
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.GlideUtil
import com.jaldatia.enerview.view.InputPop
import com.jaldatia.enerview.view.LoadDialogUtils
import com.jaldatia.enerview.vm.UserInfoVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountInfoActivity:BaseViewBindActivity<ActivityAccountInfoBinding,UserInfoVM>(),View.OnClickListener {
    /**
     * Created lazily on the first showDialog and reused afterwards, so repeated requests share one
     * dialog.
     */
    private var mDialog: Dialog? = null
    /**
     * Current avatar URL; PhotoActivity receives it and the user-info observer posts it on
     * EventBus.
     */
    private var userHeadUrl = ""
    /**
     * Empty until countryListResult arrives; showCountryPop fetches it when it is still empty.
     */
    var countryList = ArrayList<CountryBean>()
    /**
     * Id of the country last picked in the country pop, sent with modifyCountry.
     */
    var countryId =""

    /**
     * Registering first lets onEvent receive the avatar event that the user-info observer posts.
     * The cached values appear at once, before the request that initData starts.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
        setClick()
        initData()
        initObserver()
    }
    private fun initView() {
        binding?.run {
            TextUtil.setTextViewBoldSize(tvPhoto,0.6f)
            basicModifyPwd.setTvRight("**********")
            basicEmail.setTvRight(Store.getInstance(this@AccountInfoActivity).getString(Common.login_user))
            basicPhone.setTvRight(Store.getInstance(this@AccountInfoActivity).getString(Common.login_phone))
            basicCountry.setTvRight(Store.getInstance(this@AccountInfoActivity).getString(Common.login_country))
            userHeadUrl = Store.getInstance(this@AccountInfoActivity).getString(Common.login_user_head)
            GlideUtil.loadRadiusImage(
                this@AccountInfoActivity,
                userHeadUrl,
                imgUserHead,
                R.mipmap.icon_user_radius, 4
            )
            // Demo and browse sessions hide the cancel row and the phone arrow and show company in
            // place of country. A demo login also hides the password arrow. setClick leaves the
            // same rows without listeners.
            if (CommonUtil.isLoginDemoOrBrowse(this@AccountInfoActivity) ||
                CommonUtil.isBrowseOperate(this@AccountInfoActivity)
            ){
                basicCancelAccount.visibility = View.GONE
                basicPhone.setRightImageGone()
                basicCountry.visibility = View.GONE
                basicCompany.visibility = View.VISIBLE
                if (CommonUtil.isLoginDemo(this@AccountInfoActivity)) {
                    basicModifyPwd.setRightImageGone()
                }
            }else {
                basicCountry.visibility = View.VISIBLE
                basicCompany.visibility = View.GONE
            }
        }
    }

    private fun initObserver(){
        // This posts MSG_UP_USER_PHOTO_URL, which this activity also receives, so the avatar is
        // loaded a second time with the same URL.
        viewModel?.userInfoResult?.observe(this, Observer {
            mDialog?.dismiss()
            binding?.run {
                basicEmail.setTvRight(it.email)
                basicPhone.setTvRight(it.phone)
                basicCountry.setTvRight(it.country)
                basicCompany.setTvRight(it.company)
            }
            userHeadUrl = it.headPortraitUrl
            GlideUtil.loadRadiusImage(
                this@AccountInfoActivity,
                it.headPortraitUrl,
                binding?.imgUserHead,
                R.mipmap.icon_user_radius, 4
            )
            // Store is updated so the next screen that opens starts from these values in initView.
            Store.getInstance(this@AccountInfoActivity).putString(Common.login_country, it.country)
            Store.getInstance(this@AccountInfoActivity).putString(Common.login_phone, it.phone)
            Store.getInstance(this@AccountInfoActivity).putString(Common.login_user_head, it.headPortraitUrl)
            EventBus.getDefault().post(EventMessage(Common.MSG_UP_USER_PHOTO_URL,userHeadUrl))
        })

        // The dialog shown before modifyCountry stays up until the refreshed userInfoResult
        // dismisses it.
        viewModel?.modifyCountryResult?.observe(this, Observer {
            viewModel?.getUserInfo()
            ToastUtils.showToast(this@AccountInfoActivity,it)
        })

        // Same flow as for country: refetch so the phone row shows the server's value.
        viewModel?.modifyPhoneResult?.observe(this, Observer {
            viewModel?.getUserInfo()
            ToastUtils.showToast(this@AccountInfoActivity,it)
        })
        // The pop opens only for a non-empty list. An empty result therefore does not call back
        // into showCountryPop, which would fetch again.
        viewModel?.countryListResult?.observe(this, Observer {
            mDialog?.dismiss()
            countryList = it
            if (countryList.isNotEmpty()) {
                showCountryPop()
            }
        })
    }

    private fun initData() {
        // The dialog is dismissed by the userInfoResult observer.
        showDialog()
        viewModel?.getUserInfo()
    }


    private fun setClick(){
        binding?.run {
            header.setLeftClick {
                finish()
            }
            basicEmail.setOnClickListener(this@AccountInfoActivity)
            basicCancelAccount.setOnClickListener(this@AccountInfoActivity)
            rlHead.setOnClickListener(this@AccountInfoActivity)
            // Demo: no password listener; browse without demo: password only; normal login:
            // password, country and phone.
            if (CommonUtil.isLoginDemoOrBrowse(this@AccountInfoActivity) || CommonUtil.isBrowseOperate(this@AccountInfoActivity)) {
                if (!CommonUtil.isLoginDemo(this@AccountInfoActivity)) {
                    basicModifyPwd.setOnClickListener(this@AccountInfoActivity)
                }
            }else {
                basicModifyPwd.setOnClickListener(this@AccountInfoActivity)
                basicCountry.setOnClickListener(this@AccountInfoActivity)
                basicPhone.setOnClickListener(this@AccountInfoActivity)

            }
        }

    }

    internal fun showDialog() {
        if (mDialog == null) {
            mDialog = LoadDialogUtils.createLoadingDialog(this);
        }
        mDialog?.show()

    }

    /**
     * Dispatch is by view id. The head row passes the current avatar URL and the "account"
     * fromType to PhotoActivity.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (R.id.basic_country == v.id){
                showCountryPop()
            }else  if (R.id.basic_modify_pwd == v.id){
                startActivity(Intent(this,UpdatePwdActivity::class.java))
            } else if (R.id.basic_phone == v.id){
                showInputPop()
            }else if (R.id.rl_head == v.id){
                val bundle = Bundle()
                bundle.putString(Common.STATION_IMG_URL, userHeadUrl)
                bundle.putString("fromType","account")
                ActivityUtil.jumpPage(this@AccountInfoActivity,PhotoActivity::class.java,bundle)
            } else if (R.id.basic_cancel_account == v.id){
                ActivityUtil.jumpPage(this@AccountInfoActivity,CancelAccountActivity::class.java)
            }
        }
    }

    /**
     * The pop is prefilled with the phone row's current text. On confirm it closes, shows the
     * loading dialog and sends the new value to modifyPhone.
     */
    private fun showInputPop(){
        val inputPop =
            InputPop(
                this@AccountInfoActivity,
                this.resources.getString(
                    R.string.phone
                ),
                this.resources.getString(R.string.enter_phone),
                3, 0,
                binding?.basicPhone?.rightStr.toString(),
                false, "0", "0", 0
            )
        inputPop.setPopClick(object : InputPop.PopClick {
            override fun confirm(inputValue: String) {
                inputPop.dismiss()
                showDialog()
                viewModel?.modifyPhone(inputValue)
            }
        })
        PopUtils.showBottomPopOut(this, inputPop)
    }

    private fun getCountry(){
        showDialog()
        viewModel?.getCountryList()
    }

    /**
     * Works in two passes. The first click finds the list empty, requests it and returns, and the
     * countryListResult observer calls this method again. Example: the server returns three
     * countries; the second pass builds the three names and opens the pop.
     */
    private fun showCountryPop(){
        if (countryList.size == 0){
            getCountry()
            return
        }
        // Names are added in countryList order, so a position in this list is also a position in
        // countryList.
        val list = ArrayList<String>()
        for (bean in countryList){
            list.add(bean.country)
        }
        PopUtils.showBottomWithEdit(this, binding?.basicCountry?.rightStr?.toString(),list, object :
            ICallBack {
            override fun onResult(valueRes: String?) {
                // With duplicate country names, indexOf picks the first match and therefore that
                // entry's id.
                val index = list.indexOf(valueRes)
                countryId = countryList[index].id.toString()
                showDialog()
                viewModel?.modifyCountry(valueRes?:"", countryId)
            }
        })
    }
    /**
     * Runs on the main thread, so the image view can be touched directly. Events of other types,
     * or ones with an empty URL, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        if (eventMessage.type == Common.MSG_UP_USER_PHOTO_URL && !TextUtils.isEmpty(eventMessage.extraValue)) {
            GlideUtil.loadRadiusImage(
                this,
                eventMessage.extraValue!!,
                binding?.imgUserHead,
                R.mipmap.icon_user_radius, 4
            )
        }
    }

    override fun getViewBinding(): ActivityAccountInfoBinding {
        return ActivityAccountInfoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): UserInfoVM {
        return UserInfoVM()
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun showError(isShow: String?) {
    }

    override fun showEmptyUI(isShow: Boolean?) {
    }

    /**
     * Dismisses the loading dialog before showing the message, so a request whose outcome arrives
     * as a toast does not leave the spinner up.
     */
    override fun toast(content: String?) {
        mDialog?.dismiss()
        ToastUtils.showToast(this@AccountInfoActivity,content)
    }

    override fun navigate(path: String?) {
    }

    override fun backPress(obj: Any?) {
    }

    /**
     * Balances the register call in initialize, so EventBus no longer delivers events to this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
