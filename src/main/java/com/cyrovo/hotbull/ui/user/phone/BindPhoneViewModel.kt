/*
 * Holds the phone-binding requests and the resend countdown for BindPhoneActivity, which observes
 * its three events. getAuthCode posts area and mobile as JSON to getMobileCode, then fires
 * sendSuccess and starts the timer. bindPhone also sends the code and fires bindSuccess. The timer
 * pushes remaining milliseconds into mTime on each tick and 0 at the end, and it is cancelled when
 * the ViewModel is cleared.
 */
package com.cyrovo.hotbull.ui.user.phone

import android.os.CountDownTimer
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.common.Constant
import org.json.JSONObject

class BindPhoneViewModel : BaseViewModel<ApiService>() {

    /**
     * Remaining milliseconds before a new code may be requested; 0 means the wait is over.
     */
    var mTime = SingleLiveEvent<Long>()
    var sendSuccess = SingleLiveEvent<Boolean>()
    var bindSuccess = SingleLiveEvent<Boolean>()

    /**
     * Counts down Constant.TIME_CODE in steps of Constant.SECOND. One instance is reused for every
     * send.
     */
    private val mCountDownTimer = object : CountDownTimer(Constant.TIME_CODE, Constant.SECOND) {
        override fun onFinish() {
            // The activity treats 0 as the signal to re-enable the resend button.
            mTime.value = 0
        }

        override fun onTick(millisUntilFinished: Long) {
            mTime.value = millisUntilFinished
        }
    }

    fun getAuthCode(areaCode: String, phone: String) {
        launchOnlyResult(
            {
                apiService.run {
                    val jsonObject = JSONObject()
                    jsonObject.put("area", areaCode)
                    jsonObject.put("mobile", phone)
                    getMobileCode(getRequestBody(jsonObject))
                }
            }, {
                // The countdown starts only here, after the send result arrives, so the button
                // stays enabled until this point.
                sendSuccess.value = true
                countDown()
            }, requestDisplay = RequestDisplay.TOAST
        )
    }

    fun bindPhone(areaCode: String, phone: String, code: String) {
        launchOnlyResult(
            {
                apiService.run {
                    val jsonObject = JSONObject()
                    jsonObject.put("area", areaCode)
                    jsonObject.put("mobile", phone)
                    jsonObject.put("code", code)
                    bindMobile(getRequestBody(jsonObject))
                }
            }, {
                bindSuccess.value = true
            }, requestDisplay = RequestDisplay.TOAST
        )
    }

    private fun countDown() {
        mCountDownTimer.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticks from posting to mTime after the ViewModel is gone.
        mCountDownTimer.cancel()
    }
}
