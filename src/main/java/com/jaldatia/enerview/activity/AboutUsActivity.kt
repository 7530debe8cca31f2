/*
 * About screen that fills in the contact phone, website and version text, and shows the upgrade
 * entry only when Common.needUpgrade is set. The privacy policy and user agreement rows open
 * WebViewActivity on a localized page. The website row opens a browser, and the contact row opens
 * the dialer. The upgrade entry opens Google Play. The base class hooks for back, toast, loading,
 * error, empty and navigation are left empty.
 */
package com.jaldatia.enerview.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.util.AppInfoUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityAbountUsBinding
import com.jaldatia.enerview.utils.ActivityUtil
import com.jaldatia.enerview.utils.UpGradeUtil
import com.jaldatia.enerview.vm.UserInfoVM

class AboutUsActivity: BaseViewBindActivity<ActivityAbountUsBinding, UserInfoVM>() {
    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        setClick()
    }

    private fun setClick() {
        binding?.header?.setLeftClick {
            finish()
        }

        binding?.privacyPolicy?.setOnClickListener {
            // The path is PRIVACY_URL, then a page folder, then the localized url_privacy string
            // plus ".html". If url_privacy were "en", the URL would end in
            // "privacyPolicy/en.html".
            val url = Common.PRIVACY_URL + "privacyPolicy/" +resources.getString(R.string.url_privacy) + ".html"
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("url", url)
            ActivityUtil.jumpPage(this, WebViewActivity::class.java, bundle)
        }

        binding?.userAgreement?.setOnClickListener {
            val url = Common.PRIVACY_URL + "userAgreement/" +resources.getString(R.string.url_privacy) + ".html"
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("url", url)
            ActivityUtil.jumpPage(this, WebViewActivity::class.java, bundle)
        }

        binding?.website?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://"+binding?.website?.rightStr)))
        }

        binding?.contactUs?.setOnClickListener {
            // ACTION_DIAL only pre-fills the number in the dialer and does not place the call, so
            // no call permission is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+binding?.contactUs?.rightStr)))
        }

        binding?.txtUpgrade?.setOnClickListener {
            // This is the same flag that controls the entry's visibility in initData.
            // UPGRADE_LATER is set to false after Play is opened.
            if (Common.needUpgrade) {
                UpGradeUtil.openGooglePlay(this, Common.downLoadUrl)
                Store.getInstance(this).syncPutBoolean(Common.UPGRADE_LATER, false)
            }
        }
    }

    private fun initData() {
        binding?.contactUs?.setTvRight(resources.getString(R.string.about_us_phone))
        binding?.website?.setTvRight(resources.getString(R.string.about_us_web))
        binding?.txtVersion?.text = resources.getString(R.string.version) + AppInfoUtils.getVersionName(this)

        // Visibility is only ever raised here. Without an upgrade, the entry keeps its layout
        // default.
        if (Common.needUpgrade) binding?.txtUpgrade?.visibility = View.VISIBLE
    }

    /**
     * Left empty, so any base class call to backPress does nothing on this screen.
     */
    override fun backPress(view: Any?) {

    }

    override fun toast(content: String?) {

    }

    override fun showLoadingUI(isShow: Boolean?) {

    }

    override fun showError(isShow: String?) {

    }

    override fun showEmptyUI(isShow: Boolean?) {

    }

    override fun navigate(path: String?) {

    }

    override fun getViewBinding() = ActivityAbountUsBinding.inflate(layoutInflater)

    override fun createViewModel() = UserInfoVM()

}
