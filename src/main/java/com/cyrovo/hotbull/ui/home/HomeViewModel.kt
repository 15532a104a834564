/*
 * Drives the home screen by fetching index data and the user profile, then exposing counts, power,
 * balance and a countdown as observable fields and one-shot events. getHomeData passes each result
 * to dealData and, after the first successful load, checks for an update. dealData compares the
 * server timestamps to decide whether a session is still running. If it is, dealData works out the
 * balance accrued so far and starts a CountDownTimer whose ticks keep adding accrual to that
 * balance. parseData sends a JSON string down the same dealData path.
 */
package com.cyrovo.hotbull.ui.home

import android.os.CountDownTimer
import androidx.databinding.ObservableField
import com.cyrovo.hotbull.common.Constant
import com.google.gson.Gson
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.HomeDataResponse
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.PowerBalanceResponse
import com.cyrovo.hotbull.api.response.UpdateResponse
import com.cyrovo.hotbull.api.response.UserInfoResponse
import com.cyrovo.hotbull.data.entry.UserInfoBean
import com.cyrovo.hotbull.utils.CommonUtils
import java.math.BigDecimal
import org.json.JSONObject

class HomeViewModel : BaseViewModel<ApiService>() {

    /**
     * Only one timer is kept: startCountDown cancels the previous one before replacing it, and
     * stopCountDown cancels it without clearing the reference.
     */
    var mCountDownTimer: CountDownTimer? = null
    var mTime = ObservableField<String>()
    var isVisible = ObservableField<Boolean>()
    var mOnlineCount = ObservableField<String>()
    var mInvitedUserNumber = ObservableField<String>()
    var mTotalPower = ObservableField<String>()
    var mBalance = ObservableField<String>()
    var mNoticeList = SingleLiveEvent<List<String>>()
    var userInfo = SingleLiveEvent<UserInfoBean>()

    fun getHomeData() {
        // The retry handler reruns this whole method, which also calls getUserData again.
        launchOnlyResult(
            {
                apiService.appIndex()
            },
            {
                mNoticeList.value = it.data.invitedMsg
                dealData(it.data)
                // isFirst is read when the request is launched to choose REPLACE display, so only
                // the first successful load uses REPLACE and calls checkUpdate; a failed first
                // load leaves it true for the retry.
                if (isFirst) {
                    checkUpdate()
                    isFirst = false
                }
            },
            requestDisplay = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.NULL,
            retry = ::getHomeData
        )
        getUserData()
    }

    /**
     * The session has ended once server time reaches signedOutAt; otherwise the shown balance
     * includes accrual since lastSettlementAt, and a countdown runs for the remaining
     * milliseconds, e.g. nowSystemTime 1,000 and signedOutAt 61,000 give 60,000 ms.
     */
    private fun dealData(data: HomeDataResponse.Data) {
        mOnlineCount.set(data.onlineNumber)
        mInvitedUserNumber.set(data.invitedUserNumber)
        data.accountPower.let {
            mTotalPower.set(CommonUtils.getBigDecimalWithoutZeros(it.totalPower))
            val nowSystemTime = it.nowSystemTime
            val signedOutAt = it.signedOutAt
            if (nowSystemTime >= signedOutAt) {
                isVisible.set(false)
                // Resetting count to 0 means the next timer's first balance step comes on its
                // fifth tick rather than its fourth.
                count = 0
                stopCountDown()
                mBalance.set(CommonUtils.getBigDecimal(it.balance))
                showPower.value = it.basePower
            } else {
                isVisible.set(true)
                // Accrued since last settlement: elapsed ms × totalPower / 3,600,000 ms per hour.
                // ROUND_DOWN is the rounding mode, not a scale, so the product's scale is kept.
                // Example: 1,800,000 × 2 / 3,600,000 = 1.
                val accrued = BigDecimal((nowSystemTime - it.lastSettlementAt).toString())
                    .multiply(BigDecimal(it.totalPower.toString()))
                    .divide(BigDecimal(1000.times(3600).toString()), BigDecimal.ROUND_DOWN)
                val newBalance = accrued.add(BigDecimal(it.balance))
                // mCurrentBalance must hold this value before startCountDown runs, because every
                // balance step in onTick adds onto it.
                mCurrentBalance = newBalance.toPlainString()
                mBalance.set(CommonUtils.getBigDecimal(mCurrentBalance))
                startCountDown(signedOutAt - nowSystemTime,it.totalPower ?: "0")
            }
        }
    }

    private fun dealData(response: PowerBalanceResponse) {

    }

    /**
     * Tick counter in milliseconds; from 1000, ticks take it to 2000, 3000, 4000, 5000, so the
     * first balance step lands on the fourth tick.
     */
    var count = 1000
    var mCurrentBalance = ""
    private fun startCountDown(time: Long, totalPower: String) {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(time, Constant.SECOND) {
            // Only hides the countdown; the balance stays at its last stepped value.
            override fun onFinish() {
                isVisible.set(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                mTime.set(CommonUtils.getCountTimeByLong(millisUntilFinished))
                count += 1000
                // Adds five seconds of hourly power whenever count is a multiple of 5000, e.g.
                // totalPower 720 gives 5 × 720 / 3600 = 1; the quotient keeps the product's scale
                // and rounds down.
                if (count % (5 * 1000) == 0) {
                    mCurrentBalance = BigDecimal("5").multiply(BigDecimal(totalPower)).divide(
                        BigDecimal(1.times(3600).toString()),
                        BigDecimal.ROUND_DOWN
                    ).add(BigDecimal(mCurrentBalance)).toPlainString()
                    mBalance.set(CommonUtils.getBigDecimal(mCurrentBalance))
                }
            }
        }
        mCountDownTimer?.start()
    }

    fun stopCountDown() {
        mCountDownTimer?.cancel()
    }


    // 签到
    var signSuccess = SingleLiveEvent<Boolean>()
    /**
     * signSuccess is set to true only from the success callback; the request body is built from an
     * empty JSONObject.
     */
    fun sign() {
        launchOnlyResult(
            {
                apiService.newSign(JSONObject().getRequestBody())
            },
            { signSuccess.value = true },
            requestDisplay = RequestDisplay.TOAST
        )
    }

    fun getUserData() {
        // getHomeData calls this too, including on its retries.
        launchOnlyResult({ apiService.getUserInfo() }, {
            userInfo.value = it.data.userProfiles
        }, requestDisplay = RequestDisplay.NULL)
    }

    // 新人签到配置，交给 SignDialog
    var signData = SingleLiveEvent<NewSignResponse.Data>()
    fun checkSign() {
        launchOnlyResult({ apiService.configUserNewSign() }, { signData.value = it.data },
            requestDisplay = RequestDisplay.NULL)
    }

    var versionBean = SingleLiveEvent<UpdateResponse.Bean>()
    fun checkUpdate() {
        launchOnlyResult({ apiService.checkUpgrade() }, { versionBean.value = it.data },
            requestDisplay = RequestDisplay.NULL)
    }

    /**
     * Cleared after the first successful index response.
     */
    var isFirst = true

    var showPower = SingleLiveEvent<String>()
    /**
     * A pushed message in the index data's shape restarts or stops the countdown just as a fetch
     * does; parse errors still reach the caller because the catch rethrows them.
     */
    fun parseData(message: String) {
        try {
            val data = Gson().fromJson(message, HomeDataResponse.Data::class.java)
            dealData(data)
        } catch (e: Throwable) {
            throw e
        }
    }
}
