package com.cyrovo.common.http.exception

/**
 * 服务器返回了非成功的返回码，message 是服务器给出的提示
 */
class ReturnCodeException(val returnCode: String?, message: String?) : RuntimeException(message)
