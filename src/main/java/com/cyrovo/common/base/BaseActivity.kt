/*
 * Sets up a data-bound page whose binding class and ViewModel class are read by reflection from
 * the type arguments a subclass gives this class. onCreate runs a fixed order: it inflates the
 * layout, styles the status bar, gets an activity-scoped ViewModel, builds the controller that
 * swaps in loading, empty and error views, and subscribes to the ViewModel's view-state LiveData.
 * Each event from the ViewModel is routed to a dialog, a toast, a placeholder view or the refresh
 * layout. Subclasses supply the layout id, the view to replace and init, and may set
 * mSmartRefreshLayout. onDestroy closes the dialog, detaches the ViewModel from the lifecycle and
 * unbinds.
 */
package com.cyrovo.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.R
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.IView
import com.cyrovo.common.view.IVaryViewHelperController
import com.cyrovo.common.view.LoadingDialog
import com.cyrovo.common.view.VaryViewHelperController
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类：布局由第二个泛型参数的 DataBinding 加载，第一个泛型参数为 Activity 范围的 ViewModel，
 * 处理 ViewModel 发出的加载中、空白、错误、等待框和toast
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(), IView {

    /**
     * Assigned in createViewModel, which runs before lifecycle.addObserver and registerViewChange
     * read it.
     */
    lateinit var mViewModel: VM
        protected set

    lateinit var mBinding: DB
        protected set

    /**
     * Null when getReplaceView returns null; then every loading, empty, error and custom-view call
     * below does nothing.
     */
    open var mViewController: IVaryViewHelperController? = null
    /**
     * Only a subclass can assign this; initRefresh reads it after init, so a layout assigned
     * inside init gets the refresh settings.
     */
    protected var mSmartRefreshLayout: SmartRefreshLayout? = null
    /** 是否可以加载更多 */
    private var mLoadMoreEnable = false

    /**
     * Created on the first progress call and reused afterwards.
     */
    private var mLoadingDialog: LoadingDialog? = null
    /** 是否可以下拉刷新  */
    var mRefreshEnable = true

    /**
     * 刷新数据
     */
    open fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initImmersionBar()
        createViewModel()
        // Runs after initContentView so that getReplaceView can return a view from the inflated
        // layout.
        mViewController = initVaryViewHelperController()
        // The ViewModel receives this activity's lifecycle events until onDestroy removes it.
        lifecycle.addObserver(mViewModel)
        registerViewChange()
        // The list path prepares the list and refresh layout before init. The plain path runs init
        // first, so initRefresh sees a refresh layout assigned there.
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
     * Subclasses must extend BaseActivity (or BaseListActivity) directly with concrete type
     * arguments. Only a binding class narrower than ViewDataBinding goes through DataBindingUtil;
     * otherwise the layout is set plainly and mBinding stays uninitialized.
     */
    private fun initContentView() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val dbClass = type.actualTypeArguments[1] as Class<*>
        // For example, DB = ActivityAboutUsBinding passes both checks, while DB = ViewDataBinding
        // itself fails the first check and gets a plain setContentView.
        if (ViewDataBinding::class.java != dbClass && ViewDataBinding::class.java.isAssignableFrom(
                dbClass
            )
        ) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        } else {
            setContentView(getLayoutId())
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
        // With no replace view there is no controller, so placeholder requests are silently
        // dropped.
        return getReplaceView()?.let { VaryViewHelperController(it) }
    }

    private fun initRefresh() {
        mSmartRefreshLayout?.let {
            // Disabling the layout turns off pull-to-refresh. Load-more keeps the mLoadMoreEnable
            // flag, which is false unless setLoadMoreEnable set it.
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

    /**
     * The flag is recorded only when the refresh layout exists.
     */
    open fun setLoadMoreEnable(moreEnable: Boolean) {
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
        // Without a refresh layout the call is ignored and mRefreshEnable keeps its previous
        // value.
        mSmartRefreshLayout?.let {
            mRefreshEnable = refreshEnable
            it.setEnabled(refreshEnable)
        }
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Index 0 is VM; index 1, DB, is read in initContentView.
            val tp = type.actualTypeArguments[0]
            // A type argument that is not a plain Class falls back to BaseViewModel.
            @Suppress("UNCHECKED_CAST")
            val tClass = tp as? Class<ViewModel> ?: BaseViewModel::class.java
            // Scoped to this activity, so its fragments and dialogs asking for the same class
            // share the instance.
            @Suppress("UNCHECKED_CAST")
            mViewModel = ViewModelProviders.of(this).get(tClass) as VM
        }
    }

    /**
     * 注册Viewmodel发出的监听
     */
    private fun registerViewChange() {

        // The emitted value is ignored. A loading view is shown only when a controller exists and
        // reports isHasRestore() as false.
        mViewModel.viewState.showLoading.observe(this, Observer {
            //如果页面有需要加载的数据,自動显示加载框
            if (mViewController != null && !mViewController!!.isHasRestore()) {
                showLoading()
            }
        })

        mViewModel.viewState.showDialogProgress.observe(this, Observer {
            showDialogProgress(it)
        })
        mViewModel.viewState.dismissDialogProgress.observe(this, Observer {
            dismissDialog()
        })
        mViewModel.viewState.showToast.observe(this, Observer {
            showToast(it)
        })
        mViewModel.viewState.showEmpty.observe(this, Observer {
            // The ViewModel's listener becomes the click handler of the empty view, and of the
            // error view below.
            showEmpty(it, mViewModel.listener)
        })
        mViewModel.viewState.showError.observe(this, Observer {
            LogUtils.d("onerrro..................")
            showError(it, mViewModel.listener)
        })
        mViewModel.viewState.restore.observe(this, Observer {
            mViewController?.restore()
        })
        // Ends both the refresh and the load-more animations, whichever one was running.
        mViewModel.viewState.refreshComplete.observe(this, Observer {
            refreshComplete()
        })
    }

    /**
     * 刷新加载更多控件收尾
     */
    private fun refreshComplete() {
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()
    }

    override fun showDialogProgress(msg: String) {
        showDialogProgress(msg, true)
    }

    override fun showDialogProgress(msg: String, cancelable: Boolean) {
        // Any exception while building or showing the dialog is printed and swallowed, so a failed
        // progress dialog never ends the caller's flow.
        try {
            // One dialog is created lazily and reused for later calls.
            if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(mContext)
            mLoadingDialog?.show(msg, cancelable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissDialog() {
        mLoadingDialog?.let {
            // Cancels only a visible dialog; onDestroy relies on this to be harmless when nothing
            // is showing.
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
        // With no controller this answers false.
        return mViewController?.isHasRestore() ?: false
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showToast(msg: Int) {
        ToastUtils.showShort(msg)
    }

    override val mActivity: Activity
        get() = this

    override val mContext: Context
        get() = this

    override val mAppContext: Context
        get() = applicationContext

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 页面初始化 */
    abstract fun init(savedInstanceState: Bundle?)

    /***  可以替换emptview loadview errorview  */
    abstract fun getReplaceView(): View?

    /**
     * 状态栏：白底、深色文字，内容不延伸到状态栏下
     */
    open fun initImmersionBar() {
        // Applies to this activity's window; subclasses may override to change the style.
        ImmersionBar.with(this)
            .run {
                autoStatusBarDarkModeEnable(true)
                statusBarColor(R.color.white)
                fitsSystemWindows(true)
                init()
            }
    }

    override fun onDestroy() {
        dismissDialog()
        // Guards against an unassigned ViewModel, which happens when the superclass type is not
        // parameterized.
        if (::mViewModel.isInitialized) {
            lifecycle.removeObserver(mViewModel)
        }
        // layouts without data binding never set mBinding
        if (::mBinding.isInitialized) {
            mBinding.unbind()
        }
        // Called last, after the binding and the observer are released.
        super.onDestroy()
    }
}
