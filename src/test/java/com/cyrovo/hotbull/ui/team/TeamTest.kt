package com.cyrovo.hotbull.ui.team

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.view.tablayout.XTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TeamTest : AppTest() {
    private fun inviteCode() = call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles").getString("inviteCode")

    /** A new user who fills in [code]; an active one earns once, which makes it a direct fan. Returns its nickname. */
    private fun fan(code: String, active: Boolean): String {
        val phone = login()
        call("api/invite/addRelation", JSONObject().put("inviteCode", code))
        if (active) call("api/task/taskReward", JSONObject().put("taskCode", "time_paragraph"))
        return "用户" + phone.takeLast(4)
    }

    @Test
    fun fansSummaryTabsPagingSearchAndTips() {
        login()
        val me = UserInfoUtils.token
        val code = inviteCode()
        val settings = server.settings
        val pageSize = settings.pageSize
        settings.pageSize = 2
        try {
            val potential = List(2) { fan(code, false) }
            val direct = List(3) { fan(code, true) }
            val subCode = inviteCode()
            val indirect = List(2) { fan(subCode, false) }
            UserInfoUtils.token = me
            val screen = launched<TeamActivity> { TeamActivity.launch(it) }
            fun rows() = (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as TeamAdapter?)?.data.orEmpty().map { it.nickname }
            fun summary() = texts(screen).joinToString("|")
            val labels = listOf(R.string.lifelong_fans, R.string.direct_fans, R.string.undirect_fans).map(screen::getString)

            assertTrue(runUntil { rows().size == 2 && "7|2|${labels[0]}|3|${labels[1]}|2|${labels[2]}" in summary() })
            assertTrue(direct.containsAll(rows()))
            screen.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
            assertTrue(runUntil { rows().size == 3 && rows().toSet() == direct.toSet() })

            val search = screen.findViewById<EditText>(R.id.et_search)
            search.setText(direct[0])
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(runUntil { rows() == listOf(direct[0]) })
            search.setText("")
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(screen.getString(R.string.input_user_name), toast())

            val tabs = screen.findViewById<XTabLayout>(R.id.tab_layout)
            tabs.getTabAt(0)!!.select()
            assertTrue(runUntil { rows().toSet() == potential.toSet() })
            tabs.getTabAt(2)!!.select()
            assertTrue(runUntil { rows().toSet() == indirect.toSet() })

            screen.findViewById<View>(R.id.ll_undirect).performClick()
            runUntil(300)
            val tip = screen.supportFragmentManager.findFragmentByTag("javaClass") as DialogFragment
            assertTrue(tip.dialog!!.isShowing)
            assertEquals("间接粉丝", tip.requireView().findViewById<TextView>(R.id.tv_title).text)
        } finally {
            settings.pageSize = pageSize
        }
    }
}
