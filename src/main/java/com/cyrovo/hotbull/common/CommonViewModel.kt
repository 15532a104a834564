/*
 * Asks the API for upgrade info and puts its data into versionBean, a SingleLiveEvent, so
 * observers receive each result as a one-off event.
 */
package com.cyrovo.hotbull.common

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.UpdateResponse

class CommonViewModel : BaseViewModel<ApiService>() {
    var versionBean = SingleLiveEvent<UpdateResponse.Bean>()

    fun checkUpdate() {
        launchOnlyResult(
            { apiService.checkUpgrade() },
            { versionBean.value = it.data },
            requestDisplay = RequestDisplay.NULL
        )
    }
}
