/*
 * Backs the user screen. getHomeData starts the version check, user info and balance requests
 * through launchOnlyResult, and each success handler writes ObservableFields for the layout to
 * bind to. Cache size and version label are computed locally instead. SingleLiveEvent fields carry
 * one-time payloads for the view, such as sign data or an update dialog. isFirst controls how the
 * user info request is displayed.
 */
package com.cyrovo.hotbull.ui.user

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.common.utils.CacheUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.UpdateResponse
import com.cyrovo.hotbull.api.response.UserInfoResponse
import com.cyrovo.hotbull.utils.CommonUtils

class UserViewModel : BaseViewModel<ApiService>() {

    /**
     * Stays true until the first user info response succeeds, so only the initial load uses
     * RequestDisplay.REPLACE and later refreshes run with NULL.
     */
    var isFirst = true

    var mNickName = ObservableField<String>()
    var mInviteCode = ObservableField<String>()
    var mCacheSize = ObservableField<String>()
    var mCurrentVersion = ObservableField<String>()
    var isNewVersion = ObservableField<Boolean>()

    var mTotalDiamond = ObservableField<String>()
    var mBalance = ObservableField<String>()

    var viewTime = ObservableField<String>()
    var userInfo = SingleLiveEvent<UserInfoResponse.Data>()
    var versionBean = SingleLiveEvent<UpdateResponse.Bean>()
    var signData = SingleLiveEvent<NewSignResponse.Data>()

    fun checkSign() {
        launchOnlyResult(
            { apiService.configUserNewSign() },
            { signData.setValue(it.data) },
            requestDisplay = RequestDisplay.TOAST
        )
    }

    fun getHomeData() {
        // Passing false refreshes only isNewVersion and emits no versionBean, so loading the
        // screen never opens an update dialog.
        checkNewVersion(false)
        getUserData()
        getBalance()
        mCacheSize.set(CacheUtils.getTotalCacheSize(Utils.getApp()))
        mCurrentVersion.set("V${AppUtils.getAppVersionName()}")
    }

    /**
     * 内容观看币
     */
    private fun getBalance() {
        // On failure, retry calls this method again, and the request keeps RequestDisplay.NULL.
        launchOnlyResult(
            { apiService.getPowerBalance() },
            {
                it.data.apply {
                    // viewingTime is shown with the localized minute suffix appended.
                    viewTime.set(viewingTime + StringUtils.getString(R.string.minitue))
                    accounts.apply {
                        mBalance.set(cny)
                        mTotalDiamond.set(coin)
                    }
                }
            },
            retry = { getBalance() },
            requestDisplay = RequestDisplay.NULL
        )
    }


    private fun getUserData() {
        // isFirst is read when the request is launched, so a retry after a failed first load still
        // passes REPLACE.
        launchOnlyResult(
            { apiService.getUserInfo() },
            {
                isFirst = false
                userInfo.value = it.data
                // If userProfiles is null, the nickname and invite code keep their previous
                // values.
                it.data.userProfiles?.apply {
                    mNickName.set(nickname)
                    mInviteCode.set(inviteCode)
                }
            },
            retry = { getUserData() },
            requestDisplay = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.NULL
        )
    }


    /**
     * 清除缓存
     */
    fun clearCache() {
        CacheUtils.clearAllCache(Utils.getApp())
        // Sets the label directly instead of measuring the cache again after clearing.
        mCacheSize.set("0K")
        ToastUtils.showShort(R.string.clear_success)
    }

    fun copyInviteCode() {
        // Copies whatever getUserData last stored in mInviteCode.
        ClipboardUtils.copyText(mInviteCode.get())
        ToastUtils.showShort(R.string.copy_success)
    }

    fun checkNewVersion(showDialog: Boolean) {
        launchOnlyResult(
            { apiService.checkUpgrade() },
            { response ->
                val bean = response.data
                // Only an explicit check emits versionBean, while isNewVersion is updated in both
                // cases.
                if (showDialog) {
                    versionBean.value = bean
                }
                isNewVersion.set(CommonUtils.isNewVersion(bean.versionName))
            },
            retry = { checkNewVersion(showDialog) },
            requestDisplay = RequestDisplay.NULL
        )
    }
}
