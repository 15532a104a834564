package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 24: HttpRequestTask runs the request in the background and calls back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
    private HttpServer server;
    private Object outcome;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            boolean found = exchange.getRequestURI().getPath().equals("/hello");
            byte[] body = (found ? "hello 世界" : "missing").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the task on a connection to the given port and path and waits for its callback. */
    private void run(int port, String path, boolean withRequest) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setConnectTimeout(5000);
        HttpRequest request = withRequest ? new HttpRequest(connection) : null;
        new HttpRequestTask(request, connection, new HttpCallback() {
            public void onComplete(HttpResponse response) { outcome = response; }
            public void onError(Exception e) { outcome = e; }
        }).execute();
        long end = System.currentTimeMillis() + 10000;
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deliversTheServersAnswer() throws Exception {
        int port = server.getAddress().getPort();
        run(port, "/hello", true);
        HttpResponse response = (HttpResponse) outcome;
        assertEquals(200, response.code);
        assertEquals("hello 世界", response.body);

        // an error status is still an answer, with its body
        outcome = null;
        run(port, "/nothing", true);
        assertEquals(404, ((HttpResponse) outcome).code);
        assertEquals("missing", ((HttpResponse) outcome).body);
    }

    @Test
    public void failedRequestEndsInOnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        run(port, "/hello", true);
        assertTrue(String.valueOf(outcome), outcome instanceof ConnectException);

        outcome = null;
        run(server.getAddress().getPort(), "/hello", false);
        assertEquals("UnKnown Exception", ((Exception) outcome).getMessage());
    }
}
