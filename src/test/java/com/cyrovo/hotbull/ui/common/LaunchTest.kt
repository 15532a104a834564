/*
 * Checks the splash screen's storage-permission flow and its countdown. With both permissions
 * granted, the screen waits and then starts MainActivity. With them denied, the test delivers
 * denial results straight to onRequestPermissionsResult, first with the rationale flag set so the
 * reason dialog shows, then without it so the settings dialog shows. Cancelling the settings
 * dialog still lets MainActivity start. A deep link in the launch intent is stored in preferences
 * as soon as the screen is created.
 */
package com.cyrovo.hotbull.ui.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.content.pm.PermissionInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.permissionx.guolindev.dialog.DefaultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class LaunchTest : AppTest() {
    @Test
    fun grantedStoragePermissionsOpenMainAfterTheCountdown() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started after 2 s, so the countdown runs longer than that, and it must end
        // within 3 s more.
        runUntil(2000)
        assertNull(shadowOf(splash).nextStartedActivity)
        runUntil(3000) { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun deniedStoragePermissionsExplainThenPointToSettingsAndALinkGoesToTheLinkSdk() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric knows no platform permissions; PermissionX's dialog names their group, as a device does
        val pm = shadowOf(app.packageManager)
        // These entries let PermissionX's dialog look up the storage group and its label. labelRes
        // points at a platform string so that the lookup has something to load.
        pm.addPermissionGroupInfo(PermissionGroupInfo().apply { name = STORAGE; labelRes = android.R.string.untitled })
        for (p in listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pm.addPermissionInfo(PermissionInfo().apply { name = p; group = STORAGE })
        }
        val link = Uri.parse("hotbull://open/invite?inviteCode=T1CODE")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The link is saved under install_uri in the umlink preferences during creation, before
        // any permission answer.
        assertEquals(link.toString(), app.getSharedPreferences("umlink", 0).getString("install_uri", null))

        // Denied once (Android would explain why), then for good: the reason dialog, then the settings one
        for ((rationale, tip) in listOf(true to R.string.set_limits_tips, false to R.string.go_set_tips)) {
            // This sets what shouldShowRequestPermissionRationale returns before the result
            // arrives. True leads to the reason dialog, false to the settings dialog.
            pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale)
            // After the positive click in the first pass, a new request is made, and the second
            // pass answers that one with matching codes and names.
            val request = shadowOf(splash).lastRequestedPermission
            splash.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
            )
            runUntil(200)
            val dialog = ShadowDialog.getLatestDialog() as DefaultDialog
            assertTrue(dialog.isShowing)
            // The tip is found by walking the dialog's own view tree with the private texts helper
            // below.
            assertTrue(app.getString(tip) in texts(dialog.window!!.decorView))
            if (rationale) dialog.positiveButton.performClick()
        }
        // Five seconds of looper time, more than the granted case needed, still bring no
        // MainActivity while the settings dialog is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Only the permission requests were started, MainActivity never
        assertTrue(generateSequence { shadowOf(splash).nextStartedActivity }.all { it.component == null })
        assertFalse(splash.isFinishing)

        // Cancelled, the settings dialog lets the app go on without storage
        (ShadowDialog.getLatestDialog() as DefaultDialog).negativeButton!!.performClick()
        // Three seconds after the cancel are enough for the countdown to end and MainActivity to
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /**
     * This is the platform's storage permission group name, as registered with the package manager
     * above.
     */
    private val STORAGE = "android.permission-group.STORAGE"

    /**
     * Recursively collects TextView texts in view order. Unlike AppTest.texts, it does not skip
     * hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
