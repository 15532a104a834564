/*
 * Drives the user profile tab. Each tapped row either opens another screen or asks UserViewModel
 * to act, and the view model's LiveData results come back through observers. Those observers show
 * the sign dialog, the avatar and nickname, or the update dialog. The isNewer flag is set by the
 * user-info observer and read by the sign tap, so that button's action depends on the last user
 * info received. Home data is requested on refresh and again when the tab is entered while its
 * visibility hint is set.
 */
package com.cyrovo.hotbull.ui.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseFragment
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.UserFragmentBinding
import com.cyrovo.hotbull.dialog.update.UpdateDialog
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.cyrovo.hotbull.ui.user.balance.BalanceActivity
import com.cyrovo.hotbull.ui.user.feedback.FeedbackActivity
import com.cyrovo.hotbull.ui.user.info.UserInfoActivity
import com.cyrovo.hotbull.ui.user.sign.SignActivity
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import com.cyrovo.hotbull.utils.CommonUtils

class UserFragment : BaseFragment<UserViewModel, UserFragmentBinding>() {
    companion object {
        fun newInstance() = UserFragment()
    }

    /**
     * Kept across signData emissions so one SignDialog instance is reused, with its arguments
     * replaced before each show.
     */
    var dialog: SignDialog? = null

    /**
     * Stays false until the first userInfo emission, so a sign tap before then opens SignActivity.
     */
    var isNewer = false

    override fun getLayoutId(): Int {
        return R.layout.user_fragment
    }

    override fun getReplaceView(): View {
        return mBinding.consUser
    }

    /**
     * Observers are registered before the click listeners, so results of any tapped action reach
     * an observer that is already attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        initObserver()
        initData()
        initEvent()
    }

    private fun initEvent() {

        setOnClickListener(
            mBinding.rlUserInfo,
            mBinding.tvCopy,
            mBinding.rlAboutUs,
            mBinding.rlVersion,
            mBinding.rlVersion,
            mBinding.rlCache,
            mBinding.rlFeedback,
            mBinding.llBalance,
            mBinding.rlFriends,
            mBinding.tvSign,
        ) {
            // Dispatches on the clicked view's id, and an id not matched here does nothing.
            when (it.id) {
                R.id.rl_user_info -> {
                    UserInfoActivity.launch(requireActivity())
                }
                R.id.tv_copy -> {
                    mViewModel.copyInviteCode()
                }
                R.id.rl_about_us -> {
                    AboutUsActivity.launch(requireActivity())
                }
                R.id.rl_version -> {
                    mViewModel.checkNewVersion(true)
                }
                R.id.rl_cache -> {
                    mViewModel.clearCache()
                }
                R.id.rl_feedback -> {
                    FeedbackActivity.launch(requireActivity())
                }
                R.id.ll_balance -> {
                    BalanceActivity.launch(requireActivity())
                }
                R.id.rl_friends -> {
                    TeamActivity.launch(requireActivity())
                }
                R.id.tv_sign -> {
                    // New users get the in-place sign check, whose result arrives through the
                    // signData observer. Everyone else goes to the full sign screen.
                    if (isNewer) {
                        mViewModel.checkSign()
                    } else {
                        SignActivity.launch(requireActivity())
                    }
                }
            }
        }
    }

    private fun initObserver() {
        mViewModel.signData.observe(this) {
            if (dialog == null) {
                dialog = SignDialog.newInstance()
            }
            dialog?.let { signDialog ->
                if (!signDialog.isAdded) {
                    val bundle: Bundle = Bundle()
                    bundle.putSerializable("data", it)
                    dialog?.arguments = bundle
                    dialog?.show(getCurrentActivity().supportFragmentManager, "javaClass")
                }
            }
        }

        mViewModel.userInfo.observe(this) {
            it.userProfiles?.run {
                UserInfoUtils.nickname = this.nickname
                GlideUtils.loadAvatar(mBinding.ivAvatar, this.photo)
            }

            // Only the exact string "1" marks a new user. Any other value, including null, counts
            // as not new. The flag is mirrored into UserInfoUtils.isNewer for other screens.
            isNewer = it.isNewUser == "1"
            UserInfoUtils.isNewer = isNewer
        }

        mViewModel.versionBean.observe(this) {
            // Each versionBean emission either opens UpdateDialog or shows a toast saying the app
            // is current. For example, versionType "1" passes isForce true and any other value
            // passes false.
            if (CommonUtils.isNewVersion(it!!.versionName)) {
                UpdateDialog.newInstance().let { dialog ->
                    val bundle =
                        Bundle().apply {
                            putSerializable("bean", it)
                            putBoolean("isForce", it.versionType == "1")
                        }
                    dialog.arguments = bundle
                    dialog.show(getCurrentActivity().supportFragmentManager, "javaClass")
                }
            } else {
                ToastUtils.showShort(R.string.now_latest_version)
            }
        }
    }

    private fun initData() {
        // Hands the layout's refresh view to the base class field.
        mSmartRefreshLayout = mBinding.userFragment
        // Binds the view model to the layout's info variable so that views bound in XML read from
        // it.
        mBinding.info = mViewModel
    }

    override fun refreshData() {
        mViewModel.getHomeData()
    }

    fun getCurrentActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun inThis() {
        super.inThis()
        LogUtils.d(
            lifecycle.currentState
        )

        // Reloads home data only when the fragment's visibility hint is set.
        if (userVisibleHint) {
            mViewModel.getHomeData()
        }
    }

    override fun outThis() {
        super.outThis()
    }
}
