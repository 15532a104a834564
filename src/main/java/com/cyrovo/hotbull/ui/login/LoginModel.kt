/*
 * Drives a phone-code and WeChat login screen. Each public method builds a JSON body, sends it
 * through apiService via launchOnlyResult, and publishes the result to LiveData that the screen
 * observes. Requesting a code sets sendSuccess and starts one shared countdown timer, whose
 * remaining milliseconds stream into mTime. Both login paths put the server response into
 * mUserData. The timer is cancelled in onCleared so it cannot outlive the ViewModel.
 */
package com.cyrovo.hotbull.ui.login

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.LoginResponse

import com.cyrovo.hotbull.common.Constant
import org.json.JSONObject

class LoginModel : BaseViewModel<ApiService>() {
    /**
     * Holds the LoginResponse from either phone or WeChat login, so one observer handles both
     * paths.
     */
    var mUserData = MutableLiveData<LoginResponse>()
    /**
     * Milliseconds left before another code may be requested; 0 marks the end of the wait.
     */
    var mTime = SingleLiveEvent<Long>()
    var sendSuccess = SingleLiveEvent<Boolean>()

    /**
     * 获取验证码
     * @param   phone String 手机号
     */
    fun getAuthCode(areaCode: String, phone: String, bindMobileCode: String?) {
        launchOnlyResult(
            block = {
                val params = JSONObject().apply {
                    put("area", areaCode)
                    put("mobile", phone)
                    // With org.json, a null bindMobileCode removes the key instead of sending a
                    // null value.
                    put("bindMobileCode", bindMobileCode)
                }
                apiService.getMobileCode(getRequestBody(params))
            },
            success = {
                sendSuccess.value = true
                countDown()
            },
            requestDisplay = RequestDisplay.TOAST
        )
    }

    /**
     * 根据手机号和验证码登录
     * @param   phone String 手机号
     * @param   code String 验证码
     */
    fun login(areaCode: String, phone: String, code: String, bindMobileCode: String?) {
        launchOnlyResult(
            block = {
                val params = JSONObject().apply {
                    put("area", areaCode)
                    put("mobile", phone)
                    put("code", code)
                    put("deviceToken", UserInfoUtils.deviceToken)
                    put("bindMobileCode", bindMobileCode)
                }
                apiService.loginByPhone(getRequestBody(params))
            },
            success = { mUserData.value = it },
            requestDisplay = RequestDisplay.TOAST
        )
    }

    /**
     * 倒计时60秒，一般写在获取验证码后
     */
    private val mCountDownTimer = object : CountDownTimer(Constant.TIME_CODE, Constant.SECOND) {
        override fun onTick(millisUntilFinished: Long) {
            // Fires about every Constant.SECOND milliseconds until Constant.TIME_CODE has elapsed.
            mTime.value = millisUntilFinished
        }

        override fun onFinish() {
            // Publishes 0 so the screen can tell that the countdown has ended.
            mTime.value = 0
        }
    }

    private fun countDown() {
        // Calling start while the timer is already running restarts it from the full duration.
        mCountDownTimer.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending ticks from posting to mTime after the ViewModel is cleared.
        mCountDownTimer.cancel()
    }

    fun weChatLogin(map: Map<String, String>?) {
        launchOnlyResult(
            block = {
                val params = JSONObject().apply {
                    // If map is null, every key from it is dropped, so only deviceToken is sent.
                    put("uid", map?.get("uid"))
                    put("openid", map?.get("openid"))
                    put("accessToken", map?.get("accessToken"))
                    put("refreshtoken", map?.get("refreshtoken"))
                    put("expiration", map?.get("expiration"))
                    put("name", map?.get("name"))
                    put("city", map?.get("city"))
                    put("province", map?.get("province"))
                    put("country", map?.get("country"))
                    put("gender", map?.get("gender"))
                    put("iconurl", map?.get("iconurl"))
                    put("deviceToken", UserInfoUtils.deviceToken)
                }
                apiService.loginByWeChat(getRequestBody(params))
            },
            success = { mUserData.value = it },
            requestDisplay = RequestDisplay.TOAST
        )
    }
}
