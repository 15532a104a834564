package com.cyrovo.hotbull.ui.user.info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class UserInfoTest : AppTest() {
    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()
    private fun profile() = call("api/user/getUserInfo").getJSONObject("data")

    @Test
    fun showsProfileSetsAvatarBindsWeChatAndLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "t3-${System.nanoTime()}")
        val phone = login()
        val screen = launched<UserInfoActivity>(UserInfoActivity::launch)
        assertTrue(runUntil { "+86$phone" in texts(screen) })
        assertTrue("用户${phone.takeLast(4)}" in texts(screen))

        // avatar: the gallery's pick comes back as a file Uri, is uploaded and set as the photo
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        click(screen, R.id.ll_avatar)
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(runUntil { profile().getJSONObject("userProfiles").getString("photo").isNotEmpty() })
        val photo = profile().getJSONObject("userProfiles").getString("photo")
        assertTrue(photo, photo.startsWith("http://127.0.0.1:${server.port}/files/upload_"))
        OkHttpClient().newCall(Request.Builder().url(photo).build()).execute().use { assertEquals(200, it.code) }

        // WeChat binding through the share SDK stand-in
        click(screen, R.id.ll_wechat)
        assertTrue(runUntil { screen.findViewById<TextView>(R.id.tv_weChat).text.startsWith("wx_") })
        assertEquals(screen.getString(R.string.binded), toast())
        assertTrue(profile().getJSONObject("thirdUserInfo").getString("openId").isNotEmpty())

        var loggedOut = false
        LiveEventBus.get("login_out", String::class.java).observeForever { loggedOut = true }
        click(screen, R.id.tv_login_out)
        assertTrue(runUntil(1000) { loggedOut })
    }

    @Test
    fun nicknamePhoneCodeAndInviteCodeScreens() {
        login()
        val inviter = UserInfoUtils.token
        val code = profile().getJSONObject("userProfiles").getString("inviteCode")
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
        assertEquals("火钻牛牛", profile().getJSONObject("userProfiles").getString("nickname"))

        click(screen, R.id.ll_phone)
        val bind = startNext<Activity>(screen)
        val number = bind.findViewById<EditText>(R.id.et_phone)
        number.setText("1380013")
        click(bind, R.id.tv_get_auth)
        assertEquals(screen.getString(R.string.input_right_phone), toast())
        val phone = newPhone()
        number.setText(phone)
        click(bind, R.id.tv_get_auth)
        assertTrue(runUntil { server.smsCode(phone) != null && toast() == screen.getString(R.string.send_success) })
        val send = bind.findViewById<TextView>(R.id.tv_get_auth)
        assertTrue(runUntil(1500) { send.text.endsWith("S") && !send.isEnabled })

        click(screen, R.id.ll_invite)
        val invite = startNext<Activity>(screen)
        click(invite, R.id.tv_submit)
        assertEquals(screen.getString(R.string.input_invite_code), toast())
        invite.findViewById<EditText>(R.id.et_code).setText(code)
        click(invite, R.id.tv_submit)
        assertTrue(runUntil { invite.isFinishing })
        assertEquals(screen.getString(R.string.binded), toast())
        assertEquals(1, call("api/fans/myFansInfo", token = inviter).getJSONObject("data").getInt("invitedNum"))
    }
}
