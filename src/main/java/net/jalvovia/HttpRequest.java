package net.jalvovia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Runs one request over a connection the caller has opened and set up (method, headers,
 * timeouts). The same connection is given to HttpRequestTask, which disconnects it on failure.
 */
public final class HttpRequest {
	public HttpURLConnection connection;

	public HttpRequest(HttpURLConnection connection) {
		this.connection = connection;
	}

	/**
	 * Connects and reads the whole answer as UTF-8. An error status reads the error stream, so
	 * the caller still gets its code and body; any IOException reaches the caller.
	 */
	public HttpResponse execute() throws IOException {
		int code = connection.getResponseCode();
		InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
		String body = "";
		if (in != null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				body = out.toString("UTF-8");
			} finally {
				in.close();
			}
		}
		return new HttpResponse(code, connection.getHeaderFields(), body);
	}
}
