/*
 * Backs the video screen by running requests through the inherited launchOnlyResult and giving
 * each successful result to the view through a SingleLiveEvent field. upLoad reports a watch span,
 * while checkSign and getUserData load sign and user data, using the REPLACE display only while
 * isFirst is true. refreshError makes no request and posts the inherited serverErrorMsg to the
 * error state.
 */
package com.cyrovo.hotbull.ui.video

import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.UserInfoResponse
import org.json.JSONObject

class VideoViewModel:BaseViewModel<ApiService>() {
    /**
     * While true, checkSign and getUserData use the REPLACE display; afterwards they load with
     * NULL. Nothing in this class sets it false.
     */
    var isFirst = true
    var signData = SingleLiveEvent<NewSignResponse.Data>()

    var userData = SingleLiveEvent<UserInfoResponse.Data>()

    var rewardValue = SingleLiveEvent<String>()

    var refreshVideo = SingleLiveEvent<Boolean>()

    /**
     * The request sends beg as the caller's lastTime and end as the current epoch milliseconds in
     * string form, so the two match only if lastTime is in milliseconds too; on success the reward
     * goes to rewardValue.
     */
    fun upLoad(videoId:String,lastTime:String) {
        launchOnlyResult(
            {
                val jsonObject = JSONObject()
                jsonObject.put("taskCode", "watch_video")
                jsonObject.put("appId", "0")
                jsonObject.put("beg", lastTime)
                jsonObject.put("end", System.currentTimeMillis().toString())
                val requestBody = getRequestBody(jsonObject)
                apiService.taskReward(requestBody)
            },
            success = {
                rewardValue.value = it.data.rewardValue
            },
            requestDisplay = RequestDisplay.NULL,
        )
    }

    fun checkSign(){
        launchOnlyResult(
            block = {
                apiService.configUserNewSign()
            },
            success = {
                signData.value = it.data
            },
            retry = {
                checkSign()
            },
            requestDisplay = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.NULL
        )
    }
    /**
     * On retry, it re-runs the request and also sets refreshVideo to true, which the retry in
     * checkSign does not do.
     */
    fun getUserData(){
        launchOnlyResult(
            block = {
                apiService.getUserInfo()
            },
            success = {
                userData.value = it.data
            },
            retry = {
                getUserData()
                refreshVideo.value = true
            },
            requestDisplay = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.NULL
        )
    }
    fun refreshError() {
        viewState.showError.postValue(serverErrorMsg)
    }
}
