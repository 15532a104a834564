/*
 * Uploads a nickname and raises submitSuccess once the request's result block runs.
 */
package com.cyrovo.hotbull.ui.user.nickname

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import org.json.JSONObject

class NicknameModel : BaseViewModel<ApiService>() {

    val submitSuccess = SingleLiveEvent<Boolean>()

    fun submit(nickname: String) {
        launchOnlyResult({
            // Sends a JSON body with the single key nickname, set to the value the activity has
            // already checked.
            apiService.upNickname(getRequestBody(JSONObject().also { it.put("nickname", nickname) }))
        }, {
            submitSuccess.value = true
        }, requestDisplay = RequestDisplay.TOAST)
    }
}
