/*
 * Covers WeChat and phone sign-in against the test server. The first test gives the device a fresh
 * ANDROID_ID so that its WeChat user is new. It checks that the login screen clears the token,
 * that the policy text links to two WebActivity pages, and that WeChat login of an unbound user
 * goes to PhoneLoginActivity with a bind code; once the phone is bound through the API, the same
 * button signs in. The second test fetches a bind code directly, then walks the phone screen's
 * number checks, the code request, a wrong code and the right one.
 */
package com.cyrovo.hotbull.ui.login

import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.common.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun weChatLoginOfANewUserGoesToPhoneBindingAndOnceBoundSignsIn() {
        // A device of its own, so the stand-in's WeChat user is new to the shared server
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "t1-" + System.nanoTime())
        UserInfoUtils.token = "stale"
        val login = launched<LoginActivity> { LoginActivity.launch(it) }
        assertEquals("", UserInfoUtils.token)

        val policy = login.findViewById<TextView>(R.id.tv_policy)
        // Each ClickableSpan in the policy text is clicked in turn and its start popped; the pair
        // kept is the title extra and the last path segment of the url extra.
        val pages = (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java).map {
            it.onClick(policy)
            shadowOf(app).nextStartedActivity.let { i ->
                assertEquals(WebActivity::class.java.name, i.component!!.className)
                i.getStringExtra("title") to i.getStringExtra("url")!!.substringAfterLast('/')
            }
        }
        // Exactly two links are expected, the agreement first and then the privacy page.
        assertEquals(listOf("用户协议" to "agreement.html", "隐私政策" to "privacy.html"), pages)

        login.findViewById<View>(R.id.ll_wechat).performClick()
        // The WeChat step answers later, so the test waits for a start to be queued without
        // consuming it, then pops it.
        assertTrue(runUntil { shadowOf(login).peekNextStartedActivity() != null })
        val phoneLogin = shadowOf(login).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, phoneLogin.component!!.className)
        val bindCode = phoneLogin.getStringExtra("code")!!
        assertNotEquals("", bindCode)
        // No token is stored while the account still has no phone.
        assertEquals("", UserInfoUtils.token)

        // The user binds a phone (set up on the server); the next WeChat login signs in at once
        val phone = newPhone()
        // server.smsCode reads the code the server issued for that number, so the binding can be
        // done without the UI.
        call("api/user/getMobileCode", JSONObject().put("mobile", phone).put("area", "86"), "")
        call(
            "api/user/loginByPhone",
            JSONObject().put("mobile", phone).put("area", "86").put("code", server.smsCode(phone)).put("bindMobileCode", bindCode), ""
        )
        login.findViewById<View>(R.id.ll_wechat).performClick()
        // With the phone bound, the second WeChat tap finishes the login screen and opens
        // MainActivity.
        assertTrue(runUntil { login.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(phone, call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles").getString("mobile"))
        assertEquals("登录成功", toast())
    }

    @Test
    fun phoneLoginChecksTheNumberSendsACodeAndBindsThePhone() {
        // A unique openid makes the server treat the user as new and answer with a bindMobileCode.
        val bindCode = call("api/user/loginByWeChat", JSONObject().put("openid", "t1-" + System.nanoTime()), "")
            .getJSONObject("data").getString("bindMobileCode")
        val page = launched<PhoneLoginActivity> { PhoneLoginActivity.launch(it, bindCode) }
        val number = page.findViewById<EditText>(R.id.et_phone)
        val getCode = page.findViewById<TextView>(R.id.tv_get_auth)
        // Empty input, 7 digits and 10 digits each give a tip instead of a request; the toast is
        // reset first so a repeated tip is not read from the round before.
        for ((typed, tip) in listOf("" to "请输入手机号", "1380013" to "请输入正确的手机号", "1380013800" to "请输入正确的手机号")) {
            number.setText(typed)
            ShadowToast.reset()
            getCode.performClick()
            assertEquals(tip, toast())
        }
        val phone = newPhone()
        number.setText(phone)
        getCode.performClick()
        assertTrue(runUntil { toast() == "验证码已发送" })
        // The button counts down in seconds with an S suffix, e.g. "59S" gives 59; the range 58 to
        // 60 allows for a tick or two having passed.
        assertTrue(getCode.text.removeSuffix("S").toString().toInt() in 58..60)
        assertFalse(getCode.isEnabled)

        val code = page.findViewById<EditText>(R.id.et_code)
        val login = page.findViewById<View>(R.id.tv_login)
        login.performClick()
        assertEquals("请输入验证码", toast())
        // Picks a code that must differ from the issued one: 222222 if the issued code is 111111,
        // else 111111.
        code.setText(if (server.smsCode(phone) == "111111") "222222" else "111111")
        login.performClick()
        assertTrue(runUntil { toast() == "验证码错误" })
        code.setText(server.smsCode(phone))
        login.performClick()
        assertTrue(runUntil { page.isFinishing })
        assertEquals("绑定成功", toast())
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        val profile = call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles")
        // Both the bound mobile and the locally saved userId must match the profile.
        assertEquals(phone to UserInfoUtils.userId, profile.getString("mobile") to profile.getString("userId"))
    }
}
