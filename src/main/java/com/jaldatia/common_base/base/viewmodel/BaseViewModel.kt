/*
 * View model base that turns UI requests into LiveData events for a hosting view to observe. Each
 * ViewBehavior call posts to its own MutableLiveData with postValue, so callers may be on any
 * thread and observers are notified on the main thread. It also records the most recent lifecycle
 * owner passed to onAny and exposes a factory that hands back a given instance.
 */
package com.jaldatia.common_base.base.viewmodel

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jaldatia.common_base.base.vm.ViewBehavior
import com.jaldatia.common_base.base.vm.ViewModelLifecycle
import com.jaldatia.common_base.util.LogUtil

open class BaseViewModel : ViewModel(), ViewModelLifecycle, ViewBehavior {
    var application: Application? = null

    var lifcycleOwner: LifecycleOwner? = null

    /**
     * A new observer immediately receives the latest value already posted, so an event can be seen
     * again after resubscribing; several posts made before delivery collapse into the last one.
     */
    var _loadingEvent: MutableLiveData<Boolean> = MutableLiveData()
    var _emptyPageEvent: MutableLiveData<Boolean> = MutableLiveData()
    var _toastEvent: MutableLiveData<String> = MutableLiveData()
    var _errorPageEvent: MutableLiveData<String> = MutableLiveData()
    var _pageNavigationEvent: MutableLiveData<String> = MutableLiveData()
    var _backPressEvent: MutableLiveData<Any> = MutableLiveData()
    var _finishPageEvent: MutableLiveData<Any> = MutableLiveData()

    override fun showLoadingUI(isShow: Boolean) {
        _loadingEvent.postValue(isShow)
    }

    override fun showEmptyUI(isShow: Boolean) {
        _emptyPageEvent.postValue(isShow)
    }

    override fun showError(isShow: String) {
        LogUtil.d("_errorPageEvent")
        _errorPageEvent.postValue(isShow)
    }

    override fun toast(content: String) {
        _toastEvent.postValue(content)
    }

    /**
     * 需要带参数
     */
    override fun navigate(path: String) {
        _pageNavigationEvent.postValue(path)
    }

    /**
     * The argument is ignored: observers of the back-press and finish events always receive null.
     */
    override fun backPress(o: Any?) {
        _backPressEvent.postValue(null)
    }

    override fun finishPage(o: Any?) {
        _finishPageEvent.postValue(null)
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Each call overwrites lifcycleOwner with the owner that sent the event.
        lifcycleOwner = owner
    }

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}
    /**
     * 显示Toast
     */
    protected fun showToast(msg: String) {
        toast(msg)
    }
    /**
     * 显示Toast
     */
    protected fun showToast(@StringRes resId: Int) {
        // Requires application to be set, which BaseViewBindFragment does in injectViewModel when
        // attached to an activity.
        toast(application!!.getString(resId))
    }

    protected fun backPress() {
        backPress(null)
    }

    protected fun finishPage() {
        finishPage(null)
    }

    companion object {
        fun <T : BaseViewModel?> createViewModelFactory(viewModel: T): ViewModelProvider.Factory? {
            // The factory returns this exact instance for any requested class.
            return ViewModelFactory(viewModel)
        }
    }
}
