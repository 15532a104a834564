package net.jalvovia;

import java.util.List;
import java.util.Map;

/**
 * Status code, header fields and body text of a finished request. Any status counts as a
 * response; only a failed connection is an error.
 */
public final class HttpResponse {
	public final int code;
	public final Map<String, List<String>> headers;
	public final String body;

	public HttpResponse(int code, Map<String, List<String>> headers, String body) {
		this.code = code;
		this.headers = headers;
		this.body = body;
	}
}
