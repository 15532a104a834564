/*
 * Runs the home screen: it shows user info, notices and the app version, starts a bobbing
 * animation, and keeps a socket connection whose text messages go to the view model for parsing.
 * The fragment watches view-model LiveData and reacts to each value. The order of popups is set by
 * callbacks: the version check runs first, then the update dialog (after it is dismissed) or
 * setLatestVersion leads to the one-time guide, and the guide's removal leads to the sign request.
 * Shared fields signPower, isFirst and isShowed decide whether the sign dialog is requested. The
 * socket is reconnected when the fragment becomes visible and disconnected when it leaves.
 */
package com.cyrovo.hotbull.ui.home

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseFragment
import com.cyrovo.common.extension.dp2px
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.App
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.common.ApiUrls
import com.cyrovo.hotbull.databinding.HomeFragmentBinding
import com.cyrovo.hotbull.dialog.update.UpdateDialog
import com.cyrovo.hotbull.ui.login.LoginActivity
import com.cyrovo.hotbull.ui.news.NewListActivity
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.cyrovo.hotbull.ui.user.AboutUsActivity
import com.cyrovo.hotbull.ui.user.info.UserInfoActivity
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import com.cyrovo.hotbull.utils.CommonUtils
import com.zhangke.websocket.SocketListener
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketSetting
import com.zhangke.websocket.response.ErrorResponse
import java.nio.ByteBuffer
import org.java_websocket.framing.Framedata

/**
 * Screen and view model types come from BaseFragment, which also calls init, inThis and outThis.
 */
class HomeFragment : BaseFragment<HomeViewModel, HomeFragmentBinding>() {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.home_fragment
    override fun getReplaceView(): View = mBinding.homeFragment
    /**
     * Created lazily by the private showSignDialog and reused after that; a showPower value of
     * "-1" dismisses it.
     */
    var dialog: SignDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        // Observers are registered before initData starts the socket, so values the view model
        // parses from early messages find an observer in place.
        initObserver()

