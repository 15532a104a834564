// Stand-in for the app's backend (the HotBull API server): a small HTTP server on loopback that
// speaks the API com.cyrovo.hotbull.api.ApiService declares (same paths, the JSON envelope
// {"code","message","data"} that BaseResponse reads, the data shapes of the *Response classes),
// plus the WebSocket that pushes home data (HomeSocket). The app reaches it through the JVM
// system properties api.host / api.port / socket.port that ApiUrls reads.
//
// Start: java ... stubserver.StubServer [port] [socketPort]  (defaults: the system properties
// api.port and socket.port, else 8080 and 8989). In a test: StubServer().start(0, 0), then
// port / socketPort hold the ports picked, and stop() ends it.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class StubServer(val settings: StubSettings = StubSettings()) {

    val store = StubStore(settings)

    /** The ports in use once started (the picked ones when 0 was asked for). */
    var port = 0
        private set
    var socketPort = 0
        private set

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var socket: HomeSocket? = null
    private var executor: ExecutorService? = null
    private var scheduler: ScheduledExecutorService? = null
    private val uploads = HashMap<String, Pair<String, ByteArray>>()
    private var apk: Pair<String, ByteArray>? = null

    private class Call(val exchange: HttpExchange, val query: Map<String, String>, val baseUrl: String) {
        var token: String? = null
        var user: StubStore.User? = null
        var body: ByteArray = ByteArray(0)

        /** The JSON body's fields as strings (absent, null or unreadable fields are missing). */
        val json: Map<String, String> by lazy {
            val text = String(body, Charsets.UTF_8).trim()
            if (text.isEmpty()) return@lazy emptyMap<String, String>()
            val o: JsonObject = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                throw ApiError("400", "请求参数错误")
            }
            o.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
        }

        fun pageNum() = query["pageNum"]?.toIntOrNull() ?: 1
    }

    private class Route(val method: String, val auth: Auth, val handle: (Call) -> Any?)

    private enum class Auth { NONE, OPTIONAL, REQUIRED }

    private val routes: Map<String, Route> = mapOf(
        "api/user/getMobileCode" to Route("POST", Auth.NONE) {
            store.getMobileCode(it.json["area"] ?: "86", it.json["mobile"].orEmpty().trim(), it.json["bindMobileCode"])
        },
        "api/user/loginByPhone" to Route("POST", Auth.NONE) {
            store.loginByPhone(
                it.json["area"] ?: "86", it.json["mobile"].orEmpty().trim(), it.json["code"].orEmpty().trim(),
                it.json["bindMobileCode"]
            )
        },
        "api/user/bindMobile" to Route("POST", Auth.REQUIRED) {
            store.bindMobile(it.user!!, it.json["area"] ?: "86", it.json["mobile"].orEmpty().trim(), it.json["code"].orEmpty().trim())
        },
        "api/user/loginByWeChat" to Route("POST", Auth.OPTIONAL) { store.loginByWeChat(it.user, it.token, it.json) },
        "api/user/getUserInfo" to Route("GET", Auth.REQUIRED) { store.userInfo(it.user!!) },
        "api/user/upNickname" to Route("POST", Auth.REQUIRED) { store.upNickname(it.user!!, it.json["nickname"].orEmpty()) },
        "api/user/upPhoto" to Route("POST", Auth.REQUIRED) { store.upPhoto(it.user!!, it.json["photo"].orEmpty()) },
        "api/file/uploadPic" to Route("POST", Auth.REQUIRED) { uploadPic(it) },
        "api/invite/addRelation" to Route("POST", Auth.REQUIRED) { store.addRelation(it.user!!, it.json["inviteCode"].orEmpty()) },
        "api/invite/getMyInvited" to Route("GET", Auth.REQUIRED) { store.inviteInfo(it.user!!, it.baseUrl) },
        "api/invite/inviteInfo" to Route("GET", Auth.REQUIRED) { store.inviteInfo(it.user!!, it.baseUrl) },
        "api/fans/myFansInfo" to Route("GET", Auth.REQUIRED) { store.myFansInfo(it.user!!) },
        "api/fans/directList" to Route("GET", Auth.REQUIRED) {
            store.fansList(it.user!!, "direct", it.pageNum(), it.query["keyword"].orEmpty())
        },
        "api/fans/indirectList" to Route("GET", Auth.REQUIRED) {
            store.fansList(it.user!!, "indirect", it.pageNum(), it.query["keyword"].orEmpty())
        },
        "api/fans/potentialList" to Route("GET", Auth.REQUIRED) {
            store.fansList(it.user!!, "potential", it.pageNum(), it.query["keyword"].orEmpty())
        },
        "api/account/appIndex" to Route("GET", Auth.REQUIRED) { store.homeData(it.user!!) },
        "api/account/getPowerBalance" to Route("GET", Auth.REQUIRED) { store.powerBalance(it.user!!) },
        "api/account/balanceFlows" to Route("GET", Auth.REQUIRED) { store.flows(it.user!!, "CNY", it.pageNum()) },
        "api/account/diamondFlows" to Route("GET", Auth.REQUIRED) { store.flows(it.user!!, "COIN", it.pageNum()) },
        "api/task/getTaskList" to Route("GET", Auth.REQUIRED) {
            store.taskList(it.user!!, it.query["dayTaskNum"]?.toIntOrNull(), it.query["timeTaskNum"]?.toIntOrNull())
        },
        "api/task/taskReward" to Route("POST", Auth.REQUIRED) {
            store.taskReward(it.user!!, it.json["taskCode"].orEmpty(), it.json["beg"], it.json["end"])
        },
        "api/sign/configUserNewSign" to Route("GET", Auth.REQUIRED) { store.configUserNewSign(it.user!!) },
        "api/sign/newSign" to Route("POST", Auth.REQUIRED) { store.newSign(it.user!!) },
        "api/sign/checkNormalSign" to Route("GET", Auth.REQUIRED) { store.checkNormalSign(it.user!!) },
        "api/sign/normalSign" to Route("POST", Auth.REQUIRED) { store.normalSign(it.user!!) },
        "api/notice/findNoticeList" to Route("GET", Auth.REQUIRED) { store.noticeList(it.user!!, it.pageNum()) },
        "api/notice/readMsg" to Route("POST", Auth.REQUIRED) { store.readMsg(it.user!!, it.json["msgId"]) },
        "api/feedback/fedback" to Route("POST", Auth.REQUIRED) { store.feedback(it.user!!, it.json["content"].orEmpty()) },
        "api/app/checkUpgrade" to Route("GET", Auth.NONE) { checkUpgrade(it) }
    )

    // ------------------------------------------------------------------ lifecycle

    /** Starts both servers on loopback; 0 picks a free port. */
    @Synchronized
    fun start(port: Int, socketPort: Int): StubServer {
        val loopback = InetAddress.getLoopbackAddress()
        val daemon = ThreadFactory { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        val pool = Executors.newCachedThreadPool(daemon)
        val timer = Executors.newSingleThreadScheduledExecutor(daemon)
        store.onSessionStarted = { userId, endsAt ->
            val delay = maxOf(0L, endsAt - settings.clock())
            timer.schedule({
                store.settleEnded(userId)
                pushChanged()
            }, delay, TimeUnit.MILLISECONDS)
        }
        val ws = HomeSocket(InetSocketAddress(loopback, socketPort), store)
        ws.startAndWait()
        val server = HttpServer.create(InetSocketAddress(loopback, port), 0)
        server.createContext("/") { handle(it) }
        server.executor = pool
        server.start()
        http = server
        socket = ws
        executor = pool
        scheduler = timer
        this.port = server.address.port
        this.socketPort = ws.port
        println("[stubserver] API on http://${loopback.hostAddress}:${this.port}/, WebSocket on ws://${loopback.hostAddress}:${this.socketPort}/ws")
        return this
    }

    @Synchronized
    fun stop() {
        http?.stop(0)
        socket?.stop(1000)
        executor?.shutdownNow()
        scheduler?.shutdownNow()
        http = null
        socket = null
        executor = null
        scheduler = null
    }

    /** The SMS code last sent to the number, as the log shows it. */
    fun smsCode(mobile: String, area: String = "86"): String? = store.smsCode(area, mobile)

    // ------------------------------------------------------------------ HTTP

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val host = exchange.requestHeaders.getFirst("Host") ?: "${InetAddress.getLoopbackAddress().hostAddress}:$port"
        val call = Call(exchange, query, "http://$host/")
        var status = 200
        try {
            val route = routes[path]
            val forced = settings.forcedAnswers.remove(path)
            when {
                forced != null -> {
                    exchange.requestBody.readBytes()
                    status = forced.first
                    send(exchange, status, forced.second.toByteArray(Charsets.UTF_8))
                }
                route != null -> {
                    if (exchange.requestMethod != route.method) throw ApiError("405", "不支持的请求方式")
                    call.body = exchange.requestBody.readBytes()
                    val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty().trim()
                    call.token = auth.removePrefix("Bearer").trim().ifEmpty { null }
                    call.user = store.userByToken(call.token)
                    if (route.auth == Auth.REQUIRED && call.user == null) throw ApiError("401", "登录已失效，请重新登录")
                    val data = route.handle(call)
                    send(exchange, 200, envelope("200", "成功", data))
                }
                path.startsWith("download/") -> sendApk(exchange, path.removePrefix("download/"))
                path.startsWith("files/") -> sendFile(exchange, path.removePrefix("files/"))
                path == "invite" -> sendInvitePage(exchange, query["inviteCode"].orEmpty())
                else -> throw ApiError("404", "接口不存在")
            }
        } catch (e: ApiError) {
            status = when (e.code) {
                "401" -> 401
                "404" -> 404
                "405" -> 405
                else -> 200
            }
            send(exchange, status, envelope(e.code, e.message, null))
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            send(exchange, 500, envelope("500", "服务器错误", null))
        } finally {
            exchange.close()
        }
        println("[stubserver] ${exchange.requestMethod} /$path -> $status")
        pushChanged()
    }

    private fun envelope(code: String, message: String?, data: Any?): ByteArray {
        val map = linkedMapOf<String, Any?>("code" to code, "message" to message)
        if (data != null) map["data"] = data
        return gson.toJson(map).toByteArray(Charsets.UTF_8)
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json; charset=utf-8") {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    /** Sends home data to the sockets of every user whose balance changed. */
    private fun pushChanged() {
        val ws = socket ?: return
        for (userId in store.drainChanged()) {
            val data = store.homeDataOf(userId) ?: continue
            ws.push(userId, gson.toJson(data))
        }
    }

    // ------------------------------------------------------------------ files

    private fun uploadPic(call: Call): String {
        val type = call.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val parts = Multipart.parse(type, call.body)
        val file = parts.firstOrNull { it.fileName != null && it.data.isNotEmpty() } ?: throw ApiError("400", "文件不能为空")
        val ext = file.fileName!!.substringAfterLast('.', "jpg").lowercase().filter { it.isLetterOrDigit() }.ifEmpty { "jpg" }
        val name = synchronized(uploads) {
            "upload_${call.user!!.id}_${uploads.size + 1}.$ext".also {
                uploads[it] = (file.contentType ?: "application/octet-stream") to file.data
            }
        }
        return "${call.baseUrl}files/$name"
    }

    private fun sendFile(exchange: HttpExchange, name: String) {
        val poster = Regex("poster_(\\d+)\\.png").matchEntire(name)
        if (poster != null) {
            val index = poster.groupValues[1].toInt()
            if (index < 1 || index > settings.posters.size) throw ApiError("404", "文件不存在")
            send(exchange, 200, Png.solid(360, 640, POSTER_COLORS[(index - 1) % POSTER_COLORS.size]), "image/png")
            return
        }
        val file = synchronized(uploads) { uploads[name] } ?: throw ApiError("404", "文件不存在")
        send(exchange, 200, file.second, file.first)
    }

    private fun sendInvitePage(exchange: HttpExchange, code: String) {
        val name = store.inviterNameOf(code) ?: throw ApiError("404", "邀请码不存在")
        val safe = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head>" +
            "<body><p>$safe 邀请你一起看视频赚火钻</p><p>邀请码：<b>$code</b></p></body></html>"
        send(exchange, 200, page.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
    }

    private fun apkName() = "hotbull-${settings.offeredVersion}.apk"

    private fun checkUpgrade(call: Call): Map<String, Any?> {
        val version = settings.offeredVersion
        return StubStore.obj(
            "versionName" to version,
            "versionType" to settings.offeredVersionType,
            "updateTitleCN" to "发现新版本 V$version",
            "updateInfoCN" to settings.updateInfo,
            "downloadUrl" to "${call.baseUrl}download/${apkName()}"
        )
    }

    /** The package of the offered version: the configured file, else a small archive built here. */
    private fun sendApk(exchange: HttpExchange, name: String) {
        if (name != apkName()) throw ApiError("404", "文件不存在")
        val bytes = synchronized(this) {
            apk?.takeIf { it.first == name }?.second ?: run {
                val configured = settings.apkFile?.let(::File)?.takeIf { it.isFile }
                val data = configured?.readBytes() ?: ByteArrayOutputStream().also { out ->
                    ZipOutputStream(out).use { zip ->
                        zip.putNextEntry(ZipEntry("version.txt"))
                        zip.write("versionName=${settings.offeredVersion}\n".toByteArray())
                        zip.closeEntry()
                    }
                }.toByteArray()
                apk = name to data
                data
            }
        }
        send(exchange, 200, bytes, "application/vnd.android.package-archive")
    }

    companion object {
        private val POSTER_COLORS = listOf(0xE5484D, 0x3E63DD, 0x30A46C, 0xF76B15)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: System.getProperty("api.port", "8080").toInt()
            val socketPort = args.getOrNull(1)?.toIntOrNull() ?: System.getProperty("socket.port", "8989").toInt()
            val server = StubServer().start(port, socketPort)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }
    }
}
