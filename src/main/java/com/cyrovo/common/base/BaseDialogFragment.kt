/*
 * Base for dialog fragments built from two type arguments, a view model and a binding.
 * onCreateView reads the binding argument and inflates the layout through data binding only when
 * it is a concrete ViewDataBinding subclass; otherwise it inflates plainly. onViewCreated then
 * creates the view model from the first argument, registers it on the lifecycle and calls init.
 * onStart applies the protected window fields, so subclasses set them before the dialog starts.
 */
package com.cyrovo.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.R
import com.cyrovo.common.mvvm.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    DialogFragment() {
    protected lateinit var mViewModel: VM
    /**
     * Assigned only on the data-binding path of onCreateView; reading it after a plain inflate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB
        protected set

    protected var mIsCancelable = false
    protected var mDimAmount = 0.4f
    protected var mGravity = Gravity.CENTER
    protected var mWindowAnimations: Int = R.style.CustomDialog
    /**
     * Fractions of the screen size: width is always scaled, while a height of exactly 1f leaves
     * the window height unchanged.
     */
    protected var mWidth = 1f
    protected var mHeight = 1f


    protected val mActivity: Activity
        get() = requireActivity()

    protected val mContext: Context
        get() = requireContext()

    protected val mAppContext: Context
        get() = requireActivity().applicationContext

    @SuppressLint("ResourceType")
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        //获取子类传入的DB泛型
        val cls: Class<*> =
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
        // Both casts hold only when the concrete subclass extends this class directly with both
        // type arguments as classes; a raw ViewDataBinding argument takes the plain inflate path.
        if (cls != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(cls)) {
            val binding = DataBindingUtil.inflate<DB>(inflater, getLayoutId(), container, false)
            mBinding = binding
            return binding.root
        } else {
            return inflater.inflate(getLayoutId(), container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        // The view model must exist before it can be observed, and init runs last so subclasses
        // see the binding and view model ready.
        lifecycle.addObserver(mViewModel)
        init(savedInstanceState)
    }

    /**
     * 使用反射创建viewmodel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val viewModelClass: Class<*>? = tp as? Class<BaseViewModel<*>>
                ?: BaseViewModel::class.java
            // Scoped to the host activity, so dialogs using the same view model class in one
            // activity share one instance, which outlives the dialog.
            mViewModel = ViewModelProviders.of(requireActivity())[viewModelClass as Class<ViewModel>] as VM
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog?.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setWindowAnimations(mWindowAnimations)

            //设置宽度和高度
            val params = window?.attributes
            //设置背景灰色
            params?.dimAmount = mDimAmount
            params?.gravity = mGravity
            // With a 1080 px wide display and mWidth 0.8f, the window becomes 864 px wide.
            params?.width = (resources.displayMetrics.widthPixels * mWidth).toInt()
            if (mHeight != 1f) {
                // With a 1920 px high display and mHeight 0.5f, the window becomes 960 px high.
                params?.height = (resources.displayMetrics.heightPixels * mHeight).toInt()
            }
            // Reassigning attributes pushes the edited params back to the window; cancelability is
            // then reapplied on every start.
            window?.attributes = params

            //设置是否可取消
            setCancelable(mIsCancelable)
        }
    }

    protected fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    protected fun showToast(@StringRes msg: Int){
        ToastUtils.showShort(msg)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // FragmentManager.isDestroyed is only checked above API 16; showing on a destroyed manager
        // returns silently.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isDestroyed) {
                return
            }
        }
        try {
            // An already added instance is removed before being shown again; any exception is
            // printed and swallowed, leaving the dialog unshown.
            if (this.isAdded) {
                val ft = manager.beginTransaction()
                ft.remove(this).commit()
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
