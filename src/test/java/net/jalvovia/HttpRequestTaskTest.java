/*
 * Checks HttpRequestTask against a StubServer that is started before each test and stopped after
 * it. The run helper opens a connection and hands it, with a callback, to the task. It then pumps
 * the main looper until the callback sets outcome, giving up after ten seconds. outcome holds
 * either the HttpResponse or the Exception. The cases cover a normal answer, an error status, a
 * refused connection and a task given no request.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

/** Job 24: HttpRequestTask runs the request in the background and calls back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
    private StubServer server;
    /**
     * Shared with the anonymous callback. It must be reset to null before each further run,
     * because the wait loop stops as soon as it is non-null.
     */
    private Object outcome;

    @Before
    public void setUp() {
        // Both ports are passed as 0, and the API port in use is read back with getPort.
        server = new StubServer().start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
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
        // Idling the main looper after each sleep lets a callback posted to the main thread run
        // and set outcome.
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deliversTheServersAnswer() throws Exception {
        run(server.getPort(), "/api/app/checkUpgrade", true);
        HttpResponse response = (HttpResponse) outcome;
        assertEquals(200, response.code);
        JSONObject body = new JSONObject(response.body);
        assertEquals("200", body.getString("code"));
        assertTrue(body.getJSONObject("data").has("versionName"));

        // an error status is still an answer, with its body
        outcome = null;
        // A 404 still reaches onComplete with the server's JSON body; it does not go to onError.
        run(server.getPort(), "/api/nothing", true);
        assertEquals(404, ((HttpResponse) outcome).code);
        assertEquals("接口不存在", new JSONObject(((HttpResponse) outcome).body).getString("message"));
    }

    @Test
    public void failedRequestEndsInOnError() throws Exception {
        int port;
        // This port was bound and then closed at once, so nothing listens on it and the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        run(port, "/api/app/checkUpgrade", true);
        assertTrue(String.valueOf(outcome), outcome instanceof ConnectException);

        outcome = null;
        // With no HttpRequest, the task reports an exception whose message is the fixed text
        // checked below.
        run(server.getPort(), "/api/app/checkUpgrade", false);
        assertEquals("UnKnown Exception", ((Exception) outcome).getMessage());
    }
}
