/*
 * Hosts a web page in a WebView and links it to native code through a JavaScript bridge registered
 * under the name "android". The page can ask for the login token, which comes back through a
 * JavaScript callback. It can also ask InviteModel for share data, or open the team screen. Each
 * poster list that mPosterList emits triggers a storage-write permission request, and once the
 * permission is granted the list is shown in a PosterDialog. An empty list shows a failure toast
 * instead. Pull-to-refresh reloads the page.
 */
package com.cyrovo.hotbull.ui.invite

import android.Manifest
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.cyrovo.common.base.BaseFragment
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.FragmentInviteBinding
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.permissionx.guolindev.PermissionX

class InviteFragment : BaseFragment<InviteModel, FragmentInviteBinding>() {
    /**
     * The same nesInvite view is also assigned as the refresh layout in init.
     */
    override fun getReplaceView(): View = mBinding.nesInvite

    companion object {
        @JvmStatic
        fun newInstance(): InviteFragment {
            return InviteFragment()
        }
    }

    /**
     * requireActivity throws when the fragment is not attached, and the permission callback reads
     * this to find the fragment manager for the dialog.
     */
    val currentActivity:FragmentActivity
        get() = requireActivity()

    var mInviteCode: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite
    }

    override fun init(savedInstanceState: Bundle?) {
        // Stored so that refreshData can end the refresh animation.
        mSmartRefreshLayout=mBinding.nesInvite
        mBinding.webView.loadUrl("https://poster.example/shareFriends.html")
        // Page script reaches the methods of JsInterface through this name, for example by calling
        // android.share().
        mBinding.webView.addJavascriptInterface(JsInterface(), "android")
        // Uses the fragment as lifecycle owner, and the list from either getData or getShareData
        // arrives here.
        mViewModel.mPosterList.observe(this, Observer {

            if (it.isNotEmpty()) {
                // The permission is requested again on every emitted list, and on denial the user
                // is sent to settings through the dialog strings.
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            getString(R.string.go_set_tips),
                            getString(R.string.go_set)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // The list is passed as a parcelable list under the key "bean", which
                            // PosterDialog must read with that same key.
                            PosterDialog.newInstance().apply { arguments = Bundle().apply { putParcelableArrayList("bean", it) } }.show(
                                    currentActivity.supportFragmentManager,
                                    "javaClass"
                                )
                        }
                    }

            } else {
                // An empty configList from the server reaches here as an empty list, so the user
                // sees a share failure.
                showToast(R.string.share_failed)
            }
        })
    }

    override fun refreshData() {
        super.refreshData()
        //刷新网页
        mBinding.webView.reload()
        // Refresh is finished straight after reload starts, without waiting for the page to load.
        mSmartRefreshLayout?.finishRefresh()
    }

    inner class JsInterface {
        @JavascriptInterface
        fun loginInfo() {
            // The token is put into a double-quoted JavaScript string literal passed to
            // loginInfoCallback.
            val token = UserInfoUtils.token
            //javascript://注意调用的JS方法名要对应上
            // The page calls in on the JavaBridge thread; the WebView and LiveData want the main one
            mBinding.webView.post { mBinding.webView.loadUrl("javascript:loginInfoCallback(\"$token\")") }
        }

        @JavascriptInterface
        fun share() {
            // Posting moves the request onto the main thread, where the view model sets LiveData
            // values.
            mBinding.webView.post { mViewModel.getShareData() }
        }

        @JavascriptInterface
        fun goToFansDetail() {
            // Uses the application context to start TeamActivity rather than the hosting activity.
            TeamActivity.launch(Utils.getApp())
        }
    }
}
