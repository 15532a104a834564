/*
 * Loads a paged, keyword-filtered list of one of three fan groups into the base list model, and
 * fetches the fan counts shown in data-bound fields. getData picks an API call by type, passes the
 * returned user list and page number to dealList, then fires getDataSuccess. myFansInfo fills the
 * three group fields and their total. On retry, each request re-runs itself with the same
 * arguments.
 */
package com.cyrovo.hotbull.ui.team

import androidx.databinding.ObservableField

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService

class TeamModel : BaseListViewModel<ApiService>() {

    //粉丝总数
    var fansCount = ObservableField<String>()

    //潜在粉丝
    var latentFans = ObservableField<String>()

    //直系粉丝
    var directFans = ObservableField<String>()

    //间系粉丝
    var unDirectFans = ObservableField<String>()

    var getDataSuccess = SingleLiveEvent<Boolean>()

    fun getData(mPageNum: Int, type: Int, keyword: String) {
        launchOnlyResult({
            // Type 0 loads the potential list and 1 the direct list; any other value, such as 5,
            // loads the indirect list.
            when (type) {
                0 -> {
                    apiService.potentialList(mPageNum, keyword)
                }
                1 -> {
                    apiService.directList(mPageNum, keyword)
                }
                else -> {
                    apiService.indirectList(mPageNum, keyword)
                }
            }
        }, {
            dealList(
                it.data.userList,
                mPageNum
            )
            // This is set only after dealList has taken the page.
            getDataSuccess.value = true
        }, reTry = {
            getData(mPageNum, type, keyword)
        }, pageNo = mPageNum)
    }

    /**
     * 粉丝信息
     */
    fun myFansInfo() {
        launchOnlyResult({ apiService.myFansInfo() }, {
            it.data.apply {
                latentFans.set(potentialNum.toString())
                directFans.set(directNum.toString())
                unDirectFans.set(indirectNum.toString())
                // The total is the sum of the three counts, e.g. 3 + 5 + 2 gives "10".
                fansCount.set((indirectNum + directNum + potentialNum).toString())
            }
        }, reTry = {
            myFansInfo()
        }, type = RequestDisplay.REPLACE)
    }
}
