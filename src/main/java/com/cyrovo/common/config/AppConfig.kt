package com.cyrovo.common.config

import com.cyrovo.common.http.interceptor.IReturnCodeErrorInterceptor
import retrofit2.Retrofit

/**
 * 由应用启动时设置
 */
object AppConfig {
    /** 图片加载中的占位图 */
    var placeholder: Int = 0

    /** 图片加载失败的占位图 */
    var errorImage: Int = 0

    /** 全局唯一的 Retrofit，BaseViewModel 用它创建 apiService */
    lateinit var retrofit: Retrofit

    /** 返回码错误时依次询问的拦截器 */
    val returnCodeErrorInterceptors = mutableListOf<IReturnCodeErrorInterceptor>()
}
