/*
 * Hosts five bottom-bar tabs in one container. Each tab's fragment is created on its first
 * selection, then hidden and shown rather than replaced. switchFragment maps a position to its
 * fragment, and changeFragment runs the transaction, with mLastFragment tracking what is on
 * screen. Event-bus observers for "login_out" and "switch_fragment" relaunch this activity and
 * pick a tab. The view model's version result can open an update dialog. Leaving by back needs two
 * presses within two seconds.
 */
package com.cyrovo.hotbull.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.view.BottomBar
import com.cyrovo.common.view.floatview.FloatingView
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.ActivityMainBinding
import com.cyrovo.hotbull.dialog.update.UpdateDialog
import com.cyrovo.hotbull.ui.home.HomeFragment
import com.cyrovo.hotbull.ui.invite.InviteFragment
import com.cyrovo.hotbull.ui.login.LoginActivity
import com.cyrovo.hotbull.ui.task.TaskFragment
import com.cyrovo.hotbull.ui.user.UserFragment
import com.cyrovo.hotbull.ui.video.VideoFragment
import com.cyrovo.hotbull.utils.CommonUtils

class MainActivity : BaseActivity<CommonViewModel, ActivityMainBinding>() {
    /**
     * The back-press time lives in the companion and outlives one MainActivity; the tab fragments
     * belong to the instance whose fragment manager holds them.
     */
    private var mFirstFragment: VideoFragment? = null
    private var mSecondFragment: InviteFragment? = null
    private var mThirdFragment: TaskFragment? = null
    private var mFourthFragment: UserFragment? = null
    private var mFifthFragment: HomeFragment? = null
    /**
     * The fragment now on screen: changeFragment hides it before showing the next and skips the
     * transaction when the same one is picked again.
     */
    private var mLastFragment: Fragment? = null

    companion object {
        private var mBackPressTime: Long = 0
        private var FRAGMENT_MENU1: String = "fragment_menu1"
        private var FRAGMENT_MENU2: String = "fragment_menu2"
        private var FRAGMENT_MENU3: String = "fragment_menu3"
        private var FRAGMENT_MENU4: String = "fragment_menu4"
        private const val FRAGMENT_MENU5 = "fragment_menu5"
        private var forwardTag: String = ""
        private const val LAST_TAB_TAG = "last_tab_tag"

        /**
         * Uses a bare intent with no flags; both event observers call it before changing tabs.
         */
        fun launch(context: Context) {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getReplaceView(): View {
        return mBinding.bottomBarActivityMain
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.bottomBarActivityMain.setOnBottomBarItemClickListener(object :
            BottomBar.OnBottomBarItemClickListener {
            override fun onBottomBarItemClick(position: Int): Boolean {
                // The listener passes on switchFragment's result, which is true for every
                // position.
                return switchFragment(position)
            }

        })
        // MENU1 is always the first tab shown.
        switchFragment(BottomBar.MENU1)
        initObserver()
        // The observers, including the one on versionBean, are registered before the update check
        // is requested.
        mViewModel.checkUpdate()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true).init()
    }

    /**
     * Time of the last handled logout event. Any "login_out" within 2000 ms of it is ignored, so
     * several 401 replies open the login screen once. With events at t, t+500 and t+2500, only t
     * and t+2500 act.
     */
    private var lastTime = 0L
    private fun initObserver() {

        LiveEventBus.get("login_out", String::class.java).observe(this) {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastTime > 2000) {
                lastTime = nowTime
                launch(mActivity)
                // The bar's selection and the shown fragment are both set to MENU1 before the
                // login screen is stacked on top.
                mBinding.bottomBarActivityMain.setSelected(BottomBar.MENU1)
                switchFragment(BottomBar.MENU1)
                LoginActivity.launch(this)
            }
        }
        // The payload is a tab position, matched against the same BottomBar.MENU constants as a
        // click.
        LiveEventBus.get("switch_fragment", Int::class.java).observe(this) {
            LogUtils.d("LiveEventBus")
            launch(this)
            mBinding.bottomBarActivityMain.setSelected(it)
            switchFragment(it)
        }
        mViewModel.versionBean.observe(this) {
            // A null version result would throw here.
            val newVersionName = it!!.versionName
            if (CommonUtils.isNewVersion(newVersionName)) {
                val updateDialog = UpdateDialog.newInstance()
                val bundle = Bundle()
                bundle.putSerializable("bean", it)
                // A versionType of "1" marks the update as forced for the dialog.
                bundle.putBoolean("isForce", it.versionType == "1")
                updateDialog.arguments = bundle
                updateDialog.show(supportFragmentManager, "javaClass")
            }
        }
    }


    /**
     * Positions outside 0..4 change nothing, yet true is still returned to the bottom bar
     * listener.
     */
    fun switchFragment(position: Int): Boolean {
        if (position == BottomBar.MENU1) {
            // The instance is kept in the field, so selecting the tab again reuses the same
            // fragment.
            if (mFirstFragment == null) {
                mFirstFragment = VideoFragment.newInstance()
            }
            changeFragment(mFirstFragment!!, FRAGMENT_MENU1)
        } else if (position == BottomBar.MENU2) {
            if (mSecondFragment == null) {
                mSecondFragment = InviteFragment.newInstance()
            }

            changeFragment(mSecondFragment!!, FRAGMENT_MENU2)

        } else if (position == BottomBar.MENU3) {
            if (mThirdFragment == null) {
                mThirdFragment = TaskFragment.newInstance()
            }
            changeFragment(mThirdFragment!!, FRAGMENT_MENU3)
        } else if (position == BottomBar.MENU4) {
            if (mFourthFragment == null) {
                mFourthFragment = UserFragment.newInstance()
            }
            changeFragment(mFourthFragment!!, FRAGMENT_MENU4)
        } else if (position == BottomBar.MENU5) {
            if (mFifthFragment == null) {
                mFifthFragment = HomeFragment.newInstance()
            }
            changeFragment(mFifthFragment!!, FRAGMENT_MENU5)
        }
        return true
    }

    private fun changeFragment(addFragment: Fragment, tag: String) {
        forwardTag = tag
        // Picking the tab already shown returns before any transaction is started.
        if (mLastFragment == addFragment) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // On the first call nothing is shown yet, so nothing is hidden.
        if (mLastFragment != null) {
            fragmentTransaction.hide(mLastFragment!!)
        }
        // A fragment is added once, under its tag; on later selections it is only shown.
        if (!addFragment.isAdded) {
            fragmentTransaction.add(R.id.fl_content_activity_main, addFragment, tag)
        }
        // A freshly added fragment is not hidden, so show only applies to one hidden by an earlier
        // switch.
        if (addFragment.isHidden) {
            fragmentTransaction.show(addFragment)
        }
        // Set before the commit, which runs later, so a quick second switch already sees this
        // fragment as current.
        mLastFragment = addFragment
        // Lets the switch go through even after state is saved, as can happen from an event
        // observer, at the cost that this change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The first press shows a toast and stores its time; a second press within 2000 ms exits. With
     * presses at t and t+1500 the app exits; at t+2500 the toast shows again and the timer
     * restarts.
     */
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        if (now - mBackPressTime > 2000) {
            ToastUtils.showShort(R.string.out_tip)
            mBackPressTime = now
        } else {
            AppUtils.exitApp()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The floating view's animation is stopped before the view itself is removed.
        FloatingView.get().getView().cancelAnim()
        FloatingView.get().remove()
    }
}
