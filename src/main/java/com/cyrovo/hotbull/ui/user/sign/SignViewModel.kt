/*
 * Runs the sign-in requests. sign() performs the new-user sign and publishes the returned day list
 * in signSuccess, which SignDialog observes. normalSign() publishes the coins added in
 * normalSignSuccess and then reloads status through checkNormalSign(), which also feeds
 * signSuccess.
 */
package com.cyrovo.hotbull.ui.user.sign

import androidx.lifecycle.MutableLiveData
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.NormalSignResponse
import org.json.JSONObject

class SignViewModel : BaseViewModel<ApiService>() {

    var signSuccess: SingleLiveEvent<NewSignResponse.Data> = SingleLiveEvent()
    var normalSignSuccess: MutableLiveData<String> = MutableLiveData()
    /**
     * Sends an empty JSON object as the body; failures are shown as a toast, and only a successful
     * reply reaches signSuccess.
     */
    fun sign() {
        launchOnlyResult(
            block = {
                val data = JSONObject()
                apiService.newSign(getRequestBody(data))
            },
            success = {

                signSuccess.value = it.data
            }, requestDisplay = RequestDisplay.TOAST
        )
    }

    /**
     * Passes itself as the retry action, so each retry repeats the same request.
     */
    fun checkNormalSign() {
        launchOnlyResult(
            block = {
                apiService.checkNormalSign()
            },
            success = {

                signSuccess.value = it.data
            },
            retry = { checkNormalSign() },
            requestDisplay = RequestDisplay.REPLACE
        )
    }

    /**
     * The coin amount is published before the status refresh starts.
     */
    fun normalSign() {
        launchOnlyResult(
            block = {
                val data = JSONObject()
                apiService.normalSign(getRequestBody(data))
            },
            success = {

                normalSignSuccess.value = it.data.thisTimeAddCoin
                checkNormalSign()
            }, requestDisplay = RequestDisplay.TOAST
        )
    }
}
