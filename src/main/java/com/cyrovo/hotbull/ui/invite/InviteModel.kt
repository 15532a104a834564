/*
 * Fetches invite data for the invite screen and turns server poster configs into
 * ShareContentEntity lists. getData fills the online and team counts, the invite-code and notice
 * events, and a poster list. getShareData fetches invite info and builds only a poster list, which
 * also carries each entry's title. Both lists go to mPosterList, which InviteFragment observes to
 * open the poster dialog. The isFirst field chooses whether a getData failure replaces the page or
 * only shows a toast.
 */
package com.cyrovo.hotbull.ui.invite

import androidx.databinding.ObservableField
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.data.entry.ShareContentEntity

class InviteModel : BaseViewModel<ApiService>() {

    /**
     * Becomes false only after a successful getData, so a failed first load keeps full-page error
     * display on retry.
     */
    var isFirst: Boolean = true
    var onlineCount = ObservableField<String>()
    var teamCount = ObservableField<String>()
    /**
     * SingleLiveEvent delivers each value once, so it fits one-off signals rather than lasting
     * state.
     */
    var mInviteCode = SingleLiveEvent<String>()
    var mNoticeList = SingleLiveEvent<List<String>>()
    var mPosterList = SingleLiveEvent<ArrayList<ShareContentEntity>>()

    fun getData() {
        launchOnlyResult(
            block = { apiService.getMyInvited() },
            success = {
                val data = it.data
                isFirst = false
                onlineCount.set(data.onlineUserNumber)
                teamCount.set(data.invitedUserNumber)
                mInviteCode.value = data.inviteCode
                mNoticeList.value = data.invitedMsg
                data.configList?.run {
                    ArrayList<ShareContentEntity>().also { arrayList ->
                        forEach { bean ->
                            arrayList.add(ShareContentEntity().apply {
                                imgUrl = bean.imgUrl
                                nickname = UserInfoUtils.nickname
                                inviteCode = data.inviteCode
                                toUrl = bean.toUrl
                            })
                        }
                        mPosterList.value = arrayList
                    }
                }
            },
            retry = { getData() },
            // 首次加载替换整个页面,之后只提示
            requestDisplay = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.TOAST,
            isShowDialog = false
        )
    }

    fun getShareData() {
        launchOnlyResult(
            block = { apiService.inviteInfo() },
            success = {
                val data = it.data
                data.configList?.run {
                    ArrayList<ShareContentEntity>().also { arrayList ->
                        forEach { bean ->
                            arrayList.add(ShareContentEntity().apply {
                                imgUrl = bean.imgUrl
                                nickname = UserInfoUtils.nickname
                                inviteCode = data.inviteCode
                                toUrl = bean.toUrl
                                // Only this path fills content, taken from the config title.
                                content = bean.title
                            })
                        }
                        mPosterList.value = arrayList
                    }
                }
            },
            requestDisplay = RequestDisplay.TOAST
        )
    }
}
