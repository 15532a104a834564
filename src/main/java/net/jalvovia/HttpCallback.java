package net.jalvovia;

/**
 * Outcome of an HttpRequestTask, delivered on the main thread.
 */
public interface HttpCallback {
	void onComplete(HttpResponse response);

	void onError(Exception e);
}
