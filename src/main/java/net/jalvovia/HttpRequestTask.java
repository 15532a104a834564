/*
 * Runs an HttpRequest off the main thread with AsyncTask, then delivers either the HttpResponse or
 * an error to the HttpCallback when the task completes.
 */
package net.jalvovia;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class HttpRequestTask extends AsyncTask {
	public HttpURLConnection connection;
	public HttpCallback callback;
	public HttpRequest request;
	public Exception exception;

	public HttpRequestTask(HttpRequest request, HttpURLConnection connection, HttpCallback callback) {
		this.connection = connection;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		try {
			return request != null ? request.execute() : null;
		} catch (IOException e) {
			// An IOException disconnects the connection and is kept so that onPostExecute can pass
			// it on. Other exceptions are not caught here.
			if (connection != null) {
				connection.disconnect();
			}
			exception = e;
		}
		return null;
	}

	@Override
	public final void onPostExecute(Object result) {
		HttpResponse response = (HttpResponse) result;
		super.onPostExecute(response);
		// A null result, whether from a failure or from execute returning null, goes to onError
		// with the saved exception or a generic one.
		if (response == null) {
			if (callback != null) {
				if (exception != null) {
					callback.onError(exception);
				} else {
					callback.onError(new Exception("UnKnown Exception"));
				}
			}
		} else {
			if (callback != null) {
				callback.onComplete(response);
			}
		}
	}
}
