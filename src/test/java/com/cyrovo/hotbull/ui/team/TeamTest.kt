/*
 * Builds a referral tree on the test server, then checks TeamActivity's summary counts, paging,
 * search, tabs and tip dialog with a page size of 2. fan() signs in a fresh user who enters a
 * code, and an active one also claims a reward; the first user's token is put back before
 * launching.
 */
package com.cyrovo.hotbull.ui.team

import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.view.tablayout.XTabLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TeamTest : AppTest() {
    private fun inviteCode() = call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles").getString("inviteCode")

    /** A new user with [code] filled in (an active one earned once: a direct fan); its nickname. */
    private fun fan(code: String, active: Boolean): String {
        val phone = login()
        call("api/invite/addRelation", JSONObject().put("inviteCode", code))
        if (active) call("api/task/taskReward", JSONObject().put("taskCode", "time_paragraph"))
        return "用户" + phone.takeLast(4)
    }

    @Test
    fun summaryTabsPagingSearchAndTip() = pagedBy(2) {
        login()
        val me = UserInfoUtils.token
        val code = inviteCode()
        val potential = List(2) { fan(code, false) }
        val direct = List(3) { fan(code, true) }
        // Read while the last direct fan is still signed in, so its two fans are indirect ones for
        // the first user.
        val subCode = inviteCode()
        val indirect = List(2) { fan(subCode, false) }
        UserInfoUtils.token = me
        val screen = launched<TeamActivity> { TeamActivity.launch(it) }
        fun rows() = (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as TeamAdapter?)?.data.orEmpty().map { it.nickname }
        val (lifelong, directs, indirects) = listOf(R.string.lifelong_fans, R.string.direct_fans, R.string.undirect_fans).map(screen::getString)

        // 7 is the total, 2 + 3 + 2, and each count precedes its label: 2 lifelong, 3 direct, 2
        // indirect; the list opens on a first page of 2 direct fans.
        assertTrue(runUntil { rows().size == 2 && "7|2|$lifelong|3|$directs|2|$indirects" in texts(screen).joinToString("|") })
        assertTrue(direct.containsAll(rows()))
        assertTrue(pull(screen))
        assertEquals(direct.toSet(), rows().toSet())

        val search = screen.findViewById<EditText>(R.id.et_search)
        search.setText(direct[0])
        search.onEditorAction(IME_ACTION_SEARCH)
        assertTrue(runUntil { rows() == listOf(direct[0]) })
        search.setText("")
        search.onEditorAction(IME_ACTION_SEARCH)
        // Searching with an empty box only shows the input_user_name toast.
        assertEquals(screen.getString(R.string.input_user_name), toast())

        val tabs = screen.findViewById<XTabLayout>(R.id.tab_layout)
        tabs.getTabAt(0)!!.select()
        assertTrue(runUntil { rows().toSet() == potential.toSet() })
        tabs.getTabAt(2)!!.select()
        assertTrue(runUntil { rows().toSet() == indirect.toSet() })

        click(screen, R.id.ll_undirect)
        runUntil(300)
        // The tip dialog is found by the literal tag "javaClass".
        val tip = screen.supportFragmentManager.findFragmentByTag("javaClass") as DialogFragment
        assertTrue(tip.dialog!!.isShowing)
        assertEquals(indirects, tip.requireView().findViewById<TextView>(R.id.tv_title).text)
    }
}
