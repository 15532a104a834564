/*
 * launchOnlyResult first emits a loading or dialog event chosen by RequestDisplay, then runs the
 * block on the IO dispatcher inside viewModelScope. It passes the result to executeResponse, which
 * checks the return code. A failure in either step goes through errorMessage and onError, which
 * pick a message and emit a toast or error-page event; complete then emits refreshComplete. All
 * page events are fields of viewState for the page to observe, and apiService is built lazily from
 * AppConfig.retrofit with the API class found by reflection.
 */
package com.cyrovo.common.mvvm

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.cyrovo.common.R
import com.cyrovo.common.config.AppConfig
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.http.exception.ReturnCodeException
import com.cyrovo.common.http.exception.ReturnCodeNullException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import java.lang.reflect.ParameterizedType

/**
 * 页面的ViewModel，API 为 Retrofit 接口，apiService 由 AppConfig.retrofit 创建
 */
open class BaseViewModel<API> : ViewModel(), LifecycleObserver {

    /**
     * Compared as a String, so a code that differs in text, such as "0200" or " 200", counts as a
     * failure.
     */
    companion object {
        /** 成功的返回码 */
        const val SUCCESS_CODE = "200"
    }

    /**
     * 页面展示的事件，由 BaseActivity/BaseFragment 订阅
     */
    class ViewState {
        /**
         * Each field is one kind of page event, and its type argument is the payload, such as the
         * message for showToast and showError.
         */
        val showLoading = SingleLiveEvent<String?>()
        val showDialogProgress = SingleLiveEvent<String>()
        val dismissDialogProgress = SingleLiveEvent<Any?>()
        val showToast = SingleLiveEvent<String>()
        val showEmpty = SingleLiveEvent<String?>()
        val showError = SingleLiveEvent<String>()
        val restore = SingleLiveEvent<Any?>()
        val refreshComplete = SingleLiveEvent<Any?>()
    }

    val viewState = ViewState()

    /**
     * 第一次使用时创建，API 取自子类声明的泛型参数
     */
    @Suppress("UNCHECKED_CAST")
    val apiService: API by lazy {
        // AppConfig.retrofit must be assigned before the first access, or the lateinit read
        // throws. apiClass runs only once, on that first access.
        AppConfig.retrofit.create(apiClass()) as API
    }

    /**
     * Replaced on each REPLACE error, so the error page retries the latest failed request.
     */
    private var mListener: View.OnClickListener? = null

    /** 错误页重试按钮的点击事件 */
    val listener: View.OnClickListener?
        get() = mListener

    fun setListener(listener: View.OnClickListener) {
        mListener = listener
    }

    /** 没有网络时的提示 */
    val errorMsg: String
        get() = StringUtils.getString(R.string.net_error_msg)

    /** 服务器异常时的提示 */
    val serverErrorMsg: String
        get() = StringUtils.getString(R.string.server_error_msg)

    /** 返回码为空时的提示 */
    val codeNullMsg: String
        get() = StringUtils.getString(R.string.code_null_msg)

    /**
     * The first class type argument found walking up from the concrete class, e.g. ApiService for
     * both `LoginModel : BaseViewModel<ApiService>` and `TeamModel : BaseListViewModel<ApiService>`.
     */
    private fun apiClass(): Class<*> {
        var type = javaClass.genericSuperclass
        // Walks up the generic superclasses. For class X : Y() where Y : BaseViewModel<Api>, X's
        // superclass is the plain class Y, so the loop moves to Y's generic superclass and returns
        // Api. A type-variable argument is skipped the same way. Reaching Object ends the loop.
        while (type != null) {
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) return arg
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        // Reached for a plain BaseViewModel, but only when apiService is read, since the lookup is
        // lazy.
        throw IllegalStateException("${javaClass.name} declares no API type")
    }

