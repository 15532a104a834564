/*
 * Hosts a "ks" content feed supplied by an ad SDK, together with a floating reward view and a
 * sign-in banner and dialog. init calls initAd, which sets up the SDK with only the ks source
 * enabled. If setup succeeds, initVideo places the feed fragment in the container and, for a
 * logged-in user, checkSign runs; if it fails, an error page retries initAd. Play callbacks record
 * unseen videos in VideoDao and start the float animation, whose end uploads videoId and lastTime;
 * the view model's rewardValue then shows the gift and starts a 2 s countdown. inThis and outThis
 * show or hide the feed and attach or detach the floating view.
 */
package com.cyrovo.hotbull.ui.video

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseFragment
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.common.view.BottomBar
import com.cyrovo.common.view.floatview.CountDownView
import com.cyrovo.common.view.floatview.FloatingMagnetView
import com.cyrovo.common.view.floatview.FloatingView
import com.cyrovo.common.view.floatview.MagnetViewListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.database.VideoBean
import com.cyrovo.hotbull.database.VideoDao
import com.cyrovo.hotbull.databinding.FragmentVideoBinding
import com.cyrovo.hotbull.ui.login.LoginActivity
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import com.kwad.sdk.api.KsContentPage
import com.xunmeng.xmads.XmAdsManager
import com.xunmeng.xmads.adbean.XMAdHolder
import com.xunmeng.xmads.adbean.XMAvailableMode
import com.xunmeng.xmads.inter.XMContentNative
import com.xunmeng.xmads.inter.XMGetInfoCallback

class VideoFragment : BaseFragment<VideoViewModel, FragmentVideoBinding>() {
    /**
     * Feed fragment from the SDK. It is null until setContentView handles a ks holder and is
     * cleared in onDestroy; inThis and outThis skip show and hide while it is null.
     */
    var contentFragment: Fragment? = null

    /**
     * Set on the countdown's ticks and cleared when it finishes; while it is true,
     * onVideoPlayStart records nothing.
     */
    var isAnimating = false
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Id of the last ks item that started playing, sent with every upload; empty until the first
     * play.
     */
    var videoId = ""
    /**
     * Epoch milliseconds as a string. It is set when the float view is added and after each
     * animation end, so each upload carries the start of the period it covers.
     */
    var lastTime = "0"
    /**
     * Lets the next signData emission open the dialog. It is cleared after every emission and set
     * again only by a tap on rl_sign.
     */
    var isShowDialog = true

    override fun getLayoutId(): Int = R.layout.fragment_video
    var dialog: SignDialog? = null
    override fun getReplaceView(): View = mBinding.videoContainer

    /**
     * Skips checkSign on the first visible inThis, because the SDK success callback makes that
     * first check.
     */
    var isFirst = true

    /**
     * Runs for 2 s; while it runs isAnimating blocks a new watch record in onVideoPlayStart, and
     * when it ends the float view shows its picture and restarts the animation.
     */
    private fun startCountDown() {
        mCountDownTimer =
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    isAnimating = true
                }

