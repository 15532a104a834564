package com.cyrovo.hotbull

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.cyrovo.common.utils.UserInfoUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Base of the app's tests: the stub API server on free loopback ports, pointed at by the ApiUrls setting
 * before App starts, and the main looper run in step with real time so that its answers arrive.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    companion object {
        val server: StubServer = StubServer().start(System.getProperty("api.port").toInt(), System.getProperty("socket.port").toInt())
        private var phones = 13800000000L + (System.nanoTime() % 1000000) * 100
    }

    /** Singletons outlive a test's app: the preferences SPUtils caches and the observers of earlier tests' activities. */
    @Before
    fun resetSingletons() {
        SPUtils.getInstance().clear()
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
    }

    /** Runs the main looper until [done] holds or [millis] pass; returns whether it held. */
    fun runUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return true
        }
        return done()
    }

    /** A new phone number that no other test has used. */
    fun newPhone(): String = (++phones).toString()

    /** Calls the stub server as the app would, outside any screen (to set a test up). */
    fun call(path: String, body: JSONObject? = null, token: String = UserInfoUtils.token): JSONObject {
        val request = Request.Builder().url("http://127.0.0.1:${server.port}/$path")
            .header("Authorization", "Bearer $token")
        if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Signs a new user in through the server and saves the session as the app does; returns the phone. */
    fun login(phone: String = newPhone()): String {
        call("api/user/getMobileCode", JSONObject().put("area", "86").put("mobile", phone), "")
        val data = call(
            "api/user/loginByPhone",
            JSONObject().put("area", "86").put("mobile", phone).put("code", server.smsCode(phone)), ""
        ).getJSONObject("data")
        UserInfoUtils.token = data.getString("token")
        UserInfoUtils.userId = data.getJSONObject("userInfo").optString("userId")
        return phone
    }

    /** Starts, as Android would, the activity that [from] (by default the app) asked for last. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> startNext(from: Activity? = null): A {
        val intent = (if (from != null) shadowOf(from) else shadowOf(RuntimeEnvironment.getApplication())).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
    }

    /** Starts the activity a screen's own launch(activity) asks for. */
    fun <A : Activity> launched(launch: (Activity) -> Unit): A =
        startNext(Robolectric.buildActivity(Activity::class.java).setup().get().also(launch))

    /** The text of the last toast, once what the main looper has queued ran (ToastUtils shows it in a view of its own). */
    fun toast(): String? = shadowOf(Looper.getMainLooper()).idle().let { ShadowToast.getLatestToast() }?.let {
        it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** Clicks the view [id] of [activity] as the user would. */
    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Pulls the screen's list (R.id.refresh) up for the next page, or down ([next] false) to refresh, as a user does,
     *  and waits until it settles; false when it can't be pulled. */
    fun pull(activity: Activity, next: Boolean = true): Boolean {
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh)
        var busy = false
        return (if (next) refresh.autoLoadMore() else refresh.autoRefresh()).also {
            if (it) runUntil { busy = busy || refresh.state != RefreshState.None; busy && refresh.state == RefreshState.None }
        }
    }

    /** Runs [block] with the stub server's lists paged by [rows] rows. */
    fun pagedBy(rows: Int, block: () -> Unit) {
        val old = server.settings.pageSize
        server.settings.pageSize = rows
        try {
            block()
        } finally {
            server.settings.pageSize = old
        }
    }

    /** The texts the screen shows, in view order. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
