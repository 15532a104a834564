/*
 * Sends an invite code to the server and reports completion to the activity through bindSuccess.
 */
package com.cyrovo.hotbull.ui.user.invitecode

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import org.json.JSONObject

class BindInviteModel : BaseViewModel<ApiService>() {

    val bindSuccess = SingleLiveEvent<Boolean>()

    fun bindCode(code: String) {
        launchOnlyResult(
            {
                // The body is a JSON object with the single key inviteCode, holding the code as
                // passed in.
                apiService.addRelation(getRequestBody(JSONObject().also { it.put("inviteCode", code) }))
            }, {
                bindSuccess.value = true
            }, requestDisplay = RequestDisplay.TOAST
        )
    }
}
