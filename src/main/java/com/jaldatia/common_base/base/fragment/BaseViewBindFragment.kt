/*
 * Abstract fragment that builds its view from a ViewBinding and wires it to a BaseViewModel. On
 * the first onCreateView it inflates the binding, obtains the view model through a
 * ViewModelFactory, registers it as a lifecycle observer, runs the subclass's initialize, and then
 * subscribes to the view model's error, toast, navigation, back-press and finish LiveData. Later
 * onCreateView calls return the kept rootView and skip all of that setup. isFront tracks whether
 * the fragment is resumed or flagged visible to the user.
 */
package com.jaldatia.common_base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.jaldatia.common_base.base.viewmodel.BaseViewModel
import com.jaldatia.common_base.base.vm.ViewBehavior
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.ToastUtils

abstract class BaseViewBindFragment<B : ViewBinding, VM : BaseViewModel> : BaseFragment(),ViewBehavior {
    private val TAG: String = "BaseViewBindFragment"
    protected var rootView: View? = null
    var binding: B? = null
        protected set
    protected var viewModel: VM? = null
    protected var isFront: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.d(TAG, "onCreateView() called with: inflater = [$inflater], container = [$container], savedInstanceState = [$savedInstanceState]")
        // A cached rootView short-circuits setup, so the binding, view model and observers are
        // created once per fragment instance rather than once per view.
        if (rootView != null) return rootView
        // The order matters: initialize sees binding and viewModel already set, and the observers
        // attach only after the view model exists.
        injectDataBinding(inflater, container)
        injectViewModel()
        initialize(savedInstanceState)
        initInternalObserver()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.d(TAG, "onViewCreated() called with: view = [$view], savedInstanceState = [$savedInstanceState]")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogUtil.d(TAG, "onActivityCreated() called with: savedInstanceState = [$savedInstanceState]")
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * 创建databing
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @return ViewBinding
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected open fun injectDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = getViewBinding(inflater, container)
        // onCreateView returns this root, so the subclass's getViewBinding decides the whole view.
        rootView = binding!!.root
    }

    /**
     * 子类创建它管理的 viewModel
     *
     * @return BaseViewModel
     */
    protected abstract fun createViewModel(): VM

    /**
     * 注入viewModel
     */
    protected open fun injectViewModel() {
        val model = createViewModel()
        val factory = BaseViewModel.createViewModelFactory(model)
        // ViewModelProvider calls the factory only when no model of this class is stored for the
        // fragment yet; otherwise it returns the stored one and the freshly created model goes
        // unused.
        viewModel = ViewModelProvider(this, factory!!).get(model::class.java)
        // application is assigned only while attached to an activity; otherwise the model's
        // current value is left unchanged.
        if (activity != null) {
            viewModel!!.application = activity!!.application
        }
        // Registering the view model as an observer lets it follow this fragment's lifecycle;
        // onDestroy removes it again.
        lifecycle.addObserver(viewModel!!)
    }

    protected open fun initInternalObserver() {
        // Observers are tied to the fragment, not to viewLifecycleOwner: this runs only on the first
        // view creation, and a later view reuses the kept rootView, so events keep reaching it.
        viewModel?._errorPageEvent?.observe(this){
            showError(it)
        }
        viewModel!!._toastEvent.observe(this, {
            toast(it)
        })
        viewModel!!._pageNavigationEvent.observe(this,{
            navigate(it)
        })
        viewModel!!._backPressEvent.observe(this,{
            backPress(it)
        })
        viewModel!!._finishPageEvent.observe(this,{
            finishPage(it)
        })
    }

    override fun onDestroy() {
        // Relies on onCreateView having run, since only injectViewModel assigns viewModel.
        lifecycle.removeObserver(viewModel!!)
        super.onDestroy()
    }

    override fun toast(msg: String?) {
        ToastUtils.showToast(context, msg)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isFront is also written by onResume and onPause, so whichever of these three calls came
        // last decides its value.
        isFront = isVisibleToUser
    }

    override fun onResume() {
        super.onResume()
        isFront = true
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    /**
     * These defaults do nothing; subclasses override them to act on the view model's navigation,
     * back-press and finish events.
     */
    override fun navigate(path: String?) {

    }

    override fun backPress(o: Any?) {

    }

    override fun finishPage(o: Any?) {

    }
}
