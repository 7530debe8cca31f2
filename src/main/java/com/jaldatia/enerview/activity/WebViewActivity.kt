/*
 * Shows a web page in a WebView, taking the address and header title from the launching intent's
 * "url" and "title" extras. initialize runs in a fixed order: initView must come first because
 * setData and webSetting dereference webView with !!. Next the page load is started, the header's
 * back action is bound to finish, and the WebView settings are applied after loadUrl has been
 * called. The base class callbacks for navigation, empty, error, loading and toast states are left
 * empty.
 */
package com.jaldatia.enerview.activity

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import com.jaldatia.enerview.R
import com.jaldatia.enerview.base.BaseViewBindActivity
import com.jaldatia.enerview.databinding.ActivityWebviewBinding
import com.jaldatia.enerview.utils.TextUtil
import com.jaldatia.enerview.view.HeadView
import com.jaldatia.enerview.vm.HomeViewModel

/**
 * webview页面
 */
class WebViewActivity : BaseViewBindActivity<ActivityWebviewBinding, HomeViewModel>() {
    /**
     * webview
     */
    private var webView: WebView? = null
    private var headView: HeadView? = null

    private var title: String? = null
    private var url: String? = null
    private var mRight: String? = null
    private var toHomeView: String? = null
    private val TAG = "WebViewActivity"

    override fun getViewBinding() = ActivityWebviewBinding.inflate(layoutInflater)

    override fun createViewModel() = HomeViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        setData()
        setClickEvent()
        webSetting()
    }

    private fun initView() {
        setContentView(R.layout.activity_webview)
        headView = findViewById(R.id.header)
        webView = findViewById(R.id.web_view)
        TextUtil.setHeadTitle(headView?.tvTitle)
    }

    private fun setData() {
        val i = intent
        title = i.getStringExtra("title")
        url = i.getStringExtra("url")

        // An empty or missing title keeps the header's existing text. The URL gets a type query
        // parameter holding the app_name string, so "/help" becomes "/help?type=" followed by that
        // name.
        if (!TextUtils.isEmpty(title)) {
            headView?.setTvTitle(title)
        }
        //加载网络资源
        webView!!.loadUrl(
            url + "?type=" + resources.getString(R.string.app_name)
        )
    }

    private fun setClickEvent() {
        headView?.setLeftClick {
            finish()
        }
    }

    private fun webSetting() {
        //设置WebView属性，能够执行Javascript脚本
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // LOAD_NO_CACHE makes every load go to the network instead of using the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically =
            true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
    }

    /**
     * These overrides are required by BaseViewBindActivity and do nothing in this screen.
     */
    override fun backPress(o: Any?) {}

    override fun navigate(path: String?) {}

    override fun showEmptyUI(isShow: Boolean?) {}

    override fun showError(isShow: String?) {}

    override fun showLoadingUI(isShow: Boolean?) {}

    override fun toast(content: String?) {}
}
