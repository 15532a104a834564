/*
 * Declares the HTTP endpoints the app calls through Retrofit, grouped by area: login, user
 * profile, invites and fans, account balances, tasks and sign-in, notices and feedback, and
 * version checks. Every method is a suspend function, so callers run it inside a coroutine and get
 * back the deserialized response object, while a failed call surfaces as an exception. GET methods
 * take their arguments as query parameters, and POST methods take a RequestBody the caller builds.
 * Some screens chain calls: the address returned by uploadPic goes to upPhoto, and the downloadUrl
 * from checkUpgrade goes to download.
 */
package com.cyrovo.hotbull.api

import com.cyrovo.hotbull.api.response.BalanceFlowsResponse
import com.cyrovo.hotbull.api.response.CommonResponse
import com.cyrovo.hotbull.api.response.FansResponse
import com.cyrovo.hotbull.api.response.HomeDataResponse
import com.cyrovo.hotbull.api.response.InviteResponse
import com.cyrovo.hotbull.api.response.LoginResponse
import com.cyrovo.hotbull.api.response.MessageResponse
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.NormalSignResponse
import com.cyrovo.hotbull.api.response.PowerBalanceResponse
import com.cyrovo.hotbull.api.response.RewardResponse
import com.cyrovo.hotbull.api.response.TaskListResponse
import com.cyrovo.hotbull.api.response.TeamResponse
import com.cyrovo.hotbull.api.response.UpdateResponse
import com.cyrovo.hotbull.api.response.UserInfoResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 接口定义。路径相对于 ApiUrls.getHost()；POST 的请求体都是 getRequestBody(json) 生成的 JSON，
 * 分页接口的 pageNum 从 1 开始。
 */
interface ApiService {

    //---------------- 登录 ----------------

    /**
     * 获取短信验证码，body: area, mobile, bindMobileCode(可选)
     */
    @POST("api/user/getMobileCode")
    suspend fun getMobileCode(@Body body: RequestBody): CommonResponse

    /**
     * 手机号验证码登录，body: area, mobile, code, deviceToken, bindMobileCode(可选)
     */
    @POST("api/user/loginByPhone")
    suspend fun loginByPhone(@Body body: RequestBody): LoginResponse

    /**
     * 微信登录；已登录时(带 token)为绑定微信
     */
    @POST("api/user/loginByWeChat")
    suspend fun loginByWeChat(@Body body: RequestBody): LoginResponse

    /**
     * 绑定手机号，body: area, mobile, code
     */
    @POST("api/user/bindMobile")
    suspend fun bindMobile(@Body body: RequestBody): CommonResponse

    //---------------- 用户 ----------------

    @GET("api/user/getUserInfo")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * body: nickname
     */
    @POST("api/user/upNickname")
    suspend fun upNickname(@Body body: RequestBody): CommonResponse

    /**
     * body: photo(uploadPic 返回的地址)
     */
    @POST("api/user/upPhoto")
    suspend fun upPhoto(@Body body: RequestBody): CommonResponse

    /**
     * 上传图片，multipart/form-data: type, file；data 为图片地址
     */
    @POST("api/file/uploadPic")
    suspend fun uploadPic(@Body body: RequestBody): CommonResponse

    //---------------- 邀请、粉丝 ----------------

    /**
     * 绑定邀请码，body: inviteCode
     */
    @POST("api/invite/addRelation")
    suspend fun addRelation(@Body body: RequestBody): CommonResponse

    /**
     * Takes no arguments and returns InviteResponse, the same type as inviteInfo, so both calls
     * are parsed into one response shape.
     */
    @GET("api/invite/getMyInvited")
    suspend fun getMyInvited(): InviteResponse

    /**
     * Also has no parameters; it differs from getMyInvited only by path, so the two can be told
     * apart only by the fields the server fills.
     */
    @GET("api/invite/inviteInfo")
    suspend fun inviteInfo(): InviteResponse

