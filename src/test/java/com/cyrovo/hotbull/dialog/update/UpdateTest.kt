/*
 * Walks the update dialog from the About screen through two failed downloads to a good one, with
 * the stub server offering version 1.3. Each failure must show the failure toast and give the
 * buttons back. The final download must fill the progress bar and start an install intent through
 * the app's FileProvider. The installed file must match the server's bytes, and the dialog must
 * close. The offered version is restored in finally because the server outlives the test.
 */
package com.cyrovo.hotbull.dialog.update

import android.content.Intent
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.user.AboutUsActivity
import com.daimajia.numberprogressbar.NumberProgressBar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

class UpdateTest : AppTest() {
    @Test
    fun updateDownloadsTheOfferedApkAndHandsItToTheInstaller() {
        // two parts against the app's three (1.0.0)
        server.settings.offeredVersion = "1.3"
        // As on a device, the public Download folder lies under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        try {
            val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
            CheckUpdateUtil.checkVersion(host)
            // The version check answers asynchronously, so the dialog fragment only appears once
            // the looper has run with the server's answer.
            assertTrue(runUntil { host.supportFragmentManager.fragments.any { it is UpdateDialog } })
            val dialog = host.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().single()
            // A short extra run lets the dialog create its view before requireView.
            runUntil(200)
            val view = dialog.requireView()
            assertTrue(dialog.isCancelable)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_close).visibility)

            // A server error, then a file that can't be written: each gives the buttons back to try again
            val download = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppUtils.getAppName() + ".apk")
            // The first round fails on this server error. In the second, mkdirs puts a directory
            // where the APK file would go, so the file cannot be written.
            server.settings.forcedAnswers["download/hotbull-1.3.apk"] = 500 to "{}"
            for (fail in listOf({ }, { download.mkdirs() })) {
                fail()
                view.findViewById<View>(R.id.bt_update).performClick()
                assertTrue(runUntil { toast() == host.getString(R.string.download_failed) })
                assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bt_update).visibility)
                assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_close).visibility)
                // Resetting means the next round's wait needs a new toast rather than this one.
                ShadowToast.reset()
            }
            // Removing the directory lets the last download write the file.
            download.delete()

            view.findViewById<View>(R.id.bt_update).performClick()
            val progress = view.findViewById<NumberProgressBar>(R.id.progress_bar)
            assertEquals(View.VISIBLE, progress.visibility)
            // The wait ends once the install intent is started.
            assertTrue(runUntil { shadowOf(host).peekNextStartedActivity() != null })
            val install = shadowOf(host).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
            assertEquals("com.cyrovo.hotbull.FileProvider", install.data!!.authority)
            // The file name comes from the URI's last path segment, inside the same Download
            // folder.
            val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), install.data!!.lastPathSegment!!)
            val served = OkHttpClient().newCall(
                Request.Builder().url("http://127.0.0.1:${server.port}/download/hotbull-1.3.apk").build()
            ).execute().use { it.body!!.bytes() }
            assertArrayEquals(served, apk.readBytes())
            assertEquals(100, progress.progress)
            // The dialog removes itself within half a second of the install starting.
            assertTrue(runUntil(500) { !dialog.isAdded })
        } finally {
            server.settings.offeredVersion = "1.0.0"
        }
    }
}
