/*
 * Opens the area picker from PhoneLoginActivity, picks the Hong Kong row and hands its result back
 * with receiveResult, since Robolectric leaves that delivery to the test. It then checks that an
 * 8-digit number is accepted for +852 and that a code is issued for it.
 */
package com.cyrovo.hotbull.ui.login.area

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.login.PhoneLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChooseAreaTest : AppTest() {
    @Test
    fun theChosenAreaGoesBackToPhoneLoginAndItsNumbersPass() {
        val page = launched<PhoneLoginActivity> { PhoneLoginActivity.launch(it, "") }
        page.findViewById<TextView>(R.id.tv_area).performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        val areas = Robolectric.buildActivity(ChooseAreaActivity::class.java, request.intent).setup().get()
        val list = areas.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(runUntil { list.childCount > 1 })
        val rows = texts(areas)
        assertTrue(rows.containsAll(listOf("中国大陆(86)", "中国香港(852)")))

        // The child index is the Hong Kong row's distance from the mainland row, which hits the
        // right row when the mainland row is the first child shown.
        list.getChildAt(rows.indexOf("中国香港(852)") - rows.indexOf("中国大陆(86)")).performClick()
        assertTrue(areas.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(areas).resultCode)
        shadowOf(page).receiveResult(request.intent, shadowOf(areas).resultCode, shadowOf(areas).resultIntent)
        assertEquals("+852", page.findViewById<TextView>(R.id.tv_area).text)

        // Eight digits are enough outside area 86: the code is sent to +852
        val phone = newPhone().takeLast(8)
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        page.findViewById<TextView>(R.id.tv_get_auth).performClick()
        assertTrue(runUntil { toast() == "验证码已发送" })
        // This is non-null only if the server issued a code for that number under area 852.
        assertNotNull(server.smsCode(phone, "852"))
    }
}
