/*
 * Exercises UserInfoActivity against the test server. The first test checks the shown phone and
 * name, picks an avatar from the gallery and waits for its uploaded url in the profile, binds
 * WeChat, and logs out. The second test edits the nickname, binds a new phone by SMS code, and
 * binds another account's invite code. Each edit opens a follow-up activity taken with startNext,
 * which refuses empty or malformed input with a toast before accepting valid input. Results are
 * read back through profile and field.
 */
package com.cyrovo.hotbull.ui.user.info

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class UserInfoTest : AppTest() {
    /**
     * Queries the server on every call, so checks see the stored values and not what the screen
     * shows.
     */
    private fun profile() = call("api/user/getUserInfo").getJSONObject("data")
    private fun field(name: String) = profile().getJSONObject("userProfiles").getString(name)

    @Test
    fun profileAvatarWeChatAndLogOut() {
        val app = RuntimeEnvironment.getApplication()
        // a WeChat account of this test's own (the SDK stand-in derives it from the Android ID)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "t3-${System.nanoTime()}")
        val phone = login()
        val screen = launched<UserInfoActivity>(UserInfoActivity::launch)
        assertTrue(runUntil { "+86$phone" in texts(screen) && "用户${phone.takeLast(4)}" in texts(screen) })

        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        click(screen, R.id.ll_avatar)
        // Camera and storage permissions are granted beforehand. Item 1 of the chooser dialog is
        // the one that starts the ACTION_PICK request checked below.
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = File(app.cacheDir, "picked.png")
        // A real 16×16 PNG gives the activity a decodable image to upload. The result intent
        // carries its file uri, as a gallery pick would.
        picked.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The photo url must point at the server's own upload files, which shows the image went
        // through both the upload and the profile update.
        assertTrue(runUntil { field("photo").startsWith("http://127.0.0.1:${server.port}/files/upload_") })

        click(screen, R.id.ll_wechat)
        // (the avatar's own profile reload may still be on its way and show the WeChat name first)
        assertTrue(runUntil { screen.findViewById<TextView>(R.id.tv_weChat).text.startsWith("wx_") && toast() == screen.getString(R.string.binded) })
        assertTrue(profile().getJSONObject("thirdUserInfo").getString("openId").isNotEmpty())

        var loggedOut = false
        // The observer is registered before the click so the event posted by the log-out is seen.
        LiveEventBus.get("login_out", String::class.java).observeForever { loggedOut = true }
        click(screen, R.id.tv_login_out)
        assertTrue(runUntil(1000) { loggedOut })
    }

    @Test
    fun nicknamePhoneCodeAndInviteCode() {
        login()
        // The first account's token and invite code are kept. The second, fresh account can then
        // bind that code, and the inviter's fan count can be read with the kept token.
        val inviter = UserInfoUtils.token
        val code = field("inviteCode")
        login()
        val screen = launched<UserInfoActivity>(UserInfoActivity::launch)
        runUntil { screen.getString(R.string.to_bind) in texts(screen) }

        click(screen, R.id.ll_nickname)
        val nickname = startNext<Activity>(screen)
        click(nickname, R.id.tv_submit)
        assertEquals(screen.getString(R.string.input_nickname), toast())
        nickname.findViewById<EditText>(R.id.et_code).setText("火钻牛牛")
        click(nickname, R.id.tv_submit)
        assertTrue(runUntil { nickname.isFinishing })
        assertEquals(screen.getString(R.string.up_success), toast())
        assertEquals("火钻牛牛", field("nickname"))

        click(screen, R.id.ll_phone)
        val bind = startNext<Activity>(screen)
        val number = bind.findViewById<EditText>(R.id.et_phone)
        // Seven digits are too few for a phone number, so no code is sent and a toast asks for a
        // valid number.
        number.setText("1380013")
        click(bind, R.id.tv_get_auth)
        assertEquals(screen.getString(R.string.input_right_phone), toast())
        val phone = newPhone()
        number.setText(phone)
        click(bind, R.id.tv_get_auth)
        assertTrue(runUntil { server.smsCode(phone) != null && toast() == screen.getString(R.string.send_success) })
        val send = bind.findViewById<TextView>(R.id.tv_get_auth)
        // Once a code is sent, the button counts down: its text ends in S and it stays disabled.
        assertTrue(runUntil(1500) { send.text.endsWith("S") && !send.isEnabled })
        val smsCode = bind.findViewById<EditText>(R.id.et_code)
        // A wrong code is rejected and the screen stays open. After that, the code the server
        // actually issued for this phone is entered.
        smsCode.setText("000000")
        click(bind, R.id.tv_submit)
        assertTrue(runUntil { toast() == "验证码错误" })
        smsCode.setText(server.smsCode(phone))
        click(bind, R.id.tv_submit)
        assertTrue(runUntil { bind.isFinishing })
        assertEquals(screen.getString(R.string.binded), toast())
        assertEquals(phone, field("mobile"))

        click(screen, R.id.ll_invite)
        val invite = startNext<Activity>(screen)
        click(invite, R.id.tv_submit)
        assertEquals(screen.getString(R.string.input_invite_code), toast())
        invite.findViewById<EditText>(R.id.et_code).setText(code)
        click(invite, R.id.tv_submit)
        assertTrue(runUntil { invite.isFinishing })
        assertEquals(screen.getString(R.string.binded), toast())
        // An invitedNum of 1 on the inviter's account confirms that the binding linked the two
        // accounts.
        assertEquals(1, call("api/fans/myFansInfo", token = inviter).getJSONObject("data").getInt("invitedNum"))
    }
}