                override fun onFinish() {
                    FloatingView.get().getView().showPicAndStartAnim()
                    isAnimating = false
                }
            }
        mCountDownTimer?.start()
    }


    companion object {
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
        initEvent()
    }

    /**
     * Becomes true only when SDK setup reports error 0; while it is false, inThis calls initVideo
     * again.
     */
    var initVideoSuccess = false
    val currentActivity: FragmentActivity get() = requireActivity()
    private fun initEvent() {
        // Any "refresh_task" event hides the banner; its String payload is ignored.
        LiveEventBus.get("refresh_task", String::class.java).observe(this) {
            gone(mBinding.rlSign)
        }

        // Each reward value shows the gift first and then starts the 2 s countdown that blocks new
        // watch records.
        mViewModel.rewardValue.observe(this) {
            FloatingView.get().getView().showGifAndSetGift(it)
            startCountDown()
        }

        mViewModel.signData.observe(this) {
            // registeredDays must be a whole-number string for toInt. Example: "0" and "3" show
            // the banner, while "0" and "8", or "1" with any day count, hide it.
            if (it.isSignedToday == "0" && it.registeredDays.toInt() <= 7) {
                visible(mBinding.rlSign)
                if (isShowDialog) {
                    // One dialog instance is reused, and the isAdded check keeps it from being
                    // shown twice.
                    if (dialog == null) {
                        dialog = SignDialog.newInstance()
                    }
                    dialog?.apply {
                        if (!this.isAdded) {
                            val bundle = Bundle()
                            bundle.putSerializable("data", it)
                            arguments = bundle
                            show(currentActivity.supportFragmentManager, "javaClass")
                        }
                    }
                }
            } else {
                gone(mBinding.rlSign)
            }
            // Cleared whether or not the dialog opened, so later checks, such as the one from
            // inThis, only update the banner.
            isShowDialog = false
        }


        // A refresh request reruns the whole SDK setup, not just initVideo.
        mViewModel.refreshVideo.observe(this) { initAd() }


        setOnClickListener(mBinding.ivClose, mBinding.rlSign) {
            when (it.id) {
                R.id.iv_close -> {
                    gone(mBinding.rlSign)
                }
                R.id.rl_sign -> {
                    // Re-arms the dialog before asking for fresh sign data, so this tap's result
                    // can open it.
                    isShowDialog = true
                    mViewModel.checkSign()
                }
            }
        }

    }

    private fun initData() {
        initAd()
        initFloatView()
    }

    fun initAd() {
        XmAdsManager.getInstance().isDebug = false

        val xMAvailableMode = XMAvailableMode() // SDK 高级功能设置
        xMAvailableMode.isQysEnable = false
        xMAvailableMode.isFsEnable = false
        xMAvailableMode.isGdtEnable = false // 是否允许使用广点通SDK
        xMAvailableMode.isCsjEnable = false // 是否允许使用穿山甲SDK
        // Only the ks source is enabled, which matches the "ks" mode passed to showContentView and
        // the single branch handled in setContentView.
        xMAvailableMode.isKsEnable = true // 是否允许使用快手SDK
        xMAvailableMode.isAqyEnable = false
        xMAvailableMode.isJdEnable = false
        XmAdsManager.getInstance().initApplication(requireActivity(),
            "100048",
            AppUtils.getAppName(),
            xMAvailableMode,
            object : XMGetInfoCallback {
                override fun callResult(error: Int, flag: String?) {
                    LogUtils.e("initApplication:$error,$flag")
                    // Error 0 is taken as success; any other value goes to the retry path.
                    if (error == 0) {
                        // The SDK callback may arrive off the main thread, so view and LiveData
                        // work is posted to the UI thread; a fragment detached by then does nothing.
                        activity?.runOnUiThread(Runnable {
                            initVideo()
                            initVideoSuccess = true
                            if (UserInfoUtils.isLogin) mViewModel.checkSign()

                        })
                    } else {
                        activity?.runOnUiThread {
                            // Keeps inThis retrying initVideo while the error page offers a manual
                            // retry through initAd.
                            initVideoSuccess = false
                            showError {
                                initAd()
                            }
                        }
                    }
                }
            })

    }


    fun initVideo() {
        //页面容器加载
        XmAdsManager.getInstance().showContentView("34v0vuqr",
            "ks",
            mActivity,
            "ext",
            object : XMContentNative.ShowContentListener {
                // The container is read once, when the listener is created, and reused by
                // setContentView.
                private val videoContainer = mBinding.videoContainer

                override fun onLoadStart(xmAdHolder: XMAdHolder) {}
                override fun onLoadFinish(xmAdHolder: XMAdHolder) {}
                override fun onLoadError(i: Int, s: String) {}
                override fun setContentView(holder: XMAdHolder) {
                    videoContainer.visibility = View.VISIBLE
                    // Only the "ks" mode is handled; its adObj is a Fragment, kept in
                    // contentFragment so inThis and outThis can show and hide it. Committed at
                    // once, while the container is still in place (the sign check's loading page
                    // swaps it out).
                    if (holder.adMode == "ks") {
                        val fragment: Fragment =
                            holder.adObj as Fragment
                        contentFragment = fragment
                        childFragmentManager.beginTransaction()
                            .replace(videoContainer.id, fragment).commitNowAllowingStateLoss()
                        return
                    }

                }

                override fun onPageEnter(xmAdHolder: XMAdHolder) {}
                override fun onPagePause(xmAdHolder: XMAdHolder) {
                    // A paused page also pauses the float animation, like a paused video.
                    FloatingView.get().getView().pauseAnim()
                }

                override fun onPageLeave(xmAdHolder: XMAdHolder) {}
                // Example: a logged-in user plays item "abc", which VideoDao has not seen, while
                // no countdown runs. The animation starts and a record with time, id and user is
                // inserted. Playing "abc" again pauses the animation instead. A play during the
                // countdown records nothing, so that item counts only on a later play.
                override fun onVideoPlayStart(xmAdHolder: XMAdHolder) {
                    //播放开始 启动倒计时
                    if (TextUtils.equals(xmAdHolder.adMode, "ks")) {
                        // In ks mode adObj is cast to a content item; another type would throw
                        // here.
                        videoId = (xmAdHolder.adObj as KsContentPage.ContentItem).id
                        if (UserInfoUtils.isLogin) {
                            //首先请看下当前播放的视频是否已经看过
                            if (VideoDao.isWatched(videoId)) {
                                FloatingView.get().getView().pauseAnim()
                            } else {
                                if (!isAnimating) {
                                    FloatingView.get().getView().startAnim()
                                    val videoBean = VideoBean()
                                    videoBean.time = System.currentTimeMillis()
                                    videoBean.videoId = videoId
                                    videoBean.userID = UserInfoUtils.userId
                                    VideoDao.insertOneRecord(videoBean)
                                }
                            }
                        }
                    }
                }

                override fun onVideoPlayPaused(xmAdHolder: XMAdHolder) {
                    FloatingView.get().getView().pauseAnim()
                }

                override fun onVideoPlayCompleted(xmAdHolder: XMAdHolder) {}
                override fun onVideoPlayError(i: Int, s: String) {}
            })
    }

    private fun initFloatView() {
        // The floating view is shared through FloatingView.get(); it is added once here and then
        // attached or detached per activity in inThis and outThis.
        FloatingView.get().add()
        lastTime = System.currentTimeMillis().toString()
        FloatingView.get().getView().getCountView()
            .setOnAnimEndListener(object : CountDownView.onAnimEndListener {
                override fun onUpdate(v: Float) {}
                override fun end() {
                    // Uploads first and then resets lastTime, so each upload covers the time since
                    // the previous animation end.
                    upLoadEvent()
                    lastTime = System.currentTimeMillis().toString()
                }
            })

        FloatingView.get().listener(object : MagnetViewListener {
            override fun onRemove(magnetView: FloatingMagnetView) {}
            override fun onClick(magnetView: FloatingMagnetView) {
                // Tapping the floating view either changes tabs or opens login.
                if (UserInfoUtils.isLogin) {
                    // Logged-in users are sent to the MENU3 tab; others go to login first.
                    LiveEventBus.get<Int>("switch_fragment").post(BottomBar.MENU3)
                } else {
                    LoginActivity.launch(currentActivity)
                }
            }
        })
    }


    private fun upLoadEvent() {
        // For a logged-out user nothing is sent, but the caller still resets lastTime.
        if (UserInfoUtils.isLogin) {
            mViewModel.upLoad(videoId, lastTime)
        }

    }

    override fun inThis() {
        super.inThis()
        // Acts only when this fragment is the visible page.
        if (userVisibleHint) {
            if (this.contentFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(this.contentFragment!!)
                transaction.commitAllowingStateLoss()
            }
            FloatingView.get().attach(mActivity)

            if (UserInfoUtils.isLogin) {
                // The first check is done after the ad SDK is initialized
                if (!isFirst) {
                    mViewModel.checkSign()
                }
                isFirst = false
            } else {
                // A logged-out user's float animation is cancelled, since no watch records or
                // uploads are made for them.
                FloatingView.get().getView().cancelAnim()
            }

            // If SDK setup failed, the feed is requested again each time the page becomes visible.
            if (!initVideoSuccess) {
                initVideo()
            }
        }
    }

    override fun outThis() {
        super.outThis()
        // Hides the feed without checking userVisibleHint, unlike inThis, so leaving always hides
        // it.
        if (this.contentFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(this.contentFragment!!)
            transaction.commitAllowingStateLoss()
        }
        FloatingView.get().detach(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the feed reference before the SDK is told the activity is going away.
        contentFragment = null
        XmAdsManager.getInstance().onDestroy(requireActivity())
    }
}
