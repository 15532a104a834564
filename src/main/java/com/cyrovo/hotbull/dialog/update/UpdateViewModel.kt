/*
 * Calls checkUpgrade through the API service and places the returned data in mBean, where
 * observers of that event receive it.
 */
package com.cyrovo.hotbull.dialog.update

import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.UpdateResponse

class UpdateViewModel : BaseViewModel<ApiService>() {
    var mBean = SingleLiveEvent<UpdateResponse.Bean>()

    fun checkUpdate(){
        launchOnlyResult({ apiService.checkUpgrade() }, {
            mBean.value = it.data
        })
    }
}
