/*
 * Opens the invite tab of MainActivity and drives its WebView bridge as the loaded page would,
 * calling the JsInterface registered as "android" from a worker thread. It checks that the token
 * returns through a javascript: URL, that sharing fails with a toast when the server has no
 * posters, and that a poster dialog shows the invite code and a QR code that decodes to the
 * server's share URL. A last bridge call must open TeamActivity. The posters setting is restored
 * in finally because the server outlives the test.
 */
package com.cyrovo.hotbull.ui.invite

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class InviteTabTest : AppTest() {
    @Test
    fun thePageGetsTheTokenSharesAPosterWithAQrCodeAndOpensTheTeam() {
        login()
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the activity starts, so every share call runs with it
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rl_2).performClick()
        assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is InviteFragment && it.isVisible } })
        val web = main.findViewById<WebView>(R.id.web_view)
        // the page calls its JavaScript interface on the bridge thread, not the main one
        val page = shadowOf(web).getJavascriptInterface("android") as InviteFragment.JsInterface
        // join() makes each call end before the test moves on; any work it posts to the main
        // thread still needs runUntil.
        fun fromPage(call: InviteFragment.JsInterface.() -> Unit) = Thread { page.call() }.apply { start(); join() }

        fromPage { loginInfo() }
        // The token is embedded in double quotes, e.g. a token abc yields
        // javascript:loginInfoCallback("abc").
        assertTrue(runUntil { shadowOf(web).lastLoadedUrl == "javascript:loginInfoCallback(\"${UserInfoUtils.token}\")" })

        // no posters from the server: the share fails with a toast
        val posters = server.settings.posters
        server.settings.posters = listOf()
        try {
            fromPage { share() }
            assertTrue(runUntil { toast() == "分享失败" })
        } finally {
            server.settings.posters = posters
        }
        assertTrue(main.supportFragmentManager.fragments.none { it is PosterDialog })

        fromPage { share() }
        assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is PosterDialog } })
        val dialog = (main.supportFragmentManager.fragments.first { it is PosterDialog } as PosterDialog).requireDialog()
        val info = call("api/invite/inviteInfo").getJSONObject("data")
        assertTrue(dialog.findViewById<TextView>(R.id.tv_tip).text.contains(info.getString("inviteCode")))
        val qr = (dialog.findViewById<ImageView>(R.id.iv_qr).drawable as BitmapDrawable).bitmap
        // read as a scanner would: the code's dark modules, all else light (the logo is off-centre on the host canvas)
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
            .map { if (it == Color.BLACK) it else Color.WHITE }.toIntArray()
        // RGBLuminanceSource reads the cleaned pixels row by row, width first; decode throws if no
        // code is found, which fails the test.
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text
        // The decoded link must equal the shareUrl of the first configList entry.
        assertEquals(info.getJSONArray("configList").getJSONObject(0).getString("shareUrl"), link)

        fromPage { goToFansDetail() }
        // The TeamActivity start is read from the application's queue of started intents.
        assertEquals(TeamActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
