/*
 * Inflates the fragment's layout, gets a view model and ties the view model's view-state LiveData
 * to on-screen feedback: state views, a loading dialog, toasts and the end of refresh gestures.
 * onCreateView reads the subclass's generic type arguments by reflection to choose data-binding or
 * plain inflation. onViewCreated then gets the view model from the activity's store, builds the
 * state-view controller, adds the view model as a lifecycle observer and subscribes to its events
 * before handing over to the subclass's init. Refresh and load-more settings only take effect once
 * a subclass assigns mSmartRefreshLayout. Status-bar handling goes through a SimpleImmersionProxy,
 * and show/hide changes drive inThis and outThis.
 */
package com.cyrovo.common.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy
import com.cyrovo.common.R
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.IView
import com.cyrovo.common.view.IVaryViewHelperController
import com.cyrovo.common.view.LoadingDialog
import com.cyrovo.common.view.VaryViewHelperController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

/**
 * Reflection reads the type arguments by position, with VM at index 0 and DB at index 1. A
 * subclass must extend this class directly and give concrete classes for both.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(), IView, SimpleImmersionOwner {

    /**
     * Assigned in createViewModel during onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
        protected set

    /**
     * Assigned only when DB is a concrete subclass of ViewDataBinding. Otherwise it stays
     * uninitialized.
     */
    lateinit var mBinding: DB
        protected set

    open var mViewController: IVaryViewHelperController? = null
    protected var mSmartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Starts false and changes only through setLoadMoreEnable, and only while a refresh layout is
     * set.
     */
    private var mLoadMoreEnable = false
        get() = field
        set(value) {
            field = value
        }

    private var mLoadingDialog: LoadingDialog? = null
    // Made with the fragment: a pager adapter calls setUserVisibleHint before onCreateView
    private val mSimpleImmersionProxy = SimpleImmersionProxy(this)
    /** 是否可见 */
    private var showOrHide = false
    /** 是否可以下拉刷新  */
    var mRefreshEnable = true

    /**
     * 刷新数据
     */
    open fun refreshData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the direct superclass's type arguments. For example, BaseFragment<HomeVM,
        // FragmentHomeBinding> inflates with data binding, while BaseFragment<HomeVM,
        // ViewDataBinding> falls through to plain inflation.
        val type = javaClass.genericSuperclass as ParameterizedType
        val dbClass = type.actualTypeArguments[1] as Class<*>
        if (ViewDataBinding::class.java != dbClass && ViewDataBinding::class.java.isAssignableFrom(
                dbClass
            )
        ) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            return mBinding.root
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created first because the controller, the lifecycle observer and the
        // LiveData subscriptions all use it. The controller is built before the subscriptions so
        // the showLoading observer can see it.
        createViewModel()
        mViewController = initVaryViewHelperController()
        lifecycle.addObserver(mViewModel)
        registerViewChange()
        // List pages set up the list and refresh before init. Other pages run init first, so init
        // can assign mSmartRefreshLayout before initRefresh reads it.
        if (isNeedRecyclerView()) {
            initRecyclerView()
            initRefreshLoadMore()
            init(savedInstanceState)
        } else {
            init(savedInstanceState)
            initRefresh()
        }

    }

    /**
     * 是否是recyclerview列表加载
     * @return Boolean
     */
    open fun isNeedRecyclerView(): Boolean {
        return false
    }

    /***  可以替换emptview loadview errorview  */
    protected open fun initVaryViewHelperController(): IVaryViewHelperController? {
        // getReplaceView is called here during onViewCreated, so the view it returns must already
        // exist by then.
        return VaryViewHelperController(getReplaceView())
    }


    private fun initRefresh() {
        // Does nothing when no refresh layout is set. The refresh listener is attached only when
        // pull-to-refresh is enabled.
        mSmartRefreshLayout?.let {
            it.isEnabled = mRefreshEnable
            it.setEnableLoadMore(mLoadMoreEnable)
            if (mRefreshEnable) {
                it.setOnRefreshListener { refreshData() }
            }
        }
    }

    /**
     * 初始化列表框架
     * 需要实现刷新控件,recyclerview等
     */
    open fun initRecyclerView() {}

    /**
     * 初始化刷新加载框架
     */
    open fun initRefreshLoadMore() {
    }

    open fun setLoadMoreEnable(moreEnable: Boolean) {
        // Both the flag and the layout are updated only if a refresh layout exists. With none, the
        // call changes nothing.
        mSmartRefreshLayout?.let {
            mLoadMoreEnable = moreEnable
            it.setEnableLoadMore(mLoadMoreEnable)
        }
    }

    /**
     * 是否禁用下拉刷新
     * @param refreshEnable Boolean
     */
    open fun setRefreshEnable(refreshEnable: Boolean) {
        // Like setLoadMoreEnable, mRefreshEnable is stored only when a refresh layout is present.
        mSmartRefreshLayout?.let {
            mRefreshEnable = refreshEnable
            it.setEnabled(refreshEnable)
            if (refreshEnable) it.setOnRefreshListener { refreshData() }
        }
    }


    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // Falls back to BaseViewModel when the type argument is not a plain Class, such as a
            // type variable. Scoping to requireActivity() means fragments in the same activity
            // that ask for the same class share one instance.
            val tClass = tp as? Class<ViewModel> ?: BaseViewModel::class.java
            mViewModel = ViewModelProviders.of(requireActivity()).get(tClass) as VM
        }
    }

    /**
     * 注册Viewmodel发出的监听
     */
    private fun registerViewChange() {

        // The loading view is shown only while the controller is not in its restored state. The
        // observers live as long as the view, so a recreated view does not add a second set.
        mViewModel.viewState.showLoading.observe(viewLifecycleOwner, Observer {
            //如果页面有需要加载的数据,自動显示加载框
            if (mViewController != null && !mViewController!!.isHasRestore()) {
                showLoading()
            }
        })

        mViewModel.viewState.showDialogProgress.observe(viewLifecycleOwner, Observer {
            // Goes through the single-argument overload, so the dialog opens as cancelable.
            showDialogProgress(it)
        })
        mViewModel.viewState.dismissDialogProgress.observe(viewLifecycleOwner, Observer {
            dismissDialog()
        })
        mViewModel.viewState.showToast.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })
        mViewModel.viewState.showEmpty.observe(viewLifecycleOwner, Observer {
            // The view model's listener becomes the click handler of the empty view. The error
            // observer below does the same for the error view.
            showEmpty(it, mViewModel.listener)
        })
        mViewModel.viewState.showError.observe(viewLifecycleOwner, Observer {
            LogUtils.d("onerrro..................")
            showError(it, mViewModel.listener)
        })
        mViewModel.viewState.restore.observe(viewLifecycleOwner, Observer {
            mViewController?.restore()
        })
        mViewModel.viewState.refreshComplete.observe(viewLifecycleOwner, Observer {
            refreshComplete()
        })
    }

    /**
     * 刷新加载更多控件收尾
     */
    private fun refreshComplete() {
        // Finishes both gestures, so whichever one is running stops its indicator.
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()
    }


    override fun showDialogProgress(msg: String) {
        // Defaults cancelable to true.
        showDialogProgress(msg, true)
    }

    override fun showDialogProgress(msg: String, cancelable: Boolean) {
        try {
            // The dialog is created once from mContext and reused. If show fails, for instance
            // because requireContext throws when the fragment is detached, the exception is
            // printed and swallowed.
            if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(mContext)
            mLoadingDialog?.show(msg, cancelable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissDialog() {
        mLoadingDialog?.let {
            // cancel is called only when the dialog is showing, so repeated dismiss calls are
            // harmless.
            if (it.isShowing) {
                it.cancel()
            }
        }
    }


    override fun showLoading() {
        mViewController?.showLoading()
    }

    override fun showLoading(msg: String?) {
        mViewController?.showLoading(msg)
    }

    override fun showEmpty(listener: View.OnClickListener?) {
        mViewController?.showEmpty(listener)
    }

    override fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?) {
        mViewController?.showEmpty(emptyMsg, listener)
    }

    override fun showError(listener: View.OnClickListener?) {
        mViewController?.showError(listener)
    }

    override fun showError(msg: String?, listener: View.OnClickListener?) {
        mViewController?.showError(msg, listener)
    }

    override fun showCustomView(layoutId: Int) {
        mViewController?.showCustomView(layoutId)
    }


    override fun restore() {
        mViewController?.restore()
    }

    override fun isHasRestore(): Boolean {
        // Reports false when there is no controller.
        return mViewController?.isHasRestore() ?: false
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showToast(msg: Int) {
        ToastUtils.showShort(msg)
    }

    /**
     * requireActivity and requireContext throw IllegalStateException while the fragment is not
     * attached.
     */
    override val mActivity: Activity
        get() = requireActivity()

    override val mContext: Context
        get() = requireContext()


    override val mAppContext: Context
        get() = requireActivity().applicationContext


    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 页面初始化 */
    abstract fun init(savedInstanceState: Bundle?)

    /***  可以替换emptview loadview errorview  */
    abstract fun getReplaceView(): View

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mSimpleImmersionProxy.onConfigurationChanged(newConfig)
    }


    override fun immersionBarEnabled(): Boolean {
        // Returning false asks the proxy not to apply initImmersionBar. Subclasses override this
        // to opt in.
        return false
    }

    override fun initImmersionBar() {
        // Sets a white status bar and lets the library pick dark icons for light colors.
        // fitsSystemWindows keeps content out from under the bar.
        ImmersionBar.with(this)
            .run {
                autoStatusBarDarkModeEnable(true)
                statusBarColor(R.color.white)
                fitsSystemWindows(true)
                init()
            }
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy: the proxy is released, any open dialog is cancelled
        // and the view model is detached from this lifecycle.
        mSimpleImmersionProxy.onDestroy()
        dismissDialog()
        lifecycle.removeObserver(mViewModel)
        // layouts without data binding never set mBinding
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // A fragment hidden through a transaction still gets onResume. The isHidden check keeps it
        // from being marked as shown.
        if (isAdded && !isHidden) {
            inThis()
        }
    }

    override fun onPause() {
        // isVisible is true only when the fragment is added, not hidden and its view is attached
        // and visible. A hidden fragment therefore does not call outThis again.
        if (isVisible) {
            outThis()
        }
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mSimpleImmersionProxy.onHiddenChanged(hidden)
        // Switching between fragments with show/hide does not trigger onResume or onPause, so this
        // callback is what updates showOrHide in that case.
        if (!hidden) {
            inThis()
        } else {
            outThis()
        }
    }

    open fun inThis() {
        // Subclasses overriding inThis or outThis should call super so showOrHide stays accurate.
        showOrHide = true
    }

    protected open fun outThis() {
        showOrHide = false
    }

}
