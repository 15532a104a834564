package com.cyrovo.common.http.interceptor

/**
 * 返回码错误拦截，注册在 AppConfig.returnCodeErrorInterceptors 中
 */
interface IReturnCodeErrorInterceptor {
    /**
     * 是否处理该返回码
     */
    fun intercept(returnCode: String?): Boolean

    /**
     * intercept 返回 true 时执行
     */
    fun doWork(returnCode: String?, msg: String?)
}
