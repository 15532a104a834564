/*
 * Checks the about screen. It shows the app's version label. Each of its two document links starts
 * a WebActivity whose url extra ends in that document's page and whose shown text includes the
 * matching title.
 */
package com.cyrovo.hotbull.ui.user

import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.WebActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AboutUsTest : AppTest() {
    @Test
    fun showsVersionAndOpensAgreementAndPrivacy() {
        val screen = launched<AboutUsActivity>(AboutUsActivity::launch)
        assertTrue("版本号 V1.0.0" in texts(screen))
        for ((id, title, page) in listOf(
            Triple(R.id.tv_user_agreement, R.string.user_agreement, "agreement.html"),
            Triple(R.id.tv_privacy_policy, R.string.privacy_policy, "privacy.html")
        )) {
            click(screen, id)
            val web = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
            // The url is checked only by its last path segment, so the host it is built on can
            // vary.
            assertTrue(web.getStringExtra("url")!!.endsWith("/$page"))
            assertTrue(screen.getString(title) in texts(startNext<WebActivity>()))
        }
    }
}
