/*
 * Recognises a 401 return code and signs the user out. It drops the stored "token" and posts on
 * the "login_out" channel, which MainActivity observes to open the login screen.
 */
package com.cyrovo.hotbull.interceptor

import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.http.interceptor.IReturnCodeErrorInterceptor

/**
 * session拦截
 */
class SessionInterceptor : IReturnCodeErrorInterceptor {
    override fun intercept(returnCode: String?): Boolean {
        // The literal goes first, so a null returnCode gives false.
        return "401" == returnCode
    }

    override fun doWork(returnCode: String?, msg: String?) {
        //移除token
        SPUtils.getInstance().remove("token")
        //退出登录
        LiveEventBus.get<String>("login_out").post("")
    }
}
