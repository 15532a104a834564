/*
 * Shows a loading dialog over an Activity, with an animated loading image, an optional tip message
 * and no background dim. Every show call builds a new Dialog after dismissing the one it holds,
 * and cancel dismisses it. isShowing reports the state of the dialog it currently holds. The
 * context given to the constructor must be an Activity, because show casts it before displaying.
 */
package com.cyrovo.common.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyrovo.common.R
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.visible

class LoadingDialog(private val mContext: Context) {
    private var mLoadingDialog: Dialog? = null

    fun show(msg: String?, cancelable: Boolean) {
        //加载布局文件
        val rootView: View = View.inflate(mContext, R.layout.dialog_loading, null)
        //提示内容
        val tvTips = rootView.findViewById<TextView>(R.id.tv_tips)
        val ivImage = rootView.findViewById<ImageView>(R.id.iv_loading)
        Glide.with(ivImage.context)
            .load(R.mipmap.icon_loading)
            .into(ivImage)
        // A null or empty msg hides the tip view instead of leaving a blank line of text.
        if (!TextUtils.isEmpty(msg)) {
            tvTips.text = msg
            tvTips.visible()
        } else {
            tvTips.gone()
        }

        // Each call dismisses the dialog it holds and builds a new one in its place.
        cancel()
        // Touching outside never closes it, while the back key closes it only when cancelable is
        // true.
        mLoadingDialog = Dialog(mContext, R.style.CustomProgressDialog)
        mLoadingDialog!!.setCancelable(cancelable)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
        //设置布局
        mLoadingDialog!!.setContentView(rootView)

        //设置背景
        mLoadingDialog!!.window?.setDimAmount(0f)

        if (mLoadingDialog != null) {
            // If the Activity is finishing, the dialog is built but not shown, so isShowing stays
            // false.
            if (!(mContext as Activity).isFinishing) {
                mLoadingDialog!!.show()
            }
        }
    }

    /**
     * False before the first show, since no dialog exists yet.
     */
    val isShowing: Boolean
        get() = mLoadingDialog?.isShowing ?: false

    fun show(){
        // Shows no tip, and the dialog cannot be cancelled by the user.
        show(null,false)
    }
    /**
     * Keeps the dismissed Dialog reference, so a later isShowing reads false rather than failing.
     */
    fun cancel() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }
}
