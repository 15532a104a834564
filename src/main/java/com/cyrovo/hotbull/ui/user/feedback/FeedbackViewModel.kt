/*
 * Sends feedback text to the server as a JSON body holding a single "content" field. On success it
 * shows a confirmation toast and fires submitSuccess, which the feedback screen observes to close
 * itself.
 */
package com.cyrovo.hotbull.ui.user.feedback

import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.R
import org.json.JSONObject

class FeedbackViewModel : BaseViewModel<ApiService>() {

    var submitSuccess = SingleLiveEvent<Boolean>()

    fun submit(content: String) {
        launchOnlyResult(
            block = {
                apiService.feedback(
                    getRequestBody(JSONObject().apply {
                        put("content", content)
                    })
                )
            },
            success = {
                ToastUtils.showShort(R.string.feedback_success)
                submitSuccess.value = true
            },
            requestDisplay = RequestDisplay.TOAST
        )
    }
}