    /**
     * Returns FansResponse, a different type from the three paged fan lists below, which share
     * TeamResponse.
     */
    @GET("api/fans/myFansInfo")
    suspend fun myFansInfo(): FansResponse

    /**
     * For example, directList(2, "abc") requests api/fans/directList?pageNum=2&keyword=abc.
     * keyword is a non-null String, so Retrofit always adds it to the query.
     */
    @GET("api/fans/directList")
    suspend fun directList(@Query("pageNum") pageNum: Int, @Query("keyword") keyword: String): TeamResponse

    /**
     * Has the same parameters and response type as directList; only the path differs, so one
     * adapter can show any of the three lists.
     */
    @GET("api/fans/indirectList")
    suspend fun indirectList(@Query("pageNum") pageNum: Int, @Query("keyword") keyword: String): TeamResponse

    /**
     * Has the same shape as directList and indirectList; pageNum starts at 1 here too.
     */
    @GET("api/fans/potentialList")
    suspend fun potentialList(@Query("pageNum") pageNum: Int, @Query("keyword") keyword: String): TeamResponse

    //---------------- 账户 ----------------

    @GET("api/account/appIndex")
    suspend fun appIndex(): HomeDataResponse

    /**
     * Takes no arguments and returns PowerBalanceResponse, which is separate from the
     * HomeDataResponse that appIndex returns.
     */
    @GET("api/account/getPowerBalance")
    suspend fun getPowerBalance(): PowerBalanceResponse

    /**
     * 余额明细
     */
    @GET("api/account/balanceFlows")
    suspend fun balanceFlows(@Query("pageNum") pageNum: Int): BalanceFlowsResponse

    /**
     * 火钻明细
     */
    @GET("api/account/diamondFlows")
    suspend fun diamondFlows(@Query("pageNum") pageNum: Int): BalanceFlowsResponse

    //---------------- 任务、签到 ----------------

    /**
     * 任务列表；dayTaskNum、timeTaskNum 为日常任务、限时任务最多返回的条数
     */
    @GET("api/task/getTaskList")
    suspend fun getTaskList(
        @Query("appId") appId: String,
        @Query("dayTaskNum") dayTaskNum: String,
        @Query("timeTaskNum") timeTaskNum: String
    ): TaskListResponse

    /**
     * 领取任务奖励，body: taskCode, appId, beg, end
     */
    @POST("api/task/taskReward")
    suspend fun taskReward(@Body body: RequestBody): RewardResponse

    /**
     * 新人7天签到配置及今日状态
     */
    @GET("api/sign/configUserNewSign")
    suspend fun configUserNewSign(): NewSignResponse

    /**
     * Returns NewSignResponse, the same type as configUserNewSign, so the reply has the same shape
     * as the config-and-status response.
     */
    @POST("api/sign/newSign")
    suspend fun newSign(@Body body: RequestBody): NewSignResponse

    /**
     * 连续签到配置及状态
     */
    @GET("api/sign/checkNormalSign")
    suspend fun checkNormalSign(): NewSignResponse

    /**
     * Unlike checkNormalSign, which returns NewSignResponse, this sign-in call is parsed into its
     * own type, NormalSignResponse.
     */
    @POST("api/sign/normalSign")
    suspend fun normalSign(@Body body: RequestBody): NormalSignResponse

    //---------------- 消息、反馈 ----------------

    @GET("api/notice/findNoticeList")
    suspend fun findNoticeList(@Query("pageNum") pageNum: Int): MessageResponse

    /**
     * body: msgId
     */
    @POST("api/notice/readMsg")
    suspend fun readMsg(@Body body: RequestBody): CommonResponse

    /**
     * body: content
     */
    @POST("api/feedback/fedback")
    suspend fun feedback(@Body body: RequestBody): CommonResponse

    //---------------- 版本 ----------------

    @GET("api/app/checkUpgrade")
    suspend fun checkUpgrade(): UpdateResponse

    /**
     * 下载安装包，url 为 checkUpgrade 返回的 downloadUrl
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