    /**
     * 在主线程的协程中运行，页面销毁时取消
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // The returned Job lets a caller cancel one request without clearing the ViewModel.
        return viewModelScope.launch { block() }
    }

    /**
     * block 的结果交给 success，block 或 success 抛出的异常交给 error，最后总是执行 complete
     */
    suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> T,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            // Catching Throwable also catches CancellationException, so a cancelled request still
            // runs error and complete. An exception thrown by success, such as one from
            // executeResponse, reaches error too.
            try {
                success(block())
            } catch (e: Throwable) {
                error(e)
            } finally {
                complete()
            }
        }
    }

    /**
     * 判断返回码：成功时收起等待框或还原页面后回调 success；返回码为空抛出 ReturnCodeNullException；
     * 其他返回码先交给处理它的拦截器，再抛出 ReturnCodeException
     */
    fun executeResponse(
        type: RequestDisplay,
        response: BaseResponse,
        currentDomainName: String,
        success: (BaseResponse) -> Unit
    ) {
        // A null code goes to handleException's error path, where errorMessage turns it into
        // codeNullMsg.
        val code = response.code ?: throw ReturnCodeNullException()
        if (code != SUCCESS_CODE) {
            val msg = response.message ?: serverErrorMsg
            // Interceptors run before the throw, so a handled code still reaches onError. For
            // example, a "401" with a registered interceptor runs doWork and then shows its
            // message as a toast or error page.
            interceptReturnCode(code, msg)
            throw ReturnCodeException(code, msg)
        }
        when (type) {
            // TOAST dismisses the dialog even when isShowDialog was false; the page's
            // dismissDialog acts only on a showing dialog.
            RequestDisplay.TOAST -> viewState.dismissDialogProgress.call()
            RequestDisplay.REPLACE -> viewState.restore.call()
            RequestDisplay.NULL -> {}
        }
        // Runs on the launchUI coroutine's context, because only block is moved to the IO
        // dispatcher.
        success(response)
    }

    /**
     * Runs doWork of the first registered interceptor that takes this code.
     */
    private fun interceptReturnCode(returnCode: String?, msg: String?) {
        // intercept is asked in registration order until one returns true; later interceptors for
        // the same code are not run.
        AppConfig.returnCodeErrorInterceptors.firstOrNull { it.intercept(returnCode) }
            ?.doWork(returnCode, msg)
    }

    /**
     * 该返回码是否有拦截器处理（拦截器在 executeResponse 中已执行）
     */
    fun isIntercepted(e: ReturnCodeException): Boolean {
        // Calls intercept again but never doWork.
        return AppConfig.returnCodeErrorInterceptors.any { it.intercept(e.returnCode) }
    }

    /**
     * 在协程中请求，请求结束后（成功或失败）结束页面的下拉刷新
     * @param block 请求体
     * @param success 返回码成功时的回调
     * @param retry 错误页点击重试时的回调
     * @param requestDisplay 请求时的展示：替换页面、等待框和toast，或不展示
     * @param isShowDialog TOAST 时是否显示等待框
     */
    fun <T : BaseResponse> launchOnlyResult(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit = {},
        retry: () -> Unit = {},
        requestDisplay: RequestDisplay = RequestDisplay.REPLACE,
        isShowDialog: Boolean = true,
    ) {
        when (requestDisplay) {
            // The dialog is shown with an empty message; with isShowDialog false, nothing is shown
            // until an error toast.
            RequestDisplay.TOAST -> if (isShowDialog) viewState.showDialogProgress.value = ""
            RequestDisplay.REPLACE -> viewState.showLoading.call()
            RequestDisplay.NULL -> {}
        }
        launchUI {
            handleException(
                { withContext(Dispatchers.IO) { block() } },
                {
                    // executeResponse hands back the same response object that block returned as
                    // T, so the cast holds.
                    @Suppress("UNCHECKED_CAST")
                    executeResponse(requestDisplay, it, "BASE_DOMAIN_NAME") { res -> success(res as T) }
                },
                { onError(requestDisplay, errorMessage(it), retry) },
                { viewState.refreshComplete.call() }
            )
        }
    }

    /**
     * The message shown for a failed request. An HTTP 401 also runs the interceptors for "401",
     * which end the session.
     */
    private fun errorMessage(e: Throwable): String {
        return when {
            // Connectivity is checked first, so any failure while offline, including a return-code
            // error, shows errorMsg.
            !NetworkUtils.isConnected() -> errorMsg
            e is ReturnCodeNullException -> codeNullMsg
            e is ReturnCodeException -> e.message ?: serverErrorMsg
            e is HttpException -> {
                var reMsg = serverErrorMsg
                try {
                    // Reading the error body consumes it. A parse failure is caught and keeps
                    // serverErrorMsg, and a null body or null message also falls back to it.
                    val errorBody = e.response()?.errorBody()?.string()
                    reMsg = Gson().fromJson(errorBody, BaseResponse::class.java)?.message ?: serverErrorMsg
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The interceptors for "401" receive the parsed server message, or serverErrorMsg.
                if (e.code() == 401) {
                    interceptReturnCode("401", reMsg)
                }
                reMsg
            }
            else -> {
                e.printStackTrace()
                serverErrorMsg
            }
        }
    }

    private fun onError(type: RequestDisplay, msg: String, retry: () -> Unit) {
        when (type) {
            RequestDisplay.TOAST -> {
                viewState.showToast.value = msg
                viewState.dismissDialogProgress.call()
            }
            RequestDisplay.REPLACE -> {
                // The listener is read through listener when the page shows the error page, so a
                // retry there calls this request's retry.
                setListener(View.OnClickListener { retry() })
                viewState.showError.value = msg
            }
            // With NULL, a failure emits no event; only refreshComplete follows.
            RequestDisplay.NULL -> {}
        }
    }

    fun getRequestBody(json: JSONObject): RequestBody {
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * The JvmName keeps this member extension from sharing the JVM signature of
     * getRequestBody(JSONObject).
     */
    @JvmName("toRequestBody")
    fun JSONObject.getRequestBody(): RequestBody = getRequestBody(this)
}
