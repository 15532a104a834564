/*
 * Loads the paged flow list for the selected tab and the account totals. Totals are published
 * through observable fields, and list pages go through the base class's dealList.
 */
package com.cyrovo.hotbull.ui.user.balance

import androidx.databinding.ObservableField

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.PowerBalanceResponse
import com.cyrovo.hotbull.api.response.BalanceFlowsResponse

class BalanceViewModel : BaseListViewModel<ApiService>() {

    /**
     * These fields are observable, so the bound layout updates when getBalance sets them:
     * mTotalDiamond takes coin and mBalance takes cny.
     */
    var mTotalDiamond: ObservableField<String> = ObservableField()
    var mBalance: ObservableField<String> = ObservableField()

    fun getData(mPageNum: Int, index: Int) {
        launchOnlyResult(
            {
                if (index == 1) {
                    apiService.balanceFlows(mPageNum)
                } else {
                    apiService.diamondFlows(mPageNum)
                }
            },
            {
                val arr = arrayListOf<BalanceFlowsResponse.Data.Bean>()
                it.data.list.forEach {
                    // Each bean is tagged with the tab index so that BalanceAdapter can choose its
                    // unit, diamonds for 0 and yuan for 1.
                    it.type = index
                    arr.add(it)
                }
                dealList(arr, mPageNum)
            },
            reTry = {

                getData(mPageNum, index)
            }, pageNo = mPageNum)
    }

    fun getBalance(){
        launchOnlyResult(
            {
                apiService.getPowerBalance()
            },
            {
               it.data.accounts.run {
                   mBalance.set(cny)
                   mTotalDiamond.set(coin)
               }
            },
            reTry = { getBalance() }, type = RequestDisplay.REPLACE)
    }
}
