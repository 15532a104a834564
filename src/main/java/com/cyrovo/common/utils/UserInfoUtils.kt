/*
 * Keeps the signed-in user's token, id, nickname and flags in the default SPUtils store. Every
 * property reads or writes that store on each access, with no in-memory copy, so a value set
 * anywhere is seen at once by every later reader. Only deviceToken lives in memory and starts
 * empty on each process start. Missing strings read as empty and missing flags as false, so
 * isLogin turns false once clear removes the token.
 */
package com.cyrovo.common.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 当前登录用户信息
 */
object UserInfoUtils {
    const val TOKEN = "token"
    private const val USER_INFO = "user_info"
    private const val USER_ID = "user_id"
    private const val IS_NEW = "is_new"

    private const val NICK_NAME = "nick_name"
    private const val SHOW_GUIDE = "show_guide"
    var deviceToken: String = ""

    /**
     * 清除记录
     */
    fun clear() {
        // Removes four entries; nick_name and show_guide are kept, so the nickname and guide flag
        // survive a clear.
        SPUtils.getInstance().remove(USER_INFO)
        SPUtils.getInstance().remove(USER_ID)
        SPUtils.getInstance().remove(TOKEN)
        SPUtils.getInstance().remove(IS_NEW)
    }
    /**
     * 用户token
     */
    var token: String
        get() = SPUtils.getInstance().getString(TOKEN)
        set(token) = SPUtils.getInstance().put(TOKEN, token)
    /**
     * 用户id
     */
    var userId: String
        get() = SPUtils.getInstance().getString(USER_ID)
        set(id) = SPUtils.getInstance().put(USER_ID, id)

    /**
     * 是否显示引导页
     */
    var isShowGuide: Boolean
        get() = SPUtils.getInstance().getBoolean(SHOW_GUIDE, false)
        set(showGuide) = SPUtils.getInstance().put(SHOW_GUIDE, showGuide)

    /**
     * 是否新手
     */
    var isNewer: Boolean
        get() = SPUtils.getInstance().getBoolean(IS_NEW, false)
        set(isNew) = SPUtils.getInstance().put(IS_NEW, isNew)

    /**
     * 用户昵称
     */
    var nickname: String
        get() = SPUtils.getInstance().getString(NICK_NAME)
        set(nickname) = SPUtils.getInstance().put(NICK_NAME, nickname)

    /**
     * 是否登录
     */
    val isLogin: Boolean
        get() = token.isNotBlank()
}