        initData()
        initEvent()
    }

    /**
     * Makes sure the guide's onRemoved callback asks for the sign dialog only once for this
     * fragment instance.
     */
    var isShowed = false

    private fun initObserver() {

        //获取版本信息
        mViewModel.versionBean.observe(this, Observer {
            // A null version bean is treated the same as being on the latest version.
            if (it == null) {
                setLatestVersion()
            } else {
                // A newer version shows the badge and the update dialog; the guide waits for the
                // dialog's dismiss listener, so the two never overlap.
                if (CommonUtils.isNewVersion(it.versionName)) {
                    visible(mBinding.tvNewVersion)
                    UpdateDialog.newInstance().apply {
                        val bundle = Bundle()
                        bundle.putSerializable("bean", it)
                        // The update is forced only when versionType is exactly the string "1".
                        bundle.putBoolean("isForce", it.versionType == "1")
                        arguments = bundle
                        show(currentActivity.supportFragmentManager, "javaClass")
                        setOnDismissListener(DialogInterface.OnDismissListener {
                            LogUtils.d("showversion")
                            showNewGuide()
                        })
                    }
                } else {
                    setLatestVersion()
                }
            }
        })
        mViewModel.userInfo.observe(this, Observer {
            // The invite code is cached for the clipboard click; until this value arrives,
            // mInviteCode stays empty.
            mInviteCode = it.inviteCode
            mBinding.tvName.text = "Hi," + CommonUtils.dealPhoneNo(it.mobile)
            GlideUtils.loadAvatar(mBinding.ivAvatar, it.photo)
            GlideUtils.loadAvatar(mBinding.ivAvatarHome, it.photo)
            mBinding.tvInviteCode.text = StringUtils.getString(R.string.invite_code1, it.inviteCode)

        })
        mViewModel.mNoticeList.observe(this, Observer {
            // A null or empty notice list hides the whole marquee row instead of showing an empty
            // ticker.
            if (it == null || it.isEmpty()) {
                gone(mBinding.llMarqueeView)
            } else {
                visible(mBinding.llMarqueeView)
                mBinding.marqueeView.startWithList(it)

            }
        })
        mViewModel.signData.observe(this, Observer { showSignDialog(it) })
        // "-1" closes the sign dialog. Any other value is stored in signPower. If isFirst is still
        // true (no non-blank socket message yet), this value only clears isFirst and makes no
        // request. The stored signPower can still be used later by the guide path. Once isFirst is
        // false, each later value requests the dialog at once.
        mViewModel.showPower.observe(this, Observer<String> {
            if (it == "-1") {
                //隐藏dialog
                dialog?.dismiss()
            } else {
                signPower = it
                if (!isFirst) {
                    LogUtils.d("showPower")
                    showSignDialog()
                } else {
                    isFirst = false
                }

            }
        })
    }

    /**
     * Reached when no newer version exists. If the drawer is open, the user tapped the version
     * row, so only a toast is shown. Otherwise this is the startup check and the flow goes on to
     * the guide. In both cases the new-version badge is hidden.
     */
    fun setLatestVersion() {
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            ToastUtils.showShort(R.string.now_latest_version)
        } else {
            showNewGuide()
        }
        gone(mBinding.tvNewVersion)
    }

    /**
     * An empty value means no sign dialog is pending; it is cleared after the dialog is shown.
     */
    var signPower: String = ""
    /**
     * Asks for nothing while signPower is empty or the fragment is not visible to the user;
     * otherwise asks for the new-user sign plan, which the dialog shows.
     */
    fun showSignDialog() {
        if (!TextUtils.isEmpty(signPower) && userVisibleHint) {
            mViewModel.checkSign()
        }
    }

    /**
     * One dialog instance is reused. signPower is cleared only after a successful show, so a call
     * made while the dialog is already added keeps the value for a later try.
     */
    private fun showSignDialog(data: NewSignResponse.Data) {
        if (dialog == null) {
            dialog = SignDialog.newInstance()
        }
        dialog?.apply {
            // Showing a fragment that is already added throws, so the arguments are replaced and
            // the dialog is shown only when it is not attached.
            if (!this.isAdded) {
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                arguments = bundle
                show(currentActivity.supportFragmentManager, "javaClass")
                signPower = ""
            }
        }
    }

    /**
     * The flag is set before the guide is shown, so the guide appears once per stored flag. Both
     * branches end in the no-argument showSignDialog: directly, or through onRemoved when the
     * guide closes.
     */
    fun showNewGuide() {

        if (!UserInfoUtils.isShowGuide) {
            UserInfoUtils.isShowGuide = true
            NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(object: OnGuideChangedListener{
                    override fun onShowed(controller: Controller?) {

                    }

                    override fun onRemoved(controller: Controller?) {
                        if (!isShowed) {
                            showSignDialog()
                            isShowed = true
                        }
                    }
                })
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            mBinding.ivDiamondBoll,
                            HighLight.Shape.CIRCLE,
                            object :
                                RelativeGuide(
                                    R.layout.layout_guide1,
                                    Gravity.BOTTOM,
                                    0
                                ) {
                                override fun offsetMargin(
                                    marginInfo: MarginInfo?,
                                    controller: ViewGroup?,
                                    highLight: View?
                                ) {
                                    // Moves the first hint layout 100 dp left of its default spot
                                    // below the diamond view; the library is expected to pass a
                                    // non-null marginInfo.
                                    marginInfo!!.leftMargin -= dp2px(100f)
                                }
                            }
                        )
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            mBinding.llTask,
                            HighLight.Shape.RECTANGLE,
                            RelativeGuide(
                                R.layout.layout_guide2,
                                Gravity.TOP,
                                0
                            )
                        )
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            mBinding.llTeam,
                            HighLight.Shape.RECTANGLE,
                            object : RelativeGuide(
                                R.layout.layout_guide3,
                                Gravity.TOP,
                                0
                            ) {
                                override fun offsetMargin(
                                    marginInfo: MarginInfo?,
                                    controller: ViewGroup?,
                                    highLight: View?
                                ) {
                                    // The third hint sits above the team entry and is shifted 180
                                    // dp left.
                                    marginInfo!!.leftMargin -= dp2px(180f)
                                }
                            }
                        )
                )
                .show()
        } else{
            showSignDialog()
        }
    }

    private fun initData() {
        // Exposes the view model to the layout's data-binding variable "info".
        mBinding.info = mViewModel
        // For a version name of 1.2.0, "V1.2.0" is formatted into the version string resource.
        mBinding.tvVersion.text = StringUtils.getString(R.string.version, "V" + AppUtils.getAppVersionName())
        startAnim()
        initWebSocket()

    }

    /**
     * Runs when the fragment comes into view: it refreshes home data and makes sure the socket is
     * connected.
     */
    override fun inThis() {
        super.inThis()
        LogUtils.d(lifecycle.currentState)
        if (userVisibleHint) {
            mViewModel.getHomeData()
            connectWb()
        }

    }

    var mInviteCode = ""

    private fun initWebSocket() {
        val setting = WebSocketSetting()
        //连接超时时间
        setting.connectTimeout = 10 * 1000
        setting.setProcessDataOnBackground(
            true
        )
        //断开后自动重连
        WebSocketHandler.registerNetworkChangedReceiver(App.context)
        setting.setReconnectWithNetworkChanged(
            true
        )
        val headers = HashMap<String, String>()
        // The token is read once here; connectWb builds the header again with the current token on
        // each reconnect.
        headers["Authorization"] = UserInfoUtils.token
        setting.httpHeaders = headers

        setting.setConnectUrl(ApiUrls.getSocketHost())
        // Initializes the library's default manager, which connectWb, outThis and onDestroy later
        // reach through getDefault().
        val manager =
            WebSocketHandler.init(setting)
        manager.addListener(listener)
        manager.start()
    }

    var isFirst = true
    /**
     * Only non-blank text messages change state; the other callbacks just log or do nothing.
     */
    val listener: SocketListener = object : SocketListener {
        override fun onConnected() {
            LogUtils.d("onConnected....")

        }

        override fun onConnectFailed(e: Throwable?) {
            LogUtils.d("onConnectFailed....")
        }

        override fun onDisconnect() {
            LogUtils.d("onDisconnect....")

        }

        override fun <T : Any?> onMessage(message: String?, data: T?) {
            // A non-blank message clears isFirst, so later showPower values request the sign
            // dialog immediately.
            if (!message.isNullOrBlank()) {
                isFirst = false
                mViewModel.parseData(message)
            }
            LogUtils.d("message....$message")

        }

        // Binary frames are logged and not parsed.
        override fun <T : Any?> onMessage(bytes: ByteBuffer?, data: T?) {
            LogUtils.d("byte....$bytes")

        }

        override fun onSendDataError(errorResponse: ErrorResponse?) {

        }

        override fun onPing(framedata: Framedata?) {

        }

        override fun onPong(framedata: Framedata?) {

        }
    }


    private fun startAnim() {
        // Moves the ball view from -15 px to +15 px on the y axis over 1000 ms, then back,
        // forever, which gives a two-second up-and-down cycle.
        val transAnim = TranslateAnimation(0f, 0f, -15f, 15f)
        transAnim.duration = 1000
        transAnim.repeatMode = Animation.REVERSE
        transAnim.repeatCount = Animation.INFINITE
        mBinding.rlBoll.animation = transAnim
        transAnim.start()
    }

    private fun checkNewVersion() {
        mViewModel.checkUpdate()
    }

    /**
     * requireActivity throws if the fragment is not attached, so this is safe to use only while
     * attached.
     */
    val currentActivity: FragmentActivity
        get() = requireActivity()

    private fun initEvent() {
        setOnClickListener(
            mBinding.rlDrawerLayout,
            mBinding.tvMessage,
            mBinding.tvPlay,
            mBinding.marqueeView,
            mBinding.llTask,
            mBinding.llTeam,
            mBinding.tvInviteCode,
            mBinding.rlUserInfo,
            mBinding.rlAboutUs,
            mBinding.rlVersion,
            mBinding.tvLoginOut
        ) {
            // One listener serves all the registered views, and each is handled by its view id.
            when (it.id) {
                R.id.ll_team -> {
                    TeamActivity.launch(requireActivity())
                }
                R.id.rl_about_us -> {
                    AboutUsActivity.launch(requireActivity())
                }
                R.id.rl_drawerLayout -> {
                    if (mBinding.drawerLayout.isDrawerOpen(
                            Gravity.START
                        )
                    ) {
                        mBinding.drawerLayout.closeDrawer(Gravity.START)
                    } else {
                        mBinding.drawerLayout.openDrawer(Gravity.START)
                    }
                }
                R.id.rl_user_info -> {
                    UserInfoActivity.launch(requireActivity())
                }
                R.id.rl_version -> {
                    checkNewVersion()
                }
                R.id.tv_invite_code -> {
                    // Copies whatever invite code the last userInfo value supplied.
                    ClipboardUtils.copyText(mInviteCode)
                    ToastUtils.showShort(R.string.copy_success)
                }
                R.id.tv_login_out -> {
                    // Opens the login screen and closes the drawer so it is not left open on
                    // return.
                    LoginActivity.launch(requireActivity())
                    mBinding.drawerLayout.closeDrawer(Gravity.START)
                }
                R.id.tv_message -> {
                    NewListActivity.launch(requireActivity())
                }
                R.id.tv_play -> {
                    PlayActivity.launch(requireActivity(), "http://203.0.113.10/course/course.html")
                }
            }
        }
    }

    /**
     * Lets the host give the back press to the drawer first. It returns true when the press closed
     * the drawer, and false when the host should handle it.
     */
    fun canBack(): Boolean {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    private fun connectWb() {
        LogUtils.d(WebSocketHandler.getDefault().isConnect)

        // Reconnects only when not already connected. It reuses the existing settings but replaces
        // the Authorization header, so a token that changed since initWebSocket is sent.
        if (!WebSocketHandler.getDefault()
                .isConnect
        ) {
            val setting = WebSocketHandler.getDefault().setting
            val headers = HashMap<String, String>()
            headers["Authorization"] = UserInfoUtils.token
            setting.setHttpHeaders(headers)
            WebSocketHandler.getDefault().reconnect(setting)
        }
    }

    override fun outThis() {
        super.outThis()
        // The socket stays connected only while the fragment is in view; inThis reconnects it.
        WebSocketHandler.getDefault().disConnect()
        if (mBinding.marqueeView.isVisible) {
            mBinding.marqueeView.stopFlipping()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before disconnecting and destroying the default manager, so no
        // callbacks reach this fragment during teardown. A new instance sets the manager up again
        // through init.
        WebSocketHandler.getDefault().removeListener(listener)
        WebSocketHandler.getDefault().disConnect()
        WebSocketHandler.getDefault().destroy()
    }

}
