/*
 * Entry screen. It quits at once when it is not the task root. Otherwise it hands any deep-link
 * URI and the install parameters to the UMLink SDK, then runs the storage permission flow. When
 * that flow ends, it starts a countdown that opens MainActivity and finishes. Links arriving
 * through onNewIntent go to the same listener, and onDestroy cancels the countdown.
 */
package com.cyrovo.hotbull.ui.common

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.cyrovo.hotbull.common.Constant
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.ActivitySplashBinding
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.HashMap

class SplashActivity : BaseActivity<CommonViewModel, ActivitySplashBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getReplaceView(): View {
        return mBinding.activitySplash
    }

    /**
     * The ticks do nothing; only onFinish matters, after the full Constant.TIME_START has passed.
     */
    private val mCountDownTimer = object : CountDownTimer(Constant.TIME_START, Constant.SECOND) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            MainActivity.launch(mActivity)
            finish()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // When activities already sit below this one in the task, finishing returns the user to
        // them rather than starting a second MainActivity.
        if (!isTaskRoot) {
            finish()
            return
        }
        val data = intent.data
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, umLinkListener)
        }
        // Install parameters are queried on every launch, whether or not a link came in.
        MobclickLink.getInstallParams(this, umLinkListener)
        requestWriteExternalStoragePermission()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).init()
    }

    private fun requestWriteExternalStoragePermission() {
        // If a denied permission needs a reason, the first dialog explains it; if it was denied
        // for good, the second sends the user to settings.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                val message = getString(R.string.set_limits_tips)
                val positiveText = getString(R.string.dialog_confirm)
                scope.showRequestReasonDialog(deniedList, message, positiveText, getString(R.string.dialog_cancel))
            }.onForwardToSettings { scope: ForwardScope, deniedList: MutableList<String> ->
                val message = getString(R.string.go_set_tips) //权限引导框描述
                val positiveText = getString(R.string.go_set) //权限引导框确定按钮文字
                scope.showForwardToSettingsDialog(deniedList, message, positiveText, getString(R.string.dialog_cancel))
            }.request { _: Boolean, _: List<String?>?, _: List<String?>? ->
                // Granted, or denied and the dialogs cancelled, the countdown goes on to MainActivity:
                // on a recent Android these permissions are never granted.
                mCountDownTimer.start()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a pending countdown would still open MainActivity after the splash is
        // gone.
        mCountDownTimer.cancel()
    }

    /**
     * A link delivered to a splash that is already running is handled the same way as in init.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        if (data != null) {
            MobclickLink.handleUMLinkURI(this, data, umLinkListener)
        }
    }


    /**
     * Initialised at construction, so it is ready when init uses it even though it is declared
     * further down.
     */
    private var umLinkListener = object : UMLinkListener {
        override fun onError(error: String) {
            Log.i("mob", error)
        }

        override fun onInstall(install_params: HashMap<String, String>, uri: Uri) {
        }

        override fun onLink(path: String, query_params: HashMap<String, String>) {

        }
    }

}
