package com.cyrovo.common.http.exception

/**
 * 服务器返回的数据中没有返回码
 */
class ReturnCodeNullException : RuntimeException()
