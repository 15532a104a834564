/*
 * Submits the nickname screen against the stub server, forcing the answer for each request, and
 * reads the toast each answer leaves. This checks how the view model turns return codes and HTTP
 * errors into messages. submit() remembers the last toast, clicks, and runs the looper until a new
 * toast appears or the screen finishes. A LiveEventBus observer counts the login_out posts across
 * the 401 cases.
 */
package com.cyrovo.common.mvvm

import android.app.Activity
import android.widget.EditText
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.user.nickname.NicknameActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** BaseViewModel's return-code handling, through the nickname screen's request (shown as toasts). */
class BaseViewModelTest : AppTest() {
    private val path = "api/user/upNickname"

    /**
     * The wait is for a change of toast, not for a given text. Two answers with the same message
     * in a row would wait out runUntil's 5 s and then return that text.
     */
    private fun submit(screen: Activity, answer: Pair<Int, String>? = null): String? {
        answer?.let { server.settings.forcedAnswers[path] = it }
        val before = toast()
        click(screen, R.id.tv_submit)
        runUntil { toast() != before || screen.isFinishing }
        return toast()
    }

    @Test
    fun returnCodesAndHttpErrors() {
        login()
        var loggedOut = 0
        LiveEventBus.get("login_out", String::class.java).observeForever { loggedOut++ }
        val screen = launched<NicknameActivity>(NicknameActivity::launch)
        screen.findViewById<EditText>(R.id.et_code).setText("新昵称")

        // A body without a code field shows the app's code_null_msg string instead of the server's
        // message.
        assertEquals(screen.getString(R.string.code_null_msg), submit(screen, 200 to """{"message":"无返回码"}"""))
        assertEquals("昵称含有敏感词", submit(screen, 200 to """{"code":"500","message":"昵称含有敏感词"}"""))
        // A 503 status with a JSON body still shows the message from the body.
        assertEquals("服务繁忙", submit(screen, 503 to """{"code":"503","message":"服务繁忙"}"""))
        assertEquals(0, loggedOut)
        assertTrue(UserInfoUtils.isLogin)

        // 401 as the return code, then as the HTTP status: the token is cleared and "login_out" posted
        assertEquals("登录已失效", submit(screen, 200 to """{"code":"401","message":"登录已失效"}"""))
        assertFalse(UserInfoUtils.isLogin)
        // No answer is forced for the next submit, so the HTTP-level 401 has to come from the
        // server rejecting this token.
        UserInfoUtils.token = "expired"
        assertEquals("登录已失效，请重新登录", submit(screen))
        assertFalse(UserInfoUtils.isLogin)
        // There are two posts, one for each 401 path.
        assertEquals(2, loggedOut)
        assertFalse(screen.isFinishing)

        login()
        // a second request on its way as well: each answer takes its loading dialog down
        click(screen, R.id.tv_submit)
        assertEquals(screen.getString(R.string.up_success), submit(screen))
        // Success finishes the screen, which is also what ends submit's wait.
        assertTrue(screen.isFinishing)
        assertTrue(runUntil { ShadowDialog.getShownDialogs().none { it.isShowing } })
    }
}
