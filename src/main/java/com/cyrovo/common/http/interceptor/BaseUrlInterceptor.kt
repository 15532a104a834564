/*
 * addHeaders() is called again for every request; the original request stays unchanged, and a
 * rebuilt copy carrying the headers goes on down the chain.
 */
package com.cyrovo.common.http.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求加上 addHeaders() 返回的请求头，同名的请求头被替换
 */
abstract class BaseUrlInterceptor : Interceptor {

    abstract fun addHeaders(): Headers

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in addHeaders()) {
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
