/*
 * Loads the user's profile and changes the avatar or binds a WeChat account through ApiService,
 * running each request via launchOnlyResult. getUserData stores the response's data in userInfo.
 * Avatar changes form a chain: uploadPic sends the image, its returned data string goes to
 * changeAvatar as the photo value, and that request's result callback reloads the profile.
 * weChatLogin also reloads the profile after showing a toast.
 */
package com.cyrovo.hotbull.ui.user.info

import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.CommonResponse
import com.cyrovo.hotbull.api.response.UserInfoResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

class UserInfoViewModel : BaseViewModel<ApiService>() {
    var userInfo = SingleLiveEvent<UserInfoResponse.Data>()
    fun getUserData() {
        launchOnlyResult({ apiService.getUserInfo() },
            { t: UserInfoResponse -> userInfo.value = t.data },
            requestDisplay = RequestDisplay.TOAST)
    }

    /**
     * The form carries a fixed "type" field and the image under the "file" part, labelled
     * image/jpg whatever the file's real format.
     */
    fun uploadPic(file: File) {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("type", "OTC_APPEAL")
        val imgBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, imgBody)
        builder.setType(MultipartBody.FORM)
        val requestBody = builder.build()
        launchOnlyResult({ apiService.uploadPic(requestBody) }, { t: CommonResponse ->
            changeAvatar(t.data)
        }, requestDisplay = RequestDisplay.NULL)
    }

    /**
     * path is the upload response's data, and getUserData runs from this request's result
     * callback, so userInfo is refreshed only after the new photo is posted.
     */
    private fun changeAvatar(path: String) {
        launchOnlyResult({
            val jsonObject = JSONObject()
            jsonObject.put("photo", path)
            apiService.upPhoto(jsonObject.getRequestBody())
        }, { getUserData() }, requestDisplay = RequestDisplay.TOAST)
    }

    fun weChatLogin(map: Map<String, String>?) {
        launchOnlyResult({
            // org.json's put drops the key when the value is null, so a null map or a missing
            // entry leaves that field out of the body.
            val jsonObject = JSONObject()
            jsonObject.put("uid", map?.get("uid"))
            jsonObject.put("openid", map?.get("openid"))
            jsonObject.put("accessToken", map?.get("accessToken"))
            jsonObject.put("refreshtoken", map?.get("refreshtoken"))
            jsonObject.put("expiration", map?.get("expiration"))
            jsonObject.put("name", map?.get("name"))
            jsonObject.put("city", map?.get("city"))
            jsonObject.put("province", map?.get("province"))
            jsonObject.put("country", map?.get("country"))
            jsonObject.put("gender", map?.get("gender"))
            jsonObject.put("iconurl", map?.get("iconurl"))
            apiService.loginByWeChat(jsonObject.getRequestBody())
        }, { ToastUtils.showShort(R.string.binded); getUserData() }, requestDisplay = RequestDisplay.TOAST)
    }
}
