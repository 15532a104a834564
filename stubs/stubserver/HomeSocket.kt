// Stand-in for the app's backend (the HotBull API server): the WebSocket at /ws. It takes the
// app's Authorization header (the token, with or without "Bearer "), closes connections without a
// known token, and pushes the user's home data (the same JSON as appIndex's data) when the user's
// balance changes.
package stubserver

import org.java_websocket.WebSocket
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class HomeSocket(address: InetSocketAddress, private val store: StubStore) : WebSocketServer(address) {

    private val started = CountDownLatch(1)
    @Volatile
    private var startError: Exception? = null

    init {
        isReuseAddr = true
    }

    /** Starts the server thread and waits until the port is bound. */
    fun startAndWait() {
        start()
        if (!started.await(10, TimeUnit.SECONDS)) throw IllegalStateException("WebSocket server did not start")
        startError?.let { throw it }
    }

    override fun onStart() {
        started.countDown()
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val token = handshake.getFieldValue("Authorization").orEmpty().trim().removePrefix("Bearer").trim()
        val user = store.userByToken(token)
        if (!handshake.resourceDescriptor.startsWith("/ws") || user == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "unauthorized")
            return
        }
        conn.setAttachment(user.id)
        println("[stubserver] socket open for user ${user.id}")
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    override fun onMessage(conn: WebSocket, message: String?) {}

    override fun onError(conn: WebSocket?, ex: Exception) {
        // an error without a connection is the server's own (e.g. the port is taken)
        if (conn == null) {
            startError = ex
            started.countDown()
        }
    }

    /** Sends [json] to every open connection of [userId]. */
    fun push(userId: Long, json: String) {
        for (conn in connections) {
            if (conn.isOpen && conn.getAttachment<Long>() == userId) conn.send(json)
        }
    }
}
