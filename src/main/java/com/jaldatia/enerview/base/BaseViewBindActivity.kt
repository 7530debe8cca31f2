/*
 * Adds view binding and view model setup to activities. Through BaseActivity's initContentView
 * hook it applies the stored theme, inflates the binding, and builds the view model through a
 * factory. It then connects the view model's event LiveData to the ViewBehavior callbacks.
 * Subclasses supply createViewModel and getViewBinding. The view model is added as a lifecycle
 * observer and removed again in onDestroy. isFront is true only between onResume and onPause.
 */
package com.jaldatia.enerview.base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.base.vm.ViewBehavior
import com.jaldatia.common_base.util.StatusBarUtils
import com.jaldatia.common_base.util.Store
import com.jaldatia.enerview.R

/**
 * Base ViewBinding Activity
 * @param B ViewBinding
 * @param VM ViewModel
 */
abstract class BaseViewBindActivity<B : ViewBinding, VM : BaseViewModel> : BaseActivity(),
    ViewBehavior {

    var binding: B? = null
        protected set

    var viewModel: VM? = null
        protected set

    protected var isFront = false
    /**
     * The order matters: initInternalObserver dereferences viewModel with !!, so it must run after
     * injectViewModel.
     */
    override fun initContentView() {
        injectViewBinding()
        injectViewModel()
        initInternalObserver()
    }

    protected open fun injectViewBinding() {
        // setTheme runs before the binding is inflated so the chosen style reaches the inflated
        // views. A stored value that matches neither theme constant leaves the activity theme, the
        // status bar and Common.colorTheme unchanged.
        val theme = Store.getInstance(this).getString(Common.APP_THEME, Common.THEME_MAIN)
        if(theme == Common.THEME_BLACK){
            setTheme(R.style.BlackTheme)
            Common.colorTheme = Common.THEME_BLACK
            StatusBarUtils.statusBarColor(this, R.color.color_272B32,true)
        }else if(theme == Common.THEME_MAIN){
            Common.colorTheme = Common.THEME_MAIN
            setTheme(R.style.AppTheme)
            StatusBarUtils.statusBarColor(this, R.color.color_white)
        }
        binding = getViewBinding()
        setContentView(binding!!.root)


    }

    protected open fun injectViewModel() {
        // This instance supplies the class key and feeds the factory. ViewModelProvider returns
        // the instance already stored under that class if one exists.
        val viewModel = createViewModel()
        val factory = BaseViewModel.createViewModelFactory(viewModel)
        this.viewModel = ViewModelProvider(
            this,
            factory!!
        ).get(viewModel.javaClass) as VM
        this.viewModel?.application = application
        lifecycle.addObserver(this.viewModel!!)
    }

    protected open fun initInternalObserver() {
        viewModel?._loadingEvent?.observe(this) { showLoadingUI(it) }
        viewModel!!._emptyPageEvent.observe(this) { showEmptyUI(it) }
        viewModel?._toastEvent?.observe(this) { toast(it) }
        viewModel?._errorPageEvent?.observe(this) { showError(it) }
        viewModel?._pageNavigationEvent?.observe(this) { navigate(it) }
        viewModel?._backPressEvent?.observe(this) { backPress(it) }
        viewModel?._finishPageEvent?.observe(this) { finishPage(it) }

    }

    protected abstract fun createViewModel(): VM

    /**
     * 得到ViewInding
     */
    protected abstract fun getViewBinding(): B

    override fun onDestroy() {
        if (viewModel != null) {
            lifecycle.removeObserver(viewModel!!)
        }
        super.onDestroy()
    }

    override fun finishPage(data: Any?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        isFront = true
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

}
