/*
 * Runs paged list requests and turns their results and failures into view-state signals.
 * launchOnlyResult shows loading for page 1, runs the request block on the IO dispatcher, and
 * passes the result through executeResponse to success. On failure it picks a message by error
 * kind and hands it to onError, which displays it by RequestDisplay type. dealList publishes a
 * non-empty page to mListData; page 1 replaces the whole view, while later pages only end the
 * refresh.
 */
package com.cyrovo.common.mvvm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.http.exception.ReturnCodeException
import com.cyrovo.common.http.exception.ReturnCodeNullException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseListViewModel<API> : com.cyrovo.common.mvvm.BaseViewModel<API>() {
  /**
   * The element type is unknown here, so dealList casts before assigning; while this is null the
   * assignment does nothing.
   */
  var mListData: MutableLiveData<*>? = null


  /**
   * 处理返回的数据，判断集合是否为空
   */
  open fun dealList(response: List<*>?, pageNo: Int) {
    // A null or empty page of any number shows the empty state and leaves mListData unchanged.
    if (response.isNullOrEmpty()) {
      viewState.showEmpty.call()
    } else {
      @Suppress("UNCHECKED_CAST")
      (mListData as MutableLiveData<Any?>?)?.value = response
      // Only the first page restores the content view; later pages just stop the refresh
      // indicator.
      if (pageNo == 1) {
        viewState.restore.call()
        viewState.refreshComplete.call()
      } else {
        viewState.refreshComplete.call()
      }
    }
  }

  /**
   * 在协程中运行，有loading
   * @param block 请求体，判断结果是否正确
   * @param success 成功回调 根据泛型判断返回数据的类型
   * @param complete 完成回调
   * @param reTry 重试回调
   * @param msg 等待框提示信息
   * @param pageNo 请求的页码
   * @param type 请求时的展示，是否显示toast还是隐藏listview
   * @param currentDomainName 请求使用的域名标识
   * @param showDialog 是否显示等待框
   * @param error 网络请求过程中发生错误
   */
  fun <T : BaseResponse> launchOnlyResult(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {},
    complete: () -> Unit = {},
    reTry: () -> Unit = {},
    currentDomainName: String = "BASE_DOMAIN_NAME",
    type: RequestDisplay = RequestDisplay.REPLACE,
    pageNo: Int = -1,
    msg: String = "",
    showDialog: Boolean = true,
  ) {
    //首页请求时显示加载状态
    if (pageNo == 1) {
      // Only page 1 gets a loading indicator, so the default pageNo of -1 shows none.
      when (type) {
        RequestDisplay.TOAST -> if (showDialog) viewState.showDialogProgress.value = msg
        RequestDisplay.REPLACE -> viewState.showLoading.call()
        RequestDisplay.NULL -> {}
      }
    }
    launchUI {
      handleException(
        { withContext(Dispatchers.IO) { block() } },
        {
          //先假定数据正确，如果有错误会回调error方法
          executeResponse(type, it, currentDomainName) { res -> success(res as T) }
        },
        {
          when {
            // Connectivity is checked first, so offline failures use onError's default errorMsg
            // whatever the exception.
            !NetworkUtils.isConnected() -> onError(type, pageNo) { reTry() }
            it is ReturnCodeNullException -> onError(
              type,
              pageNo,
              codeNullMsg
            ) { reTry() }
            it is ReturnCodeException -> {
              isIntercepted(it)
              onError(
                type,
                pageNo,
                it.message
              ) { reTry() }
            }
            else -> {
              var reMsg = serverErrorMsg
              // The server's error body is parsed for a message, and serverErrorMsg stays if
              // parsing fails or the message is null; a 401 also posts a logout event.
              if (it is HttpException) {
                val response = it.response()
                try {
                  val errorBodyStr = response?.errorBody()?.string()
                  val errorResponse =
                    Gson().fromJson(errorBodyStr, BaseResponse::class.java)
                  reMsg = errorResponse?.message ?: serverErrorMsg
                } catch (e: Exception) {
                  e.printStackTrace()
                }
                val code = it.code()
                if (code == 401) {
                  LiveEventBus.get<String>("login_out").post("")
                }
              }
              onError(
                type,
                pageNo,
                reMsg
              ) { reTry() }
            }
          }
          // The caller's error callback runs after the display handling in every failure branch.
          error(it)
        },
        { complete() }
      )
    }
  }


  /**
   * 网络请求异常、失败等情况的显示处理
   * @param customMsg 自定义错误信息
   */
  private fun onError(
    type: RequestDisplay,
    pageNo: Int,
    customMsg: String? = errorMsg,
    reTry: () -> Unit = {},
  ) {
    when (type) {
      RequestDisplay.TOAST -> {
        viewState.showToast.value = customMsg
        viewState.dismissDialogProgress.call()
      }
      RequestDisplay.REPLACE -> {
        viewState.showError.value = customMsg
        // On page 1 the retry callback becomes the error view's click listener; later pages
        // restore the list and end the refresh.
        if (pageNo == 1) {
          setListener(View.OnClickListener {
            reTry()
          })
          viewState.showError.value = customMsg
        } else {
          viewState.refreshComplete.call()
          viewState.restore.call()
        }
      }
      RequestDisplay.NULL -> {
      }
    }
  }
}
